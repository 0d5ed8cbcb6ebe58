package com.zennetro.eima.main

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOReservedTicketPayment
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.container.PurchaseTicketRequest
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.data.container.TransferSeatRequest
import com.zennetro.eima.iclass.view.SeatSelectionView
import com.zennetro.eima.util.EbPara
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import java.util.Calendar
import java.util.Date

class SeatSelectionFragment : MvpKtDialogFragment<SeatSelectionPresenter>(), SeatSelectionView {

    private var surchargeFee = 0.0

    var reason: String = ""

    /**
     * Hides every purchase and reserve section so only the transfer controls remain.
     */
    override fun showAcceptTransferSeat() {
        bindingSeatSelection.viewPassengerGroup.visibility = View.GONE
        bindingSeatSelection.viewBuyBtn.visibility = View.GONE
        bindingSeatSelection.viewReserveTicket.visibility = View.GONE
        bindingSeatSelection.viewPurchaseReserveTicket.visibility = View.GONE
        bindingSeatSelection.viewTransferSeat.visibility = View.VISIBLE
    }

    override fun showConfirmAcceptTransferDialog(
        transferSeatRequest: TransferSeatRequest,
        seats: List<TOSeat>
    ) {
        var title = getString(R.string.confirmTransfer)
        val depatureFrom = transferSeatRequest.oriCoachSchedule!!.description
        val arrivalAt = transferSeatRequest.newCoachSchedule!!.description
        val depatureDateTime = transferSeatRequest.oriCoachSchedule!!.departureDateTime
        val newDepatureDateTime = transferSeatRequest.newCoachSchedule!!.departureDateTime
        // Seats flagged CSD get the CSD suffix so the confirmation lists them distinctly; a null
        // flag counts as not CSD.
        val oriSeatName = transferSeatRequest.selectedOriSeatDataList.joinToString(",") { seat ->
            if (seat.isCsd == true)
                seat.seatCode + TicketInfoPresenter.CSD
            else seat.seatCode
        }
        val newSeatName = transferSeatRequest.selectedNewSeatDataList.joinToString(",") { seat ->
            if (seat.isCsd == true)
                seat.seatCode + TicketInfoPresenter.CSD
            else seat.seatCode
        }
        var csdSeat = transferSeatRequest.selectedOriSeatDataList.count { it.isCsd ?: false }
        val totalSeat = transferSeatRequest.selectedOriSeatDataList.size

        // Totals are plain sums of seat prices; an empty selection gives 0.0.
        var oriTotalPrice = 0.0
        for (scheduleOri in transferSeatRequest.selectedOriSeatDataList) {
            oriTotalPrice += scheduleOri.price
        }
        var newTotalPrice = 0.0
        for (scheduleNew in transferSeatRequest.selectedNewSeatDataList) {
            newTotalPrice += scheduleNew.price
        }

        // The transfer is treated as a reserve transfer if any original seat is reserved.
        var isReserve = transferSeatRequest.selectedOriSeatDataList.any { it.isReserved }

        // The currency of the original schedule is used for both totals, including the new one.
        val customView = createCustomDialogView(
            activity!! as AppCompatActivity,
            createRowsConfirmAcceptTransferSeats(
                depatureFrom,
                arrivalAt,
                oriSeatName,
                newSeatName,
                transferSeatRequest.oriCoachSchedule!!.currency + " " + formatCurrency(oriTotalPrice),
                transferSeatRequest.oriCoachSchedule!!.currency + " " + formatCurrency(newTotalPrice),
                depatureDateTime,
                newDepatureDateTime,
            ), isReserve
        )
        // company 304 transfers with a reason
        if (getLoginUser(context!!).companyId == 304) {
            // This variant passes the schedule details and totals separately because it also
            // collects a reason.
            showTransferSeatDialogWithReason(
                title, depatureDateTime, depatureFrom,
                oriSeatName, transferSeatRequest, oriTotalPrice,
                newDepatureDateTime, arrivalAt,
                newSeatName, newTotalPrice, customView,isReserve
            )
        } else {
            showTransferSeatDialog(title, R.string.transfer, customView, transferSeatRequest,isReserve)
        }

    }

