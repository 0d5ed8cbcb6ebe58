package com.zennetro.eima.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOCounterSurcharge
import com.zennetro.eima.data.container.TOPassengerInfo
import com.zennetro.eima.iclass.view.SeatSelectionView
import com.zennetro.eima.util.EbPara
import com.google.android.material.tabs.TabLayout

class SeatSelectionFragment : MvpKtDialogFragment<SeatSelectionPresenter>(), SeatSelectionView {

    private var surchargeFee = 0.0
    private var isOfflineMode = false
    private var maxTotalSeat = 20
    private var isCanReserve = false
    private lateinit var freeSeatAdapter: FreeSeatPlanAdapter
    private var passengerList: MutableList<TOPassengerInfo> = arrayListOf()
    private var pCountIndex = 0

    @SuppressLint("SetTextI18n")
    private fun onSeatSelectionResult(dialogKey: String, bundle: Bundle) {
        val currentSeatID = bundle.getInt("currentSeatID")
        // toString() on a missing key yields the text "null" rather than an empty string.
        val currentSeatNumber = bundle.getString("currentSeatNumber").toString()
        val currentSeatStatus = bundle.getBoolean("currentSeatSelected")
        val currentDeckName = bundle.getString("currentDeckName").toString()

        // A seat ID already held by a passenger means this result is a toggle of that seat rather
        // than a new pick.
        val foundPassengerList = mutableListOf<TOPassengerInfo>()
        for (p in passengerList) {
            if (p.seatID == currentSeatID) {
                foundPassengerList.add(p)
            }
        }
        if (foundPassengerList.size == 0) {
            // New seats beyond maxTotalSeat (20 by default) are silently ignored, so the count
            // never exceeds the cap.
            if (passengerList.size < maxTotalSeat) {
                val newPassengerInfo = TOPassengerInfo()
                newPassengerInfo.seatID = currentSeatID
                newPassengerInfo.seatNumber = currentSeatNumber
                newPassengerInfo.deckName = currentDeckName
                passengerList.add(newPassengerInfo)
            }
        } else {
            // An already-listed seat is removed only when the dialog reports it unselected; a
            // selected result for a listed seat changes nothing.
            if (!currentSeatStatus) {
                passengerList.remove(foundPassengerList[0])
            }
        }
        bindingSeatSelection.viewNoSeatWarning.text = "Total Seats : ${passengerList.size.toString()}"
        bindingSeatSelection.viewPassengerPager.adapter!!.notifyDataSetChanged()
        // Tabs are rebuilt from passengerList so tab positions match pager positions after any add
        // or remove.
        bindingSeatSelection.viewPassengerTab.removeAllTabs()

        for (passenger in passengerList) {
            bindingSeatSelection.viewPassengerTab.addTab(bindingSeatSelection.viewPassengerTab.newTab().apply {
                this.text = passenger.seatNumber + "\n(" + passenger.deckName + ")"
            })
        }
        val tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to the first page.
                bindingSeatSelection.viewPassengerPager.currentItem = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
        // A new listener is added on every seat result without removing earlier ones, so several
        // listeners may each set the same pager item.
        bindingSeatSelection.viewPassengerTab.addOnTabSelectedListener(tabListener)

        // The multi-passenger panel is shown only while at least one seat is picked.
        if(passengerList.size>0){
            bindingSeatSelection.viewPassengerMultiple.visibility = View.VISIBLE

        } else {
            bindingSeatSelection.viewPassengerMultiple.visibility = View.GONE
        }
        Log.d("TESTING1", "SeatSelectionFragment : PaxListCount = ${passengerList.size}")
    }

    private fun onFreeSeatConfirmClick(view: View) {
        if (!isOfflineMode) {
            if(presenter.surchargeList.isNotEmpty()){
                // These companies are charged the second counter surcharge
                if(EbPara.listCIDAzure3269.contains(EimaApp.getLoginUser(context!!).companyId)){
                    // Index 1 is read whenever the list is non-empty, so a list holding a single
                    // surcharge throws here; surchargeFee keeps its previous value for companies
                    // outside the list.
                    surchargeFee = (presenter.surchargeList[1] as TOCounterSurcharge).surchargeValue
                }
            }
            onPurchaseFreeSeats()
        } else {
            purchaseTicketOffline()
        }
    }

    private fun onFreeSeatPurchaseClick(view: View) {
        onPurchaseFreeSeats()
    }

    private fun onBlockSeatClick(view: View) {
        if (passengerList.size == 0) {
            showWarningDialog(message = getString(R.string.pleaseSelectAvailableSeatBlock))
        } else {
            // Blocking is refused with a warning when no seat is picked, so the presenter always
            // receives a count of at least 1.
            presenter.blockSeat(requireContext(), passengerList.size, 4)
        }
    }

    private fun onUnblockSeatClick(view: View) {
        if (passengerList.size == 0) {
            showWarningDialog(message = getString(R.string.pleaseSelectAvailableSeatUnblock))
        } else {
            // Unblocking is refused with a warning when no seat is picked, so the presenter always
            // receives a count of at least 1.
            presenter.unBlockSeat(requireContext(), passengerList.size, 5)
        }
    }

