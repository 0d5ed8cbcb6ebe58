/*
 * Turns the Retrofit result of a seat reservation into print lines for a reserve ticket, then asks
 * the presenter's view to open the print screen. onResponse dispatches the same way as the
 * transfer callback. On a 200 body with status 0, every detail is stamped with the release time
 * and a print list is built by one of three layouts, chosen by the user's company id. The list and
 * the first passenger's name are written to shared EbPara state before goToPrintReserveTicket is
 * called.
 */
package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.R
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.data.TOPrintText
import com.zennetro.eima.data.TOReserveSeatBody
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.currencyToDouble
import com.zennetro.eima.util.formatString
import com.zennetro.eima.util.toPrintList
import com.zennetro.eima.util.toPrintListForPOYoandaPrima
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * releaseTime is formatted into every detail, and loginUser's companyId decides which ticket
 * layout is built.
 */
class ReserveSeatCallback(
    private val releaseTime: Date,
    private val loginUser: TOLoginUser,
    private val context: Context,
    private val presenter: SeatSelectionPresenter
) : Callback<TOReserveSeatBody> {

    override fun onResponse(
        call: Call<TOReserveSeatBody>,
        response: Response<TOReserveSeatBody>?
    ) {
        response?.let {
            when {
                it.code() == 200 && it.body() != null -> handleSuccessResponse(it, releaseTime, loginUser, context, presenter)
                it.code() == 200 -> handleBodyError(presenter, it)
                else -> handleHttpError(presenter, it)
            }
        }
    }

    private fun handleSuccessResponse(
        response: Response<TOReserveSeatBody>,
        releaseTime: Date,
        loginUser: TOLoginUser,
        context: Context,
        presenter: SeatSelectionPresenter
    ) {
        if (response.body()!!.status == 0) {
            val printList: MutableList<TOPrintText> = mutableListOf()
            // The Calendar only wraps releaseTime, so every detail gets the same string in
            // day-first, 24-hour dd/MM/yyyy HH:mm form.
            val calendar = Calendar.getInstance().apply { time = releaseTime }
            response.body()!!.details.forEach {
                it.releaseDateTime = calendar.time.formatString("dd/MM/yyyy HH:mm")
            }
            // This group check comes before the 1359 check, so a company matching both gets this
            // layout.
            if (EbPara.MTNGroups.contains(loginUser.companyId)) {
                val details = response.body()!!.details
                val coachNumber = presenter.coachSchedule?.coachNumber ?: ""
                val list = mutableListOf<TOPrintText>()
                // Ids and seat numbers are joined with commas, so reserve ids 101 and 102 print as
                // "101,102".
                val reserveCode: String = details.joinToString(",") { it.reserveId.toString() }
                val seatNumber: String = details.joinToString(",") { it.seatNumber }

                // Each detail's fee string is converted to Double and summed here. The totals
                // therefore print in Double form, so 20000 appears as "20000.0".
                val totalBookingFee = details.sumOf { it.bookingFee.currencyToDouble() }
                val totalRemainingFee = details.sumOf { it.remainingFee.currencyToDouble() }

                // Name, contact, places and date come from details[0] only, so details must be
                // non-empty.
                val printText = "${context.getString(R.string.reserveCode) + ": " + reserveCode}\n" +
                        "${context.getString(R.string.nameDot)} ${details[0].customerName}\n" +
                        "${context.getString(R.string.ContactNoDot)} ${details[0].customerContact}\n" +
                        "${context.getString(R.string.fromDot)} ${details[0].fromSubPlace}\n" +
                        "${context.getString(R.string.toDot)} ${details[0].toSubPlace}\n" +
                        "${context.getString(R.string.dateDot)} ${details[0].departureDate}\n" +
                        "${context.getString(R.string.seatDot)} $seatNumber\n\n" +
                        "${context.getString(R.string.downPayment)}  : ${totalBookingFee}\n" + "Kekurangan : ${totalRemainingFee}\n"


                val printText2 = "${context.getString(R.string.ReleaseDateTime)} : ${details[0].releaseDateTime}\n" +
                        "${context.getString(R.string.printedBy)} : ${details[0].agentName}\n"
                val printText3 = context.getString(R.string.poweredByEasbook) + "\n"

                // Only the header sets alignType and textType; the other entries use TOPrintText's
                // defaults.
                list.add(TOPrintText(alignType = 1, textType = 1, text = "Tiket Pemesanan\n"))
                list.add(TOPrintText(text = printText))
                list.add(TOPrintText(text = "\"Mohon TIba 60 Menit Sebelumya\nUntuk Pelunasan\"\n\nBatas Waktu Pelunasan\n\n"))
                list.add(TOPrintText(text = printText2))
                list.add(TOPrintText(text = printText3))
                printList.addAll(list)
            } else if (loginUser.companyId == 1359) { // this company uses its own reserve ticket layout
                // This branch and the default one pass the server's totals instead of summing the
                // details.
                printList.addAll(
                    response.body()!!.details.toPrintListForPOYoandaPrima(
                        context = context,
                        coachNumber = presenter.coachSchedule?.coachNumber
                            ?: "",
                        totalDownPayment = response.body()!!.totalBookingFee,
                        remainingFee = response.body()!!.totalRemainingFee
                    )
                )
            } else {
                printList.addAll(
                    response.body()!!.details.toPrintList(
                        context = context,
                        coachNumber = presenter.coachSchedule?.coachNumber
                            ?: "",
                        totalDownPayment = response.body()!!.totalBookingFee,
                        remainingFee = response.body()!!.totalRemainingFee
                    )
                )
            }
            // EbPara is written before the view call, and the same name is passed along to the
            // view.
            EbPara.tempPrintText = printList
            EbPara.passengerNameOfReserveTicket = response.body()!!.details[0].customerName
            presenter.view?.goToPrintReserveTicket(
                EbPara.passengerNameOfReserveTicket,
                response.body()!!.details[0].customerContact
            )
            presenter.view?.hideProgressDialog()
        } else {
            // A non-zero status ends here, and the progress dialog is left as it is.
            if (response.body() != null) {
                presenter.view?.showErrorDialog("Error", response.body()!!.message)
            } else {
                presenter.view?.showErrorDialog("Error", response.message())
            }
        }
    }

    private fun handleBodyError(presenter: SeatSelectionPresenter, response: Response<TOReserveSeatBody>) {
        presenter.view?.showErrorDialog("Error", response.message())
    }

    private fun handleHttpError(presenter: SeatSelectionPresenter, response: Response<TOReserveSeatBody>) {
        presenter.view?.showErrorDialog("Error", response.message())
    }

    /**
     * If the Throwable has no message, its toString text is shown instead.
     */
    override fun onFailure(call: Call<TOReserveSeatBody>, t: Throwable) {
        // If the Throwable has no message, its string form is shown instead.
        presenter.view?.showErrorDialog("Error", t.message ?: t.toString())
    }
}
