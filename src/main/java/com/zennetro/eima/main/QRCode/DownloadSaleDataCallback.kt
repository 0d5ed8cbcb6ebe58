/*
 * Stores the downloaded ticket list in the local Realm database and records when that happened.
 * After a 200 reply whose first ticket has status 0, it replaces the stored TicketInfo rows for
 * each ticket code in a single transaction. It then writes today's time into the "eb_android"
 * preferences and passes "Last download:" plus that time to the callback lambda. Every outcome
 * hides the progress dialog, whether it is success, an empty list, a bad status, a non-200 code or
 * a transport failure.
 */
package com.zennetro.eima.main.QRCode

import android.content.Context
import android.util.Log
import com.zennetro.eima.R
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.realmdb.Database
import com.zennetro.eima.realmdb.TicketInfo
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zennetro.eima.util.*

class DownloadSaleDataCallback(
    private val context: Context,
    private val today: Calendar,
    private val callback: (String) -> Unit,
    private val presenter: QrCodePresenter
) : Callback<List<TOCodeTicketInfo>> {

    // A transport failure shows the generic download-failed dialog and also hides the progress
    // dialog, so the screen is not left blocked.
    override fun onFailure(call: Call<List<TOCodeTicketInfo>>, t: Throwable) {
        presenter.view?.showErrorDialog(R.string.Error, R.string.download_fail)
        presenter.view?.hideProgressDialog()
    }

    override fun onResponse(call: Call<List<TOCodeTicketInfo>>, response: Response<List<TOCodeTicketInfo>>) {
        if (response.code() == 200 && response.body() != null) {
            handleBody(response, context, today, callback, presenter)
        } else if (response.code() == 200) {
            showFailure(presenter)
        } else {
            showFailureAlt(presenter)
        }
    }

    private fun handleBody(
        response: Response<List<TOCodeTicketInfo>>,
        context: Context,
        calendar: Calendar,
        function: (String) -> Unit,
        presenter: QrCodePresenter
    ) {
        // An empty list is shown as a warning that there is nothing to download, not as an error.
        if (response.body()!!.size > 0) {
            if (response.body()!![0].status == 0) {
                val ticketList = response.body()!!
                // executeTransaction commits every delete and create together; if the block
                // throws, the transaction is cancelled and nothing is saved.
                Database.realmDB.executeTransaction { bgRealm: Realm ->
                    ticketList.forEach { ticketInfo ->
                        val del = bgRealm.where<TicketInfo>(TicketInfo::class.java).equalTo("ticketCode", ticketInfo.ticketCode)
                        del.findAll().deleteAllFromRealm()
                        // createObject adds an empty managed row, which setTicketInfo then fills
                        // from the downloaded entry.
                        val realmObject = bgRealm.createObject(TicketInfo::class.java)
                        ticketInfo.setTicketInfo(realmObject)
                    }
                }
                // Logs the total number of stored TicketInfo rows after the commit.
                Log.v("REALM", Database.realmDB.where<TicketInfo>(TicketInfo::class.java).findAll().size.toString())
                // The time comes from the Calendar given to the constructor, not from the moment
                // the reply arrived.
                val date = today.time
                val tempDownloadDateTime =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                val sharedPreferenceData = context.getSharedPreferences(
                    "eb_android",
                    Context.MODE_PRIVATE
                )
                val tempDownloadData = sharedPreferenceData.edit()
                tempDownloadData.putString("download_data_time", tempDownloadDateTime)
                // apply() updates the in-memory preferences at once and writes them to disk later,
                // so the read below already sees the new value.
                tempDownloadData.apply()
                val sharedPreferenceFormat = context.getSharedPreferences(
                    "eb_android",
                    Context.MODE_PRIVATE
                )
                // The text passed on is read back from preferences, so an empty default would only
                // appear if the write above had not been seen.
                function(
                    "Last download:" + sharedPreferenceFormat.getString(
                        "download_data_time",
                        ""
                    )
                )
            } else {
                presenter.view?.showErrorDialog("Error", response.body()!![0].message)
            }
        } else {
            presenter.view?.showErrorDialog("Warning", "No data for downloading today. Please try again later.")
        }
        // Runs after every branch of handleBody, so the progress dialog closes on success, on the
        // warning and on a bad status.
        presenter.view?.hideProgressDialog()
    }

    // A 200 reply without a body gets the same failure dialog as a non-200 code.
    private fun showFailure(presenter: QrCodePresenter) {
        presenter.view?.showErrorDialog(R.string.Error, R.string.download_fail)
        presenter.view?.hideProgressDialog()
    }

    private fun showFailureAlt(presenter: QrCodePresenter) {
        presenter.view?.showErrorDialog(R.string.Error, R.string.download_fail)
        presenter.view?.hideProgressDialog()
    }
}
