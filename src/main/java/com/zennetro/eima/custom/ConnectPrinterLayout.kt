/*
 * Builds a printer-connection panel that lists bonded Bluetooth devices, forwards the chosen
 * device and the connect click to a ConnectPrinterPresenter, and turns ticket lines into printable
 * output. setPrintText must run before print. It stores the lines in the presenter and, for
 * companies in the image-ticket sets, renders them into ticketImg and ticketImgForPDF, then tells
 * the listener whether to preview an image or a text ticket. print reads that presenter state and,
 * over the presenter's connector, sends either the prepared ticket image or each line as raw
 * bytes, a rendered text bitmap or an ESC/POS raster QR code.
 */
package com.zennetro.eima.custom

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.constraintlayout.widget.ConstraintLayout

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.data.TOPrintText
import com.zennetro.eima.databinding.ItemConnectprinterBinding
import com.zennetro.eima.iclass.view.ConnectPrinterView
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.PrintMode
import com.zennetro.eima.util.createErrorDialog
import com.zennetro.eima.util.createQRCode
import com.zennetro.eima.util.mergeBitmapHorizontal
import com.zennetro.eima.util.mergeBitmapVertical
import com.zennetro.eima.util.removeLastChars

/**
 * The layout is both the visible panel and the ConnectPrinterView its presenter reports back to,
 * so errors raised by the presenter come back through showErrorDialog here.
 */
class ConnectPrinterLayout(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs), ConnectPrinterView {

    /**
     * Created on first access, which happens in init when btList is assigned, after binding
     * exists. It receives this layout as its view and holds the ticket list, the ticket images,
     * the connector and the listener that the methods below read and write.
     */
    val presenter: ConnectPrinterPresenter by lazy {
        ConnectPrinterPresenter(
            this,
            context
        )
    }

    /**
     * Chooses the branch taken in setPrintText. print reads presenter.printMode instead, which
     * this property does not write, so the two modes are read independently of each other.
     */
    var printMode = PrintMode.PURCHASE
    /**
     * Assigned as the first step of init; every view access in this class goes through it, so
     * nothing may use it before inflation.
     */
    lateinit var binding: ItemConnectprinterBinding

    /**
     * Has no backing field: reads and writes go straight to the presenter's listener, and reading
     * it creates the presenter if it does not exist yet.
     */
    var connectPrinterListener: ConnectPrinterListener?
        get() = presenter.connectPrinterListener
        set(value) {
            presenter.connectPrinterListener = value
        }

    /**
     * Runs once per construction: inflates the child views, fills the device spinner from the
     * bonded devices, and wires the connect button to the presenter.
     */
    init {
        // attachToParent is true, so the inflated views become children of this ConstraintLayout
        // rather than a detached tree.
        binding = ItemConnectprinterBinding.inflate(LayoutInflater.from(context), this, true)

        // Bonded devices as "name,address;"
        val btList = ArrayList<String>()
        // A null default adapter means the device has no Bluetooth support; btList then stays
        // empty and the spinner below is skipped too.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter != null) {
            for (device in bluetoothAdapter.bondedDevices) {
                // Each entry has the form name,address; with a trailing semicolon. A device whose
                // name is null yields the text null here, because Kotlin string templates print
                // null that way.
                btList.add("${device.name},${device.address};")
            }
        }
        // This is the first presenter access in init, so the lazy presenter is constructed at this
        // point.
        presenter.btList = btList

