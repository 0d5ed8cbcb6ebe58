/*
 * Turns a sold ticket or a list of reserved seats into the ordered TOPrintText entries a printer
 * prints, and builds the QR bitmap with optional images beside it. toPrintList reads the logged-in
 * user from preferences to choose both the company layout and which price field is used. It then
 * builds every label and value line with one local formatter, so all entries share the "Label:
 * value" line shape. The per-seat and combined reservation slips share reserveText and
 * reserveFooter, so both print the same fields in the same order. The @JvmName functions forward
 * to the extensions under distinct names for Java callers.
 */
package com.zennetro.eima.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import cn.pedant.SweetAlert.SweetAlertDialog
import com.zennetro.eima.R
import com.zennetro.eima.data.TOPrintText
import com.zennetro.eima.data.TOReserveSeat
import com.zennetro.eima.data.TOTicketInfo
import com.zennetro.eima.iclass.view.IShowDialog

/** A QR code of [content]; [left] and [right], when given, are placed beside it. */
fun createQRCode(content: String, width: Int, height: Int, left: Bitmap? = null, right: Bitmap? = null): Bitmap {
    // Encodes the QR at the requested pixel size; any side images are joined afterwards by
    // mergeBitmapHorizontal, which widens the result and keeps the taller of the two heights.
    val qr = BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, width, height)
    // Left is joined first and right is joined onto that result, so with both given the order is
    // left, QR, right. For example, two 100-wide images beside a 300x300 QR give a 500-wide
    // bitmap. A null side leaves the bitmap unchanged.
    return (left?.mergeBitmapHorizontal(qr) ?: qr).let { right?.let { r -> it.mergeBitmapHorizontal(r) } ?: it }
}

/** Drops the trailing line break of a print entry. */
fun String.removeLastChars(): String = dropLast(1)

/**
 * Draws [top] at the origin and [other] at (x, y) on a new ARGB_8888 bitmap of the given size. The
 * callers size that bitmap so both images fit, and any area neither image covers stays white.
 */
private fun mergeBitmaps(width: Int, height: Int, top: Bitmap, other: Bitmap, x: Float, y: Float): Bitmap =
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        val canvas = Canvas(this)
        // Filling before drawing makes transparent pixels, and the gap beside the shorter or
        // narrower image, print as white rather than transparent.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(top, 0f, 0f, null)
        canvas.drawBitmap(other, x, y, null)
    }

/** [other] below this bitmap, both left-aligned on white. */
fun Bitmap.mergeBitmapVertical(other: Bitmap): Bitmap =
    mergeBitmaps(maxOf(width, other.width), height + other.height, this, other, 0f, height.toFloat())

/** [other] to the right of this bitmap, both top-aligned on white. */
fun Bitmap.mergeBitmapHorizontal(other: Bitmap): Bitmap =
    mergeBitmaps(width + other.width, maxOf(height, other.height), this, other, width.toFloat(), 0f)

/**
 * The print entries of one sold ticket. Companies whose image ticket ConnectPrinterLayout draws from fixed
 * per-ticket blocks (486: 13, 466: 21, 6033: 14, eima1120CIDGroup: 15 entries) get exactly that block, each
 * entry ending in one line break (two at 1120's a+1 and a+4) and the QR content bare; all others get the
 * text ticket: logo slot, header, details, QR of the ticket code (if any) and footer.
 */
