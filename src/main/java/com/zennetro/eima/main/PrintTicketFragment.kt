/*
 * Previews a ticket in a dialog and offers print, PDF and WhatsApp actions. All ticket text flows
 * through the printText setter, which pushes it into viewConnectPrinter once the binding exists.
 * viewConnectPrinter then renders it and calls back through ConnectPrinterListener to show either
 * a text or a bitmap preview. Fields such as groupTicket, ticketInfos and isOfflineMode must be
 * set before the view is created, because onViewCreated reads them once. The printer connection is
 * dropped on every onPause.
 */
package com.zennetro.eima.main

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.custom.ConnectPrinterListener
import com.zennetro.eima.custom.p25.P25ConnectionException
import com.zennetro.eima.data.TOPrintText
import com.zennetro.eima.data.TOTicketInfo
import com.zennetro.eima.databinding.FragmentPrintticketBinding
import com.zennetro.eima.iclass.view.PrintTicketView
import com.zennetro.eima.realmdb.Database
import com.zennetro.eima.realmdb.PurchaseTicketRequestOffline
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.PrintMode
import com.zennetro.eima.util.formatCurrency
import com.zennetro.eima.util.formatString
import com.zennetro.eima.util.getLoginUser
import com.zennetro.eima.util.toPrintList
import java.io.File
import java.util.Date

/**
 * Previews a ticket, prints it on the connected Bluetooth printer, saves it as PDF and forwards
 * it by WhatsApp. The ticket comes from setParaPrintText, from the search screen's fields, or,
 * offline, from the tickets stored under invoiceNoTicketOffline.
 */
class PrintTicketFragment : MvpKtDialogFragment<PrintTicketPresenter>(), PrintTicketView {
    /**
     * Created in onCreateView. The printText setter checks whether it is initialized, because
     * callers may set text before the view exists.
     */
    lateinit var binding: FragmentPrintticketBinding

    /**
     * When true and ticketInfos is non-empty, the printText setter ignores the list it is given.
     */
    var groupTicket = false
    var offlineTicketId = ""
    /**
     * Read only in onViewCreated, so it takes effect only if set before the view is created.
     */
    var isOfflineMode = false
    /**
     * Matched against the invoiceNo of stored offline purchases in offlinePrintText.
     */
    var invoiceNoTicketOffline = ""
    var ticketInfos: List<TOTicketInfo> = arrayListOf()
    /**
     * Used as the PDF file name. When empty, a timestamp is used instead.
     */
    var ticketCode = ""
    /**
     * paxName is prepended to the WhatsApp message. paxContact is the chat number, with the first
     * ticket's customerContact as fallback.
     */
    private var paxName = ""
    private var paxContact = ""

    /** A group ticket prints the order once, with all its seats. */
    var printText: List<TOPrintText> = arrayListOf()
        set(value) {
            // Example: three ticketInfos with seats 1A, 1B and 1C give the first ticket's print
            // list with the seat text "1A,1B,1C", and the assigned value is discarded.
            field = if (groupTicket && ticketInfos.isNotEmpty())
                ticketInfos[0].toPrintList(requireContext(), ticketInfos.joinToString(",") { it.seatNumber }) else value
            // Before the view exists, only the field is kept. onViewCreated reassigns printText so
            // this setter runs again and reaches the connector view.
            if (::binding.isInitialized) binding.viewConnectPrinter.setPrintText(field)
        }

    /**
     * The print mode is read as a PrintMode ordinal from the host activity's intent, keyed by the
     * class's simple name. A missing extra gives the first constant.
     */
    override fun createPresenter() = PrintTicketPresenter(this, requireContext(),
        PrintMode.values()[activity!!.intent.getIntExtra(PrintMode::class.simpleName, 0)])

    /**
     * printText is assigned first, and its setter reads groupTicket and ticketInfos, so those must
     * already be set for group printing to apply.
     */
    fun setParaPrintText(printTextList: List<TOPrintText>, paxName: String, paxContact: String) {
        printText = printTextList
        this.paxName = paxName
        this.paxContact = paxContact
    }

    /**
     * Hides the preview and the Bluetooth connector view, leaving only the print button.
     */
    override fun setToWifiPrinterMode() {
        binding.viewImagePrint.visibility = View.GONE
        binding.viewConnectPrinter.visibility = View.GONE
        binding.viewPrintBtn.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPrintticketBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The connector view needs the print mode before text is pushed to it by the reassignment
        // at the end of this method.
        binding.viewConnectPrinter.printMode = presenter.printMode
        // Lets the connector view swap the preview between a rendered bitmap and plain text. A
        // null bitmap leaves the current preview unchanged.
        binding.viewConnectPrinter.connectPrinterListener = object : ConnectPrinterListener {
            override fun switchToImageTicket(bmp: Bitmap?) {
                if (bmp != null) {
                    binding.viewImagePrint.setImageBitmap(bmp)
                    binding.viewImagePrint.visibility = View.VISIBLE
                    binding.viewPrintText.visibility = View.GONE
                }
            }

            override fun switchToTextTicket() {
                binding.viewImagePrint.visibility = View.GONE
                binding.viewPrintText.visibility = View.VISIBLE
            }

            override fun setPrintText(cs: CharSequence) {
                binding.viewPrintText.text = cs
            }
        }
        binding.viewPrintBtn.setOnClickListener { binding.viewConnectPrinter.print() }
        binding.viewPrintToPDFBtn.visibility = View.VISIBLE
        binding.viewPrintToPDFBtn.setOnClickListener { saveTicketAsPdf() }
        // The forward button appears only for companies listed in EbPara.ForwardToWAGroup. For
        // others it keeps its layout visibility and has no click handler.
        if (EbPara.ForwardToWAGroup.contains(requireContext().getLoginUser().companyId)) {
            binding.viewForwardTicketBtn.visibility = View.VISIBLE
            binding.viewForwardTicketBtn.setOnClickListener { forwardTicketToWhatsapp() }
        }
        presenter.init(requireContext())
        // Reassigning runs the setter again, so text given before view creation reaches the
        // connector. Offline mode replaces it with the stored tickets.
        printText = if (isOfflineMode) offlinePrintText() else printText
    }

