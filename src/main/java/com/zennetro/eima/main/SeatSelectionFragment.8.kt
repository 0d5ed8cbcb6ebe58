package com.zennetro.eima.main

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetro.eima.EimaApp
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOCoachScheduleSequenceDetail
import com.zennetro.eima.data.TOPaymentOption
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.databinding.FragmentSeatselectionBinding
import com.zennetro.eima.iclass.view.SeatSelectionView
import com.zennetro.eima.util.EbPara
import com.google.gson.Gson

class SeatSelectionFragment : MvpKtDialogFragment<SeatSelectionPresenter>(), SeatSelectionView {

    lateinit var bindingSeatSelection: FragmentSeatselectionBinding

    private lateinit var freeSeatAdapter: FreeSeatPlanAdapter

    private var isOfflineMode: Boolean = false
    private var coachScheduleDB = TOCoachSchedule()
    private var paymentModeSelected = ""
    private var toCoachScheduleSequenceDetail = TOCoachScheduleSequenceDetail()

    var maxTotalSeat = 20;

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isOfflineMode = activity!!.intent.getBooleanExtra("isOfflineMode", false)

        //region PARSING OFFLINE PARAMS
        if (isOfflineMode) {
            val strCoachSchedule = activity!!.intent.getStringExtra("coachSchedule")
            val strCoachScheduleSequence =
                activity!!.intent.getStringExtra("coachScheduleSequenceDetail")

            // Both extras must hold valid JSON in offline mode; a missing extra makes Gson return
            // null, which would break the later non-null reads of the schedule.
            coachScheduleDB = Gson().fromJson(strCoachSchedule, TOCoachSchedule::class.java)
            toCoachScheduleSequenceDetail = Gson().fromJson(
                strCoachScheduleSequence,
                TOCoachScheduleSequenceDetail::class.java
            )

            // The presenter's schedule is replaced only in offline mode; online, it must already
            // be set before this point, since later branches dereference it with !!.
            presenter.coachSchedule = coachScheduleDB
        }
        //endregion PARSING OFFLINE PARAMS

        val appContext = EimaApp.context

        //region Reserve
        //Control Mode Reserve
        if (requireContext().variantCode == 304) {
            // Runs before the seat cap and layout are chosen, so any changes checkReserve makes to
            // the schedule are seen by them.
            presenter.coachSchedule?.let { checkReserve(it) }
        }
        //endregion Reserve

        //region GETTING COUNTER SURCHARGES FOR ONLINE MODE
        if (!isOfflineMode) {
            presenter.getCounterSurcharges(context!!);
        }
        //endregion

        val isMultiplePax = EbPara.USE_CUSTOM_TICKET_LAYOUT_CIDs.contains(requireContext().loginUser!!.companyId) ||
            EbPara.listOfflineModeSellingTicket.contains(requireContext().loginUser!!.companyId) ||
            requireContext().variantCode == 5793

        // Order matters: the group check runs first, so a company in both that group and the
        // offline list gets 20, not 10.
        if (isMultiplePax) {
            if (EbPara.PemenangGroup.contains(requireContext().loginUser!!.companyId)) {
                maxTotalSeat = 20;
            } else {
                if (EbPara.listOfflineModeSellingTicket.contains(requireContext().loginUser!!.companyId) ||
                        requireContext().variantCode == 5793) {
                    maxTotalSeat = 10
                } else {
                    maxTotalSeat = 5
                }
            }
        } else {
            if (requireContext().variantCode == 304 || EbPara.countryId == 9 || EbPara.countryId == 8) {
                maxTotalSeat = 20
            }
            else {
                // Only reached for single-passenger companies outside variant 304 and countries 8
                // and 9. A schedule without a fixed seat count gets a cap of 5; one with a seat
                // layout gets 20.
                if (presenter.coachSchedule!!.totalSeat <= 0) {
                    maxTotalSeat = 5

                    // Never allow more seats than are still available
                    if (EbPara.countryId == 2) {
                        // When availability is below five, the cap drops to it, so a schedule with
                        // 3 seats left allows at most 3; a zero or negative availability yields a
                        // cap of zero or less.
                        if (presenter.coachSchedule!!.availability < maxTotalSeat) {
                            maxTotalSeat = presenter.coachSchedule!!.availability
                        }
                    }
                }
                else {
                    maxTotalSeat = 20
                }
            }
        }

        val enableSalesOffice = requireContext().variantCode == 5793
                || EbPara.listOfflineModeSellingTicket.contains(requireContext().loginUser!!.companyId)
                || EbPara.listCIDAzure3269.contains(requireContext().loginUser!!.companyId)
                || requireContext().variantCode == 6002
        // Multiple-passenger mode follows the sales-office flag, not isMultiplePax, so the two can
        // differ for a company in the custom-ticket list.
        enableMultiplePax = enableSalesOffice

