/*
 * Handles a ticket-scanning screen. A scanned code is looked up on the server, and in check-in or
 * boarding mode each ticket found under that code is then marked, one at a time. Every request
 * first posts LOADING to liveDataloadStatus, then posts a success or error ProcessState from its
 * Retrofit callback. A successful lookup also publishes the ticket list, and most outcomes post
 * one timestamped line to scanHistoryTextsLiveData. checkInOrBoarding hands its lookup result to
 * callCheckInOrBoardingApi, which walks that list by index; the mode string fixed at construction
 * picks which server call is made.
 */
package com.zennetro.eima.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetro.eima.R
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.ProcessState
import com.zennetro.eima.util.ProcessStatus
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.zennetro.eima.util.*
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * mode is only compared with "check-in" and "boarding". It decides which already-done flag
 * checkInOrBoarding tests and which endpoint callCheckInOrBoardingApi calls.
 */
class JembatanNusantaraScanViewModel(private val mode: String) : ViewModel() {

    /**
     * Starts as an empty list rather than null, so observers can read it before any lookup. Each
     * successful lookup replaces the whole list with the server body.
     */
    val liveDataticketInfos: MutableLiveData<List<TOCodeTicketInfo>> =
        MutableLiveData<List<TOCodeTicketInfo>>().apply { value = emptyList() }
    /**
     * Starts at NOT_YET. Each request sets it to LOADING, then to SUCCESS or an error carrying
     * display text.
     */
    val liveDataloadStatus =
        MutableLiveData<ProcessState>().apply { value = ProcessState.NOT_YET }
    /**
     * Starts unpaused. It only changes through setIsPauseQrCodeLiveData.
     */
    val isPauseQrScanLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }
    /**
     * Has no initial value, so observers get nothing until the first result. Each post replaces
     * the previous line rather than appending to it.
     */
    val scanHistoryTextsLiveData = MutableLiveData<String>()

    fun getTicketInfo(
        ticketCode: String,
        context: Context
    ){
        // LOADING is posted before the request is queued, so the observer sees it before any
        // callback outcome.
        liveDataloadStatus.postValue(ProcessState.LOADING)
        val login = getLoginUser(context)
        // The lookup sends the scanned code together with the stored user's company id and login
        // id.
        ApiCall.getTicketInfoByTicketCodeOrOrderNumber(ticketCode, login.companyId, login.loginId)
            .enqueue(object : Callback<List<TOCodeTicketInfo>> {
                override fun onResponse(
                    call: Call<List<TOCodeTicketInfo>>,
                    response: Response<List<TOCodeTicketInfo>>?,
                ) {
                    // A null response returns without posting anything, so liveDataloadStatus
                    // stays at LOADING.
                    if (response == null) {
                        return
                    }
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body()!!.isNotEmpty()){
                            // Only the first entry's status is checked. A value of -99 turns the
                            // whole result into an error that shows that entry's message.
                            if (response.body()!![0].status == -99){
                                liveDataloadStatus.postValue(
                                    ProcessState.error(response.body()!![0].message)
                                )
                                // Each history line has the form "code: text(dd/MM/yyyy HH:mm)",
                                // using the device's current time.
                                scanHistoryTextsLiveData.postValue("$ticketCode: ${response.body()!![0].message}(${Date().formatString("dd/MM/yyyy HH:mm")})")

                            }else{
                                liveDataloadStatus.postValue(ProcessState.SUCCESS)
                                // The whole body is published, whatever its length. On this path
                                // SUCCESS and the list go to separate LiveData objects.
                                liveDataticketInfos.postValue(
                                    response.body()
                                )
                                scanHistoryTextsLiveData.postValue("$ticketCode: ${context.getString(R.string.success)}(${Date().formatString("dd/MM/yyyy HH:mm")})")

                            }
                        }else{
                            // A 200 reply with an empty list is reported with the invalid-ticket
                            // text.
                            liveDataloadStatus.postValue(
                                ProcessState.error(context.getString(R.string.InvalidTicketCode))
                            )
                            scanHistoryTextsLiveData.postValue("$ticketCode: ${context.getString(R.string.InvalidTicketCode)}(${Date().formatString("dd/MM/yyyy HH:mm")})")
                        }
                    } else {
                        // This branch is reached only when the code is 200 and the body is null.
                        // An error is then posted with the invalid ticket code text.
                        if (response.code() == 200){
                            liveDataloadStatus.postValue(
                                ProcessState.error(response.body()?.firstOrNull()?.message ?: context.getString(R.string.InvalidTicketCode))
                            )
                            scanHistoryTextsLiveData.postValue("$ticketCode: ${response.body()?.firstOrNull()?.message ?: context.getString(R.string.InvalidTicketCode)}(${Date().formatString("dd/MM/yyyy HH:mm")})")
                        }else{
                            // For any non-200 code, only the generic invalid-ticket text is shown;
                            // nothing from the body is used.
                            liveDataloadStatus.postValue(
                                ProcessState.error(context.getString(R.string.InvalidTicketCode))
                            )
                            scanHistoryTextsLiveData.postValue("$ticketCode: ${context.getString(R.string.InvalidTicketCode)}(${Date().formatString("dd/MM/yyyy HH:mm")})")
                        }
                    }
                }

                // Called when the request could not be completed. A null throwable or message
                // leaves the error text empty.
                override fun onFailure(call: Call<List<TOCodeTicketInfo>>?, t: Throwable?) {
                    liveDataloadStatus.postValue(
                        ProcessState.error(t?.message ?: "")
                    )
                    scanHistoryTextsLiveData.postValue("$ticketCode: ${t?.message ?: ""}(${Date().formatString("dd/MM/yyyy HH:mm")})")
                }

            })
    }

    /**
     * Runs the same lookup as getTicketInfo but posts no history lines itself. History lines
     * appear only once callCheckInOrBoardingApi gets a result.
     */
    fun checkInOrBoarding(ticketCode: String, context: Context){
        liveDataloadStatus.postValue(ProcessState.LOADING)
        val login = getLoginUser(context)
        ApiCall.getTicketInfoByTicketCodeOrOrderNumber(ticketCode, login.companyId, login.loginId)
            .enqueue(object : Callback<List<TOCodeTicketInfo>> {
                override fun onResponse(
                    call: Call<List<TOCodeTicketInfo>>,
                    response: Response<List<TOCodeTicketInfo>>?,
                ) {
                    if (response == null) {
                        return
                    }
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body()!!.isNotEmpty()){
                            if (response.body()!![0].status == -99){
                                liveDataloadStatus.postValue(
                                    ProcessState.error(response.body()!![0].message)
                                )
                            }else{
                                when {
                                    // With more than one ticket, the list is published with
                                    // SUCCESS and no marking request is sent. The already-done
                                    // checks below therefore apply only when exactly one ticket is
                                    // returned.
                                    response.body()!!.size > 1 -> {
                                        liveDataloadStatus.postValue(ProcessState.SUCCESS)
                                        liveDataticketInfos.postValue(response.body())
                                    }
                                    // attendanceStatus 1 blocks a repeat check-in. The boarding
                                    // flag is not consulted in check-in mode, and the reverse
                                    // holds below.
                                    response.body()!![0].attendanceStatus == 1 && mode == "check-in" -> {
                                        liveDataloadStatus.postValue(
                                            ProcessState.error(context.getString(R.string.alreadyCheckin))
                                        )
                                    }
                                    response.body()!![0].boardingStatus == 1 && mode == "boarding" -> {
                                        liveDataloadStatus.postValue(
                                            ProcessState.error(context.getString(R.string.alreadyBoarding))
                                        )
                                    }
                                    else -> {
                                        // For a single ticket that is not yet marked, the
                                        // one-element list is passed in and marking starts at
                                        // index 0.
                                        callCheckInOrBoardingApi(response.body()!!, context, ticketCode)
                                    }
                                }
                            }
                        }else{
                            liveDataloadStatus.postValue(
                                ProcessState.error(context.getString(R.string.InvalidTicketCode))
                            )
                        }
                    } else {
                        if (response.code() == 200){
                            liveDataloadStatus.postValue(
                                ProcessState.error(response.body()?.firstOrNull()?.message ?: context.getString(R.string.InvalidTicketCode))
                            )
                        }else{
                            liveDataloadStatus.postValue(
                                ProcessState.error(context.getString(R.string.InvalidTicketCode))
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<List<TOCodeTicketInfo>>?, t: Throwable?) {
                    liveDataloadStatus.postValue(
                        ProcessState.error(t?.message ?: "")
                    )
                }

            })
    }

    /**
     * Marks ticketInfos[currentNumber] and, after each success, calls itself from the callback
     * with the next index. For three tickets, it runs with 0, 1 and 2; at 2 the test 2 < 2 fails,
     * so SUCCESS is posted. An error at any step stops the chain, and earlier tickets stay marked.
     */
    fun callCheckInOrBoardingApi(ticketInfos: List<TOCodeTicketInfo>, context: Context, ticketCode: String, currentNumber: Int = 0){
        liveDataloadStatus.postValue(ProcessState.LOADING)
        // currentNumber must lie within the list's bounds; an empty list or a larger index throws
        // before any request is made.
        val id = ticketInfos[currentNumber].subTransactionId

        // A mode other than the two handled values sends no request, so the LOADING posted above
        // is the last status.
        if (mode == "check-in"){
            ApiCall.checkIn(id, getLoginUser(context).loginId).enqueue(object : Callback<TOMessageStatus> {
                override fun onResponse(call: Call<TOMessageStatus>, response: Response<TOMessageStatus>?) {
                    if (response == null) {
                        return
                    }
                    if (response.code() == 200 && response.body() != null) {
                        // -99 stops the chain here. Later tickets in the list are not attempted.
                        if (response.body()!!.status == -99){
                            liveDataloadStatus.postValue(
                                ProcessState.error(context.getString(R.string.CheckInFirst, currentNumber.toString()) + ". ${response.body()!!.message}")
                            )
                            scanHistoryTextsLiveData.postValue("$ticketCode: ${context.getString(R.string.CheckInFirst, currentNumber.toString())}. ${response.body()!!.message}(${Date().formatString("dd/MM/yyyy HH:mm")})")

                        }else{
                            // Continue with the next ticket of the same code until all are processed
                            if (currentNumber < ticketInfos.size - 1){
                                callCheckInOrBoardingApi(ticketInfos, context, ticketCode, currentNumber + 1)
                            }else{
                                // The SUCCESS state is built with a message so the observer can
                                // show the check-in text; the plain SUCCESS constant carries none.
                                liveDataloadStatus.postValue(
                                    ProcessState(ProcessStatus.SUCCESS, context.getString(R.string.hasBeenCheckIn))
                                )
                                scanHistoryTextsLiveData.postValue("$ticketCode: ${context.getString(R.string.hasBeenCheckIn)}(${Date().formatString("dd/MM/yyyy HH:mm")})")
                            }
                        }
                    } else {
                        if (response.code() == 200){
                            liveDataloadStatus.postValue(
                                ProcessState.error(context.getString(R.string.CheckInFirst, currentNumber.toString()) + ". ${response.body()?.message ?: ""}")
                            )
                            scanHistoryTextsLiveData.postValue("$ticketCode: ${context.getString(R.string.CheckInFirst, currentNumber.toString())}. ${response.body()?.message ?: ""}(${Date().formatString("dd/MM/yyyy HH:mm")})")
                        }else{
                            // For any non-200 code, the message is read from the body if it
                            // parsed, otherwise it is left empty.
                            liveDataloadStatus.postValue(
                                ProcessState.error(context.getString(R.string.CheckInFirst, currentNumber.toString()) + ". ${response.body()?.message ?: ""}")
                            )
                            scanHistoryTextsLiveData.postValue("$ticketCode: ${context.getString(R.string.CheckInFirst, currentNumber.toString())}. ${response.body()?.message ?: ""}(${Date().formatString("dd/MM/yyyy HH:mm")})")
                        }
                    }
                }

                // A transport failure ends the chain at this index, with the throwable's message
                // appended after the CheckInFirst text.
                override fun onFailure(call: Call<TOMessageStatus>?, t: Throwable?) {
                    liveDataloadStatus.postValue(
                        ProcessState.error(context.getString(R.string.CheckInFirst, currentNumber.toString()) + ". ${t?.message ?: ""}")
                    )
                    scanHistoryTextsLiveData.postValue("$ticketCode: ${context.getString(R.string.CheckInFirst, currentNumber.toString())}. ${t?.message ?: ""}(${Date().formatString("dd/MM/yyyy HH:mm")})")
                }

            })
        }else if(mode == "boarding"){
            val login = getLoginUser(context)

            // The boarding body carries the sub-transaction id and the login id under the keys the
            // server reads.
            val jsonObject = JSONObject()
            // If put throws, the exception is printed and whatever fields were already added are
            // still sent.
            try {
                jsonObject.put("SubTransactionID", id)
                jsonObject.put("LoginID", login.loginId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The JSON is logged through the worker service before the request is built. Each
            // boarding attempt therefore leaves one log event, even if the request later fails.
            ApiCall.workerService.logNewApiEvent("Call boarding API", jsonObject.toString())
            val body: RequestBody = jsonObject.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            // The boarding request sends the auth token, the API host and the formatted timezone
            // offset along with the JSON body.
            RemoteRepo.create()
                .boarding(
                    context.authToken(), ApiCall.apiHost, getTimezoneOffset().format(0),
                    body
                )
                .enqueue(object : Callback<TOMessageStatus> {
                    override fun onResponse(call: Call<TOMessageStatus>, response: Response<TOMessageStatus>?) {
                        if (response == null) {
                            return
                        }
                        if (response.code() == 200 && response.body() != null) {
                            // -99 ends the boarding chain at this ticket. The BoardingInFirst text
                            // gets the zero-based index, just as in check-in.
                            if (response.body()!!.status == -99){
                                liveDataloadStatus.postValue(
                                    ProcessState.error(context.getString(R.string.BoardingInFirst, currentNumber.toString()) + ". ${response.body()!!.message}")
                                )
                                scanHistoryTextsLiveData.postValue("$ticketCode: ${context.getString(R.string.BoardingInFirst, currentNumber.toString())}. ${response.body()!!.message}(${Date().formatString("dd/MM/yyyy HH:mm")})")
                            }else{
                                // Same rule as check-in: move to the next index while one remains,
                                // and report hasBeenBoarding only after the last ticket succeeds.
                                if (currentNumber < ticketInfos.size - 1){
                                    callCheckInOrBoardingApi(ticketInfos, context, ticketCode, currentNumber + 1)
                                }else{
                                    liveDataloadStatus.postValue(
                                        ProcessState(ProcessStatus.SUCCESS, context.getString(R.string.hasBeenBoarding))
                                    )
                                    scanHistoryTextsLiveData.postValue("$ticketCode: ${context.getString(R.string.hasBeenBoarding)}(${Date().formatString("dd/MM/yyyy HH:mm")})")
                                }
                            }
                        } else {
                            if (response.code() == 200){
                                liveDataloadStatus.postValue(
                                    ProcessState.error(context.getString(R.string.BoardingInFirst, currentNumber.toString()) + ". ${response.body()?.message ?: ""}")
                                )
                                scanHistoryTextsLiveData.postValue("$ticketCode: ${context.getString(R.string.BoardingInFirst, currentNumber.toString())}. ${response.body()?.message ?: ""}(${Date().formatString("dd/MM/yyyy HH:mm")})")
                            }else{
                                liveDataloadStatus.postValue(
                                    ProcessState.error(context.getString(R.string.BoardingInFirst, currentNumber.toString()) + ". ${response.body()?.message ?: ""}")
                                )
                                scanHistoryTextsLiveData.postValue("$ticketCode: ${context.getString(R.string.BoardingInFirst, currentNumber.toString())}. ${response.body()?.message ?: ""}(${Date().formatString("dd/MM/yyyy HH:mm")})")
                            }
                        }
                    }

                    // A failure ends the chain here, with an empty message if the throwable
                    // carries none.
                    override fun onFailure(call: Call<TOMessageStatus>?, t: Throwable?) {
                        liveDataloadStatus.postValue(
                            ProcessState.error(context.getString(R.string.BoardingInFirst, currentNumber.toString()) + ". ${t?.message ?: ""}")
                        )
                        scanHistoryTextsLiveData.postValue("$ticketCode: ${context.getString(R.string.BoardingInFirst, currentNumber.toString())}. ${t?.message ?: ""}(${Date().formatString("dd/MM/yyyy HH:mm")})")
                    }

                })
        }
    }

    /**
     * postValue dispatches the change through the main thread, so reading
     * isPauseQrScanLiveData.value straight after this call may still return the old value.
     */
    fun setIsPauseQrCodeLiveData(isPause: Boolean){
        isPauseQrScanLiveData.postValue(isPause)
    }
}