    override fun onPause() {
        super.onPause()
        try {
            // Runs on every pause. With no connector nothing happens, and a failed disconnect is
            // only logged.
            binding.viewConnectPrinter.presenter._p25Connector?.disconnect()
        } catch (e: P25ConnectionException) {
            e.printStackTrace()
        }
    }

    /**
     * Each stored row with this invoice number yields three entries: a text block, a QR code of
     * offlineTicketID, and a footer. Rows are flattened so several tickets print back to back. No
     * match gives an empty list.
     */
    private fun offlinePrintText(): List<TOPrintText> =
        Database.realmDB.where(PurchaseTicketRequestOffline::class.java).equalTo("invoiceNo", invoiceNoTicketOffline)
            .findAll().flatMap {
                listOf(TOPrintText(text = "${it.subCompanyName}\n--------------------------------\n" +
                        "${getString(R.string.Invoice)}: ${it.invoiceNo}\n" +
                        "${getString(R.string.ticketCode)}: ${it.offlineTicketID}\n" +
                        "${getString(R.string.CoachCode)}: ${it.coachCode}\n" +
                        "${getString(R.string.fromDot)} ${it.fromSubPlaceName}\n" +
                        "${getString(R.string.toDot)} ${it.toSubPlaceName}\n" +
                        "${getString(R.string.dateDot)} ${it.departureDate}\n" +
                        "${getString(R.string.seatDot)} ${it.seatNumber}\n" +
                        "${getString(R.string.nameDot)} ${it.customerName}\n" +
                        "${getString(R.string.priceDot)} ${it.ticketPrice.formatCurrency()}\n\n"),
                    TOPrintText(text = it.offlineTicketID, isQrCode = true),
                    TOPrintText(text = "\n${getString(R.string.poweredByEasbook)}\n\n\n"))
            }

    /** Writes the ticket image to a PDF in the app's Downloads folder. */
    private fun saveTicketAsPdf() {
        // The image comes from the connector view's presenter. Without one, an error dialog is
        // shown and no file is written.
        val bitmap = binding.viewConnectPrinter.presenter.ticketImgForPDF
            ?: return showErrorDialog(R.string.Error, R.string.pleaseSelectTicket)
        val document = PdfDocument()
        // The page is sized to the bitmap's pixels, so the image fills it exactly at the origin.
        val page = document.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create())
        page.canvas.drawBitmap(bitmap, 0f, 0f, null)
        document.finishPage(page)
        // The file is named after ticketCode, or else after the current time as yyyyMMddHHmmss.
        // Writing to an existing name overwrites that file.
        val file = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            "${ticketCode.ifEmpty { Date().formatString("yyyyMMddHHmmss") }}.pdf")
        file.outputStream().use { document.writeTo(it) }
        // The document is closed only after it has been fully written; the saved path is then
        // shown in a dialog.
        document.close()
        AlertDialog.Builder(requireContext()).setMessage(file.path)
            .setPositiveButton(R.string.confirm, ManifestFragmentLambda2(10)).show()
    }

    /** Opens a WhatsApp chat with the passenger holding the ticket text, and logs the forward. */
    private fun forwardTicketToWhatsapp() {
        // Uses paxContact, else the first ticket's customerContact, else empty, and keeps only
        // digits. Example: "+60 12-345" becomes "6012345".
        val contact = paxContact.ifEmpty { ticketInfos.firstOrNull()?.customerContact ?: "" }.filter { it.isDigit() }
        // trim drops the leading newline when paxName is empty.
        val message = "$paxName\n${binding.viewPrintText.text}".trim()
        try {
            // The message is URL-encoded into the text parameter. The forward log is written only
            // if startActivity does not throw.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$contact?text=${Uri.encode(message)}")))
            val loginUser = requireContext().getLoginUser()
            presenter.insertWhatsappForwardLog(loginUser.companyId, loginUser.loginId, Date().formatString("yyyy-MM-dd HH:mm:ss"))
        } catch (e: ActivityNotFoundException) {
            AlertDialog.Builder(requireContext()).setMessage(e.message)
                .setPositiveButton(R.string.confirm, ManifestFragmentLambda2(11)).show()
        }
    }

    companion object {
        /**
         * Both handlers only dismiss the dialog they are given and ignore a null one.
         */
        @JvmStatic
        fun handleClick1(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

        @JvmStatic
        fun handleClick2(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }
}