    override fun showConfirmBlockSeat(
        seatIndex: Int,
        request: PurchaseTicketRequest,
        seatString: String
    ) {
        var titleString = getString(R.string.confirm_block)
        showCustomViewAlertDialog(
            activity!! as AppCompatActivity,
            titleString,
            createRowsConfirmBlockUnblockSeat(seatString),
            R.string.ok, { dialog, which ->
                presenter.blockSeat(request, requireContext())
            }, { dialog, which ->
                dialog?.dismiss()
            })
    }

    override fun showConfirmInitTransferDialog(seats: List<TOSeat>) {
        val title = getString(R.string.confirmTransfer)
        showCustomViewAlertDialog(
            activity!! as AppCompatActivity,
            title,
            createRowsConfirmInitTransferTicket(seats),
            R.string.transfer, { dialog, which ->
                presenter.initTransferTicket(seats)
            }, { dialog, which ->
                dialog?.dismiss()
            })
    }

    override fun showConfirmPurchaseDialog(
        request: PurchaseTicketRequest,
        coachSchedule: TOCoachSchedule,
        agentName: String,
        originalAmount: Double,
        sampleSeat: TOSeat,
        currencySymbol: String?,
        totalTicketPrice: String?,
        departureTimeText: String?,
        functionCode: Int,
        requestPrice: Double,
        priceBeforeDiscount: Double,
        currency: String,
        departTime: Date,
        index: Int,
        vat: Double,
        indoRate: Double,
        csd: Boolean,
        showDownPayment: Boolean
    ) {
        var title = getString(R.string.confirmPurchase)
        when (functionCode) {
            1 -> {
                val surchargeAmount =
                    if (EbPara.surchargeFeeGroup.contains(getLoginUser(context!!).companyId)) {
                        // Companies in the surcharge group take the second entry of the surcharge
                        // list, which must then hold at least two items.
                        presenter.surchargeList[1].surchargeValue
                    } else {
                        0.0
                    }
                showCustomViewAlertDialog(
                    activity!! as AppCompatActivity,
                    title,
                    createRowsConfirmTicket(
                        request,
                        coachSchedule,
                        agentName,
                        originalAmount,
                        sampleSeat,
                        currencySymbol,
                        totalTicketPrice,
                        departureTimeText,
                        surchargeAmount,
                        request.paymentMode
                    ),
                    R.string.purchase,
                    { dialog, which ->
                        dialog?.dismiss()
                        // The dialog is dismissed before the purchase call so a slow request
                        // cannot be triggered twice from the same dialog.
                        presenter.confirmPurchaseTicket(
                            request,
                            context!!,
                            isBuyForCompleteSeatInfo = functionCode
                        )
                    }, { dialog, which ->
                        dialog?.dismiss()
                    })
            }
            2 -> { // reserve ticket
                title = getString(R.string.confirmReserve)
                val builder = AlertDialog.Builder(activity!!)
                builder.setTitle(title)
                val viewInflated: View = layoutInflater.inflate(R.layout.dialog_reserveticket, null)
                val editTxtDownPayment: TextInputLayout =
                    viewInflated.findViewById(R.id.viewDownPaymentText)
                val editTxtReleaseDateText: TextInputLayout =
                    viewInflated.findViewById(R.id.viewReleaseDateText)

                val editTxtCounterPrice: TextInputLayout =
                    viewInflated.findViewById(R.id.viewDepartTimeText)
                val editTxtInitPayment: TextInputLayout =
                    viewInflated.findViewById(R.id.viewTicketPriceText)
                val viewReserveTicketCsd = viewInflated.findViewById<CheckBox>(R.id.viewReserveTicketCsd)
                val counterPayment: TextInputLayout = viewInflated.findViewById(R.id.viewPaymentModeText)
                val viewGroupTicket: CheckBox = viewInflated.findViewById(R.id.viewGroupTicket)
                // For company 304 the release date cannot be edited, so it stays at the default
                // set below.
                if (getLoginUser(requireContext()).companyId == 304) {
                    editTxtReleaseDateText.isClickable = false
                    editTxtReleaseDateText.isFocusable = false
                } else {
                    editTxtReleaseDateText.editText!!.setOnClickListener {
                        val pickDateFragment = PickDateFragment()
                        pickDateFragment.setDateSetListener { dateTime ->
                            editTxtReleaseDateText.editText!!.setText(
                                dateTime.getSlashDateTimeString()
                            )
                        }
                        pickDateFragment.show(childFragmentManager, "")
                    }
                }


                val c: Calendar = Calendar.getInstance()
                c.time = departTime
                c.add(Calendar.MINUTE, -30)

                val mc: Calendar = Calendar.getInstance()
                mc.time = departTime
                mc.add(Calendar.MINUTE, -20)


                val dateFor30Days: Calendar = Calendar.getInstance()
                dateFor30Days.time = Date()
                dateFor30Days.add(Calendar.MINUTE, +180)

                if (getLoginUser(context!!).companyId == 1359) {
                    // departure time - 20 minutes
                    editTxtReleaseDateText.editText!!.setText(
                        mc.time.formatString("dd/MM/yyyy HH:mm")
                    )
                } else if (getLoginUser(requireContext()).companyId == 304) {
                    // now + 180 minutes
                    editTxtReleaseDateText.editText!!.setText(
                        dateFor30Days.time.formatString("dd/MM/yyyy HH:mm")
                    )
                } else {
                    // departure time - 30 minutes
                    editTxtReleaseDateText.editText!!.setText(
                        c.time.formatString("dd/MM/yyyy HH:mm")
                    )
                }

                val sharedPref: SharedPreferences = context!!.getSharedPreferences(
                    "eb_android",
                    Context.MODE_PRIVATE
                )

                // This company id comes from shared preferences, not from the logged-in user used
                // elsewhere in this dialog.
                val companyId = sharedPref.getInt(
                    "sp_company",
                    -1
                )

                if (companyId == 304) {
                    viewReserveTicketCsd.visibility = View.GONE
                }

                if (getLoginUser(requireContext()).companyId == 1359 || getLoginUser(requireContext()).companyId == 917) {
                    viewGroupTicket.visibility = View.VISIBLE
                    // The group-ticket flag is written straight into the request on each toggle,
                    // so the request holds whatever the box shows when the dialog closes.
                    viewGroupTicket.setOnCheckedChangeListener { _, checked ->
                        request.groupTicket = checked
                    }
                }
                // Recomputes the displayed price and suggested down payment whenever CSD is
                // toggled. With a down payment and CSD checked, the base is requestPrice - vat -
                // indoRate and the suggestion is vat plus half of it: requestPrice 1000, vat 100,
                // indoRate 0 gives 900 and 550. Otherwise the base is priceBeforeDiscount -
                // indoRate - vat and the suggestion is vat plus a third: 1000 and 100 give 900 and
                // 400.
                viewReserveTicketCsd.setOnCheckedChangeListener { p0, p1 ->
                    val price = priceBeforeDiscount - indoRate
                    var int = 0.0
                    if (showDownPayment) {
                        if (p1) {
                            var oldPrice = requestPrice - vat - indoRate
                            int = (oldPrice / 2)
                            editTxtInitPayment.editText?.setText(
                                currency + " " + formatCurrencyIndonesia(oldPrice)
                            )
                            editTxtDownPayment.editText?.setText(
                                formatCurrencyNoDot(vat + (oldPrice / 2))
                            )
                            // Puts the cursor after the new text so further typing appends rather
                            // than inserting at the start.
                            editTxtDownPayment.editText?.setSelection(
                                formatCurrencyNoDot(
                                    vat + (oldPrice / 2)
                                ).length
                            )
                        } else {
                            int = (price - vat) / 3
                            editTxtInitPayment.editText?.setText(
                                currency + " " + formatCurrencyIndonesia(price - vat)
                            )
                            editTxtDownPayment.editText?.setText(
                                formatCurrencyNoDot(vat + int)
                            )
                            editTxtDownPayment.editText?.setSelection(
                                formatCurrencyNoDot(
                                    vat + int
                                ).length
                            )
                        }
                    } else {
                        int = (price - vat) / 3
                        editTxtInitPayment.editText?.setText(
                            currency + " " + formatCurrencyIndonesia(price - vat)
                        )
                        editTxtDownPayment.editText?.setText(
                            formatCurrencyNoDot(vat + int)
                        )
                        editTxtDownPayment.editText?.setSelection(
                            formatCurrencyNoDot(
                                vat + int
                            ).length
                        )
                    }

                }
                // This runs after the company-304 check, so the csd flag alone decides whether the
                // box is finally shown.
                if (csd) viewReserveTicketCsd.visibility = View.VISIBLE
                else viewReserveTicketCsd.visibility = View.GONE

                editTxtCounterPrice.editText?.setText(
                    departTime.formatString("dd/MM/yyyy HH:mm")
                )
                // These are the starting values before any CSD toggle; the listener fires only on
                // a change, so an unchecked box keeps originalAmount and a down payment equal to
                // vat.
                editTxtInitPayment.editText?.setText(
                    currency + " " + formatCurrency(originalAmount)
                )
                editTxtDownPayment.editText?.setText(
                    formatCurrencyNoDot(vat)
                )
                editTxtDownPayment.editText?.setSelection(
                    formatCurrencyNoDot(vat).length
                )
                // these companies choose the payment mode
                if (getLoginUser(requireContext()).companyId == 1359 || getLoginUser(
                        requireContext()
                    ).companyId == 917 || getLoginUser(
                        requireContext()
                    ).companyId == 6055
                ) {
                    counterPayment.visibility = View.VISIBLE
                    counterPayment.editText?.setText(request.paymentMode)
                }
                editTxtDownPayment.visibility = if (showDownPayment) View.VISIBLE else View.GONE
                builder.setView(viewInflated)
                builder.setPositiveButton(
                    context!!.getString(R.string.confirmReserveBtn),
                    null
                )
                builder.setNegativeButton(context!!.getString(R.string.cancel)) { dialog, _ ->
                    dialog.cancel()
                }
                builder.setCancelable(true)

                val mDialog = builder.create()
                // validate before closing, so the positive button is wired after the dialog is shown
                mDialog.setOnShowListener { dialog_ ->
                    val b = (dialog_ as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
                    b.setOnClickListener { view ->
                        val releaseDate = editTxtReleaseDateText.editText?.text.toString()
                            .parseDate("dd/MM/yyyy HH:mm")
                        // Company 1359 may release up to 20 minutes before departure; everyone
                        // else is held to 30 minutes.
                        val latestRelease: Calendar =
                            if (getLoginUser(requireContext()).companyId == 1359) mc else c
                        val downPaymentText =
                            editTxtDownPayment.editText?.text.toString().replace(".", "")
                        // Checks run in order: a missing or past release date first, then a date
                        // beyond the latest allowed release, then the down payment, and only a
                        // fully valid form closes the dialog.
                        when {
                            releaseDate == null || releaseDate.before(Date()) -> {
                                showErrorMsgDialog(
                                    getString(R.string.releaseDate),
                                    getString(R.string.errReleaseDate)
                                )
                            }
                            releaseDate.after(latestRelease.time) -> {
                                val message: String = getString(R.string.errExistTicket)
                                val dateText: String = getString(R.string.ticketTime)
                                // The "#date" placeholder in the message is filled with the
                                // ticket-time label.
                                val mMessage = message.replace("#date", dateText)
                                showErrorMsgDialog("", mMessage)
                            }
                            showDownPayment && downPaymentText.toDoubleOrNull() == null -> {
                                val requiredText: String =
                                    getString(R.string.required).replace(
                                        "#1",
                                        getString(R.string.initialPrice)
                                    )
                                showErrorMsgDialog(getString(R.string.alertError), requiredText)
                            }
                            else -> {
                                dialog_.dismiss()
                                // Checking CSD switches the request to debt payment only at
                                // confirmation, overwriting the mode shown earlier.
                                if (viewReserveTicketCsd.isChecked) {
                                    request.paymentMode = PAYMENT_CATEGORY_DEBT
                                }
                                // Without a down-payment field the reserve amount falls back to
                                // vat + indoRate.
                                request.reservePriceBinding =
                                    if (showDownPayment) downPaymentText.toDouble() else vat + indoRate
                                presenter.reserveTicketCheckTime(
                                    request,
                                    requireContext(),
                                    purchaseType = functionCode
                                )
                            }
                        }
                    }
                }

                mDialog.show()
            }
            3 -> {
                showCustomViewAlertDialog(
                    activity!! as AppCompatActivity,
                    title,
                    createRowsConfirmTicketIndoFerry(
                        request,
                        coachSchedule,
                        agentName,
                        originalAmount,
                        currencySymbol,
                        surchargeFee * request.passengerInfoList.size,
                        request.counterDiscount
                    ),
                    R.string.purchase,
                    { dialog, which ->
                        if (functionCode == 3) {
                            // Each passenger carries the surcharge as an admin fee and the rest of
                            // requestPrice as the ticket price, so the two always add back to
                            // requestPrice.
                            request.passengerInfoList.forEach { passengerInfo ->
                                passengerInfo.adminFee = surchargeFee
                                passengerInfo.ticketPrice = requestPrice - surchargeFee
                            }
                        }
                        presenter.confirmPurchaseTicket(
                            request,
                            requireContext(),
                            functionCode
                        )
                    }, { dialog, which ->
                        dialog?.dismiss()
                    })
            }
        }

    }

    override fun showConfirmPurchaseReservedDialog(
        seats: List<TOSeat>,
        customerName: String,
        customerContact: String,
        pickupDescription: String,
        dropOffDescription: String,
        reservedTicketPayment: TOReservedTicketPayment,
        currency: String,
        ticketRef: String,
        customerGender: String,
        discount: Double,
        discountReason: String,
        customerNRIC: String
    ) {
        var title = getString(R.string.confirmPurchaseReserved)
        showCustomViewAlertDialog(
            activity!! as AppCompatActivity,
            title,
            createRowsConfirmPurchaseReservedTicket(
                reservedTicketPayment,
                seats,
                currency,
                discount
            ),
            R.string.purchase, { dialog, which ->
                presenter.confirmPurchaseReservedTicket(
                    seats,
                    pickupDescription,
                    dropOffDescription,
                    customerName,
                    customerContact,
                    ticketRef,
                    customerGender,
                    discount,
                    discountReason,
                    customerNRIC
                )
            }, { dialog, which ->
                dialog?.dismiss()
            })
    }

    override fun showConfirmUnblockSeat(
        seatIndex: Int,
        request: PurchaseTicketRequest,
        seatString: String
    ) {
        var titleString = getString(R.string.confirm_unblock)
        showCustomViewAlertDialog(
            activity!! as AppCompatActivity,
            titleString,
            createRowsConfirmBlockUnblockSeat(seatString),
            R.string.ok, { dialog, which ->
                presenter.unblockSeat(request, requireContext())
            }, { dialog, which ->
                dialog?.dismiss()
            })
    }

    override fun toggleTopTextInfo(topTextInfo: String) {
        // An empty text hides the banner instead of showing a blank one.
        if (topTextInfo.length > 0) {
            bindingSeatSelection.viewTopTextInfo.text = topTextInfo
            bindingSeatSelection.viewTopTextInfo.visibility = View.VISIBLE
        } else {
            bindingSeatSelection.viewTopTextInfo.visibility = View.GONE
        }
    }


    override fun unblockSeatSuccess(seats: List<TOSeat>) {
        // Scrolls to the top before the seat plan is reloaded so the refreshed layout is seen from
        // its start.
        bindingSeatSelection.nestedScrollViewParent.fullScroll(View.FOCUS_UP)
        reloadSeatPlans(seats)
        bindingSeatSelection.viewPassengerMultiple.visibility = View.GONE
    }

    override fun createPresenter() = SeatSelectionPresenter(
        this,
        activity!!.intent.getStringExtra("transfer-seat")!!.let {
            if (it.isEmpty()) {
                null
            } else {
                Gson().fromJson(
                    it,
                    TransferSeatRequest::class.java
                )
            }
        }
    )
}
