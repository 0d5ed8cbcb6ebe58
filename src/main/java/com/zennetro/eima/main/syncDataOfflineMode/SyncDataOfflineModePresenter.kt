/*
 * Loads the pickup and dropoff location lists, fetches coach schedules for a date range, and
 * uploads stored offline ticket sales, reporting each result to the view. initView sends both
 * location requests at once. Each successful callback sets its own flag, and the progress dialog
 * is hidden only after both flags are set. searchTripsOffline stores the chosen dates in tripInput
 * and then requests schedules for that range. uploadOfflineSales turns stored purchase records
 * into a single JSON body and posts it. All network work goes through Retrofit callbacks, which
 * report back through the view.
 */
package com.zennetro.eima.main.syncDataOfflineMode

import android.content.Context

import cn.pedant.SweetAlert.SweetAlertDialog

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.controller.UserStateController
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.data.TOTripInput
import com.zennetro.eima.data.container.GetLocationRequest
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.iclass.view.IShowDialog
import com.zennetro.eima.realmdb.PurchaseTicketRequestOffline
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo

import java.util.Date

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.zennetro.eima.util.*

class SyncDataOfflineModePresenter(view: SyncDataOfflineModeView) : MvpKtPresenter<SyncDataOfflineModeView>(view) {

    // Holds the selected date range and, once pickup locations arrive, the from-location matching
    // the user's branch place and sub-place.
    var tripInput: TOTripInput = TOTripInput()
    // Replaced by the response list when a location request succeeds; initView empties it again
    // when either list is empty.
    var pickUpLocations: MutableList<TOLocation> = mutableListOf()
    var dropOffLocations: MutableList<TOLocation> = mutableListOf()
    // Set only from a successful schedule response; an empty list is a valid result and triggers
    // the no-trip message.
    var coachSchedulesOffline: List<TOCoachSchedule> = mutableListOf()
    private val userStateController: UserStateController by lazy { UserStateController() }
    // Set by the pickup and dropoff callbacks. They are checked together because the two requests
    // can finish in either order.
    var gotPickUpLocations = false
    var gotDropOffLocations = false


    // The first success to arrive does nothing here; the second hides the progress dialog. Both
    // flags are then reset so the next initView round waits for two fresh results.
    private fun checkAllLocationsRetrieved() {
        if (gotPickUpLocations && gotDropOffLocations) {
            //All location info retrieved. Enable UI.
            view?.hideProgressDialog()
            gotPickUpLocations = false
            gotDropOffLocations = false
        }
    }

    // Offers a retry that reruns initView, or a logout; the dialog appears only if the view
    // implements IShowDialog.
    private fun failedToRetrieveLocations(errorMsg: String, context: Context) {
        view?.hideProgressDialog()
        (view as? IShowDialog)?.showWarningDialog("",
            errorMsg,
            false,
            context.getString(R.string.connectAgain),
            context.getString(R.string.relogin),
            { initView(context) },
            { userStateController.logOut(context) })
    }

    /**
     * @param mode 0: pickup locations. 1: dropoff locations
     */
    private fun retrieveLocationsFromApi(mode: Int, loginUser: TOLoginUser, context: Context) {
        // The mode value is passed straight to the API, and the request is filled from the login
        // user's company, branch, sub-place and login IDs.
        ApiCall.getLocation(
            mode,
            GetLocationRequest(
                loginUser.companyId,
                loginUser.branchId,
                loginUser.branchSubPlaceId,
                loginUser.loginId
            )
        ).enqueue(object : Callback<List<TOLocation>> {
            override fun onResponse(
                call: Call<List<TOLocation>>,
                response: Response<List<TOLocation>>
            ) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        if (mode == 0) {
                            pickUpLocations = response.body()!! as MutableList<TOLocation>
                            val locMatching = try {
                                if (pickUpLocations.size > 0) {
                                    // last() throws when no location matches, and the catch turns
                                    // that into null. In that case tripInput.fromLocation keeps
                                    // its previous value.
                                    pickUpLocations.last {
                                        it.placeId == loginUser.branchPlaceId &&
                                                it.subPlaceId == loginUser.branchSubPlaceId
                                    }
                                } else {
                                    null
                                }
                            } catch (ex: Exception) {
                                null
                            }
                            if (locMatching != null) {
                                tripInput.fromLocation = locMatching
                            }
                            // Pickup is only marked done after the branch-matching step, so
                            // checkAllLocationsRetrieved sees a completed pickup list.
                            gotPickUpLocations = true
                        } else {
                            gotDropOffLocations = true
                            dropOffLocations = response.body()!! as MutableList<TOLocation>
                        }
                        // Runs after each successful response; only the call that finds both flags
                        // set hides the dialog.
                        checkAllLocationsRetrieved()
                    } else {
                        // A 200 reply with no body and a non-200 reply both pass the HTTP status
                        // message to the retry/logout dialog.
                        if (response.code() == 200) {
                            val msg = response.message()
                            failedToRetrieveLocations(msg, context)
                        } else {
                            failedToRetrieveLocations(response.message(), context)
                        }
                    }
                } catch (ex: Exception) {
                    // A caught exception without a message shows an empty error text.
                    view?.showErrorDialog("Error", ex.message ?: "")
                }
            }

