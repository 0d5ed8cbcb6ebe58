/*
 * Loads coach schedules for a chosen date and fetches a manifest report for a selected schedule,
 * passing results to the attached view. searchTrips fills the date range on tripInput, calls
 * ApiCall.getCoachSchedule, and stores the reply in coachSchedules, which initView later reads to
 * redraw the list. onReportSelected builds a report URL and calls ApiCall.getWifiManifest, handing
 * the body text and the schedule guid to goToReportPage. Each request shows a progress dialog
 * first, and on failure or a non-200 reply the view gets an error dialog instead.
 */
package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.controller.UserStateController
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.data.TOTripInput
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.util.EbPara
import java.util.ArrayList
import java.util.Date
import okhttp3.ResponseBody
import com.zennetro.eima.util.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JembatanReportPresenter(view: JembatanReportView) : MvpKtPresenter<JembatanReportView>(view) {

    /**
     * searchTrips overwrites only fromDate and toDate, so any other fields set on this object
     * carry over between searches.
     */
    var tripInput = TOTripInput()
    var pickUpLocations: List<TOLocation> = ArrayList()
    var dropOffLocations: List<TOLocation> = ArrayList()
    var gotPickUpLocations = false
    var gotDropOffLocations = false
    /**
     * Holds the result of the last successful search and stays empty until one arrives.
     */
    var coachSchedules: List<TOCoachSchedule> = ArrayList()
    private val userStateController by lazy { UserStateController() }

    /**
     * Redraws the list from the stored schedules without making a request.
     */
    fun initView(context: Context) {
        view?.populateCoachSchedules(coachSchedules)
    }

    /**
     * The guid and report type are forwarded unchanged into the report URL's query string.
     */
    fun onReportSelected(context: Context, coachScheduleGuid: String, type: String) {
        view?.showProgressDialog(R.string.LOADING)
        retrieveWifiManifest(context, coachScheduleGuid, type)
    }

    private fun retrieveWifiManifest(context: Context, guid: String, type: String) {
        view?.showProgressDialog(R.string.LOADING)
        val companyId = getLoginUser(context).companyId
        val urlParam = StringBuilder()
        // The host depends on EbPara.companyId, a separate value from the login user's companyId
        // that goes into LOGIN below.
        urlParam.append(if (EbPara.indoFerryIds.contains(EbPara.companyId)) {
            "https://ferry.operator-portal.example/"
        } else {
            "https://admin.operator-portal.example/"
        })
        // With guid "abc", type "1" and companyId 12, the query becomes
        // "GUID=abc&TYPE=1&LOGIN=12", appended as-is.
        urlParam.append("Operator/Report_ManifestCheckInAndBoarding.aspx?")
        urlParam.append("GUID=").append(guid)
        urlParam.append("&TYPE=").append(type)
        urlParam.append("&LOGIN=").append(companyId)
        ApiCall.getWifiManifest(urlParam.toString())
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // A throwable with no message yields an empty error text.
                        view?.showErrorDialog("Error", t.message ?: "")
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Success needs both a 200 code and a non-null body; a 200 with no body
                        // still ends in an error dialog.
                        if (response.code() == 200 && response.body() != null) {
                            view?.hideProgressDialog()
                            // string() reads the whole body into memory and consumes it, so it can
                            // be read only once.
                            view?.goToReportPage(response.body()!!.string(), guid)
                        } else {
                            if (response.code() == 200) {
                                view?.showErrorDialog("Error", response.message())
                            } else {
                                view?.showErrorDialog("Error", response.message())
                            }
                        }
                    }

                })
    }

    fun searchTrips(context: Context, date: Date?) {
        val loginUser = getLoginUser(context)
        tripInput.fromDate = date
        // A null date leaves both bounds null; otherwise the range runs one addDays() step past
        // the chosen date.
        tripInput.toDate = date?.addDays()
        // When tripInput is not ready, no request is sent and only the generic "fill in all" error
        // is shown.
        if (tripInput.isReadyNoLocation()) {
            view?.showProgressDialog(R.string.LOADING)
            ApiCall.getCoachSchedule(
                    loginUser.companyId, tripInput,
                    getLoginUser(context).loginId)
                    .enqueue(object : Callback<List<TOCoachSchedule>> {
                        override fun onResponse(
                                call: Call<List<TOCoachSchedule>>,
                                response: Response<List<TOCoachSchedule>>
                        ) {
                            if (response.code() == 200 && response.body() != null) {
                                view?.hideProgressDialog()
                                // Replacing the stored list lets a later initView show this
                                // result.
                                coachSchedules = response.body()!!
                                view?.populateCoachSchedules(coachSchedules)
                                // An empty list is still passed to the view, which clears earlier
                                // rows, before the no-trip notice appears.
                                if (coachSchedules.size <= 0) {
                                    view?.showInfoDialog(context.getString(R.string.noTrip))
                                }
                            } else {
                                if (response.code() == 200) {
                                    view?.showErrorDialog("Error", response.message())
                                } else {
                                    view?.showErrorDialog("Error", response.message())
                                }
                            }
                        }

                        override fun onFailure(call: Call<List<TOCoachSchedule>>, t: Throwable) {
                            view?.showErrorDialog("Error", t.message ?: "")
                            t.printStackTrace()
                        }
                    })
        } else {
            view?.showErrorDialog(R.string.Error, R.string.PleaseFillInAll)
        }
    }
}
