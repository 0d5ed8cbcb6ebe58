/*
 * Handles one scanned ticket in two asynchronous Retrofit steps. validateCheckIn looks the code up
 * first, and callCheckInOrBoardingApi then checks in each returned ticket, one request at a time.
 * The check-in step starts only from a lookup whose first ticket's coachScheduleID matches the
 * schedule passed in. Results go out through LiveData: liveDataloadStatus goes to LOADING, then to
 * a success or error state, and scanHistoryTextsLiveData gets one timestamped line for most
 * finished scans. A pause flag is kept apart from this for the scanner screen to observe.
 */
package com.zennetro.eima.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.util.ProcessState
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zennetro.eima.util.*

class CttLumutScanViewModel(private val coachScheduleId: Int) : ViewModel() {
    // Starts as an empty list rather than null, so observers reading it before any update see no
    // tickets.
    val liveDataticketInfos: MutableLiveData<List<TOCodeTicketInfo>> =
        MutableLiveData(listOf())
    // Starts at NOT_YET, is set to LOADING before every request and is then replaced by that
    // request's outcome.
    val liveDataloadStatus: MutableLiveData<ProcessState> =
        MutableLiveData(ProcessState.NOT_YET)

    // False at start and changed only through setIsPauseQrCodeLiveData.
    val isPauseQrScanLiveData: MutableLiveData<Boolean> =
        MutableLiveData(false)
    // Has no value until the first finished scan, then holds the latest line of the form code:
    // result(dd/MM/yyyy HH:mm); each post replaces the previous text.
    val scanHistoryTextsLiveData: MutableLiveData<String> =
        MutableLiveData()

    // postValue may be called from any thread, and observers see the new value on the main thread
    // a little later, not at once.
    fun setIsPauseQrCodeLiveData(isPause: Boolean) {
        isPauseQrScanLiveData.postValue(isPause)
    }

    // The lookup result is compared against the coachScheduleId parameter, not the constructor
    // value. Returns at once; the outcome arrives only through the LiveData fields.
    fun validateCheckIn(ticketCode: String, context: Context, coachScheduleId: Int) {
        // Posted before the request so the screen can show loading while the lookup is in flight.
        liveDataloadStatus.postValue(ProcessState.LOADING)
        // The company and login ids of the logged-in user are sent with the code.
        val loginUser =
            EimaApp.getLoginUser(context)
        // The server answers with a list, and every element of it may later be checked in.
        ApiCall
            .getTicketInfoByTicketCodeOrOrderNumber(
                ticketCode,
                loginUser.companyId,
                loginUser.loginId
            )
            .enqueue(
                object : Callback<List<TOCodeTicketInfo>> {
                    // Called only for a 200 response with a non-null body, so the !! calls here
                    // cannot throw. Only the first element decides the branch, while the whole
                    // list is handed on to check-in.
                    private fun handleBody(
                        response: Response<List<TOCodeTicketInfo>>,
                        model: CttLumutScanViewModel,
                        coachScheduleId: Int,
                        context: Context,
                        ticketCode: String
                    ) {
                        // An empty list means nothing matched the scanned value.
                        if (response.body()!!.size > 0) {
                            // A status of -99 ends the scan as an error carrying that ticket's own
                            // message, with no history line written.
                            if (response.body()!![0].status == -99) {
                                model.liveDataloadStatus.postValue(
                                    ProcessState.error(
                                        response.body()!![0].message
                                    )
                                )
                            } else {
                                // Attendance status 1 on the same schedule counts as already
                                // checked in. For example, attendanceStatus 1 with coachScheduleID
                                // "12" and schedule 12 stops here. The ID arrives as text, so the
                                // Int is converted before comparing.
                                if (response.body()!![0].attendanceStatus == 1
                                    && response.body()!![0].coachScheduleID == coachScheduleId.toString()
                                ) {
                                    model.liveDataloadStatus.postValue(
                                        ProcessState.error(
                                            context.getString(
                                                R.string.alreadyCheckin
                                            )
                                        )
                                    )
                                    // Records the repeat scan in the history with the current
                                    // time.
                                    model.scanHistoryTextsLiveData.postValue(
                                        "$ticketCode: ${
                                            context.getString(R.string.hasBeenCheckIn)
                                        }(${
                                            Date().formatString(
                                                "dd/MM/yyyy HH:mm"
                                            )
                                        })"
                                    )
                                    // Returning here keeps the schedule check below from starting
                                    // a second check-in for the same ticket.
                                    return
                                }
                                // A matching schedule starts check-in at index 0 with the whole
                                // list; any other schedule is rejected without contacting the
                                // server again.
                                if (response.body()!![0].coachScheduleID == coachScheduleId.toString()) {
                                    model.callCheckInOrBoardingApi(
                                        response.body()!!, context, ticketCode
                                    )
                                } else {
                                    // This message is fixed text, not taken from string resources,
                                    // unlike the other outcomes.
                                    model.liveDataloadStatus.postValue(
                                        ProcessState.error(
                                            "wrong time/date"
                                        )
                                    )
                                    model.scanHistoryTextsLiveData.postValue(
                                        "$ticketCode: -wrong time/date(${
                                            Date().formatString(
                                                "dd/MM/yyyy HH:mm"
                                            )
                                        })"
                                    )
                                }
                            }
                        } else {
                            // No matching ticket is posted as a success state carrying the
                            // invalid-ticket text, so observers tell it apart only by its message.
                            // No history line is written here.
                            model.liveDataloadStatus.postValue(
                                ProcessState.success(
                                    context.getString(
                                        R.string.InvalidTicketCode
                                    )
                                )
                            )
                        }
                    }

