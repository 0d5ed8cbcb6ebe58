/*
 * Drives a manifest and sales-report screen. It loads pick-up and drop-off locations, and for one
 * company also coach codes, caches each list and hands it to the view. It records the user's
 * chosen origin, destination and date in tripInput, then requests sales reports, schedule manifest
 * summaries or simple coach schedules. Every request is an asynchronous Retrofit call whose
 * callback updates the cached fields and the view. initView must have loaded and selected
 * locations before getSalesReport can pass its readiness check. The two got flags let the parallel
 * location loads hide one shared progress dialog.
 */
package com.zennetro.eima.main

import android.content.Context

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.controller.UserStateController
import com.zennetro.eima.data.TOCoachCode
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.data.TOSalesReport
import com.zennetro.eima.data.TOScheduleManifestSummary
import com.zennetro.eima.data.TOSimpleCoachSchedule
import com.zennetro.eima.data.TOTripInput
import com.zennetro.eima.data.container.GetLocationRequest
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.iclass.view.ManifestView
import com.zennetro.eima.repo.ApiCall

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.zennetro.eima.util.*

class ManifestPresenter(view: ManifestView) : MvpKtPresenter<ManifestView>(view) {


    // Replaced by each successful sales report response, including an empty one.
    var salesReports: List<TOSalesReport> = ArrayList()

    // Holds the selected from and to locations and dates; getSalesReport relies on its isReady
    // check before dereferencing both locations with !!.
    var tripInput = TOTripInput()

    // Both location lists start empty, so the first initView call always requests them.
    var pickUpLocations: List<TOLocation> = ArrayList()
    var dropOffLocations: List<TOLocation> = ArrayList()
    var coachSchedules: List<TOCoachSchedule> = ArrayList()
    // Filled only by getCoachCode, so it stays empty for companies that never request coach codes.
    var coachCodes: List<TOCoachCode> = ArrayList()
    var coachCode = TOCoachCode()
    var simpleCoachSchedule: List<TOSimpleCoachSchedule> = ArrayList()
    // Created on first use, which happens only when the user picks the relogin action after a
    // location load fails.
    private val userStateController : UserStateController by lazy { UserStateController() }

    // Each flag is set by its own location response; checkAllLocationsRetrieved resets both once
    // both are true.
    var gotPickUpLocations = false
    var gotDropOffLocations = false

    // Reloads only when at least one list is empty, and then clears and re-requests both. For
    // example, if pick-up loaded but drop-off failed, both are fetched again. The location failure
    // dialog also calls this as its retry action.
    fun initView(context: Context){
        if(pickUpLocations.isEmpty() || dropOffLocations.isEmpty()){
            (pickUpLocations as MutableList<TOLocation>).clear()
            (dropOffLocations as MutableList<TOLocation>).clear()
            val loginUser = context.getLoginUser()
            view?.showProgressDialog(R.string.LOADING)
            // Coach codes are fetched only for company id 6055; every other company skips them.
            if (loginUser.companyId == 6055){
                getCoachCode(loginUser)
            }
            // Mode 0 fills pick-up locations and mode 1 fills drop-off locations. Both requests
            // run at the same time and may finish in either order.
            retrieveLocationsFromApi(0, loginUser, context)
            retrieveLocationsFromApi(1, loginUser, context)
        }
    }

    private fun retrieveLocationsFromApi(mode : Int , loginUser: TOLoginUser, context: Context) {
        // The request carries the user's company, branch and login ids, with a fixed 0 as its
        // third argument.
        ApiCall.getLocation(mode, GetLocationRequest(loginUser.companyId, loginUser.branchId, 0, loginUser.loginId))
                .enqueue(object : Callback<List<TOLocation>?> {
                    override fun onFailure(call: Call<List<TOLocation>?>, t: Throwable) {
                        try {
                            // Falls back to the localized failure text when the throwable has no
                            // message.
                            var errorMsg = context.getString(R.string.retrieveLocationFailed)
                            if(t.message != null){
                                errorMsg = t.message!!
                            }
                            failedToRetrieveLocations(errorMsg, context)
                        }catch (e: Exception){
                            // Any exception raised while handling the failure is shown as a plain
                            // error dialog instead of being rethrown.
                            view?.showErrorDialog("Error", e.message ?: "")
                        }
                    }

                    override fun onResponse(call: Call<List<TOLocation>?>, response: Response<List<TOLocation>?>) {
                        try{
                            // Only a 200 response with a body counts as success; everything else
                            // goes to the warning dialog in the else branch.
                            if (response.code() == 200 && response.body() != null) {
                                if(mode == 0){
                                    pickUpLocations = response.body()!!
                                    view?.getListOrigin(response.body()!!)
                                    // Last pick-up location matching the user's branch, if any
                                    val bookingLocation : TOLocation? = try {
                                        if (this@ManifestPresenter.pickUpLocations.size > 0) {
                                            // last throws when no location has the branch's place
                                            // and sub-place ids; the catch turns that into null,
                                            // so no default origin is set.
                                            this@ManifestPresenter.pickUpLocations.last { it.placeId == loginUser.branchPlaceId && it.subPlaceId == loginUser.branchSubPlaceId }
                                        } else {
                                            null
                                        }
                                    } catch (e: Exception) {
                                        null
                                    }
                                    if(bookingLocation != null){
                                        tripInput.fromLocation = bookingLocation
                                        view?.setOriginEditText(bookingLocation.getFullName())
                                    }
                                    // The flag is set only after the default origin has been
                                    // applied.
                                    gotPickUpLocations = true
                                }
                                else {
                                    gotDropOffLocations = true
                                    dropOffLocations = response.body()!!
                                    view?.getListDestination(response.body()!!)

                                }

                                // The progress dialog is hidden only once both modes have answered
                                // successfully.
                                checkAllLocationsRetrieved()
                            } else {
                                // Both branches behave the same: the HTTP status message is passed
                                // to the retry or relogin warning.
                                if (response.code() == 200) {
                                    var errorMsg = response.message()
                                    failedToRetrieveLocations(errorMsg, context)
                                } else {
                                    var errorMsg = response.message()
                                    failedToRetrieveLocations(errorMsg, context)

                                }
                            }
                        }catch (e: Exception){
                            view?.showErrorDialog("Error", e.message ?: "")
                        }
                    }
                })
    }

