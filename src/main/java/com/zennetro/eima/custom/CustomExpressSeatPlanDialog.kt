package com.zennetro.eima.custom

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.app.Dialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.zennetro.eima.R
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.main.ExpressSeatPlanAdapter
import com.zennetro.eima.main.ExpressSeatPlanFragment
import com.zennetro.eima.main.ExpressTicketingAdapter
import com.zennetro.eima.main.ExpressTicketingFragment
import com.zennetro.eima.main.ExpressTicketingPresenter
import com.google.android.material.tabs.TabLayout
import com.zennetro.eima.util.*

/**
 * coachSchedule, holder, presenter and expressTicketingView are lateinit. They must be set before
 * the dialog is shown; a dialog that the system restores has lost them and closes.
 */
class CustomExpressSeatPlanDialog : DialogFragment() {
    lateinit var coachSchedule: TOCoachSchedule
    var seats:List<TOSeat> = arrayListOf()
    lateinit var holder: ExpressTicketingAdapter.ViewHolder
    lateinit var presenter: ExpressTicketingPresenter
    lateinit var expressTicketingView: ExpressTicketingFragment

    // A restored dialog closes in onCreateView, so the deck pages it held are not restored either.
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (savedInstanceState != null) { dismiss(); return null }

        val rootView = inflater.inflate(R.layout.dialog_express_seat_selection, container, false)

        val listOfFragments = arrayListOf<ExpressSeatPlanFragment>()
        //Multi deck selection
        val decks = if(coachSchedule.autoSeat == 1) listOf() else seats.distinctBy { seat -> "${seat.deck}" }
        decks.forEachIndexed { index, seat ->
            val deckNo = "${seat.deck}"
            val deckName = seat.deckName

            val seatPlanFragment = ExpressSeatPlanFragment()
            seatPlanFragment.presenter.deckNo = deckNo
            seatPlanFragment.presenter.deckName = deckName ?: ""
            // Each deck presenter is linked to the shared presenter, and the shared presenter
            // registers it back. Selections from every deck end up in presenter.selectedSeats.
            seatPlanFragment.presenter.initSeatSelectionPresenter(presenter)
            presenter.addSeatPlanPresenter(seatPlanFragment.presenter)
            listOfFragments.add(seatPlanFragment)
        }

        val expressSeatPlanAdapter = ExpressSeatPlanAdapter(context!!, listOfFragments, childFragmentManager)
        val expressSeatPlanTabLayout = rootView.findViewById<TabLayout>(R.id.viewExpressSeatPlanTab)
        val expressSeatPlanViewPager = rootView.findViewById<CustomViewPager>(R.id.viewExpressSeatPlanPager)
        // A limit of 10 keeps up to ten decks alive on each side of the current one, so a deck's
        // selections survive when the user swipes between tabs.
        expressSeatPlanViewPager.offscreenPageLimit = 10
        expressSeatPlanViewPager.adapter = expressSeatPlanAdapter
        expressSeatPlanTabLayout.setupWithViewPager(expressSeatPlanViewPager)

        val selectButton = rootView.findViewById<ConstraintLayout>(R.id.viewExpressSeatSelect)
        selectButton.setOnClickListener {
            val selectedSeats = presenter.getSelectedSeats()
            // With no seat selected, tapping the button does nothing and the dialog stays open.
            if (selectedSeats.isNotEmpty()) {
                dialog!!.dismiss()
                // Only logged-in users with company id 3054 go to the restaurant lookup. Everyone
                // else goes straight to purchase confirmation.
                if(getLoginUser(context!!).companyId == 3054) {
                    //retrieve restaurant info
                    expressTicketingView.retrieveRestaurantInfo(selectedSeats, coachSchedule, holder)
                } else {
                    expressTicketingView.openSeatPlanPurchaseConfirmDialog(selectedSeats, coachSchedule, holder)
                }
            }
        }

        val deSelect = rootView.findViewById<TextView>(R.id.viewExpressSeatBack)
        deSelect.setOnClickListener {
            dialog!!.dismiss()
            // Going back resets the trip row's highlight to the available color.
            holder.container.setBackgroundColor(ContextCompat.getColor(context!!, R.color.colorTripAvailable_cid3260))
        }

        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The flag is cleared on every dismissal path, including back press and outside touch, so
        // the popup can be shown again. A restored dialog closes before any presenter is set.
        if (::presenter.isInitialized) presenter.isSeatSelectPopupShow = false
    }

    // requestFeature must run before the window content is set (the dialog gets its content as soon as the view is
    // created), and it throws otherwise.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { window!!.requestFeature(Window.FEATURE_NO_TITLE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setGravity(Gravity.CENTER)
    }
}
