/*
 * Runs the seat-selection screen for one trip: it shows the deck seat plans or a free-seat
 * passenger list, collects passenger details, and sells, reserves, blocks, unblocks or transfers
 * seats through SeatSelectionPresenter. onViewCreated reads the offline trip from the activity
 * intent and sets maxTotalSeat and enableMultiplePax from company lists. It then asks the
 * presenter to build the seat plan and view, and picks between loadSeatLayout (seat plan) and a
 * FreeSeatPlanAdapter list when the trip has no seat total. The presenter answers through the
 * SeatSelectionView overrides, which build confirmation tables and dialogs whose buttons call back
 * into the presenter. In offline mode a sale is written to the local Realm store instead of being
 * sent. Seat results from the plan pages fill passengerList, and the companion functions carry the
 * click and dialog handlers.
 */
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
import android.content.Context
import android.widget.TextView
import android.widget.LinearLayout
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.afollestad.materialdialogs.list.SingleChoiceListener
import io.realm.Realm
import kotlin.jvm.internal.Ref
import java.time.format.DateTimeFormatter
import com.zennetro.eima.EimaApp
import com.zennetro.eima.data.container.TOExtraPrice
import java.time.LocalDate
import java.time.Period
import android.app.Activity
import android.os.Build
import com.zennetro.eima.data.container.TOPassengerInfo
import android.os.Bundle
import android.util.Log
import android.widget.CompoundButton
import com.zennetro.eima.data.TOCounterSurcharge
import com.google.android.material.tabs.TabLayout
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.zennetro.eima.data.TOCoachScheduleSequenceDetail
import com.zennetro.eima.data.container.TransferSeatData
import com.zennetro.eima.realmdb.Database
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.Date
import android.view.LayoutInflater
import android.widget.Button
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.zennetro.eima.data.container.TransferSeatRequest
import com.zennetro.eima.databinding.DialogTransferSeatWithEditTextBinding
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetro.eima.data.TOBookingDetail
import com.zennetro.eima.databinding.FragmentSeatselectionBinding
import com.zennetro.eima.realmdb.CoachSchedule
import com.zennetro.eima.realmdb.Seat
import com.zennetro.eima.util.PrintMode
import com.google.gson.Gson
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.zennetro.eima.data.TOPaymentOption
import android.content.SharedPreferences
import com.zennetro.eima.util.*

class SeatSelectionFragment : MvpKtDialogFragment<SeatSelectionPresenter>(), SeatSelectionView {
    // Passenger form adapter for the multi-passenger seat-plan mode. It is created in initSeatPlan
    // only when enableMultiplePax is set and the company is in SKIP_RECHECK_TICKETINFO (or
    // listCIDAzure3269 online), and it wraps the same passengerList instance, so seat results show
    // after notifyDataSetChanged.
    private lateinit var paxInfoAdapter: FreeSeatPlanAdapter
    // Written by the group-ticket and multi-seat BDB check handlers, and sent as the "groupTicket"
    // extra when a finished order opens SearchTicketActivity.
    private var isCheckedBox: Boolean = false

  // Position of the chosen extra price in the price-type dialog, used as its initial selection
  // when reopened. It starts at 0, matching extras[0], which loadSeatLayout writes into the field
  // first.
  private var priceTypeIndex: Int = 0

    // Set together with the request's isGroupTicket by applyGroupTicketChange, and sent as isGroup
    // by the single-passenger purchase or reserve call.
    private var isGroupTicket = false
    // Per-passenger admin fee. Only the purchase-all and free-seat confirm handlers set it, from
    // presenter.surchargeList[1], for listCIDAzure3269 companies; otherwise it stays 0.0. The
    // ferry confirmation multiplies it by the passenger count, so 5000 for 2 passengers shows
    // 10000.
    private var surchargeFee = 0.0

    // Read from the activity intent in onViewCreated. When true, the free-seat confirm button
    // records the sale locally, initSeatPlan hides the reserve and transfer buttons, and
    // confirmPurchaseClick writes offline tickets to Realm.
    private var isOfflineMode = false
    // Only checkReserve sets this, and only for variantCode 304. It defaults to false, so company
    // 304 is refused a reservation whenever checkReserve did not run (for example with no
    // schedule).
    private var isCanReserve = false
    // Free-seat passenger list adapter, created in onViewCreated only when the trip's totalSeat is
    // 0 or less. The count picker, the BDB switch and the free-seat purchase all use it, so they
    // must not run in seat-plan mode.
    private lateinit var freeSeatAdapter: FreeSeatPlanAdapter
    // One entry per seat picked on the plan, holding seat id, number and deck name. It never grows
    // past maxTotalSeat, and its size is the count sent to block and unblock.
    private var passengerList: MutableList<TOPassengerInfo> = arrayListOf()
    // Zero-based index of the last choice in the passenger count picker; the count itself is index
    // + 1.
    private var pCountIndex = 0

    // Trip parsed from the "coachSchedule" intent extra in offline mode. Its sequenceGuid keys
    // every Realm seat and schedule query for offline sales; in online mode it keeps the default
    // object.
    private var coachScheduleDB = TOCoachSchedule()
    // Sequence detail parsed from the intent in offline mode and stored with each offline ticket.
    private var toCoachScheduleSequenceDetail = TOCoachScheduleSequenceDetail()

    // Rebound to a newly inflated view each time the transfer-with-reason dialog opens.
    private lateinit var bindingDialogTransferSeatWithEditText: DialogTransferSeatWithEditTextBinding
    // Last text typed in the transfer reason field; it is copied into the TransferSeatRequest
    // before the transfer is accepted.
    var reason = ""
    // Name of the payment option chosen in the payment spinner, or "" when nothing is selected. It
    // is sent as the payment mode of single purchases and of reserved-ticket payments.
    var paymentModeSelected = ""

    // Inflated in onCreateView. Every view helper reads it, so all of them must run after
    // onCreateView.
    lateinit var bindingSeatSelection: FragmentSeatselectionBinding
    // Holds one SeatPlanFragment per distinct deck. initSeatPlan rebuilds it each time it runs.
    private var seatPlanFragments: MutableList<SeatPlanFragment> = mutableListOf()

    // Upper bound for passengerList and the last item of the passenger count picker. The default
    // 20 is replaced in onViewCreated from company lists, country and seat availability.
    var maxTotalSeat = 20
    // Set equal to enableSalesOffice in onViewCreated. It chooses the multi-passenger forms in
    // initSeatPlan and the multi-seat sale in onPurchaseAllClick.
    private var enableMultiplePax = false


