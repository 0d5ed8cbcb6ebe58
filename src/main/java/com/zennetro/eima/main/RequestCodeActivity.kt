/*
 * Screen where a user enters a login ID to request an activation code. onCreate sets the
 * request-code layout, then asks the presenter to initialise the view, and the presenter calls
 * back into initUi with country, company and first-time values. The request button hands the typed
 * login ID to the presenter. The presenter reports back through showSuccessDialog and
 * goToLoginPage, and the go-to-login link opens the login screen through the presenter.
 */
package com.zennetro.eima.main

import cn.pedant.SweetAlert.SweetAlertDialog

import android.os.Bundle
import com.zennetro.eima.R
import com.zennetro.eima.databinding.ActivityLoginBinding
import com.zennetro.eima.databinding.ActivityRequestcodeBinding
import com.zennetro.eima.iclass.view.RequestCodeView
import com.zennetro.eima.util.*

class RequestCodeActivity : BaseLoginCodeActivity<RequestCodePresenter>(), RequestCodeView {


    override fun createPresenter(): RequestCodePresenter {
        return RequestCodePresenter(this)
    }


    override fun initUi(countryId: Int, companyId: Int, isFirstTime: Boolean) {
        // Hands the shared header views of this layout to the base setup, together with the
        // country, company and first-time values.
        initUI(
            countryId,
            companyId,
            isFirstTime,
            requestcodeBinding.viewVersionNo,
            requestcodeBinding.viewLogo,
            requestcodeBinding.viewTextWelcome,
            requestcodeBinding.viewChangeCcBtn
        )

        requestcodeBinding.viewGoToLogin.setOnClickListener {
            presenter.goToLogin()
        }
    }

    override fun showSuccessDialog(msg: String, onConfirm: (SweetAlertDialog) -> Any?) {
        // Supplies the localized success title and forwards the dialog to onConfirm.
        showSuccessDialog(getString(R.string.success), msg) { onConfirm(it) }
    }

    override fun goToLoginPage() {
        // Opens LoginActivity with the pair manually to true.
        internalStartActivity(
            this,
            LoginActivity::class.java,
            arrayOf("manually" to true)
        )
    }

    private fun registerListener() {
        requestcodeBinding.viewBtnRequestCode.setOnClickListener {
            // editText is asserted non-null, and the text is sent as typed, with no trimming.
            presenter.requestActivationCode(applicationContext, requestcodeBinding.viewLoginId.editText!!.text.toString())
        }
    }

    lateinit var requestcodeBinding: ActivityRequestcodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)

        requestcodeBinding = ActivityRequestcodeBinding.inflate(layoutInflater)
        // requestcodeBinding must be set before presenter.initView runs, because initUi reads it,
        // and a lateinit read before assignment throws.
        setContentView(requestcodeBinding.root)

        presenter.initView(applicationContext)

        registerListener()
    }
}
