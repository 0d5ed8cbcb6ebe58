/*
 * Checks in a list of tickets one at a time, in list order, by chaining calls. Each status 0 reply
 * calls summary.doCheckIn with currentNumber + 1 until the last index is reached, and then success
 * is reported through onResponse. A nonzero status, either postResponse failure handler or a
 * network failure ends the chain and reports false.
 */
package com.zennetro.eima.extension

import com.zennetro.eima.R
import com.zennetro.eima.custom.ContinuousCaptureActivity
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.data.TOSeatCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zennetro.eima.util.*

/*
* Work for TOCheckIn
* */
class TOOrderSummaryCheckInCallback (  private val currentNumber: Int,
                                       private val ticketInfos: List<TOCodeTicketInfo>,
                                       private val summary: TOOrderSummary,
                                       private val activity: ContinuousCaptureActivity,
                                       private val hasCTT: Boolean,
                                       private val scheduleCompanyID:Int,
                                       private val tripNo: String,
                                       private val subCompanyName: String,
                                       private val onResponse: TOSeatCallback) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable?) {
        // The message includes the current ticket number; a missing message from t is left
        // empty.
        onResponse.invoke(activity.getString(R.string.CheckInFirst, currentNumber.toString()) + ". "+ t?.message.orEmpty(), false)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>?) {
        // A null response is ignored, so onResponse is never invoked and the chain stops without a
        // result.
        response?.let {
            postResponse(response, {
                // The body is cast to TOMessageStatus, so any other body type throws
                // ClassCastException here.
                val status : Int = (response.body() as TOMessageStatus).status
                if(status == 0) {
                    // Example: with 3 tickets, indexes 0 and 1 start the next check-in and index 2
                    // reports success. Only the last invoice number appears in the success
                    // message.
                    if(currentNumber < ticketInfos.size -1)
                        summary.doCheckIn(activity, currentNumber + 1, hasCTT, scheduleCompanyID, tripNo, subCompanyName, onResponse)
                    else
                        onResponse.invoke("Check-in ticket code/invoice number " + ticketInfos[currentNumber].invoiceNum + " successful.", true)
                }
                else {
                    // The failing invoice number is reported together with the server's own
                    // message.
                    onResponse.invoke(
                        "Check-in ticket code/invoice number  " +
                                ticketInfos[currentNumber].invoiceNum +
                                " : " + (response.body() as TOMessageStatus).message, false
                    )
                }
            }, {
                // Both remaining postResponse handlers report the same generic Fail for the
                // current invoice.
                onResponse.invoke("Check-in ticket code/invoice number  " +
                        ticketInfos[currentNumber].invoiceNum + " : " + "Fail", false)
            }, {
                onResponse.invoke("Check-in ticket code/invoice number  " +
                        ticketInfos[currentNumber].invoiceNum + " : " + "Fail", false)
            })
        }
    }
}
