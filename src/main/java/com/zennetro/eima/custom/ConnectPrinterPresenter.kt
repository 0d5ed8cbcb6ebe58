/*
 * Picks a device by spinner position, reconnects through a single connector, and sends raw bytes
 * or raster images to it; every connect or send failure reaches the user as the same error dialog.
 * A ticket is printed by storing the list with setPrintText, rendering it with generateTicketToImg
 * into one bitmap of stacked parts, and passing that bitmap to p25PrintImg.
 */
package com.zennetro.eima.custom

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.controller.TextController
import com.zennetro.eima.custom.p25.P25ConnectionException
import com.zennetro.eima.custom.p25.P25Connector
import com.zennetro.eima.data.TOPrintText
import com.zennetro.eima.iclass.view.ConnectPrinterView
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.createQRCode
import com.zennetro.eima.util.mergeBitmapVertical
import com.zennetro.eima.util.removeLastChars
import java.io.ByteArrayOutputStream

/**
 * Holds the Bluetooth printer connection and the ticket being printed, and turns the ticket into
 * images and ESC/POS data for ConnectPrinterLayout.
 */
class ConnectPrinterPresenter(val _view: ConnectPrinterView, val _context: Context) {

    /**
     * Told of each new print list as one joined string; while it is null, nobody is told.
     */
    var connectPrinterListener: ConnectPrinterListener? = null
    var btList: List<String> = ArrayList()
    var bluetoothDeviceList: ArrayList<BluetoothDevice> = ArrayList()
    var printTextList: List<TOPrintText> = ArrayList()
    var ticketImg: Bitmap? = null
    var ticketImgForPDF: Bitmap? = null
    val textController = TextController()
    /**
     * Every use goes through ?., so a null connector turns connect, disconnect and send into
     * silent no-ops.
     */
    var _p25Connector: P25Connector? = P25Connector()
    private var selectedDevice: BluetoothDevice? = null

    /**
     * Any ConnectPrinterView other than ConnectPrinterLayout makes this throw ClassCastException.
     */
    val printMode get() = (_view as ConnectPrinterLayout).printMode

    fun onDeviceSelected(position: Int) {
        // An out-of-range position stores null instead of throwing; connect then fails and the
        // error dialog appears.
        selectedDevice = bluetoothDeviceList.getOrNull(position)
    }

    fun connectPrinter() {
        try {
            // Closing first keeps a single socket open; if disconnect throws, connect is skipped
            // and the dialog shows.
            _p25Connector?.disconnect()
            _p25Connector?.connect(selectedDevice)
        } catch (e: P25ConnectionException) {
            _view.showErrorDialog(R.string.failedToFindPrinter)
        }
    }

    fun setPrintText(printTextList: List<TOPrintText>) {
        this.printTextList = printTextList
        // Texts are joined with no separator, so "AB" and "C" give "ABC".
        connectPrinterListener?.setPrintText(printTextList.joinToString("") { it.text })
    }

    fun p25SendData(data: ByteArray) {
        // Not being connected and a failed write both end in the same dialog, and the exception
        // message is dropped.
        try {
            _p25Connector?.sendData(data)
        } catch (e: P25ConnectionException) {
            _view.showErrorDialog(R.string.failedToFindPrinter)
        }
    }

