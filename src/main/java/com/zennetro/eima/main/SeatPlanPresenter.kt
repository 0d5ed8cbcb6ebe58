package com.zennetro.eima.main

import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.iclass.view.SeatPlanView

/**
 * Presenter responsible for the seat plan screen
 */
class SeatPlanPresenter(view: SeatPlanView) : MvpKtPresenter<SeatPlanView>(view) {
    lateinit var seatSelectionPresenter: SeatSelectionPresenter
    var deckNo = ""
    var deckName = ""
    var seatPlans: List<TOSeat> = arrayListOf()

    val selectedSeats: List<TOSeat> get() {
        return seatPlans.filter { it.isSelected }
    }

    fun initSeatSelectionPresenter(seatSelectionPresenter: SeatSelectionPresenter) {
        this.seatSelectionPresenter = seatSelectionPresenter
    }

    fun populateSeatPlan(): List<TOSeat> {
        seatPlans = seatSelectionPresenter.getSeatPlansByDeck(deckNo)
        // Must run after initSeatSelectionPresenter, since the lateinit field is read here. An
        // empty deck gives bounds of zero, so the view shows an empty plan.
        val maxX = seatPlans.maxByOrNull { it.x }?.x ?: 0
        val maxY = seatPlans.maxByOrNull { it.y }?.y ?: 0
        // Order seats row by row, then by column within each row
        val seats = seatPlans.sortedWith(compareBy({ it.y }, { it.x }))
        // The view gets a sorted copy, while seatPlans keeps the original order and the same seat
        // objects.
        view?.populateSeatsTable(seats.toMutableList(), maxX, maxY)
        return seatPlans
    }

    fun toggleSeatLogo(seat: TOSeat) {
        // Seats that cannot be selected are left untouched and the view is not refreshed.
        if (seat.canSelect) {
            seat.isSelected = !seat.isSelected
            view?.setSeatLogoColor(seat)
        }
    }
}