    // Hides the progress dialog and offers two choices: connectAgain reruns initView, and relogin
    // logs the user out through userStateController.
    private fun failedToRetrieveLocations(errorMsg : String, context: Context) {
        view?.hideProgressDialog()
        view?.showWarningDialog("",errorMsg, false, context.getString(R.string.connectAgain), context.getString(R.string.relogin),{initView(context)},{userStateController.logOut(context)})
    }

    private fun checkAllLocationsRetrieved() {
        if (gotPickUpLocations && gotDropOffLocations) {
            view?.hideProgressDialog()
            gotPickUpLocations = false
            gotDropOffLocations = false
        }
    }

    // Stores the choice in tripInput, which getSalesReport later reads for its sub-place ids, and
    // shows the location's full name.
    fun onLocationSelected(isOrigin : Boolean, location: TOLocation) {
        if(isOrigin){
            tripInput.fromLocation = location
            view?.setOriginEditText(location.getFullName())
        }
        else{
            tripInput.toLocation = location
            view?.setDestinationEditText(location.getFullName())
        }

    }

    // Only updates the view; neither coachCode nor tripInput is changed.
    fun onCoachNameRouteSelected(code : TOCoachCode) {
        view?.setCoachNameRouteEditText(code)
    }


    fun getAndShowOrigin(){
        // Shows whatever is cached, which is an empty list until the pick-up load has succeeded.
        view?.openOriginDialog(pickUpLocations)
    }

    fun getAndShowCoachNameRoute(){
        view?.openCoachNameRouteDialog(coachCodes)
    }

    fun getAndShowDestination(){
        view?.openDestinationDialog(dropOffLocations)
    }

    private fun getCoachCode(loginUser: TOLoginUser){
        // Shows its own progress dialog, which is hidden only on a 200 response with a body.
        view?.showProgressDialog(R.string.LOADING)
        val companyId = loginUser.companyId
        ApiCall.getCoachCodes(companyId).enqueue(object : Callback<List<TOCoachCode>?> {
            override fun onFailure(call: Call<List<TOCoachCode>?>, t: Throwable) {
                val message = t.message
                // Shows the throwable's message if it has one, otherwise the localized load
                // failure text.
                if (message != null) view?.showErrorDialog("Error", message) else view?.showErrorDialog(R.string.Error, R.string.load_fail)
            }

            override fun onResponse(call: Call<List<TOCoachCode>?>, response: Response<List<TOCoachCode>?>) {
                if (response.code() == 200 && response.body() != null) {
                    view?.hideProgressDialog()
                    if (response.body()!!.isNotEmpty() || response.body() != null) {
                        // Caches the codes so getAndShowCoachNameRoute can open them later, and
                        // passes them to the view.
                        coachCodes = response.body()!!
                        view?.getCoachNameRoute(response.body()!!)
                    }
                } else {
                    // Non-200 responses and empty bodies are ignored; no error is shown.
                    if (response.code() == 200) {
                    } else {
                    }
                }
            }
        })
    }

