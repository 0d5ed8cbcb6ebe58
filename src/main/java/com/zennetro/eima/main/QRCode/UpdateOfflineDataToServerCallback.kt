/*
 * Handles the server's answer after offline ticket scans are uploaded. If the status is 0, it
 * marks the submitted scans through Database.updateOfflineDataToServer and stores a fresh submit
 * time under "submit_data_time" in the "eb_android" preferences. It then passes a "Last submit:"
 * label to the callback. Error outcomes show the body's message or the HTTP reason phrase, and
 * every path except a null response hides the progress dialog.
 */
package com.zennetro.eima.main.QRCode

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.realmdb.Database
import com.zennetro.eima.realmdb.TicketScan
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zennetro.eima.util.*

class UpdateOfflineDataToServerCallback(
    private val submitList: List<TicketScan>,
    private val context: Context,
    private val callback: (String) -> Unit,
    private val presenter: QrCodePresenter
) : Callback<TOMessageStatus> {

    override fun onFailure(call: Call<TOMessageStatus>, e: Throwable?) {
        // A throwable without a message is shown by its string form.
        presenter.view?.showErrorDialog("Error", e?.message ?: e?.toString() ?: "")
        presenter.view?.hideProgressDialog()
    }

    // Routes by code and body the same way the other QRCode callbacks do. A null response leaves
    // the progress dialog shown.
    override fun onResponse(call: Call<TOMessageStatus>, response: Response<TOMessageStatus>?) {
        if (response != null) {
            if (response.code() == 200 && response.body() != null) {
                handleSubmitResponse(response, submitList, context, callback, presenter)
            } else if (response.code() == 200) {
                handleErrorWithMessage(response, presenter)
            } else {
                handleFailedResponse(response, presenter)
            }
        }
    }

    private fun handleSubmitResponse(
        response: Response<TOMessageStatus>,
        submitList: List<TicketScan>,
        context: Context,
        callback: (String) -> Unit,
        presenter: QrCodePresenter
    ) {
        // The status field of TOMessageStatus selects the outcome. 0 means the submitted list is
        // accepted.
        if (response.body()!!.status == 0) {
            Database.updateOfflineDataToServer(submitList)
            // The current time is taken here at response time, unlike the download callback, which
            // uses a Calendar passed in.
            val currentTime: Date = Calendar.getInstance().time
            val strCurrentTime: String = currentTime.formatString("yyyy-MM-dd HH:mm:ss")
            val preferences = context.getSharedPreferences("eb_android", Activity.MODE_PRIVATE)
            preferences.edit {
                putString("submit_data_time", strCurrentTime)
            }
            // The label is "Last submit:" followed directly by the stamp just written.
            callback("Last submit:" + context.getSharedPreferences("eb_android", Activity.MODE_PRIVATE).getString("submit_data_time", ""))

        } else {
            // Only status -99 shows a dialog. Any other nonzero status, such as 1, only hides the
            // progress dialog.
            if (response.body()!!.status == -99) {
                if (response.body() != null)
                    presenter.view?.showErrorDialog("Error", response.body()!!.message)
                else
                    presenter.view?.showErrorDialog("Error", response.message())
            }
        }
        presenter.view?.hideProgressDialog()
    }

    private fun handleErrorWithMessage(response: Response<TOMessageStatus>, presenter: QrCodePresenter) {
        // This handler is reached only on code 200 with a null body, so the text comes from
        // response.message().
        val error = if (response.body() != null) response.body()!!.message else response.message()
        presenter.view?.showErrorDialog("Error", error)
        presenter.view?.hideProgressDialog()
    }

    private fun handleFailedResponse(response: Response<TOMessageStatus>, presenter: QrCodePresenter) {
        // Retrofit leaves body() null for non-2xx replies, so the HTTP reason phrase is what is
        // normally shown here.
        val error = if (response.body() != null)
            response.body()!!.message
        else
            response.message()

        presenter.view?.showErrorDialog("Error", error)
        presenter.view?.hideProgressDialog()
    }
}
