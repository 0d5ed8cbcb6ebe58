/*
 * A camera screen that continuously decodes QR codes and, depending on the "mode" extra, passes
 * each new code to the view model for check-in/boarding or for a ticket lookup. The scan callback
 * sends decoded text to the view model, and LiveData observers turn the resulting load status and
 * ticket list into progress, error, success or ticket dialogs. The shared lastText field stops the
 * same code from being handled twice in a row. Most dialog dismissals reset lastText to null so
 * that the code can be scanned again.
 */
package com.zennetro.eima.main

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TableRow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.AppActivity
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.databinding.ActivityJbqrcodeScanBinding
import com.zennetro.eima.main.QRCode.QrCodeCheckIn2Adapter
import com.zennetro.eima.util.ProcessStatus
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.zennetro.eima.util.*

class JnScanQrCodeActivity : AppActivity() {

    private lateinit var bindingJnScanQRCode : ActivityJbqrcodeScanBinding
    // Text of the last accepted scan. While it holds a value, rescanning the same code is ignored.
    // It is set back to null when most of the result dialogs are dismissed.
    private var lastText: String? = null
    // Created in initComponents. The scan callback dereferences it with !!, so it must exist
    // before the first result arrives.
    private var beepManager: BeepManager? = null
    // Assigned each time createCheckInTicketContent builds the selection dialog. The dialog's
    // check-in button later reads the selected tickets from it.
    private lateinit var multipleTicketsAdapter: QrCodeCheckIn2Adapter

    // An empty string when the extra is missing. With any value other than "check-in", "boarding"
    // or "find-pnp", scans reach no view model call and no ticket dialog is shown.
    private val mode by lazy {
        intent.getStringExtra("mode") ?: ""
    }

    // The factory receives mode, so the view model is created for the same mode that this screen
    // uses to branch.
    private val viewModel: JembatanNusantaraScanViewModel by lazy {
        val factory = JembatanNusantaraScanViewModelFactory(mode)
        ViewModelProvider(viewModelStore, factory)[JembatanNusantaraScanViewModel::class.java]
    }

    // Handles every decoded frame that decodeContinuous delivers while the scanner is running.
    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {

            result.result.let {
                // For example, if "ABC" is scanned twice with no dialog dismissed in between,
                // lastText is still "ABC" and the second result is dropped. After a dismissal sets
                // lastText to null, "ABC" is accepted again.
                if (it.text == null || it.text == lastText) {
                    // prevent duplicate scans
                    return
                }

                // The beep only happens after the duplicate check, so it signals a newly accepted
                // code.
                beepManager!!.playBeepSoundAndVibrate()

                // The pause flag is set before the request in both modes.
                if (mode == "check-in" || mode == "boarding") {
                    viewModel.setIsPauseQrCodeLiveData(true)
                    viewModel.checkInOrBoarding(it.text , applicationContext)
                }
                else if(mode == "find-pnp"){
                    viewModel.setIsPauseQrCodeLiveData(true)
                    viewModel.getTicketInfo(it.text , applicationContext)
                }
                // This is recorded even when mode matches no branch, so the same code is still
                // filtered out afterwards.
                lastText = it.text
            }
        }

