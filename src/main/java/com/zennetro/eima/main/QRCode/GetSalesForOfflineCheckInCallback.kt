/*
 * Handles the server's answer to the request that downloads sales for offline check-in. onResponse
 * sorts the reply by HTTP code and body, then hands it to one handler. On success it saves the
 * whole list to Realm and stamps the download time in the "eb_android" preferences. It then
 * reports a "Last download:" label through the callback. Every path except a null response ends by
 * hiding the progress dialog on the presenter's view.
 */
package com.zennetro.eima.main.QRCode

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.core.content.edit
import com.zennetro.eima.R
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.realmdb.Database
import com.zennetro.eima.realmdb.TicketInfo
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zennetro.eima.util.*

class GetSalesForOfflineCheckInCallback(
    private val context: Context,
    private val today: Calendar,
    private val callback: (String) -> Unit,
    private val presenter: QrCodePresenter
) : Callback<List<TOCodeTicketInfo>> {

    override fun onFailure(call: Call<List<TOCodeTicketInfo>>, e: Throwable) {
        presenter.view?.showErrorDialog(R.string.Error, R.string.download_fail)
        presenter.view?.hideProgressDialog()
    }

    // Code 200 with a body goes to handleSalesResponse, and code 200 with a null body goes to
    // handleNullBody. Any other code goes to handleFailedResponse; when response itself is null,
    // no view method is called.
    override fun onResponse(call: Call<List<TOCodeTicketInfo>>, response: Response<List<TOCodeTicketInfo>>?) {
        if (response != null) {
            if (response.code() == 200 && response.body() != null) {
                handleSalesResponse(response, context, today, callback, presenter)
            } else if (response.code() == 200) {
                handleNullBody(presenter)
            } else {
                handleFailedResponse(presenter)
            }
        }
    }

    private fun handleSalesResponse(
        response: Response<List<TOCodeTicketInfo>>,
        context: Context,
        calendar: Calendar,
        callback: (String) -> Unit,
        presenter: QrCodePresenter
    ) {
        if (response.body()!!.isNotEmpty()) {
            // The first element's status decides for the whole list. For example, three items
            // whose first has status 0 are all saved, whatever the other two hold.
            if (response.body()!![0].status == 0) {
                Database.saveToRealm(response.body()!!)
                // Logs how many TicketInfo rows Realm holds in total, not the size of this batch.
                Log.v("REALM", Database.realmDB.where(TicketInfo::class.java).findAll().size.toString())
                // The stamp comes from the Calendar passed in at construction. It is the time that
                // Calendar was set to, not the time the response arrived.
                val strCurrentTime = calendar.time.formatString("yyyy-MM-dd HH:mm:ss")

                val preferences = context.getSharedPreferences("eb_android", Activity.MODE_PRIVATE)
                // The core-ktx edit block applies the change, and the in-memory value is updated
                // at once, so the read on the next line already sees the new stamp.
                preferences.edit {
                    putString("download_data_time", strCurrentTime)
                }

                // The label is "Last download:" followed directly by the stamp, with no space
                // between them.
                callback("Last download:" + context.getSharedPreferences("eb_android", Activity.MODE_PRIVATE).getString("download_data_time", ""))
            } else {
                presenter.view?.showErrorDialog("Error", response.body()!![0].message)
            }
        } else {
            presenter.view?.showErrorDialog("Warning", "No data for downloading today. Please try again later.")
        }
        // Runs after every outcome of this handler, including the status and empty-list error
        // dialogs.
        presenter.view?.hideProgressDialog()
    }

    private fun handleNullBody(presenter: QrCodePresenter) {
        presenter.view?.showErrorDialog(R.string.Error, R.string.download_fail)
        presenter.view?.hideProgressDialog()
    }

    private fun handleFailedResponse(presenter: QrCodePresenter) {
        presenter.view?.showErrorDialog(R.string.Error, R.string.download_fail)
        presenter.view?.hideProgressDialog()
    }
}
