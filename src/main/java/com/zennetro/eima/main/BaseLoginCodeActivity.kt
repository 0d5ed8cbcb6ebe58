/*
 * Provides the shared login screen that concrete login activities extend, showing the presenter's
 * country and account choices and starting location tracking. onCreate initializes the presenter
 * with the application context and this view, then calls SettingController.buildOkHttpClient.
 * initUI sets the version label and the welcome title, wires the country and account dialogs, and
 * then either starts location updates or requests four runtime permissions under request code 99.
 * The permission callback checks only fine location, so updates can start even when the other
 * permissions were refused. Selections in both dialogs go to the presenter, and each dialog resets
 * resources to the default language configuration before it is shown.
 */
package com.zennetro.eima.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import cn.pedant.SweetAlert.SweetAlertDialog

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.base.MvpKtDialogActivity
import com.zennetro.eima.controller.SettingController
import com.zennetro.eima.custom.AccountDialogHelper
import com.zennetro.eima.custom.CountryDialogHelper
import com.zennetro.eima.databinding.ActivityLoginBinding
import com.zennetro.eima.iclass.view.BaseLoginCodeView
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.*

abstract class BaseLoginCodeActivity<P: BaseLoginCodePresenter<out BaseLoginCodeView>>: MvpKtDialogActivity<P>(), BaseLoginCodeView {
    lateinit var binding: ActivityLoginBinding

    // Resolved on first access. In this class the only reader is _performAfterPermissionGranted,
    // so the service is not fetched until location updates start.
    val locationManager: LocationManager by lazy(MvpKtActivityLambda0(5, this)) as Lazy<LocationManager>

    companion object {
        @JvmStatic
        fun lazyValue(activity: BaseLoginCodeActivity<*>) = with(activity) {
        getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
    }

    // Binds the whole process to a network when it becomes available and clears the binding with
    // null when it is lost. With a null connectivityManager both callbacks do nothing.
    class CustomNetworkCallback(val connectivityManager: ConnectivityManager?) :
        ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            bindProcessToNetwork(network)
        }


        override fun onLost(network: Network) {
            bindProcessToNetwork(null)
        }