        // A second lookup of the default adapter. If it is null, the spinner gets no adapter and
        // no listener, so no device can be chosen and only the connect button is wired.
        val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
        if (defaultAdapter != null) {
            // bluetoothDeviceList comes from a fresh read of bondedDevices. The spinner positions
            // passed to onDeviceSelected count entries of btList, which was built from the earlier
            // read.
            presenter.bluetoothDeviceList = ArrayList(defaultAdapter.bondedDevices)
            // Keeps only the text before the first comma: for an entry Printer
            // A,00:11:22:33:44:55; the spinner shows Printer A. A device name that itself contains
            // a comma is cut at that comma.
            val deviceNames = presenter.btList.map { it.split(",")[0] }
            val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, deviceNames)
            binding.viewSelectDevice.adapter = adapter
            // Android reports the initial selection once the spinner lays out, so with a non-empty
            // list position 0 reaches the presenter without any user tap.
            binding.viewSelectDevice.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        presenter.onDeviceSelected(position)
                    }

                    // Left empty, so losing the selection does not notify the presenter.
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
        }

        // Connecting is entirely the presenter's job; this layout only forwards the click.
        binding.viewConnectBt.setOnClickListener {
            presenter.connectPrinter()
        }
    }

    /**
     * Builds a new dialog on each call, with the shared Error string as title and the given
     * message resource as body, and shows it at once. print calls it through presenter._view when
     * the ticket list is empty or no printer is connected.
     */
    override fun showErrorDialog(msgId: Int) {
        context.createErrorDialog(context.getString(R.string.Error), context.getString(msgId)).show()
    }

    /**
     * Must run before print. It stores the lines in the presenter and prepares ticketImg and
     * ticketImgForPDF according to this layout's printMode and the logged-in user's company id. It
     * then tells the listener which kind of preview to show.
     */
    fun setPrintText(printTextList: List<TOPrintText>) {
        // RESERVE mode only special-cases company ids 304 and 1359. Every other company gets a
        // text preview, and no ticket image is built for it in this mode.
        if (printMode == PrintMode.RESERVE) {
            presenter.setPrintText(printTextList)
            // The company id of the logged-in user drives every template choice below. print looks
            // it up again rather than reusing a cached value.
            val companyId = EimaApp.getLoginUser(presenter._context).companyId
            if (companyId == 304 || companyId == 1359) {
                // Within these two ids, an image preview needs membership in both
                // PrintingImageTicketCIDs and PreviewImageTicketCIDs. Membership in the first set
                // alone still builds ticketImgForPDF but shows a text preview.
                if (EbPara.PrintingImageTicketCIDs.contains(companyId)) {
                    presenter.ticketImgForPDF = presenter.generateTicketToImg(companyId)
                    if (EbPara.PreviewImageTicketCIDs.contains(companyId)) {
                        presenter.connectPrinterListener?.switchToImageTicket(presenter.ticketImgForPDF)
                    } else {
                        presenter.connectPrinterListener?.switchToTextTicket()
                    }
                } else {
                    presenter.connectPrinterListener?.switchToTextTicket()
                }
                presenter.ticketImgForPDF = presenter.generateTicketToImg(companyId)
            } else {
                presenter.setPrintText(printTextList)
                presenter.connectPrinterListener?.switchToTextTicket()
            }
        } else {
            // Non-RESERVE path, which is the PURCHASE default. The lines are stored first, then an
            // image is built only for companies in PrintingImageTicketCIDs.
            presenter.setPrintText(printTextList)
            val companyId = EimaApp.getLoginUser(presenter._context).companyId

            // Companies outside this set get a text preview, and ticketImg keeps whatever the
            // presenter already held. ticketImgForPDF is still rebuilt at the end of the method.
            if (EbPara.PrintingImageTicketCIDs.contains(companyId)) {
                // Kotlin's when takes the first matching branch. An id listed both in a set branch
                // such as MTNGroups and in a later literal branch therefore goes to the earlier
                // one, and ids matching nothing use the default template.
                val bitmap: Bitmap? = when (companyId) {
                    486 -> {
                        // Starts null, so the first ticket becomes the image itself and each later
                        // ticket is stacked below it. An empty list leaves the result null.
                        var printPixelCIDBitmap: Bitmap? = null
                        // Each ticket takes 13 consecutive entries, read by offsets a to a+12, and
                        // offset 8 is never read. The list size must be a multiple of 13, or the
                        // last group indexes past the end and throws IndexOutOfBoundsException.
                        // With 26 entries the loop runs for a = 0 and a = 13.
                        for (a in presenter.printTextList.indices step 13) {
                            val textController = presenter.textController
                            // The upper lines are drawn 240 wide to leave room for the QR column
                            // merged to their right. The name is bold at 35, and every text entry
                            // is passed through removeLastChars before drawing.
                            val nameBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a].text.removeLastChars(),
                                240,
                                35f,
                                true,
                                alignment = 1
                            )
                            val priceBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 1].text.removeLastChars(),
                                240,
                                23f,
                                false,
                                alignment = 1
                            )
                            val bookerBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 2].text.removeLastChars(),
                                240,
                                25f,
                                false,
                                alignment = 1
                            )

                            // A blank line made of a space and a newline, used as vertical spacing
                            // between the booker line and the ordered-by line.
                            val breakBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                " \n",
                                240,
                                25f,
                                false,
                                alignment = 1
                            )
                            val orderedByBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 3].text.removeLastChars(),
                                240,
                                25f,
                                true,
                                alignment = 1
                            )
                            val usernameBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 4].text.removeLastChars(),
                                240,
                                25f,
                                true,
                                alignment = 1
                            )
                            val timeBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 5].text.removeLastChars(),
                                240,
                                25f,
                                false,
                                alignment = 1
                            )

                            // The QR content is passed without removeLastChars, unlike the text
                            // lines, so the entry text is encoded as stored.
                            val qrCodeBitmap = createQRCode(
                                content = presenter.printTextList[a + 7].text,
                                width = 160,
                                height = 160
                            )
                            // Drawn 160 wide so the note under the QR matches the 160-pixel QR
                            // width.
                            val qrCodeNoteBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 9].text.removeLastChars(),
                                160,
                                25f,
                                true,
                                alignment = 2
                            )

                            // The lower block is drawn 400 wide because it sits under both columns
                            // rather than beside the QR.
                            val arrivalBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 6].text.removeLastChars(),
                                400,
                                25f,
                                false,
                                alignment = 1
                            )
                            val paymentInfoBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 10].text.removeLastChars(),
                                400,
                                25f,
                                true,
                                alignment = 1
                            )
                            val totalPriceBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 11].text.removeLastChars(),
                                400,
                                25f,
                                false,
                                alignment = 1
                            )
                            val paidByBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 12].text.removeLastChars(),
                                400,
                                25f,
                                false,
                                alignment = 1
                            )
                            val footerBreakBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                " \n",
                                400,
                                25f,
                                false,
                                alignment = 1
                            )
                            // Left column in order: name, price, booker, spacer, ordered-by,
                            // username and time.
                            val bitmap1 =
                                nameBitmap.mergeBitmapVertical(priceBitmap)
                            val bitmap2 =
                                bitmap1.mergeBitmapVertical(bookerBitmap)
                            val bitmap3 = bitmap2.mergeBitmapVertical(breakBitmap)

                            val bitmap4 =
                                bitmap3.mergeBitmapVertical(orderedByBitmap)
                            val bitmap5 =
                                bitmap4.mergeBitmapVertical(usernameBitmap)
                            val bitmap6 =
                                bitmap5.mergeBitmapVertical(timeBitmap)

                            // Ticket details on the left, QR code with its note on the right
                            val bitmap7 = bitmap6.mergeBitmapHorizontal(
                                qrCodeBitmap.mergeBitmapVertical(qrCodeNoteBitmap)
                            )
                            // Full-width footer in order: arrival, payment info, total, paid-by
                            // and a trailing blank line.
                            val bitmap8 = arrivalBitmap.mergeBitmapVertical(paymentInfoBitmap)
                                .mergeBitmapVertical(totalPriceBitmap)
                                .mergeBitmapVertical(paidByBitmap)
                                .mergeBitmapVertical(footerBreakBitmap)

                            // One finished ticket: the two-column top stacked above the footer.
                            val bitmap10 =
                                bitmap7.mergeBitmapVertical(bitmap8)
                            var bitmap11: Bitmap? = null
                            // The first ticket becomes the running image, and later tickets are
                            // appended below it in list order.
                            if (printPixelCIDBitmap != null) {

                                bitmap11 = printPixelCIDBitmap.mergeBitmapVertical(bitmap10)
                            } else {
                                bitmap11 = bitmap10
                            }
                            printPixelCIDBitmap = bitmap11
                        }
                        printPixelCIDBitmap
                    }

                    3798 -> {
                        // The presenter builds the whole image here, and this layout adds nothing
                        // to it.
                        presenter.generatePrintBitmapForJavaTransNewTemplate()
                    }

                    466 -> {
                        // Each ticket uses 21 entries, offsets a to a+20 read in order, so the
                        // list size must be a multiple of 21. Every ticket starts with the same
                        // logo drawable.
                        var printPixelCIDBitmap: Bitmap? = null

                        // Seeded with a blank bitmap drawn from an empty string at width 1, so
                        // each ticket is merged below something. An empty list yields this blank
                        // bitmap instead of null.
                        printPixelCIDBitmap = presenter.textController.drawMultilineTextToBitmap(
                            EimaApp.context,
                            "",
                            1,
                            0f,
                            false,
                            alignment = 2
                        )
                        for (a in presenter.printTextList.indices step 21) {
                            val resourceId = R.drawable.logo_mega_travel
                            // The logo drawable is decoded again on every pass of the loop.
                            val image = BitmapFactory.decodeResource(
                                presenter._context.getResources(),
                                resourceId
                            )

                            val textController = presenter.textController
                            // The first three lines omit the alignment argument, so they use
                            // drawMultilineTextToBitmap's default alignment; later lines pass 1.
                            val nameBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a].text.removeLastChars(),
                                400,
                                35f,
                                true
                            )
                            val trxNumberBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 1].text.removeLastChars(),
                                400,
                                23f,
                                false
                            )
                            val priceBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 2].text.removeLastChars(),
                                400,
                                23f,
                                false
                            )
                            val timeBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 3].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val bookerBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 4].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val orderByBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 5].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val adminFeeBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 6].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )

                            val discountBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 7].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val paymentInfoBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 8].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val totalPriceBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 9].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val paidByBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 10].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val extraInfoBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 11].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            // Two blank 50-wide bitmaps drawn from empty text, passed as the extra
                            // positional arguments of createQRCode below.
                            val emptyImg1 = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                "",
                                50,
                                23f,
                                false,
                                alignment = 1
                            )
                            val emptyImg2 = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                "",
                                50,
                                23f,
                                false,
                                alignment = 1
                            )
                            // A 300 by 300 QR built from the untrimmed offset-12 text. It sits
                            // mid-stack, between the extra-info line and the four info lines.
                            val qrCodeWithNoteBitmap = createQRCode(
                                content = presenter.printTextList[a + 12].text,
                                width = 300,
                                height = 300,
                                emptyImg1,
                                emptyImg2
                            )
                            val infoBitmap1 = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 13].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val infoBitmap2 = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 14].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val infoBitmap3 = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 15].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val infoBitmap4 = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 16].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val footerBitmap1 = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 17].text.removeLastChars(),
                                400,
                                23f,
                                false
                            )
                            val footerBitmap2 = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 18].text.removeLastChars(),
                                400,
                                23f,
                                false
                            )
                            val footerBitmap3 = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 19].text.removeLastChars(),
                                400,
                                23f,
                                false
                            )
                            val footerBitmap4 = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 20].text.removeLastChars(),
                                400,
                                23f,
                                false
                            )
                            // Stack order from top to bottom: logo, name, transaction number,
                            // price, time, booker, ordered-by, admin fee, discount, payment info,
                            // total and paid-by, then the extra info, QR, info and footer lines.
                            val bitmap1 =
                                image.mergeBitmapVertical(nameBitmap)
                            val bitmap2 =
                                bitmap1.mergeBitmapVertical(trxNumberBitmap)
                            val bitmap3 = bitmap2.mergeBitmapVertical(priceBitmap)
                            val bitmap4 = bitmap3.mergeBitmapVertical(timeBitmap)

                            val bitmap5 =
                                bitmap4.mergeBitmapVertical(bookerBitmap)
                            val bitmap6 =
                                bitmap5.mergeBitmapVertical(orderByBitmap)
                            val bitmap7 =
                                bitmap6.mergeBitmapVertical(adminFeeBitmap)

                            val bitmap8 =
                                bitmap7.mergeBitmapVertical(discountBitmap)
                            val bitmap9 =
                                bitmap8.mergeBitmapVertical(paymentInfoBitmap)
                            val bitmap10 =
                                bitmap9.mergeBitmapVertical(totalPriceBitmap)

                            val bitmap11 =
                                bitmap10.mergeBitmapVertical(paidByBitmap)

                            val bitmap12 = bitmap11.mergeBitmapVertical(extraInfoBitmap)
                                .mergeBitmapVertical(qrCodeWithNoteBitmap)
                                .mergeBitmapVertical(infoBitmap1)
                                .mergeBitmapVertical(infoBitmap2)
                                .mergeBitmapVertical(infoBitmap3)
                                .mergeBitmapVertical(infoBitmap4)
                                .mergeBitmapVertical(footerBitmap1)
                                .mergeBitmapVertical(footerBitmap2)
                                .mergeBitmapVertical(footerBitmap3)
                                .mergeBitmapVertical(footerBitmap4)

                            // Appends this ticket below the tickets already merged, so the final
                            // image keeps list order.
                            var bitmapp41: Bitmap? = null
                            if (printPixelCIDBitmap != null) {
                                bitmapp41 = printPixelCIDBitmap.mergeBitmapVertical(bitmap12)
                            } else {
                                bitmapp41 = null
                            }
                            printPixelCIDBitmap = bitmapp41
                        }
                        printPixelCIDBitmap
                    }

                    6033 -> {
                        // Each ticket uses 14 entries, offsets a to a+13, so the list size must be
                        // a multiple of 14. As in the previous layout, the result starts from a
                        // blank seed bitmap.
                        var printPixelCIDBitmap: Bitmap? = null
                        printPixelCIDBitmap = presenter.textController.drawMultilineTextToBitmap(
                            EimaApp.context,
                            "",
                            1,
                            0f,
                            false,
                            alignment = 1
                        )
                        for (a in presenter.printTextList.indices step 14) {
                            val textController = presenter.textController
                            // Despite its name, this is a blank spacer drawn from a single space
                            // at width 400. It is reused several times between blocks below.
                            val amountBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                " ",
                                400,
                                16f,
                                false,
                                alignment = 1
                            )
                            // A second blank spacer, 200 wide, placed above the slogan in the
                            // column to the right of the QR.
                            val bookerBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                " ",
                                200,
                                16f,
                                false,
                                alignment = 1
                            )
                            // Entries are not consumed in offset order: the company line is offset
                            // 0, the login user 1 and print time 2, while the amount label comes
                            // from offset 3 and paid-by from offset 4.
                            val companyBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a].text.removeLastChars(),
                                400,
                                24f,
                                true,
                                alignment = 2
                            )

                            val paidByBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 4].text.removeLastChars(),
                                400,
                                24f,
                                false,
                                alignment = 1
                            )
                            val loginUserBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 1].text.removeLastChars(),
                                400,
                                24f,
                                false,
                                alignment = 1
                            )
                            val printBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 2].text.removeLastChars(),
                                400,
                                24f,
                                false,
                                alignment = 1
                            )
                            val permalinkBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 5].text.removeLastChars(),
                                400,
                                24f,
                                false,
                                alignment = 2
                            )
                            val isiBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 6].text.removeLastChars(),
                                400,
                                24f,
                                false,
                                alignment = 2
                            )
                            val padamBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 7].text.removeLastChars(),
                                400,
                                24f,
                                false,
                                alignment = 2
                            )
                            val amountLabelBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 3].text.removeLastChars(),
                                400,
                                28f,
                                true,
                                alignment = 1
                            )
                            // The three small labels are drawn 180 wide to fit beside the 200-wide
                            // QR. They come from offsets 10, 11 and 12 and are stacked in that
                            // order.
                            val widthLableBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 10].text.removeLastChars(),
                                180,
                                16f,
                                false,
                                alignment = 1
                            )
                            // A 200 by 200 QR built from the untrimmed offset-8 text.
                            val qrCodeBitmap = createQRCode(
                                content = presenter.printTextList[a + 8].text,
                                width = 200,
                                height = 200
                            )
                            val slogBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 9].text.removeLastChars(),
                                200,
                                24f,
                                true,
                                alignment = 2
                            )
                            val heightLableBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 12].text.removeLastChars(),
                                180,
                                16f,
                                false,
                                alignment = 1
                            )
                            val longLableBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 11].text.removeLastChars(),
                                180,
                                16f,
                                false,
                                alignment = 1
                            )
                            val qrCodeEndBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 13].text.removeLastChars(),
                                400,
                                16f,
                                true,
                                alignment = 2
                            )

                            // The QR is on the left. To its right is a column of the spacer, the
                            // slogan and the three small labels.
                            val qrCodeWithNoteBitmap =
                                qrCodeBitmap.mergeBitmapHorizontal(
                                    bookerBitmap.mergeBitmapVertical(slogBitmap)
                                        .mergeBitmapVertical(widthLableBitmap)
                                        .mergeBitmapVertical(longLableBitmap)
                                        .mergeBitmapVertical(heightLableBitmap)
                                )

                            // The ticket content is laid out twice
                            val bitmap5 = amountBitmap.mergeBitmapVertical(companyBitmap)
                                .mergeBitmapVertical(amountBitmap)
                                .mergeBitmapVertical(loginUserBitmap)
                                .mergeBitmapVertical(printBitmap)
                                .mergeBitmapVertical(amountLabelBitmap)
                                .mergeBitmapVertical(paidByBitmap)
                                .mergeBitmapVertical(permalinkBitmap)
                                .mergeBitmapVertical(isiBitmap)
                                .mergeBitmapVertical(padamBitmap)
                                .mergeBitmapVertical(qrCodeWithNoteBitmap)
                                .mergeBitmapVertical(qrCodeEndBitmap)
                                .mergeBitmapVertical(amountBitmap)
                                .mergeBitmapVertical(amountBitmap)
                                .mergeBitmapVertical(amountBitmap)
                                .mergeBitmapVertical(companyBitmap)
                                .mergeBitmapVertical(amountBitmap)
                                .mergeBitmapVertical(loginUserBitmap)
                                .mergeBitmapVertical(printBitmap)
                                .mergeBitmapVertical(amountLabelBitmap)
                                .mergeBitmapVertical(paidByBitmap)
                                .mergeBitmapVertical(permalinkBitmap)
                                .mergeBitmapVertical(isiBitmap)
                                .mergeBitmapVertical(padamBitmap)
                                .mergeBitmapVertical(qrCodeWithNoteBitmap)
                                .mergeBitmapVertical(qrCodeEndBitmap)
                            // Appends the doubled ticket below earlier ones. With 28 entries the
                            // loop runs for a = 0 and a = 14, so the final image holds four
                            // copies.
                            val bitmapp41: Bitmap?
                            if (printPixelCIDBitmap != null) {
                                bitmapp41 = printPixelCIDBitmap!!.mergeBitmapVertical(bitmap5)
                            } else {
                                bitmapp41 = null
                            }
                            printPixelCIDBitmap = bitmapp41
                        }
                        printPixelCIDBitmap
                    }

                    in EbPara.MTNGroups -> {
                        // A membership test on a company set; the presenter's generator builds the
                        // whole image.
                        presenter.generatePrintBitmapForMTN()
                    }

                    5793 -> {
                        presenter.generatePrintBitmapForPelayaranDharmaIndah()
                    }

                    // Reached only outside RESERVE mode; in RESERVE mode this id takes the special
                    // case at the top of setPrintText.
                    1359 -> {
                        presenter.generatePrintBitmapForPOYoandaPrima()
                    }

                    in EbPara.eima1120CIDGroup -> {

                        // Each ticket uses 15 entries, offsets a to a+14, so the list size must be
                        // a multiple of 15. It is seeded like the two layouts above.
                        var printPixelCIDBitmap: Bitmap? = null

                        printPixelCIDBitmap = presenter.textController.drawMultilineTextToBitmap(
                            EimaApp.context,
                            "",
                            1,
                            0f,
                            false,
                            alignment = 1
                        )
                        for (a in presenter.printTextList.indices step 15) {
                            // Fallback image: a 45 by 45 ARGB_8888 bitmap, which starts fully
                            // transparent. It is used when CompanyLogoResources has no entry for
                            // the user's company.
                            var image = Bitmap.createBitmap(45, 45, Bitmap.Config.ARGB_8888)
                            // Looks up the company id again on every ticket. A hit replaces the
                            // blank image with the decoded drawable.
                            val value =
                                EbPara.CompanyLogoResources[EimaApp.getLoginUser(presenter._context).companyId]
                            if (value != null) {
                                image = BitmapFactory.decodeResource(
                                    presenter._context.getResources(),
                                    value
                                )
                            }

                            val textController = presenter.textController
                            val companyBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            // removeLastChars is applied twice here and for the amount label, and
                            // once for every other line of this layout.
                            val loginUserBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 1].text.removeLastChars()
                                    .removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val printBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 2].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val permalinkBitmap =
                                textController.drawMultilineTextToBitmap(
                                    EimaApp.context,
                                    presenter.printTextList[a + 3].text.removeLastChars(),
                                    400,
                                    23f,
                                    false,
                                    alignment = 1
                                )
                            val amountLabelBitmap =
                                textController.drawMultilineTextToBitmap(
                                    EimaApp.context,
                                    presenter.printTextList[a + 4].text.removeLastChars()
                                        .removeLastChars(),
                                    400,
                                    28f,
                                    true,
                                    alignment = 1
                                )
                            val paidByBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 5].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val isiBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 6].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val padamBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 7].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            // The lines at offsets 8 to 10: two bold lines at size 28, then one
                            // regular line at size 23.
                            val tandatanganBitmap =
                                textController.drawMultilineTextToBitmap(
                                    EimaApp.context,
                                    presenter.printTextList[a + 8].text.removeLastChars(),
                                    400,
                                    28f,
                                    true,
                                    alignment = 1
                                )
                            val namaBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 9].text.removeLastChars(),
                                400,
                                28f,
                                true,
                                alignment = 1
                            )
                            val tttanganBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 10].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )

                            // A blank 50-wide bitmap despite its name. It and emptyImg2 go to
                            // createQRCode as the extra arguments, as in the layout with 21
                            // entries.
                            val slogBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                "",
                                50,
                                23f,
                                false,
                                alignment = 1
                            )
                            val emptyImg2 = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                "",
                                50,
                                23f,
                                false,
                                alignment = 1
                            )
                            // A 300 by 300 QR built from the untrimmed offset-11 text and placed
                            // after the offset-10 line.
                            val qrCodeWithNoteBitmap = createQRCode(
                                content = presenter.printTextList[a + 11].text,
                                width = 300,
                                height = 300,
                                slogBitmap,
                                emptyImg2
                            )

                            val spjBitmap = textController.drawMultilineTextToBitmap(
                                EimaApp.context,
                                presenter.printTextList[a + 12].text.removeLastChars(),
                                400,
                                23f,
                                false,
                                alignment = 1
                            )
                            val pickupTimeLabelBitmap =
                                textController.drawMultilineTextToBitmap(
                                    EimaApp.context,
                                    presenter.printTextList[a + 13].text.removeLastChars(),
                                    400,
                                    23f,
                                    false,
                                    alignment = 1
                                )
                            val permalinkLabelBitmap =
                                textController.drawMultilineTextToBitmap(
                                    EimaApp.context,
                                    presenter.printTextList[a + 14].text.removeLastChars(),
                                    400,
                                    23f,
                                    false,
                                    alignment = 1
                                )

                            // A single column in offset order 0 to 14, with the logo or
                            // transparent image on top and the QR between offsets 10 and 12.
                            val bitmap19 = image.mergeBitmapVertical(companyBitmap)
                                .mergeBitmapVertical(loginUserBitmap)
                                .mergeBitmapVertical(printBitmap)
                                .mergeBitmapVertical(permalinkBitmap)
                                .mergeBitmapVertical(amountLabelBitmap)
                                .mergeBitmapVertical(paidByBitmap)
                                .mergeBitmapVertical(isiBitmap)
                                .mergeBitmapVertical(padamBitmap)
                                .mergeBitmapVertical(tandatanganBitmap)
                                .mergeBitmapVertical(namaBitmap)
                                .mergeBitmapVertical(tttanganBitmap)
                                .mergeBitmapVertical(qrCodeWithNoteBitmap)
                                .mergeBitmapVertical(spjBitmap)
                                .mergeBitmapVertical(pickupTimeLabelBitmap)
                                .mergeBitmapVertical(permalinkLabelBitmap)

                            // Appends this ticket below earlier ones, keeping list order.
                            var bitmapp41: Bitmap? = null
                            if (printPixelCIDBitmap != null) {
                                bitmapp41 =
                                    printPixelCIDBitmap!!.mergeBitmapVertical(bitmap19)
                            } else {
                                bitmapp41 = null
                            }
                            printPixelCIDBitmap = bitmapp41
                        }
                        printPixelCIDBitmap
                    }

                    5958 -> {
                        presenter.generatePrintBitmapForWinTravel()
                    }

                    3377 -> {
                        presenter.generatePrintBitmapForSalomoTravel()
                    }

                    // Two company ids share this generator.
                    5823, 6159 -> {
                        presenter.generatePrintBitmapForEima2414Template()
                    }

                    6162 -> {
                        presenter.generatePrintBitmapForGayaBaruSejahteraTemplate()
                    }

                    3420 -> {
                        presenter.generatePrintBitmapForMalsatransTemplate()
                    }

                    3373 -> {
                        presenter.generatePrintBitmapForAmanahKalimantanTravelTemplate()
                    }

                    6212 -> {
                        presenter.generatePrintBitmapForPTPutraPaimahamTransportTemplate()
                    }

                    6161 -> {
                        presenter.generatePrintBitmapTungMaNaiLukTemplate()
                    }

                    // Nine company ids share this generator.
                    5819, 5820, 3046, 3047, 3048, 3064, 3065, 1426, 5837 -> {
                        presenter.generatePrintBitmapForPTLuasLineTemplate()
                    }

                    6318 -> {
                        presenter.generatePrintBitmapForPTCendanaMahkotaTravelTemplate()
                    }

                    // Nine more company ids share one generator.
                    6029, 3775, 5984, 6779, 6780, 6781, 6782, 6755, 6756 -> {
                        presenter.generatePrintBitmapForPerintisPelniTemplate()
                    }

                    // This id and 1183 further down call the same generator.
                    3639 -> {
                        presenter.generatePrintBitmapTungMaTemplate()
                    }

                    6455 -> {
                        presenter.generatePrintBitmapCTTTerminalPurabayaTemplate()
                    }

                    6460 -> {
                        presenter.generatePrintBitmapForSetiaTravelTemplate()
                    }

                    in EbPara.listCIDIssue6476 -> {
                        presenter.generatePrintBitmapForIssue6476Template()
                    }

                    1183 -> {
                        presenter.generatePrintBitmapTungMaTemplate()
                    }

                    5880 -> {
                        presenter.generatePrintBitmapSriMutiaraTemplate()
                    }

                    in EbPara.listCIDAzure3269 -> {
                        presenter.generatePrintBitmapListCIDAzure3269Template()
                    }

                    6550 -> {
                        presenter.generatePrintBitmapForBintangPrimaNusaTemplate()
                    }

                    // Reached only outside RESERVE mode; in RESERVE mode this id takes the special
                    // case at the top of setPrintText.
                    304 -> {
                        presenter.generatePrintBitmapForHarapanJayaTemplate()
                    }

                    917 -> {
                        presenter.generatePrintBitmapForBekasiRayaTemplate()
                    }

                    1154 -> {
                        presenter.generatePrintBitmapForRoyalRailwaysTemplate()
                    }

                    6002 -> {
                        presenter.generatePrintBitmapForPemenangTemplate()
                    }

                    6055 -> {
                        presenter.generatePrintBitmapForAryaPrimaTemplate()
                    }

                    6736 -> {
                        presenter.generatePrintBitmapForPTManggalaPerkasaUtamaTemplate()
                    }

                    164 -> {
                        presenter.generatePrintBitmapManisLinerExpressTemplate()
                    }

                    6560 -> {
                        presenter.generatePrintBitmapThaiNguyenTemplate()
                    }

                    6981 -> {
                        presenter.generatePrintBitmapMedalSekarwangiTemplate()
                    }

                    else -> {
                        // Any company in PrintingImageTicketCIDs that matches no branch above gets
                        // the default template.
                        presenter.generatePrintBitmapDefaultTemplate()
                    }
                }
                // Overwrites ticketImg even when the chosen branch yields null, as the layout with
                // 13 entries does for an empty list. print later dereferences ticketImg with !! on
                // its image path.
                presenter.ticketImg = bitmap
                // Building an image does not imply previewing it; an image preview also needs
                // PreviewImageTicketCIDs membership.
                if (EbPara.PreviewImageTicketCIDs.contains(companyId)) {
                    presenter.connectPrinterListener?.switchToImageTicket(presenter.ticketImg)
                } else {
                    presenter.connectPrinterListener?.switchToTextTicket()
                }
            } else {
                presenter.connectPrinterListener?.switchToTextTicket()
            }
            // Runs for every company outside RESERVE mode, after ticketImg, so the PDF image is
            // refreshed even when no print image was built.
            presenter.ticketImgForPDF = presenter.generateTicketToImg(companyId)
        }
    }

    /**
     * Sends the prepared ticket through the presenter's connector. It needs setPrintText to have
     * filled printTextList and, on the image paths, the matching ticket image. It takes the image
     * path or the line-by-line path based on the company id and presenter.printMode.
     */
    fun print(){
        val presenter: ConnectPrinterPresenter = presenter
        val list: List<TOPrintText> = presenter.printTextList
        val size = list.size
        val view: ConnectPrinterView = presenter._view
        // An empty list stops here with an error dialog, and nothing is sent.
        if (size <= 0) {
            view.showErrorDialog(R.string.pleaseSelectTicket)

        } else {
            // False both when there is no connector and when the connector reports it is not
            // connected.
            val connectingConn = presenter._p25Connector?.isConnected() == true
            if (connectingConn) {
                val companyId = EimaApp.getLoginUser(presenter._context).companyId
                val contains =
                    EbPara.PrintingImageContentCIDs.contains(companyId)
                // Image path: the whole ticket goes out as one image, followed by two line feeds.
                if (contains && presenter.printMode != PrintMode.RESERVE) {
                    // The !! throws NullPointerException if ticketImg is still null. It stays null
                    // until a non-RESERVE setPrintText call has built it for an image-ticket
                    // company.
                    presenter.p25PrintImg(presenter.ticketImg!!)

                    // The two-newline string encodes to exactly two bytes, so the copy fills the
                    // two-byte buffer exactly.
                    val data = ByteArray(2)
                    val byte2 = "\n\n".toByteArray()
                    System.arraycopy(byte2, 0, data, 0, 2)
                    presenter.p25SendData(data)
                } else if (contains && (companyId == 304 || companyId == 1359) && presenter.printMode == PrintMode.RESERVE
                ) {
                    // RESERVE image path for ids 304 and 1359: prints the image that
                    // setPrintText's RESERVE branch built, instead of ticketImg.
                    presenter.p25PrintImg(presenter.ticketImgForPDF!!)

                    val data = ByteArray(2)
                    val byte2 = "\n\n".toByteArray()
                    System.arraycopy(byte2, 0, data, 0, 2)
                    presenter.p25SendData(data)
                } else {
                    // Line-by-line path. Company 105 gets a drawable logo printed before any line.
                    if (companyId == 105) {
                        presenter.p25PrintImg(
                            BitmapFactory.decodeResource(
                                presenter._context.getResources(),
                                R.drawable.menggala_gray
                            )
                        )
                    }

                    // Each entry becomes one of four outputs, in list order: a logo, raw text
                    // bytes, a rendered text bitmap or a QR raster.
                    for (tOPrintText in presenter.printTextList) {
                        // Only ids 3608 and 3687 have a logo here; for any other company a
                        // company_logo entry prints nothing.
                        if (tOPrintText.type == "company_logo") {
                            when (EimaApp.getLoginUser(presenter._context).companyId) {
                                3608 -> presenter.p25PrintImg(
                                    BitmapFactory.decodeResource(
                                        presenter._context.getResources(),
                                        R.drawable.tania_travel_gray
                                    )
                                )

                                3687 -> presenter.p25PrintImg(
                                    BitmapFactory.decodeResource(
                                        presenter._context.getResources(),
                                        R.drawable.kym_trans
                                    )
                                )
                            }
                        } else if (!tOPrintText.isQrCode && tOPrintText.textType == 0) {
                            // Sent as the raw bytes of toByteArray, which encodes as UTF-8, so any
                            // control characters inside the text reach the printer unchanged.
                            val text = tOPrintText.text
                            val tmpByte = text.toByteArray()
                            val bByte = ByteArray(tmpByte.size)
                            System.arraycopy(tmpByte, 0, bByte, 0, bByte.size)
                            presenter.p25SendData(bByte)
                        } else if (tOPrintText.textType == 1) {
                            // textType 1 lines are drawn as images at size 25, or 20 for company
                            // 3687, using the entry's own alignment.
                            var textSize = 25f
                            if (EimaApp.getLoginUser(presenter._context).companyId == 3687) {
                                textSize = 20f
                            }
                            val textController = presenter.textController
                            presenter.p25PrintImg(
                                textController.drawMultilineTextToBitmap(
                                    EimaApp.context,
                                    tOPrintText.text,
                                    textSize = textSize,
                                    alignment = tOPrintText.textAlignment
                                )
                            )

                        } else {
                            // Reached by any entry with isQrCode true and textType 0, and by any
                            // textType other than 0 or 1 whatever isQrCode says.
                            val qrCodeBitmap =
                                createQRCode(
                                    content = tOPrintText.text,
                                    width = 200,
                                    height = 200
                                )

                            // n is the QR bitmap's width in pixels and m its height in rows.
                            val n = qrCodeBitmap.width
                            val m = qrCodeBitmap.height
                            val list: ArrayList<ByteArray> = ArrayList()
                            // ESC/POS raster image: GS v 0 m xL xH yL yH, then one bit per pixel (dark = 1)
                            val gs = 29.toByte()
                            val v = 'v'.code.toByte()
                            val p = '0'.code.toByte()
                            // The fourth header byte is the mode byte m of GS v 0; 0 selects
                            // normal scale.
                            val xl = 0
                            list.add(
                                byteArrayOf(
                                    gs,
                                    v,
                                    p,
                                    xl.toByte()
                                )
                            )
                            // The number of pixels left over in the last, partly filled byte of
                            // each row.
                            val p1 = n % 8
                            // Bytes per row
                            val p2 = if (p1 == 0) n / 8 else n / 8 + 1

                            // The row count as little-endian yL, yH: m = 200 gives 200 and 0, and
                            // m = 300 would give 44 and 1.
                            val p1x = (m % 256).toByte()
                            val p2x = (m / 256).toByte()
                            // xL and xH carry bytes per row, not pixels. A 200-pixel-wide QR gives
                            // p1 = 0 and p2 = 25, so xL = 25 and xH = 0. A 203-pixel width would
                            // give p1 = 3 and p2 = 26.
                            list.add(
                                byteArrayOf(
                                    (p2 % 256).toByte(),
                                    (p2 / 256).toByte(),
                                    p1x,
                                    p2x
                                )
                            )
                            // Zero bits that fill up the last byte of a row
                            val imgHeader = StringBuffer()
                            // In the 203-pixel case, p1 = 3 adds five zero characters here. For
                            // widths divisible by 8 it stays empty.
                            if (p1 > 0) {
                                for (i in p1 until 8) {
                                    imgHeader.append("0")
                                }
                            }
                            val keyString = StringBuffer()
                            // One pass per pixel row, top to bottom. keyString gathers up to eight
                            // characters, each 0 or 1, before they become one byte.
                            for (i in 0 until m) {
                                keyString.setLength(0)
                                // Equal to p2, recomputed on each row.
                                val n2 = if (p1 == 0) n / 8 else n / 8 + 1
                                val vSend = ByteArray(n2)
                                var j = 0
                                for (k in 0 until n) {
                                    // Alpha is ignored. A pixel counts as dark only when red,
                                    // green and blue are all at most 200, so a pixel of (201, 0,
                                    // 0) prints as white.
                                    val color = qrCodeBitmap.getPixel(k, i)
                                    val colorR = (color shr 16) and 0xff
                                    val colorG = (color shr 8) and 0xff
                                    val colorB = color and 0xff
                                    var str = "0"
                                    if (colorR <= 200 && colorG <= 200 && colorB <= 200) {
                                        str = "1"
                                    }
                                    keyString.append(str)
                                    if (keyString.length == 8) {
                                        // Parses the eight characters as an unsigned number and
                                        // narrows it to a byte. 10110000 becomes 176 and is stored
                                        // as byte -80 with the same bit pattern, and the leftmost
                                        // pixel lands in the most significant bit.
                                        vSend[j] = Integer.valueOf(keyString.toString(), 2)
                                            .toByte()
                                        keyString.setLength(0)
                                        j++
                                    }
                                }
                                // Pads the partial byte on the right with zeros: for width 203,
                                // the last three pixels 101 become 10100000.
                                if (p1 > 0) {
                                    keyString.append(imgHeader)
                                    vSend[j] =
                                        Integer.valueOf(keyString.toString(), 2).toByte()
                                }
                                // Rows follow the two header chunks in top-to-bottom order.
                                list.add(vSend)
                            }
                            // The two header chunks and every row go to sysCopy, and its result is
                            // sent in a single p25SendData call.
                            presenter.p25SendData(ConnectPrinterPresenter.sysCopy(list))
                        }
                    }
                }
            } else {
                // With no connector, or one that is not connected, the user gets an error and
                // nothing is sent.
                view.showErrorDialog(R.string.failedToFindPrinter)
            }
        }
    }
}
