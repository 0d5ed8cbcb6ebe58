/*
 * Hosts the shared navigation drawer, toolbar and options menu for the screens that extend it, and
 * routes each drawer selection either to another activity or to a SearchTripFragment placed into
 * the viewFrameBase container. onCreate applies the default language configuration, inflates
 * ActivityMainBinding, fills the drawer header from the stored login user, trims the drawer
 * through hideMenu and then asks a BaseActivityPresenter to initialize. It also registers a
 * connectivity receiver, which onDestroy unregisters. The presenter is given this activity as its
 * BaseView, and openCashDepositPage and setTotalClaim are the view callbacks implemented here.
 * Because the target screens are themselves subclasses, most navigation branches check `this` so
 * the screen already showing is not launched again.
 */
package com.zennetro.eima.main

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import cn.pedant.SweetAlert.SweetAlertDialog

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogActivity
import com.zennetro.eima.controller.SettingController
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.custom.AccountDialogHelper
import com.zennetro.eima.custom.ConnectionBroadcastReceiver
import com.zennetro.eima.data.TOAgentClaimDetails
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.databinding.ActivityMainBinding
import com.zennetro.eima.iclass.view.BaseView
import com.zennetro.eima.main.GenerateActivationCode.GACActivity
import com.zennetro.eima.main.QRCode.QrCodeActivity
import com.zennetro.eima.main.manifestOfflineMode.ManifestOfflineModeActivity
import com.zennetro.eima.main.offlineModeSellingTicket.OfflineModeSellingTicketActivity
import com.zennetro.eima.main.syncDataOfflineMode.SyncDataOfflineModeActivity
import com.zennetro.eima.main.systemVoucherAgent.SystemVoucherAgentActivity
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.SearchTripMode
import com.google.android.material.navigation.NavigationView

import java.util.Locale

import com.zennetro.eima.util.*

abstract class BaseActivity : MvpKtDialogActivity<BaseActivityPresenter>(), NavigationView.OnNavigationItemSelectedListener, BaseView {
    // Assigned in onCreate. Every drawer, menu and callback method reads binding.viewNav or
    // binding.drawerLayout, so none of them may run before onCreate has inflated it.
    lateinit var binding: ActivityMainBinding
    // Created and registered at the end of onCreate and unregistered in onDestroy. onDestroy
    // relies on this lateinit field having been assigned.
    lateinit var connectionBroadcastReceiver: ConnectionBroadcastReceiver

    // Passes this activity to the presenter as its view. Presenter work started here, such as
    // getAgentClaim and getCashDeposit, can then reach the BaseView methods this class overrides.
    override fun createPresenter(): BaseActivityPresenter {
        return BaseActivityPresenter(this)
    }

    // The helpers live in the companion and take the activity as a parameter. They are reached
    // through the listener lambda that the switch-account branch installs.
    companion object {
        /**
         * Removes the chosen user from the stored login list through the helper's SpController,
         * then closes the confirmation dialog handed in by the OK callback.
         */
        private fun deleteLoginUser(helper: AccountDialogHelper, user: TOLoginUser, activity: BaseActivity, dialog: SweetAlertDialog) {
            helper.spController.deleteUserFromLoginList(user, activity.applicationContext)
            dialog.dismiss()
        }

        /**
         * Called by AccountDialogHelper's onSelectedListener. delete=true asks for confirmation
         * before removing the account; delete=false tries to switch to that user's company.
         */
        private fun onSwitchAccountSelected(activity: BaseActivity, controller: SettingController, helper: AccountDialogHelper, user: TOLoginUser, delete: Boolean) {
            if (delete) {
                // The message formats the user's loginId into removeaccountquestion. OK deletes
                // the user and dismisses the dialog; Cancel only dismisses it, so the login list
                // stays unchanged.
                activity.showWarningDialog("", activity.applicationContext.getString(R.string.removeaccountquestion, user.loginId), false, activity.applicationContext.getString(R.string.ok), activity.applicationContext.getString(R.string.cancel),
                        {
                            deleteLoginUser(helper, user, activity, it)
                        },
                        {
                            it.dismiss()
                        })
            } else {
                // When changeCountryOrCompany returns false, an invalid-company-code error dialog
                // is shown. When it returns true, this method does nothing more.
                if (!controller.changeCountryOrCompany(activity.applicationContext, "", user))
                    activity.showErrorDialog(R.string.Error, R.string.invalidCompanyCode)
            }
        }
    }