fun TOTicketInfo.toPrintList(context: Context, seats: String = seatNumber): List<TOPrintText> {
    // Strips a trailing colon from the label before adding its own, so labels stored with or
    // without a colon both come out as "Label: value" plus one line break. A null value prints as
    // the text null.
    fun l(id: Int, value: Any?) = "${context.getString(id).removeSuffix(":")}: $value\n"
    // Gives the currency field, a space, then two decimals with thousands grouping; for example,
    // 1234.5 becomes "<currency> 1,234.50".
    fun money(x: Double) = "$currency ${x.formatCurrency()}"
    fun t(vararg texts: String) = texts.map { TOPrintText(text = it) }
    val user = getLoginUser(context)
    // The chosen price feeds both the price line and the total, so the two always agree.
    val price = if (EbPara.useNewTicketPrice.contains(user.companyId)) newTicketPrice else ticketPrice
    // Falls back to the invoice number when ticketCode is null or empty, so the QR and code lines
    // always have content. The default layout still checks ticketCode itself before adding the QR.
    val code = ticketCode.orEmpty().ifEmpty { invoiceNo }
    val qr = TOPrintText(text = code, isQrCode = true)
    val company = "$companyName\n"
    val invoice = l(R.string.Invoice, invoiceNo)
    val date = l(R.string.dateDot, departureDateTime.formatString("dd/MM/yyyy HH:mm"))
    val route = l(R.string.fromDot, fromSubPlaceName) + l(R.string.toDot, toSubPlaceName)
    val seat = l(R.string.seatDot, seats)
    val coach = l(R.string.CoachCode, coachCode)
    val name = l(R.string.nameDot, customerName)
    val contact = l(R.string.ContactNoDot, customerContact)
    val priceText = l(R.string.priceDot, money(price))
    val discountText = l(R.string.discount, money(discount))
    val adminFee = l(R.string.admin_fee, money(surcharge))
    // Total is price minus discount plus surcharge; for example, 50.00 - 5.00 + 1.50 gives 46.50.
    val total = l(R.string.total, money(price - discount + surcharge))
    val payment = l(R.string.payment_mode, paymentMode)
    val purchased = l(R.string.purchaseDate, purchaseDate.formatString("dd/MM/yyyy HH:mm"))
    val agent = l(R.string.agent, soldByName)
    val printedBy = l(R.string.printedBy, user.name)
    // The invoice line, followed by the invoice link on its own line only when a link exists.
    val link = invoice + if (invoiceLink.isEmpty()) "" else "$invoiceLink\n"
    val pickup = l(R.string.pickupDescription, pickupDescription) + l(R.string.dropOffDescription, dropOffDescription)
    val powered = "${context.getString(R.string.poweredByEasbook)}\n"
    // Several entries join lines with + (such as date + seat + coach) so that they count as a
    // single entry. Splitting or merging them shifts the position of every later entry in a fixed
    // block.
    return when (user.companyId) {
        486 -> t(company, priceText, name + contact, "${context.getString(R.string.agent)}:\n", "$soldByName\n", date + seat + coach, route) +
                qr + t("\n", "$code\n", invoice, total, payment)
        // remark and invoiceLink are printed even when empty, which leaves a bare line break and
        // keeps the entry count unchanged.
        466 -> t(company, invoice, priceText, date + route + seat + coach, name + contact, agent, adminFee, discountText, purchased, total, payment,
            "$remark\n") + qr + t("\n" + l(R.string.ticketCode, code), l(R.string.pickupDescription, pickupDescription),
            l(R.string.dropOffDescription, dropOffDescription), l(R.string.CoachType, coachTypeName), "$soldByBranchAddress\n", "$invoiceLink\n", powered, "\n")
        // Here the code follows the QR between line breaks in one entry, instead of sitting in its
        // own labelled line.
        6033 -> t(company, printedBy, purchased, total, payment, link, date + route + seat + coach, name + contact) + qr +
                t("\n$code\n", priceText, discountText, adminFee, powered)
        in EbPara.eima1120CIDGroup -> t(company + "$soldByBranchAddress\n", "$printedBy\n", purchased, link, "$total\n", payment, date + route + coach,
            priceText + discountText + adminFee, name, seat, contact) + qr + t("\n" + l(R.string.BusNum, busNum), pickup, powered)
        else -> listOfNotNull(TOPrintText(text = "", type = "company_logo"),
            TOPrintText(text = "$company$soldByBranchAddress\n--------------------------------\n"),
            TOPrintText(text = invoice + l(R.string.ticketCode, ticketCode.orEmpty()) + coach + route + date + seat + name + contact + priceText + agent + "\n"),
            qr.takeIf { !ticketCode.isNullOrEmpty() },
            TOPrintText(text = "\n$powered\n\n"))
    }
}

