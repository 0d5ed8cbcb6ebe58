/*
 * Drives a restaurant meal-claim scan screen. It loads the data a scan needs, checks scanned
 * ticket and food codes against the server, submits claims, and reports every outcome to the
 * RestaurantScanView it was built with. Each network call follows the same path: read login
 * details from EimaApp, build a Retrofit call with the auth token, API host and a timezone string,
 * log the request through ApiCall.workerService, then enqueue it and route the reply to a view
 * success callback or an error dialog. Lookups fill shared state (restaurant list, reasons,
 * pick-up locations) that later claim methods and selectors index into, so those loads must finish
 * first. The four public perform methods all pass their requests to one private dispatcher keyed
 * by scan type.
 */
package com.zennetro.eima.main

import android.content.Context

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOClaimRecord
import com.zennetro.eima.data.TOClaimRecordExpress
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.data.TOResponseMessageStatus
import com.zennetro.eima.data.TORestaurantData
import com.zennetro.eima.data.TORestaurantDistribution
import com.zennetro.eima.data.TORestaurantItem
import com.zennetro.eima.data.container.GetLocationRequest
import com.zennetro.eima.data.container.ScanClaimFoodRequest
import com.zennetro.eima.data.container.TOReason
import com.zennetro.eima.iclass.view.RestaurantScanView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RestaurantScanPresenter(view: RestaurantScanView) : MvpKtPresenter<RestaurantScanView>(view) {
    /**
     * Reasons from getReasonList. They are replaced only by a non-empty server list, and
     * performManualScanWithInput reads the entry at selectedReasonIndex.
     */
    var reasonList : MutableList<TOReason> = mutableListOf()
    /**
     * Restaurant items from getCoachSchedule, after de-duplication by coachId. This holds an empty
     * default object until that call succeeds.
     */
    var restaurantData = TORestaurantData()
    /**
     * Position into restaurantData.data. This class only reads it, in getSelectedRestaurantItem,
     * which checks it against the list size.
     */
    var selectedRestaurantItemIndex : Int = 0
    /**
     * Position into reasonList. It is read without a bounds check, so it must point at a loaded
     * reason before performManualScanWithInput runs.
     */
    var selectedReasonIndex : Int = 0
    /**
     * Filled without notifying the view by retrievePickUpLocationsFromApi. It stays empty until
     * that call succeeds, and openPickUpLocationDialog shows whatever it holds at that moment.
     */
    var pickUpLocations : MutableList<TOLocation> = mutableListOf()

    // foodScanType: 1 direct scan, 2 manual scan with QR code, 3 manual scan with input, 4 express ticket scan
    private fun callFoodClaimApi(
        foodScanType : Int,
        parameters : ScanClaimFoodRequest,
        context: Context
    ) {
        // Shown before the request is built so the user sees activity for the whole request. Scan
        // types 1 to 4 all reach the network below.
        view?.showProgressDialog(R.string.LOADING)

        // The login id comes from the stored login user here, so the perform methods never set it
        // themselves.
        parameters.loginId = EimaApp.context.getLoginUser(context).loginId

        // Each branch puts only the JSON keys its endpoint reads. A scan type outside 1 to 4
        // matches no branch, so nothing is sent.
        var requestContent : JSONObject = JSONObject()
        when (foodScanType) {
            1 ->{
                // JSONObject.put can throw JSONException, for example on a non-finite number. The
                // catch only prints the stack trace, so keys after the failing one are missing but
                // the partial body is still sent.
                try {
                    requestContent.put("CoachCodeItemID", parameters.coachCodeItemID)
                    requestContent.put("QrCodeContent", parameters.qrCodeContent)
                    requestContent.put("ItemName", parameters.itemName)
                    requestContent.put("Price", parameters.itemPrice)
                    requestContent.put("ScanMethodName", parameters.scanMethodName)
                    requestContent.put("LoginID", parameters.loginId)
                } catch (e : Exception) {
                    e.printStackTrace()
                }
                // Serialised as a UTF-8 JSON request body for the Retrofit call below.
                val body = requestContent.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                // The exact JSON string is logged before sending, so the logged event matches the
                // body the server receives.
                ApiCall.workerService.logNewApiEvent("Call DirectScanClaimFood API", requestContent.toString())
                // A new repository client is created for every request rather than kept on the
                // presenter.
                val repo = RemoteRepo.Factory.create()
                // The auth token and the timezone string are both read fresh for each request.
                val requestTokenWithCompanyCode = EimaApp.context.authToken()
                val strFormat = format(getTimezoneOffset(), 0)
                val call = repo.directScanClaimFood(requestTokenWithCompanyCode, ApiCall.apiHost, strFormat, body)

                // enqueue runs asynchronously. On Android, Retrofit delivers these callbacks on
                // the main thread, so the view can be touched directly here.
                call.enqueue(object : Callback<TOResponseMessageStatus?> {
                    override fun onFailure(call: Call<TOResponseMessageStatus?>, t: Throwable) {
                        this@RestaurantScanPresenter.view?.showErrorDialog("Error", t.message?:"")
                    }

                    override fun onResponse(call: Call<TOResponseMessageStatus?>, response: Response<TOResponseMessageStatus?>) {
                        // Success needs HTTP 200, a parsed body and a body status of exactly 0. A
                        // status that is null or any other value shows the server's message
                        // instead, or an empty text if it has none.
                        if (response.code() == 200 && response.body() != null) {
                            if(response.body()!!.status != null && response.body()!!.status!! == 0) {
                                this@RestaurantScanPresenter.view!!.onSuccessClaim(parameters, foodScanType)
                            } else {
                                this@RestaurantScanPresenter.view?.showErrorDialog("Error", response.body()!!.message ?: "")
                            }
                        } else {
                            // For non-2xx codes Retrofit leaves body() null, so the dialog falls
                            // back to the HTTP reason phrase from response.message().
                            val responseCode = response.code()
                            this@RestaurantScanPresenter.view?.showErrorDialog("Error", response.body()?.message ?: response.message())
                        }
                    }
                })
            }
            // Manual scan from a QR code also sends the sell item id, the schedule fields and the
            // reason, which performManualScanWithQrCode fills from the distribution data.
            2 -> {
                try {
                    requestContent.put("CoachCodeItemID", parameters.coachCodeItemID)
                    requestContent.put("RestaurantSellItemID", parameters.restaurantSellItemId)
                    requestContent.put("QrCodeContent", parameters.qrCodeContent)
                    requestContent.put("ItemName", parameters.itemName)
                    requestContent.put("Price", parameters.itemPrice)
                    requestContent.put("ScanMethodName", parameters.scanMethodName)
                    requestContent.put("LoginID", parameters.loginId)
                    requestContent.put("CoachScheduleIDFrom", parameters.coachScheduleIDFrom)
                    requestContent.put("CoachScheduleIDTo", parameters.coachScheduleIDTo)
                    requestContent.put("ReasonID", parameters.reasonId)
                    requestContent.put("ReasonName", parameters.reasonName)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                val body = requestContent.toString().toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
                ApiCall.workerService.logNewApiEvent("Call ManualScanClaimFood API", requestContent.toString())
                val repo = RemoteRepo.Factory.create()
                val requestTokenWithCompanyCode = EimaApp.context.authToken()
                val strFormat = format(getTimezoneOffset(), 0)
                // Types 2 and 3 share the manualScanClaimFood endpoint and differ only in the JSON
                // keys they put.
                val call =
                    repo.manualScanClaimFood(
                        requestTokenWithCompanyCode,
                        ApiCall.apiHost,
                        strFormat,
                        body
                    )

                call.enqueue(object : Callback<TOResponseMessageStatus?> {
                    override fun onFailure(call: Call<TOResponseMessageStatus?>, t: Throwable) {
                        this@RestaurantScanPresenter.view?.showErrorDialog(
                            "Error",
                            t.message ?: ""
                        )
                    }

                    override fun onResponse(
                        call: Call<TOResponseMessageStatus?>,
                        response: Response<TOResponseMessageStatus?>
                    ) {
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body()!!.status != null && response.body()!!.status!! == 0) {
                                this@RestaurantScanPresenter.view!!.onSuccessClaim(parameters, foodScanType)
                            } else {
                                this@RestaurantScanPresenter.view?.showErrorDialog("Error", response.body()!!.message ?: "")
                            }
                        } else {
                            val responseCode = response.code()
                            this@RestaurantScanPresenter.view?.showErrorDialog("Error", response.body()?.message ?: response.message())
                        }
                    }
                })
            }
            // Manual entry sends no QR content. The passenger is identified by seat, name and
            // pick-up location, each trimmed so that leading or trailing spaces typed by the user
            // are not sent.
            3 -> {
                try {
                    requestContent.put("CoachCodeItemID", parameters.coachCodeItemID)
                    requestContent.put("ItemName", parameters.itemName)
                    requestContent.put("Price", parameters.itemPrice)
                    requestContent.put("ScanMethodName", parameters.scanMethodName)
                    requestContent.put("LoginID", parameters.loginId)
                    requestContent.put("CoachScheduleIDFrom ", parameters.coachScheduleIDFrom)
                    requestContent.put("CoachScheduleIDTo", parameters.coachScheduleIDTo)
                    requestContent.put("ReasonID", parameters.reasonId)
                    requestContent.put("ReasonName", parameters.reasonName)
                    requestContent.put("SeatNumber", parameters.seatNumber.trim())
                    requestContent.put("PassengersName", parameters.passengersName.trim())
                    requestContent.put("PickupLocation", parameters.pickupLocation.trim())
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                val body = requestContent.toString().toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
                ApiCall.workerService.logNewApiEvent("Call ManualScanClaimFood API", requestContent.toString())
                val repo = RemoteRepo.Factory.create()
                val requestTokenWithCompanyCode = EimaApp.context.authToken()
                val strFormat = format(getTimezoneOffset(), 0)
                val call =
                    repo.manualScanClaimFood(
                        requestTokenWithCompanyCode,
                        ApiCall.apiHost,
                        strFormat,
                        body
                    )

                call.enqueue(object : Callback<TOResponseMessageStatus?> {
                    override fun onFailure(call: Call<TOResponseMessageStatus?>, t: Throwable) {
                        this@RestaurantScanPresenter.view?.showErrorDialog(
                            "Error",
                            t.message ?: ""
                        )
                    }

                    override fun onResponse(
                        call: Call<TOResponseMessageStatus?>,
                        response: Response<TOResponseMessageStatus?>
                    ) {
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body()!!.status != null && response.body()!!.status!! == 0) {
                                this@RestaurantScanPresenter.view!!.onSuccessClaim(parameters, foodScanType)
                            } else {
                                this@RestaurantScanPresenter.view?.showErrorDialog("Error", response.body()!!.message ?: "")
                            }
                        } else {
                            val responseCode = response.code()
                            this@RestaurantScanPresenter.view?.showErrorDialog("Error", response.body()?.message ?: response.message())
                        }
                    }
                })
            }
            // Express ticket scan sends only the login id and the scanned code, and uses its own
            // express endpoint below.
            4 -> {
                try {
                    requestContent.put("LoginID", parameters.loginId)
                    requestContent.put("QrCodeContent", parameters.qrCodeContent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                val body = requestContent.toString().toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
                ApiCall.workerService.logNewApiEvent("Call DirectScanClaimFood API for PATAS bus", requestContent.toString())
                val repo = RemoteRepo.Factory.create()
                val requestTokenWithCompanyCode = EimaApp.context.authToken()
                val strFormat = format(getTimezoneOffset(), 0)
                val call =
                    repo.directScanClaimFoodExpress(
                        requestTokenWithCompanyCode,
                        ApiCall.apiHost,
                        strFormat,
                        body
                    )

                call.enqueue(object : Callback<TOResponseMessageStatus?> {
                    override fun onFailure(call: Call<TOResponseMessageStatus?>, t: Throwable) {
                        this@RestaurantScanPresenter.view?.showErrorDialog(
                            "Error",
                            t.message ?: ""
                        )
                    }

                    override fun onResponse(
                        call: Call<TOResponseMessageStatus?>,
                        response: Response<TOResponseMessageStatus?>
                    ) {
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body()!!.status != null && response.body()!!.status!! == 0) {
                                this@RestaurantScanPresenter.view!!.onSuccessClaim(parameters, foodScanType)
                            } else {
                                this@RestaurantScanPresenter.view?.showErrorDialog("Error", response.body()!!.message ?: "")
                            }
                        } else {
                            val responseCode = response.code()
                            this@RestaurantScanPresenter.view?.showErrorDialog("Error", response.body()?.message ?: response.message())
                        }
                    }
                })
            }
        }


    }

    /**
     * Builds an express claim from the scanned ticket code alone and submits it as scan type 4.
     */
    fun performExpressFoodDirectScan(ticketCode: String, item: TOClaimRecordExpress, context: Context) {
        val args = ScanClaimFoodRequest()
        args.qrCodeContent = ticketCode

        callFoodClaimApi(4, args, context)
    }

    /**
     * Copies the item's id, name, price and scan method alongside the ticket code, then submits a
     * type 1 direct claim.
     */
    fun performDirectScan(ticketCode: String, item: TORestaurantItem, context: Context) {
        val args = ScanClaimFoodRequest()
        args.qrCodeContent = ticketCode
        args.coachCodeItemID = item.coachCodeItemId
        args.itemName = item.itemName
        args.itemPrice = item.price
        args.scanMethodName = item.scanMethodName
        callFoodClaimApi(1, args, context)
    }

    /**
     * Builds a type 2 manual claim. The reason comes from the distribution record,
     * totalReceivedFoods is sent in the CoachScheduleIDFrom field, and CoachScheduleIDTo is fixed
     * at 0. For example, totalReceivedFoods 2 gives CoachScheduleIDFrom 2 and CoachScheduleIDTo 0.
     */
    fun performManualScanWithQrCode(ticketCode: String, item: TORestaurantItem, totalReceivedFoods: Int, distribution: TORestaurantDistribution, context: Context) {
        val args = ScanClaimFoodRequest()
        args.qrCodeContent = ticketCode
        args.coachCodeItemID = item.coachCodeItemId
        args.restaurantSellItemId = item.restaurantSellItemId
        args.itemName = item.itemName
        args.itemPrice = item.price
        args.scanMethodName = item.scanMethodName
        args.reasonId = distribution.restaurantTransactionReasonId
        args.reasonName = distribution.restaurantTransactionReasonName
        args.coachScheduleIDFrom = totalReceivedFoods
        args.coachScheduleIDTo = 0
        callFoodClaimApi(2, args, context)
    }

    fun performManualScanWithInput(item: TORestaurantItem, seatNum: String, passengerName: String, pickupLocation: String, context: Context) {
        // Requires getReasonList to have succeeded. With an empty reasonList or an index past its
        // end, this indexing throws IndexOutOfBoundsException before any request is built or any
        // dialog is shown.
        val selectedReasonId: Int = reasonList[this.selectedReasonIndex]!!.reasonId
        val selectedReasonName: String = reasonList[this.selectedReasonIndex]!!.reason
        // No QR content is set for manual entry. Seat, name and location are passed as typed and
        // trimmed only when the JSON is built.
        val args = ScanClaimFoodRequest()
        args.coachCodeItemID = item.coachCodeItemId
        args.itemName = item.itemName
        args.itemPrice = item.price
        args.scanMethodName = item.scanMethodName
        args.reasonId = selectedReasonId
        args.reasonName = selectedReasonName
        args.coachScheduleIDTo = 0
        args.seatNumber = seatNum
        args.passengersName = passengerName
        args.pickupLocation = pickupLocation
        callFoodClaimApi(3, args, context)
    }

    /**
     * Returns the item at selectedRestaurantItemIndex when that index is below the list size, and
     * otherwise a fresh default item, so callers never get null. For example, with three items,
     * index 3 falls through to the default.
     */
    fun getSelectedRestaurantItem(): TORestaurantItem {
        if (!restaurantData.data.isEmpty() && restaurantData.data.size > selectedRestaurantItemIndex ) {
            return restaurantData.data[selectedRestaurantItemIndex]
        }
        return TORestaurantItem()
    }

    fun openPickUpLocationDialog() {
        // Passes the current list as it is. If retrievePickUpLocationsFromApi has not completed,
        // the dialog receives an empty list.
        view?.openPickUpLocationDialog(pickUpLocations!!)

    }

    fun getReasonList(context: Context) {
        val requestTokenWithCompanyCode : String = EimaApp.context.authToken()
        // Needs a logged-in user, because the company id scopes the reason list requested below.
        val companyId = EimaApp.context.getLoginUser(context).companyId

        val repo = RemoteRepo.Factory.create()
        val reasonListCall = repo.getReasonList(requestTokenWithCompanyCode, ApiCall.apiHost, format(getTimezoneOffset(), 0), companyId)
        // Logs the built request URL before the call is enqueued.
        ApiCall.workerService.logNewApiEvent("Call getReasonList API", reasonListCall.request().url.toString())
        reasonListCall.enqueue(object : Callback<List<TOReason>?> {
            override fun onFailure(call: Call<List<TOReason>?>, t: Throwable) {
                this@RestaurantScanPresenter.view?.showErrorDialog("Error", t.message ?: "")
            }

            override fun onResponse(call: Call<List<TOReason>?>, response: Response<List<TOReason>?>) {
                if (response.code() == 200 && response.body() != null) {
                    // An empty list is treated as a failure: reasonList keeps its old contents and
                    // an error is shown instead of the success callback.
                    if(response.body()?.isEmpty() == false) {
                        // A mutable copy is stored on the presenter, while the view receives the
                        // server list itself.
                        this@RestaurantScanPresenter.reasonList = response.body()!!.toMutableList()
                        this@RestaurantScanPresenter.view?.onSuccessGetReasonList(response.body()!!)
                    } else {
                        this@RestaurantScanPresenter.view?.showErrorDialog("Error", "Failed to get reason list")
                    }



                } else {
                    val responseCode = response.code()
                    this@RestaurantScanPresenter.view?.showErrorDialog("Error", "Failed to get reason list")
                }
            }
        })
    }

    fun retrievePickUpLocationsFromApi(context: Context) {
        val loginUser = EimaApp.context.getLoginUser(context)
        // The location lookup is scoped by the login user's company, branch, sub place and login
        // id.
        val getLocationRequest = GetLocationRequest(loginUser.companyId, loginUser.branchId, loginUser.branchSubPlaceId, loginUser.loginId)


        ApiCall.getLocation(0, getLocationRequest).enqueue(object : Callback<List<TOLocation>> {
            override fun onFailure(call: Call<List<TOLocation>>, t: Throwable) {
                // Falls back to the localized retrieveLocationFailed text when the throwable has
                // no message. Any exception raised while reporting is shown with its own message
                // instead.
                try {
                    view?.showErrorDialog("Error", t.message ?: context.getString(R.string.retrieveLocationFailed))
                } catch (e: Exception) {
                    view?.showErrorDialog("Error", e.message ?: "")
                }
            }

            override fun onResponse(call: Call<List<TOLocation>>, response: Response<List<TOLocation>>) {
                if(response != null) {
                    try {
                        // On success the list is stored without notifying the view. It is only
                        // shown later, through openPickUpLocationDialog.
                        if (response!!.code() == 200 && response!!.body() != null) {
                            pickUpLocations = response!!.body()!!.toMutableList()
                        } else if(response!!.code() == 200) {
                            view?.showErrorDialog("Error", response!!.message() ?: context.getString(R.string.retrieveLocationFailed))

                        } else {
                            view?.showErrorDialog("Error", response!!.message() ?: context.getString(R.string.retrieveLocationFailed))
                        }
                    } catch (e : Exception){
                        view?.showErrorDialog("Error", e.message ?: "")
                    }

                }
            }

        })
    }

    // Expected format: <coachCodeItemID>_<restaurantSellItemID>, the latter a positive number
    private fun isFoodQRCodeValid(foodQRCode: String): Boolean {
        // Used as a literal separator, because Kotlin's String.split with a String argument does
        // not treat it as a regular expression.
        val regex = "_"
        var coachCodeItemID = ""
        var restaurantSellItemID = ""
        var codeSections = listOf<String>()
        // Without an underscore, codeSections stays empty, so both ids stay blank and the check
        // fails.
        if (foodQRCode.contains(regex)) {
            codeSections = foodQRCode.split(regex)
        }

        // Exactly one underscore is accepted. For example, "A_B_3" splits into three parts and
        // leaves both ids blank.
        if (codeSections.size == 2 && foodQRCode.contains(regex)) {
            coachCodeItemID = codeSections[0]
            restaurantSellItemID = codeSections[1]
        }

        if (restaurantSellItemID.isNotBlank()) {
            // A second part that is not numeric or not positive is cleared. For example, "K12_5"
            // passes, while "K12_0" and "K12_x" clear the second part and return false.
            if (restaurantSellItemID.toIntOrNull() == null || restaurantSellItemID.toIntOrNull()!! <= 0) restaurantSellItemID = ""
        }

        // Both parts must contain a non-whitespace character, so "_5" fails on its empty first
        // part.
        if (coachCodeItemID.isNotBlank() && restaurantSellItemID.isNotBlank()) {
            return true
        } else return false
    }

    fun checkTicketInfo(ticketCode: String, context: Context){
        // Progress is shown before the lookup. The login user's company id scopes the ticket
        // record query built below.
        this@RestaurantScanPresenter.view?.showProgressDialog(R.string.LOADING)
        val companyID = EimaApp.context.getLoginUser(context).companyId
        val call: Call<TOClaimRecord> =  RemoteRepo.Factory.create().checkTicketMealScanRecord(
            EimaApp.context.authToken(),
            ApiCall.apiHost,
            format(getTimezoneOffset(), 0),
            companyID,
            ticketCode
        )

        ApiCall.workerService.logNewApiEvent("Call getClaimRecord API", call.request().url.toString())


        call.enqueue(object : Callback<TOClaimRecord?> {
            override fun onFailure(call: Call<TOClaimRecord?>, t: Throwable) {
                this@RestaurantScanPresenter.view?.showErrorDialog("Error", t.message ?: "")
            }

            override fun onResponse(call: Call<TOClaimRecord?>, response: Response<TOClaimRecord?>) {
                if(response.code() == 200 && response.body() != null) {
                    // Status 0 means the ticket record can be used, and it is handed to the view
                    // with the scanned code. Any other status shows the invalid ticket message
                    // from resources.
                    if (response.body()!!.status == 0) {
                        this@RestaurantScanPresenter.view?.onSuccessCheckTicketScan(ticketCode, response.body()!!)
                    } else {
                        this@RestaurantScanPresenter.view?.showErrorDialog(R.string.Error, R.string.InvalidTicketCode)
                    }
                } else {
                    val responseCode = response.code()
                    this@RestaurantScanPresenter.view?.showErrorDialog("Error", response.body()?.message ?: response.message())
                }
            }
        })


    }

    /**
     * Allows a food scan only when the record names a positive restaurant id, a restaurant list is
     * given, and one of its items carries that id. For example, items with restaurant ids 3 and 7
     * accept a record with 7 and reject one with 5 or 0.
     */
    private fun isAgentScanAllowed(restaurantData: TORestaurantData?, checkletData: TOClaimRecordExpress): Boolean {
        var isAllowed = false
        var restaurantIDs = mutableListOf<Int>()
        if(checkletData.restaurantID > 0 && restaurantData != null) {
            restaurantData.data.forEach { restaurantIDs.add(it.restaurantId) }
            if(restaurantIDs.isNotEmpty()) isAllowed = restaurantIDs.contains(checkletData.restaurantID)
        }

        return isAllowed
    }

    fun checkFoodQrCode(foodQrCode : String, activity: RestaurantScanActivity, context: Context) {
        // The format check runs locally, so a malformed code shows the invalid ticket error
        // without a progress dialog or a network call.
        if (!isFoodQRCodeValid(foodQrCode)) {
            this@RestaurantScanPresenter.view?.showErrorDialog(R.string.Error, R.string.InvalidTicketCode)
            return
        }

        this@RestaurantScanPresenter.view?.showProgressDialog(R.string.LOADING)
        val companyId = EimaApp.context.getLoginUser(context).companyId
        // Restaurant list held by the activity, used to check the ticket's restaurant
        val restaurantDataRaw = activity.restaurantDataRaw
        val requestTokenWithCompanyCode : String = EimaApp.context.authToken()

        // Uses the express check endpoint, scoped by company id, with the whole food QR code as
        // the lookup key.
        val request = RemoteRepo.Factory.create().checkExpressTicketMealScanRecord(requestTokenWithCompanyCode, ApiCall.apiHost, format(getTimezoneOffset(), 0), companyId, foodQrCode)
        ApiCall.workerService.logNewApiEvent("Call getClaimRecordPATAS API", request.request().url.toString())
        request.enqueue(object : Callback<TOClaimRecordExpress?> {
            override fun onFailure(call: Call<TOClaimRecordExpress?>, t: Throwable) {
                this@RestaurantScanPresenter.view?.showErrorDialog("Error", t.message ?: "")
            }

            override fun onResponse(call: Call<TOClaimRecordExpress?>, response: Response<TOClaimRecordExpress?>) {
                if(response.code() == 200 && response.body() != null) {
                    if (response.body()!!.status == 0) {
                        // The record must have status 0 and also pass isAgentScanAllowed against
                        // the restaurant list captured above before the view's success callback
                        // runs. A restaurant mismatch shows the same invalid ticket text, read
                        // through the context.
                        if (isAgentScanAllowed(restaurantDataRaw, response.body()!!)) {
                            this@RestaurantScanPresenter.view?.onSuccessCheckFoodScan(foodQrCode, response.body()!!)
                        } else {
                            this@RestaurantScanPresenter.view?.showErrorDialog("Error", context.getString(R.string.InvalidTicketCode))
                        }
                    } else {
                        this@RestaurantScanPresenter.view?.showErrorDialog(R.string.Error, R.string.InvalidTicketCode)
                    }
                } else {
                    val responseCode = response.code()
                    this@RestaurantScanPresenter.view?.showErrorDialog("Error", response.body()?.message ?: response.message())
                }
            }
        })
    }


    fun getCoachSchedule(context: Context) {
        val companyId = EimaApp.context.getLoginUser(context).companyId
        val branchId = EimaApp.context.getLoginUser(context).branchId

        // Loads restaurant items for the login user's company and branch, using the call built by
        // ApiCall.getRestaurantData.
        ApiCall.getRestaurantData(companyId, branchId).enqueue(object : Callback<TORestaurantData?> {
            override fun onFailure(call: Call<TORestaurantData?>, t: Throwable) {
                this@RestaurantScanPresenter.view?.showErrorDialog("Error", t.message ?: "")
                t.printStackTrace()
            }

            override fun onResponse(call: Call<TORestaurantData?>, response: Response<TORestaurantData?>) {
                if (response.code() == 200 && response.body() != null) {
                    // A 200 whose item list is empty or null is reported as an error and leaves
                    // restaurantData unchanged.
                    if (response.body()?.data?.isNotEmpty() == true) {
                        restaurantData = response.body()!!

                        // keep items with different coachId only
                        val filteredRestaurantData = restaurantData.data.distinctBy { item -> item.coachId }.toMutableList()
                        // The stored object is changed in place, and the same object is then sent
                        // to the view. distinctBy keeps the first item for each coachId in server
                        // order. For example, coachIds 4, 4, 9 leave two items, and
                        // selectedRestaurantItemIndex then refers to this shorter list.
                        restaurantData.data = filteredRestaurantData

                        this@RestaurantScanPresenter.view?.onSuccessGetRestaurantData(restaurantData)
                    } else {
                        this@RestaurantScanPresenter.view?.showErrorDialog("Error", response.body()?.message ?: "Failed to get restaurant list")
                    }
                } else {
                    this@RestaurantScanPresenter.view?.showErrorDialog("Error", response.message() ?: "Failed to get coach schedule list")
                }
            }
        })
    }

    /**
     * Fetches distribution data for a scanned code and returns it to the view together with the
     * same qrCode and claimRecord, so the view has all three when the result arrives.
     */
    fun getRestaurantDistributionInfo(context : Context, qrCode: String, claimRecord : TOClaimRecord) {
        val companyId = EimaApp.context.getLoginUser(context).companyId
        val branchId = EimaApp.context.getLoginUser(context).branchId

        val restaurantDistributionData: Call<TORestaurantDistribution> =  RemoteRepo.Factory.create().getRestaurantDistributionData(
            EimaApp.context.authToken(),
            ApiCall.apiHost,
            format(getTimezoneOffset(), 0),
            companyId,
            branchId,
            qrCode
        )

        ApiCall.workerService.logNewApiEvent("Call GetDistributionData API", restaurantDistributionData.request().url.toString())
        restaurantDistributionData.enqueue(object : Callback<TORestaurantDistribution?> {
                override fun onFailure(call: Call<TORestaurantDistribution?>, t: Throwable) {
                    this@RestaurantScanPresenter.view?.showErrorDialog("Error", t.message ?: "")
                    t.printStackTrace()
                }

            override fun onResponse(call: Call<TORestaurantDistribution?>, response: Response<TORestaurantDistribution?>) {
                // Only a 200 with a parsed body reaches the view. Every other outcome shows the
                // HTTP reason phrase.
                if (response.code() == 200 && response.body() != null) {
                    if(response.body() != null) {
                        this@RestaurantScanPresenter.view?.onSuccessGetRestaurantDistributionData(response.body()!!, qrCode, claimRecord)
                    } else {
                        this@RestaurantScanPresenter.view?.showErrorDialog("Error", response.body()?.message ?: "Failed to get restaurant list")
                    }
                } else {
                    this@RestaurantScanPresenter.view?.showErrorDialog("Error", response.message() ?: "Failed to get coach schedule list")
                }
            }
        })
    }

}