    // Sets drawer item visibility from the login mode, the role, the user's company id and the
    // stored company id. Several blocks assign the same item, and the last assignment wins, so
    // changing the order changes the result. For example, for nav_restoSystem: a stored company
    // other than 304 hides it at first, but a user with companyId 3054 still ends up seeing it,
    // because the company switch below runs afterwards.
    private fun hideMenu(user: TOLoginUser) {
        // Nothing later in this method sets these three items back to visible, so they stay hidden
        // for login mode 1.
        if (EbPara.loginMode == 1) {
            binding.viewNav.menu.findItem(R.id.nav_sellticket).isVisible = false
            binding.viewNav.menu.findItem(R.id.nav_qrcode).isVisible = false
            binding.viewNav.menu.findItem(R.id.nav_searchbooking).isVisible = false
        }

        // Each role comparison lowercases the role first, so a role stored as "CashAgent" matches
        // "cashagent" the same way.
        if (user.role.lowercase(Locale.getDefault()) != "cashagent")
            binding.viewNav.menu.findItem(R.id.nav_cashdeposit).isVisible = false

        // Reads the company id stored under "sp_company" in the private eb_android preferences,
        // not user.companyId. A missing key yields -1, which takes the else branch.
        val pref: SharedPreferences = applicationContext.getSharedPreferences("eb_android", 0)
        if (pref.getInt("sp_company", -1) == 304)
            binding.viewNav.menu.findItem(R.id.nav_cancelticket).isVisible = false
        else {
            binding.viewNav.menu.findItem(R.id.nav_releasephysicalticket).isVisible = false
            binding.viewNav.menu.findItem(R.id.nav_restoSystem).isVisible = false
        }

        // Replaces the restaurant visibility set just above. For company 304, only a superadmin or
        // operator whose hasRestaurant is true sees it; company 3054 always sees it; every other
        // company never does.
        binding.viewNav.menu.findItem(R.id.nav_restoSystem).isVisible = when (user.companyId) {
            304 -> {
                when (user.role.lowercase(Locale.getDefault())) {
                    "superadmin",
                    "operator" -> user.hasRestaurant
                    else -> false
                }
            }
            3054 -> true
            else -> false
        }

        // After this line nav_cancelticket is hidden for every user, whichever stored-company
        // branch ran above, and no later line shows it again.
        binding.viewNav.menu.findItem(R.id.nav_cancelticket).isVisible = false

        // Only superadmin and companyadmin keep release physical ticket. For them the item keeps
        // whatever the stored-company check above left, so it is hidden unless the stored company
        // is 304.
        if (user.role.lowercase(Locale.getDefault()) != "superadmin"
                && user.role.lowercase(Locale.getDefault()) != "companyadmin")
                binding.viewNav.menu.findItem(R.id.nav_releasephysicalticket).isVisible = false

        // The activation code item stays only for users whose isInternalEB is true.
        if(!user.isInternalEB)
            binding.viewNav.menu.findItem(R.id.nav_activationCode).isVisible = false

        // Company 872 loses six items. The driver and 304 blocks below can still change
        // nav_bookinglist afterwards.
        if (user.companyId == 872) {
            binding.viewNav.menu.findItem(R.id.nav_searchbooking).isVisible = false
            binding.viewNav.menu.findItem(R.id.nav_qrcode).isVisible = false
            binding.viewNav.menu.findItem(R.id.nav_manifest).isVisible = false
            binding.viewNav.menu.findItem(R.id.nav_bookinglist).isVisible = false
            binding.viewNav.menu.findItem(R.id.nav_homepage).isVisible = false
            binding.viewNav.menu.findItem(R.id.nav_report).isVisible = false
        }

        // Operators of company 3054 lose five items. Company 3030 loses four of them but keeps the
        // QR code item.
        if(user.companyId == 3054 && user.role.lowercase(Locale.getDefault()) == "operator"){
            binding.viewNav.menu.findItem(R.id.nav_sellticket).isVisible = false
            binding.viewNav.menu.findItem(R.id.nav_searchbooking).isVisible = false
            binding.viewNav.menu.findItem(R.id.nav_qrcode).isVisible = false
            binding.viewNav.menu.findItem(R.id.nav_manifest).isVisible = false
            binding.viewNav.menu.findItem(R.id.nav_bookinglist).isVisible = false
        }else if (user.companyId == 3030) {
            binding.viewNav.menu.findItem(R.id.nav_sellticket).isVisible = false
            binding.viewNav.menu.findItem(R.id.nav_searchbooking).isVisible = false
            binding.viewNav.menu.findItem(R.id.nav_manifest).isVisible = false
            binding.viewNav.menu.findItem(R.id.nav_bookinglist).isVisible = false
        }

        // The homepage item stays only for company 3030, so together with the 872 block every
        // other company hides it.
        if(user.companyId != 3030)
            binding.viewNav.menu.findItem(R.id.nav_homepage).isVisible = false

        // Switch account is shown for every user, whatever their role or company.
        binding.viewNav.menu.findItem(R.id.nav_switchAccount).isVisible = true

        // A driver of company 3452 gets the driver manifest in place of the booking list. A driver
        // of any other company gets the booking list set visible, even if a company block above
        // hid it; other roles never see the driver manifest.
        if(user.role.lowercase(Locale.getDefault()).equals("driver", ignoreCase = true)){
            val isDriverCompany = user.companyId == 3452
            binding.viewNav.menu.findItem(R.id.nav_manifest_driver).isVisible = isDriverCompany
            binding.viewNav.menu.findItem(R.id.nav_bookinglist).isVisible = !isDriverCompany
        }else{
            binding.viewNav.menu.findItem(R.id.nav_manifest_driver).isVisible = false
        }

        // Offline selling, offline manifest and offline sync share one rule: visible when the
        // company is in EbPara.listOfflineModeSellingTicket or equals 5793. These checks read
        // getLoginUser(this) rather than the user parameter.
        val listOfflineModeSellingTicket = EbPara.listOfflineModeSellingTicket
        binding.viewNav.menu.findItem(R.id.nav_offlineModeSellingTicket).isVisible = ((listOfflineModeSellingTicket.contains(getLoginUser(this).companyId)) || (getLoginUser(this).companyId == 5793))

        // Company 304 gets the voucher item in place of the booking list; other companies keep the
        // 872, 3054-operator, 3030 and driver settings made above.
        if (user.companyId == 304) {
            binding.viewNav.menu.findItem(R.id.nav_systemVoucherAgent).isVisible = true
            binding.viewNav.menu.findItem(R.id.nav_bookinglist).isVisible = false
        }else{
            binding.viewNav.menu.findItem(R.id.nav_systemVoucherAgent).isVisible = false
        }

        binding.viewNav.menu.findItem(R.id.nav_manifestOfflineMode).isVisible = ((listOfflineModeSellingTicket.contains(getLoginUser(this).companyId)) || (getLoginUser(this).companyId == 5793))

        binding.viewNav.menu.findItem(R.id.nav_syncDataOfflineMode).isVisible = ((listOfflineModeSellingTicket.contains(getLoginUser(this).companyId)) || (getLoginUser(this).companyId == 5793))
    }

