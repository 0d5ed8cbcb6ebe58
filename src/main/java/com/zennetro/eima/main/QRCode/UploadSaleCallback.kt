/*
 * Handles the server reply to a sale upload. A status of 0 marks submitList as submitted in a
 * Realm transaction, saves the time in shared preferences and passes that time to callback. A
 * status of -99, a 200 reply with no body and any non-200 code each show an error dialog. Every
 * branch for a non-null response hides the progress dialog.
 */
package com.zennetro.eima.main.QRCode

import android.content.Context
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.realmdb.Database
import com.zennetro.eima.realmdb.TicketScan
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import com.zennetro.eima.util.*

class UploadSaleCallback(
    private val submitList: List<TicketScan>,
    private val context: Context,
    private val callback: (message: String) -> Unit,
    private val presenter: QrCodePresenter
) : Callback<TOMessageStatus> {
    // A network or conversion failure shows the exception message, or its toString when there is
    // none.
    override fun onFailure(call: Call<TOMessageStatus>, e: Throwable) {
        presenter.view?.showErrorDialog("Error", e.message ?: e.toString())
        presenter.view?.hideProgressDialog()
    }

    override fun onResponse(call: Call<TOMessageStatus>, response: Response<TOMessageStatus>?) {
        if (response != null) {
            if (response.code() == 200 && response.body() != null) {
                // Status 0 means success.
                if (response.body()!!.status == 0) {
                    //update database
                    Database.realmDB
                        .executeTransaction(
                            markSubmitted(
                                this.submitList
                            )
                        )
                    //save last time sync
                    val currentDateTime = Calendar.getInstance().time
                    // The time is stored as text such as "2024-01-05 14:30:00" under
                    // submit_data_time.
                    val dateTime = formatString(currentDateTime, "yyyy-MM-dd HH:mm:ss")
                    var prefs = context.getSharedPreferences(
                        "eb_android", Context.MODE_PRIVATE
                    )
                    var editor = prefs.edit()
                    editor.putString("submit_data_time", dateTime)
                    editor.apply()
                    // The callback receives the value read back from preferences, so it gets the
                    // text just saved.
                    prefs = context.getSharedPreferences(
                        "eb_android", Context.MODE_PRIVATE
                    )
                    this.callback("Last submit:" + prefs.getString("submit_data_time", ""))
                } else if (response.body()!!.status == -99) {
                    if (response.body() != null)
                        presenter.view?.showErrorDialog("Error", response.body()!!.message)
                    else
                        presenter.view?.showErrorDialog("Error", response.message())
                }
                // Any other status in a 200 body only hides the dialog.
                presenter.view?.hideProgressDialog()
            } else if (response.code() == 200) {
                val msg: String? =
                    if (response.body() != null) response.body()!!.message else response.message()
                presenter.view?.showErrorDialog("Error", msg!!)
                presenter.view?.hideProgressDialog()
            } else {
                val message: String? =
                    if (response.body() != null) response.body()!!.message else response.message()
                presenter.view?.showErrorDialog("Error", message!!)
                presenter.view?.hideProgressDialog()
            }
        }
    }

}