            override fun onFailure(call: Call<List<TOLocation>>, t: Throwable) {
                try {
                    // Falls back to the localized retrieval-failed text when the throwable has no
                    // message.
                    val errorMsg = if (t.message != null) {
                        t.message.toString()
                    } else {
                        context.getString(R.string.retrieveLocationFailed)
                    }
                    failedToRetrieveLocations(errorMsg, context)
                } catch (ex: Exception) {
                    view?.showErrorDialog("Error", ex.message ?: "")
                }
            }
        })
    }


    fun initView(context: Context) {
        // Fetches only when at least one list is empty. For example, 3 pickup locations with 0
        // dropoff locations clears both lists, and both are requested again.
        if (pickUpLocations.isNullOrEmpty() || dropOffLocations.isNullOrEmpty()) {
            pickUpLocations.clear()
            dropOffLocations.clear()
            // One login user is read here and shared by both requests.
            val loginUser = context.getLoginUser()
            (view as? IShowDialog)?.showProgressDialog(R.string.LOADING)
            // Both requests are enqueued back to back without waiting, so their callbacks may
            // arrive in either order.
            retrieveLocationsFromApi(0, loginUser, context)
            retrieveLocationsFromApi(1, loginUser, context)
        }
    }

    fun searchTripsOffline(
        context: Context,
        fromDate: Date?,
        toDate: Date?,
        isForOfflineMode: Boolean = false
    ) {
        tripInput.fromDate = fromDate
        // The end date is stored after passing through addDays(); a null toDate stays null and
        // leads to the fill-in-all error below.
        tripInput.toDate = toDate?.addDays()

        // Both dates must be present before any request is made.
        if (tripInput.fromDate != null && tripInput.toDate != null) {
            val loginUser = context.getLoginUser()
            view?.showProgressDialog(R.string.LOADING)
            // Dates are sent in yyyy-MM-dd form, together with the user's company and login IDs.
            val offlineCoachSchedule = RemoteRepo.Factory.create().getOfflineCoachSchedule(
                host = ApiCall.apiHost,
                date = format(getTimezoneOffset(), 0),
                companyID = loginUser.companyId,
                fromDate = tripInput.fromDate!!.formatString("yyyy-MM-dd"),
                toDate = tripInput.toDate!!.formatString("yyyy-MM-dd"),
                loginID = loginUser.loginId
            )
            // The request URL is logged before the call is enqueued.
            ApiCall.workerService.logNewApiEvent(
                "Call getOfflineCoachSchedule API",
                offlineCoachSchedule.request().url.toString()
            )
            offlineCoachSchedule.enqueue(object : Callback<List<TOCoachSchedule>> {
                override fun onResponse(
                    call: Call<List<TOCoachSchedule>>,
                    response: Response<List<TOCoachSchedule>>
                ) {

                    if (response.code() == 200 && response.body() != null) {
                        coachSchedulesOffline = response.body()!!
                        // In offline mode the schedules are handed to the view for saving, even
                        // when the list is empty. Otherwise the list is only kept in
                        // coachSchedulesOffline.
                        if (isForOfflineMode) {
                            view?.hideProgressDialog()
                            view?.saveDataToDB(coachSchedulesOffline)
                        }
                        // An empty result still shows the no-trip info dialog, after any save
                        // above.
                        if (coachSchedulesOffline.size <= 0) {
                            view?.showInfoDialog("", context.getString(R.string.noTrip))
                        }
                    } else {
                        // A 200 reply with no body and a non-200 reply both show the HTTP status
                        // message.
                        if (response.code() == 200) {
                            view?.showErrorDialog("Error", response.message())
                        } else {
                            view?.showErrorDialog("Error", response.message())
                        }
                    }


                }

                override fun onFailure(call: Call<List<TOCoachSchedule>>, t: Throwable) {
                    // A failure without a message shows the throwable's description instead.
                    view?.showErrorDialog("Error", t.message ?: t.toString())
                    t.printStackTrace()
                }
            })
        } else {
            (view as? IShowDialog)?.showErrorDialog(
                R.string.Error,
                R.string.PleaseFillInAll
            )
        }
    }

    // Uses the application context rather than a caller's context. Every record in the list is
    // sent in one request.
    fun uploadOfflineSales(ticketOffline: List<PurchaseTicketRequestOffline>) {
        val context = EimaApp.context
        val companyID = context.getLoginUser().companyId
        val loginID = context.getLoginUser().loginId

        val jsonObjectGlobal = JSONObject()
        val jsonArray = JSONArray()

        try {
            // Each stored record becomes one SalesData entry, and each passenger in it becomes one
            // OrderDetails item.
            for (data in ticketOffline) {
                val jsonArrayOrderDetails = JSONArray()
                for (item in data.passengerInfoList) {
                    // With org.json, putting a null value removes the key, so a null infant name
                    // yields an empty InfantDetails object.
                    val jsonInfantDetails = JSONObject().put("Name", item.infantName)
                    val jsonOrderDetailsItem = JSONObject()
                        .put("PassengerType", item.passengerType.capitalize())
                        .put("IsBedSeat", item.isBedSeat)
                        .put("PassengerName", item.name)
                        .put("PassengerContact", item.contactNo)
                        .put("PassengerAge", item.age.toString())
                        .put("PassengerDOB", item.DOB)
                        .put("PassengerNRIC", item.NRIC)
                        .put("PassengerPassport", item.passport)
                        .put("PassengerNationality", item.nationality)
                        .put("PassengerGender", item.gender)
                        .put("isForeigner", item.isForeigner)
                        .put("ExtraPriceTypeID", item.extraPrice?.extraPriceTypeID)
                        .put("ExtraPriceSettingID", item.extraPrice?.extraPriceSettingID)
                        .put("ExtraCurrency", item.extraPrice?.currency)
                        .put("ExtraTicketCost", item.extraPrice?.ticketCost)
                        .put("ExtraTicketCostCSD", item.extraPrice?.ticketCostCSD)
                        .put("InfantDetails", jsonInfantDetails)
                    // When extraPrice is null, the five Extra keys are simply left out of this
                    // item.
                    jsonArrayOrderDetails.put(jsonOrderDetailsItem)
                }

                // Customer and agent fields are sent as empty strings and CSDCount as 0. Seat IDs
                // are joined with commas, so [12, 13] becomes "12,13".
                val jsonObject = JSONObject()
                    .put("OfflineTicketID", data.offlineTicketID)
                    .put("CustomerName", "")
                    .put("CustomerContact", "")
                    .put("CustomerNRIC", "")
                    .put("SelectedCoachSeatID", data.selectedCoachSeatId.joinToString(","))
                    .put("CSDCount", 0)
                    .put("hasCoachSeat", data.hasCoachSeat)
                    .put("CoachScheduleID", data.coachScheduleId)
                    .put("LoginID", data.loginId)
                    .put("DeviceDateTime", data.deviceDateTime)
                    .put("DropOffDescription", "")
                    .put("BDB", data.isBdb)
                    .put("CustomerGender", "")
                    .put("AgentLoginID", "")
                    .put("OrderDetails", jsonArrayOrderDetails)

                jsonArray.put(jsonObject)
            }

            // Company and login ID at the root come from the current login user, while each entry
            // keeps its own stored LoginID.
            jsonObjectGlobal.put("CompanyID", companyID)
            jsonObjectGlobal.put("LoginID", loginID)
            jsonObjectGlobal.put("SalesData", jsonArray)
        } catch (e: Exception) {
            // An exception is only printed. The upload below still sends whatever jsonObjectGlobal
            // holds; the root keys are added after the loop, so a throw inside the loop leaves the
            // object empty.
            e.printStackTrace()
        }

        // The same string that is logged below is sent as a UTF-8 JSON body.
        val body: RequestBody =
            jsonObjectGlobal.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())

        // The full payload, including passenger details, is written to the API event log.
        ApiCall.workerService.logNewApiEvent(
            "Call Upload Offline Sales Api For Indo Ferry",
            jsonObjectGlobal.toString()
        )

        RemoteRepo.Factory.create().uploadOfflineSales(
            host = ApiCall.apiHost,
            date = format(getTimezoneOffset(), 0),
            body = body
        ).enqueue(object : Callback<TOMessageStatus> {
            override fun onResponse(
                call: Call<TOMessageStatus>,
                response: Response<TOMessageStatus>
            ) {
                // On success the progress dialog is hidden, the view is told the upload worked,
                // and the server's message is shown in a dialog that closes without animation.
                if (response.code() == 200 && response.body() != null) {
                    view?.hideProgressDialog()
                    view?.uploadSuccess()
                    view?.showSuccessDialog(
                        context.getString(R.string.success), response.body()!!.message
                    ) { sweetAlertDialog: SweetAlertDialog -> sweetAlertDialog.dismissWithAnimation(false) }
                } else {
                    // A 200 reply with no body and a non-200 reply both show the HTTP status
                    // message.
                    if (response.code() == 200) {
                        view?.showErrorDialog("Error", response.message())
                    } else {
                        view?.showErrorDialog("Error", response.message())
                    }
                }
            }

            // Falls back to the throwable's description when it has no message.
            override fun onFailure(call: Call<TOMessageStatus>, t: Throwable) {
                view?.showErrorDialog("Error", t.message ?: t.toString())
            }
        })
    }

}
