/*
 * Handles a ticket-scanning screen: it turns a scanned or typed ticket code into server lookups
 * and check-in requests, loads the company lists used as check-in parameters, and moves scans
 * stored in the device database to and from the server. Each request first shows a progress dialog
 * on the view, then enqueues an asynchronous Retrofit call. The response goes either to an inline
 * callback or to a separate callback object that receives this presenter. The hasCTT flag chooses
 * between two endpoint families throughout, and the selected schedule company, sub-company and
 * trip-number indices are shared state read when a check-in is sent.
 */
package com.zennetro.eima.main.QRCode

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.data.TOScheduleCompany
import com.zennetro.eima.data.TOSubCompany
import com.zennetro.eima.iclass.view.QrCodeView
import com.zennetro.eima.realmdb.Database
import com.zennetro.eima.realmdb.TicketScan
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.ProcessState
import com.zennetro.eima.util.*
import kotlin.jvm.internal.Ref
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QrCodePresenter(view : QrCodeView) : MvpKtPresenter<QrCodeView>(view){

    /**
     * Starts as NOT_YET and becomes SUCCESS once a company or sub-company list arrives; on a bad
     * response it is handed to postLoadError instead. postValue is used, which may be called from
     * any thread.
     */
    val loadStatus : MutableLiveData<ProcessState> = MutableLiveData(ProcessState.NOT_YET)
    /**
     * Its companyID goes into every CTT-variant request; until replaced, it is a
     * default-constructed instance.
     */
    var selectedScheduleCompany : TOScheduleCompany = TOScheduleCompany()
    /**
     * When true, ticket lookup, check-in and digital-pass search use the CTT endpoints, which also
     * take the schedule company ID.
     */
    var hasCTT: Boolean = false
    private var companyName : String = ""
    /**
     * -1 means no sub-company is chosen, so callCheckInApi sends an empty name. Otherwise it
     * indexes subCompanies, which getSubCompanies replaces.
     */
    var selectedSubCompanyIndex = -1
    var subCompanies: List<TOSubCompany> = ArrayList()
    /**
     * Indexes tripNumbers, which holds 1 to 10, so index 2 sends "3"; -1 sends an empty trip
     * number.
     */
    var selectedTripNumberIndex = -1
    var tripNumbers = (1..10).toList()


    /**
     * The CTT lookup also sends today's date and the flag false, while the non-CTT lookup uses the
     * three-argument overload. Each branch hands its response to a different callback class.
     */
    fun checkIn(ticketCode: String, context: Context){

        view?.showProgressDialog(R.string.LOADING)      
        val user = EimaApp.getLoginUser(context)
        val calendar = Calendar.getInstance()
        val todayDate = calendar.time.formatString("yyyy-MM-dd")

        if (hasCTT){
            ApiCall.getTicketInfoByTicketCodeOrOrderNumberCTT(user.companyId, selectedScheduleCompany.companyID, ticketCode, user.loginId, todayDate, false).enqueue(CheckInSecondCallback(context,this@QrCodePresenter))
        }else{
            ApiCall.getTicketInfoByTicketCodeOrOrderNumber(ticketCode, user.companyId, user.loginId).enqueue(CheckInCallback(context,this@QrCodePresenter))
        }
    }

    fun checkInWithoutGetTicketInfo(ticketInfos: List<TOCodeTicketInfo>, context: Context){
        
        view?.showProgressDialog(R.string.LOADING)      
        val user = EimaApp.getLoginUser(context)
        val calendar = Calendar.getInstance()
        val todayDate = calendar.time.formatString("yyyy-MM-dd")

        // For these two company IDs the selection dialog is always shown, even for a single
        // ticket; other companies skip it only when exactly one ticket is present.
        if(user.companyId == 5877 || user.companyId == 5881){
            view!!.showCheckInSelection(ticketInfos)
        }else{
            if(ticketInfos.size > 1){
                view!!.showCheckInSelection(ticketInfos)
            }else{
                // Only one ticket here, so the check-in goes out for index 0 without asking the
                // user.
                callCheckInApi(ticketInfos,context)
            }
        }

    }


    /**
     * index picks which ticket in the list to check in and defaults to the first. The ticket's
     * fields and the presenter's current trip and sub-company selections are combined into one
     * request.
     */
    fun callCheckInApi(ticketInfos: List<TOCodeTicketInfo>,context: Context,index: Int = 0){
        view?.showProgressDialog(R.string.LOADING)

        // attendanceStatus 1 stops here with an error naming the ticket's subTransactionId, and no
        // request is sent.
        if(ticketInfos[index].attendanceStatus == 1){
            view?.showErrorDialog("Error", context.getString(R.string.checkin_already_message,ticketInfos[index].subTransactionId))
            return
        }

        val user = EimaApp.getLoginUser(context)
        // The departure time is sent to minute precision, for example 14:05 rather than 14:05:30.
        val departureDateTime = ticketInfos[index].departureDateTime.formatString("yyyy-MM-dd HH:mm")

        // An external ticket ID, when present and non-empty, becomes the scan token; otherwise an
        // empty token is sent.
        val scanToken = if (!ticketInfos[index].externalTicketID.isNullOrEmpty()) {
            ticketInfos[index].externalTicketID!!
        } else {
            ""
        }

        // These manual-ticket fields are read for every ticket but only passed to the CTT
        // check-in.
        val isManual = ticketInfos[index].isManualTicket
        val manualTicketInvoiceNum = ticketInfos[index].manualTicketInvoiceNum

        val tripNumberText = if (selectedTripNumberIndex >= 0){
            tripNumbers[selectedTripNumberIndex].toString()
        }else ""

        val subCompanyName = if (selectedSubCompanyIndex >= 0){
            subCompanies[selectedSubCompanyIndex].companyName!!
        }else ""

        // The CTT variant also sends both company IDs and the manual-ticket fields. The plain
        // variant sends only the ticket, user, token, trip, sub-company, external flag and
        // departure time.
        val call = if(hasCTT){
            ApiCall.checkInCTT(ticketInfos[index].subTransactionId,user.loginId,user.companyId,selectedScheduleCompany.companyID,scanToken,ticketInfos[index].isExternalTicket,tripNumberText,subCompanyName,departureDateTime,isManual,manualTicketInvoiceNum)
        }else{
            ApiCall.checkIn(ticketInfos[index].subTransactionId,user.loginId,scanToken,tripNumberText,subCompanyName,ticketInfos[index].isExternalTicket,departureDateTime)
        }

        // The callback receives both the index and the whole list, not just the ticket that was
        // sent.
        call.enqueue(CallCheckInApiCallback(index, ticketInfos,this,context))
    }

    fun downloadSaleData(context: Context,callback: (String) -> Unit) {
        val user = EimaApp.getLoginUser(context)

        val calendar = Calendar.getInstance()

        val todayDate = calendar.time.formatString("yyyy-MM-dd")

        // Today's sales for the user's company are fetched. The same Calendar instance and the
        // caller's callback are passed on to the response handler.
        RemoteRepo.create().getCBSSales(ApiCall.apiHost,user.companyId,todayDate).enqueue(DownloadSaleDataCallback(context, calendar, callback, this@QrCodePresenter))
    }

    fun uploadSaleData(context: Context,callback: (String) -> Unit) {
        val realmDB = Database.realmDB

        var scannedTicketsList: MutableList<TicketScan> = ArrayList()

        // copyFromRealm yields unmanaged copies, so the list stays usable after the transaction
        // closes and inside the asynchronous callback.
        realmDB.executeTransaction { realm ->
            scannedTicketsList = realm.copyFromRealm(realm.where(TicketScan::class.java).findAll())
        }

        if(!scannedTicketsList.isNullOrEmpty()) {

            // The body has the shape {"Data":[{"SubTransactionID","ScannedBy","ScannedDate"},
            // ...]} with one entry per stored scan.
            var salesCBSData = JSONObject()

            try {
                var scannedTicketArray = JSONArray()
                for (i in scannedTicketsList.indices) {
                    scannedTicketArray.put(JSONObject().put("SubTransactionID", scannedTicketsList[i].SubTransactionID)
                        .put("ScannedBy", scannedTicketsList[i].ScannedBy)
                        .put("ScannedDate", scannedTicketsList[i].ScannedDate))
                }
                salesCBSData.put("Data", scannedTicketArray)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            val body = salesCBSData.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            Log.d("Call UpdateCBSData API", salesCBSData.toString())
            RemoteRepo.create().updateCBSData(context.authToken(),ApiCall.apiHost,getTimezoneOffset().format(0),body)
                .enqueue(UploadSaleCallback(scannedTicketsList, context, callback,this@QrCodePresenter))

        }else {
            view?.showErrorDialog("Warning", "No new data to submit.")
            view?.hideProgressDialog()
        }
    }

    fun getSalesForOfflineCheckIn(context: Context,callback: (String) -> Unit) {
        val user = EimaApp.getLoginUser(context)

        val calendar = Calendar.getInstance()

        val todayDate = calendar.time.formatString("yyyy-MM-dd")

        // Has the same shape as downloadSaleData but calls the offline check-in endpoint.
        RemoteRepo.create().getSalesForOfflineCheckIn(ApiCall.apiHost,user.companyId,todayDate).enqueue(GetSalesForOfflineCheckInCallback(context, calendar, callback,this@QrCodePresenter))
    }

    /**
     * Works like uploadSaleData, but each entry also carries TransactionID and Schedule_CompanyID,
     * and the top level adds the companyId argument beside "Data".
     */
    fun updateOfflineDataToServer(companyId: Int,context: Context,callback: (String) -> Unit) {
        val realmDB = Database.realmDB

        var scannedTicketsList: MutableList<TicketScan> = ArrayList()

        realmDB.executeTransaction { realm ->
            scannedTicketsList = realm.copyFromRealm(realm.where(TicketScan::class.java).findAll())
        }

        if(!scannedTicketsList.isNullOrEmpty()) {

            var salesCBSData = JSONObject()

            try {
                var scannedTicketArray = JSONArray()
                for (i in scannedTicketsList.indices) {
                    scannedTicketArray.put(JSONObject().put("SubTransactionID", scannedTicketsList[i].SubTransactionID)
                        .put("TransactionID", scannedTicketsList[i].TransactionID)
                        .put("Schedule_CompanyID", scannedTicketsList[i].ScheduleCompanyID)
                        .put("ScannedBy", scannedTicketsList[i].ScannedBy)
                        .put("ScannedDate", scannedTicketsList[i].ScannedDate))
                }
                salesCBSData.put("CompanyID", companyId)
                salesCBSData.put("Data", scannedTicketArray)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            val body = salesCBSData.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            Log.d("Call Update offline data to server API", salesCBSData.toString())
            RemoteRepo.create().updateOfflineDataToServer(context.authToken(),ApiCall.apiHost,getTimezoneOffset().format(0),body)
                .enqueue(UpdateOfflineDataToServerCallback(scannedTicketsList, context, callback, this@QrCodePresenter))

        }else {
            view?.showErrorDialog("Warning", "No new data to submit.")
            view?.hideProgressDialog()
        }
    }

    fun getUserCompanyName(context: Context) : String {
        val user = EimaApp.getLoginUser(context)
        return user.companyName
    }

    /**
     * The CTT branch sends the response to GetTicketInfoCallback with the raw ticket code. The
     * plain branch uses the five-argument lookup with today's date and false, and handles the
     * response inline.
     */
    fun getTicketInfo(ticketCode: String, context: Context){

        view?.showProgressDialog(R.string.LOADING)      
        val user = EimaApp.getLoginUser(context)
        val calendar = Calendar.getInstance()
        val todayDate = calendar.time.formatString("yyyy-MM-dd")

        if (hasCTT){
            ApiCall.getTicketInfoByTicketCodeOrOrderNumberCTT(user.companyId, selectedScheduleCompany.companyID, ticketCode, user.loginId, todayDate, false).enqueue(GetTicketInfoCallback(ticketCode, this))
        }else{
            ApiCall.getTicketInfoByTicketCodeOrOrderNumber(ticketCode, user.companyId, user.loginId, todayDate, false).enqueue(object :
                Callback<List<TOCodeTicketInfo>> {
                override fun onResponse(call: Call<List<TOCodeTicketInfo>>, response: Response<List<TOCodeTicketInfo>>) {
                    if(response != null){
                        if(response.code() == 200 && response.body() != null){
                            if(response.body()!!.size > 0){
                                // The status of the first element decides the outcome for the
                                // whole list. Status 0 passes every returned ticket to the view;
                                // any other status shows only the first element's message.
                                if(response.body()!![0].status == 0){
                                    // success get data
                                    view?.onSuccessVerifyTicket(response.body()!!)
                                }else{
                                    view?.showErrorDialog("Error", response.body()!![0].message)
                                }

                            }else{
                                // An empty list, a 200 with a null body and any non-200 code all
                                // end in the same invalid-ticket-code dialog.
                                view?.showErrorDialog(R.string.Error, R.string.InvalidTicketCode)
                            }
                        }else if(response.code() == 200){
                            // data kosong
                            view?.showErrorDialog(R.string.Error, R.string.InvalidTicketCode)
                        }else{
                            view?.showErrorDialog(R.string.Error, R.string.InvalidTicketCode)
                        }
                    }

                }

                override fun onFailure(call: Call<List<TOCodeTicketInfo>>?, t: Throwable?) {
                    // A transport failure shows the throwable's message, or an empty message if
                    // there is none.
                    view?.showErrorDialog("Error", t?.message ?: "")
                }
            })
        }

    }

    /**
     * The view receives the schedule companies it can choose from. A null body or a non-200 code
     * goes through postLoadError, while a network failure only shows a dialog and leaves
     * loadStatus unchanged.
     */
    fun getCTTCompanies(context: Context){

        view?.showProgressDialog(R.string.LOADING)      
        val user = EimaApp.getLoginUser(context)

        RemoteRepo.create().getCTTCompany(context.authToken(), ApiCall.apiHost,getTimezoneOffset().format(0), user.companyId).enqueue(object :
            Callback<List<TOScheduleCompany>> {
            override fun onResponse(call: Call<List<TOScheduleCompany>>, response: Response<List<TOScheduleCompany>>?) {
                if(response != null){
                    if(response.code() == 200 && response.body() != null){
                        view?.onSuccessGetScheduleCompanies(response.body()!!)
                        loadStatus.postValue(ProcessState.SUCCESS)
                    }else if(response.code() == 200){
                        // data kosong
                        postLoadError(context,R.string.failLoadScheduleCompany,loadStatus)
                    }else{
                        postLoadError(context,R.string.failLoadScheduleCompany,loadStatus)
                    }
                }

            }

            override fun onFailure(call: Call<List<TOScheduleCompany>>?, t: Throwable?) {
                view?.showErrorDialog("Error", t?.message ?: "")
            }
        })
    }

    fun getSubCompanies(context: Context){

        view?.showProgressDialog(R.string.LOADING)      
        val user = EimaApp.getLoginUser(context)

        // Only these three company IDs request sub-companies. Any other company returns with
        // subCompanies left as it was, so selectedSubCompanyIndex should stay -1 for it.
        if (user.companyId != 6097 && user.companyId != 6152 && user.companyId != 6144){
            view?.hideProgressDialog()
            return
        }

        RemoteRepo.create().getSubCompany(context.authToken(), ApiCall.apiHost,getTimezoneOffset().format(0), user.companyId).enqueue(object :
            Callback<List<TOSubCompany>> {
            override fun onResponse(call: Call<List<TOSubCompany>>, response: Response<List<TOSubCompany>>?) {
                if(response != null){
                    if(response.code() == 200 && response.body() != null){
                        view?.onSuccessGetSubCompanies(response.body()!!)
                        // Stored so that selectedSubCompanyIndex indexes the same list the view
                        // was given.
                        subCompanies = response.body()!!
                        loadStatus.postValue(ProcessState.SUCCESS)
                    }else if(response.code() == 200){
                        // data kosong
                        postLoadError(context,R.string.failLoadScheduleCompany,loadStatus)
                    }else{
                        postLoadError(context,R.string.failLoadScheduleCompany,loadStatus)
                    }
                }

            }

            override fun onFailure(call: Call<List<TOSubCompany>>?, t: Throwable?) {
                view?.showErrorDialog("Error", t?.message ?: "")
            }
        })
    }

    /**
     * The code is split on "_", and the last segment is always taken as the ticket date. For
     * example, "A1_B2_X" has three segments with a short second part, giving the code "A1_B2".
     * "A1_LONGER_X" gives "A1", because "LONGER" is over four characters. "A1" alone gives the
     * code "A1" and then the date "A1", which fails to parse and becomes empty.
     */
    fun searchDigitalPass(encryptedTicketCode:String, context: Context, mode: QrCodeFragment.MODE){
        
        view?.showProgressDialog(R.string.LOADING)      
        val user = EimaApp.getLoginUser(context)

        val splitTicketCode = encryptedTicketCode.split("_")
        var ticketCode  = ""
        var ticketDate  = ""

        try {

            // parse ticket code; a short second segment belongs to the code
            if(splitTicketCode.size < 3){
                ticketCode = splitTicketCode[0]
            }else{
                if(splitTicketCode[1].length > 4){
                    ticketCode = splitTicketCode[0]
                }else{
                    ticketCode = "${splitTicketCode[0]}_${splitTicketCode[1]}"
                }
            }

            // validation ticket date
            ticketDate = splitTicketCode[splitTicketCode.size - 1]
            try {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                // DateFormat.parse(String) only needs the start of the text to match, so trailing
                // characters after a valid yyyy-MM-dd prefix are kept.
                simpleDateFormat.parse(ticketDate)
            }catch (ex : ParseException){
                // An unparseable date is replaced by an empty string.
                ticketDate = ""
            }


        }catch (e : Exception){
            view?.showErrorDialog(R.string.Error, R.string.InvalidTicketCode)
        }


        // Both lookups pass true as the final flag, where getTicketInfo passes false, along with
        // the parsed date instead of today's date.
        val call = if(hasCTT){
            ApiCall.getTicketInfoByTicketCodeOrOrderNumberCTT(user.companyId,selectedScheduleCompany.companyID, ticketCode, user.loginId, ticketDate, true)
        }else{
            ApiCall.getTicketInfoByTicketCodeOrOrderNumber(ticketCode, user.companyId, user.loginId, ticketDate, true)
        }

        // The parsed ticket code is handed over inside a Ref.ObjectRef holder, together with the
        // screen mode, this presenter and the context.
        call.enqueue(SearchDigitalPassCallback(Ref.ObjectRef<String>().apply { element = ticketCode }, mode, this, context))
    }
}