    private fun onPurchaseAllClick(view: View) {
        if(presenter.surchargeList.isNotEmpty()){
            // These companies are charged the second counter surcharge
            if(EbPara.listCIDAzure3269.contains(EimaApp.getLoginUser(context!!).companyId)){
                // Index 1 is read whenever the list is non-empty, so a list holding a single
                // surcharge throws; companies outside the list keep the previous surchargeFee,
                // which starts at 0.0.
                surchargeFee = (presenter.surchargeList[1] as TOCounterSurcharge).surchargeValue
            }

        }
        if(enableMultiplePax){
            if(EbPara.SKIP_RECHECK_TICKETINFO.contains(EimaApp.getLoginUser(requireContext()).companyId)
                || EbPara.listCIDAzure3269.contains(EimaApp.getLoginUser(requireContext()).companyId)){

                // if check seat status is blocked
                presenter.allSelectedSeats.forEach { seat ->

                    if(seat.isBlocked){
                        showWarningDialog(message = getString(R.string.message_blocked_seat))
                        return
                    }
                }

                // Only companies in either list take the direct multi-seat path; all others go
                // through the regular purchase flow with mode 1.
                onPurchaseMultipleSeats(passengerList, bindingSeatSelection.viewPassengerMultiSeatBDB.isChecked, surchargeFee)
            }
            else{
                onPurchaseOrReserveClick(1)
            }
        }
        else{
            onPurchaseOrReserveClick(1)
        }

    }

    private fun onReserveClick(view: View) {
        // Only company 304 is limited by isCanReserve; every other company reserves
        // unconditionally with mode 2.
        if (EimaApp.getLoginUser(requireContext()).companyId == 304) {
            if (isCanReserve) {
                onPurchaseOrReserveClick(2)
            } else {
                showWarningDialog(message = "Pemesanan maksimal 3 jam sebelum waktu keberangkatan")
            }
        } else {
            onPurchaseOrReserveClick(2)
        }
    }

    private fun onReserveSubmitClick(view: View) {
        onPurchaseReserveClick()
    }

    private fun onTransferClick(view: View) {
        presenter.confirmTransferSeat(requireContext())
    }

    private fun onPurchaseReserveClick() {
        val passengerName = bindingSeatSelection.viewPassengerName.editText?.text.toString()
        val passengerContact = bindingSeatSelection.viewPassengerContact.editText?.text.toString()
        val passengerNRIC = if (bindingSeatSelection.viewPassengerNRIC.editText?.text == null) {
            ""
        } else {
            bindingSeatSelection.viewPassengerNRIC.editText?.text.toString()
        }
        val dropOffDesc = if (bindingSeatSelection.viewDropOffDescText.editText?.text == null) {
            ""
        } else {
            bindingSeatSelection.viewDropOffDescText.editText?.text.toString()
        }
        val pickupDesc = if (bindingSeatSelection.viewPickupDescText.editText?.text == null) {
            ""
        } else {
            bindingSeatSelection.viewPickupDescText.editText?.text.toString()
        }
        val gender = selectedGender
        val passengerEmail =
            if (EbPara.cidRequireTxReference.contains(EimaApp.getLoginUser(requireContext()).companyId)) {
                bindingSeatSelection.viewPassengerContact.editText?.text.toString()
            } else ""
        val discount = if (bindingSeatSelection.viewDiscount.visibility == View.VISIBLE) {
            // indexOf returns -1 when the entered text is not one of coachCounterDiscounts.
            presenter.coachCounterDiscounts.indexOf(bindingSeatSelection.viewDiscount.editText?.text.toString())
        } else 0
        val discountReason =  if (bindingSeatSelection.viewDiscount.visibility == View.VISIBLE) {
            bindingSeatSelection.viewDiscountReason.editText?.text.toString()
        } else ""
        // Admin is decided from the stored sp_company preference, defaulting to -1 (not admin)
        // when absent.
        val isAdmin = (requireContext().getSharedPreferences("eb_android", Context.MODE_PRIVATE)
                .getInt("sp_company", -1) == 304)
        val isNRICRequired = EbPara.cidsRequiredNRIC.contains(EimaApp.getLoginUser(requireContext()).companyId)
        // && binds tighter than ||, so the company-group exemption only skips the empty-contact
        // check; a blank name, a blank drop-off for admin, or a blank NRIC where required still
        // blocks submission.
        if (
            !EbPara.SamarindaGroup.contains(EimaApp.getLoginUser(requireContext()).companyId)
            && passengerContact.isEmpty() || passengerName.isBlank() || ((isAdmin && (dropOffDesc.isBlank())))
            || isNRICRequired && passengerNRIC.isBlank()
        ) {
            showWarningDialog(message = getString(
                if (isAdmin) R.string.pleaseFillInCustomerInfoFull
                else R.string.pleaseFillInCustomerACont))
        } else {
            presenter.confirmPurchaseReservedTicket(requireContext(), passengerName, passengerContact, pickupDesc, dropOffDesc, passengerEmail, gender, discount, discountReason, passengerNRIC)
        }

    }

    private fun showPassengerCountPicker() {
        val pCountOption: List<String> = passengerCountList.map {
            it.toString()
        }
        MaterialDialog(requireContext()).show {
            listItemsSingleChoice(items = pCountOption, initialSelection = pCountIndex) { _, index, _ ->
                pCountIndex = index
                // Picker positions are zero-based while counts start at 1, e.g. index 2 means 3
                // passengers.
                val count = index + 1
                freeSeatAdapter.updatePassengerCount(count)
                updatePassengerCountText(count)
            }
        }
    }

    private fun onBdbCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        freeSeatAdapter.setBDB(isChecked)
        // The whole list is redrawn because the BDB flag can change every item's display.
        freeSeatAdapter.notifyDataSetChanged()
    }

}
