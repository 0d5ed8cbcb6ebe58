/*
 * Handles the reply to an activation-code request. A non-negative status shows a success dialog
 * whose confirm runs onDialogAction, and records in shared preferences that a code was requested.
 * Every other outcome shows an error dialog with the body's message. The view is read from the
 * presenter at each use, and when it is null no dialog appears.
 */
package com.zennetro.eima.main

import android.content.Context
import cn.pedant.SweetAlert.SweetAlertDialog
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.data.TOResponseMessageStatus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The reply to RequestCodePresenter.requestActivationCode.
 */
class RequestActivationCodeCallback(private val presenter: RequestCodePresenter, private val context: Context) :
    Callback<TOResponseMessageStatus> {
    /**
     * A getter, so each use sees the presenter's current view, which may be null.
     */
    private val view get() = presenter.view

    override fun onFailure(call: Call<TOResponseMessageStatus>, t: Throwable?) {
        // Shows empty text when there is no throwable or it has no message.
        view?.showErrorDialog("Error", t?.message ?: "")
    }

    override fun onResponse(
        call: Call<TOResponseMessageStatus>,
        response: Response<TOResponseMessageStatus>?
    ) {
        // A null response is ignored without any dialog.
        response?.apply {
            if (code() == 200 && body() != null) {
                // A non-negative status means success; the requested-code flag is
                // written at once, while the first-time flag and navigation wait
                // for the dialog callback.
                if (this.body()!!.status?.let { it >= 0 } == true) {
                    // A missing status counts as a failure, and a missing message
                    // is shown as empty text.
                    view?.showSuccessDialog(this.body()!!.message ?: "", FreeSeatPlanAdapterExternalSyntheticLambda25(presenter, context, 1))
                    val editor = SpController._getSharedPref(context).edit()
                    editor.putBoolean(
                        "sp_is_requested_code",
                        true
                    )
                    editor.apply()

                } else {
                    view?.showErrorDialog("Error", this.body()!!.message ?: "")
                }
            } else if (code() == 200) {
                // A 200 reply without a body shows empty text.
                view?.showErrorDialog("Error", body()?.message ?: "")
            } else {
                // Retrofit leaves body() null for replies outside 2xx, so this dialog usually
                // shows empty text.
                view?.showErrorDialog("Error", body()?.message ?: "")
            }
        }
    }

    companion object {
        /** The success dialog's confirm: the log-in screen follows, as a first log-in. */
        @JvmStatic
        fun onDialogAction(presenter: RequestCodePresenter, context: Context, dialog: SweetAlertDialog) = with(presenter) {
                                        // The first-time flag is written before navigating, so the
                                        // log-in screen sees it.
                                        SpController.setIsFirstTimeLogin(context, true)
                                        goToLogin()
        }
    }
}
