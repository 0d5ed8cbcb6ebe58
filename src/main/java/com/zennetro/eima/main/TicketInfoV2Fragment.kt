/*
 * Shows one booking's tickets in a dialog fragment and lets staff print, refund, cancel or
 * complete purchase of reserved tickets, handing each action to TicketInfoV2Presenter. The
 * presenter is started once the view exists and calls back into initInfo, which fills the summary,
 * stores remainingFee, customerGender and paymentMode, and wires buttons by reserved state.
 * Buttons open the cancel/refund or purchase dialogs, which collect seats and inputs into
 * tempCheckedSeats and fragment fields before calling presenter APIs. Navigation methods then open
 * search or print screens. Several fields and dialog controls are shown only for specific company
 * ids of the logged-in user.
 */
package com.zennetro.eima.main

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.appcompat.app.AlertDialog

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOTicketInfoV2
import com.zennetro.eima.databinding.FragmentSeatselectionBinding
import com.zennetro.eima.databinding.FragmentTicketv2Binding
import com.zennetro.eima.extension.CheckedChangeListener
import com.zennetro.eima.iclass.view.TicketInfoV2View
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.*
import com.google.android.material.textfield.TextInputLayout

class TicketInfoV2Fragment : MvpKtDialogFragment<TicketInfoV2Presenter>(), TicketInfoV2View {
    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var bindingTicketInfoV2: FragmentTicketv2Binding
    /**
     * Inflated in onCreateView but never returned as the fragment view; only its pickup
     * description field is read when a reserved purchase is confirmed.
     */
    lateinit var bindingSeatSelection : FragmentSeatselectionBinding
    /**
     * Seats ticked in whichever dialog is open; both dialogs clear it on open, so picks from an
     * earlier dialog never carry over.
     */
    private var tempCheckedSeats: ArrayList<TOTicketInfoV2> = arrayListOf()
    private var paymentMode = ""
    /**
     * Set by initInfo and prefilled into the purchase dialog, so it reads 0.0 until initInfo has
     * run.
     */
    private var remainingFee = 0.0

