/*
 * Holds the state of an offline ticket-selling screen and pushes it to its view: chosen origin and
 * destination, location lists, coach schedules and an optional pending seat transfer. initView
 * shows the schedules and, when a transfer request exists, a top text with its seat count;
 * onTopTextClicked drops the request and blanks that text. Two flags track whether pick-up and
 * drop-off locations have arrived, and the progress dialog closes only after both have.
 */
package com.zennetro.eima.main.offlineModeSellingTicket

import android.content.Context

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.controller.UserStateController
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.data.TOTripInput
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.data.container.TransferSeatRequest
import com.zennetro.eima.util.SearchTripMode

class OfflineModeSellingTicketPresenter(
    view:OfflineModeSellingTicketView,
    transferSeatRequest: TransferSeatRequest?,
    mode:SearchTripMode
) : MvpKtPresenter<OfflineModeSellingTicketView>(view) {

    var tripInput: TOTripInput = TOTripInput()
    var pickUpLocations: MutableList<TOLocation> = ArrayList()
    var dropOffLocations: MutableList<TOLocation> = ArrayList()
    var coachSchedules: MutableList<TOCoachSchedule> = ArrayList()

    var transferSeatRequest: TransferSeatRequest? = transferSeatRequest
    var gotPickUpLocations = false
    var gotDropOffLocations = false
    val mode = mode

    private val userStateController by lazy {
        UserStateController()
    }

    /**
     * Both flags are reset once the dialog hides, so the next load again waits for both lists.
     */
    private fun checkAllLocationsRetrieved(){
        if (gotPickUpLocations && gotDropOffLocations) {
            view?.hideProgressDialog()

            gotPickUpLocations = false
            gotDropOffLocations = false
        }
    }

    fun initView(context: Context) {

        view?.populateCoachSchedules(coachSchedules)

        // With two selected original seats the text reports two; without a request it is empty.
        val topInfo = transferSeatRequest?.let {
            context.getString(R.string.seatWaitForTransfer, it.selectedOriSeatDataList.size)
        } ?: ""
        view?.toggleTopTextInfo(topInfo)
    }


    fun onLocationSelected(isFrom:Boolean, location: TOLocation) {
        if (isFrom) {
            tripInput.fromLocation = location
            view?.setOriginEditText(location.getFullName(), location)
        } else {
            tripInput.toLocation = location
            view?.setDestinationEditText(location.getFullName(), location)
        }
    }

    /**
     * Once the request is cleared, later clicks do nothing.
     */
    fun onTopTextClicked() {
        if (transferSeatRequest != null) {
            transferSeatRequest = null
            view?.toggleTopTextInfo("")
        }
    }
}