    // Sets both trip dates to the same date before the readiness check, so a null date also clears
    // any earlier dates. If the date is null or a location is missing, it shows the fill-in-all
    // error.
    fun getSalesReport(context: Context, date: Date?) {
        tripInput.fromDate = date
        tripInput.toDate = date
        if (date != null && tripInput.isReady) {
            // The report covers one day: for day D, it sends D as the start and D plus one day as
            // the end, both formatted yyyy-MM-dd.
            var toDate = date.plusDay(1)
            view?.showProgressDialog(R.string.LOADING)
            // The login user is read through EimaApp.context here, unlike initView, which reads it
            // from the passed context.
            val loginUser = EimaApp.context.getLoginUser(context)
            val loginIdForReport = loginUser.getLoginIdForReport()
            // Sends the sub-place ids of the chosen origin and destination, together with the
            // report login id.
            ApiCall.getManifestAR(loginUser.companyId, loginIdForReport, date.formatString("yyyy-MM-dd"), toDate.formatString("yyyy-MM-dd"), tripInput.fromLocation!!.subPlaceId, tripInput.toLocation!!.subPlaceId, loginUser.loginId)
                    .enqueue(object : Callback<List<TOSalesReport>?> {
                        override fun onFailure(call: Call<List<TOSalesReport>?>?, t: Throwable?) {
                            view?.showErrorDialog("Error", t?.message ?: "")
                        }

                        override fun onResponse(call: Call<List<TOSalesReport>?>?, response: Response<List<TOSalesReport>?>?) {
                            if (response != null) {
                                if (response.code() == 200 && response.body() != null) {
                                    view?.hideProgressDialog()
                                    salesReports = response.body()!!
                                    if (salesReports.size > 0) {
                                        // A status of -99 in the first record marks a server error
                                        // whose message is shown. Otherwise the whole list goes to
                                        // the view with the user's login id and branch address. An
                                        // empty list hides the progress dialog and shows nothing.
                                        if (salesReports[0].status == -99) {
                                            view?.showErrorDialog("Error", salesReports[0].message)
                                        } else {
                                            view?.loadedReports(salesReports, loginUser.loginId, loginUser.branchAddress)
                                        }
                                    }

                                } else {
                                    // A non-200 response or an empty body shows the same generic
                                    // load failure.
                                    if(response.code() == 200){
                                        view?.showErrorDialog(R.string.Error, R.string.load_fail)
                                    }else{
                                        view?.showErrorDialog(R.string.Error, R.string.load_fail)
                                    }
                                }
                            }
                        }
                    })
        } else {
            view?.showErrorDialog(R.string.Error, R.string.PleaseFillInAll)
        }
    }

    /**
     * scheduleGUId is passed to the API unchanged. A non-200 response shows the load error.
     */
    fun getScheduleManifestWithSummary(scheduleGUId: String) {
        view?.showProgressDialog(R.string.LOADING)
        ApiCall.getScheduleManifestWithSummary(scheduleGUId).enqueue(object : Callback<TOScheduleManifestSummary?> {
            override fun onFailure(call: Call<TOScheduleManifestSummary?>, t: Throwable) {
                view?.showErrorDialog("Error", t.message ?: "")
            }

            override fun onResponse(call: Call<TOScheduleManifestSummary?>, response: Response<TOScheduleManifestSummary?>) {
                // The body is passed straight to the view; nothing is cached in the presenter.
                if (response.code() == 200 && response.body() != null) {
                    view?.hideProgressDialog()
                    if (response.body() != null) {
                        view?.getScheduleManifestWithSummary(response.body()!!)
                    }
                } else {
                    // A 200 response with no body leaves the view unchanged.
                    if (response.code() == 200) {
                    } else {
                        view?.showErrorDialog(R.string.Error, R.string.load_fail)
                    }
                }
            }
        })
    }

    // All ids are passed to the API unchanged, and the date is sent as yyyy-MM-dd.
    fun getSimpleCoachScheduleList(coachId: Int, date: Date, fromPlaceId: Int, toPlaceId: Int, subPlaceId: Int) {
        view?.showProgressDialog(R.string.LOADING)
        ApiCall.getSimpleCoachScheduleList(coachId, date.formatString("yyyy-MM-dd"), fromPlaceId, toPlaceId, subPlaceId).enqueue(object : Callback<List<TOSimpleCoachSchedule>?> {
            override fun onFailure(call: Call<List<TOSimpleCoachSchedule>?>, t: Throwable) {
                view?.showErrorDialog("Error", t.message ?: "")
            }

            override fun onResponse(call: Call<List<TOSimpleCoachSchedule>?>, response: Response<List<TOSimpleCoachSchedule>?>) {
                if (response.code() == 200 && response.body() != null) {
                    view?.hideProgressDialog()
                    if (response.body()!!.isNotEmpty() || response.body() != null) {
                        // Caches the result in simpleCoachSchedule before forwarding it to the
                        // view.
                        simpleCoachSchedule = response.body()!!
                        view?.getSimpleCoachScheduleList(simpleCoachSchedule)
                    }
                } else {
                    // A 200 response with no body shows nothing; other codes show the load
                    // failure.
                    if (response.code() == 200) {
                    } else {
                        view?.showErrorDialog(R.string.Error, R.string.load_fail)
                    }
                }
            }
        })
    }

}
