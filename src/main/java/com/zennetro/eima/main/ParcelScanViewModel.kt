/*
 * Drives a parcel scan screen by looking up a receipt's parcels through the remote repository and
 * then checking one of them in, exposing every outcome through LiveData fields that a UI observes.
 * getParcelDetails posts LOADING, then either SUCCESS with the parcel list or an error. That list
 * is the input checkInParcel expects. checkInParcel posts LOADING, then a success or error state
 * plus a timestamped line on scanHistoryTextsLiveData, moving through the list one parcel at a
 * time until the server accepts one. Both requests are asynchronous Retrofit enqueues, so their
 * results arrive later through postValue.
 */
package com.zennetro.eima.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetro.eima.R
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.data.TOParcelDetails
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.ProcessState
import com.zennetro.eima.util.ProcessStatus
import com.zennetro.eima.util.format
import com.zennetro.eima.util.formatString
import com.zennetro.eima.util.getLoginUser
import com.zennetro.eima.util.getTimezoneOffset
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ParcelScanViewModel :ViewModel() {
    /**
     * Holds the parcels from the last successful lookup; it starts empty and changes only when
     * getParcelDetails succeeds.
     */
    val liveDataParcelInfos = MutableLiveData<List<TOParcelDetails>>().apply {
        value = emptyList()
    }

    /**
     * Progress state shared by both requests: each request sets it to LOADING first, and a
     * callback later replaces it with SUCCESS or an error.
     */
    val liveDataloadStatus = MutableLiveData<ProcessState>().apply {
        value = ProcessState.NOT_YET
    }

    /**
     * Pause flag for QR scanning, starting false; inside this class it is written only through
     * setIsPauseQrCodeLiveData.
     */
    val isPauseQrScanLiveData = MutableLiveData<Boolean>().apply{
        value=false
    }

    /**
     * Has no initial value; each post is one history line that ends with a timestamp in
     * parentheses, formatted as dd/MM/yyyy HH:mm.
     */
    val scanHistoryTextsLiveData= MutableLiveData<String>()

    fun setIsPauseQrCodeLiveData(value: Boolean){
        // postValue lets any thread set the flag, and observers receive it on the main thread; if
        // several posts arrive before then, only the last one is delivered.
        isPauseQrScanLiveData.postValue(value)
    }

    fun getParcelDetails(receiptNumber: String, context: Context){

        liveDataloadStatus.postValue( ProcessState.LOADING )

        // This JSON feeds only the debug log; the lookup request passes receiptNumber directly as
        // a call argument.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("ReceiptNumber", receiptNumber)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Log debug infos
        ApiCall.workerService.logNewApiEvent( "Call getParcelDetails API", jsonObject.toString() )
        val jsonBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            jsonObject.toString())
        val bucketRepo = RemoteRepo.create()
        val appToken = EbPara.appToken
        val apiHost = ApiCall.getApiHost()
        val timeZone = format(getTimezoneOffset(), 0)
        val callApi = bucketRepo.getParcelDetails(appToken,apiHost,timeZone, receiptNumber)

        callApi.enqueue(object : Callback<List<TOParcelDetails>> {
            override fun onResponse(call: Call<List<TOParcelDetails>>, response: Response<List<TOParcelDetails>>?) {
                // If Retrofit delivers a null response, nothing is posted, so the status stays
                // LOADING.
                if( response != null ){
                    if (response.code() == 200 && response.body() != null) {
                        if(response.body()!!.size>0){
                            // A first element with parcelStatusID -99 is read as a server-side
                            // rejection, and its parcelStatusName becomes the error text; the list
                            // is not published in that case.
                            if(response.body()!![0].parcelStatusID==-99){
                                liveDataloadStatus.postValue( ProcessState.error(response.body()!![0].parcelStatusName))
                            }else{
                                if(response.body()!!.size>0){
                                    liveDataloadStatus.postValue(  ProcessState.SUCCESS )
                                    liveDataParcelInfos.postValue(response.body())
                                }
                            }
                        }else{
                            // Get error message
                            liveDataloadStatus.postValue(  ProcessState.error(context.getString(R.string.InvalidReceiptNumber)) )
                        }
                    }
                    else if(response.code() == 200)
                    {
                        // Reached only when the code is 200 and the body is null, so the invalid
                        // receipt error is posted.
                        liveDataloadStatus.postValue( ProcessState.error(context.getString(R.string.InvalidReceiptNumber)) )
                    }
                    else
                    {
                        // Any non-200 code also reports an invalid receipt rather than a server
                        // message.
                        liveDataloadStatus.postValue(  ProcessState.error(context.getString(R.string.InvalidReceiptNumber)) )
                    }
                }
            }

            // A transport failure posts the throwable's message, or an empty string when there is
            // none; unlike check-in, it adds no history line.
            override fun onFailure(call: Call<List<TOParcelDetails>>, t: Throwable?) {
                // Network error...
                liveDataloadStatus.postValue( ProcessState.error(t?.message ?: "" ))
            }
        })
    }

    /**
     * currentNumber selects which parcel to try; callers start at 0, and the callback raises it by
     * one after each rejection. parcelInfos must hold an element at currentNumber, so an empty
     * list throws IndexOutOfBoundsException before any request is made.
     */
    fun checkInParcel(parcelInfos:List<TOParcelDetails>,context: Context,receiptNumber:String,currentNumber:Int=0){

        liveDataloadStatus.postValue( ProcessState.LOADING )


        val destinationSubplaceID = parcelInfos[currentNumber].destinationSubplaceID
        val parcelDetailID= parcelInfos[currentNumber].parcelDetailID
        // Status 5 is sent by default and becomes 2 only when the user's branch equals the
        // parcel's destination sub-place; for example, branch 7 with destination 7 sends 2, and
        // with destination 9 sends 5.
        var statusId=5
        val userbranchId = context.getLoginUser().branchSubPlaceId

        // Parcel is checked in at its destination branch
        if(context.getLoginUser().branchSubPlaceId==destinationSubplaceID)
            statusId=2

        val companyID = context.getLoginUser().companyId
        val LoginId = context.getLoginUser().loginId
        val branchSubPlaceId = context.getLoginUser().branchSubPlaceId

        val jsonObject = JSONObject()
        try {
            jsonObject.put("ReceiptNumber", receiptNumber)
            jsonObject.put("CompanyID", companyID)
            jsonObject.put("LoginID", LoginId)
            jsonObject.put("SubPlaceID", branchSubPlaceId)
            jsonObject.put("StatusID", statusId)
            jsonObject.put("ParcelDetailID", parcelDetailID)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Log debug infos
        ApiCall.workerService.logNewApiEvent( "Call checkInParcel API", jsonObject.toString() )
        val jsonBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            jsonObject.toString())
        val bucketRepo = RemoteRepo.create()

        val appToken = EbPara.appToken
        val apiHost = ApiCall.getApiHost()
        val timeZone = format(getTimezoneOffset(), 0)
        // Unlike the lookup, this request carries the JSON body built above.
        val callApi= bucketRepo.checkInParcel(appToken,apiHost,timeZone,jsonBody)

        callApi.enqueue(object : Callback<TOMessageStatus> {
            override fun onResponse (
                call: Call<TOMessageStatus>, response: Response<TOMessageStatus>?) {
                if( response != null ){
                    if (response.code() == 200 && response.body() != null) {

                        // Status 0 means the check-in was accepted; only on this path does the
                        // receipt number prefix the history line.
                        if(response.body()!!.status==0){
                            liveDataloadStatus.postValue( ProcessState(ProcessStatus.SUCCESS, context.getString(R.string.parcelHasBeenCheckIn)))
                            var scanHistory="$receiptNumber: "+context.getString(R.string.parcelHasBeenCheckIn)+"(${Date().formatString("dd/MM/yyyy HH:mm")})"
                            scanHistoryTextsLiveData.postValue(scanHistory)
                        }else{
                            // Try the next parcel of the receipt before reporting the failure
                            if(currentNumber < parcelInfos.size - 1){
                                // This is a recursive retry. For example, with three parcels where
                                // the first two are rejected, calls run for indexes 0, 1 and 2,
                                // each posting LOADING again, and only the third call's outcome
                                // reaches the status and the history.
                                checkInParcel(parcelInfos,context,receiptNumber,currentNumber+1)
                            }else{
                                // Only the last parcel's rejection message is shown; earlier
                                // rejections leave no trace.
                                liveDataloadStatus.postValue(  ProcessState.error( response.body()!!.message))
                                var scanHistory=""+response.body()!!.message+"("+Date().formatString("dd/MM/yyyy HH:mm")+")"
                                scanHistoryTextsLiveData.postValue(scanHistory)
                            }

                        }

                    }
                    else if(response.code() == 200)
                    {
                        // Code 200 with no body yields an empty error and a history line that
                        // holds only the parenthesised timestamp.
                        liveDataloadStatus.postValue( ProcessState.error(response.body()?.message ?: ""))
                        var scanHistory=""+(response.body()?.message ?: "")+"("+Date().formatString("dd/MM/yyyy HH:mm")+")"
                        scanHistoryTextsLiveData.postValue(scanHistory)
                    }
                    else
                    {
                        // Retrofit's body() is null for non-2xx responses, so this branch also
                        // ends with an empty message.
                        liveDataloadStatus.postValue( ProcessState.error(response.body()?.message ?: ""))
                        var scanHistory=""+(response.body()?.message ?: "")+"("+Date().formatString("dd/MM/yyyy HH:mm")+")"
                        scanHistoryTextsLiveData.postValue(scanHistory)
                    }
                }
            }

            override fun onFailure(call: Call<TOMessageStatus>, t: Throwable?) {
                // Network error...
                liveDataloadStatus.postValue( ProcessState.error(t?.message ?: "" ))
                var scanHistory=""+(t?.message ?: "")+"("+Date().formatString("dd/MM/yyyy HH:mm")+")"
                scanHistoryTextsLiveData.postValue(scanHistory)
            }
        })
    }

}