        if(enableSalesOffice) {
            if(EbPara.SKIP_RECHECK_TICKETINFO.contains(requireContext().loginUser!!.companyId)
                || EbPara.listCIDAzure3269.contains(requireContext().loginUser!!.companyId)) {
                // The reserve, purchase-reserve and transfer buttons are shown only for these
                // companies; the free-seat branch below may hide them again.
                if(EbPara.listOfflineModeSellingTicket.contains(requireContext().loginUser!!.companyId)
                    || EbPara.listCIDAzure3269.contains(requireContext().loginUser!!.companyId)
                    || requireContext().variantCode == 5793) {
                    bindingSeatSelection.viewReserveTicket.visibility = View.VISIBLE
                    bindingSeatSelection.viewPurchaseReserveTicket.visibility = View.VISIBLE
                    bindingSeatSelection.viewTransferSeat.visibility = View.VISIBLE
                } else {
                    bindingSeatSelection.viewReserveTicket.visibility = View.GONE
                    bindingSeatSelection.viewPurchaseReserveTicket.visibility = View.GONE
                    bindingSeatSelection.viewTransferSeat.visibility = View.GONE
                }

                // Registered on the child fragment manager with this fragment as owner, so only
                // child fragments posting this key trigger a seat refresh, and only while this
                // view is alive.
                childFragmentManager.setFragmentResultListener(RESULT_REFRESH_SEATING, this, { requestKey, _ ->
                    if (requestKey == RESULT_REFRESH_SEATING) {
                        presenter.refreshSeatList()
                    }
                })
            }
        }

        // The seat plan and view are set up before the click handlers and layout branches below,
        // which read the presenter's schedule.
        presenter.initSeatPlan()
        presenter.initView(requireContext())

        bindingSeatSelection.viewBuyBtn.setOnClickListener { presenter.proceedToCart() }

        bindingSeatSelection.viewReserveTicket.setOnClickListener { presenter.proceedToReserve(false, requireContext()) }
        bindingSeatSelection.viewPurchaseReserveTicket.setOnClickListener { presenter.proceedToPurchaseReserve(requireContext()) }
        bindingSeatSelection.viewTransferSeat.setOnClickListener { presenter.proceedToTransferSeat(requireContext()) }

        //region Free Seat Plan Mode
        run {
            // These companies take the free-seat path whenever the schedule has no fixed seat
            // count, ahead of the country and variant checks below.
            if (EbPara.indoFerryIds.contains(requireContext().loginUser!!.companyId) ||
                EbPara.listOfflineModeSellingTicket.contains(requireContext().loginUser!!.companyId) ||
                EbPara.listCIDAzure3269.contains(requireContext().loginUser!!.companyId) ||
                requireContext().variantCode == 5793) {
                if (presenter.coachSchedule!!.totalSeat <= 0) {
                    bindingSeatSelection.viewFreeSeatSection.visibility = View.VISIBLE
                    bindingSeatSelection.viewSeatSelectionSection.visibility = View.GONE

                    //Disable Seat Reserve Mode
                    bindingSeatSelection.viewReserveTicket.visibility = View.GONE
                    bindingSeatSelection.viewPurchaseReserveTicket.visibility = View.GONE
                    bindingSeatSelection.viewTransferSeat.visibility = View.GONE

                    // The adapter starts with one passenger row; the seat counter later resizes
                    // the list, bounded by maxTotalSeat.
                    freeSeatAdapter = FreeSeatPlanAdapter(
                        requireContext(),
                        arrayListOf(),
                        presenter.coachSchedule!!,
                        isMultiplePax,
                        requireActivity()
                    ).apply { updatePassengerCount(1) }

                    bindingSeatSelection.viewPassengerInfoList.apply {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        adapter = freeSeatAdapter
                    }
                    bindingSeatSelection.viewNumOfSeats.editText!!.setOnClickListener {
                        presenter.showSeatCounter(freeSeatAdapter.getPassengerList(), maxTotalSeat)
                    }

                    bindingSeatSelection.viewPassengerFreeSeatBDB.setOnCheckedChangeListener { _, isChecked ->
                        freeSeatAdapter.updateBDB(isChecked)
                    }

                    // Replaces the buy handler set above with the same action, so free-seat mode
                    // keeps a working buy button.
                    bindingSeatSelection.viewBuyBtn.setOnClickListener { presenter.proceedToCart() }

                    // Leaves the run block so the country and variant layout logic below does not
                    // override the free-seat view.
                    return@run
                }
            }

            // Variant 304 and countries 8 and 9 always get the seat layout, even when the schedule
            // has no fixed seat count.
            if (requireContext().variantCode == 304 ||
                EbPara.countryId == 9 ||
                EbPara.countryId == 8) {

                loadSeatLayout()
                bindingSeatSelection.viewFreeSeatSection.visibility = View.GONE
                bindingSeatSelection.viewSeatSelectionSection.visibility = View.VISIBLE
            } else {
                // Same free-seat setup as above, for companies outside the free-seat lists whose
                // schedule has no fixed seat count.
                if (presenter.coachSchedule!!.totalSeat <= 0) {
                    bindingSeatSelection.viewFreeSeatSection.visibility = View.VISIBLE
                    bindingSeatSelection.viewSeatSelectionSection.visibility = View.GONE

                    //Disable Mode
                    bindingSeatSelection.viewReserveTicket.visibility = View.GONE
                    bindingSeatSelection.viewPurchaseReserveTicket.visibility = View.GONE
                    bindingSeatSelection.viewTransferSeat.visibility = View.GONE

                    freeSeatAdapter = FreeSeatPlanAdapter(
                        requireContext(),
                        arrayListOf(),
                        presenter.coachSchedule!!,
                        isMultiplePax,
                        requireActivity()
                    ).apply { updatePassengerCount(1) }

                    bindingSeatSelection.viewPassengerInfoList.apply {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        adapter = freeSeatAdapter
                    }
                    bindingSeatSelection.viewNumOfSeats.editText!!.setOnClickListener {
                        presenter.showSeatCounter(freeSeatAdapter.getPassengerList(), maxTotalSeat)
                    }

                    bindingSeatSelection.viewPassengerFreeSeatBDB.setOnCheckedChangeListener { _, isChecked ->
                        freeSeatAdapter.updateBDB(isChecked)
                    }

                    bindingSeatSelection.viewBuyBtn.setOnClickListener { presenter.proceedToCart() }
                } else {
                    loadSeatLayout()
                    bindingSeatSelection.viewFreeSeatSection.visibility = View.GONE
                    bindingSeatSelection.viewSeatSelectionSection.visibility = View.VISIBLE
                }
            }
        }
        //endregion Free Seat Plan Mode

