package com.zennetro.eima.main

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.container.PurchaseTicketRequest
import com.zennetro.eima.data.container.TransferSeatRequest
import com.zennetro.eima.databinding.DialogTransferSeatWithEditTextBinding
import com.zennetro.eima.iclass.view.SeatSelectionView
import java.util.Calendar
import java.util.Date

/**
 * reason and paymentModeSelected are public mutable fields. They keep the last entered values
 * between dialogs.
 */
class SeatSelectionFragment: MvpKtDialogFragment<SeatSelectionPresenter>(), SeatSelectionView {

    private lateinit var bindingDialogTransferSeatWithEditText: DialogTransferSeatWithEditTextBinding
    var reason = ""
    var paymentModeSelected = ""

    private fun showTransferSeatDialog(
        title: String,
        @DrawableRes icon: Int,
        view: View,
        request: TransferSeatRequest,
        addValidation: Boolean
    ){
        // This builder takes no positive-button handler. The positive click is wired manually
        // after show so that validation can keep the dialog open.
        val dialogBuilder = createCustomViewAlertBuilder(
            activity!! as AppCompatActivity,
            title,
            view,
            icon,
            null,
            R.string.cancel,
            { d, i -> transferSeatCancelClick(d, i) },
            null
        )
        // Any exception raised while building or showing the dialog is only printed, so the user
        // sees nothing happen.
        try {

            // Release date defaults to 30 minutes before the new departure
            val cal = Calendar.getInstance()
            // departureDateTime is force-unwrapped. A request without a new schedule throws here
            // and is caught below, so the dialog is never shown. Example: a 14:00 departure gives
            // 13:30.
            cal.time = request.newCoachSchedule!!.departureDateTime
            cal.add(Calendar.MINUTE,-30)

            val etReleaseDateText = view.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.viewReleaseDateText)
            etReleaseDateText.editText?.setText(cal.time.formatString("dd/MM/yyyy HH:mm"))

            val dialog = dialogBuilder.create()
            // The positive button's listener is replaced once the dialog is shown, so a tap that
            // fails validation leaves the dialog open instead of letting AlertDialog dismiss it
            // automatically.
            dialog.setOnShowListener { dialog1 ->
                val button: Button = (dialog1 as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
                button.setOnClickListener(View.OnClickListener {

                    request.newReleaseDateText = etReleaseDateText.editText?.text.toString()

                    // Only emptiness is checked here, so any non-empty text, even a badly
                    // formatted date, reaches the presenter as typed.
                    if (addValidation && (request.newReleaseDateText.isEmpty())) {
                        etReleaseDateText.isErrorEnabled = true
                        etReleaseDateText.error = context!!.getString(R.string.PleaseFillIn)
                    }else{
                        etReleaseDateText.isErrorEnabled = false
                        etReleaseDateText.error = null
                        // The presenter is called before dismiss. context!! throws if the fragment
                        // has been detached while the dialog is still open.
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
        val dialogBuilder = AlertDialog.Builder(activity!!)

        dialogBuilder.setTitle(title)

        val inflater: LayoutInflater = LayoutInflater.from(context)
        val dialogViewWithEditText = inflater.inflate(R.layout.dialog_transfer_seat_with_edit_text, null)
        dialogBuilder.setView(dialogViewWithEditText)

        // The binding is stored in a field, so every call to this method replaces it with the
        // newest inflated layout.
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
        // Both prices use the original schedule's currency. oriCoachSchedule must be non-null or
        // the dialog throws before it is created.
        bindingDialogTransferSeatWithEditText.tvOriginalPrice.text = request.oriCoachSchedule!!.currency + " " + originalPrice.formatCurrency()

        bindingDialogTransferSeatWithEditText.tvDepartTimeTransfer.text = departTimeTransfer.formatString("dd/MM/yyyy HH:mm")
        bindingDialogTransferSeatWithEditText.tvToCoachTransfer.text = toBusCode
        bindingDialogTransferSeatWithEditText.tvToSeatTransfer.text = toSeatNo
        bindingDialogTransferSeatWithEditText.tvNewPriceTransfer.text = request.oriCoachSchedule!!.currency + " " + newPrice.formatCurrency()

        // If context is null, the cancel button gets an empty label instead of throwing. The
        // positive label below still requires a non-null context.
        dialogBuilder
            .setNegativeButton(context?.getString(R.string.cancel) ?: ""
            ) { d, i ->
                transferSeatReasonCancelClick(d, i)
            }
            .setCancelable(true)
            .setPositiveButton(
                context!!.getString(R.string.transfer), null)

        val dialog = dialogBuilder.create()
        // The positive button is registered with a null listener at build time. Its real handler
        // is attached here because getButton only returns a button after the dialog is shown.
        dialog.setOnShowListener { dialog ->

            val button: Button = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)

            button.setOnClickListener(View.OnClickListener {

                val cal = Calendar.getInstance()
                cal.time = request.newCoachSchedule!!.departureDateTime
                cal.add(Calendar.MINUTE,-30)

                val etReleaseDateText = dialogView.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.viewReleaseDateText)
                etReleaseDateText.editText?.setText(cal.time.formatString("dd/MM/yyyy HH:mm"))
                // The reason and release date are copied into the shared request before
                // validation. A rejected tap can therefore still leave these fields updated on the
                // request.
                reason = reasonView.text.toString()
                request.newReleaseDateText = etReleaseDateText.editText?.text.toString()
                request.reason = reason

                // When addValidation is false, an empty release date text is accepted and passed
                // to the presenter unchanged.
                if(addValidation && (request.newReleaseDateText.isEmpty())){
                    etReleaseDateText.isErrorEnabled = true
                    etReleaseDateText.error = context!!.getString(R.string.PleaseFillIn)
                }else{
                    // A reason shorter than 20 characters only shows a warning. The dialog stays
                    // open and no transfer request is sent.
                    if (reasonView.text.length < 20) {

                        val message = getString(R.string.must_input_reason_20_character)
                        showWarningDialog(message = message)

                    } else if(reason.isEmpty()){

                        val message = getString(R.string.warning_reason)
                        showWarningDialog(message = message)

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

    companion object {
        private fun purchaseReservedCancelClick(d: DialogInterface?, i: Int) {
            d?.dismiss()
        }

        /**
         * The dialog is dismissed before the purchase call. The payment mode is read from the
         * fragment when the click happens, not when the dialog was built.
         */
        private fun purchaseReservedConfirmClick(
            fragment: SeatSelectionFragment,
            arraySeats: List<Seat>,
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

        /**
         * This handler does not dismiss the dialog itself. It leaves closing to the dialog's
         * default behaviour.
         */
        private fun unblockSeatConfirmClick(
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
