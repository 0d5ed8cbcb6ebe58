package com.zennetro.eima.main

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TableRow
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOReservedTicketPayment
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.container.PurchaseTicketRequest
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.iclass.view.SeatSelectionView
import com.zennetro.eima.util.EbPara
import java.util.Random
import okio._Util

class SeatSelectionFragment : MvpKtDialogFragment<SeatSelectionPresenter>(), SeatSelectionView {
    private lateinit var paxInfoAdapter: FreeSeatPlanAdapter
    private var maxTotalSeat = 20
    private var isCheckedBox: Boolean = false

    /**
     * Builds the confirmation rows for paying off a reserved ticket in this order: seats, down
     * payment, then the balance, which is highlighted in blue.
     */
    private fun createRowsConfirmPurchaseReservedTicket(
        reservedTicketPayment: TOReservedTicketPayment,
        seatForPurchaseList: List<TOSeat>,
        invoice: String,
        surChargeFee: Double
    ): ArrayList<TableRow> {
        val mContext = requireContext()
        val tableRowArrayList = ArrayList<TableRow>()
        var balance = reservedTicketPayment.balance
        if (surChargeFee > 0.0) {
            // The surcharge is taken off once per seat, so with a balance of 100.00, a fee of 5.00
            // and three seats the row shows 85.00. A zero or negative fee leaves the balance as
            // reported.
            balance = reservedTicketPayment.balance - (surChargeFee * seatForPurchaseList.size)
        }
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.seat),
                value = seatForPurchaseList.joinToString(",") { to -> to.seatNumber },
                context = mContext
            )
        )
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.downPayment),
                value = "$invoice ${JvmUtil.formatCurrency(reservedTicketPayment.downpayment)}",
                context = mContext
            )
        )
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.balance),
                context = mContext,
                "$invoice ${JvmUtil.formatCurrency(balance)}",
                true,
                Color.BLUE
            )
        )
        return tableRowArrayList
    }

    /**
     * Builds the ticket confirmation rows. Which rows appear, and how they are formatted, depends
     * on the logged in company ID and on which optional inputs are non-empty.
     */
    @SuppressLint("SetTextI18n")
    private fun createRowsConfirmTicket(
        request: PurchaseTicketRequest,
        coachSchedule: TOCoachSchedule,
        agentNickname: String,
        ticketCost: Double,
        reliability: TOSeat,
        seatNumberInput: String? = null,
        pickUpSpots: String? = null,
        dropoffSpots: String? = null,
        surChargeFee: Double = 0.00,
        paymentInput: String? = null
    ): ArrayList<TableRow> {
        val mContext1 = requireContext()
        val tableRowArrayList = ArrayList<TableRow>()
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.name),
                value = request.customerName,
                context = mContext1
            )
        )
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.contact),
                value = request.customerContact,
                context = mContext1
            )
        )
        // Any gender code other than "m" is shown as "Female", including the empty string that
        // getSelectedGender returns for unspecified or no selection.
        val gender = if (request.gender == "m") "Male" else "Female"
        if (requireContext().companyId() == 1359 || requireContext().companyId() == 917 || requireContext().companyId() == 6055) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.gender),
                    value = gender,
                    context = mContext1
                )
            )
        }
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.nik),
                value = request.customerNRIC,
                context = mContext1
            )
        )
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.departDate),
                value = coachSchedule.departureDateTime.formatString("dd/MM/yyyy"),
                context = mContext1
            )
        )
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.agent),
                value = agentNickname,
                context = mContext1
            )
        )

        if (request.extraPriceID > 0) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.price),
                    value = "${coachSchedule.currency} ${"%,.2f".format(request.extraTicketCost)}",
                    context = mContext1
                )
            )
        } else {
            // With no extra price ID, company 304 shows the schedule's own ticket cost here and
            // the passed ticketCost further down as the selling price. Other companies show
            // ticketCost directly.
            if (_Util.getLoginUser(mContext1).companyId == 304) {
                tableRowArrayList.add(
                    TableRowSetter.createSingleRowConfirmTicket2(
                        getString(R.string.price),
                        value = "${coachSchedule.currency} ${"%,.2f".format(coachSchedule.ticketCost)}",
                        context = mContext1
                    )
                )
            } else {
                tableRowArrayList.add(
                    TableRowSetter.createSingleRowConfirmTicket2(
                        getString(R.string.price),
                        value = "${coachSchedule.currency} ${"%,.2f".format(ticketCost)}",
                        context = mContext1
                    )
                )
            }
        }
        if (_Util.getLoginUser(mContext1).companyId == 304) {
            // Flat discounts show the discount amount, others the discounted price
            var discountPrice = coachSchedule.coachScheduleDiscount.discountPrice
            // For discount type "f" the discount field itself is shown, otherwise discountPrice.
            // The row value is left blank whenever the discount is not above zero, whichever field
            // would have been shown.
            if (coachSchedule.coachScheduleDiscount.discountType == "f") {
                discountPrice = coachSchedule.coachScheduleDiscount.discount
            }
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.discount),
                    value = if (coachSchedule.coachScheduleDiscount.discount > 0.0) "${coachSchedule.currency} ${"%,.2f".format(discountPrice)}" else "",
                    context = mContext1
                )
            )
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.harga_jual),
                    color = requireContext().getColor(R.color.colorAccent),
                    value = "${coachSchedule.currency} ${"%,.2f".format(ticketCost)}",
                    context = mContext1
                )
            )
        }
        // The admin fee row appears for any company in surchargeFeeGroup, even when surChargeFee
        // is left at its default of zero.
        if (EbPara.surchargeFeeGroup.contains(_Util.getLoginUser(mContext1).companyId)) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.admin_fee),
                    value = "${coachSchedule.currency} ${JvmUtil.formatCurrency(surChargeFee)}",
                    context = mContext1
                )
            )
        }
        val mCompanyID = _Util.getLoginUser(mContext1).companyId
        // Company 304 shows the departure time on a 12 hour clock with AM/PM, and every other
        // company uses the 24 hour clock.
        if (mCompanyID == 304) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.departTime),
                    value = coachSchedule.departureDateTime.formatString("hh:mm a"),
                    context = mContext1
                )
            )
        } else {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.departTime),
                    value = coachSchedule.departureDateTime.formatString("HH:mm"),
                    context = mContext1
                )
            )
        }
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.from),
                value = coachSchedule.fromSubPlaceName,
                context = mContext1
            )
        )
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.to),
                value = coachSchedule.toSubPlaceName,
                context = mContext1
            )
        )
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.coachCode),
                value = coachSchedule.coachTypeName,
                context = mContext1
            )
        )
        if (!seatNumberInput.isNullOrEmpty()) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.seats),
                    value = "$seatNumberInput",
                    context = mContext1
                )
            )
        }

        // The first test reads the login user's company ID and the other two read it from the
        // context, so both sources must agree for all three companies to get the payment row.
        if (_Util.getLoginUser(mContext1).companyId == 1359 || requireContext().companyId() == 917 || requireContext().companyId() == 6055) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.payment),
                    value = "${paymentInput}",
                    context = mContext1
                )
            )
        }
        if (!dropoffSpots.isNullOrEmpty()) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.dropOffDescription),
                    value = "$dropoffSpots",
                    context = mContext1
                )
            )
        }
        if (!pickUpSpots.isNullOrEmpty()) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.pickupDescription),
                    value = "$pickUpSpots",
                    context = mContext1
                )
            )
        }
        if (!request.remark.isNullOrEmpty()) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.route),
                    value = "${request.remark}",
                    context = mContext1
                )
            )
        }

        // Only companies 1359 and 917 get the group ticket checkbox, while 6055 shares their
        // gender and payment rows but not this one.
        if (_Util.getLoginUser(mContext1).companyId == 1359 || _Util.getLoginUser(mContext1).companyId == 917) {
            val chbTitle = getString(R.string.group_ticket_CID1359)
            // The checkbox only records its state in isCheckedBox. The row list is rebuilt on
            // every call and the box always starts unchecked, but the field keeps whatever value
            // was last set until the box is toggled again.
            val onClickChangeLitening = { view: View, isChecked: Boolean -> isCheckedBox = isChecked }
            val lParam = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
            lParam.weight = 1F
            val mCheckBox = CheckBox(mContext1).apply {
                layoutParams = lParam
                text = chbTitle
                setTextColor(Color.DKGRAY)
                setPadding(mContext1.spToPx(5).toInt(), 0, 0, 0)
                isChecked = false
                setOnCheckedChangeListener { compoundButton, bool ->
                    onClickChangeLitening(
                        compoundButton,
                        bool
                    )
                }
            }

            val trMain =
                TableRow(mContext1).apply {
                    addView(mCheckBox)
                    gravity = Gravity.CENTER
                    layoutParams = lParam
                    setPadding(0, mContext1.spToPx(5).toInt(), 0, mContext1.spToPx(5).toInt())
                }
            tableRowArrayList.add(trMain)
        }
        if (_Util.getLoginUser(mContext1).companyId == 6055) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.information),
                    value = request.informationPlace,
                    context = mContext1
                )
            )
        }
        // Company 304 ends the table with a separator line followed by the payment mode, so these
        // two rows must stay last.
        if (_Util.getLoginUser(mContext1).companyId == 304) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicketLine(
                    mContext1,
                    mContext1
                )
            )
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.payment),
                    value = "${paymentInput}",
                    context = mContext1
                )
            )
        }
        return tableRowArrayList
    }

    /**
     * Builds a shorter confirmation table with no customer details. The discount, admin fee and
     * total rows appear only for companies in listCIDAzure3269.
     */
    @SuppressLint("SetTextI18n")
    private fun createRowsConfirmTicketIndoFerry(
        request: PurchaseTicketRequest,
        coachSchedule: TOCoachSchedule,
        agentNickname: String,
        ticketCost: Double,
        seatNumberInput: String? = null,
        surChargeFee: Double = 0.00,
        discount: Double = 0.00,
    ): ArrayList<TableRow> {
        val mContext1 = requireContext()
        val tableRowArrayList = ArrayList<TableRow>()
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.departDate),
                value = coachSchedule.departureDateTime.formatString("dd/MM/yyyy"),
                context = mContext1
            )
        )
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.agent),
                value = agentNickname,
                context = mContext1
            )
        )

        if (!seatNumberInput.isNullOrEmpty()) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.seats),
                    value = "${if (_Util.getLoginUser(mContext1).companyId == 5793) seatNumberInput.toString()
                        .replace(", ", "\n") else seatNumberInput.toString()}",
                    context = mContext1
                )
            )
        } else {
            // When no seat numbers are given, the passenger count stands in for them, so the row
            // always reports either the seats or how many there are.
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.seatTotal),
                    value = "${request.passengerInfoList.size}",
                    context = mContext1
                )
            )
        }
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.price),
                value = "${coachSchedule.currency} ${"%,.2f".format(ticketCost)}",
                context = mContext1
            )
        )
        if (EbPara.listCIDAzure3269.contains(_Util.getLoginUser(mContext1).companyId)) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.discount),
                    value = "${coachSchedule.currency} ${JvmUtil.formatCurrency(discount)}",
                    context = mContext1
                )
            )
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.admin_fee),
                    value = "${coachSchedule.currency} ${JvmUtil.formatCurrency(surChargeFee)}",
                    context = mContext1
                )
            )
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.total),
                    value = "${coachSchedule.currency} ${JvmUtil.formatCurrency(ticketCost - discount + surChargeFee)}",
                    context = mContext1
                )
            )
        }
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.departTime),
                value = coachSchedule.departureDateTime.formatString("HH:mm"),
                context = mContext1
            )
        )
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.from),
                value = coachSchedule.fromSubPlaceName,
                context = mContext1
            )
        )
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.to),
                value = coachSchedule.toSubPlaceName,
                context = mContext1
            )
        )
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.coachCode),
                value = coachSchedule.coachTypeName,
                context = mContext1
            )
        )
        return tableRowArrayList
    }

    /**
     * Each read of this property gives a new random 8 character string drawn from 36 upper case
     * letters and digits. Two reads are independent and can, with small probability, collide.
     */
    private val offlineInvoiceNo: String
        get() {
            val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "1234567890"
            val idLength = 8
            val random = Random()
            val stringBuilder = StringBuilder()
            while (stringBuilder.length < idLength) { // length of the random string.
                // nextFloat() is in [0, 1), so the index stays in 0..35. For example, 0.999 × 36
                // truncates to 35.
                val index = (random.nextFloat() * allowedChars.length).toInt()
                stringBuilder.append(allowedChars[index])
            }
            return stringBuilder.toString()
        }

    /**
     * Builds its value the same way as offlineInvoiceNo but with its own Random, so a ticket ID
     * never equals the invoice number by construction. The two could still match by chance.
     */
    private val offlineTicketId: String
        get() {
            val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "1234567890"
            val idLength = 8
            val random = Random()
            val stringBuilder = StringBuilder()
            while (stringBuilder.length < idLength) { // length of the random string.
                val index = (random.nextFloat() * allowedChars.length).toInt()
                stringBuilder.append(allowedChars[index])
            }
            return stringBuilder.toString()
        }

    /**
     * Returns 1 through maxTotalSeat inclusive, which gives 20 entries unless maxTotalSeat is
     * changed. If maxTotalSeat is below 1, the list is empty.
     */
    private fun getPassengerCountList(): List<Int> {
        val pax = arrayListOf<Int>()
        for (i in 1..maxTotalSeat) {
            pax.add(i)
        }
        return pax
    }

    /**
     * An unspecified choice and no selection both map to the empty string.
     */
    private fun getSelectedGender(): String {
        return when (bindingSeatSelection.viewRadioGender.checkedRadioButtonId) {
            R.id.radioMale -> {
                "m"
            }
            R.id.radioFemale -> {
                "f"
            }
            R.id.radioUnspecified -> {
                ""
            }
            else -> {
                ""
            }
        }
    }

    /**
     * The non-cash option is sent as "OVO". Any other or missing selection falls back to "Cash".
     */
    private fun getSelectedPaymentMode(): String {
        return when (bindingSeatSelection.viewRadioPayment.checkedRadioButtonId) {
            R.id.radioCash -> {
                "Cash"
            }
            R.id.radioNonCash -> {
                "OVO"
            }
            else -> {
                "Cash"
            }
        }
    }
}
