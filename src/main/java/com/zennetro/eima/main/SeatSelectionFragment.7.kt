package com.zennetro.eima.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOBookingDetail
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.container.PurchaseTicketRequest
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.data.container.TOPassengerInfo
import com.zennetro.eima.data.container.TransferSeatRequest
import com.zennetro.eima.databinding.FragmentSeatselectionBinding
import com.zennetro.eima.iclass.view.SeatSelectionView
import com.zennetro.eima.realmdb.CoachSchedule
import com.zennetro.eima.realmdb.Database
import com.zennetro.eima.realmdb.Seat
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.PrintMode
import com.google.gson.Gson

class SeatSelectionFragment : MvpKtDialogFragment<SeatSelectionPresenter>(), SeatSelectionView {

    lateinit var bindingSeatSelection: FragmentSeatselectionBinding
    private var seatPlanFragments: MutableList<SeatPlanFragment> = mutableListOf()

    var maxTotalSeat = 20
    var reason = ""
    private var coachScheduleDB = TOCoachSchedule()
    private var isOfflineMode = false
    private var isCheckedBox = false
    private var passengerList: MutableList<TOPassengerInfo> = mutableListOf()
    private lateinit var paxInfoAdapter: FreeSeatPlanAdapter

    private fun updatePassengerCountText(count: Int) {
        bindingSeatSelection.viewNumOfSeats!!.editText!!.setText(count.toString())
    }

    private fun updateSeatInOffline(result: PurchaseTicketRequest) {
        Database.realmDB.executeTransaction { realm ->
            val seatDb =
                    realm.where(Seat::class.java)
                    .equalTo("sequenceGUID", coachScheduleDB.sequenceGuid)
                    .findAll()
            for (seat: Seat in seatDb) {
                for (paxInfo: TOPassengerInfo in result.passengerInfoList) {
                    // This check does not depend on the seat or the passenger, so a null or empty
                    // sequence GUID skips every seat. Seats matched on that GUID then stay unsold
                    // locally.
                    if (coachScheduleDB.sequenceGuid == null ||
                                    coachScheduleDB.sequenceGuid.length <= 0
                    )
                        continue
                    // Matching is by seat ID against every passenger. A passenger whose seat ID
                    // matches no stored seat changes nothing, and the schedule counts below are
                    // still reduced for that passenger.
                    if (paxInfo.seatID == seat.coachSeatId) {
                        seat.isCounterSale = true
                        // Status 1 is written together with the counter-sale flag for each sold
                        // seat, so the two always change in the same step.
                        seat.seatStatus = 1
                    }
                }
            }
            // Realm writes only happen inside a transaction; the seat changes are saved together
            // here, so if any write fails none of them are kept.
            realm.insertOrUpdate(seatDb)
        }
        // This is a separate transaction from the seat update. If this one fails, the seats stay
        // marked as sold while the schedule counts are left unchanged.
        Database.realmDB.executeTransaction { realm ->
            val coachScheduleDb =
                    realm.where(CoachSchedule::class.java)
                    .equalTo(
                            "sequenceGuid",
                            coachScheduleDB.sequenceGuid)
                    .findAll()
            for (coachSch: CoachSchedule in coachScheduleDb) {
                if (coachScheduleDB.sequenceGuid == null ||
                        coachScheduleDB.sequenceGuid.length <= 0
                )
                    continue
                // With autoSeat 0, both availability and totalSeat drop by the passenger count;
                // for example, 3 passengers on 40/40 gives 37/37. With autoSeat 1, only the
                // standing count drops. Any other value leaves the row unchanged.
                if (coachSch.autoSeat == 0) {
                    coachSch.availability =
                            coachSch.availability - result.passengerInfoList.count()
                    coachSch.totalSeat =
                            coachSch.totalSeat - result.passengerInfoList.count()
                } else if (coachSch.autoSeat == 1) {
                    // Nothing stops this from going below zero if more passengers are sold than
                    // the standing count allows.
                    coachSch.noOfStandingPax = coachSch.noOfStandingPax - result.passengerInfoList.count()
                }
            }
            realm.insertOrUpdate(coachScheduleDb)
        }
    }

