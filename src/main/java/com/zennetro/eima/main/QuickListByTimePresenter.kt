/*
 * Runs a quick-sale screen for one trip at one departure time, using the trip and time handed over
 * through EbPara. initView lists the matching coach schedules as tappable items. A tap checks the
 * printer, fetches the coach's seats, shows a purchase confirmation, submits the purchase, then
 * fetches the ticket details and prints them, each step an asynchronous Retrofit call whose
 * callback starts the next. Purchases made here are kept in _quickTickets, whose size is added to
 * the sold count from initView. Failed purchases on auto-seat schedules loop through
 * autoSeatReselect back into confirmPurchaseTicket.
 */
package com.zennetro.eima.main

import android.content.Context

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOItemEvent
import com.zennetro.eima.data.TOPurchasedTicket
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.TOTicketInfo
import com.zennetro.eima.data.container.PurchaseTicketRequest
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.iclass.view.QuickListByTimeView
import com.zennetro.eima.iclass.view.QuickListPrintListener
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.util.EbPara

import java.util.ArrayList
import java.util.Date

import okio.Options
import com.zennetro.eima.util.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickListByTimePresenter(view: QuickListByTimeView) : MvpKtPresenter<QuickListByTimeView>(view), QuickListPrintListener {

    /**
     * EbPara must hold the trip and time before construction, or the !! throws; the init block
     * then clears both, so every new presenter needs them set again.
     */
    private val _quickTrip = EbPara.tempQuickTrip!!
    private val _selectedDateTime = EbPara.tempQuickTime!!
    /**
     * Keyed by purchased ticket; the value stays null until retrieveTicketInfo stores the fetched
     * details, and the map's size counts purchases made by this presenter.
     */
    private val _quickTickets = hashMapOf<TOPurchasedTicket, List<TOTicketInfo>?>()

    /**
     * Seats already sold across the matched schedules, set once in initView; later sales are not
     * added here but come from the size of _quickTickets.
     */
    private var salesCount: Int = 0

    init {
        EbPara.tempQuickTrip = null
        EbPara.tempQuickTime = null
    }

    /**
     * The navigation sits in the dialog's callback, so returning to the list page happens only
     * when that callback runs, not when closeSales returns.
     */
    fun closeSales() {
        view {
            showInfoDialog(R.string.Information, R.string.closeSales) {
                view {
                    backToQuickListAllPage()
                }
            }
        }
    }

    /**
     * tryCount starts at 1 and each reselect passes tryCount + 1, with retries allowed while
     * tryCount <= 3, so a purchase is sent at most four times: sends 1, 2 and 3 can each retry,
     * and a failure on send 4 shows the error.
     */
    fun confirmPurchaseTicket(request: PurchaseTicketRequest, context: Context, tryCount: Int = 1, coachSchedule: TOCoachSchedule) {
        view {
            showProgressDialog(R.string.purchasingTicket)
        }
        // Stamped just before each send, so a retried request carries the time of its own attempt.
        request.deviceDateTime = Date().formatString("yyyy-MM-dd HH:mm:ss")
        ApiCall.purchaseTicket(request).enqueue(object : Callback<TOPurchasedTicket> {
            override fun onFailure(call: Call<TOPurchasedTicket>, t: Throwable) {
                view {
                    showErrorDialog("Error", t.message ?: "")
                }
            }

            override fun onResponse(call: Call<TOPurchasedTicket>?, response: Response<TOPurchasedTicket>?) {
                response?.let {
                    if (response.code() == 200 && response.body() != null) {
                        // Status 0 is success; -99 and any other status are treated as failures
                        // below.
                        if (response.body()!!.status == 0) {
                            view {
                                hideProgressDialog()
                            }
                            // Stored with no details yet so the count rises right away: with
                            // salesCount 10, the first purchase makes the map size 1 and the view
                            // shows 11.
                            _quickTickets[response.body()!!] = null
                            view {
                                refreshSalesCount(salesCount + _quickTickets.size, response.body()!!, null)
                            }
                            view {
                                showSuccessDialog(R.string.Success, R.string.successToPurchase)
                            }
                            retrieveTicketInfo(context, response.body()!!)
                        } else if(response.body()!!.status == -99){
                            view{
                                showErrorDialog("Error", response.message())
                            }
                        } else {
                            // auto-seat schedules pick new seats and try again
                            if (coachSchedule.autoSeat == 1 && tryCount <= 3) {
                                // Hidden first because autoSeatReselect shows its own progress
                                // dialog.
                                view {
                                    hideProgressDialog()
                                }
                                autoSeatReselect(request, context, tryCount, coachSchedule)
                            } else {
                                view {
                                    showErrorDialog("Error", response.body()!!.message)
                                }
                            }
                        }
                    } else if (response.code() == 200) {
                        view{
                            showErrorDialog("Error", response.message())
                        }
                    } else {
                        view {
                            showErrorDialog("Error", response.message())
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds the item list from the trip's schedules and hands it, with the title, time, login id
     * and sold count, to the view in one call.
     */
    fun initView(context: Context) {
        // Schedules match when both times format to the same minute in 12-hour form with AM/PM, so
        // seconds are ignored: 14:30:45 and 14:30:00 both give "02:30 PM" and match.
        val coachSchedules = _quickTrip.coachSchedules.filter { coachSchedule ->
            coachSchedule.departureDateTime.formatString("dd/MM/yyyy hh:mm a") == _selectedDateTime.formatString("dd/MM/yyyy hh:mm a")
        }.toList()
        // Sum of seats already sold on the matched schedules; no match gives 0.
        salesCount = coachSchedules.sumOf { coachSchedule -> coachSchedule.totalSeatSold }

        // Each item is labelled "from to destination" and holds an action that checks the printer
        // at tap time, not when the list is built.
        val itemEvent = coachSchedules.mapTo(ArrayList(coachSchedules.size)) { coachSchedule ->
            TOItemEvent("${coachSchedule.fromSubPlaceName} ${context.getString(R.string.toS)} ${coachSchedule.toSubPlaceName}", {
                if (view?.isConnectedToPrinter()!!) {
                    searchSeats(context, coachSchedule)
                } else {
                    view {
                        showErrorDialog(R.string.Error, R.string.failedToFindPrinter)
                    }
                }
            })
        }

        view {
            initView(_quickTrip.title, _selectedDateTime.formatString("dd/MM/yyyy hh:mm a"), getLoginUser(context).loginId, salesCount, itemEvent)
        }
    }

    /**
     * Reprint hook: only info is used, the ticket argument is ignored, and a null info prints
     * nothing.
     */
    override fun print(context: Context, ticket: TOPurchasedTicket?, info: TOTicketInfo?) {
        if (view?.isConnectedToPrinter()!!) {
            if (info != null) {
                printTicket(mutableListOf(info), context)
            }
        } else {
            view {
                showErrorDialog(R.string.Error, R.string.failedToFindPrinter)
            }
        }
    }

    fun printTicket(ticketInfos: List<TOTicketInfo>, context: Context) {
        // Each ticket's print lines from toPrintList are joined in order, so all tickets go to the
        // view in a single print call.
        val printList = ticketInfos.flatMapTo(ArrayList()) { toPrintList(it, context) }
        view {
            print(printList)
        }
    }

    /**
     * Looks up the ticket details by the order number in upper case, prints them, and records them
     * against the purchase.
     */
    fun retrieveTicketInfo(context: Context, purchasedTicket: TOPurchasedTicket) {
        val ticketId = purchasedTicket.orderNumber
        view {
            showProgressDialog(R.string.retrievingTicketInfo)
        }
        // status == -99 means failed
        ApiCall.getTicketInfo(ticketId.uppercase(), getLoginUser(context).loginId).enqueue(object : Callback<List<TOTicketInfo>> {
            override fun onFailure(call: Call<List<TOTicketInfo>>, t: Throwable?) {
                view {
                    showErrorDialog("Error", t?.message ?: "")
                }
            }

            override fun onResponse(call: Call<List<TOTicketInfo>>?, response: Response<List<TOTicketInfo>>?) {
                response?.let {
                    if (response.code() == 200 && response.body() != null) {
                        view {
                            hideProgressDialog()
                        }
                        val body = response.body()!!
                        // An empty list hides the progress dialog and does nothing else: no print,
                        // no record, no count update.
                        if (body.isNotEmpty()) {
                            // Only the first entry's status decides whether the whole list failed.
                            if (body[0].status == -99) {
                                view {
                                    showErrorDialog("Error", body[0].message)
                                }
                            } else {
                                // Every entry gets the order number as its invoiceNo before it is
                                // printed and stored.
                                body.forEach { eachBody ->
                                    eachBody.invoiceNo = ticketId
                                }
                                printTicket(body, context)
                                _quickTickets[purchasedTicket] = body
                                view {
                                    // The count is passed as null because it already rose when the
                                    // purchase was stored; this call adds the first ticket's
                                    // details.
                                    refreshSalesCount(null, purchasedTicket, body[0])
                                }
                            }
                        }
                    } else if (response.code() == 200) {
                        view {
                            showErrorDialog("Error", response.message())
                        }
                    } else {
                        view {
                            showErrorDialog("Error", response.message())
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds a one-seat request with single-space customer name and contact and no csd entries;
     * the seat list must have at least one entry, since list.first() is passed to the dialog.
     */
    private fun purchaseSeat(schedule: TOCoachSchedule, list: List<TOSeat>, context: Context) {
        val request = PurchaseTicketRequest()
        request.customerName = " "
        request.customerContact = " "
        request.selectedCoachSeatId = getAutoSeatIds(schedule, context, 1, list)
        request.loginId = getLoginUser(context).loginId
        request.coachScheduleId = schedule.coachScheduleId
        request.csdCount = 0
        view {
            // Nothing is sent here; the purchase is submitted only through confirmPurchaseTicket.
            showConfirmPurchaseDialog(request, schedule, getLoginUser(context).name, schedule.ticketCost, list.first())
        }
    }

    /**
     * First step after a tap: fetches the schedule's seats and passes them to purchaseSeat.
     */
    private fun searchSeats(context: Context, coachSchedule: TOCoachSchedule) {
        view {
            showProgressDialog(R.string.searchingAvailableSeat)
        }
        ApiCall.getCoachSeat(coachSchedule.coachScheduleId).enqueue(object : Callback<List<TOSeat>> {
            override fun onFailure(call: Call<List<TOSeat>>, t: Throwable) {
                view{
                    showErrorDialog("Error", t.message ?: "")
                }
            }

            override fun onResponse(call: Call<List<TOSeat>>?, response: Response<List<TOSeat>>?) {
                response?.let {
                    if (response.code() == 200 && response.body() != null) {
                        // purchaseSeat runs before the progress dialog is hidden, so the
                        // confirmation is requested first.
                        purchaseSeat(coachSchedule, response.body()!!, context)
                        view {
                            hideProgressDialog()
                        }
                    } else if (response.code() == 200) {
                        view {
                            showErrorDialog("Error", response.message())
                        }
                    } else {
                        view {
                            showErrorDialog("Error", response.message())
                        }
                    }
                }
            }
        })
    }

    /**
     * Same seat fetch as searchSeats, but skips the confirmation and resubmits the same request
     * with new seats, so all other request fields carry over.
     */
    fun autoSeatReselect(request: PurchaseTicketRequest, context: Context, tryCount: Int, coachSchedule: TOCoachSchedule) {
        view {
            showProgressDialog(R.string.failedToPurchaseSearchAgain)
        }
        ApiCall.getCoachSeat(coachSchedule.coachScheduleId).enqueue(object : Callback<List<TOSeat>> {
            override fun onFailure(call: Call<List<TOSeat>>, t: Throwable) {
                view {
                    showErrorDialog("Error", t.message ?: "")
                }
            }

            override fun onResponse(call: Call<List<TOSeat>>?, response: Response<List<TOSeat>>?) {
                response?.let {
                    if (response.code() == 200 && response.body() != null) {
                        view {
                            hideProgressDialog()
                        }
                        // Only the seat ids are replaced; deviceDateTime is set again in
                        // confirmPurchaseTicket.
                        request.selectedCoachSeatId = getAutoSeatIds(coachSchedule, context, 1, response.body()!!.toList())
                        // tryCount + 1 is what ends the retry loop in confirmPurchaseTicket.
                        confirmPurchaseTicket(request, context, tryCount + 1, coachSchedule)
                    } else if (response.code() == 200) {
                        view {
                            showErrorDialog("Error", response.message())
                        }
                    } else {
                        view {
                            showErrorDialog("Error", response.message())
                        }
                    }
                }
            }
        })
    }
}