    // Back first closes an open drawer. Only when the drawer is closed does it fall through to the
    // normal back handling.
    override fun onBackPressed() {
        val drawer = binding.drawerLayout
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the default language configuration to the base context's resources before the
        // layout is inflated, so strings resolved during inflation use that locale.
        baseContext.resources.updateConfiguration(
            getDefaultLangConfig(),
            baseContext.resources.displayMetrics
        )
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.barmain.toolbar)

        // Requests the agent claim list only when the stored login company is 304. setTotalClaim
        // repeats the same check before changing the report item.
        if(getLoginUser(applicationContext).companyId == 304)
            presenter.getAgentClaim()

        // The toggle links the toolbar's drawer icon to the drawer. syncState makes the icon match
        // the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.barmain.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        toggle.let {
            binding.drawerLayout.addDrawerListener(it)
            it.syncState()
        }
        binding.viewNav.setNavigationItemSelectedListener(this)
        // Index 0 is the first header view, which holds the company name, login name and version
        // labels.
        val header = binding.viewNav.getHeaderView(0)
        val viewCompanyName: TextView = header.findViewById(R.id.viewCompanyName)
        val viewLoginName: TextView = header.findViewById(R.id.viewLoginName)
        val viewVersionNo: TextView = header.findViewById(R.id.viewVersionNo)
        val loginUser = SpController.instance.getLoginUser(applicationContext)
        viewCompanyName.text = loginUser.companyName
        viewLoginName.text = loginUser.name
        // Shows the app's versionName. If the package lookup throws NameNotFoundException, the
        // label is hidden instead of left empty.
        try {
            viewVersionNo.text = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            viewVersionNo.visibility = View.GONE
        }

        // hideMenu must run after the binding exists, and it runs before the presenter
        // initializes.
        hideMenu(loginUser)
        presenter.initialize(applicationContext)

        // Asks for BLUETOOTH_CONNECT with request code 99 on each creation where the permission is
        // not yet granted.
        if (ContextCompat.checkSelfPermission(this@BaseActivity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this@BaseActivity, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 99)
        }
        // Each onCreate makes and registers a new receiver for CONNECTIVITY_ACTION broadcasts, and
        // onDestroy unregisters that same instance.
        connectionBroadcastReceiver = ConnectionBroadcastReceiver()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectionBroadcastReceiver, filter)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(connectionBroadcastReceiver)
    }

    // Most branches start their screen with FLAG_ACTIVITY_SINGLE_TOP only when this activity is
    // not already that screen, so picking the current screen just closes the drawer. Every item,
    // including unmatched ids, closes the drawer and returns true, marking the selection as
    // handled.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_report -> {
                if (this !is ReportActivity) {
                    val intent = Intent(this, ReportActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }
            R.id.nav_sellticket -> {
                // Login modes 3 and 4 sell through ExpressTicketingActivity; every other mode uses
                // SearchTripActivity.
                if (EbPara.loginMode == 3 || EbPara.loginMode == 4) {
                    if (this !is ExpressTicketingActivity) {
                        val intent = Intent(this, ExpressTicketingActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                    }
                } else {
                    if (this !is SearchTripActivity) {
                        val intent = Intent(this, SearchTripActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                    }
                }
            }
            R.id.nav_cancelticket -> {
                if (this !is CancelTicketActivity) {
                    val intent = Intent(this, CancelTicketActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }
            // Nothing is launched here. The cash deposit screen opens from openCashDepositPage,
            // which takes the deposit data as a JSON string.
            R.id.nav_cashdeposit -> {
                presenter.getCashDeposit(applicationContext)
            }
            R.id.nav_searchbooking -> {
                // A stored company of 304 uses SearchTicketV2Activity; any other value, including
                // -1 when unset, uses SearchTicketActivity.
                val pref: SharedPreferences = applicationContext.getSharedPreferences("eb_android", 0)
                if(304 == pref.getInt("sp_company", -1)) {
                    if (this !is SearchTicketV2Activity) {
                        val intent = Intent(this, SearchTicketV2Activity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                    }
                }else{
                    if (this !is SearchTicketActivity) {
                        val intent = Intent(this, SearchTicketActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                    }
                }
            }
            R.id.nav_manifest -> {
                if (this !is ManifestActivity) {
                    val intent = Intent(this, ManifestActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }
            // Outside SearchTripBookingActivity this launches it with extra "mode" 4. Inside it,
            // the fragment is replaced in place with PRINT_DRIVER_MANIFEST and a new toolbar
            // title. The booking list branch below follows the same pattern with mode 3 and
            // BOOKING_DETAILS.
            R.id.nav_manifest_driver -> {
                if (this !is SearchTripBookingActivity) {
                    val intent = Intent(this, SearchTripBookingActivity::class.java)
                    intent.putExtra("mode", 4)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                } else {
                    val fragment = SearchTripFragment().apply {
                        mode = SearchTripMode.PRINT_DRIVER_MANIFEST
                    }
                    replaceFrameBase(fragment, getString(R.string.manifest_driver))
                }
            }
            R.id.nav_bookinglist -> {
                if (this !is SearchTripBookingActivity) {
                    val intent = Intent(this, SearchTripBookingActivity::class.java)
                    intent.putExtra("mode", 3)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                } else {
                    val fragment = SearchTripFragment().apply {
                        mode = SearchTripMode.BOOKING_DETAILS
                    }
                    replaceFrameBase(fragment, getString(R.string.bookingList))
                }
            }
            R.id.nav_qrcode -> {
                if (this !is QrCodeActivity) {
                    val intent = Intent(this, QrCodeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }
            R.id.nav_logout -> {
                // Clears the stored login info by storing null, then starts LoginActivity with
                // CLEAR_TASK and NEW_TASK so the existing task and its back stack are removed.
                // NEW_TASK is required because the start comes from the application context.
                SpController.instance.storeLoginInfo(null, applicationContext)
                val intent = Intent(applicationContext, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                applicationContext.startActivity(intent)
            }
            R.id.nav_changepassword -> {
                if (this !is ChangePasswordActivity) {
                    val intent = Intent(this, ChangePasswordActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }
            R.id.nav_releasephysicalticket -> {
                if (this !is SearchTripBookingActivity) {
                    val intent = Intent(this, ReleasePhysicalTicketActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }
            R.id.nav_restoSystem -> {
                if (this !is RestaurantScanActivity) {
                    val intent = Intent(this, RestaurantScanActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }
            R.id.nav_homepage -> {
                if (this !is RestaurantScanActivity) {
                    val intent = Intent(this, HomePageActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }
            R.id.nav_Parcel -> {
                if (this !is ParcelActivity) {
                    val intent = Intent(this, ParcelActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }
            R.id.nav_activationCode -> {
                if(this !is GACActivity){
                    val intent = Intent(this, GACActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }
            // Each selection builds a new SettingController and AccountDialogHelper. The listener
            // forwards the chosen user and delete flag to onSwitchAccountSelected.
            R.id.nav_switchAccount -> {
                val controller = SettingController()
                val helper = AccountDialogHelper(this)
                helper.cancelable = true
                helper.onSelectedListener = { user, delete -> onSwitchAccountSelected(this, controller, helper, user, delete) }

                // reapply the default language configuration before showing the dialog
                baseContext.resources.updateConfiguration(
                    getDefaultLangConfig(),
                    baseContext.resources.displayMetrics
                )

                helper.create().show()
            }
            // Waybill always replaces the fragment in this activity's viewFrameBase, whichever
            // subclass is showing, and starts no new activity.
            R.id.nav_waybill -> {
                val fragment = SearchTripFragment().apply {
                    mode = SearchTripMode.PRINT_WAYBILL
                }
                replaceFrameBase(fragment, getString(R.string.way_bill))
            }
            R.id.nav_offlineModeSellingTicket -> {
                if (this !is OfflineModeSellingTicketActivity) {
                    val intent = Intent(this, OfflineModeSellingTicketActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }
            R.id.nav_systemVoucherAgent -> {
                if (this !is SystemVoucherAgentActivity) {
                    val intent = Intent(this, SystemVoucherAgentActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }
            R.id.nav_manifestOfflineMode -> {
                if (this !is ManifestOfflineModeActivity) {
                    val intent = Intent(this, ManifestOfflineModeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }
            R.id.nav_syncDataOfflineMode -> {
                if (this !is SyncDataOfflineModeActivity) {
                    val intent = Intent(this, SyncDataOfflineModeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    // Settings opens SettingActivity unless it is already showing and reports the click as
    // handled; other items go to the superclass.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        when (item.itemId) {
            R.id.action_settings -> {
                if (this !is SettingActivity) {
                    val intent = Intent(this, SettingActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // On every resume the presenter checks device validity, except when EbPara.companyId is 823.
    override fun onResume() {
        super.onResume()

        if(EbPara.companyId != 823)
            presenter.checkIsValidDevice(applicationContext)
    }

    // Passes the JSON text under the "cashDeposit" extra; SINGLE_TOP reuses an instance already on
    // top of the stack.
    override fun openCashDepositPage(jsonCashDeposit: String) {
        val intent = Intent(this, CashDepositActivity::class.java)
        intent.putExtra("cashDeposit", jsonCashDeposit)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    // Sets the toolbar title, then replaces whatever fragment is in viewFrameBase. The transaction
    // is not added to the back stack, so Back does not bring back the previous fragment.
    fun replaceFrameBase(fragment: Fragment, title: String) {
        supportActionBar?.title = title
        supportFragmentManager.commit {
            replace(R.id.viewFrameBase, fragment)
        }
    }


    // Counts the claims not paid in full and shows the count in red after the report label. For
    // example, three claims with one paid in full display "(2)". The tabs pad the label, and the
    // span covers only the bracketed count.
    override fun setTotalClaim(agentClaimDetails: List<TOAgentClaimDetails>) {
        if(getLoginUser(applicationContext).companyId == 304) {
            var totalClaim = 0

            agentClaimDetails.forEach {
                if(!it.isPaidFull)
                    totalClaim ++
            }

            val report = "${applicationContext.getString(R.string.report_claim)}\t\t\t\t\t"
            val claimCount = "($totalClaim)"

            val left = SpannableStringBuilder(report)
            val right = SpannableStringBuilder(claimCount)
            right.setSpan(ForegroundColorSpan(Color.RED), 0, claimCount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            left.append(right)
            binding.viewNav.menu.findItem(R.id.nav_report).title = left
        }
    }

    // Enables or disables the sell-ticket item without changing its visibility, so an item hidden
    // by hideMenu stays hidden.
    fun showHideItemMenu(isEnable: Boolean){
        binding.viewNav.menu.findItem(R.id.nav_sellticket).isEnabled = isEnable
    }

    // These open wrappers pass this activity to the shared dialog helpers, which lets subclasses
    // override how internet errors are shown.
    open fun showInternetErrDialog() {
        showInternetErrDialog(this)
    }

    open fun showNoInternetErrDialog() {
        showNoInternetErrDialog(this)
    }
}