/**
 * Always prints the ticket's own seatNumber, because this form cannot pass other seats.
 */
@JvmName("toPrintListOf")
fun toPrintList(ticketInfo: TOTicketInfo, context: Context): List<TOPrintText> = ticketInfo.toPrintList(context)

/**
 * Unlike l() in toPrintList, labels here are printed as stored. reserveCode and CoachCode get ": "
 * added, while the other labels are followed only by a space.
 */
private fun reserveText(context: Context, seat: TOReserveSeat, seats: String, coachNumber: String) =
    "${context.getString(R.string.reserveCode)}: ${seat.reserveId}\n" +
            "${context.getString(R.string.CoachCode)}: $coachNumber\n" +
            "${context.getString(R.string.nameDot)} ${seat.customerName}\n" +
            "${context.getString(R.string.ContactNoDot)} ${seat.customerContact}\n" +
            "${context.getString(R.string.fromDot)} ${seat.fromSubPlace}\n" +
            "${context.getString(R.string.toDot)} ${seat.toSubPlace}\n" +
            "${context.getString(R.string.dateDot)} ${seat.departureDate}\n" +
            "${context.getString(R.string.seatDot)} $seats\n"

/**
 * Down payment and remaining fee arrive already formatted and are printed as given. The three
 * trailing line breaks separate one slip from the next.
 */
private fun reserveFooter(context: Context, seat: TOReserveSeat, totalDownPayment: String, remainingFee: String) =
    TOPrintText(text = "${context.getString(R.string.downPayment)}: $totalDownPayment\n" +
            "${context.getString(R.string.remainFees)}: $remainingFee\n" +
            "${context.getString(R.string.ReleaseDateTime)}: ${seat.releaseDateTime}\n" +
            "${context.getString(R.string.printedBy)}: ${seat.agentName}\n" +
            "${context.getString(R.string.poweredByEasbook)}\n\n\n")

/** Reservation slips, one per reserved seat. */
fun List<TOReserveSeat>.toPrintList(context: Context, coachNumber: String, totalDownPayment: String, remainingFee: String): List<TOPrintText> =
    flatMap { listOf(TOPrintText(text = reserveText(context, it, it.seatNumber, coachNumber)), reserveFooter(context, it, totalDownPayment, remainingFee)) }

@JvmName("toPrintListOfReserved")
fun toPrintList(details: List<TOReserveSeat>, context: Context, coachNumber: String, totalDownPayment: String, remainingFee: String) =
    details.toPrintList(context, coachNumber, totalDownPayment, remainingFee)

/** One reservation slip for all reserved seats of the booking. */
fun List<TOReserveSeat>.toPrintListForPOYoandaPrima(context: Context, coachNumber: String, totalDownPayment: String, remainingFee: String): List<TOPrintText> =
    listOf(TOPrintText(text = reserveText(context, this[0], joinToString(",") { it.seatNumber }, coachNumber)), reserveFooter(context, this[0], totalDownPayment, remainingFee))

/**
 * Like the extension it forwards to, this needs a non-empty list, because this[0] throws on an
 * empty one. The first seat supplies the reserve id, customer, route, date and footer for the
 * whole booking; only the seat numbers, joined by commas, come from every seat.
 */
@JvmName("toPrintListForPOYoandaPrimaOf")
fun toPrintListForPOYoandaPrima(details: List<TOReserveSeat>, context: Context, coachNumber: String, totalDownPayment: String, remainingFee: String) =
    details.toPrintListForPOYoandaPrima(context, coachNumber, totalDownPayment, remainingFee)

/**
 * Shows the message under an empty title.
 */
fun IShowDialog.showInfoDialog(message: String) = showInfoDialog("", message)

fun IShowDialog.showSuccessDialog(message: String, confirmClick: (SweetAlertDialog) -> Unit) =
    showSuccessDialog("", message, confirmClick)