        // Intentionally empty, because candidate points are not drawn.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }
    }

    // Inflates the check-in dialog layout and attaches a vertical list of the tickets. The adapter
    // is kept in a field so the positive button can collect the selection.
    private fun createCheckInTicketContent(list: List<TOCodeTicketInfo>): View {
        val dialogBinding = layoutInflater.inflate(R.layout.dialog_check_in, null)

        val rvCheckInTicketList = dialogBinding.findViewById<RecyclerView>(R.id.viewCheckInTicketList)
        // Every call replaces the previous adapter, so the field always refers to the dialog that
        // is currently shown.
        multipleTicketsAdapter = QrCodeCheckIn2Adapter(this, list, mode)
        rvCheckInTicketList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvCheckInTicketList.adapter = multipleTicketsAdapter

        return dialogBinding
    }


    /**
     * for multiple Ticket Details
     */
    private fun createRowsVerifyTicket(ticketList: List<TOCodeTicketInfo>) : MutableList<TableRow> {
        // The rows for each ticket are added one after another to a single list. A ticket gets 9
        // rows when the company id is not 304 and 13 rows when it is, so two tickets in the
        // non-304 case give 18 rows.
        val rowList = mutableListOf<TableRow>()
        ticketList.forEach { ticket ->

            /* ==InvoiceLabel && Value== */
            rowList.add(
                createSingleRowConfirmTicket2(
                    getString(R.string.Invoice),
                    width = 0,
                    weight = 8,
                    label = ticket.invoiceNum,
                    context = this
                )
            )
            /* ==TicketLabel && Value== */
            rowList.add(
                createSingleRowConfirmTicket2(
                    getString(R.string.ticketCode),
                    width = 0,
                    weight = 8,
                    label = ticket.ticketCode ?: "",
                    context = this
                )
            )

            // A status of 1 shows "yes". Any other value, including 0, shows "no". The boarding
            // row below follows the same rule.
            rowList.add(
                createSingleRowConfirmTicket2(
                    getString(R.string.checkIn),
                    width = 0,
                    weight = 12,
                    label = if (ticket.attendanceStatus == 1) getString(R.string.yes) else getString(
                        R.string.no
                    ),
                    context = this
                )
            )

            rowList.add(
                createSingleRowConfirmTicket2(
                    getString(R.string.boarding),
                    width = 0,
                    weight = 12,
                    label = if (ticket.boardingStatus == 1) getString(R.string.yes) else getString(
                        R.string.no
                    ),
                    context = this
                )
            )

            val app = EimaApp.context

            // Coach code and coach type rows are only added for company id 304.
            if (getLoginUser(this).companyId == 304) {
                rowList.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.coachCode),
                        width = 0,
                        weight = 12,
                        label = ticket.coachCode,
                        context = this
                    )
                )
                rowList.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.CoachType),
                        width = 0,
                        weight = 12,
                        label = ticket.coachType,
                        context = this
                    )
                )
            }


            rowList.add(
                createSingleRowConfirmTicket2(
                    getString(R.string.from),
                    width = 0,
                    weight = 12,
                    label = ticket.fromSubPlaceName,
                    context = this
                )
            )
            rowList.add(
                createSingleRowConfirmTicket2(
                    getString(R.string.to),
                    width = 0,
                    weight = 12,
                    label = ticket.toSubPlaceName,
                    context = this
                )
            )

            // For company 304 the date is shown with its time in one row, followed by the seat,
            // purchase date and drop-off rows. Other companies get separate departure date and
            // departure time rows instead.
            if (getLoginUser(this).companyId == 304) {
                rowList.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.seat),
                        width = 0,
                        weight = 12,
                        label = ticket.seatNumber,
                        context = this
                    )
                )

                rowList.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.departDate),
                        width = 0,
                        weight = 12,
                        label = ticket.departureDateTime.formatString("yyyy-MM-dd HH:mm"),
                        context = this
                    )
                )
                rowList.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.purchaseDate),
                        width = 0,
                        weight = 12,
                        label = ticket.purchaseDate.formatString("yyyy-MM-dd HH:mm"),
                        context = this
                    )
                )
                rowList.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.dropOffDescription),
                        width = 0,
                        weight = 12,
                        label = ticket.dropOffDescription,
                        context = this
                    )
                )
            } else {
                rowList.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.departDate),
                        width = 0,
                        weight = 12,
                        label = ticket.departureDateTime.formatString("dd/MM/yyyy"),
                        context = this
                    )
                )

                rowList.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.departTime),
                        width = 0,
                        weight = 12,
                        label = ticket.departureDateTime.formatString("hh:mm a"),
                        context = this
                    )
                )
            }

            // The text is built as the currency, a space, and then the price formatted by
            // formatCurrency.
            rowList.add(
                createSingleRowConfirmTicket2(
                    getString(R.string.price),
                    width = 0,
                    weight = 12,
                    label = ticket.currency + " " + ticket.ticketPrice.formatCurrency(),
                    context = this
                )
            )

        }

        return rowList
    }

    // Hides the progress dialog before showing the ticket selection, because the ticket list
    // arrives after a request that showed it.
    private fun showCheckInSelection(list: List<TOCodeTicketInfo>) {
        hideProgressDialog()
        val dialogBinding = createCheckInTicketContent(list)
        // A local flag that the dismiss listener reads to tell a submitted check-in apart from a
        // cancelled one.
        var submitted = false

        showCustomViewAlertDialog(
            title = getString(R.string.checkIn),
            view = dialogBinding,
            neutralBtnText = R.string.cancel, ManifestFragmentLambda2(6),
            positiveBtnText = R.string.checkIn,
            positiveOnClickListener = {_, _ ->

                val ticketListToCheckIn = multipleTicketsAdapter.getSelectedCheckInList()
                if (ticketListToCheckIn.isNotEmpty()){
                    // The flag is set before the API call, so the dismiss that follows keeps
                    // lastText. The status dialog that comes later resets it instead.
                    submitted = true
                    // The last scanned code is passed along with the selected tickets. If lastText
                    // is null, an empty string is sent.
                    viewModel.callCheckInOrBoardingApi(ticketInfos = ticketListToCheckIn,this, lastText?:"")
                } else {
                    showErrorDialog(titleId = R.string.error, R.string.checkInDesc)
                }
            },
            onDismissListener = DialogInterface.OnDismissListener {
                // Closing without submitting lets the same code be scanned again.
                if (!submitted) {
                    lastText = null
                }
            }
        )
    }

    // Sets up the decoder and starts continuous decoding. Frames are only processed while the view
    // is resumed in onResume.
    override fun initComponents() {
        bindingJnScanQRCode.viewBarcodeScanner.getBarcodeView().setDecoderFactory(DefaultDecoderFactory())

        bindingJnScanQRCode.viewBarcodeScanner.initializeFromIntent(intent)
        // Registers the callback that applies the duplicate filter and the mode branching for each
        // result.
        bindingJnScanQRCode.viewBarcodeScanner.decodeContinuous(callback)
        beepManager = BeepManager(this)
    }

    override fun initObservation() {
        // A RUNNING status shows the progress dialog, and FAILED or SUCCESS hide it. A null state
        // or any other status changes nothing, so a progress dialog that is already shown stays
        // visible.
        viewModel.liveDataloadStatus.observe(this) {state ->
            if (state?.status == ProcessStatus.RUNNING) {
                showProgressDialog()
            } else {
                // A message dialog only appears when msg is non-empty. If msg is empty, lastText
                // is not reset, and the same code stays blocked until a different code is scanned.
                if (state?.status == ProcessStatus.FAILED) {
                    hideProgressDialog()
                    state.msg?.takeIf { it.isNotEmpty() }?.let {
                        showErrorDialog(subTitle = it, listener = DialogInterface.OnDismissListener {
                            lastText = null
                        })
                    }
                } else if (state?.status == ProcessStatus.SUCCESS){
                    hideProgressDialog()
                    state.msg?.takeIf { it.isNotEmpty() }?.let {
                        showSuccessDialog(subTitle = it, listener = DialogInterface.OnDismissListener {
                            lastText = null
                        })
                    }
                }
            }

        }

        // A null or empty list is ignored, so an empty lookup result shows no dialog.
        viewModel.liveDataticketInfos.observe(this) { ticketList ->
            ticketList?.let {
                if (it.isEmpty()) {
                    return@let
                }

                // In find-pnp mode the tickets are only displayed. Every button and the dismiss
                // reset lastText, so the same code can be looked up again.
                if (mode == "find-pnp") {
                    val tableRows = createRowsVerifyTicket(it)
                    showCustomViewAlertDialog(
                        title = getString(R.string.validTicket),
                        view = tableRows,
                        neutralBtnText = 0,
                        neutralOnclickListener = { _, _ ->
                            lastText = null
                        },
                        positiveOnClickListener = { _, _ ->
                            lastText = null
                        },
                        onDismissListener = DialogInterface.OnDismissListener {
                            lastText = null
                        })
                } else if (mode == "check-in" || mode == "boarding") {
                    showCheckInSelection(it)
                }
            }
        }

        // The whole value is shown through toString. A null value gives null text.
        viewModel.scanHistoryTextsLiveData.observe(this) {
            bindingJnScanQRCode.viewScanDetailText1.setText(it?.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The binding is lateinit, so it is assigned and set as content before initialise() and
        // before any code that reads the scanner view.
        bindingJnScanQRCode = ActivityJbqrcodeScanBinding.inflate(layoutInflater)
        setContentView(bindingJnScanQRCode.root)
        initialise()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the camera preview and decoding, which are paused in onPause while the screen is
        // not in the foreground.
        bindingJnScanQRCode.viewBarcodeScanner.resume()
    }

    override fun onPause() {

        super.onPause()
        bindingJnScanQRCode.viewBarcodeScanner.pause()
    }

    companion object {
        /**
         * Exposed as a static method that dismisses the given dialog when it is not null.
         */
        @JvmStatic
        fun handleClick1(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }
}
