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
    val qr = BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, width, height)
    return (left?.mergeBitmapHorizontal(qr) ?: qr).let { right?.let { r -> it.mergeBitmapHorizontal(r) } ?: it }
}

/** Drops the trailing line break of a print entry. */
fun String.removeLastChars(): String = dropLast(1)

private fun mergeBitmaps(width: Int, height: Int, top: Bitmap, other: Bitmap, x: Float, y: Float): Bitmap =
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        val canvas = Canvas(this)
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

/** The print entries of one sold ticket: header, details, QR of the ticket code (if any) and footer. */
fun TOTicketInfo.toPrintList(context: Context, seats: String = seatNumber): List<TOPrintText> = listOfNotNull(
    TOPrintText(text = "$companyName\n$soldByBranchAddress\n--------------------------------\n"),
    TOPrintText(text = "${context.getString(R.string.Invoice)}: $invoiceNo\n" +
            "${context.getString(R.string.ticketCode)}: ${ticketCode ?: ""}\n" +
            "${context.getString(R.string.CoachCode)}: $coachCode\n" +
            "${context.getString(R.string.fromDot)} $fromSubPlaceName\n" +
            "${context.getString(R.string.toDot)} $toSubPlaceName\n" +
            "${context.getString(R.string.dateDot)} ${departureDateTime.formatString("dd/MM/yyyy HH:mm")}\n" +
            "${context.getString(R.string.seatDot)} $seats\n" +
            "${context.getString(R.string.nameDot)} $customerName\n" +
            "${context.getString(R.string.ContactNoDot)} $customerContact\n" +
            "${context.getString(R.string.priceDot)} $currency ${(if (newTicketPrice > 0.0) newTicketPrice + commission else ticketPrice).formatCurrency()}\n" +
            "${context.getString(R.string.printedBy)}: $soldByName\n\n"),
    ticketCode?.takeIf { it.isNotEmpty() }?.let { TOPrintText(text = it, isQrCode = true) },
    TOPrintText(text = "\n${context.getString(R.string.poweredByEasbook)}\n\n\n")
)

@JvmName("toPrintListOf")
fun toPrintList(ticketInfo: TOTicketInfo, context: Context): List<TOPrintText> = ticketInfo.toPrintList(context)

private fun reserveText(context: Context, seat: TOReserveSeat, seats: String, coachNumber: String) =
    "${context.getString(R.string.reserveCode)}: ${seat.reserveId}\n" +
            "${context.getString(R.string.CoachCode)}: $coachNumber\n" +
            "${context.getString(R.string.nameDot)} ${seat.customerName}\n" +
            "${context.getString(R.string.ContactNoDot)} ${seat.customerContact}\n" +
            "${context.getString(R.string.fromDot)} ${seat.fromSubPlace}\n" +
            "${context.getString(R.string.toDot)} ${seat.toSubPlace}\n" +
            "${context.getString(R.string.dateDot)} ${seat.departureDate}\n" +
            "${context.getString(R.string.seatDot)} $seats\n"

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

@JvmName("toPrintListForPOYoandaPrimaOf")
fun toPrintListForPOYoandaPrima(details: List<TOReserveSeat>, context: Context, coachNumber: String, totalDownPayment: String, remainingFee: String) =
    details.toPrintListForPOYoandaPrima(context, coachNumber, totalDownPayment, remainingFee)

fun IShowDialog.showInfoDialog(message: String) = showInfoDialog("", message)

fun IShowDialog.showSuccessDialog(message: String, confirmClick: (SweetAlertDialog) -> Unit) =
    showSuccessDialog("", message, confirmClick)