    /**
     * Opened from a booking-detail screen, it simply goes back; otherwise it starts the search
     * page with CLEAR_TASK plus NEW_TASK, which empties the current task so the search page
     * becomes its only screen.
     */
    override fun backToSearchTicketPage() {
        if(activity!!.intent.getStringExtra("origin") == "booking-detail"){
            activity!!.onBackPressed()
        }else{
            val intent = Intent(context, SearchTicketV2Activity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Passes the invoice id plus the current isGroupTicket value, so a group-ticket choice made in
     * the purchase dialog reaches the print screen.
     */
    override fun goToPrintPage(invoiceId: String) {
        val intent = Intent(context, SearchTicketActivity::class.java)
        intent.putExtra("orderno", invoiceId)
        intent.putExtra("fresh-purchase", false)
        intent.putExtra("groupTicket", isGroupTicket)
        startActivity(intent)
    }

    /**
     * Starts false and is changed only through handleCheckedChange.
     */
    var isGroupTicket : Boolean = false
    /**
     * The print mode key is the simple name of PrintMode and the value is 2; the passenger name
     * and contact travel as separate extras.
     */
    override fun goToPrintReserveTicket(paxName: String, paxContact: String) {
        val intent = Intent(context, PrintTicketActivity::class.java)
        intent.putExtra(PrintMode::class.simpleName, 2)
        intent.putExtra("PAX_NAME", paxName)
        intent.putExtra("PAX_CONTACT", paxContact)
        startActivity(intent)
    }

    /**
     * The list must hold at least one ticket, since index 0 is read for every shared field;
     * per-seat values are joined or summed across the whole list.
     */
    override fun initInfo(ticketInfoV2: List<TOTicketInfoV2>, isReserved: Int?) {
        bindingTicketInfoV2.apply {
            viewInvoiceNo.text = ticketInfoV2[0].invoiceNum
            // The joined codes are blanked only when the result is exactly one comma, as with two
            // tickets whose codes are both empty.
            viewTicketCode.text = if (ticketInfoV2.joinToString(",") { it.ticketCode } == ",") "" else ticketInfoV2.joinToString(",") { it.ticketCode }
            viewCoachCode.text = ticketInfoV2[0].coachCode
            viewCoachType.text = ticketInfoV2[0].coachType
            viewFromLocation.text = ticketInfoV2[0].fromSubPlaceName
            viewToLocation.text = ticketInfoV2[0].toSubPlaceName
            viewCustomerName.text = ticketInfoV2[0].customerName
            viewCustomerContact.text = ticketInfoV2[0].customerContact
            viewSeatNumber.text = ticketInfoV2.joinToString(",") { it.seatNumber }
            viewPurchaseDate.text = ticketInfoV2[0].purchaseDate
            viewDepartDate.text = ticketInfoV2[0].departureDateTime
            viewDownPayment.text = ticketInfoV2[0].currency + " " + formatCurrency(ticketInfoV2.fold(0.0) { acc, element -> acc + element.downPayment })
            // Each ticket adds newTicketPrice plus commission when newTicketPrice is above zero,
            // else its plain ticketPrice; for example 40 + 5 and a second ticket at 50 show a
            // total of 95.
            viewPriceText.text = ticketInfoV2[0].currency + " " + formatCurrency(ticketInfoV2.fold(0.0) { acc, element -> acc + if (element.newTicketPrice > 0.0) element.newTicketPrice + element.commission else element.ticketPrice })
            viewDropOffDescText.text = ticketInfoV2[0].dropOffDescription

            // Only tickets without an invoice number still have a balance to pay
            remainingFee = ticketInfoV2.fold(0.0) { acc, element -> acc + if (element.invoiceNum.isEmpty()) element.ticketPrice - element.downPayment else 0.0 }
            // Gender and payment mode rows appear, and the two fields are stored, only for three
            // listed company ids; for other users customerGender stays empty.
            if(EimaApp.context.getLoginUser(requireContext()).companyId == 1359 || EimaApp.context.getLoginUser(requireContext()).companyId == 917 || EimaApp.context.getLoginUser(requireContext()).companyId == 6055){
                viewTitleCustomerGender.visibility = View.VISIBLE
                viewCustomerGender.visibility = View.VISIBLE
                viewPaymentModeTextTicketInfo.visibility = View.VISIBLE
                viewPaymentModeTicketInfo.visibility = View.VISIBLE
                viewCustomerGender.text = ticketInfoV2[0].passengerGender
                viewPaymentModeTicketInfo.text = ticketInfoV2[0].paymentMode
                paymentMode = ticketInfoV2[0].paymentMode ?: ""
                customerGender = ticketInfoV2[0].passengerGender ?: ""
            }

            // Example: an uninvoiced ticket priced 50 with 20 paid down plus an invoiced one gives
            // 30 here, as invoiced tickets add nothing.
            viewRemainPriceText.text = ticketInfoV2[0].currency + " " + formatCurrency(remainingFee)
            // Any non-null, non-zero isReserved switches to reserved mode: refund and cancel are
            // hidden and the print button prints the reservation instead.
            if (isReserved != null && isReserved != 0) {
                viewBtnCheckRefund.visibility = View.GONE
                viewBtnCancelTicket.visibility = View.GONE
                viewPurchaseReserveTicketBtn.visibility = View.VISIBLE

                viewPrintTicketBtn.text = context!!.getString(R.string.printReservedTicket)
                viewPrintTicketBtn.setOnClickListener {
                    presenter.getReservedTicket(context!!)
                }

                viewPurchaseReserveTicketBtn.setOnClickListener {
                    presenter.openPurchaseReservedDialog()
                }
            } else {
                viewBtnCheckRefund.visibility = View.VISIBLE
                viewBtnCancelTicket.visibility = View.VISIBLE
                viewPurchaseReserveTicketBtn.visibility = View.GONE

                viewPrintTicketBtn.text = context!!.getString(R.string.printTicket)

                viewBtnCheckRefund.setOnClickListener {
                    // Mode 1 means check refund and 2 means cancel; openCancelTicketDialog and
                    // onDialogPositiveClick branch on the same numbers.
                    presenter.checkRefundOrCancel(1, context!!)
                }

                viewBtnCancelTicket.setOnClickListener {
                    presenter.checkRefundOrCancel(2, context!!)
                }

                viewPrintTicketBtn.setOnClickListener {
                    presenter.goToPrint()
                }
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The ticket binding is inflated without attaching, and its root is what the fragment
        // shows.
        super.onCreateView(inflater, container, savedInstanceState)
        bindingTicketInfoV2 = FragmentTicketv2Binding.inflate(inflater, container, false)
        bindingSeatSelection = FragmentSeatselectionBinding.inflate(layoutInflater, container)
        return bindingTicketInfoV2.rootView

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bindings exist by now, so presenter callbacks such as initInfo that write to them
        // can run safely from here.
        presenter.initView()
    }

    /**
     * The positive button is created with a null listener and a new click listener is set in
     * onShowListener, so clicking no longer closes the dialog by itself; it stays open until the
     * handler dismisses it.
     */
    override fun openCancelTicketDialog(userRole :String, seatList: List<TOTicketInfoV2>, mode: Int) {
        val title = context!!.getString(if (mode == 1) R.string.CheckRefundAmount else R.string.cancelTicket)
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(title)
        tempCheckedSeats.clear()
        val view = layoutInflater.inflate(R.layout.dialog_cancelticket, null)
        val etReason = view.findViewById<TextInputLayout>(R.id.viewCancelReason)
        val chkIsFullRefunded = view.findViewById<CheckBox>(R.id.viewIsFullRefunded)
        val containerLayout =
            view.findViewById<LinearLayout>(R.id.viewSeatList)
        // Only SuperAdmin and CompanyAdmin roles see the full-refund option; for others its
        // checked state stays false when passed to the presenter.
        if(userRole != "SuperAdmin" && userRole != "CompanyAdmin"){
            chkIsFullRefunded.visibility = View.GONE
        }
        // One checkbox per seat, each adding or removing its ticket in tempCheckedSeats as it
        // toggles.
        seatList.forEach {
            val checkBox = CheckBox(context!!)
            checkBox.text = it.seatNumber
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                when {
                    isChecked -> {
                        tempCheckedSeats.add(it)
                    }
                    !isChecked -> {
                        // Removing only a present entry keeps the list free of stray removals; any
                        // and remove both use the ticket's equality.
                        if (tempCheckedSeats.any { anyIt -> anyIt == it }) {
                            tempCheckedSeats.remove(it)
                        }
                    }
                }
            }
            containerLayout.addView(checkBox)
        }

        builder.setView(view)
        val message = if (mode == 1) {
            // Check-refund mode hides the reason field, matching onDialogPositiveClick, which
            // requires a reason only when mode is not 1.
            etReason.visibility = View.GONE
            R.string.checkRefund
        } else {
            R.string.confirm
        }
        builder.setPositiveButton(
            context!!.getString(message),
            null
        )
        builder.setNegativeButton(context!!.getString(R.string.cancel), ManifestFragmentLambda2(22))
        builder.setCancelable(true)
        val alertDialog: AlertDialog = builder.create()
        alertDialog.setOnShowListener { dialog ->
            val button = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener(FreeSeatPlanAdapterExternalSyntheticLambda4(etReason, mode, this, chkIsFullRefunded, dialog))
        }
        alertDialog.show()
    }

    /**
     * Filled by initInfo for certain companies; on purchase "Male" becomes "m" and any other
     * value, empty included, becomes "f".
     */
    var customerGender = ""
    /**
     * Last option picked in the payment spinner, sent on purchase even when the spinner is hidden.
     */
    var paymentModeSelected = ""

    /**
     * Spinner positions index straight into this list, so its order must match the adapter built
     * from it.
     */
    val listPaymentOption = mutableListOf("Cash", "QRIS", "Transfer")

    override fun openPurchaseReservedTicket(ticketInfo: TOTicketInfoV2) {
        val title = context?.getString(R.string.purchaseReserveTicket)
        val builder = AlertDialog.Builder(this.activity!!)
        builder.setTitle(title)
        tempCheckedSeats.clear()
        val view = layoutInflater.inflate(R.layout.dialog_purchasereservedticket, null)
        val editTextTextPersonName = view.findViewById<TextInputLayout>(R.id.viewCustomerName)
        val editTextTextPersonContact =
            view.findViewById<TextInputLayout>(R.id.viewCustomerContact)

        val editTextTextCustomerNRIC = view.findViewById<TextInputLayout>(R.id.viewCustomerNRIC)
        val editTextTextTicketDesc = view.findViewById<TextInputLayout>(R.id.viewDropOffDescText)
        val viewTicketReference = view.findViewById<TextInputLayout>(R.id.viewTicketReference)

        val viewDownPayment = view.findViewById<TextInputLayout>(R.id.dialogViewDownPayment)
        val viewPrice = view.findViewById<TextInputLayout>(R.id.dialogViewPrice)
        val viewRemainingFee = view.findViewById<TextInputLayout>(R.id.dialogViewRemainingFee)
        val viewPaymentModeDownPayment = view.findViewById<TextInputLayout>(R.id.dialogViewPaymentModeDownPayment)
        val viewPaymentMode = view.findViewById<TextInputLayout>(R.id.dialogViewPaymentMode)
        val viewSpinnerPaymentMode = view.findViewById<Spinner>(R.id.viewSpinnerPaymentPurchaseReverseTicket)
        val viewGroupTicket = view.findViewById<CheckBox>(R.id.viewGroupTicket)

        editTextTextPersonName.editText?.setText(ticketInfo.customerName)
        editTextTextPersonContact.editText?.setText(ticketInfo.customerContact)
        editTextTextCustomerNRIC.editText?.setText(ticketInfo.customerNRIC)
        editTextTextTicketDesc.editText?.setText(ticketInfo.dropOffDescription)

        // With no stored reference the field is cleared and hidden, so an empty string is sent on
        // confirm.
        if(ticketInfo.ticketReference.isNotEmpty()){
            viewTicketReference.editText?.setText(ticketInfo.ticketReference)
            viewTicketReference.editText?.visibility = View.VISIBLE
        }else{
            viewTicketReference.editText?.setText("")
            viewTicketReference.editText?.visibility = View.GONE
        }
        // The drop-off description shows only when the saved company preference equals 304; a
        // missing preference reads -1 and hides it, which also skips its validation.
        if(context!!.getSharedPreferences("eb_android", Context.MODE_PRIVATE).getInt("sp_company", -1) != 304){
            editTextTextTicketDesc.visibility = View.GONE
        }
        // NRIC is shown, and therefore required, only for company ids in EbPara.cidsRequiredNRIC.
        if(!EbPara.cidsRequiredNRIC.contains(EimaApp.context.getLoginUser(context!!).companyId)){
            editTextTextCustomerNRIC.visibility = View.GONE
        }

        // Values are shown with Double.toString, so 20 shows as 20.0; remainingFee comes from the
        // last initInfo call.
        viewDownPayment.editText?.setText(ticketInfo.downPayment.toString())
        viewPrice.editText?.setText(ticketInfo.ticketPrice.toString())
        viewRemainingFee.editText?.setText(remainingFee.toString())

        // Down payment, price and remaining fee appear only for the listed company ids; for others
        // they are hidden but still prefilled.
        if(EimaApp.context.getLoginUser(context!!).companyId == 1359
            || EimaApp.context.getLoginUser(context!!).companyId == 5823
            || EimaApp.context.getLoginUser(context!!).companyId == 6159
            || EimaApp.context.getLoginUser(context!!).companyId == 6162
            || EimaApp.context.getLoginUser(requireContext()).companyId == 6460
            || EimaApp.context.getLoginUser(requireContext()).companyId == 6550
            || EimaApp.context.getLoginUser(requireContext()).companyId == 917
            || EimaApp.context.getLoginUser(requireContext()).companyId == 6055){
            viewDownPayment.visibility = View.VISIBLE
            viewPrice.visibility = View.VISIBLE
            viewRemainingFee.visibility = View.VISIBLE
        }else{
            viewDownPayment.visibility = View.GONE
            viewPrice.visibility = View.GONE
            viewRemainingFee.visibility = View.GONE
        }

        if(EimaApp.context.getLoginUser(requireContext()).companyId == 1359 || EimaApp.context.getLoginUser(requireContext()).companyId == 917 || EimaApp.context.getLoginUser(requireContext()).companyId == 6055){
            viewPaymentModeDownPayment.visibility = View.VISIBLE
            viewSpinnerPaymentMode.visibility = View.VISIBLE
            viewPaymentModeDownPayment.editText?.setText(ticketInfo.paymentMode)
            viewPaymentMode.editText?.setText(ticketInfo.paymentMode)
        }

        // A null context leaves adapter null, and the next line then throws.
        val adapter = context?.let { ArrayAdapter(it, R.layout.item_spinner, listPaymentOption) }
        adapter!!.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)
        viewSpinnerPaymentMode.adapter = adapter
        viewSpinnerPaymentMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
                paymentModeSelected = listPaymentOption[position]
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                paymentModeSelected = ""
            }
        }

        // The group-ticket checkbox is shown and wired only for two listed company ids; for others
        // isGroupTicket keeps its current value.
        if(EimaApp.context.getLoginUser(requireContext()).companyId == 1359 || EimaApp.context.getLoginUser(requireContext()).companyId == 917){
            viewGroupTicket.visibility = View.VISIBLE
            viewGroupTicket.setOnCheckedChangeListener(CheckedChangeListener(3, this))
        }

        builder.setView(view)
        builder.setPositiveButton(
            context!!.getString(R.string.confirm),
            null
        )
        builder.setNegativeButton(context!!.getString(R.string.cancel), ManifestFragmentLambda2(23))
        builder.setCancelable(true)
        val alertDialog: AlertDialog = builder.create()
        alertDialog.setOnShowListener { dialog ->
            val button = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            // Every empty required field is flagged before deciding, so all errors show at once;
            // hidden NRIC and drop-off fields are never required.
            button.setOnClickListener {
                var err = false
                if (editTextTextPersonName.editText!!.text.isEmpty()) {
                    editTextTextPersonName.isErrorEnabled = true
                    editTextTextPersonName.editText!!.error =
                        context!!.getString(R.string.PleaseFillIn)
                    err = true
                }
                if (editTextTextPersonContact.editText!!.text.isEmpty()) {
                    editTextTextPersonContact.isErrorEnabled = true
                    editTextTextPersonContact.editText!!.error =
                        context!!.getString(R.string.PleaseFillIn)
                    err = true
                }
                if (editTextTextCustomerNRIC.editText!!.text.isEmpty() && editTextTextCustomerNRIC.visibility == View.VISIBLE) {
                    editTextTextCustomerNRIC.isErrorEnabled = true
                    editTextTextCustomerNRIC.editText!!.error =
                        context!!.getString(R.string.PleaseFillIn)
                    err = true
                }
                if (editTextTextTicketDesc.editText!!.text.isEmpty() && editTextTextTicketDesc.visibility == View.VISIBLE) {
                    editTextTextTicketDesc.isErrorEnabled = true
                    editTextTextTicketDesc.editText!!.error =
                        context!!.getString(R.string.PleaseFillIn)
                    err = true
                }
                if (!err) {
                    // The pickup text comes from the separately inflated seat-selection binding,
                    // not from this dialog.
                    val pickupDescText = bindingSeatSelection.viewPickupDescText.editText?.text.toString()
                    val dropOffDescText = editTextTextTicketDesc.editText?.text.toString()
                    val customerContact = editTextTextPersonContact.editText?.text.toString()
                    val customerName = editTextTextPersonName.editText?.text.toString()
                    val ticketReference = viewTicketReference.editText?.text.toString()
                    val passengerGender = if (customerGender == "Male") "m" else "f"
                    val customerNRIC = editTextTextCustomerNRIC.editText?.text.toString()
                    // The dialog closes only after the presenter call is made, so a failed
                    // validation leaves it open for correction.
                    presenter.purchaseReservedTicketAPI(pickupDescText, dropOffDescText, customerName, customerContact, ticketReference, passengerGender, requireContext(), customerNRIC, paymentModeSelected)
                    dialog.dismiss()
                }
            }
        }
        alertDialog.show()
    }

    override fun showInternetErrDialog() {
        showInternetErrDialog(this)
    }

    override fun showNoInternetErrDialog() {
        showNoInternetErrDialog(this)
    }

    override fun createPresenter() = TicketInfoV2Presenter(this)

    companion object {
        @JvmStatic
        fun handleClick1(di: DialogInterface?, which: Int) {
            di?.dismiss()
        }

        @JvmStatic
        fun handleClick2(di: DialogInterface?, which: Int) {
            di?.dismiss()
        }

        @JvmStatic
        fun handleCheckedChange(fragment: TicketInfoV2Fragment, buttonView: CompoundButton, isGroup: Boolean) {
                fragment.isGroupTicket = isGroup
        }

        @JvmStatic
        fun onDialogPositiveClick(etReason: TextInputLayout, mode: Int, fragment: TicketInfoV2Fragment, chkIsFullRefunded: CheckBox,
                                  dialog: DialogInterface, view: View) {
            // Being in the companion lets this reach the fragment's private tempCheckedSeats and
            // its presenter through with.
            with(fragment) {
                var err = false
                if (etReason.editText!!.text.isEmpty() && mode != 1) {
                    etReason.isErrorEnabled = true
                    etReason.editText!!.error = context!!.getString(R.string.PleaseFillIn)
                    err = true
                }
                // With no seat ticked nothing is sent and the dialog stays open; with seats and no
                // error the presenter gets the list and the full-refund flag.
                if (tempCheckedSeats.isNotEmpty() && !err) {
                    when (mode) {
                        1 -> {
                            presenter.checkRefundAmountAPI(
                                tempCheckedSeats,
                                context!!,
                                etReason.editText?.text.toString(),
                                chkIsFullRefunded.isChecked
                            )
                        }
                        2 -> {
                            presenter.callCancelTicketAPI(
                                tempCheckedSeats,
                                context!!,
                                etReason.editText?.text.toString(),
                                chkIsFullRefunded.isChecked
                            )
                        }
                    }

                    // Dismissed after any mode once seats are picked, even a mode other than 1 or
                    // 2 that sends nothing.
                    dialog.dismiss()
                }
            }
        }
    }
}