        //region Payment Spinner
        if (requireContext().variantCode == 304 ||
            requireContext().variantCode == 1359 ||
            requireContext().variantCode == 917 ||
            requireContext().variantCode == 1154 ||
            requireContext().loginUser!!.countryId == 11 ||
            requireContext().loginUser!!.countryId == 6 ||
            requireContext().variantCode == 6055
        ) {
            // Payment options are keyed by the boarding sub-place and company; no request is made
            // when the schedule is null, but the spinner is still shown.
            presenter.coachSchedule?.let {
                presenter.getPaymentOption(
                    it.fromSubPlaceAddId,
                    requireContext().loginUser!!.companyId
                )
            }

            bindingSeatSelection.viewSpinnerPayment.visibility = View.VISIBLE
            bindingSeatSelection.viewPaymentModeText.visibility = View.VISIBLE
        }
        //region Route
        if (requireContext().variantCode == 3798) {
            bindingSeatSelection.viewRoute.visibility = View.VISIBLE
        }
        //endregion Route

        //region Block and Unblock seat
        if (EbPara.listCIDAzure3269.contains(requireContext().loginUser!!.companyId)) {
            // Block and unblock only apply to schedules with a real seat layout; free-seat
            // schedules have no individual seats to block.
            if (presenter.coachSchedule!!.totalSeat > 0) {
                bindingSeatSelection.viewBlockSeat.visibility = View.VISIBLE
                bindingSeatSelection.viewBlockSeat.setOnClickListener { presenter.showConfirmationDialog("BLOCK") }
            }
        }

        if (EbPara.listCIDAzure3269.contains(requireContext().loginUser!!.companyId)) {
            if (presenter.coachSchedule!!.totalSeat > 0) {
                bindingSeatSelection.viewUnblockSeat.visibility = View.VISIBLE
                bindingSeatSelection.viewUnblockSeat.setOnClickListener { presenter.showConfirmationDialog("UNBLOCK") }
            }
        }
        //endregion Block and Unblock seat

    }

    override fun renderCoachInfo(coachNumber: String) {
        bindingSeatSelection.viewTopCochInfo.text = coachNumber
    }

    override fun setPaymentOptionList(listPayment: TOPaymentOption) {
        // Builds one spinner entry per option, using its name, in the order the options were
        // received.
        if (listPayment.paymentOption.isNotEmpty() || listPayment.paymentOption != null) {
            val listPaymentOption = arrayListOf<String>()
            listPayment.paymentOption.forEach { item ->
                listPaymentOption.add(item.name)
            }

            val adapter = ArrayAdapter(
                context!!, android.R.layout.simple_spinner_item, listPaymentOption
            )
            // Dropdown rows use the single-choice layout, so the current choice shows as checked.
            adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)
            bindingSeatSelection.viewSpinnerPayment.apply {
                this.adapter = adapter
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        arg0: AdapterView<*>?, arg1: View?, position: Int, id: Long
                    ) {
                        // The selected name is stored as the payment mode; it becomes empty when
                        // the spinner reports no selection.
                        paymentModeSelected = listPaymentOption[position]
                    }

                    override fun onNothingSelected(arg0: AdapterView<*>?) {
                        paymentModeSelected = ""
                    }
                }
            }
        }
    }

}
