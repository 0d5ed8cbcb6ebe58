/*
 * Loads coach schedules for the logged-in user's company, from today to today.addDays(), and shows
 * them as a route list. The route list is grouped by coach number. initView fills the header and
 * starts _loadAllRoutes, which enqueues an asynchronous call. A 200 response with a body goes to
 * groupTrips, which rebuilds _quickTrips and sends their titles to the view. selectRoute indexes
 * _quickTrips by list position, so it needs a load to have finished. It returns one item per
 * departure time, and each item's click action opens the by-time page.
 */
package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOItemEvent
import com.zennetro.eima.data.TOQuickTrip
import com.zennetro.eima.data.TOTripInput
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.iclass.view.QuickListAllView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.util.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

class QuickListAllPresenter(view: QuickListAllView) : MvpKtPresenter<QuickListAllView>(view) {
    /**
     * reused across loads; fromDate and toDate are overwritten on every load
     */
    private var _tripInput = TOTripInput()
    /**
     * set once at construction, so both the date range and the header date and time stay fixed for
     * this presenter's lifetime
     */
    private var _today = Date()
    /**
     * filled in the same order as the titles sent to setRouteList, so a list position is an index
     * here
     */
    private val _quickTrips = arrayListOf<TOQuickTrip>()

    private fun _loadAllRoutes(context: Context) {
        view?.showProgressDialog(R.string.LOADING)
        this._tripInput.fromDate = this._today
        this._tripInput.toDate = this._today.addDays()

        if (this._tripInput.isReadyNoLocation) {
            val loginUser = EimaApp.context.getLoginUser(context)
            view?.showProgressDialog(R.string.LOADING)
            ApiCall.getCoachSchedule(loginUser.companyId, this._tripInput,
                    EimaApp.context.getLoginUser(context).loginId)
                    .enqueue(object : Callback<List<TOCoachSchedule>> {
                        override fun onFailure(call: Call<List<TOCoachSchedule>>?, t: Throwable?) {
                            // a null throwable or message gives an empty message text
                            view?.showErrorDialog("Error", t?.message ?: "")
                            t?.printStackTrace()
                        }

                        override fun onResponse(call: Call<List<TOCoachSchedule>>?,
                                                response: Response<List<TOCoachSchedule>>?) {
                            if (response != null) {
                                // only a 200 with a non-null body hides the progress dialog and
                                // groups trips; a 200 with a null body and any other code both
                                // show response.message()
                                if (response.code() == 200 && response.body() != null) {
                                    this@QuickListAllPresenter
                                            .view?.hideProgressDialog()
                                    this@QuickListAllPresenter
                                            .groupTrips(response.body()!!, context)
                                } else if (response.code() == 200) {
                                    this@QuickListAllPresenter
                                            .view?.showErrorDialog("Error", response.message())
                                } else {
                                    this@QuickListAllPresenter
                                            .view?.showErrorDialog("Error", response.message())
                                }
                            }
                        }
                    })
        } else {
            this@QuickListAllPresenter
                    .view?.showErrorDialog(R.string.Error, R.string.PleaseFillInAll)
        }
    }

    // builds one quick trip per coach number and shows their titles as the route list
    private fun groupTrips(response: List<TOCoachSchedule>, context: Context) {
        // cleared first so that a reload replaces the routes instead of appending to them
        _quickTrips.clear()
        // groupBy keeps coach numbers in first-appearance order; coaches A, B, A give A=[1st,
        // 3rd], B=[2nd]
        val groupedTrips = response.groupBy { it.coachNumber }

        groupedTrips.forEach(ManifestFragmentLambda3(context, this, 4)::invoke)

        view?.setRouteList(_quickTrips.map { it.title })
    }

    fun initView(context: Context) {
        EimaApp.context.getLoginUser(context)
        view?.initView(_today.formatString("dd/MM/yyyy"), EimaApp.context.getLoginUser(context).loginId,
                _today.formatString("hh:mm a"))
        // the route list only fills after this asynchronous load succeeds
        _loadAllRoutes(context)
    }

    fun selectRoute(position: Int): List<TOItemEvent> {
        // throws IndexOutOfBoundsException when position is outside the list, including before any
        // load has completed
        val quickTrip = _quickTrips[position]
        // keeps the first schedule for each departure time, so that schedule alone sets
        // availability; 08:00 with availability 0 then 3 gives one item with status 2
        val distinctTrips = quickTrip.coachSchedules.distinctBy { it.departureDateTime }
        return distinctTrips.map {
            TOItemEvent(
                    it.departureDateTime.formatString("hh:mm a"),
                    { it.departureDateTime.let { it1 -> onRouteSelected(quickTrip, it1) } },
                    if (it.availability > 0) 1
                    else 2)
        }
    }

    private fun onRouteSelected(quickTrip: TOQuickTrip, departureDateTime: Date) {
        view?.goToByTimePage(quickTrip, departureDateTime)
    }

    companion object {
        @JvmStatic
        fun handleQuickListResult(context: Context, presenter: QuickListAllPresenter, key: String, list: List<*>): Any? {
            // unchecked cast; first() throws NoSuchElementException on an empty list, and every
            // field comes from the first schedule
            val schedules = list as List<TOCoachSchedule>
            val quickTrip = TOQuickTrip(
                    coachCode = schedules.first().coachNumber,
                    departPlaceId = schedules.first().fromPlaceId,
                    departPlaceName = schedules.first().fromPlaceId.toString(),
                    returnPlaceId = schedules.first().toPlaceId,
                    returnPlaceName = schedules.first().toPlaceId.toString(),
                    seat = schedules.first().totalSeat,
                    seatText = context.getString(R.string.seats),
                    coachSchedules = schedules)
            // the companion can reach the private list and appends one trip per call
            presenter._quickTrips.add(quickTrip)
            return Unit
        }
    }
}