    /** Sends the bitmap as an ESC/POS raster image (GS v 0), one bit per pixel, dark = 1. */
    fun p25PrintImg(bitmap: Bitmap) {
        // Rounds the width up to whole bytes: 384 pixels give 48 and 385 give 49, with the unused
        // trailing bits left 0.
        val rowBytes = (bitmap.width + 7) / 8
        // Eight header bytes come first, then rowBytes per row, all starting at zero, so only dark
        // pixels need bits set.
        val data = ByteArray(8 + rowBytes * bitmap.height)
        // Width in bytes and height in dots go low byte first, so a height of 300 gives 44 then 1.
        byteArrayOf(29, 'v'.code.toByte(), '0'.code.toByte(), 0, (rowBytes % 256).toByte(), (rowBytes / 256).toByte(),
            (bitmap.height % 256).toByte(), (bitmap.height / 256).toByte()).copyInto(data)
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) {
            val color = bitmap.getPixel(x, y)
            // A pixel is dark when red, green and blue are all at most 200, so grey 128 prints and
            // grey 220 does not; alpha is not checked.
            if ((color shr 16 and 0xff) <= 200 && (color shr 8 and 0xff) <= 200 && (color and 0xff) <= 200) {
                // The leftmost pixel is the most significant bit: x = 10 sets 0x20 in byte 1 of
                // its row.
                val i = 8 + y * rowBytes + x / 8
                data[i] = (data[i].toInt() or (0x80 shr (x % 8))).toByte()
            }
        }
        p25SendData(data)
    }

    /** The whole print list as one image: company logo, then each entry as text or QR code. */
    fun generateTicketToImg(companyId: Int): Bitmap? {
        // Three logo tables are tried in turn; a company found in none of them gets no logo, and
        // the ticket begins with the first entry.
        val logo = EbPara.CompanyLogoResources[companyId] ?: EbPara.CompanyLogoResourcesForIssue6476[companyId]
            ?: EbPara.CompanyLogoResourcesOfflineModeCid[companyId] as Int?
        var ticket: Bitmap? = logo?.let { BitmapFactory.decodeResource(_context.resources, it) }
        for (printText in printTextList) {
            // The logo is taken from the tables above, so the list's own logo entry is skipped.
            if (printText.type == "company_logo") continue
            // QR entries become 200 by 200 images; text uses size 28 and bold when isBold is 1,
            // and size 23 otherwise.
            val part = if (printText.isQrCode) createQRCode(content = printText.text, width = 200, height = 200)
            else textController.drawMultilineTextToBitmap(_context, printText.text.removeLastChars(),
                textSize = if (printText.isBold == 1) 28f else 23f, isEnableBold = printText.isBold == 1,
                alignment = printText.textAlignment)
            // Each part is stacked under the image so far; while that image is null, the part
            // itself becomes the image.
            ticket = ticket?.mergeBitmapVertical(part) ?: part
        }
        return ticket
    }

    private fun companyTicket() = generateTicketToImg(EimaApp.getLoginUser(_context).companyId)

    /**
     * These entry points all return the same image, and the name does not change the layout.
     */
    fun generatePrintBitmapForJavaTransNewTemplate() = companyTicket()
    fun generatePrintBitmapForMTN() = companyTicket()
    fun generatePrintBitmapForPelayaranDharmaIndah() = companyTicket()
    fun generatePrintBitmapForPOYoandaPrima() = companyTicket()
    fun generatePrintBitmapForWinTravel() = companyTicket()
    fun generatePrintBitmapForSalomoTravel() = companyTicket()
    fun generatePrintBitmapForEima2414Template() = companyTicket()
    fun generatePrintBitmapForGayaBaruSejahteraTemplate() = companyTicket()
    fun generatePrintBitmapForMalsatransTemplate() = companyTicket()
    fun generatePrintBitmapForAmanahKalimantanTravelTemplate() = companyTicket()
    fun generatePrintBitmapForPTPutraPaimahamTransportTemplate() = companyTicket()
    fun generatePrintBitmapTungMaNaiLukTemplate() = companyTicket()
    fun generatePrintBitmapForPTLuasLineTemplate() = companyTicket()
    fun generatePrintBitmapForPTCendanaMahkotaTravelTemplate() = companyTicket()
    fun generatePrintBitmapForPerintisPelniTemplate() = companyTicket()
    fun generatePrintBitmapTungMaTemplate() = companyTicket()
    fun generatePrintBitmapCTTTerminalPurabayaTemplate() = companyTicket()
    fun generatePrintBitmapForSetiaTravelTemplate() = companyTicket()
    fun generatePrintBitmapForIssue6476Template() = companyTicket()
    fun generatePrintBitmapSriMutiaraTemplate() = companyTicket()
    fun generatePrintBitmapListCIDAzure3269Template() = companyTicket()
    fun generatePrintBitmapForBintangPrimaNusaTemplate() = companyTicket()
    fun generatePrintBitmapForHarapanJayaTemplate() = companyTicket()
    fun generatePrintBitmapForBekasiRayaTemplate() = companyTicket()
    fun generatePrintBitmapForRoyalRailwaysTemplate() = companyTicket()
    fun generatePrintBitmapForPemenangTemplate() = companyTicket()
    fun generatePrintBitmapForAryaPrimaTemplate() = companyTicket()
    fun generatePrintBitmapForPTManggalaPerkasaUtamaTemplate() = companyTicket()
    fun generatePrintBitmapManisLinerExpressTemplate() = companyTicket()
    fun generatePrintBitmapThaiNguyenTemplate() = companyTicket()
    fun generatePrintBitmapMedalSekarwangiTemplate() = companyTicket()
    fun generatePrintBitmapDefaultTemplate() = companyTicket()

    /**
     * sysCopy joins the arrays in order: [1, 2] and [3] give [1, 2, 3], and an empty list gives an
     * empty array.
     */
    companion object {
        /** The arrays joined in list order. */
        fun sysCopy(list: List<ByteArray>): ByteArray =
            ByteArrayOutputStream().apply { list.forEach { write(it) } }.toByteArray()
    }
}
