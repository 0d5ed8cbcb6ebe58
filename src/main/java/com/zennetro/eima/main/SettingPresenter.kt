/*
 * Loads saved settings through SpController and hands the view a country or company label and two
 * toggle states. It writes each toggle back as soon as it changes and sends country or company
 * code changes to SettingController. Call initView first to fill the view.
 */
package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.controller.SettingController
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.iclass.view.SettingView

class SettingPresenter(view: SettingView) : MvpKtPresenter<SettingView>(view) {

    /**
     * Both controllers are built lazily, on first use, so creating the presenter does not create
     * them.
     */
    private val settingController: SettingController by lazy {
        SettingController()
    }

    private val spController: SpController by lazy {
        SpController()
    }

    @Suppress("UNCHECKED_CAST")
    val onCountryCompanySelected = ManifestFragmentLambda3(this, view, 5) as (Context, String) -> Boolean

    fun initView(context: Context) {
        val savedCompanyId = spController.getIntData(context, "sp_company", -1)
        val savedCountryCode = spController.getIntData(context, "sp_country", -1)
        val forceMobileData = spController.getBooleanData(context, "force_mobile_data", false)
        val printDiscountValue = spController.getBooleanData(context, "print_discount_price", false)

        view?.initView(
                when (savedCountryCode) {
                    -1 -> {
                        when (savedCompanyId) {
                            282 -> "Damri"
                            else -> {
                                ""
                            }
                        }

                    }
                    else -> {
                        when (savedCountryCode) {
                            1 -> "Malaysia"
                            2 -> "Indonesia"
                            3 -> "Myanmar"
                            4 -> "Thailand"
                            5 -> "Vietnam"
                            6 -> "Cambodia"
                            7 -> "Singapore"
                            10 -> "Philippines"
                            else -> {
                                ""
                            }
                        }

                    }
                },
                forceMobileData,
                printDiscountValue
        )
    }

    fun toggleForceMobileData(context: Context, isChecked: Boolean) {
        spController.saveBooleanData(context, "force_mobile_data", isChecked)

        // Only turning the option on rebuilds the HTTP client; turning it off just stores false.
        if (isChecked)
            settingController.buildOkHttpClient(context)
    }

    fun togglePrintDiscountPrice(context: Context, isChecked: Boolean) {
        spController.saveBooleanData(context, "print_discount_price", isChecked)
    }

    companion object {
        @JvmStatic
        fun processSyncCustomerCompleteCallback(presenter: SettingPresenter, view: SettingView, context: Context, selectedCodeValue: String) = with(presenter) {
        // A false result shows the invalid-company-code error and is also returned to the caller.
        val isSuccess = settingController.changeCountryOrCompany(context, selectedCodeValue, null)

        if (!isSuccess)
            view.showErrorDialog(R.string.Error, R.string.invalidCompanyCode)

        isSuccess
        }
    }
}