    // Builds the three rows of the reserved-ticket payment confirmation: seat numbers joined by
    // commas, the down payment, and the balance. The caller passes the currency as invoice, and it
    // prefixes both amounts.
    private fun createRowsConfirmPurchaseReservedTicket(
        reservedTicketPayment: TOReservedTicketPayment,
        seatForPurchaseList: List<TOSeat>,
        invoice: String,
        surChargeFee: Double
    ): ArrayList<TableRow> {
        val mContext = requireContext()
        val tableRowArrayList = ArrayList<TableRow>()
        var balance = reservedTicketPayment.balance
        // The balance drops by the fee once per seat, and only when the fee is positive. With
        // balance 300000, fee 5000 and 2 seats, the row shows 290000.
        if (surChargeFee > 0.0) {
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
                value = "$invoice ${formatCurrency(reservedTicketPayment.downpayment)}",
                context = mContext
            )
        )
        tableRowArrayList.add(
            TableRowSetter.createSingleRowConfirmTicket2(
                getString(R.string.balance),
                context = mContext,
                "$invoice ${formatCurrency(balance)}",
                true,
                Color.BLUE
            )
        )
        return tableRowArrayList
    }

    // Builds the purchase confirmation table used for functionCode 1. Rows come in a fixed order,
    // and several appear only for given company ids. Optional rows are skipped when their text is
    // null or empty, and amounts use "%,.2f", so 150000.0 shows as 150,000.00 in an English
    // locale.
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
        // Any gender other than "m", including the empty unspecified value, shows as Female. The
        // row is added only for 1359, 917 and 6055, which loadSeatLayout defaults to male with the
        // unspecified choice hidden.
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

        // A chosen price type (extraPriceID above 0) shows its own extraTicketCost. Without one,
        // company 304 shows the schedule's ticketCost and every other company shows the ticketCost
        // argument.
        if (request.extraPriceID > 0) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.price),
                    value = "${coachSchedule.currency} ${"%,.2f".format(request.extraTicketCost)}",
                    context = mContext1
                )
            )
        } else {
            if (getLoginUser(mContext1).companyId == 304) {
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
        // Company 304 also gets a discount row, blank when the schedule discount is 0 or less, and
        // a selling-price row carrying the ticketCost argument in the accent colour.
        if (getLoginUser(mContext1).companyId == 304) {
            // Flat discounts show the discount amount, others the discounted price
            var discountPrice = coachSchedule.coachScheduleDiscount.discountPrice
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
        // Admin fee row only for companies in surchargeFeeGroup; the fee comes from the caller,
        // which reads presenter.surchargeList[1].
        if (EbPara.surchargeFeeGroup.contains(getLoginUser(mContext1).companyId)) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.admin_fee),
                    value = "${coachSchedule.currency} ${formatCurrency(surChargeFee)}",
                    context = mContext1
                )
            )
        }
        // Company 304 sees a 12-hour time with AM/PM and the rest a 24-hour time, so a 14:05
        // departure shows "02:05 PM" or "14:05".
        val mCompanyID = getLoginUser(mContext1).companyId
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
        // The caller fills this slot with its currencySymbol argument; the row shows only when
        // that text is not empty.
        if (!seatNumberInput.isNullOrEmpty()) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.seats),
                    value = "$seatNumberInput",
                    context = mContext1
                )
            )
        }

        // A null paymentInput prints as the text "null", because it goes through a string
        // template.
        if (getLoginUser(mContext1).companyId == 1359 || requireContext().companyId() == 917 || requireContext().companyId() == 6055) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.payment),
                    value = "${paymentInput}",
                    context = mContext1
                )
            )
        }
        // The drop-off and pickup rows take the caller's departureTimeText and totalTicketPrice
        // arguments and appear only when those are not empty.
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
        // The request remark appears under the route label, and only when non-empty.
        if (!request.remark.isNullOrEmpty()) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.route),
                    value = "${request.remark}",
                    context = mContext1
                )
            )
        }

        // For 1359 and 917 the table ends with an unchecked group-ticket check box that spans the
        // row; it is built new each time the table is built.
        if (getLoginUser(mContext1).companyId == 1359 || getLoginUser(mContext1).companyId == 917) {
            val chbTitle = getString(R.string.group_ticket_CID1359)
            val lParam = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
            lParam.weight = 1F
            val mCheckBox = CheckBox(mContext1).apply {
                layoutParams = lParam
                text = chbTitle
                setTextColor(Color.DKGRAY)
                setPadding(mContext1.spToPx(5).toInt(), 0, 0, 0)
                isChecked = false
                setOnCheckedChangeListener(SeatSelectionFragmentLambda8(2, this@SeatSelectionFragment))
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
        // Company 6055 shows the information text copied from viewInformationText into the
        // request.
        if (getLoginUser(mContext1).companyId == 6055) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.information),
                    value = request.informationPlace,
                    context = mContext1
                )
            )
        }
        // Company 304 gets a separator line and then its payment row at the very end, after all
        // the other rows.
        if (getLoginUser(mContext1).companyId == 304) {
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

    // Builds the confirmation table for functionCode 3 (ferry and multi-passenger sales). The
    // ticketCost argument is the caller's original amount, and surChargeFee arrives already
    // multiplied by the passenger count. The departure time always uses 24-hour format here.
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

        // Company 5793 gets one seat per line, so "A1, A2" shows as "A1" over "A2". Without seat
        // text the row shows the passenger count instead.
        if (!seatNumberInput.isNullOrEmpty()) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.seats),
                    value = "${if (getLoginUser(mContext1).companyId == 5793) seatNumberInput.toString()
                        .replace(", ", "\n") else seatNumberInput.toString()}",
                    context = mContext1
                )
            )
        } else {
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
        // listCIDAzure3269 companies also see discount, admin fee and a total computed as
        // ticketCost - discount + surChargeFee. With 200000, 20000 and 10000 the total shows
        // 190000.
        if (EbPara.listCIDAzure3269.contains(getLoginUser(mContext1).companyId)) {
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.discount),
                    value = "${coachSchedule.currency} ${formatCurrency(discount)}",
                    context = mContext1
                )
            )
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.admin_fee),
                    value = "${coachSchedule.currency} ${formatCurrency(surChargeFee)}",
                    context = mContext1
                )
            )
            tableRowArrayList.add(
                TableRowSetter.createSingleRowConfirmTicket2(
                    getString(R.string.total),
                    value = "${coachSchedule.currency} ${formatCurrency(ticketCost - discount + surChargeFee)}",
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

    // Each read builds a fresh 8-character code from the 36 upper-case letters and digits, so a
    // caller must read it once and keep the value; confirmPurchaseClick reads it once per sale for
    // all passengers.
    private val offlineInvoiceNo: String
        get() {
            val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "1234567890"
            val idLength = 8
            val random = Random()
            val stringBuilder = StringBuilder()
            while (stringBuilder.length < idLength) { // length of the random string.
                // nextFloat is in [0, 1), so the index runs from 0 to 35 and stays inside the
                // alphabet; for example 0.5 gives index 18, the letter 'S'.
                val index = (random.nextFloat() * allowedChars.length).toInt()
                stringBuilder.append(allowedChars[index])
            }
            return stringBuilder.toString()
        }

    // Built the same way as offlineInvoiceNo; confirmPurchaseClick reads it once per passenger, so
    // each offline ticket gets its own id.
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

    // Gives the counts 1 to maxTotalSeat for the passenger count picker, so a maxTotalSeat of 5
    // yields 1..5. If maxTotalSeat is 0 or less (it can be lowered to the trip's availability),
    // the list is empty.
    private fun getPassengerCountList(): List<Int> {
        val pax = arrayListOf<Int>()
        for (i in 1..maxTotalSeat) {
            pax.add(i)
        }
        return pax
    }

    // Maps the gender radio group to "m" or "f". Unspecified, or no button checked, gives "".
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

  // Sets which passenger-form fields show for the logged-in company in seat-plan mode;
  // onViewCreated calls it only on that path. Later steps override earlier ones: the
  // pickup/drop-off step re-shows drop-off for its companies after 304's rule hid it, and several
  // steps hide CSD.
  @SuppressLint("SetTextI18n", "CheckResult")
  private fun loadSeatLayout() {

    val appContext = EimaApp.context
    val companyId = getLoginUser(requireContext()).companyId
      // Drop-off is hidden for every company but 304 here; ENABLE_PICKUP_DROPOFF companies get it
      // back further down, so these two steps must stay in this order.
      if (companyId != 304) bindingSeatSelection.viewDropOffDescText.visibility = View.GONE

    if (EbPara.BaliGroups.contains(companyId)) {
      bindingSeatSelection.viewPassengerInfantName.visibility = View.VISIBLE
    } else {
      bindingSeatSelection.viewPassengerInfantName.visibility = View.GONE
    }

    // Company 3798 never gets the price-type field. For others it shows only when the presenter
    // returns extra prices, and then CSD and the reserve, reserved-purchase and transfer buttons
    // are hidden.
    if(companyId!=3798){
    val extras = presenter.getExtrasPrices(requireContext())
      if(!extras.isNullOrEmpty()) {

        bindingSeatSelection.viewPriceType.visibility = View.VISIBLE

        bindingSeatSelection.viewCsdText.visibility = View.GONE

        bindingSeatSelection.viewReserveTicket.visibility = View.GONE

        bindingSeatSelection.viewPurchaseReserveTicket.visibility = View.GONE

        bindingSeatSelection.viewTransferSeat.visibility = View.GONE

        // The field shows the first extra price's name, matching priceTypeIndex 0; the purchase
        // reads this name back to find the price by name.
        val priceTypeValue: TextView = bindingSeatSelection.viewPriceType.editText!!
        priceTypeValue.text = extras[0].name
        bindingSeatSelection.viewPriceType.editText!!.setOnClickListener {
          showPriceTypeDialog(this@SeatSelectionFragment, extras, it)
        }
      }else{

        bindingSeatSelection.viewPriceType.visibility = View.GONE
      }


    }else{

      bindingSeatSelection.viewPriceType.visibility = View.GONE
    }

    // Requer passaporte
    if (EbPara.cidsRequiredPassport.contains(companyId)) {

      // The passport list is checked first and wins over the NRIC list. Inside it, a BaliGroups
      // company shows NRIC and hides the passport, so a Bali company in both lists ends with NRIC
      // visible.
      if (EbPara.BaliGroups.contains(companyId)) {

        // Grupo Bali: esconder o passaporte e mostrar o NRIC
        bindingSeatSelection.viewPassengerPassport.visibility = View.GONE
        bindingSeatSelection.viewPassengerNRIC.visibility = View.VISIBLE
      } else {

        bindingSeatSelection.viewPassengerPassport.visibility = View.VISIBLE
        bindingSeatSelection.viewPassengerNRIC.visibility = View.GONE
      }
    } else {

      bindingSeatSelection.viewPassengerPassport.visibility = View.GONE

      // Requer NRIC
      if (EbPara.cidsRequiredNRIC.contains(companyId)) {

        // NRIC com o rótulo KTP
        bindingSeatSelection.viewPassengerNRIC.visibility = View.VISIBLE
        bindingSeatSelection.viewPassengerNRIC.hint = "KTP"
      } else {

        bindingSeatSelection.viewPassengerNRIC.visibility = View.GONE
      }
    }

    // Categoria doméstica/estrangeira (somente grupo Samarinda)
    if (EbPara.SamarindaGroup.contains(companyId)) {

      // The listener is set before radioDomestic is checked below, so that default check already
      // runs the domestic branch and fills the nationality field.
      bindingSeatSelection.viewRadioForeigner.setOnCheckedChangeListener { _, checkedId ->

        if (checkedId == R.id.radioDomestic) {
          // Doméstico: primeiro país da lista, NRIC/KTP

          if (EbPara.NameOnlyAndNationalityConfig.contains(companyId)) {

            // nationalityList must hold at least one country here, and two for the foreigner
            // branch, which reads index 1.
            val firstCountry = nationalityList[0]
            bindingSeatSelection.viewPassengerNationality.editText!!.setText(firstCountry.countryName)

            // Código ISO salvo como tag
            bindingSeatSelection.viewPassengerNationality.editText!!.setTag(R.id.tag_key, firstCountry.countryIsoCode)

            if (EbPara.BaliGroups.contains(companyId)) {
              // Doméstico no grupo Bali: NRIC em vez de passaporte
              bindingSeatSelection.viewPassengerPassport.visibility = View.GONE
              bindingSeatSelection.viewPassengerNRIC.visibility = View.VISIBLE
            }
          } else {

            // Without the name-and-nationality setup, domestic only relabels the NRIC field and
            // the foreigner branch relabels it as passport.
            bindingSeatSelection.viewPassengerNRIC.hint = "KTP"
          }

        } else if (checkedId == R.id.radioForeigner) {
          // Estrangeiro: mostrar passaporte

          if (EbPara.NameOnlyAndNationalityConfig.contains(companyId)) {

            // O grupo Bali: doméstico mostra o NRIC, estrangeiro mostra o passaporte
            if (EbPara.BaliGroups.contains(companyId)) {
              bindingSeatSelection.viewPassengerPassport.visibility = View.VISIBLE
              bindingSeatSelection.viewPassengerNRIC.visibility = View.GONE
            }

            // Se a nacionalidade ainda é "id", trocar para o segundo país da lista
            if (bindingSeatSelection.viewPassengerNationality.editText!!.getTag(R.id.tag_key).toString() == "id") {
              val secondCountry = nationalityList[1]
              bindingSeatSelection.viewPassengerNationality.editText!!.setText(secondCountry.countryName)
              bindingSeatSelection.viewPassengerNationality.editText!!.setTag(R.id.tag_key, secondCountry.countryIsoCode)
            }
          } else {

            bindingSeatSelection.viewPassengerNRIC.hint=requireContext().getString(R.string.passport)

          }
        }
      }

      // Only SamarindaGroup sees the category and domestic/foreigner radios.
      bindingSeatSelection.viewCategoryText.visibility=View.VISIBLE
      bindingSeatSelection.viewRadioForeigner.visibility=View.VISIBLE
      // Por padrão, selecionar doméstico
      bindingSeatSelection.radioDomestic.isChecked=true
    }

    // Campo de nacionalidade
    if (EbPara.NameOnlyAndNationalityConfig.contains(companyId)) {

      // The nationality field always starts on the first country. Its ISO code kept under
      // R.id.tag_key is what the purchase sends, not the shown name.
      bindingSeatSelection.viewPassengerNationality.visibility = View.VISIBLE

      // Nacionalidade padrão: primeiro país da lista, com o código ISO como tag
      bindingSeatSelection.viewPassengerNationality.editText!!.setOnClickListener(SeatSelectionFragmentLambda26(10, this@SeatSelectionFragment))
      val firstNationality = nationalityList[0]
      bindingSeatSelection.viewPassengerNationality.editText!!.setText(firstNationality.countryName)
      bindingSeatSelection.viewPassengerNationality.editText!!.setTag(R.id.tag_key, firstNationality.countryIsoCode)
    } else {

      // Se a configuração do grupo não for, ele não estará visível
      bindingSeatSelection.viewPassengerNationality.visibility = View.GONE
    }

    // Exibir coluna data de nascimento de acordo com a configuração da empresa

    if (EbPara.cidsRequiredDOB.contains(companyId)) {

      // The DOB field shows only for cidsRequiredDOB companies; its click listener is set only
      // here.
      bindingSeatSelection.viewPassengerDOB.visibility = View.VISIBLE

      bindingSeatSelection.viewPassengerDOBText.editText!!.setOnClickListener(SeatSelectionFragmentLambda26(11, this@SeatSelectionFragment))
    } else {

      bindingSeatSelection.viewPassengerDOB.visibility = View.GONE
    }

    // página pax type - grupo Samarinda
    if (EbPara.SamarindaGroup.contains(companyId)) {

      // Passenger type starts as "Adult". The purchase lower-cases this text to choose between the
      // adult and child price, and any other type is priced 0.0.
      bindingSeatSelection.viewPassengerType.visibility = View.VISIBLE

      val paxTypeList = arrayListOf("adult", "child", "infant")

      bindingSeatSelection.viewPassengerType.editText!!.setText("Adult")

      val viewPassengerType = bindingSeatSelection.viewPassengerType

      bindingSeatSelection.viewPassengerType.editText!!.setOnClickListener(PassengerTypeClickListener(this@SeatSelectionFragment, paxTypeList, viewPassengerType))
    } else {

      bindingSeatSelection.viewPassengerType.visibility = View.GONE
    }

    // The seat legend click handler is wired for every company.
    bindingSeatSelection.viewLegendSeat.setOnClickListener(SeatSelectionFragmentLambda26(2, this@SeatSelectionFragment))

    // The booking list button is shown and wired only for company 304.
    if (companyId == 304) {

      bindingSeatSelection.viewBookingList.visibility = View.VISIBLE
      bindingSeatSelection.viewBookingList.setOnClickListener(SeatSelectionFragmentLambda26(3, this@SeatSelectionFragment))
    } else {

      bindingSeatSelection.viewBookingList.visibility = View.GONE
    }

    // Company id stored in the "eb_android" preferences under "sp_company"; -1 when missing. It is
    // read apart from the logged-in user's company id.
    val ebPreference = requireContext().getSharedPreferences("eb_android", Context.MODE_PRIVATE)

    val committedCompanyId = ebPreference.getInt("sp_company", -1)

    if (committedCompanyId == 304) {

      bindingSeatSelection.viewCsdText.visibility = View.GONE
    } else if (EbPara.SamarindaGroup.contains(getLoginUser(requireContext()).companyId))  {
     bindingSeatSelection.viewCsdText.visibility = View.GONE
    }

    // Gênero
    var cidRequireGender = EbPara.cidRequireGender
    // Gender stays visible for cidRequireGender companies and for 1359, 917 and 6055; every other
    // company has it hidden.
    if (!cidRequireGender.contains(getLoginUser(requireContext()).companyId)) {
      if (companyId != 1359 && companyId != 917 && companyId != 6055) {
        bindingSeatSelection.viewRadioGender.visibility = View.GONE
        bindingSeatSelection.viewGenderText.visibility = View.GONE
      }
    }

    // Empresas sem a opção de gênero não especificado: masculino por padrão
    if (companyId == 1359 || companyId == 917 || companyId == 6055) {

      bindingSeatSelection.radioUnspecified.visibility = View.GONE
      bindingSeatSelection.radioMale.isChecked=true
    }

    var cidRequireTxReference = EbPara.cidRequireTxReference
    // When no reference is required, the field is emptied before hiding, so the purchase sends ""
    // as ticketRef.
    if (!cidRequireTxReference.contains(getLoginUser(requireContext()).companyId)) {

      bindingSeatSelection.viewPassengerTicketReference.editText?.setText("")
      bindingSeatSelection.viewPassengerTicketReference.visibility = View.GONE
    }

    // The seat price legend appears only when the presenter has seat feature prices.
    var seatFeaturePrices = presenter.seatFeaturePrices

    if (seatFeaturePrices.isNotEmpty()) {

      bindingSeatSelection.viewLegendSeatPrice.visibility = View.VISIBLE
      bindingSeatSelection.viewLegendSeatPrice.setOnClickListener(SeatSelectionFragmentLambda26(14, this@SeatSelectionFragment))
    } else {

      bindingSeatSelection.viewLegendSeatPrice.visibility = View.GONE
    }
    // coachCounterDiscounts is an ordered list of labels. The chosen label's position is later
    // sent as the discount id, so reordering the list changes what is sent.
    bindingSeatSelection.viewDiscount.visibility = View.VISIBLE
    var coachCounterDiscounts = presenter.coachCounterDiscounts
    if (coachCounterDiscounts.isEmpty()) {
      bindingSeatSelection.viewDiscount.visibility = View.GONE    }
    else{
      bindingSeatSelection.viewDiscount.visibility = View.VISIBLE
      // Users in EbPara.defaultDiscount start on the second label, which needs at least two
      // labels; everyone else starts on the first.
      var defaultDiscount = EbPara.defaultDiscount
      if (defaultDiscount.contains(getLoginUser(context!!).userId)) {
        bindingSeatSelection.viewDiscount.editText!!.setText(coachCounterDiscounts[1])

      } else {
        bindingSeatSelection.viewDiscount.editText!!.setText(coachCounterDiscounts[0])

      }
      bindingSeatSelection.viewDiscount.editText!!.setOnClickListener(
      DiscountClickListener(this@SeatSelectionFragment, 1,0,bindingSeatSelection.viewDiscountReason))
    }

    // Pickup and drop-off companies see both fields, even drop-off for companies other than 304,
    // and lose the CSD field.
    if (EbPara.ENABLE_PICKUP_DROPOFF
        .contains(companyId)) {
      bindingSeatSelection.viewPickupDescText.visibility = View.VISIBLE
      bindingSeatSelection.viewDropOffDescText.visibility = View.VISIBLE
      bindingSeatSelection.viewCsdText.visibility = View.GONE
    } else {
      bindingSeatSelection.viewPickupDescText.visibility = View.GONE
    }


    // Company 6055 prefills pickup and drop-off as "sub-place, place" from the schedule and makes
    // them unfocusable; presenter.coachSchedule must be set by then.
    if (companyId == 6055) {
      bindingSeatSelection.viewInformationText.visibility = View.VISIBLE
      bindingSeatSelection.viewPickupDescText.editText?.setText(presenter.coachSchedule!!.fromSubPlaceName + ", " + presenter.coachSchedule!!.fromPlaceName)
      bindingSeatSelection.viewDropOffDescText.editText?.setText(presenter.coachSchedule!!.toSubPlaceName + ", " + presenter.coachSchedule!!.toPlaceName)
      bindingSeatSelection.viewPickupDescText.editText?.setFocusable(false)
      bindingSeatSelection.viewDropOffDescText.editText?.setFocusable(false)
    }

  }

    // Reads the passenger form, validates it and either submits the ticket or shows a warning.
    private fun onPurchaseOrReserveClick(type: Int) {
        // type is 1 from the purchase path and 2 from the reserve path, and is passed on as
        // selectedAction. Only the non-multi-passenger branch at the end uses it.
        var name = bindingSeatSelection.viewPassengerName.editText?.text.toString()
        var nameBdb = bindingSeatSelection.viewPassengerInfantName.editText?.text.toString()
        val contact = bindingSeatSelection.viewPassengerContact.editText?.text.toString()
        var route = bindingSeatSelection.viewRoute.editText?.text.toString()

        var nric =
            if (bindingSeatSelection.viewPassengerNRIC.editText?.text == null) "" else bindingSeatSelection.viewPassengerNRIC.editText?.text.toString()
        var passport =
            if (bindingSeatSelection.viewPassengerPassport.editText?.text == null) "" else bindingSeatSelection.viewPassengerPassport.editText?.text.toString()
        // On API 26+ an empty DOB stays as the empty Editable and a filled one is parsed into a
        // LocalDate; older versions parse it to a Date, which can be null. Later dob.toString()
        // gives "", an ISO date such as "2000-05-01", a Date string, or "null".
        val dob: Any?
        dob = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (bindingSeatSelection.viewPassengerDOBText.editText?.text.isNullOrEmpty()) {
                bindingSeatSelection.viewPassengerDOBText.editText?.text
            } else {
                LocalDate.parse(
                    bindingSeatSelection.viewPassengerDOBText.editText?.text.toString(),
                    formatter()
                )
            }
        } else {
            bindingSeatSelection.viewPassengerDOBText.editText?.text.toString().toDate("dd/MM/yyyy")
        }
        // The BDB check box value goes to the sale on both paths.
        val isBdb = bindingSeatSelection.viewIsBdb.isChecked
        var dropDownAddress =
            if (bindingSeatSelection.viewDropOffDescText.editText?.text == null) "" else bindingSeatSelection.viewDropOffDescText.editText?.text.toString()
        var pickupAddress =
            if (bindingSeatSelection.viewPickupDescText.editText?.text == null) "" else bindingSeatSelection.viewPickupDescText.editText?.text.toString()

        val gender: String = getSelectedGender()
        var discountID = 0
        var discountName = ""
        // The discount id is the label's position in coachCounterDiscounts, so the second label
        // sends 1. An unmatched text gives -1, and a hidden field sends 0.
        if (bindingSeatSelection.viewDiscount.visibility == View.VISIBLE) {
            val discounts = presenter.coachCounterDiscounts
            discountID =
                discounts.indexOf(bindingSeatSelection.viewDiscount.editText?.text.toString())
            discountName = bindingSeatSelection.viewDiscountReason.editText?.text.toString()
        }

        var priceType = ""
        var currency = ""
        var ticketCostRM = 0.0
        var ticketCostCSD = 0.0
        var extraPriceID = 0
        var extraPriceTypeID = 0
        var extraPriceSettingID = 0
        // The price type is looked up by its shown name and the first match wins. With no match,
        // or the field hidden, the extra ids stay 0, the costs 0.0 and the currency "".
        if (bindingSeatSelection.viewPriceType.visibility == View.VISIBLE) {
            val priceTypes = presenter.getExtraPrices()
            priceType = bindingSeatSelection.viewPriceType.editText?.text.toString()
            if (priceTypes != null && priceTypes.size > 0) {
                val priceADTs = priceTypes.filter { it.name.equals(priceType) }.toMutableList()
                if (priceADTs.size > 0) {
                    currency = priceADTs[0].currency
                    extraPriceID = priceADTs[0].extraPriceID
                    extraPriceTypeID = priceADTs[0].extraPriceTypeID
                    extraPriceSettingID = priceADTs[0].extraPriceSettingID
                    ticketCostRM = priceADTs[0].ticketCost
                    ticketCostCSD = priceADTs[0].ticketCostCSD
                } else {
                    currency = ""
                }
            } else {
                currency = ""
            }

        } else {
            priceType = ""
            currency = ""
        }
        val prefix = bindingSeatSelection.viewPassengerTicketReference.editText?.text.toString()

        val pref = requireContext().getSharedPreferences("eb_android", Activity.MODE_PRIVATE)

        // The stored sp_company of 304 marks the bus setup, which also needs a drop-off address.
        val isBusConfiguration =
            pref.getInt("sp_company", -1) == 304;

        var isNRICRequired =
            EbPara.cidsRequiredNRIC.contains(requireContext().loginUser.companyId)

        // Contact is not needed for SamarindaGroup or listCIDIssue6476, and name-only companies
        // drop both the contact and NRIC checks.
        var needContact =
            !EbPara.SamarindaGroup.contains(requireContext().loginUser.companyId) && !EbPara.listCIDIssue6476.contains(requireContext().loginUser.companyId)

        val isNameOnly = EbPara.cidsRequiredNameOnly.contains(requireContext().loginUser.companyId)
        val isImpirialPassport = EbPara.listCIDIssue6476.contains(requireContext().loginUser.companyId)

        if (isNameOnly) {
            isNRICRequired = false
            needContact = false
        }

        // The form passes when contact is present or not needed, the name is present
        // (listCIDIssue6476 skips it), drop-off is present in the bus setup, and NRIC is present
        // when required (company 5793 skips it). Any failure falls to the warning branch at the
        // bottom.
        if (((!needContact || contact.isNotEmpty()) && (isImpirialPassport || name.isNotBlank())) && (!isBusConfiguration || dropDownAddress.isNotBlank())
            && !(isNRICRequired && nric.isBlank() && context!!.loginUser.companyId!=5793)) {
            var deposit = 0
            var fare = 0
            // CSD and total counts are parsed from their text fields. If the first parse fails
            // both stay 0; if only the second fails, deposit keeps its value and fare is set to 0.
            try {
                deposit = bindingSeatSelection.viewCsdText.editText?.text.toString().toInt()
                fare = bindingSeatSelection.viewTotalTicketText.editText?.text.toString().toInt()

            } catch (e: Exception) {
                fare = 0
            }
            // These companies sell one passenger built from the form through the multi-seat path;
            // all others send the form through presenter.purchaseOrReserveTicket.
            if (EbPara.SamarindaGroup.contains(context!!.loginUser.companyId) || EbPara.listOfflineModeSellingTicket.contains(context!!.loginUser.companyId) || EbPara.listCIDAzure3269.contains(context!!.loginUser.companyId) || requireContext().loginUser.companyId == 5793) {
                var validateAgeLimitMsg: String? = ""
                // Age is required for every company here except 5793, which also skips the age
                // rule check and never sets the passenger's age.
                if ((bindingSeatSelection.viewPassengerAge.editText!!.text.isNullOrEmpty()) && (context!!.loginUser.companyId!= 5793)) {
                    var msg =
                        if (isNameOnly) "Please input age or select DOB" else "Please select DOB"
                    if ((context!!.loginUser.companyId!= 5793))
                        showWarningDialog(subTitle = msg)
                    return
                }
                else {
                    var passengerType =
                        bindingSeatSelection.viewPassengerType.editText!!.text.toString()
                    var nationality = ""
                    if (bindingSeatSelection.viewPassengerNationality.editText!!.getTag(R.id.tag_key) != null) {
                        nationality =
                            bindingSeatSelection.viewPassengerNationality.editText!!.getTag(
                                R.id.tag_key
                            ).toString()
                    }
                    // An empty age field counts as 0 for the rule check.
                    var age =
                        if (bindingSeatSelection.viewPassengerAge.editText!!.text.toString().isEmpty()) 0 else bindingSeatSelection.viewPassengerAge.editText!!.text.toString().toInt()
                    // ageValidation hands back a message through the callback; a non-empty message
                    // stops the sale with a warning.
                    if ((context!!.loginUser.companyId!= 5793))
                        context!!.ageValidation(
                            age,
                            passengerType,
                            validateAgeLimitResult = {
                                validateAgeLimitMsg = it!!
                            })
                    if (validateAgeLimitMsg?.isNotEmpty() == true) {
                        showWarningDialog(subTitle = validateAgeLimitMsg!!)
                        return
                    }
                    // add Passenger Info
                    var oPassengerInfo = TOPassengerInfo()
                    // The new passenger carries the form fields; its seat id is not set here.
                    oPassengerInfo.name = name
                    oPassengerInfo.infantName = nameBdb
                    oPassengerInfo.contactNo = contact
                    oPassengerInfo.gender = gender
                    oPassengerInfo.passengerType = passengerType
                    oPassengerInfo.DOB = dob.toString()
                    if ((context!!.loginUser.companyId!= 5793))
                        oPassengerInfo.age =
                            bindingSeatSelection.viewPassengerAge.editText!!.text.toString().toInt()
                    oPassengerInfo.NRIC = nric
                    oPassengerInfo.passport = passport
                    oPassengerInfo.nationality = nationality
                    // The foreigner flag comes from the category radio, and with the foreign price
                    // below it decides what the passenger pays.
                    oPassengerInfo.isForeigner = bindingSeatSelection.radioForeigner.isChecked
                    oPassengerInfo.isBedSeat = false

                    // a foreigner price (extra price type 6) replaces the schedule price
                    val extraPrice =
                        presenter.coachSchedule!!.extraPrice?.filter { it.extraPriceTypeID == 6 }
                            ?.toMutableList()
                    // The foreign price applies only to a foreigner when the schedule has an extra
                    // price of type 6; the first such entry is used.
                    val hasForeignerPrice =
                        (oPassengerInfo.isForeigner && extraPrice != null && extraPrice.size > 0)

                    // Adult pays ticketCost and child ticketCostCsd, or the foreign entry's
                    // ticketCost and ticketCostCSD. Any other type, such as "infant", is priced
                    // 0.0. A foreign adult whose type-6 entry costs 350000 gets a seatPrice of
                    // 350000.
                    val p = when (oPassengerInfo.passengerType.lowercase()) {
                        "adult" -> {
                            if (hasForeignerPrice) {
                                extraPrice!![0].ticketCost
                            } else {
                                presenter.coachSchedule!!.ticketCost
                            }
                        }

                        "child" -> {
                            if (hasForeignerPrice) {
                                extraPrice!![0].ticketCostCSD
                            } else {
                                presenter.coachSchedule!!.ticketCostCsd
                            }
                        }

                        else -> 0.0
                    }

                    oPassengerInfo.seatPrice = p

                    if (hasForeignerPrice)
                        oPassengerInfo.extraPrice = extraPrice!![0]

                    val passengers = mutableListOf<TOPassengerInfo>()
                    passengers.add(oPassengerInfo)

                    // At least one seat id must come back from the presenter; otherwise the user
                    // is asked to pick a seat and nothing is sold.
                    val seatId = presenter.getAllSeatId(requireContext(), 1)
                    if (seatId.size > 0) {
                        this.onPurchaseMultipleSeats(passengers, isBdb);
                    } else {
                        showWarningDialog(
                            subTitle = getString(R.string.pleaseSelectSeat)
                        )
                        return
                    }
                }
            } else {
                // Non-multi-passenger companies send the whole form here, together with the
                // payment option name, price type data, surcharge fee and group flag.
                presenter.purchaseOrReserveTicket(
                    customerName = name,
                    customerNo = contact,
                    csdCount = deposit,
                    countSeat = fare,
                    pickupDescription = pickupAddress,
                    droppOffDescription = dropDownAddress,
                    context = requireContext(),
                    selectedAction = type,
                    isBbd = isBdb,
                    gender = gender,
                    ticketRef = prefix,
                    discount = discountID,
                    discountReason = discountName,
                    priceTypeName = priceType,
                    extraPriceID = extraPriceID,
                    extraPriceType = extraPriceTypeID,
                    extraPriceSettingID = extraPriceSettingID,
                    extraCurrency = currency,
                    extraTicketCost = ticketCostRM,
                    extraTicketCostCSD = ticketCostCSD,
                    paymentMode = paymentModeSelected,
                    customerNRIC = nric,
                    customerDOB = dob.toString(),
                    surcharge = surchargeFee,
                    passengerGender = gender,
                    remark = route,
                    isGroup = isGroupTicket,
                    informationPlace = bindingSeatSelection.viewInformationText.editText!!.text.toString()
                )
                return
            }
        } else {
            // The warning text depends on the path: the bus setup asks for full info, company 5793
            // gets its own text, and all others the contact-based text.
            var contents = ""
            if (isBusConfiguration) {
                contents = getString(R.string.pleaseFillInCustomerInfoFull)
            } else if(context!!.loginUser.companyId==5793) {
                contents =getString(R.string.pleaseFillInCustomer)
            }else {
                contents = getString(R.string.pleaseFillInCustomerACont)
            }
            showWarningDialog(subTitle = contents)
        }
    }

    // Handles one seat result from a deck page and keeps passengerList in step with the plan. An
    // unknown seat is added while there is room, and a known seat is removed when the result says
    // it is no longer selected. A known seat still selected, or a new seat once the list is full,
    // changes nothing.
    @SuppressLint("SetTextI18n")
    private fun onSeatSelectionResult(dialogKey: String, bundle: Bundle) {
        // The seat id, number, selected flag and deck name are read from the result bundle.
        val currentSeatID = bundle.getInt("currentSeatID")
        // A missing key yields the text "null" rather than an empty string.
        val currentSeatNumber = "${bundle.getString("currentSeatNumber")}"
        val currentSeatStatus = bundle.getBoolean("currentSeatSelected")
        val currentDeckName = "${bundle.getString("currentDeckName")}"

        // Collects every passenger already on this seat; only the first match is removed below.
        val foundPassengerList = mutableListOf<TOPassengerInfo>()
        for (p in passengerList) {
            if (p.seatID == currentSeatID) {
                foundPassengerList.add(p)
            }
        }
        // Once passengerList holds maxTotalSeat entries, further new seats are left out with no
        // message.
        if (foundPassengerList.size == 0) {
            if (passengerList.size < maxTotalSeat) {
                val newPassengerInfo = TOPassengerInfo()
                newPassengerInfo.seatID = currentSeatID
                newPassengerInfo.seatNumber = currentSeatNumber
                newPassengerInfo.deckName = currentDeckName
                passengerList.add(newPassengerInfo)
            }
        } else {
            if (!currentSeatStatus) {
                passengerList.remove(foundPassengerList[0])
            }
        }
        // For example, three picked seats show "Total Seats : 3".
        bindingSeatSelection.viewNoSeatWarning.text = "Total Seats : ${passengerList.size.toString()}"
        // The result listener is registered only in the initSeatPlan branch that sets this
        // adapter, so the adapter is there when a result arrives.
        bindingSeatSelection.viewPassengerPager.adapter!!.notifyDataSetChanged()
        bindingSeatSelection.viewPassengerTab.removeAllTabs()

        // Tabs are rebuilt from scratch, one per passenger in list order, labelled with the seat
        // number over the deck name in brackets, for example "A1" over "(Lower)".
        for (passenger in passengerList) {
            bindingSeatSelection.viewPassengerTab.addTab(bindingSeatSelection.viewPassengerTab.newTab().apply {
                this.text = passenger.seatNumber + "\n(" + passenger.deckName + ")"
            })
        }
        val tabListener = SeatSelectionFragmentTabListener(this)
        bindingSeatSelection.viewPassengerTab.addOnTabSelectedListener(tabListener)

        // The multi-passenger section shows only while at least one seat is picked.
        if(passengerList.size>0){
            bindingSeatSelection.viewPassengerMultiple.visibility = View.VISIBLE

        } else {
            bindingSeatSelection.viewPassengerMultiple.visibility = View.GONE
        }
        Log.d("TESTING1", "SeatSelectionFragment : PaxListCount = ${passengerList.size}")
    }

    // Free-seat confirm: online it may load the admin fee and then buys the listed passengers;
    // offline it records them locally.
    private fun onFreeSeatConfirmClick(view: View) {
        if (!isOfflineMode) {
            // surchargeList[1] is read as the fee, so the list must hold at least two entries for
            // listCIDAzure3269 companies.
            if(presenter.surchargeList.isNotEmpty()){
                // These companies are charged the second counter surcharge
                if(EbPara.listCIDAzure3269.contains(EimaApp.getLoginUser(context!!).companyId)){
                    surchargeFee = (presenter.surchargeList[1] as TOCounterSurcharge).surchargeValue
                }
            }
            onPurchaseFreeSeats()
        } else {
            purchaseTicketOffline()
        }
    }

    // Buys the listed free-seat passengers without loading the admin fee first.
    private fun onFreeSeatPurchaseClick(view: View) {
        onPurchaseFreeSeats()
    }

    // Block and unblock need at least one picked seat. They pass the number of picked passengers
    // and a fixed code, 4 for block and 5 for unblock.
    private fun onBlockSeatClick(view: View) {
        if (passengerList.size == 0) {
            showWarningDialog(subTitle = getString(R.string.pleaseSelectAvailableSeatBlock))
        } else {
            presenter.blockSeat(requireContext(), passengerList.size, 4)
        }
    }

    private fun onUnblockSeatClick(view: View) {
        if (passengerList.size == 0) {
            showWarningDialog(subTitle = getString(R.string.pleaseSelectAvailableSeatUnblock))
        } else {
            presenter.unBlockSeat(requireContext(), passengerList.size, 5)
        }
    }

    // Main buy handler. It loads the admin fee for listCIDAzure3269 companies first, so both paths
    // below see it.
    private fun onPurchaseAllClick(view: View) {
        if(presenter.surchargeList.isNotEmpty()){
            // These companies are charged the second counter surcharge
            if(EbPara.listCIDAzure3269.contains(EimaApp.getLoginUser(context!!).companyId)){
                surchargeFee = (presenter.surchargeList[1] as TOCounterSurcharge).surchargeValue
            }

        }
        // The multi-seat sale runs only with enableMultiplePax and a company in
        // SKIP_RECHECK_TICKETINFO or listCIDAzure3269; every other case uses the single-passenger
        // form with type 1.
        if(enableMultiplePax){
            if(EbPara.SKIP_RECHECK_TICKETINFO.contains(EimaApp.getLoginUser(requireContext()).companyId)
                || EbPara.listCIDAzure3269.contains(EimaApp.getLoginUser(requireContext()).companyId)){

                // if check seat status is blocked
                presenter.getAllSelectedSeats().forEach { seat ->

                    if(seat.isBlocked){
                        // One blocked seat among the selected seats stops the whole sale.
                        showWarningDialog(subTitle = getString(R.string.message_blocked_seat))
                        return
                    }
                }

                // Every picked passenger is sold at once, with the multi-seat BDB flag and the
                // loaded admin fee.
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

    // Company 304 may reserve only while isCanReserve holds; other companies go straight to the
    // form check with type 2.
    private fun onReserveClick(view: View) {
        if (EimaApp.getLoginUser(requireContext()).companyId == 304) {
            if (isCanReserve) {
                onPurchaseOrReserveClick(2)
            } else {
                showWarningDialog(subTitle = "Pemesanan maksimal 3 jam sebelum waktu keberangkatan")
            }
        } else {
            onPurchaseOrReserveClick(2)
        }
    }

    // Reserved-ticket purchase and transfer buttons go straight to their steps; the transfer one
    // asks the presenter to confirm.
    private fun onReserveSubmitClick(view: View) {
        onPurchaseReserveClick()
    }

    private fun onTransferClick(view: View) {
        presenter.confirmTransferSeat(requireContext())
    }

    // Reads the form for paying a reserved ticket, checks it and asks the presenter to confirm.
    // The email sent is the contact field text for cidRequireTxReference companies and ""
    // otherwise.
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
        val gender = getSelectedGender()
        val passengerEmail =
            if (EbPara.cidRequireTxReference.contains(EimaApp.getLoginUser(requireContext()).companyId)) {
                bindingSeatSelection.viewPassengerContact.editText?.text.toString()
            } else ""
        // The discount id is the label's position in the list, and the reason is read only while
        // the discount field is visible; otherwise 0 and "".
        val discount = if (bindingSeatSelection.viewDiscount.visibility == View.VISIBLE) {
            presenter.coachCounterDiscounts.indexOf(bindingSeatSelection.viewDiscount.editText?.text.toString())
        } else 0
        val discountReason =  if (bindingSeatSelection.viewDiscount.visibility == View.VISIBLE) {
            bindingSeatSelection.viewDiscountReason.editText?.text.toString()
        } else ""
        // Admin here means the stored sp_company is 304, which also requires a drop-off address.
        val isAdmin = (requireContext().getSharedPreferences("eb_android", Context.MODE_PRIVATE)
                .getInt("sp_company", -1) == 304)
        val isNRICRequired = EbPara.cidsRequiredNRIC.contains(EimaApp.getLoginUser(requireContext()).companyId)
        // Kotlin binds && tighter than ||, so this reads: (not SamarindaGroup and contact empty)
        // or name blank or (admin and drop-off blank) or (NRIC required and blank). Any one of
        // them shows the warning.
        if (
            !EbPara.SamarindaGroup.contains(EimaApp.getLoginUser(requireContext()).companyId)
            && passengerContact.isEmpty() || passengerName.isBlank() || ((isAdmin && (dropOffDesc.isBlank())))
            || isNRICRequired && passengerNRIC.isBlank()
        ) {
            showWarningDialog(subTitle = getString(
                if (isAdmin) R.string.pleaseFillInCustomerInfoFull
                else R.string.pleaseFillInCustomerACont))
        } else {
            presenter.confirmPurchaseReservedTicket(requireContext(), passengerName, passengerContact, pickupDesc, dropOffDesc, passengerEmail, gender, discount, discountReason, passengerNRIC)
        }

    }

    // Lists the counts 1..maxTotalSeat as text, with the previous choice pre-selected.
    private fun showPassengerCountPicker() {
        val pCountOption: List<String> = getPassengerCountList().map {
            it.toString()
        }
        MaterialDialog(requireContext()).show {
            listItemsSingleChoice(items = pCountOption, initialSelection = pCountIndex,
                selection = SeatSelectionFragmentLambda22(2, this@SeatSelectionFragment) as SingleChoiceListener)
        }
    }

    // Passes the free-seat BDB switch to the adapter and redraws every passenger row.
    private fun onBdbCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        freeSeatAdapter.isBDB = isChecked
        freeSeatAdapter.notifyDataSetChanged()
    }

    // Offline free-seat sale. When a passenger row fails validation, the 1-based row numbers are
    // listed, so rows 2 and 4 show as "2", a line break, then " 4".
    private fun purchaseTicketOffline() {
        if (!freeSeatAdapter.validateFreeSeatPurchase()) {
            val invalidIndices = mutableListOf<Int>()
            freeSeatAdapter.passengerList.forEachIndexed { index, passenger ->
                if (!passenger.isValid) {
                    invalidIndices.add((index + 1))
                }
            }
            showWarningDialog(subTitle = context!!.getString(R.string.passengerInfoError, invalidIndices.joinToString("\n ")))
        } else {
            // autoSeat 1 is passed as true and every other value as false; the rest of the call is
            // the same.
            if(coachScheduleDB.autoSeat == 1) {
                presenter.purchaseInfoFerryOfflineTicket(context!!, true, freeSeatAdapter.passengerList, bindingSeatSelection.viewPassengerFreeSeatBDB.isChecked)
            } else {
                presenter.purchaseInfoFerryOfflineTicket(context!!, false, freeSeatAdapter.passengerList, bindingSeatSelection.viewPassengerFreeSeatBDB.isChecked)
            }
        }
    }

    // Rebuilds the deck pages after a block or unblock. It makes one SeatPlanFragment per distinct
    // deck value in the returned seats, keyed as the comment below says. It uses a local list, so
    // the seatPlanFragments field keeps the list built by initSeatPlan.
    private fun reloadSeatPlans(list: List<TOSeat>) {
        val seatPlanFragments = arrayListOf<SeatPlanFragment>()
        val decks = list.distinctBy { it.deck }
        // The old deck presenters are cleared first, so only the new pages stay registered with
        // the presenter.
        presenter.resetSeatPlanPresenter()
        decks.forEach {
            val deckId = it.deckId
            val deckName = it.deckName
            val seatPlanFragment = SeatPlanFragment()
            // A train deck is keyed by its deck id, a coach deck by its number (as initSeatPlan does); a null
            // deck name becomes an empty string.
            seatPlanFragment.presenter.deckNo = deckId ?: it.deck.toString()
            seatPlanFragment.presenter.deckName = deckName ?: ""
            seatPlanFragment.presenter.initSeatSelectionPresenter(this.presenter)
            presenter.addSeatPlanPresenter(seatPlanFragment.presenter)
            seatPlanFragments.add(seatPlanFragment)
        }

        // The pager keeps up to 10 pages on each side of the current one alive, so deck pages keep
        // their state while the user swipes.
        bindingSeatSelection.viewSeatPlanPager.offscreenPageLimit = 10

        val seatPlanAdapter = SeatPlanAdapter(seatPlanFragments, childFragmentManager, requireContext())
        bindingSeatSelection.viewSeatPlanPager.adapter = seatPlanAdapter
        bindingSeatSelection.viewSeatPlanTab.setupWithViewPager(bindingSeatSelection.viewSeatPlanPager)

        bindingSeatSelection.viewSeatPlanPager.adapter?.notifyDataSetChanged()
    }

    // Plain transfer confirmation, used for companies other than 304. The release date field in
    // the caller's view is prefilled, and when addValidation (the original seat was reserved) is
    // true an empty date keeps the dialog open. Any exception while building the dialog is printed
    // and the dialog is not shown.
    private fun showTransferSeatDialog(
        title: String,
        @DrawableRes icon: Int,
        view: View,
        request: TransferSeatRequest,
        addValidation: Boolean
    ){
        val dialogBuilder = createCustomViewAlertBuilder(
            activity!! as AppCompatActivity,
            title,
            view,
            icon,
            null,
            R.string.cancel,
            ManifestFragmentLambda2(20),
            null
        )
        try {

            // Release date defaults to 30 minutes before the new departure
            val cal = Calendar.getInstance()
            // For example, a 10:00 new departure prefills 09:30.
            cal.time = request.newCoachSchedule!!.departureDateTime
            cal.add(Calendar.MINUTE,-30)

            val etReleaseDateText = view.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.viewReleaseDateText)
            etReleaseDateText.editText?.setText(cal.time.formatString("dd/MM/yyyy HH:mm"))

            // The positive button is rewired after show, so a failed check can keep the dialog
            // open; only a passing click dismisses it.
            val dialog = dialogBuilder.create()
            dialog.setOnShowListener { dialog1 ->
                val button: Button = (dialog1 as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
                button.setOnClickListener(View.OnClickListener {

                    request.newReleaseDateText = etReleaseDateText.editText?.text.toString()

                    if (addValidation && (request.newReleaseDateText.isEmpty())) {
                        etReleaseDateText.isErrorEnabled = true
                        etReleaseDateText.error = context!!.getString(R.string.PleaseFillIn)
                    }else{
                        etReleaseDateText.isErrorEnabled = false
                        etReleaseDateText.error = null
                        // The transfer goes out with the release date text exactly as typed.
                        presenter.acceptTransferSeat(request,context!!)
                        (dialog1 as AlertDialog).dismiss()
                    }
                })
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Transfer confirmation used for company 304. It shows original and new departure, coach,
    // seats and prices, and asks for a reason; the price lines use the original schedule's
    // currency for both amounts.
    @SuppressLint("SetTextI18n")
    private fun showTransferSeatDialogWithReason(
        title: String,
        departTime : Date,
        oriBusCode: String,
        oriSeatNo: String,
        request : TransferSeatRequest,
        originalPrice : Double,
        departTimeTransfer : Date,
        toBusCode : String,
        toSeatNo : String,
        newPrice : Double,
        dialogView : View,
        addValidation: Boolean
    ) {
        // The reason layout is inflated here and shown as the dialog body, and its binding is
        // stored in bindingDialogTransferSeatWithEditText.
        val dialogBuilder = AlertDialog.Builder(activity!!)

        dialogBuilder.setTitle(title)

        val inflater: LayoutInflater = LayoutInflater.from(context)
        val dialogViewWithEditText = inflater.inflate(R.layout.dialog_transfer_seat_with_edit_text, null)
        dialogBuilder.setView(dialogViewWithEditText)

        bindingDialogTransferSeatWithEditText = DialogTransferSeatWithEditTextBinding.bind(dialogViewWithEditText)
        val reasonView = bindingDialogTransferSeatWithEditText.etReason

        bindingDialogTransferSeatWithEditText.tvTitleDepartTime.text = getString(R.string.fromDepartTime) + ":"
        bindingDialogTransferSeatWithEditText.tvTitleFromCoach.text = getString(R.string.fromCoach) + ":"
        bindingDialogTransferSeatWithEditText.tvTitleFromSeat.text = getString(R.string.fromSeat) + ":"
        bindingDialogTransferSeatWithEditText.tvTitleOriginalPrice.text = getString(R.string.originalPrice) + ":"

        bindingDialogTransferSeatWithEditText.tvTitleDepartTimeTransfer.text = getString(R.string.toDepartTime) + ":"
        bindingDialogTransferSeatWithEditText.tvTitleToCoachTransfer.text = getString(R.string.toCoach) + ":"
        bindingDialogTransferSeatWithEditText.tvTitleToSeatTransfer.text = getString(R.string.toSeat) + ":"
        bindingDialogTransferSeatWithEditText.tvTitleNewPriceTransfer.text = getString(R.string.NewPrice) + ":"

        bindingDialogTransferSeatWithEditText.tvTitleReason.text = getString(R.string.reason) + ":"

        bindingDialogTransferSeatWithEditText.tvDepartTime.text = departTime.formatString("dd/MM/yyyy HH:mm")
        bindingDialogTransferSeatWithEditText.tvFromCoach.text = oriBusCode
        bindingDialogTransferSeatWithEditText.tvFromSeat.text = oriSeatNo
        // Both price lines take their currency from the original schedule.
        bindingDialogTransferSeatWithEditText.tvOriginalPrice.text = request.oriCoachSchedule!!.currency + " " + originalPrice.formatCurrency()

        bindingDialogTransferSeatWithEditText.tvDepartTimeTransfer.text = departTimeTransfer.formatString("dd/MM/yyyy HH:mm")
        bindingDialogTransferSeatWithEditText.tvToCoachTransfer.text = toBusCode
        bindingDialogTransferSeatWithEditText.tvToSeatTransfer.text = toSeatNo
        bindingDialogTransferSeatWithEditText.tvNewPriceTransfer.text = request.oriCoachSchedule!!.currency + " " + newPrice.formatCurrency()

        // The positive button gets no listener here; the show listener below sets it so it can
        // validate.
        dialogBuilder
            .setNegativeButton(context?.getString(R.string.cancel) ?: "", ManifestFragmentLambda2(21))
            .setCancelable(true)
            .setPositiveButton(
                context!!.getString(R.string.transfer), null)

        val dialog = dialogBuilder.create()
        dialog.setOnShowListener { dialog ->

            val button: Button = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)

            button.setOnClickListener(View.OnClickListener {

                // On every click the release date in dialogView (the rows view built by the
                // caller) is rewritten to 30 minutes before the new departure, and that value is
                // what gets sent.
                val cal = Calendar.getInstance()
                cal.time = request.newCoachSchedule!!.departureDateTime
                cal.add(Calendar.MINUTE,-30)

                val etReleaseDateText = dialogView.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.viewReleaseDateText)
                etReleaseDateText.editText?.setText(cal.time.formatString("dd/MM/yyyy HH:mm"))
                // The reason is kept in the fragment field and copied into the request before any
                // check.
                reason = reasonView.text.toString()
                request.newReleaseDateText = etReleaseDateText.editText?.text.toString()
                request.reason = reason

                if(addValidation && (request.newReleaseDateText.isEmpty())){
                    etReleaseDateText.isErrorEnabled = true
                    etReleaseDateText.error = context!!.getString(R.string.PleaseFillIn)
                }else{
                    // The reason needs at least 20 characters, so "late bus" (8) shows the warning
                    // and the dialog stays open.
                    if (reasonView.text.length < 20) {

                        val message = getString(R.string.must_input_reason_20_character)
                        showWarningDialog(subTitle = message)

                    } else if(reason.isEmpty()){

                        val message = getString(R.string.warning_reason)
                        showWarningDialog(subTitle = message)

                    }else{
                        etReleaseDateText.isErrorEnabled = false
                        etReleaseDateText.error = null
                        presenter.acceptTransferSeat(request,context!!)
                        (dialog as AlertDialog).dismiss()
                    }
                }
            })
        }
        dialog.show()

    }

    // Shows the chosen passenger count in the free-seat count field.
    private fun updatePassengerCountText(count: Int) {
        bindingSeatSelection.viewNumOfSeats!!.editText!!.setText(count.toString())
    }

    // Runs two separate Realm transactions on Database.realmDB; each one commits on its own.
    private fun updateSeatInOffline(result: PurchaseTicketRequest) {
        Database.realmDB.executeTransaction(SeatSelectionFragmentLambda33(this, result, 0))
        Database.realmDB.executeTransaction(SeatSelectionFragmentLambda33(this, result, 1))
    }

    // Marks local seats sold after an offline sale. Every seat of the trip's sequence that matches
    // a passenger's seat id gets the counter-sale flag and status 1. A non-zero status is what
    // runSeatTransaction later treats as sold.
    internal fun markOfflineSeatsSold(result: PurchaseTicketRequest, realm: Realm) {
            val seatDb =
                    realm.where(Seat::class.java)
                    .equalTo("sequenceGUID", coachScheduleDB.sequenceGuid)
                    .findAll()
            for (seat: Seat in seatDb) {
                for (paxInfo: TOPassengerInfo in result.passengerInfoList) {
                    // With no sequence guid on the trip, every pair is skipped and no seat
                    // changes.
                    if (coachScheduleDB.sequenceGuid == null ||
                                    coachScheduleDB.sequenceGuid.length <= 0
                    )
                        continue
                    if (paxInfo.seatID == seat.coachSeatId) {
                        seat.isCounterSale = true
                        seat.seatStatus = 1
                    }
                }
            }
            // The changed seats are written back inside the caller's transaction.
            realm.insertOrUpdate(seatDb)
        }

    // Lowers the local seat counts of the trip's schedules by the number of passengers sold.
    internal fun reduceOfflineSeatCounts(result: PurchaseTicketRequest, realm: Realm) {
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
                // autoSeat 0 lowers availability and totalSeat, autoSeat 1 lowers the standing
                // passenger count, and any other value is left alone. With availability 30 and 2
                // passengers, availability becomes 28.
                if (coachSch.autoSeat == 0) {
                    coachSch.availability =
                            coachSch.availability - result.passengerInfoList.count()
                    coachSch.totalSeat =
                            coachSch.totalSeat - result.passengerInfoList.count()
                } else if (coachSch.autoSeat == 1) {
                    coachSch.noOfStandingPax = coachSch.noOfStandingPax - result.passengerInfoList.count()
                }
            }
            realm.insertOrUpdate(coachScheduleDb)
        }

    // Opens SearchTicketActivity for the finished order, passing the order number and the
    // isCheckedBox flag.
    override fun onCompletedTransaction(orderNo: String) {
        activity!!.startActivity(
                context!!
                        .createIntent<SearchTicketActivity>(
                                "orderno" to orderNo,
                                "groupTicket" to isCheckedBox
                        )
        )
    }

    // With a request, search restarts carrying it as JSON in "transfer-seat", the same extra
    // createPresenter reads back. Without one, search opens as a fresh task that clears the old
    // back stack.
    override fun backToSearchTrip(transferSeatRequest: TransferSeatRequest?) {
        val gson = Gson()
        if (transferSeatRequest != null) {
            activity!!.startActivity(
                    context!!
                            .createIntent<SearchTripActivity>(
                                    "transfer-seat" to gson.toJson(transferSeatRequest)
                            )
            )
        } else {
            activity!!.startActivity(
                    activity!!
                            .createIntent<SearchTripActivity>()
                            .apply {
                                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            }
            )
        }
    }

    // The base class runs first; this screen then uses its own binding root as the view.
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // bindingSeatSelection is set here, before onViewCreated and every helper that reads it.
        bindingSeatSelection = FragmentSeatselectionBinding.inflate(inflater, container)
        return bindingSeatSelection.root
    }

    // Shows the presenter's booking list in its own dialog.
    override fun onShowBookingDetails(bookingDetails: MutableList<TOBookingDetail>) {
        val dialog = BookingDetailDialog(bookingDetails)
        dialog.show(parentFragmentManager, "booking_list_dialog")
    }

    // Builds one deck page per entry in distinctDeckSeats and, in multi-passenger mode, the
    // passenger forms and the seat result listener. The online and offline branches match, except
    // that offline drops the listCIDAzure3269 case and always hides the reserve, reserved-purchase
    // and transfer buttons at the end.
    override fun initSeatPlan(distinctDeckSeats: MutableList<TOSeat>, isAmenityChange: Boolean) {

        // A transfer-seat amenity change keys decks by deck id; otherwise the deck number's text
        // is used, and a null becomes "".
        if (!isOfflineMode) {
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
                    seatPlanFragment.presenter.deckNo = deckNo ?: ""
                    seatPlanFragment.presenter.deckName = deckName ?: ""
                    seatPlanFragment.presenter.initSeatSelectionPresenter(
                            this@SeatSelectionFragment.presenter
                    )
                    this@SeatSelectionFragment.presenter.addSeatPlanPresenter(
                            seatPlanFragment.presenter
                    )
                    seatPlanFragments.add(seatPlanFragment)
                }
                // The pager keeps up to 10 deck pages on each side alive.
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

                // The total ticket count field is hidden whenever a seat plan is shown.
                bindingSeatSelection.viewTotalTicketText.visibility = View.GONE

                if (enableMultiplePax) {
                    // Only these companies get the per-seat passenger forms; the rest of
                    // multi-passenger mode uses the single form.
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
                        // The count comes from passengerList, which starts empty and is filled
                        // from the seats picked on the plan (seat result listener).
                        paxInfoAdapter.updatePassengerCount(passengerList.size)
                        // Results from the deck pages under "requestKey" reach this fragment only
                        // while its view lives. Setting the listener again with the same key
                        // replaces the earlier one.
                        childFragmentManager.setFragmentResultListener("requestKey", viewLifecycleOwner, SeatSelectionFragmentLambda22(1, this))

                        // The multi-seat BDB switch is wired only for these companies.
                        if (EbPara.listOfflineModeSellingTicket.contains(requireContext().getLoginUser().companyId) || EbPara.listCIDAzure3269.contains(requireContext().getLoginUser().companyId) || requireContext().getBrandNo() == 5793) {
                            bindingSeatSelection.viewPassengerMultiSeatBDB.setOnCheckedChangeListener(SeatSelectionFragmentLambda8(1, this))
                        }

                        bindingSeatSelection.viewPassengerPager.layoutManager =
                            LinearLayoutManager(context)
                        bindingSeatSelection.viewPassengerPager.adapter = paxInfoAdapter
                        // Passenger list does not scroll on its own; the parent scroll view handles it
                        bindingSeatSelection.viewPassengerPager.layoutManager =
                            SeatSelectionFragmentInitSeatPlan2(requireContext())
                    } else {
                        bindingSeatSelection.viewPassengerSingle.visibility = View.VISIBLE
                        bindingSeatSelection.viewPassengerMultiple.visibility = View.GONE
                    }
                } else {
                    bindingSeatSelection.viewPassengerSingle.visibility = View.VISIBLE
                    bindingSeatSelection.viewPassengerMultiple.visibility = View.GONE
                }
            } else {
                // With no decks the plan and legend are removed, while the reserve,
                // reserved-purchase and transfer buttons stay INVISIBLE and so keep their space.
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
                    seatPlanFragment.presenter.deckNo = deckNo ?: ""
                    seatPlanFragment.presenter.deckName = deckName ?: ""
                    seatPlanFragment.presenter.initSeatSelectionPresenter(
                            this@SeatSelectionFragment.presenter
                    )
                    this@SeatSelectionFragment.presenter.addSeatPlanPresenter(
                            seatPlanFragment.presenter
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
                    // Offline, only SKIP_RECHECK_TICKETINFO companies get the per-seat passenger
                    // forms.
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
                        childFragmentManager.setFragmentResultListener("requestKey", viewLifecycleOwner, SeatSelectionFragmentLambda22(1, this))

                        if (EbPara.listOfflineModeSellingTicket.contains(requireContext().getLoginUser().companyId) || requireContext().getBrandNo() == 5793) {
                            bindingSeatSelection.viewPassengerMultiSeatBDB.setOnCheckedChangeListener(SeatSelectionFragmentLambda8(1, this))
                        }

                        bindingSeatSelection.viewPassengerPager.layoutManager =
                            LinearLayoutManager(context)
                        bindingSeatSelection.viewPassengerPager.adapter = paxInfoAdapter
                        // Passenger list does not scroll on its own; the parent scroll view handles it
                        bindingSeatSelection.viewPassengerPager.layoutManager =
                            SeatSelectionFragmentInitSeatPlan4(requireContext())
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
            // Offline sales never offer reserve, reserved purchase or transfer; this overrides the
            // settings above.
            bindingSeatSelection.viewReserveTicket.visibility = View.GONE
            bindingSeatSelection.viewPurchaseReserveTicket.visibility = View.GONE
            bindingSeatSelection.viewTransferSeat.visibility = View.GONE
        }

        // The BDB check box is hidden unless the country id is in cidsRequiredBDB.
        if (!EbPara.cidsRequiredBDB.contains(EbPara.countryId)){
            bindingSeatSelection.viewIsBdb.visibility = View.GONE
        }
    }

    // After a block, the screen scrolls to the top, the deck pages are rebuilt from the returned
    // seats, and the passenger forms are hidden.
    override fun blockSeatSuccess(seats: MutableList<TOSeat>) {
        bindingSeatSelection.nestedScrollViewParent.fullScroll(View.FOCUS_UP)
        reloadSeatPlans(seats)

        bindingSeatSelection.viewPassengerMultiple.visibility = View.GONE
    }

    override fun goToPrintReserveTicket(paxName: String, paxContact: String) {
        val intent = Intent(context, PrintTicketActivity::class.java)
        // Print mode code for a purchase ticket
        intent.putExtra(PrintMode::class.simpleName, 2)
        // The passenger name and contact go to the print screen as extras.
        intent.putExtra("PAX_NAME", paxName)
        intent.putExtra("PAX_CONTACT", paxContact)
        activity!!.startActivity(intent)
    }

    // Sets up the screen in a fixed order. It parses offline input, checks the 304 reserve window,
    // loads surcharges, sizes maxTotalSeat and sets the sales-office flags. It then lets the
    // presenter build the plan and view, wires the buttons, picks the free-seat or seat-plan
    // layout, and adds payment, route and block controls. Later steps assume the earlier ones ran.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isOfflineMode = activity!!.intent.getBooleanExtra("isOfflineMode", false)

        //region PARSING OFFLINE PARAMS
        if (isOfflineMode) {
            // Offline mode takes the schedule and sequence detail as JSON from the intent and
            // makes the parsed schedule the presenter's current trip, so later steps can read
            // presenter.coachSchedule.
            val strCoachSchedule = activity!!.intent.getStringExtra("coachSchedule")
            val strCoachScheduleSequence =
                activity!!.intent.getStringExtra("coachScheduleSequenceDetail")

            coachScheduleDB = Gson().fromJson(strCoachSchedule, TOCoachSchedule::class.java)
            toCoachScheduleSequenceDetail = Gson().fromJson(
                strCoachScheduleSequence,
                TOCoachScheduleSequenceDetail::class.java
            )

            presenter.coachSchedule = coachScheduleDB
        }
        //endregion PARSING OFFLINE PARAMS

        val appContext = EimaApp.context

        //region Reserve
        //Control Mode Reserve
        if (requireContext().variantCode == 304) {
            // The reserve window is computed only for variantCode 304 and only when a schedule is
            // already known.
            presenter.coachSchedule?.let { checkReserve(it) }
        }
        //endregion Reserve

        //region GETTING COUNTER SURCHARGES FOR ONLINE MODE
        if (!isOfflineMode) {
            // Counter surcharges are loaded only online; the purchase handlers read
            // presenter.surchargeList from them.
            presenter.getCounterSurcharges(context!!);
        }
        //endregion

        val isMultiplePax = EbPara.USE_CUSTOM_TICKET_LAYOUT_CIDs.contains(requireContext().loginUser!!.companyId) ||
            EbPara.listOfflineModeSellingTicket.contains(requireContext().loginUser!!.companyId) ||
            requireContext().variantCode == 5793

        // Multi-passenger companies get 20 seats for PemenangGroup, 10 for offline-selling
        // companies or 5793, and 5 otherwise; for example variantCode 5793 outside PemenangGroup
        // gets 10.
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
            // Other setups get 20 for 304 and countries 9 and 8, and for trips with a seat total.
            // A trip without one gets 5, which country 2 lowers to the availability, so
            // availability 3 gives 3.
            if (requireContext().variantCode == 304 || EbPara.countryId == 9 || EbPara.countryId == 8) {
                maxTotalSeat = 20
            }
            else {
                if (presenter.coachSchedule!!.totalSeat <= 0) {
                    maxTotalSeat = 5

                    // Never allow more seats than are still available
                    if (EbPara.countryId == 2) {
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

        // Sales-office mode turns on the multi-passenger flow and, for SKIP_RECHECK_TICKETINFO or
        // listCIDAzure3269 companies, the seat refresh listener.
        val enableSalesOffice = requireContext().variantCode == 5793
                || EbPara.listOfflineModeSellingTicket.contains(requireContext().loginUser!!.companyId)
                || EbPara.listCIDAzure3269.contains(requireContext().loginUser!!.companyId)
                || requireContext().variantCode == 6002
        enableMultiplePax = enableSalesOffice

        if(enableSalesOffice) {
            if(EbPara.SKIP_RECHECK_TICKETINFO.contains(requireContext().loginUser!!.companyId)
                || EbPara.listCIDAzure3269.contains(requireContext().loginUser!!.companyId)) {
                if(EbPara.listOfflineModeSellingTicket.contains(requireContext().loginUser!!.companyId)
                    || EbPara.listCIDAzure3269.contains(requireContext().loginUser!!.companyId)
                    || requireContext().variantCode == 5793) {
                    // Offline-selling, listCIDAzure3269 and 5793 companies keep the reserve,
                    // reserved-purchase and transfer buttons; the others in this branch lose them.
                    bindingSeatSelection.viewReserveTicket.visibility = View.VISIBLE
                    bindingSeatSelection.viewPurchaseReserveTicket.visibility = View.VISIBLE
                    bindingSeatSelection.viewTransferSeat.visibility = View.VISIBLE
                } else {
                    bindingSeatSelection.viewReserveTicket.visibility = View.GONE
                    bindingSeatSelection.viewPurchaseReserveTicket.visibility = View.GONE
                    bindingSeatSelection.viewTransferSeat.visibility = View.GONE
                }

                // The refresh listener is tied to the fragment's own lifecycle, not to its view,
                // and asks the presenter to reload the seat list.
                childFragmentManager.setFragmentResultListener(RESULT_REFRESH_SEATING, this, { requestKey, _ ->
                    if (requestKey == RESULT_REFRESH_SEATING) {
                        presenter.refreshSeatList()
                    }
                })
            }
        }

        // The presenter builds the seat plan and view data before the buttons below are wired.
        presenter.initSeatPlan()
        presenter.initView(requireContext())

        // These are the default handlers; the free-seat setup below replaces the buy handler.
        bindingSeatSelection.viewBuyBtn.setOnClickListener(SeatSelectionFragmentLambda26(6, this))

        bindingSeatSelection.viewReserveTicket.setOnClickListener(SeatSelectionFragmentLambda26(7, this))
        bindingSeatSelection.viewPurchaseReserveTicket.setOnClickListener(SeatSelectionFragmentLambda26(8, this))
        bindingSeatSelection.viewTransferSeat.setOnClickListener(SeatSelectionFragmentLambda26(9, this))

        //region Free Seat Plan Mode
        run {
            // Ferry, offline-selling, listCIDAzure3269 and 5793 companies use the free-seat list
            // whenever the trip has no seat total, and return@run skips the seat-plan setup below.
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

                    // The free-seat list starts with a passenger count of 1; the count picker
                    // changes it later.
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
                    bindingSeatSelection.viewNumOfSeats.editText!!.setOnClickListener(SeatSelectionFragmentLambda26(12, this))

                    bindingSeatSelection.viewPassengerFreeSeatBDB.setOnCheckedChangeListener(SeatSelectionFragmentLambda8(0, this))

                    // Replaces the buy handler set above, so free-seat mode buys the passengers
                    // listed here (or records them offline).
                    bindingSeatSelection.viewBuyBtn.setOnClickListener(SeatSelectionFragmentLambda26(0, this))

                    return@run
                }
            }

            // Company 304 and countries 9 and 8 always use the seat plan, whatever the trip's seat
            // total.
            if (requireContext().variantCode == 304 ||
                EbPara.countryId == 9 ||
                EbPara.countryId == 8) {

                loadSeatLayout()
                bindingSeatSelection.viewFreeSeatSection.visibility = View.GONE
                bindingSeatSelection.viewSeatSelectionSection.visibility = View.VISIBLE
            } else {
                // Other companies use the free-seat list for a trip with no seat total, wired as
                // above but with a different buy handler; otherwise they use the seat plan.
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
                    bindingSeatSelection.viewNumOfSeats.editText!!.setOnClickListener(SeatSelectionFragmentLambda26(12, this))

                    bindingSeatSelection.viewPassengerFreeSeatBDB.setOnCheckedChangeListener(SeatSelectionFragmentLambda8(0, this))

                    bindingSeatSelection.viewBuyBtn.setOnClickListener(SeatSelectionFragmentLambda26(1, this))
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
            // Payment options are requested from the presenter for the departure sub-place address
            // and the company, and the spinner is shown for these variants and countries.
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
            // Only variantCode 3798 shows the route field, whose text is sent as the remark.
            bindingSeatSelection.viewRoute.visibility = View.VISIBLE
        }
        //endregion Route

        //region Block and Unblock seat
        if (EbPara.listCIDAzure3269.contains(requireContext().loginUser!!.companyId)) {
            // Block and unblock are offered only to listCIDAzure3269 companies, and only on trips
            // with a seat plan.
            if (presenter.coachSchedule!!.totalSeat > 0) {
                bindingSeatSelection.viewBlockSeat.visibility = View.VISIBLE
                bindingSeatSelection.viewBlockSeat.setOnClickListener(SeatSelectionFragmentLambda26(4, this))
            }
        }

        if (EbPara.listCIDAzure3269.contains(requireContext().loginUser!!.companyId)) {
            if (presenter.coachSchedule!!.totalSeat > 0) {
                bindingSeatSelection.viewUnblockSeat.visibility = View.VISIBLE
                bindingSeatSelection.viewUnblockSeat.setOnClickListener(SeatSelectionFragmentLambda26(5, this))
            }
        }
        //endregion Block and Unblock seat

    }

    override fun renderCoachInfo(coachNumber: String) {
        bindingSeatSelection.viewTopCochInfo.text = coachNumber
    }

    // Fills the payment spinner with the option names in server order, so a spinner position is
    // also an index into listPaymentOption.
    override fun setPaymentOptionList(listPayment: TOPaymentOption) {
        if (listPayment.paymentOption.isNotEmpty() || listPayment.paymentOption != null) {
            val listPaymentOption = arrayListOf<String>()
            listPayment.paymentOption.forEach { item ->
                listPaymentOption.add(item.name)
            }

            val adapter = ArrayAdapter(
                context!!, android.R.layout.simple_spinner_item, listPaymentOption
            )
            adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)
            bindingSeatSelection.viewSpinnerPayment.apply {
                this.adapter = adapter
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        arg0: AdapterView<*>?, arg1: View?, position: Int, id: Long
                    ) {
                        // The chosen name is what later purchases send as the payment mode.
                        paymentModeSelected = listPaymentOption[position]
                    }

                    override fun onNothingSelected(arg0: AdapterView<*>?) {
                        paymentModeSelected = ""
                    }
                }
            }
        }
    }

    // In accept-transfer mode the passenger form and the buy and reserve buttons go away, and only
    // the transfer button stays.
    override fun showAcceptTransferSeat() {
        bindingSeatSelection.viewPassengerGroup.visibility = View.GONE
        bindingSeatSelection.viewBuyBtn.visibility = View.GONE
        bindingSeatSelection.viewReserveTicket.visibility = View.GONE
        bindingSeatSelection.viewPurchaseReserveTicket.visibility = View.GONE
        bindingSeatSelection.viewTransferSeat.visibility = View.VISIBLE
    }

    // Builds the transfer summary and opens the confirm dialog; company 304 gets the version that
    // asks for a reason.
    override fun showConfirmAcceptTransferDialog(
        transferSeatRequest: TransferSeatRequest,
        seats: List<TOSeat>
    ) {
        var title = getString(R.string.confirmTransfer)
        val depatureFrom = transferSeatRequest.oriCoachSchedule!!.description
        val arrivalAt = transferSeatRequest.newCoachSchedule!!.description
        val depatureDateTime = transferSeatRequest.oriCoachSchedule!!.departureDateTime
        val newDepatureDateTime = transferSeatRequest.newCoachSchedule!!.departureDateTime
        // Seat lists are comma-joined, with CSD seats suffixed, for example "A1,B2(CSD)".
        val oriSeatName = transferSeatRequest.selectedOriSeatDataList.joinToString(",") { seat ->
            if (seat.isCsd == true)
                seat.seatNumber + CSD
            else seat.seatNumber.orEmpty()
        }
        val newSeatName = transferSeatRequest.selectedNewSeatDataList.joinToString(",") { seat ->
            if (seat.isCsd == true)
                seat.seatNumber + CSD
            else seat.seatNumber.orEmpty()
        }
        var csdSeat = transferSeatRequest.selectedOriSeatDataList.count { it.isCsd ?: false }
        val totalSeat = transferSeatRequest.selectedOriSeatDataList.size

        // Each side's total is the sum of its seat prices, so original seats of 100000 and 120000
        // show 220000.
        var oriTotalPrice = 0.0
        for (scheduleOri in transferSeatRequest.selectedOriSeatDataList) {
            oriTotalPrice += scheduleOri.price
        }
        var newTotalPrice = 0.0
        for (scheduleNew in transferSeatRequest.selectedNewSeatDataList) {
            newTotalPrice += scheduleNew.price
        }

        // When any original seat is reserved, the rows view marks it and the confirm step requires
        // a release date.
        var isReserve = transferSeatRequest.selectedOriSeatDataList.any { it.isReserved }

        // The schedule descriptions fill the coach slots of the rows.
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

    // Confirms a block with the seat list; OK sends the block request built by the presenter.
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
            R.string.ok, SeatSelectionFragmentLambda36(this, request, 0), ManifestFragmentLambda2(13))
    }

    // Confirms starting a transfer for the chosen seats, listing their numbers and customer names.
    override fun showConfirmInitTransferDialog(seats: List<TOSeat>) {
        val title = getString(R.string.confirmTransfer)
        showCustomViewAlertDialog(
            activity!! as AppCompatActivity,
            title,
            createRowsConfirmInitTransferTicket(seats),
            R.string.transfer, SeatSelectionFragmentLambda36(this, seats, 2), ManifestFragmentLambda2(14))
    }

    // Shows the confirmation for the presenter's sale request. functionCode 1 shows the purchase
    // table, 2 the reserve form with release date and down payment, and 3 the ferry table. Any
    // other code shows nothing.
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
                // surchargeFeeGroup companies see the second counter surcharge as the admin fee;
                // this needs two entries in presenter.surchargeList.
                val surchargeAmount =
                    if (EbPara.surchargeFeeGroup.contains(getLoginUser(context!!).companyId)) {
                        presenter.surchargeList[1].surchargeValue
                    } else {
                        0.0
                    }
                // The arguments are positional: currencySymbol fills seatNumberInput,
                // totalTicketPrice fills pickUpSpots, and departureTimeText fills dropoffSpots.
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
                        // The confirmed request goes back to the presenter with the same action
                        // code.
                        presenter.confirmPurchaseTicket(
                            request,
                            context!!,
                            actionCode = functionCode
                        )
                    }, ManifestFragmentLambda2(15))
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
                // Company 304 cannot edit the release date; the others pick it from a
                // date-and-time dialog.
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


                // Latest release for most companies is 30 minutes before departure; mc, 20 minutes
                // before, is used for 1359.
                val c: Calendar = Calendar.getInstance()
                c.time = departTime
                c.add(Calendar.MINUTE, -30)

                val mc: Calendar = Calendar.getInstance()
                mc.time = departTime
                mc.add(Calendar.MINUTE, -20)


                // The default release date for 304 is now plus 180 minutes, so at 09:00 it shows
                // 12:00.
                val dateFor30Days: Calendar = Calendar.getInstance()
                dateFor30Days.time = Date()
                dateFor30Days.add(Calendar.MINUTE, +180)

                // For a 14:00 departure, 1359 shows 13:40 and the others (except 304) show 13:30.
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

                val companyId = sharedPref.getInt(
                    "sp_company",
                    -1
                )

                // This hides the CSD box for a stored sp_company of 304, but the csd flag below
                // sets its visibility again and wins.
                if (companyId == 304) {
                    viewReserveTicketCsd.visibility = View.GONE
                }

                if (getLoginUser(requireContext()).companyId == 1359 || getLoginUser(requireContext()).companyId == 917) {
                    viewGroupTicket.visibility = View.VISIBLE
                    viewGroupTicket.setOnCheckedChangeListener { _, checked ->
                        request.isGroupTicket = checked
                    }
                }
                // Ticking CSD recomputes the shown price and the down payment. The
                // priceBeforeDiscount minus indoRate and vat values used here are all passed in by
                // the presenter.
                viewReserveTicketCsd.setOnCheckedChangeListener { p0, p1 ->
                    val price = priceBeforeDiscount - indoRate
                    var int = 0.0
                    if (showDownPayment) {
                        if (p1) {
                            // Checked with a down payment: the price is requestPrice - vat -
                            // indoRate and the down payment is vat plus half of it. With 330000,
                            // vat 30000 and indoRate 0 that shows 300000 and 180000.
                            var oldPrice = requestPrice - vat - indoRate
                            int = (oldPrice / 2)
                            editTxtInitPayment.editText?.setText(
                                currency + " " + formatCurrencyIndonesia(oldPrice)
                            )
                            editTxtDownPayment.editText?.setText(
                                formatCurrencyNoDot(vat + (oldPrice / 2))
                            )
                            editTxtDownPayment.editText?.setSelection(
                                formatCurrencyNoDot(
                                    vat + (oldPrice / 2)
                                ).length
                            )
                        } else {
                            // Unchecked: a third of (price - vat) is added to vat. With
                            // priceBeforeDiscount 330000, vat 30000 and indoRate 0 the down
                            // payment is 130000.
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
                if (csd) viewReserveTicketCsd.visibility = View.VISIBLE
                else viewReserveTicketCsd.visibility = View.GONE

                // The field with id viewDepartTimeText shows the departure time, and the one with
                // id viewTicketPriceText shows the original amount.
                editTxtCounterPrice.editText?.setText(
                    departTime.formatString("dd/MM/yyyy HH:mm")
                )
                editTxtInitPayment.editText?.setText(
                    currency + " " + formatCurrency(originalAmount)
                )
                // The down payment starts as the vat amount, with the cursor at the end.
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
                    // 1359, 917 and 6055 see the request's payment mode in the dialog.
                    counterPayment.visibility = View.VISIBLE
                    counterPayment.editText?.setText(request.paymentMode)
                }
                // With no down payment the field is hidden, and the reserve price becomes vat +
                // indoRate.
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
                            .toDate("dd/MM/yyyy HH:mm")
                        // The release date must be in the future and no later than the latest
                        // release: departure minus 20 minutes for 1359, minus 30 for every other
                        // company.
                        val latestRelease: Calendar =
                            if (getLoginUser(requireContext()).companyId == 1359) mc else c
                        // Dots are stripped before parsing, so "150.000" becomes 150000.0.
                        val downPaymentText =
                            editTxtDownPayment.editText?.text.toString().replace(".", "")
                        when {
                            // An unparsable or past date fails here first; later checks run only
                            // when the earlier ones pass.
                            releaseDate == null || releaseDate.before(Date()) -> {
                                showErrorMsgDialog(
                                    getString(R.string.releaseDate),
                                    getString(R.string.errReleaseDate)
                                )
                            }
                            releaseDate.after(latestRelease.time) -> {
                                val message: String = getString(R.string.errExistTicket)
                                val dateText: String = getString(R.string.ticketTime)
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
                                // A ticked CSD box sends the reservation with the "Debt" payment
                                // mode.
                                if (viewReserveTicketCsd.isChecked) {
                                    request.paymentMode = PAYMENT_CATEGORY_DEBT
                                }
                                // The reserve price, and the release date stored on the presenter,
                                // must both be set before reserveTicketCheckTime runs.
                                request.reservePriceBinding =
                                    if (showDownPayment) downPaymentText.toDouble() else vat + indoRate
                                presenter.reserveReleaseDate = releaseDate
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
                // currencySymbol fills the seat slot, and the admin fee is the per-passenger fee
                // times the passenger count. The request's counterDiscount is the discount shown.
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
                            // Before confirming, each passenger gets the per-passenger fee as
                            // adminFee and requestPrice minus that fee as ticketPrice, so 105000
                            // with a 5000 fee gives 100000.
                            request.passengerInfoList.forEach { passengerInfo ->
                                passengerInfo.adminFee = surchargeFee
                                passengerInfo.ticketPrice = requestPrice - surchargeFee
                            }
                        }
                        // Offline sales are recorded on the device instead of being sent.
                        confirmPurchaseClick(this, request, functionCode, coachSchedule, requestPrice, requestPrice, departTime, dialog, which)
                    }, ManifestFragmentLambda2(16))
            }
        }

    }

    // Confirms paying a reserved ticket. The discount argument fills the rows' surcharge slot and
    // the purchase call's totalPrice slot, and the currency prefixes both amounts.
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
                purchaseReservedConfirmClick(this,
                    seats,
                    pickupDescription,
                    dropOffDescription,
                    customerName,
                    customerContact,
                    ticketRef,
                    customerGender,
                    discount,
                    discountReason,
                    customerNRIC, dialog, which
                )
            }, ManifestFragmentLambda2(18))
    }

    // Confirms an unblock with the seat list; OK sends the unblock request built by the presenter.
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
            R.string.ok, SeatSelectionFragmentLambda36(this, request, 1), ManifestFragmentLambda2(19))
    }

    // An empty message hides the top info line.
    override fun toggleTopTextInfo(topTextInfo: String) {
        if (topTextInfo.length > 0) {
            bindingSeatSelection.viewTopTextInfo.text = topTextInfo
            bindingSeatSelection.viewTopTextInfo.visibility = View.VISIBLE
        } else {
            bindingSeatSelection.viewTopTextInfo.visibility = View.GONE
        }
    }


    // After an unblock, the screen scrolls to the top, the deck pages are rebuilt and the
    // passenger forms are hidden.
    override fun unblockSeatSuccess(seats: List<TOSeat>) {
        bindingSeatSelection.nestedScrollViewParent.fullScroll(View.FOCUS_UP)
        reloadSeatPlans(seats)
        bindingSeatSelection.viewPassengerMultiple.visibility = View.GONE
    }

    // Builds the presenter from the activity intent. The "transfer-seat" extra must be present; an
    // empty value means a normal sale with no transfer request, and any other value is parsed from
    // JSON as the transfer request.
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

    // Parses the DOB text; each pp pads the following field, so the day and the month are read in
    // a two-character space-padded slot.
    private fun formatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("ppd/ppM/yyyy")

    /** Company 304 takes reservations only until 3 hours before departure. */
    private fun checkReserve(coachSchedule: TOCoachSchedule) {
        // The cut-off is departure minus 10,800,000 ms (3 hours), so for a 15:00 departure
        // reservations are allowed until 12:00.
        isCanReserve = System.currentTimeMillis() < coachSchedule.departureDateTime.time - 3 * 60 * 60 * 1000L
    }

    /** False when a seat of the request has been sold on this device since the trip was downloaded. */
    private fun checkSeatSelected(request: PurchaseTicketRequest): Boolean {
        // The ref starts as a copy of the selected ids, so the transaction can remove ids without
        // touching the request.
        val freeSeatIds = Ref.ObjectRef<MutableList<Int>>().apply { element = request.selectedCoachSeatId.toMutableList() }
        Database.realmDB.executeTransaction(ManifestFragmentLambda3(this, freeSeatIds, 7))
        // For example 3 selected seats with 1 already sold leaves 2, which does not match 3, so
        // the result is false.
        return freeSeatIds.element.size == request.selectedCoachSeatId.size
    }

    // Online free-seat sale. autoSeat 1 is passed as the auto-seat flag, along with the listed
    // passengers, the BDB switch and the admin fee; invalid rows are reported by 1-based number.
    private fun onPurchaseFreeSeats() {
        if (freeSeatAdapter.validateFreeSeatPurchase()) {
            presenter.purchaseInfoFerryTicket(requireContext(), presenter.coachSchedule!!.autoSeat == 1, freeSeatAdapter.passengerList,
                bindingSeatSelection.viewPassengerFreeSeatBDB.isChecked, surchargeFee)
        } else {
            val invalid = freeSeatAdapter.passengerList.withIndex().filter { !it.value.isValid }.map { it.index + 1 }
            showWarningDialog(subTitle = getString(R.string.passengerInfoError, invalid.joinToString("\n ")))
        }
    }

    /** Sells the seats picked on the plan, one passenger each. */
    private fun onPurchaseMultipleSeats(passengers: List<TOPassengerInfo>, isBdb: Boolean, surcharge: Double = 0.0) =
        presenter.purchaseInfoFerryTicket(requireContext(), false, passengers, isBdb, surcharge)

    // Turns (title string resource, value) pairs into confirmation rows in the given order, so
    // R.string.seats to "A1,A2" gives one seats row.
    private fun confirmRows(vararg rows: Pair<Int, String?>): ArrayList<TableRow> =
        rows.mapTo(ArrayList()) { (title, value) -> TableRowSetter.createSingleRowConfirmTicket2(getString(title), requireContext(), value) }

    private fun createRowsConfirmBlockUnblockSeat(seatString: String) = confirmRows(R.string.seats to seatString)

    // Seat numbers and customer names are joined in the same seat order, so the two rows line up
    // entry by entry.
    private fun createRowsConfirmInitTransferTicket(seats: List<TOSeat>) = confirmRows(
        R.string.seats to seats.joinToString(",") { it.seatNumber },
        R.string.name to seats.joinToString(",") { it.customerName }
    )

    // Eight rows: the original departure, coach, seats and price, then the same four for the new
    // trip.
    private fun createRowsConfirmAcceptTransferSeats(
        oriCoach: String, newCoach: String, oriSeats: String, newSeats: String, oriPrice: String, newPrice: String,
        oriDepartTime: Date, newDepartTime: Date
    ) = confirmRows(
        R.string.fromDepartTime to oriDepartTime.formatString("dd/MM/yyyy HH:mm"), R.string.fromCoach to oriCoach,
        R.string.fromSeat to oriSeats, R.string.originalPrice to oriPrice,
        R.string.toDepartTime to newDepartTime.formatString("dd/MM/yyyy HH:mm"), R.string.toCoach to newCoach,
        R.string.toSeat to newSeats, R.string.NewPrice to newPrice
    )

    companion object {
        // Result key the seat plan pages use to ask this screen to reload seats.
        const val RESULT_REFRESH_SEATING = "refresh_seating"
        // Payment mode set on a reservation when its CSD box is ticked.
        const val PAYMENT_CATEGORY_DEBT = "Debt"
        /** Suffix marking a CSD seat in seat lists. */
        const val CSD = "(CSD)"

        // Handlers the SeatSelectionFragmentLambda* listeners and ManifestFragmentLambda2 (ids 13-21) call
        @JvmStatic fun onFreeSeatConfirmClick(fragment: SeatSelectionFragment, view: View) = fragment.onFreeSeatConfirmClick(view)
        @JvmStatic fun onFreeSeatPurchaseClick(fragment: SeatSelectionFragment, view: View) = fragment.onFreeSeatPurchaseClick(view)
        @JvmStatic fun onBlockSeatClick(fragment: SeatSelectionFragment, view: View) = fragment.onBlockSeatClick(view)
        @JvmStatic fun onUnblockSeatClick(fragment: SeatSelectionFragment, view: View) = fragment.onUnblockSeatClick(view)
        @JvmStatic fun onPurchaseAllClick(fragment: SeatSelectionFragment, view: View) = fragment.onPurchaseAllClick(view)
        @JvmStatic fun onReserveClick(fragment: SeatSelectionFragment, view: View) = fragment.onReserveClick(view)
        @JvmStatic fun onReserveSubmitClick(fragment: SeatSelectionFragment, view: View) = fragment.onReserveSubmitClick(view)
        @JvmStatic fun onTransferClick(fragment: SeatSelectionFragment, view: View) = fragment.onTransferClick(view)
        @JvmStatic fun onSeatCountClick(fragment: SeatSelectionFragment, view: View) = fragment.showPassengerCountPicker()
        @JvmStatic fun onBookingListClick(fragment: SeatSelectionFragment, view: View) = fragment.presenter.getBookingDetailLists()
        @JvmStatic fun onSeatResult(fragment: SeatSelectionFragment, key: String, bundle: Bundle) = fragment.onSeatSelectionResult(key, bundle)
        @JvmStatic fun onFreeSeatBdbChecked(fragment: SeatSelectionFragment, button: CompoundButton, isChecked: Boolean) =
            fragment.onBdbCheckedChanged(button, isChecked)
        // Writes the group-ticket state into the same isCheckedBox flag that the multi-seat BDB
        // switch writes.
        @JvmStatic fun onGroupTicketChecked(fragment: SeatSelectionFragment, button: CompoundButton, isChecked: Boolean) {
            fragment.isCheckedBox = isChecked
        }
        // The host activity must be a SeatSelectionActivity, or the cast throws; the BDB state is
        // copied there and into isCheckedBox.
        @JvmStatic fun onMultiSeatBdbChecked(fragment: SeatSelectionFragment, button: CompoundButton, b: Boolean) = with(fragment) {
                                isCheckedBox = b
                                (activity as SeatSelectionActivity).setCheckBoxBDB(b)
        }
        // Each of these nine just dismisses its dialog when one is given.
        @JvmStatic fun handleClick1(dialog: DialogInterface?, which: Int) = dismissBlockSeatDialog(dialog, which)
        @JvmStatic fun handleClick2(dialog: DialogInterface?, which: Int) = dismissInitTransferDialog(dialog, which)
        @JvmStatic fun handleClick3(dialog: DialogInterface?, which: Int) = dismissPurchaseDialog(dialog, which)
        @JvmStatic fun handleClick4(dialog: DialogInterface?, which: Int) = dismissPurchaseDialogSecond(dialog, which)
        @JvmStatic fun handleClick5(dialog: DialogInterface?, which: Int) = dismissPurchaseDialogThird(dialog, which)
        @JvmStatic fun handleClick6(dialog: DialogInterface?, which: Int) = purchaseReservedCancelClick(dialog, which)
        @JvmStatic fun handleClick7(dialog: DialogInterface?, which: Int) = unblockSeatCancelClick(dialog, which)
        @JvmStatic fun handleClick8(dialog: DialogInterface?, which: Int) = transferSeatCancelClick(dialog, which)
        @JvmStatic fun handleClick9(dialog: DialogInterface?, which: Int) = transferSeatReasonCancelClick(dialog!!, which)

        /** Seat status legend. */
        @JvmStatic fun onLegendClick(fragment: SeatSelectionFragment, view: View) {
            // The legend is a vertical list of ten icon-and-label rows, padded 24dp from the left,
            // shown in a dialog with an OK button.
            val context = fragment.requireContext()
            val legend = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(24.dpToPx(context), 8.dpToPx(context), 0, 0) }
            listOf(
                R.drawable.ic_seat_available to R.string.seatEmpty, R.drawable.ic_seat_selected to R.string.selectSeat,
                R.drawable.ic_seat_purchase to R.string.seatPurchased, R.drawable.ic_seat_onlinepurchase to R.string.onlineSales,
                R.drawable.ic_seat_agentticket to R.string.agent, R.drawable.ic_seat_bdbseat to R.string.bdb,
                R.drawable.ic_seat_reserved to R.string.seatReserved, R.drawable.ic_seat_offlineagentreserve to R.string.merchantAgentReserved,
                R.drawable.ic_seat_internalblocked to R.string.seatBlocked, R.drawable.ic_seat_sequenceblocked to R.string.sequenceBlocked
            ).forEach { (icon, label) ->
                legend.addView(TextView(context).apply {
                    setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                    compoundDrawablePadding = 8.dpToPx(context)
                    gravity = Gravity.CENTER_VERTICAL
                    setText(label)
                })
            }
            AlertDialog.Builder(context).setTitle(R.string.lbl_seat_legend).setView(legend).setPositiveButton(R.string.ok, null).show()
        }

        /** Prices of the seat features on this trip. */
        @JvmStatic fun onSeatPriceLegendClick(fragment: SeatSelectionFragment, view: View) {
            val schedule = fragment.presenter.coachSchedule!!
            // Each line reads "code description: currency price", with the price from finalPrice
            // on the trip's ticketCost and a null description shown as empty.
            val items = fragment.presenter.seatFeaturePrices.map {
                "${it.seatFeatureCode} ${it.seatFeatureDesc ?: ""}: ${schedule.currency} ${formatCurrency(it.finalPrice(schedule.ticketCost))}"
            }
            AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.lbl_seat_price_legend)
                .setItems(items.toTypedArray(), null).setPositiveButton(R.string.ok, null).show()
        }

        @JvmStatic fun onPassengerTypeSelected(
            types: ArrayList<*>?, layout: TextInputLayout?, fragment: SeatSelectionFragment?, dialog: MaterialDialog?,
            selectedDialog: MaterialDialog?, index: Int, text: String?
        ) {
            // Only the picked text is written; the purchase later prices by this text,
            // lower-cased.
            layout!!.editText!!.setText(text)
        }

        /** A discount from index [reasonFrom] on needs a reason. */
        @JvmStatic fun onDiscountSelected(
            reasonFrom: Ref.IntRef?, selected: Ref.IntRef?, view: View?, fragment: SeatSelectionFragment?, dialog: MaterialDialog?,
            reasonLayout: TextInputLayout?, selectedDialog: MaterialDialog?, index: Int, text: String?
        ) {
            selected!!.element = index
            (view as EditText).setText(text)
            // With reasonFrom 1, choosing the first discount hides the reason field and choosing
            // the third shows it.
            reasonLayout!!.visibility = if (index >= reasonFrom!!.element) View.VISIBLE else View.GONE
        }

        /** Drops from the ref's seat ids those already sold on this device. */
        @JvmStatic fun runSeatTransaction(fragment: SeatSelectionFragment, freeSeatIds: Ref.ObjectRef<*>, realm: Realm) {
            // A seat with any non-zero status counts as sold, which covers the status 1 set by
            // markOfflineSeatsSold.
            val sold = realm.where(Seat::class.java).equalTo("sequenceGUID", fragment.coachScheduleDB.sequenceGuid).findAll()
                .filter { it.seatStatus != 0 }.map { it.coachSeatId }
            // The ref is typed with a star, so it is cast back to the mutable id list before the
            // removal.
            @Suppress("UNCHECKED_CAST")
            (freeSeatIds.element as MutableList<Int>).removeAll(sold)
        }

        @JvmStatic fun onPassengerCountSelected(fragment: SeatSelectionFragment, dialog: MaterialDialog?, index: Int, text: String?) = with(fragment) {
                // The picker index is kept for reopening, and the count is index + 1, so the third
                // entry sets 3 passengers in the adapter and the count field.
                pCountIndex = index
                val count = index + 1
                freeSeatAdapter.updatePassengerCount(count)
                updatePassengerCountText(count)
        }


        /** Diálogo de escolha do tipo de preço */
        private fun showPriceTypeDialog(
            fragment: SeatSelectionFragment,
            list: List<TOExtraPrice>?,
            view: View
        ) {

            // A null price list is shown as empty, and the dialog opens on priceTypeIndex.
            val context = fragment.requireContext()
            val dialog = MaterialDialog(context)

            val safeList = list ?: emptyList()

            val items = safeList.map { it.displayInfo() }

            // Items show each price's displayInfo text, but the selection handler writes the plain
            // name.
            dialog.listItemsSingleChoice(
                items = items,
                initialSelection = fragment.priceTypeIndex,
                selection = { selectedDialog, index, text ->
                    onPriceTypeSelected(fragment, view, list, selectedDialog, index, text.toString())
                },
            )

            dialog.show()
        }

        /** Guarda o tipo de preço escolhido e mostra o nome no campo */
        private fun onPriceTypeSelected(
            fragment: SeatSelectionFragment,
            view: View,
            list: List<TOExtraPrice>?,
            dialog: MaterialDialog,
            index: Int,
            text: String
        ) {
            // The field gets the plain name, because onPurchaseOrReserveClick finds the price
            // again by matching this name; view must be an AppCompatEditText.
            fragment.priceTypeIndex = index
            val textView = view as AppCompatEditText
            val safeList = list ?: emptyList()

            val items = safeList.map { it.name }
            textView.setText(items[index])
        }

        /** Clique no campo de nacionalidade: abre o diálogo de países */
        @JvmStatic fun onNationalityClick(fragment: SeatSelectionFragment, view: View) {
            // The current ISO tag is passed as the preselected value; a missing tag is passed as
            // the text "null".
            val nationalityTextViewValue = fragment.bindingSeatSelection.viewPassengerNationality.editText!!.getTag(R.id.tag_key).toString()
            val companyId = EbPara.companyId
            showNationalityDialog(
                    nationalityTextViewValue,
                    fragment.requireContext(),
                    SeatSelectionFragmentLambda22(0, fragment)
            )
        }

        /** País escolhido no diálogo de nacionalidade */
        @JvmStatic fun onNationalitySelected(
            fragment: SeatSelectionFragment,
            index: Int,
            displayString: String,
            objectString: String
        ) {
            // Atualizar a nacionalidade do passageiro
            fragment.bindingSeatSelection.viewPassengerNationality.editText!!.setText(displayString)
            // The ISO code goes in the tag and the display name in the text, matching what
            // loadSeatLayout sets up.
            fragment.bindingSeatSelection.viewPassengerNationality.editText!!.setTag(R.id.tag_key, objectString)

            // Índice 0 marca doméstico, os demais estrangeiro
            if (index == 0) {
                // Checking a radio runs the SamarindaGroup category listener when one is set. For
                // domestic that listener resets the field to the first country.
                fragment.bindingSeatSelection.radioDomestic.isChecked = true
            } else {
                fragment.bindingSeatSelection.radioForeigner.isChecked = true
            }
        }

        /** Clique na data de nascimento: abre o diálogo de data */
        @JvmStatic fun onDobClick(fragment: SeatSelectionFragment, view: View) {
            val dobEditText = fragment.bindingSeatSelection.viewPassengerDOBText.editText!!
            // The DOB dialog has no minimum of today and no time part; its result fills the age.
            fragment.openDateDialog(
                    dobEditText,
                    false,
                    false,
                    SeatSelectionFragmentLambda22(3, fragment) as (Int, Int, Int) -> Unit
            )
        }

        /** Calcula e mostra a idade a partir da data de nascimento */
        @JvmStatic fun onDateSelected(fragment: SeatSelectionFragment, years: Int, month: Int, day: Int) {
            // The picker hands over a 0-based month; LocalDate.of takes 1 to 12.
            val dob = LocalDate.of(years, month + 1, day)
            // Age is whole years between the DOB and today, so the day before a birthday it is one
            // less than on the birthday.
            val today = LocalDate.now()
            val ageValue = Period.between(dob, today).years

            // Muestra la edad calculada
            fragment.bindingSeatSelection.viewPassengerAge.editText!!.setText(ageValue.toString())
        }
        // String concatenation turns a null seat number into "null".
        private fun transferSeatLabel(data: TransferSeatData): CharSequence { return "" + data.seatNumber }
        private fun transferSeatLabelSecond(data: TransferSeatData): CharSequence { return "" + data.seatNumber }

        @JvmStatic fun confirmBlockSeat(
            fragment: SeatSelectionFragment,
            purchaseTicketRequest: PurchaseTicketRequest,
            dialog1: DialogInterface?,
            i: Int
        ) {
            // Sends the block for the confirmed request.
            fragment.presenter.callApiBlockSeat(
                fragment.requireContext(),
                purchaseTicketRequest
            )
        }
        private fun dismissBlockSeatDialog(dialog: DialogInterface?, i: Int) {
            dialog?.dismiss()
        }


        // Closes the confirm dialog, then starts the transfer for the chosen seats.
        @JvmStatic fun confirmInitTransfer(
            fragment: SeatSelectionFragment,
            selectedSeats: List<TOSeat>,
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

        // Opens a date-and-time dialog on the layout's field that does not allow days before
        // today.
        private fun openDateFromLayout(
            fragment: SeatSelectionFragment,
            departureDateInputLayout: TextInputLayout,
            v: View
        ) {
            val editText = departureDateInputLayout.editText!!
            fragment.openDateDialog(
                editText,
                minToday = true,
                withTime = true
            )
        }
        // Keeps the request's group flag and the fragment's flag equal.
        private fun applyGroupTicketChange(
            purchaseTicketRequest: PurchaseTicketRequest,
            fragment: SeatSelectionFragment,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            purchaseTicketRequest.isGroupTicket = isChecked
            fragment.isGroupTicket = isChecked
        }

        // Switches the price field, and the CICO service charge field when isCICO, between the
        // checked and unchecked amounts, putting the cursor after the new charge text.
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

        // getButton returns the positive button only after the dialog is shown, so this must run
        // from the show listener; the click then validates before dismissing.
        @JvmStatic fun setupPurchaseConfirmButton(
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
            (dialog4 as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                SeatSelectionFragmentLambda10(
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
                    dialog4
                )
            )
        }

        // Checks a purchase dialog and, when everything passes, sends it with action 0, the
        // schedule id, the entered down payment and the release date, then dismisses. isValidate
        // true means a check failed.
        @JvmStatic fun onPurchaseConfirmClick(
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
            var isValidate = false
            if (shouldValidatePurchase) {
                // The minimum down payment depends on the group box: with a minimum of 50000,
                // entering 40000 shows the dpCannotBeLessThan error.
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

            // An empty release date fails even when the down payment passed.
            if (departureDateInputLayout.editText!!.text.isEmpty()) {
                departureDateInputLayout.isErrorEnabled = true
                departureDateInputLayout.editText!!.error = fragment.context!!.getString(R.string.PleaseFillIn)
                isValidate = true
            } else {
                departureDateInputLayout.isErrorEnabled = false
            }

            // The limit checks run only when nothing failed above, and they set isValidate again.
            if (!isValidate) {
                val dateSel =
                    departureDateInputLayout.editText!!.text.toString().toDate(
                        "dd/MM/yyyy HH:mm"
                    )

                // Company 1359 uses the 5-day release limit, all others the 30-day one
                if (fragment.context!!.loginUser.companyId == 1359) {
                    // Company 1359's date must be no later than workingFiveDaysBefore, and every
                    // other company's no later than workingThirtyDaysBefore.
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

        // Confirmed ferry or multi-seat sale. Offline-selling companies, and 5793, in offline mode
        // record the tickets on the device after checking their seats. All other sales go to the
        // presenter with action 0 and no down payment or release date.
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

            if (fragment.isOfflineMode &&
                (EbPara.listOfflineModeSellingTicket.contains(
                    fragment.context!!.loginUser.companyId
                ) || fragment.requireContext().loginUser.companyId == 5793)
            ) {
                // When any selected seat is already sold locally, nothing is recorded and a
                // warning is shown.
                if (fragment.checkSeatSelected(purchaseTicketRequest)) {
                    // One invoice number covers every passenger of this sale.
                    val invoiceNo = fragment.offlineInvoiceNo
                    val succMsg = fragment.getString(R.string.success)
                    fragment.showSuccessDialog(succMsg, succMsg) { sweetAlertDialog ->
                        purchaseTicketRequest.passengerInfoList.forEach {
                            // Each passenger gets its own ticket id and is inserted with the
                            // trip's names, seat, price and sequence data.
                            val offlineTicketId = fragment.offlineTicketId
                            val fromName = coachScheduleDB.fromSubPlaceName
                            val toName = coachScheduleDB.toSubPlaceName
                            val seatNo = it.seatNumber
                            // The caller passes requestPrice in both slots, so either branch gives
                            // the same price, for example 150000.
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

                        // Seat status and schedule counts are updated only after every ticket is
                        // inserted, and then ticket search opens with the invoice number.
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
                    // Shown when a seat of the request has already been sold on this device.
                    fragment.showWarningDialog(subTitle = "Cant choose this seat")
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
        private fun purchaseReservedCancelClick(d: DialogInterface?, i: Int) {
            d?.dismiss()
        }

        // Closes the dialog, then sends the reserved-ticket payment with the chosen payment option
        // name.
        private fun purchaseReservedConfirmClick(
            fragment: SeatSelectionFragment,
            arraySeats: List<TOSeat>,
            pickupDescription: String,
            dropOffDescription: String,
            customerName: String,
            customerContact: String,
            ticketRef: String,
            customerGender: String,
            totalPrice: Double,
            discountReason: String,
            customerNRIC:String,
            d: DialogInterface?,
            i: Int
        ) {
            d?.dismiss()

            fragment.presenter.purchaseReservedTicketAPI(
                arraySeats,
                pickupDescription,
                dropOffDescription,
                customerName,
                customerContact,
                fragment.context!!,
                ticketRef,
                customerGender,
                totalPrice,
                discountReason,
                customerNRIC,
                fragment.paymentModeSelected
            )
        }

        // Sends the unblock for the confirmed request.
        @JvmStatic fun unblockSeatConfirmClick(
            fragment: SeatSelectionFragment,
            request: PurchaseTicketRequest,
            d: DialogInterface?,
            i: Int
        ){
            fragment.presenter.callApiUnblockSeat(fragment.requireContext(), request)
        }

        private fun unblockSeatCancelClick(d: DialogInterface?, i: Int){
            d?.dismiss()
        }

        private fun transferSeatCancelClick(d: DialogInterface?, i: Int){
            d?.dismiss()
        }

        private fun transferSeatReasonCancelClick(d: DialogInterface, i: Int){
            d.dismiss()
        }

    }
}