        private fun bindProcessToNetwork(network: Network?) {
            connectivityManager?.bindProcessToNetwork(network)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // applicationContext!! throws if the context is null. The presenter must be initialized
        // before initUI runs, because the dialog listeners call it.
        presenter.initialize(applicationContext!!, this)

        val sc = SettingController()
        // The same call is repeated in initUI right after force_mobile_data is written, so the
        // client is built again once that preference has changed.
        sc.buildOkHttpClient(EimaApp.context)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // location updates need the location permission
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            _performAfterPermissionGranted()
        }
    }

    // A preCompCode of -1 means no preset company, and the title then follows ccSelectedCode.
    fun initUI(
        ccSelectedCode: Int,
        preCompCode: Int,
        useCcModal: Boolean,
        vAppVersion: TextView,
        ivLogo: ImageView,
        tvWelcomeTitle: TextView,
        vChangeCountryCodeBtn: AppCompatTextView
    ) {
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            // The label shows versionName, and a long press shows versionCode. If the package
            // lookup fails, the label is hidden and no long-press handler is set.
            vAppVersion.text = pInfo.versionName

            vAppVersion.setOnLongClickListener {
                val title = EimaApp.context.getString(R.string.buildVersion)
                val msg = pInfo.versionCode.toString()
                val dialog = SweetAlertDialog(this@BaseLoginCodeActivity)
                dialog.setTitleText(title)
                dialog.contentText = msg
                dialog.setCancelable(true)
                dialog.confirmText = "Ok"
                dialog.setConfirmClickListener { d: SweetAlertDialog ->
                    d.dismissWithAnimation(false)
                }
                dialog.show()
                true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            vAppVersion.visibility = View.GONE
        }

        var wmsg = applicationContext.getString(R.string.welcomeEIMA)
        // a preset company shows its own name, otherwise the selected country is shown
        if (preCompCode != -1) {
            when (EbPara.companyId) {
                3260 -> {
                    wmsg = "$wmsg\n(ALPHA LINES)"
                    val sc = SettingController()
                    val prefs = applicationContext.getSharedPreferences("eb_android", 0)
                    val editor = prefs.edit()
                    // Branches 3260, 3054 and 304 store force_mobile_data = true in "eb_android"
                    // and then rebuild the client. apply() writes to disk in the background, but
                    // the in-memory value is already set when buildOkHttpClient runs.
                    editor.putBoolean("force_mobile_data", true)
                    editor.apply()
                    sc.buildOkHttpClient(EimaApp.context)
                }
                3054 -> {
                    wmsg = "$wmsg\n(BETA TRANSIT)"
                    val sc = SettingController()
                    val prefs = applicationContext.getSharedPreferences("eb_android", 0)
                    val editor = prefs.edit()
                    editor.putBoolean("force_mobile_data", true)
                    editor.apply()
                    sc.buildOkHttpClient(EimaApp.context)
                }
                3030 -> {
                    wmsg = "$wmsg\n(Gamma Ferries)"
                }
                872 ->{
                    wmsg = "$wmsg\n(Delta Coach)"
                }
                823 ->{
                    wmsg += " (Omega Tours)"
                }
                486 -> {
                    wmsg += " (Swift Express)"
                    ivLogo.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.eka_cepat_logo))
                    ivLogo.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                304 -> {
                    wmsg += " (Horizon)"
                    val sc = SettingController()
                    val prefs = applicationContext.getSharedPreferences("eb_android", 0)
                    val editor = prefs.edit()
                    editor.putBoolean("force_mobile_data", true)
                    editor.apply()
                    sc.buildOkHttpClient(EimaApp.context)
                }
                282 -> {
                    wmsg = "$wmsg (Metro Bus)"
                    ivLogo.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.damri_logo))
                    ivLogo.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }
        } else {
            // Codes 1 to 11 each append a suffix; for example, 2 gives "<welcome> (ID)". Any other
            // value leaves the text unchanged.
            when (ccSelectedCode) {
                1 -> { wmsg = "$wmsg (MY)" }
                2 -> { wmsg = "$wmsg (ID)" }
                3 -> { wmsg = "$wmsg (MM)" }
                4 -> { wmsg = "$wmsg (TH)" }
                5 -> { wmsg = "$wmsg (VN)" }
                6 -> { wmsg = "$wmsg (KH)" }
                7 -> { wmsg = "$wmsg (SG)" }
                8 -> { wmsg = "$wmsg (Ferry My)" }
                9 -> { wmsg = "$wmsg (Ferry ID)" }
                10 -> { wmsg = "$wmsg (PH)" }
                11 -> { wmsg = "$wmsg (Train KH)" }
                else -> {}
            }
        }
        tvWelcomeTitle.text = wmsg

        // The dialog opened on start cannot be cancelled, which forces a choice; the dialog opened
        // from the button can be cancelled.
        if (useCcModal) {
            showCountryDialog(false)
        }

        vChangeCountryCodeBtn.setOnClickListener { v: View? ->
            showCountryDialog(true)
        }

        binding.viewChangeAccountLogin.visibility = View.VISIBLE
        binding.viewChangeAccountLogin.setOnClickListener {
            showLoginSelectionDialog()
        }

        // Updates start at once only when all four permissions are already granted. Otherwise all
        // four are requested under code 99, and onRequestPermissionsResult finishes the job.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        ){
            _performAfterPermissionGranted()
        }else{
            ActivityCompat.requestPermissions(this,
                arrayOf(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA, android.Manifest.permission.BLUETOOTH_CONNECT), 99)
        }
    }

    // The lint check is suppressed, so callers must verify fine location first; both callers in
    // this class do.
    @SuppressLint("MissingPermission")
    fun _performAfterPermissionGranted(){
        // Each provider is registered on its own, and both feed the same EbPara listener. GPS
        // reports every 5000 ms after at least 10 m of movement; the network provider reports
        // every 5000 ms with no distance limit. If neither provider is enabled, nothing is
        // registered.
        val gpsProviderIsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkProviderIsEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (gpsProviderIsEnabled) {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                5000L, //gps update time
                10f,
                EbPara.ebLocationListener
            )
        }

        if (networkProviderIsEnabled) {
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                5000L, //network provider update time
                0F,
                EbPara.ebLocationListener
            )
        }
    }

    override fun showNoInternetErrDialog() {
        // Delegates to the overload that takes an activity, passing this one.
        showNoInternetErrDialog(this)
    }

    override fun showInternetErrDialog() {
        showInternetErrDialog(this)
    }

    fun showCountryDialog(cancelable: Boolean) {
        val cc = CountryDialogHelper(this)
        cc.cancelable = cancelable
        // The selected value is passed as a string straight to the presenter.
        cc.onCcSelectedListener = { v: String ->
            presenter.onCountryCompanySelected(applicationContext, v)
        }
        // The default language configuration is applied before create(), so the dialog's resources
        // load with it.
        baseContext.resources.updateConfiguration(
            getDefaultLangConfig(),
            baseContext.resources.displayMetrics
        )
        cc.create().show()
    }

    fun showLoginSelectionDialog() {
        val l = AccountDialogHelper(this)
        l.cancelable = true
        // The isDelete flag decides whether the chosen account n is deleted or used to log in.
        l.onSelectedListener = { n, isDelete ->
            if (isDelete) {
                presenter.onAccountDelete(applicationContext, n)
            } else {
                presenter.onAccountSelected(applicationContext, n)
            }
        }
        baseContext.resources.updateConfiguration(
            getDefaultLangConfig(),
            baseContext.resources.displayMetrics
        )
        l.create().show()
    }
}
