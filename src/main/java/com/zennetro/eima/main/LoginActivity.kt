/*
 * Login screen. onCreate inflates the layout, asks the presenter to check for an existing login
 * using the "manually" extra, and wires the buttons. The presenter calls back initUi to set up the
 * views and performLogin to choose the next screen. That choice depends on the login type, the
 * stored user's role and company id, and the current network state.
 */
package com.zennetro.eima.main

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.zennetro.eima.databinding.ActivityLoginBinding
import com.zennetro.eima.iclass.view.LoginView
import com.zennetro.eima.main.offlineModeSellingTicket.OfflineModeSellingTicketActivity
import com.zennetro.eima.util.EbPara

import com.zennetro.eima.util.*

class LoginActivity : BaseLoginCodeActivity<LoginPresenter>(), LoginView {

    // Applies the shared header setup, then sets the activation-code field's visibility from
    // showActivationCode. Company 823 overrides this and hides both the activation field and the
    // request-code link. Login id and activation code are prefilled from intent extras.
    override fun initUi(
        @DrawableRes logo: Int,
        @StringRes welcomeText: Int,
        isChangeCc: Boolean,
        showActivationCode: Boolean,
    ) {
        initUI(logo, welcomeText, isChangeCc,
            binding.viewVersionNo,
            binding.viewLogo,
            binding.viewTextWelcome,
            binding.viewChangeCcBtn
        )
        if (showActivationCode)
            binding.viewActivationCode.visibility = View.VISIBLE
        else
            binding.viewActivationCode.visibility = View.GONE

        if (EbPara.companyId == 823) {
            binding.viewActivationCode.visibility = View.GONE
            binding.viewGoToRequestCode.visibility = View.GONE
        } else
            binding.viewGoToRequestCode.visibility = View.VISIBLE

        // Yields "" when the extras lack the key, and null when the intent has no extras at all.
        val activeCode = intent?.extras?.getString("loginActiveCode", "")
        val loginID = intent?.extras?.getString("loginID", "")
        binding.viewLoginId.editText!!.setText(loginID)
        binding.viewActivationCode.editText!!.setText(activeCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        val context = applicationContext
        // Null rather than false when the intent carries no extras; the presenter receives it as a
        // nullable value.
        val manually = intent?.extras?.getBoolean("manually", false)
        presenter.checkAlreadyLogin(context, manually)

        registerListener()
    }


    private fun registerListener() {
        // Reads all three fields at click time, so an empty activation code is sent as "".
        binding.viewBtnLogin.setOnClickListener {
            val context = applicationContext
            val loginId = binding.viewLoginId.editText!!.text.toString()
            val password = binding.viewLoginPassword.editText!!.text.toString()
            val activateCode = binding.viewActivationCode.editText!!.text.toString()

            presenter.login(context, loginId, password, activateCode)
        }

        binding.viewGoToRequestCode.setOnClickListener {
            presenter.goToRequestCode()
        }
    }


    override fun goToRequestCode() =
        internalStartActivity<RequestCodeActivity>()


    override fun createPresenter(): LoginPresenter = LoginPresenter(this)
    // The progress dialog is hidden before routing. Types 1 to 3 always open a fixed screen, and
    // type 4 chooses by role. Any other value goes through the company checks.
    override fun performLogin(type: Int) {
        hideProgressDialog()
        when (type) {
            1 -> startActivity(createIntent<ReportActivity>())

            2 -> startActivity(createIntent<QuickListAllActivity>())

            3 -> startActivity(createIntent<ExpressTicketingActivity>())

            4 -> {

                val loginUser = getLoginUser(this)
                // Lowercasing makes the check case-insensitive, so "Operator" also opens the scan
                // screen.
                val role = loginUser.role.lowercase()
                if (role == "operator") {
                    startActivity(createIntent<RestaurantScanActivity>())
                } else {
                    startActivity(createIntent<ExpressTicketingActivity>())
                }
            }

            else -> {
                val loginUser = getLoginUser(this)

                // For company 3054, operators go to the scan screen and return early. Other roles
                // fall through to the home-page logic below.
                if (loginUser.companyId == 3054) {
                    val role = loginUser.role.lowercase()
                    if (role == "operator") {
                        startActivity(createIntent<RestaurantScanActivity>())
                        return
                    }
                }

                // Go home page:
                if (loginUser.companyId == 3030) {
                    startActivity(createIntent<HomePageActivity>())
                } else {
                    // While offline, only companies in the offline-selling list, plus 5793, get
                    // the offline screen. All others still open trip search.
                    if (isConnected) {
                        startActivity(createIntent<SearchTripActivity>())
                    } else {
                        if (EbPara.listOfflineModeSellingTicket.contains(loginUser.companyId) || loginUser.companyId == 5793) {
                            startActivity(createIntent<OfflineModeSellingTicketActivity>())
                        } else {
                            startActivity(createIntent<SearchTripActivity>())
                        }
                    }


                }
            }
        }
    }

    // Re-evaluated on every read. It returns false when there is no active network.
    private val isConnected: Boolean
        get() {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            return activeNetwork?.isConnected ?: false
        }
}
