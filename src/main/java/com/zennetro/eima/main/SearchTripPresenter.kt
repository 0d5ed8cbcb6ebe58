/*
 * Drives a trip search screen. It loads pick-up and drop-off location lists, collects the chosen
 * origin, destination and date into a shared TOTripInput, fetches coach schedules, and routes a
 * tapped schedule to a different request or screen depending on the mode fixed at construction.
 * Every request is enqueued through ApiCall, and results return through the view with null-safe
 * calls. The two location requests run side by side and are joined by the gotPickUpLocations and
 * gotDropOffLocations flags. Several results reach later screens by being written into EbPara
 * fields just before navigation.
 */
package com.zennetro.eima.main

import android.content.Context

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.controller.UserStateController
import com.zennetro.eima.data.TOBookingDetail
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.TOTripInput
import com.zennetro.eima.data.container.GetLocationRequest
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.data.container.TransferSeatRequest
import com.zennetro.eima.iclass.view.SearchTripView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.SearchTripMode
import com.zennetro.eima.util.*

import java.util.Date

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * transferSeatRequest, when non-null, puts the screen in seat-transfer state: initView shows a
 * banner with its seat count, goToSeatPage receives it, and onTopTextClicked drops it.
 */
class SearchTripPresenter(
    view: SearchTripView,
    var transferSeatRequest: TransferSeatRequest?,
    val mode: SearchTripMode
) : MvpKtPresenter<SearchTripView>(view) {


    /**
     * Created on first use; it is only needed for the re-login action of the location failure
     * dialog.
     */
    private val userStateController: UserStateController by lazy {
        UserStateController()
    }
    /**
     * Accumulates origin, destination and the date range; searchTrips only calls the API once
     * isReady accepts it.
     */
    var tripInput = TOTripInput()
    /**
     * Each list is replaced wholesale by the API body; initView refetches both whenever either one
     * is still empty.
     */
    var pickUpLocations: MutableList<TOLocation> = mutableListOf()
    var dropOffLocations: MutableList<TOLocation> = mutableListOf()
    /**
     * Holds the last search result after past departures are filtered out, so initView can redraw
     * it without a new request.
     */
    var coachSchedules: MutableList<TOCoachSchedule> = mutableListOf()

    /**
     * Callers always use safe calls on the result, so UI updates become no-ops when no view is
     * attached.
     */
    @JvmName("currentView")
    private fun getView() = view

    /**
     * Each flag is set by its own location callback; both must be true before the shared progress
     * dialog is hidden.
     */
    var gotPickUpLocations = false
    var gotDropOffLocations = false

    // Hides the progress dialog once both location lists have arrived
    private fun checkAllLocationsRetrieved() {
        if (gotPickUpLocations && gotDropOffLocations) {
            getView()?.hideProgressDialog()
            // Resetting both flags makes the next pair of location requests wait for two fresh
            // arrivals.
            gotPickUpLocations = false
            gotDropOffLocations = false
        }
    }

    /**
     * Offers two ways out: retry runs initView again, which clears and refetches both lists, and
     * the other button logs the user out through userStateController.
     */
    private fun failedToRetrieveLocations(errorMsg: String, context: Context) {
        getView()?.hideProgressDialog()
        getView()?.showWarningDialog(
            "",
            errorMsg,
            false,
            context.getString(R.string.connectAgain),
            context.getString(R.string.relogin),
            {
                initView(context)
            },
            {
                userStateController.logOut(context)
            }
        )
    }

    /**
     * Loads passenger details for a schedule. A 200 response with a non-empty body opens the
     * booking detail page, an empty list shows the noPaxDetail error, and a null body or non-200
     * code shows the HTTP status message.
     */
    private fun getBookingDetailLists(scheduleGuid: String) {
        getView()?.showProgressDialog(R.string.LOADING)
        ApiCall.getPaxDetails(scheduleGuid)
            .enqueue(object : Callback<MutableList<TOBookingDetail>> {
                override fun onFailure(
                    call: Call<MutableList<TOBookingDetail>>,
                    e: Throwable
                ) {
                    getView()?.showErrorDialog("Error", e.message ?: "")
                }

                override fun onResponse(
                    call: Call<MutableList<TOBookingDetail>>,
                    response: Response<MutableList<TOBookingDetail>>?
                ) {
                    if (response == null) return
                    if (response.code() == 200 && response.body() != null) {
                        // The body is stored before the size check, so even an empty result
                        // replaces the previous EbPara.tempBookingDetails.
                        EbPara.tempBookingDetails = response.body()!!
                        if (EbPara.tempBookingDetails.size > 0) {
                            getView()?.goToBookingDetailPage(response.body()!!)

                        } else {
                            getView()?.showErrorDialog(R.string.Error, R.string.noPaxDetail)

                        }
                    } else if (response.code() == 200) {
                        getView()?.showErrorDialog("Error", response.message())
                    } else {
                        getView()?.showErrorDialog("Error", response.message())
                    }
                }
            })
    }

    /**
     * Same request-and-check flow as getBookingDetailLists, but against ApiCall.getManifestDriver;
     * the result also goes to the booking detail page.
     */
    private fun getManifestDriver(scheduleGuid: String) {
        getView()?.showProgressDialog(R.string.LOADING)
        ApiCall.getManifestDriver(scheduleGuid)
            .enqueue(object : Callback<MutableList<TOBookingDetail>> {
                override fun onFailure(
                    call: Call<MutableList<TOBookingDetail>>,
                    e: Throwable
                ) {
                    getView()?.showErrorDialog("Error", e.message ?: "")
                }

                override fun onResponse(
                    call: Call<MutableList<TOBookingDetail>>,
                    response: Response<MutableList<TOBookingDetail>>?
                ) {
                    if (response == null) return
                    if (response.code() == 200 && response.body() != null) {
                        EbPara.tempBookingDetails = response.body()!!
                        if (EbPara.tempBookingDetails.size > 0) {
                            getView()?.goToBookingDetailPage(response.body()!!)

                        } else {
                            getView()?.showErrorDialog(R.string.Error, R.string.noPaxDetail)

                        }
                    } else if (response.code() == 200) {
                        getView()?.showErrorDialog("Error", response.message())
                    } else {
                        getView()?.showErrorDialog("Error", response.message())
                    }
                }
            })
    }
    /**
     * Follows the same request and checks as getManifestDriver, differing only in opening the
     * way-bill screen with the list.
     */
    private fun getWayBill(scheduleGuid: String) {
        getView()?.showProgressDialog(R.string.LOADING)
        ApiCall.getManifestDriver(scheduleGuid)
            .enqueue(object : Callback<MutableList<TOBookingDetail>> {
                override fun onFailure(
                    call: Call<MutableList<TOBookingDetail>>,
                    e: Throwable
                ) {
                    getView()?.showErrorDialog("Error", e.message ?: "")
                }

                override fun onResponse(
                    call: Call<MutableList<TOBookingDetail>>,
                    response: Response<MutableList<TOBookingDetail>>?
                ) {
                    if (response == null) return
                    if (response.code() == 200 && response.body() != null) {
                        EbPara.tempBookingDetails = response.body()!!
                        if (EbPara.tempBookingDetails.size > 0) {
                            getView()?.goToWayBill(response.body()!!)
                        } else {
                            getView()?.showErrorDialog(R.string.Error, R.string.noPaxDetail)
                        }
                    } else if (response.code() == 200) {
                        getView()?.showErrorDialog("Error", response.message())
                    } else {
                        getView()?.showErrorDialog("Error", response.message())
                    }
                }
            })
    }

    /**
     * locationOrigin 0 fills the pick-up list; any other value fills the drop-off list. The
     * request body is built from the login user's company, branch, branch sub-place and login ids.
     */
    private fun retrieveLocationsFromApi(locationOrigin: Int, loginUser: TOLoginUser, context: Context) {

        ApiCall.getLocation(
            locationOrigin,
            GetLocationRequest(
                loginUser.companyId,
                loginUser.branchId,
                loginUser.branchSubPlaceId,
                loginUser.loginId
            )
        )
            .enqueue(object : Callback<List<TOLocation>?> {
                override fun onResponse(
                    call: Call<List<TOLocation>?>,
                    response: Response<List<TOLocation>?>?
                ) {

                    // A null response ends the callback without touching the progress dialog or
                    // the flags.
                    if (response == null) return

                    try {
                        if (response.code() == 200 && response.body() != null) {
                            if (locationOrigin == 0) {
                                pickUpLocations = response.body()!! as MutableList<TOLocation>
                                getView()?.getListOrigin(response.body()!!)
                                // Preselects the user's own branch as origin: findLast picks the
                                // last entry whose placeId and subPlaceId match the login user's,
                                // so with two matching entries the later one wins, and with none
                                // the origin stays unset.
                                val selectedPickupLocation: TOLocation? = try {
                                    if (pickUpLocations.size > 0)
                                        pickUpLocations.findLast { it.placeId == loginUser.branchPlaceId && it.subPlaceId == loginUser.branchSubPlaceId }
                                    else null
                                } catch (e: Exception) {
                                    null
                                }

                                selectedPickupLocation?.run {

                                    tripInput.setFromLocation(this)
                                    getView()?.setOriginEditText(this.getFullName())
                                }
                                // Set only after the list and any preselection are applied, so the
                                // dialog is not hidden before the origin field is filled.
                                gotPickUpLocations = true

                            } else {
                                gotDropOffLocations = true
                                dropOffLocations = response.body()!! as MutableList<TOLocation>
                                getView()?.getListDestination(response.body()!!)

                            }
                            // Runs after either list arrives; only the second arrival finds both
                            // flags true and hides the dialog.
                            checkAllLocationsRetrieved()
                        } else if (response.code() == 200) {
                            // A 200 code with a null body is handled exactly like an error
                            // response, through the retry or re-login dialog.
                            failedToRetrieveLocations(response.message(), context)

                        } else {
                            failedToRetrieveLocations(response.message(), context)
                        }
                    } catch (e: Exception) {
                        getView()?.showErrorDialog("Error", e.message ?: "")
                    }

                }

                override fun onFailure(
                    call: Call<List<TOLocation>?>,
                    e: Throwable?
                ) {
                    try {
                        // Falls back to the generic retrieveLocationFailed text when the throwable
                        // carries no message.
                        var errorMsg = context.getString(R.string.retrieveLocationFailed)
                        if (e?.message != null) errorMsg = e!!.message!!
                        failedToRetrieveLocations(errorMsg, context)
                    } catch (e: Exception) {
                        getView()?.showErrorDialog("Error", e.message ?: "")
                    }
                }
            })
    }

    /**
     * Builds the manifest URL by hand. The host depends on whether EbPara.companyId is in
     * EbPara.indoFerryIds, and the query carries the login user's company and branch ids, the
     * schedule id, the current time twice in two formats, and the login id. For example, at
     * 14:05:09 E3 ends in 02:05:09 PM (12-hour with marker) while E5 is 14:05.
     */
    private fun retrieveWifiManifest(context: Context, coachScheduleId: Int) {
        getView()?.showProgressDialog(R.string.LOADING)
        val loginUser = context.getLoginUser()
        val baseURL =
            (if (EbPara.indoFerryIds.contains(EbPara.companyId)) "https://host-one.example/" else "https://host-two.example/") + "operator/manifest304.aspx?E0=${loginUser.companyId}&E1=${loginUser.branchId}&E2=$coachScheduleId&E3=${formatString(
                Date(),
                "dd-MM-yyyy hh:mm:ss aaa"
            )}&E4=${loginUser.loginId}&E5=${formatString(Date(), "HH:mm")}"

        ApiCall.getWifiManifest(baseURL)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onFailure(call: Call<ResponseBody?>, e: Throwable?) {
                    getView()?.showErrorDialog("Error", e?.message ?: "")
                }

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>?
                ) {
                    if (response == null) return
                    if (response.code() == 200 && response.body() != null) {
                        getView()?.hideProgressDialog()
                        // The body is read into a string once and passed, with the schedule id, to
                        // the print page.
                        getView()?.goToPrintManifestPage(
                            response.body()!!.string(),
                            coachScheduleId
                        )
                    } else if (response.code() == 200) {
                        getView()?.showErrorDialog("Error", response.message())

                    } else {
                        getView()?.showErrorDialog("Error", response.message())
                    }
                }
            })
    }

    /**
     * Opens the picker with whatever the drop-off list holds now, which is empty until the
     * location request succeeds.
     */
    fun getAndShowDestination() {
        getView()?.openDestinationDialog(dropOffLocations)
    }

    /**
     * Like getAndShowDestination, this uses the current pick-up list, possibly still empty.
     */
    fun getAndShowOrigin() {
        getView()?.openOriginDialog(pickUpLocations)
    }

    /**
     * Safe to call repeatedly, such as on retry. Locations are refetched only if either list is
     * empty, and both are cleared first so a partial earlier result is not kept. One progress
     * dialog covers both requests. Schedules and the transfer banner are redrawn on every call.
     */
    fun initView(context: Context) {

        if (pickUpLocations.isEmpty() || dropOffLocations.isEmpty()) {
            pickUpLocations.clear()
            dropOffLocations.clear()
            val loginUser = context.getLoginUser()
            getView()?.showProgressDialog(R.string.LOADING)

            retrieveLocationsFromApi(0, loginUser, context)
            retrieveLocationsFromApi(1, loginUser, context)
        }

        getView()?.populateCoachSchedules(coachSchedules)

        // The banner text carries the number of original seats in the transfer request; with no
        // request the text is empty.
        val topText = transferSeatRequest?.let {
            context.getString(R.string.seatWaitForTransfer, it.selectedOriSeatDataList.size)
        } ?: ""
        getView()?.toggleTopTextInfo(topText)
    }

    /**
     * Stores the pick into tripInput, which searchTrips later checks with isReady, and mirrors the
     * full name into the matching field.
     */
    fun onLocationSelected(isOrigin: Boolean, location: TOLocation) {
        if (isOrigin) {
            tripInput.setFromLocation(location)
            getView()?.setOriginEditText(location.getFullName())
        } else {
            tripInput.setToLocation(location)
            getView()?.setDestinationEditText(location.getFullName())
        }

    }

    /**
     * Tapping the banner cancels the transfer, so a later goToSeatPage receives null; with no
     * request it does nothing.
     */
    fun onTopTextClicked() {

        if (transferSeatRequest != null) {
            transferSeatRequest = null
            getView()?.toggleTopTextInfo("")
        }
    }

    /**
     * Chooses what a tapped schedule does from the mode given at construction; SELL_TICKET takes
     * no action.
     */
    fun onTripSelected(context: Context, schedule: TOCoachSchedule) {
        when (mode) {
            SearchTripMode.SELL_TICKET -> {
                // Nothing to do for this mode
            }
            // Fetches the seat map first and only opens the seat page once the schedule passes the
            // departure check.
            SearchTripMode.BOOKING_TICKET -> {
                getView()?.showProgressDialog(R.string.LOADING)
                ApiCall.getCoachSeat(schedule.coachScheduleId)
                    .enqueue(object : Callback<List<TOSeat>?> {
                        override fun onFailure(call: Call<List<TOSeat>?>, e: Throwable) {
                            getView()?.showErrorDialog("Error", e.message ?: "")
                        }

                        override fun onResponse(
                            call: Call<List<TOSeat>?>,
                            response: Response<List<TOSeat>?>?
                        ) {
                            if (response == null) return
                            if (response.code() == 200 && response.body() != null) {
                                // Compares against tripInput.fromDate as it is when the response
                                // arrives. For example, a 07:30 departure is rejected if fromDate
                                // is 08:00.
                                if (schedule.departureDateTime.before(tripInput.fromDate)) {
                                    getView()?.showErrorDialog(
                                        "Error",
                                        "This trip has invalid depart time. Please try other trips."
                                    )
                                } else {
                                    // The seat page reads its data from these EbPara fields, so
                                    // they are written before navigating.
                                    EbPara.tempTOSeats = response.body()!!
                                    EbPara.tempCoachSchedule = schedule
                                    getView()?.goToSeatPage(transferSeatRequest)
                                }
                            } else if (response.code() == 200) {
                                getView()?.showErrorDialog("Error", response.message())
                            } else {
                                getView()?.showErrorDialog("Error", response.message())
                            }
                        }
                    })
            }
            SearchTripMode.PRINT_MANIFEST -> {
                val companyId = context.getLoginUser().companyId
                // Company id 304 opens the voucher screen with the schedule; every other company
                // downloads the manifest page through retrieveWifiManifest.
                if (companyId == 304) {
                    getView()?.goToVoucherScreen(schedule)
                } else {
                    retrieveWifiManifest(context, schedule.coachScheduleId)
                }
            }
            SearchTripMode.PRINT_WAYBILL -> {
                getWayBill(schedule.scheduleGuid)
            }

            SearchTripMode.PRINT_DRIVER_MANIFEST -> {
                getManifestDriver(schedule.scheduleGuid)
            }

            SearchTripMode.BOOKING_DETAILS -> {
                getBookingDetailLists(schedule.scheduleGuid)
            }
        }
    }

    /**
     * Sets the date range on tripInput, then searches if the input is complete or shows
     * PleaseFillInAll.
     */
    fun searchTrips(context: Context, date: Date?) {
        tripInput.setFromDate(date)
        // The end date is derived from the given date with addDays; a null date leaves both dates
        // null.
        tripInput.setToDate(date?.let { addDays(date) })
        if (tripInput.isReady()) {

            val loginUser = context.getLoginUser()
            getView()?.showProgressDialog(R.string.LOADING)

            ApiCall.getCoachSchedule(
                loginUser.companyId,
                tripInput,
                context.getLoginUser().loginId
            ).enqueue(object : Callback<List<TOCoachSchedule>?> {
                override fun onFailure(call: Call<List<TOCoachSchedule>?>, e: Throwable) {
                    getView()?.showErrorDialog("Error", e.message ?: "")
                    e.printStackTrace()
                }

                override fun onResponse(
                    call: Call<List<TOCoachSchedule>?>, response: Response<List<TOCoachSchedule>?>?
                ) {
                    response ?: return
                    if (response.code() == 200 && response.body() != null) {
                        getView()?.hideProgressDialog()
                        // The new list replaces the old one and is then filtered in place. With
                        // fromDate at 08:00 and departures at 07:30 and 09:00, only the 09:00 trip
                        // remains.
                        coachSchedules = response.body()!! as MutableList<TOCoachSchedule>
                        coachSchedules.removeIf {
                            it.departureDateTime.before(tripInput.fromDate)
                        }
                        getView()?.populateCoachSchedules(coachSchedules)
                        // When filtering leaves nothing, the list is still redrawn empty and an
                        // info dialog reports that no trip was found.
                        if (coachSchedules.size <= 0) {
                            getView()?.showInfoDialog(context.getString(R.string.noTrip))
                        }
                    } else if (response.code() == 200) {
                        getView()?.showErrorDialog("Error", response.message())
                    } else {
                        getView()?.showErrorDialog("Error", response.message())
                    }
                }
            })
        } else {
            getView()?.showErrorDialog(R.string.Error, R.string.PleaseFillInAll)
        }
    }
}