                    // Reached for a 200 response whose body is null, so the safe calls fall
                    // through to an empty error message.
                    private fun handleMessageOnly(
                        model: CttLumutScanViewModel,
                        response: Response<List<TOCodeTicketInfo>>
                    ) {
                        model.liveDataloadStatus.postValue(
                            ProcessState.error(response.body()?.firstOrNull()?.message ?: "")
                        )
                    }

                    // Used for every non-200 status code, and it reports the ticket as invalid
                    // through a success state, like an empty result list.
                    private fun handleInvalidTicket(
                        model: CttLumutScanViewModel,
                        context: Context
                    ) {
                        model.liveDataloadStatus.postValue(ProcessState.success(context.getString(R.string.InvalidTicketCode)))
                    }

                    // Covers network or conversion failures. Only the status is posted and the
                    // scan history is left unchanged.
                    override fun onFailure(
                        call: Call<List<TOCodeTicketInfo>>?,
                        t: Throwable?
                    ) {
                        liveDataloadStatus.postValue(ProcessState.error(t?.message ?: ""))
                    }

                    // A null response is ignored and leaves the status at LOADING.
                    override fun onResponse(
                        call: Call<List<TOCodeTicketInfo>>?,
                        response: Response<List<TOCodeTicketInfo>>?
                    ) {
                        response?.apply {
                            // Copies the captured values into locals so the helpers receive them
                            // as plain parameters.
                            val model = this@CttLumutScanViewModel
                            val coachScheduleId = coachScheduleId
                            val context = context
                            val ticketCode = ticketCode
                            when {
                                this.code() == 200 && this.body() != null -> {
                                    handleBody(
                                        this,
                                        model,
                                        coachScheduleId,
                                        context,
                                        ticketCode
                                    )
                                }
                                // Only reached when the code is 200 but the body is null.
                                this.code() == 200 -> {
                                    handleMessageOnly(
                                        model,
                                        this
                                    )

                                }
                                else -> {
                                    handleInvalidTicket(
                                        model,
                                        context
                                    )
                                }
                            }
                        }
                    }

                }
            )
    }

    // Checks in ticketInfos[currentNumber] and, when that succeeds, calls itself with the next
    // index, so the tickets go strictly one after another. With three tickets the calls use 0, 1
    // and 2, and only the last posts success and a history line. A failure at any index stops the
    // chain, and tickets before it stay checked in. currentNumber must be a valid index into
    // ticketInfos.
    fun callCheckInOrBoardingApi(
        ticketInfos: List<TOCodeTicketInfo>,
        context: Context,
        ticketCode: String,
        currentNumber: Int = 0
    ) {
        // LOADING is posted again for every ticket in the chain.
        liveDataloadStatus.postValue(ProcessState.LOADING)
        // Each request sends one ticket's subTransactionId together with the login id.
        ApiCall
            .checkIn(
                ticketInfos[currentNumber].subTransactionId,
                EimaApp.getLoginUser(context).loginId
            )
            .enqueue(object : Callback<TOMessageStatus> {
                // Called only for a 200 response with a non-null body, so the !! calls cannot
                // throw.
                private fun handleBody(
                    response: Response<TOMessageStatus>,
                    model: CttLumutScanViewModel,
                    context: Context,
                    currentNumber: Int,
                    ticketCode: String,
                    ticketInfos: List<TOCodeTicketInfo>
                ) {
                    // Status -99 stops the chain. The message puts CheckInFirst, filled with the
                    // zero-based index, in front of the server's message, so the first ticket
                    // shows as 0.
                    if (response.body()!!.status == -99) {
                        model.liveDataloadStatus.postValue(
                            ProcessState.error(
                                "${
                                    context.getString(
                                        R.string.CheckInFirst,
                                        "$currentNumber"
                                    )
                                }. ${response.body()!!.message}"
                            )
                        )

                        // The same text, with the scanned code and time added, goes into the
                        // history.
                        model.scanHistoryTextsLiveData.postValue(
                            "${ticketCode}: ${
                                context.getString(
                                    R.string.CheckInFirst,
                                    "$currentNumber"
                                )
                            }. ${response.body()!!.message}(${
                                Date().formatString(
                                    "dd/MM/yyyy HH:mm"
                                )
                            })"
                        )
                    } else {

                        // Check in the remaining tickets one after another
                        if (currentNumber < ticketInfos.size - 1) {
                            // For three tickets, index 1 is below 2 and moves on to index 2; at
                            // index 2 the test fails and the else branch finishes the scan.
                            model.callCheckInOrBoardingApi(
                                ticketInfos, context, ticketCode,
                                currentNumber + 1
                            )
                        } else {
                            // Success is posted only after the last ticket in the list has been
                            // checked in.
                            model.liveDataloadStatus.postValue(
                                ProcessState.success(
                                    (context
                                        .getString(
                                            R.string.hasBeenCheckIn
                                        ))
                                )
                            )
                            model.scanHistoryTextsLiveData.postValue(
                                "${ticketCode}: ${
                                    context.getString(
                                        R.string.hasBeenCheckIn
                                    )
                                }(${
                                    Date().formatString(
                                        "dd/MM/yyyy HH:mm"
                                    )
                                })"
                            )
                        }
                    }
                }

                // A 200 response with a null body ends the chain, and the message after the index
                // is empty.
                private fun handleEmptyBody(
                    response: Response<TOMessageStatus>,
                    model: CttLumutScanViewModel,
                    context: Context,
                    currentNumber: Int, ticketCode: String
                ) {
                    model.liveDataloadStatus.postValue(
                        ProcessState.error(
                            "${
                                context.getString(
                                    R.string.CheckInFirst,
                                    "$currentNumber"
                                )
                            }. ${response.body()?.message ?: ""}"
                        )
                    )
                    model.scanHistoryTextsLiveData.postValue(
                        "${ticketCode}: ${
                            context.getString(
                                R.string.CheckInFirst,
                                "$currentNumber"
                            )
                        }. ${response.body()?.message ?: ""}(${
                            Date().formatString(
                                "dd/MM/yyyy HH:mm"
                            )
                        })"
                    )
                }

                // For non-2xx codes Retrofit gives a null body, so the trailing message is empty;
                // the error body is not read.
                private fun handleErrorResponse(
                    response: Response<TOMessageStatus>,
                    model: CttLumutScanViewModel,
                    context: Context,
                    currentNumber: Int, ticketCode: String
                ) {
                    model.liveDataloadStatus.postValue(
                        ProcessState.error(
                            "${
                                context.getString(
                                    R.string.CheckInFirst,
                                    "$currentNumber"
                                )
                            }. ${response.body()?.message ?: ""}"
                        )
                    )
                    model.scanHistoryTextsLiveData.postValue(
                        "${ticketCode}: ${
                            context.getString(
                                R.string.CheckInFirst,
                                "$currentNumber"
                            )
                        }. ${response.body()?.message ?: ""}(${
                            Date().formatString(
                                "dd/MM/yyyy HH:mm"
                            )
                        })"
                    )
                }

                // The enclosing call's currentNumber and ticketCode are captured, so the error
                // names the ticket whose request failed.
                override fun onFailure(call: Call<TOMessageStatus>?, t: Throwable?) {
                    liveDataloadStatus.postValue(
                        ProcessState.error(
                            "${
                                context.getString(
                                    R.string.CheckInFirst,
                                    "$currentNumber"
                                )
                            }. ${t?.message ?: ""}"
                        )
                    )
                    scanHistoryTextsLiveData.postValue(
                        "${ticketCode}: ${
                            context.getString(
                                R.string.CheckInFirst,
                                "$currentNumber"
                            )
                        }. ${t?.message ?: ""}(${
                            Date().formatString(
                                "dd/MM/yyyy HH:mm"
                            )
                        })"
                    )
                }

                // A null response is ignored and leaves the status at LOADING.
                override fun onResponse(
                    call: Call<TOMessageStatus>?,
                    response: Response<TOMessageStatus>?
                ) {
                    response?.apply {
                        // Copies the enclosing call's arguments so that each helper receives them
                        // as parameters.
                        val model = this@CttLumutScanViewModel
                        val currentNumber = currentNumber
                        val context = context
                        val ticketCode = ticketCode
                        val ticketInfos = ticketInfos
                        when {
                            this.code() == 200 && this.body() != null -> {
                                handleBody(this, model, context, currentNumber, ticketCode, ticketInfos)
                            }
                            this.code() == 200 -> {
                                handleEmptyBody(this, model, context, currentNumber, ticketCode)
                            }
                            else -> {
                                handleErrorResponse(this, model, context, currentNumber, ticketCode)
                            }
                        }
                    }
                }
            })
    }
}