    override fun onCompletedTransaction(orderNo: String) {
        // onCompletedTransaction passes the group-ticket choice along with the order number so the
        // search screen can show the order as a group.
        activity!!.startActivity(
                context!!
                        .createIntent<SearchTicketActivity>(
                                "orderno" to orderNo,
                                "groupTicket" to isCheckedBox
                        )
        )
    }

    override fun backToSearchTrip(transferSeatRequest: TransferSeatRequest?) {
        val gson = Gson()
        // The transfer request is passed as JSON because the extra is a string; the receiving
        // screen has to parse it with a matching Gson model.
        if (transferSeatRequest != null) {
            activity!!.startActivity(
                    context!!
                            .createIntent<SearchTripActivity>(
                                    "transfer-seat" to gson.toJson(transferSeatRequest)
                            )
            )
        } else {
            // When there is no transfer request, the new task replaces the whole back stack, so
            // Back cannot return to the seat screen.
            activity!!.startActivity(
                    activity!!
                            .createIntent<SearchTripActivity>()
                            .apply {
                                // FLAG_ACTIVITY_CLEAR_TASK only has an effect together with
                                // FLAG_ACTIVITY_NEW_TASK, so both flags are needed.
                                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            }
            )
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The super call's returned view is ignored; the binding root is what becomes the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        bindingSeatSelection = FragmentSeatselectionBinding.inflate(inflater, container)
        return bindingSeatSelection.root
    }

    override fun onShowBookingDetails(bookingDetails: MutableList<TOBookingDetail>) {
        val dialog = BookingDetailDialog(bookingDetails)
        dialog.show(parentFragmentManager, "booking_list_dialog")
    }

    /**
     * The online and offline branches build the deck pages the same way. They differ in the
     * company lists that enable multi-passenger entry and in hiding the reserve, purchase and
     * transfer buttons offline. Keep both branches in step when changing the deck setup.
     */
    override fun initSeatPlan(distinctDeckSeats: MutableList<TOSeat>, isAmenityChange: Boolean) {

        if (!isOfflineMode) {
            if (distinctDeckSeats.isNotEmpty()) {
                // The list is replaced rather than cleared, so the adapter from an earlier call
                // keeps its own list. Each page presenter is still added to the main presenter
                // again, so calling this twice registers those presenters twice.
                seatPlanFragments = mutableListOf()
                for (i in distinctDeckSeats.indices) {
                    // With an amenity change, the deck is keyed by deckId; otherwise by the
                    // numeric deck turned into text. A null deckId becomes an empty string below.
                    val deckNo =
                            if (isAmenityChange) {
                                distinctDeckSeats[i].deckId
                            } else {
                                distinctDeckSeats[i].deck.toString()
                            }
                    val deckName = distinctDeckSeats[i].deckName
                    val seatPlanFragment = SeatPlanFragment()
                    seatPlanFragment.presenter_2.deckNo = deckNo ?: ""
                    seatPlanFragment.presenter_2.deckName = deckName ?: ""
                    // Each page presenter is linked to the main presenter, and the main presenter
                    // keeps every page presenter, so seat choices on any deck reach the shared
                    // presenter.
                    seatPlanFragment.presenter_2.initSeatSelectionPresenter(
                            this@SeatSelectionFragment.presenter
                    )
                    this@SeatSelectionFragment.presenter.addSeatPlanPresenter(
                            seatPlanFragment.presenter_2
                    )
                    seatPlanFragments.add(seatPlanFragment)
                }
                val pagerAdapter =
                        SeatPlanAdapter(
                                seatPlanFragments,
                                childFragmentManager,
                                requireContext()
                        )
                // A limit of 10 keeps up to 10 pages on each side alive, so decks keep their
                // selection state when the user swipes between them.
                bindingSeatSelection.viewSeatPlanPager.offscreenPageLimit = 10
                bindingSeatSelection.viewSeatPlanPager.adapter = pagerAdapter
                bindingSeatSelection.viewSeatPlanTab.setupWithViewPager(
                        bindingSeatSelection.viewSeatPlanPager
                )

                bindingSeatSelection.viewTotalTicketText.visibility = View.GONE

                if (enableMultiplePax) {
                    if (EbPara.SKIP_RECHECK_TICKETINFO.contains(requireContext().getLoginUser().companyId) || EbPara.listCIDAzure3269.contains(requireContext().getLoginUser().companyId)) {
                        bindingSeatSelection.viewPassengerSingle.visibility = View.GONE
                        bindingSeatSelection.viewPassengerMultiple.visibility = View.VISIBLE

                        paxInfoAdapter =
                                FreeSeatPlanAdapter(
                                        requireContext(),
                                        passengerList,
                                        presenter.coachSchedule!!,
                                        true,
                                        requireActivity()
                                )
                        // The count comes from passengerList, which this fragment never fills, so
                        // it starts at zero.
                        paxInfoAdapter.updatePassengerCount(passengerList.size)

                        if (EbPara.listOfflineModeSellingTicket.contains(requireContext().getLoginUser().companyId) || EbPara.listCIDAzure3269.contains(requireContext().getLoginUser().companyId) || requireContext().getBrandNo() == 5793) {
                            // Only this listener sets isCheckedBox. For companies outside these
                            // lists, the group-ticket flag sent on completion stays false.
                            bindingSeatSelection.viewPassengerMultiSeatBDB.setOnCheckedChangeListener { _, b ->
                                isCheckedBox = b
                                (activity as SeatSelectionActivity).setCheckBoxBDB(b)
                            }
                        }

                        // This first layout manager is replaced straight away by the non-scrolling
                        // one below; only the second one takes effect.
                        bindingSeatSelection.viewPassengerPager.layoutManager =
                            LinearLayoutManager(context)
                        bindingSeatSelection.viewPassengerPager.adapter = paxInfoAdapter
                        // Passenger list does not scroll on its own; the parent scroll view handles it
                        bindingSeatSelection.viewPassengerPager.layoutManager =
                            object : LinearLayoutManager(requireContext()) {
                                override fun canScrollVertically(): Boolean = false
                            }
                    } else {
                        bindingSeatSelection.viewPassengerSingle.visibility = View.VISIBLE
                        bindingSeatSelection.viewPassengerMultiple.visibility = View.GONE
                    }
                } else {
                    bindingSeatSelection.viewPassengerSingle.visibility = View.VISIBLE
                    bindingSeatSelection.viewPassengerMultiple.visibility = View.GONE
                }
            } else {
                bindingSeatSelection.viewReserveTicket.visibility = View.INVISIBLE
                bindingSeatSelection.viewPurchaseReserveTicket.visibility = View.INVISIBLE
                bindingSeatSelection.viewTransferSeat.visibility = View.INVISIBLE
                bindingSeatSelection.viewLegendSeat.visibility = View.GONE
                bindingSeatSelection.viewSeatPlanPager.visibility = View.GONE
                bindingSeatSelection.viewSeatPlanTab.visibility = View.GONE
            }
        } else {
            if (distinctDeckSeats.isNotEmpty()) {
                seatPlanFragments = mutableListOf()
                for (i in distinctDeckSeats.indices) {
                    val deckNo =
                            if (isAmenityChange) {
                                distinctDeckSeats[i].deckId
                            } else {
                                distinctDeckSeats[i].deck.toString()
                            }
                    val deckName = distinctDeckSeats[i].deckName
                    val seatPlanFragment = SeatPlanFragment()
                    seatPlanFragment.presenter_2.deckNo = deckNo ?: ""
                    seatPlanFragment.presenter_2.deckName = deckName ?: ""
                    seatPlanFragment.presenter_2.initSeatSelectionPresenter(
                            this@SeatSelectionFragment.presenter
                    )
                    this@SeatSelectionFragment.presenter.addSeatPlanPresenter(
                            seatPlanFragment.presenter_2
                    )
                    seatPlanFragments.add(seatPlanFragment)
                }
                val pagerAdapter =
                        SeatPlanAdapter(
                                seatPlanFragments,
                                childFragmentManager,
                                requireContext()
                        )
                bindingSeatSelection.viewSeatPlanPager.offscreenPageLimit = 10
                bindingSeatSelection.viewSeatPlanPager.adapter = pagerAdapter
                bindingSeatSelection.viewSeatPlanTab.setupWithViewPager(
                        bindingSeatSelection.viewSeatPlanPager
                )

                bindingSeatSelection.viewTotalTicketText.visibility = View.GONE

                if (enableMultiplePax) {
                    if (EbPara.SKIP_RECHECK_TICKETINFO.contains(requireContext().getLoginUser().companyId)) {
                        bindingSeatSelection.viewPassengerSingle.visibility = View.GONE
                        bindingSeatSelection.viewPassengerMultiple.visibility = View.VISIBLE

                        paxInfoAdapter =
                                FreeSeatPlanAdapter(
                                        requireContext(),
                                        passengerList,
                                        presenter.coachSchedule!!,
                                        true,
                                        requireActivity()
                                )
                        paxInfoAdapter.updatePassengerCount(passengerList.size)

                        if (EbPara.listOfflineModeSellingTicket.contains(requireContext().getLoginUser().companyId) || requireContext().getBrandNo() == 5793) {
                            bindingSeatSelection.viewPassengerMultiSeatBDB.setOnCheckedChangeListener { _, b ->
                                isCheckedBox = b
                                (activity as SeatSelectionActivity).setCheckBoxBDB(b)
                            }
                        }

                        bindingSeatSelection.viewPassengerPager.layoutManager =
                            LinearLayoutManager(context)
                        bindingSeatSelection.viewPassengerPager.adapter = paxInfoAdapter
                        // Passenger list does not scroll on its own; the parent scroll view handles it
                        bindingSeatSelection.viewPassengerPager.layoutManager =
                            object : LinearLayoutManager(requireContext()) {
                                override fun canScrollVertically(): Boolean = false
                            }
                    } else {
                        bindingSeatSelection.viewPassengerSingle.visibility = View.VISIBLE
                        bindingSeatSelection.viewPassengerMultiple.visibility = View.GONE
                    }
                } else {
                    bindingSeatSelection.viewPassengerSingle.visibility = View.VISIBLE
                    bindingSeatSelection.viewPassengerMultiple.visibility = View.GONE
                }
            } else {
                bindingSeatSelection.viewReserveTicket.visibility = View.INVISIBLE
                bindingSeatSelection.viewPurchaseReserveTicket.visibility = View.INVISIBLE
                bindingSeatSelection.viewTransferSeat.visibility = View.INVISIBLE
                bindingSeatSelection.viewLegendSeat.visibility = View.GONE
                bindingSeatSelection.viewSeatPlanPager.visibility = View.GONE
                bindingSeatSelection.viewSeatPlanTab.visibility = View.GONE
            }
            // Reservation, purchase and transfer are always hidden offline, even after deck pages
            // are built.
            bindingSeatSelection.viewReserveTicket.visibility = View.GONE
            bindingSeatSelection.viewPurchaseReserveTicket.visibility = View.GONE
            bindingSeatSelection.viewTransferSeat.visibility = View.GONE
        }

        // The BDB control shows only for countries listed in cidsRequiredBDB.
        if (!EbPara.cidsRequiredBDB.contains(EbPara.countryId)){
            bindingSeatSelection.viewIsBdb.visibility = View.GONE
        }
    }

    override fun blockSeatSuccess(seats: MutableList<TOSeat>) {
        // Scroll to the top first so the reloaded seat plans are in view rather than the hidden
        // passenger section.
        bindingSeatSelection.nestedScrollViewParent.fullScroll(View.FOCUS_UP)
        reloadSeatPlans(seats)

        bindingSeatSelection.viewPassengerMultiple.visibility = View.GONE
    }

    override fun goToPrintReserveTicket(paxName: String, paxContact: String) {
        val intent = Intent(context, PrintTicketActivity::class.java)
        // Print mode code for a purchase ticket
        intent.putExtra(PrintMode::class.simpleName, 2)
        intent.putExtra("PAX_NAME", paxName)
        intent.putExtra("PAX_CONTACT", paxContact)
        activity!!.startActivity(intent)
    }
}
