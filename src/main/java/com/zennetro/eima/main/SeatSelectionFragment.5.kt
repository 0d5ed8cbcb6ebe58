package com.zennetro.eima.main

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOCoachScheduleSequenceDetail
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.container.PurchaseTicketRequest
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.data.container.TransferSeatData
import com.zennetro.eima.iclass.view.SeatSelectionView
import com.zennetro.eima.realmdb.Database
import com.zennetro.eima.util.EbPara
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.Date

class SeatSelectionFragment : MvpKtDialogFragment<SeatSelectionPresenter>(),
    SeatSelectionView {

    private var isGroupTicket = false

    private var isOfflineMode = false

    private var coachScheduleDB = TOCoachSchedule()
    private var toCoachScheduleSequenceDetail = TOCoachScheduleSequenceDetail()
    private lateinit var freeSeatAdapter: FreeSeatPlanAdapter

    private fun purchaseTicketOffline() {
        // Passengers with errors are listed 1-based, so the first passenger shows as 1 in the
        // warning.
        if (!freeSeatAdapter.validateFreeSeatPurchase()) {
            val invalidIndices = mutableListOf<Int>()
            freeSeatAdapter.passengerList.forEachIndexed { index, passenger ->
                if (!passenger.isValid) {
                    invalidIndices.add((index + 1))
                }
            }
            showWarningDialog(message = context!!.getString(R.string.passengerInfoError, invalidIndices.joinToString("\n ")))
        } else {
            // The two branches differ only in the boolean, which is true when autoSeat equals 1.
            if(coachScheduleDB.autoSeat == 1) {
                presenter.purchaseInfoFerryOfflineTicket(context!!, true, freeSeatAdapter.passengerList, bindingSeatSelection.viewPassengerFreeSeatBDB.isChecked)
            } else {
                presenter.purchaseInfoFerryOfflineTicket(context!!, false, freeSeatAdapter.passengerList, bindingSeatSelection.viewPassengerFreeSeatBDB.isChecked)
            }
        }
    }

    private fun reloadSeatPlans(list: List<TOSeat>) {
        val seatPlanFragments = arrayListOf<SeatPlanFragment>()
        // There is one page per distinct deck value. The first seat seen for each deck supplies
        // the deckId and deckName.
        val decks = list.distinctBy { it.deck }
        // Old child presenters are cleared before new ones are registered, so a reload does not
        // leave presenters from stale decks attached.
        presenter.resetSeatPlanPresenter()
        decks.forEach {
            val deckId = it.deckId
            val deckName = it.deckName
            val seatPlanFragment = SeatPlanFragment()
            // A null deck id or name becomes an empty string.
            seatPlanFragment.presenter.deckNo = deckId ?: ""
            seatPlanFragment.presenter.deckName = deckName ?: ""
            // Each child presenter is linked to this presenter before it is added, so the parent
            // knows about every page it owns.
            seatPlanFragment.presenter.initSeatSelectionPresenter(this.presenter)
            presenter.addSeatPlanPresenter(seatPlanFragment.presenter)
            seatPlanFragments.add(seatPlanFragment)
        }

        // Keeping up to 10 pages alive keeps the seat selections on off-screen decks from being
        // destroyed when the user swipes between them.
        bindingSeatSelection.viewSeatPlanPager.offscreenPageLimit = 10

        val seatPlanAdapter = SeatPlanAdapter(seatPlanFragments, childFragmentManager, requireContext())
        bindingSeatSelection.viewSeatPlanPager.adapter = seatPlanAdapter
        // The tabs are bound after the adapter is set, because setupWithViewPager reads its titles
        // from the current adapter.
        bindingSeatSelection.viewSeatPlanTab.setupWithViewPager(bindingSeatSelection.viewSeatPlanPager)

        bindingSeatSelection.viewSeatPlanPager.adapter?.notifyDataSetChanged()
    }

    companion object {
        private fun transferSeatLabel(data: TransferSeatData): CharSequence { return "" + data.seatNumber }
        private fun transferSeatLabelSecond(data: TransferSeatData): CharSequence { return "" + data.seatNumber }

        private fun confirmBlockSeat(
            fragment: SeatSelectionFragment,
            purchaseTicketRequest: PurchaseTicketRequest,
            dialog1: DialogInterface,
            i: Int
        ) {
            fragment.presenter.callApiBlockSeat(
                fragment.requireContext(),
                purchaseTicketRequest
            )
        }
        private fun dismissBlockSeatDialog(dialog: DialogInterface?, i: Int) {
            dialog?.dismiss()
        }


        /**
         * The dialog is dismissed before the transfer starts, so anything the presenter shows does
         * not appear under the open dialog.
         */
        private fun confirmInitTransfer(
            fragment: SeatSelectionFragment,
            selectedSeats: List<TransferSeatData>,
            dialog: DialogInterface?,
            i: Int
        ) {
            dialog?.dismiss()
            fragment.presenter.initTransferSeat(selectedSeats)
        }
        private fun dismissInitTransferDialog(dialog: DialogInterface?, i: Int) {
            dialog?.dismiss()
        }
        private fun dismissPurchaseDialog(dialog: DialogInterface?, i: Int) {
            dialog?.dismiss()
        }

        private fun openDateFromLayout(
            fragment: SeatSelectionFragment,
            departureDateInputLayout: TextInputLayout,
            v: View
        ) {
            // This throws if the layout has no EditText child.
            val editText = departureDateInputLayout.editText!!
            fragment.openDateDialog(
                editText,
                isShowTime = true,
                isReturnDate = true
            )
        }
        private fun applyGroupTicketChange(
            purchaseTicketRequest: PurchaseTicketRequest,
            fragment: SeatSelectionFragment,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // The request and the fragment flag are set together, so both always hold the same
            // group-ticket state.
            purchaseTicketRequest.groupTicket = isChecked
            fragment.isGroupTicket = isChecked
        }

        private fun applyCurrencyFields(
            purchaseLayout: TextInputLayout,
            currency: String,
            priceIfChecked: Double,
            isCICO: Boolean,
            cicoLayout: TextInputLayout,
            serviceChargeIfChecked: Double,
            priceIfUnchecked: Double,
            serviceChargeIfUnchecked: Double,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // The checkbox switches both the price field and, for CICO, the service-charge field
            // between the checked and unchecked values. Each is filled whole, and the cursor is
            // moved to the end of the service-charge text.
            if (isChecked) {
                purchaseLayout.editText?.setText(currency + " " + formatCurrency(priceIfChecked))
                if (isCICO) {
                    cicoLayout.editText?.setText(formatCurrencyNoDot(serviceChargeIfChecked))
                    cicoLayout.editText?.setSelection(formatCurrencyNoDot(serviceChargeIfChecked).length)
                }
            } else {
                purchaseLayout.editText?.setText(currency + " " + formatCurrency(priceIfUnchecked))
                if (isCICO) {
                    cicoLayout.editText?.setText(formatCurrencyNoDot(serviceChargeIfUnchecked))
                    cicoLayout.editText?.setSelection(formatCurrencyNoDot(serviceChargeIfUnchecked).length)
                }
            }
        }
        private fun dismissPurchaseDialogSecond(dialog: DialogInterface?, i: Int) {
            dialog?.dismiss()
        }

        private fun setupPurchaseConfirmButton(
            shouldValidatePurchase: Boolean,
            purchaseLayout: TextInputLayout,
            fragment: SeatSelectionFragment,
            groupTicketCheckbox: CheckBox,
            priceIfChecked: Double,
            priceIfUnchecked: Double,
            departureDateInputLayout: TextInputLayout,
            workingFiveDaysBefore: Calendar,
            workingThirtyDaysBefore: Calendar,
            purchaseTicketRequest: PurchaseTicketRequest,
            selectedCoachScheduleDB: Int,
            dialog4: DialogInterface
        ) {
            (dialog4 as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                onPurchaseConfirmClick(
                    shouldValidatePurchase,
                    purchaseLayout,
                    fragment,
                    groupTicketCheckbox,
                    priceIfChecked,
                    priceIfUnchecked,
                    departureDateInputLayout,
                    workingFiveDaysBefore,
                    workingThirtyDaysBefore,
                    purchaseTicketRequest,
                    selectedCoachScheduleDB,
                    dialog4,
                    it
                )
            }
        }

        private fun onPurchaseConfirmClick(
            shouldValidatePurchase: Boolean,
            purchaseLayout: TextInputLayout,
            fragment: SeatSelectionFragment,
            groupTicketCheckbox: CheckBox,
            priceIfChecked: Double,
            priceIfUnchecked: Double,
            departureDateInputLayout: TextInputLayout,
            workingFiveDaysBefore: Calendar,
            workingThirtyDaysBefore: Calendar,
            purchaseTicketRequest: PurchaseTicketRequest,
            selectedCoachScheduleDB: Int,
            dialog4: DialogInterface,
            it: View
        ) {
            // isValidate is true when an error was found, so the purchase goes ahead only while it
            // stays false.
            var isValidate = false
            if (shouldValidatePurchase) {
                val purchaseToCompare =
                    (if (groupTicketCheckbox.isChecked) priceIfChecked else priceIfUnchecked)
                if (purchaseLayout.editText!!.text.isEmpty()) {
                    purchaseLayout.isErrorEnabled = true
                    purchaseLayout.editText!!.error = fragment.context!!.getString(R.string.PleaseFillIn)
                    isValidate = true
                } else if ((purchaseLayout.editText!!.text.toString().toDouble() < purchaseToCompare)) {
                    purchaseLayout.isErrorEnabled = true
                    purchaseLayout.editText!!.error = fragment.context!!.getString(R.string.dpCannotBeLessThan, formatCurrency(purchaseToCompare))
                    isValidate = true
                } else {
                    purchaseLayout.isErrorEnabled = false
                    isValidate = false
                }
            }

            if (departureDateInputLayout.editText!!.text.isEmpty()) {
                departureDateInputLayout.isErrorEnabled = true
                departureDateInputLayout.editText!!.error = fragment.context!!.getString(R.string.PleaseFillIn)
                isValidate = true
            } else {
                departureDateInputLayout.isErrorEnabled = false
            }

            // The release-date check runs only when the earlier checks passed. It can reset
            // isValidate to false, so it relies on those checks having already left it false.
            if (!isValidate) {
                val dateSel =
                    departureDateInputLayout.editText!!.text.toString().toDate(
                        "dd/MM/yyyy HH:mm"
                    )

                // Company 1359 uses the 5-day release limit, all others the 30-day one
                if (fragment.context!!.loginUser.companyId == 1359) {
                    if (dateSel!! > workingFiveDaysBefore.time) {
                        departureDateInputLayout.isErrorEnabled = true
                        departureDateInputLayout.error = fragment.context!!.getString(R.string.release5BeforeDepart)
                        isValidate = true
                    } else {
                        departureDateInputLayout.isErrorEnabled = false
                        isValidate = false
                    }
                } else {
                    if (dateSel!! > workingThirtyDaysBefore.time) {
                        departureDateInputLayout.isErrorEnabled = true
                        departureDateInputLayout.error = fragment.context!!.getString(R.string.release30BeforeDepart)
                        isValidate = true
                    } else {
                        departureDateInputLayout.isErrorEnabled = false
                        isValidate = false
                    }
                }
            }

            // The dialog is dismissed only on success, so the user can fix the flagged fields and
            // press the button again.
            if (!isValidate) {
                fragment.presenter.confirmPurchaseTicket(
                    purchaseTicketRequest,
                    fragment.context!!,
                    0,
                    selectedCoachScheduleDB,
                    purchaseLayout.editText!!.text.toString().toDouble(),
                    departureDateInputLayout.editText!!.text.toString()
                        .toDate("dd/MM/yyyy HH:mm")
                )

                (dialog4 as AlertDialog).dismiss()
            }
        }

        private fun confirmPurchaseClick(
            fragment: SeatSelectionFragment,
            purchaseTicketRequest: PurchaseTicketRequest,
            selectedCoachScheduleDB: Int,
            coachScheduleDB: TOCoachSchedule,
            priceIfChecked: Double,
            priceIfUnchecked: Double,
            departureDate: Date,
            dialog1: DialogInterface?,
            i: Int
        ) {
            dialog1?.dismiss()

            // The offline branch runs only when offline mode is on and the company is in
            // EbPara.listOfflineModeSellingTicket or is 5793. Any other case goes to the online
            // confirmPurchaseTicket call with a null amount and a null date.
            if (fragment.isOfflineMode &&
                (EbPara.listOfflineModeSellingTicket.contains(
                    fragment.context!!.loginUser.companyId
                ) || fragment.requireContext().loginUser.companyId == 5793)
            ) {
                if (fragment.checkSeatSelected(purchaseTicketRequest)) {
                    // The invoice number is fetched once, before the dialog, and is also passed to
                    // SearchTicketActivity so it can find these tickets.
                    val invoiceNo = fragment.getOfflineInvoiceNo()
                    val succMsg = fragment.getString(R.string.success)
                    // The tickets are written only after the success dialog is confirmed. If it is
                    // closed another way, nothing is stored and no seats are updated.
                    fragment.showSuccessDialog(succMsg, succMsg) { sweetAlertDialog ->
                        purchaseTicketRequest.passengerInfoList.forEach {
                            // Each passenger gets its own offline ticket id but shares the
                            // invoiceNo read once above, so one purchase maps to one invoice.
                            val offlineTicketId = fragment.getOfflineTicketId()
                            val fromName = coachScheduleDB.fromSubPlaceName
                            val toName = coachScheduleDB.toSubPlaceName
                            val seatNo = it.seatNumber
                            // When priceIfChecked is nonzero the unchecked price is stored,
                            // otherwise priceIfChecked, which is then 0.0. Each offline ticket row
                            // takes this value, not the amount typed in the dialog.
                            val ticketPrice = if (priceIfChecked != 0.0) priceIfUnchecked else priceIfChecked
                            val coachCompanyName = coachScheduleDB.subCompanyName
                            val coachNo = coachScheduleDB.physicalCoachNumber ?: ""
                            val departTime = departureDate.formatString("dd/MM/yyyy")
                            val coachClassFrom = coachScheduleDB.fromSubPlaceId
                            val coachClassTo = coachScheduleDB.toSubPlaceId
                            val isAutoSeat = fragment.coachScheduleDB.autoSeat == 1
                            val isSequence = !coachScheduleDB.sequenceGuid.isNullOrEmpty()
                            val sequenceDetail = fragment.toCoachScheduleSequenceDetail
                            Database.insertOfflineTicket(
                                offlineTicketId,
                                purchaseTicketRequest,
                                it,
                                fromName,
                                toName,
                                seatNo,
                                departureDate,
                                ticketPrice,
                                coachCompanyName,
                                isAutoSeat,
                                invoiceNo,
                                coachNo,
                                departTime,
                                coachClassFrom,
                                coachClassTo,
                                isSequence,
                                sequenceDetail,
                                coachScheduleDB
                            )
                        }

                        // Seats are marked in the offline store only after every passenger's
                        // ticket has been inserted.
                        fragment.updateSeatInOffline(purchaseTicketRequest)
                        sweetAlertDialog.dismiss()
                        fragment.activity!!.startActivity(
                            fragment.context!!
                                .createIntent(
                                    SearchTicketActivity::class.java,
                                    "isOfflineMode" to fragment.isOfflineMode,
                                    "offlineTicketId" to "",
                                    "invoiceNoTicket" to invoiceNo
                                )
                        )
                    }
                } else {
                    // Shown when checkSeatSelected rejects the request. No ticket is stored and no
                    // seat is updated.
                    fragment.showWarningDialog(message = "Cant choose this seat")
                }
            } else {
                fragment.presenter.confirmPurchaseTicket(
                    purchaseTicketRequest,
                    fragment.context!!,
                    0,
                    selectedCoachScheduleDB,
                    null,
                    null
                )
            }
        }

        private fun dismissPurchaseDialogThird(dialog: DialogInterface?, i: Int) {
            dialog?.dismiss()
        }
    }
}
