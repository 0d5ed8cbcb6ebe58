/*
 * Holds one deck's seats, taken from the ticketing presenter, and keeps their selection state.
 * initSeatSelectionPresenter and deckNo must be set before populateSeatPlan runs. It sorts the
 * seats and hands them to the view. Toggles from the view change the seat objects in seatPlans,
 * which getSelectedSeats then reads.
 */
package com.zennetro.eima.main

import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.iclass.view.SeatPlanView

class ExpressSeatPlanPresenter(view: SeatPlanView) : MvpKtPresenter<SeatPlanView>(view) {

    lateinit var expressTicketingPresenter: ExpressTicketingPresenter

    var deckNo = ""
    var deckName = ""

    var seatPlans: List<TOSeat> = mutableListOf()

    fun populateSeatPlan(): List<TOSeat> {

        seatPlans = expressTicketingPresenter.getSeatPlansByDeck(deckNo)
        // maxOf throws NoSuchElementException on an empty list, so the deck needs at least one
        // seat.
        val maxX = seatPlans.maxOf { it.x }
        val maxY = seatPlans.maxOf { it.y }

        // sorted seat plan
        val sortedSeats = seatPlans.sortedWith(
            compareBy(
                { it.y },
                { it.x },
            )
        )
        // The seats are sorted by y, then x, the order populateSeatsTable relies on when it counts
        // gaps; seatPlans itself keeps its original order.
        view?.populateSeatsTable(
            sortedSeats.toMutableList(),
            maxX,
            maxY,
        )

        return seatPlans
    }

    fun toggleSeatLogo(seat: TOSeat) {

        // Only seats that are both selectable and available flip; others stay as they are and the
        // view isn't repainted.
        if (seat.canSelect && seat.isAvailable) {
            seat.isSelected = !seat.isSelected

            view?.setSeatLogoColor(seat)
        }
    }

    fun getSelectedSeats(): List<TOSeat> {
        return seatPlans.filter { it.isSelected }
    }

    fun initSeatSelectionPresenter(seatSelectionPresenter: ExpressTicketingPresenter) {
        expressTicketingPresenter = seatSelectionPresenter
    }

}
