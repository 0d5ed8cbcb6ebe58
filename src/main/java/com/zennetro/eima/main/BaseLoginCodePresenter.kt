/*
 * Backs the login-code screens by exposing callbacks for choosing a country or company code,
 * choosing a saved account and deleting a saved account. The two selection callbacks pass their
 * input to SettingController.changeCountryOrCompany and show an invalid-code error on the view
 * passed to the constructor when it returns false. Deletion asks for confirmation before touching
 * stored logins. Both controllers are created lazily, on first use.
 */
package com.zennetro.eima.main

import android.content.Context
import android.location.LocationManager

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.controller.SettingController
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.iclass.view.BaseLoginCodeView
import com.zennetro.eima.iclass.view.IShowDialog
import com.zennetro.eima.util.EbPara

open class BaseLoginCodePresenter<V : BaseLoginCodeView>(view: V) : MvpKtPresenter<V>(view) {
    val settingController: SettingController by lazy {
        SettingController()
    }

    private val spController: SpController by lazy {
        SpController()
    }

    fun initialize(context: Context, view: IShowDialog) {
    }

    /**
     * Returns the controller's result so the caller knows whether the code was accepted; on false
     * the error dialog is shown first.
     */
    val onCountryCompanySelected: (Context, String) -> Boolean =
        { context: Context, code: String ->
            val b = settingController.changeCountryOrCompany(context, code, null)
            if (!b)
                view.showErrorDialog(R.string.Error, R.string.invalidCompanyCode)
            b
        }

    /**
     * Keeps the current EbPara.loginCode and adds the chosen user, so a rejection shows the same
     * invalid-code error.
     */
    val onAccountSelected: (Context, TOLoginUser) -> Boolean =
        { context, user ->
            val b = settingController.changeCountryOrCompany(context, EbPara.loginCode, user)
            if (!b)
                view.showErrorDialog(R.string.Error, R.string.invalidCompanyCode)
            b
        }

    /**
     * Nothing is removed until the user confirms: the positive button deletes the account from the
     * stored login list and then dismisses, and the negative button only dismisses.
     */
    val onAccountDelete: (Context, TOLoginUser) -> Unit = { context, deletedAccount ->
        val message = context.getString(R.string.removeaccountquestion, deletedAccount.loginId);
        val ok = context.getString(R.string.ok);
        val cancel = context.getString(R.string.cancel);
        view.showWarningDialog("", message, false, ok, cancel, { sweetAlertDialog ->
            spController.deleteUserFromLoginList(deletedAccount, context);
            sweetAlertDialog.dismissWithAnimation(false);
        }, { sweetAlertDialog ->
            sweetAlertDialog.dismiss()
        });
    };

    fun isLocationEnabled(mContext: Context): Boolean {
        val locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // True when either the GPS or the network provider is on; false only when both are off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
