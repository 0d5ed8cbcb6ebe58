/*
 * Runs the seat selection screen. At construction it takes the schedule and seat list handed over
 * through the EbPara temp fields. It collects the seats picked in each registered
 * SeatPlanPresenter and checks them against the chosen action. It then builds JSON or request
 * objects for blocking, unblocking, reserving, purchasing, paying for reserved seats and
 * transferring seats, sends them through Retrofit asynchronously, and reports the results to the
 * SeatSelectionView. The shared state is coachSchedule, seatPlans (replaced after each reload),
 * the list of seat plan presenters and surchargeList. Deck presenters must be added through
 * addSeatPlanPresenter before any action that reads selections.
 */
package com.zennetro.eima.main

import android.content.Context
import android.content.SharedPreferences

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOBookingDetail
import com.zennetro.eima.data.TOCounterSurcharge
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.data.TOPaymentOption
import com.zennetro.eima.data.TOPurchasedTicket
import com.zennetro.eima.data.TOReservedTicketPayment
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.TOSeatFeaturePrice
import com.zennetro.eima.data.TOTransferSeat
import com.zennetro.eima.data.container.PurchaseTicketRequest
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.data.container.TOExtraPrice
import com.zennetro.eima.data.container.TOPassengerInfo
import com.zennetro.eima.data.container.TransferSeatData
import com.zennetro.eima.data.container.TransferSeatRequest
import com.zennetro.eima.exception.NoMoreSeatException
import com.zennetro.eima.iclass.view.SeatSelectionView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.EbPara

import java.util.ArrayList
import java.util.Date
import java.util.HashSet

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import com.zennetro.eima.util.*

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress(
    "NAME_SHADOWING",
    "LocalVariableName",
    "FunctionName",
    "JoinDeclarationAndAssignment",
    "LiftReturnOrAssignment",
    "UNUSED_VARIABLE"
)
/**
 * A non-null passTransferSeatRequest switches the screen into accept-transfer mode. In that mode
 * initView shows the accept button, and confirmTransferSeat requires available seats matching the
 * original count instead of purchased or reserved ones.
 */
class SeatSelectionPresenter(
    view: SeatSelectionView,
    private val passTransferSeatRequest: TransferSeatRequest?,
) : MvpKtPresenter<SeatSelectionView?>(view) {

    /**
     * Read from EbPara.tempCoachSchedule in init. Most actions dereference it with !!, so they
     * need a schedule to have been handed over before the presenter was built.
     */
    var coachSchedule: TOCoachSchedule? = null
    /**
     * Decides how decks are keyed: by the string deckId for trains, or by the numeric deck for
     * other layouts.
     */
    private var isTrain = false
    /**
     * One entry per deck view. Every selection query sums or flattens the selectedSeats of these
     * presenters in insertion order.
     */
    private var seatPlanPresenters = ArrayList<SeatPlanPresenter>()
    /**
     * Filled by getCounterSurcharges. When the server returns any surcharges, a blank entry is
     * placed at index 0 ahead of them.
     */
    var surchargeList: MutableList<TOCounterSurcharge> = ArrayList()
    /**
     * Assigned in init and replaced by every seat reload, so deck filtering, auto seat picking and
     * feature prices always use the latest list received.
     */
    private lateinit var seatPlans: List<TOSeat>

    /**
     * Consumes the hand-over: each EbPara temp field is read once and then reset, so a later
     * screen does not pick up the same schedule or seats.
     */
    init {
        coachSchedule = EbPara.tempCoachSchedule
        EbPara.tempCoachSchedule = null
        // The field keeps its own reference to the handed-over list before the shared field is
        // reset at the end of init.
        seatPlans = EbPara.tempTOSeats
        // A seat plan is a train layout as soon as one seat carries a deck id
        var isTrain = false
        // Stops at the first seat with a non-empty deckId. A list where no seat has one, including
        // an empty list, is treated as a non-train layout.
        for (seat in seatPlans) {
            if (seat.deckId != null && seat.deckId!!.isNotEmpty()) {
                isTrain = true
                break
            }
        }
        // The local variable shadows the field, so the result is copied into the field explicitly.
        this.isTrain = isTrain

        // Resets the shared field to a fresh empty list rather than null, so other code reading it
        // gets an empty list.
        EbPara.tempTOSeats = ArrayList<TOSeat>()
    }

    /* >>>>>>>>>>>> Actions <<<<<<<<<<<<< */

    fun blockSeat(context: Context, countSeat: Int, actionCode: Int) {
        // For auto-seat schedules (autoSeat == 1) the count comes from the caller, because no
        // seats are tapped. Otherwise it is the total tapped across all deck presenters.
        // getAllSelectedSeats is empty for auto-seat schedules, so the availability check below
        // passes trivially there.
        val allSelectedSeats = getAllSelectedSeats()
        val seatSelected = if (this.coachSchedule != null
            && this.coachSchedule!!.autoSeat == 1
        ) countSeat else getSeatsCount()

        // A count of zero or less means nothing to block, so only a warning is shown.
        if (seatSelected <= 0) {
            view?.showWarningDialog(context.getString(R.string.pleaseSelectSeat))
        } else if (!allSelectedSeats.all { it.isAvailable } && actionCode == 4) {
            // Reached only for action code 4, when at least one tapped seat is not available.
            view?.showWarningDialog(context.getString(R.string.pleaseSelectAvailableSeatBlock))
            return
        } else {
            // A NoMoreSeatException raised while the seat ids are gathered is turned into an error
            // dialog instead of a confirmation.
            try {
                val request = PurchaseTicketRequest()
                request.selectedCoachSeatId = getAllSeatId(context, seatSelected)
                // Hands code 4, the request carrying only the seat ids, and the seat numbers
                // joined with ", " to the view. For auto-seat schedules the number list is empty,
                // so the label is an empty string.
                view?.showConfirmBlockSeat(
                    4,
                    request,
                    getAllSeatNumber().joinToString { it }
                )
            } catch (e: NoMoreSeatException) {
                // A null exception message is shown as an empty string.
                view?.showErrorDialog("Error", e.message ?: "")
            }
        }
    }

    fun unBlockSeat(context: Context, countSeat: Int, actionCode: Int) {
        // Same flow as blockSeat, but every tapped seat must be blocked or reserved by an agent,
        // and the view receives code 5.
        val allSelectedSeats = getAllSelectedSeats()
        val seatSelected = if (this.coachSchedule != null
            && this.coachSchedule!!.autoSeat == 1
        ) countSeat else getSeatsCount()

        if (seatSelected <= 0) {
            view?.showWarningDialog(context.getString(R.string.pleaseSelectSeat))
        } else if (!allSelectedSeats.all { it.blockedOrReserveByAgent } && actionCode == 5) {
            view?.showWarningDialog(context.getString(R.string.pleaseSelectAvailableSeatUnblock))
            return
        } else {
            try {
                val request = PurchaseTicketRequest()
                request.selectedCoachSeatId = getAllSeatId(context, seatSelected)
                view?.showConfirmUnblockSeat(
                    5,
                    request,
                    getAllSeatNumber().joinToString { it }
                )
            } catch (e: NoMoreSeatException) {
                view?.showErrorDialog("Error", e.message ?: "")
            }
        }
    }

    /**
     * Sends a block request for the ids chosen in blockSeat. The progress dialog opened here is
     * hidden only after the seats have been reloaded successfully.
     */
    fun callApiBlockSeat(context: Context, request: PurchaseTicketRequest) {
        view?.showProgressDialog(R.string.LOADING)
        val scheduleGUID: String
        val sequenceGUID: String
        // scheduleGuid must be present. A missing sequenceGuid is sent as an empty string.
        scheduleGUID = this.coachSchedule!!.scheduleGuid!!
        sequenceGUID =
            if (this.coachSchedule!!.sequenceGuid == null) "" else this.coachSchedule!!.sequenceGuid!!
        // Needs a logged-in user. getLoginUser returning null throws here before anything is sent.
        val loginId = getLoginUser(context)!!.loginId
        val jsonObject = JSONObject()
        // Ids are sent as one comma-separated string, for example [12, 15] becomes "12,15".
        jsonObject.put("SelectedCoachSeatID", request.selectedCoachSeatId.joinToString(","))
        jsonObject.put("ScheduleGUID", scheduleGUID)
        jsonObject.put("SequenceGUID", sequenceGUID)
        jsonObject.put("LoginID", loginId)
        val requestBody = okhttp3.RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            jsonObject.toString()
        )
        // The exact payload is logged before the request is sent.
        ApiCall.workerService.logNewApiEvent("Call Block Seat API", jsonObject.toString())
        val workerServiceApi: RemoteRepo = RemoteRepo.create()
        val authHeader = getContext().authToken()
        // The block endpoint receives the auth token, the API host, the formatted client timezone
        // offset and the JSON body.
        workerServiceApi.blockSeat(
            authHeader,
            ApiCall.getApiHost(),
            getTimezoneOffset().format(0),
            requestBody
        )
            .enqueue(object : Callback<TOMessageStatus?> {
                override fun onResponse(
                    call: Call<TOMessageStatus?>,
                    response: Response<TOMessageStatus?>
                ) {
                    // Success needs HTTP 200, a body and status 0. Only then are the seats fetched
                    // again, so the plan shows the newly blocked seats.
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body()!!.status == 0) {
                            recallGetCoachSeatAfterBlock()
                            view?.hideProgressDialog()
                        }
                    } else {
                        // A non-200 reply or a missing body shows the HTTP reason phrase.
                        val message = response.message()
                        view?.showErrorDialog("Error", message)
                    }
                }

                // Network or conversion failures show the throwable's message.
                override fun onFailure(call: Call<TOMessageStatus?>, t: Throwable) {
                    view?.showErrorDialog("Error", t.message ?: "")
                }
            })
    }

    /**
     * Mirror of callApiBlockSeat that calls the unblock endpoint and, on status 0, reloads the
     * seats through recallGetCoachSeatAfterUnBlock.
     */
    fun callApiUnblockSeat(context: Context, request: PurchaseTicketRequest) {
        view?.showProgressDialog(R.string.LOADING)
        val scheduleGUID: String
        val sequenceGUID: String
        scheduleGUID = this.coachSchedule!!.scheduleGuid!!
        sequenceGUID =
            if (this.coachSchedule!!.sequenceGuid == null) "" else this.coachSchedule!!.sequenceGuid!!
        // As in the block call, a missing login user throws before the request is built.
        val loginId = getLoginUser(context)!!.loginId
        val jsonObject = JSONObject()
        jsonObject.put("SelectedCoachSeatID", request.selectedCoachSeatId.joinToString(","))
        jsonObject.put("ScheduleGUID", scheduleGUID)
        jsonObject.put("SequenceGUID", sequenceGUID)
        jsonObject.put("LoginID", loginId)
        val requestBody = okhttp3.RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            jsonObject.toString()
        )
        ApiCall.workerService.logNewApiEvent("Call Unblock Seat API", jsonObject.toString())
        val workerServiceApi: RemoteRepo = RemoteRepo.create()
        val authHeader = getContext().authToken()
        workerServiceApi.unblockSeat(
            authHeader,
            ApiCall.getApiHost(),
            getTimezoneOffset().format(0),
            requestBody
        )
            .enqueue(object : Callback<TOMessageStatus?> {
                override fun onResponse(
                    call: Call<TOMessageStatus?>,
                    response: Response<TOMessageStatus?>
                ) {
                    // Only status 0 in a 200 reply triggers the seat reload.
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body()!!.status == 0) {
                            recallGetCoachSeatAfterUnBlock()
                            view?.hideProgressDialog()
                        }
                    } else {
                        val message = response.message()
                        view?.showErrorDialog("Error", message)
                    }
                }

                override fun onFailure(call: Call<TOMessageStatus?>, t: Throwable) {
                    view?.showErrorDialog("Error", t.message ?: "")
                }
            })
    }

    /**
     * Fetches the seat list for the current coachScheduleId again and hands it to the view as the
     * result of a block.
     */
    fun recallGetCoachSeatAfterBlock() {
        ApiCall.getCoachSeat(this.coachSchedule!!.coachScheduleId!!)
            .enqueue(object : Callback<List<TOSeat>> {
                override fun onResponse(
                    call: Call<List<TOSeat>>,
                    response: Response<List<TOSeat>>
                ) {
                    if (response.code() == 200 && response.body() != null) {
                        // Writes the new list and the current schedule back into the same EbPara
                        // fields that init consumes, and also replaces seatPlans so later deck and
                        // auto-seat lookups use the fresh data.
                        EbPara.tempTOSeats = response.body() as List<TOSeat>
                        EbPara.tempCoachSchedule = coachSchedule
                        seatPlans = EbPara.tempTOSeats
                        // The view gets the same fresh list to redraw the seat plan.
                        view?.blockSeatSuccess(response.body() as List<TOSeat>)
                    } else {
                        // Any non-200 reply or empty body shows the HTTP reason phrase instead of
                        // updating the seats.
                        val message = response.message()
                        view?.showErrorDialog("Error", message)
                    }
                }

                override fun onFailure(call: Call<List<TOSeat>>, t: Throwable) {
                    view?.showErrorDialog("Error", t.message ?: "")
                }
            })
    }

    /**
     * Same reload as recallGetCoachSeatAfterBlock, but it reports through unblockSeatSuccess.
     */
    fun recallGetCoachSeatAfterUnBlock() {
        ApiCall.getCoachSeat(this.coachSchedule!!.coachScheduleId!!)
            .enqueue(object : Callback<List<TOSeat>> {
                override fun onResponse(
                    call: Call<List<TOSeat>>,
                    response: Response<List<TOSeat>>
                ) {
                    if (response.code() == 200 && response.body() != null) {
                        // Updates the shared EbPara fields and seatPlans exactly as the block
                        // reload does.
                        EbPara.tempTOSeats = response.body() as List<TOSeat>
                        EbPara.tempCoachSchedule = coachSchedule
                        seatPlans = EbPara.tempTOSeats
                        view?.unblockSeatSuccess(response.body() as List<TOSeat>)
                    } else {
                        val message = response.message()
                        view?.showErrorDialog("Error", message)
                    }
                }

                override fun onFailure(call: Call<List<TOSeat>>, t: Throwable) {
                    view?.showErrorDialog("Error", t.message ?: "")
                }
            })
    }

    // transfer seat
    fun confirmTransferSeat(context: Context) {
        // Has two branches. Without a passed request it starts a transfer from purchased or
        // reserved seats. With one, it picks the destination seats for a transfer already started.
        val allSelectedSeats = getAllSelectedSeats()
        if (passTransferSeatRequest == null) {
            // Nothing is selected, which includes every auto-seat schedule, because selections are
            // only collected when autoSeat == 0.
            if (allSelectedSeats.isEmpty()) {
                view?.showWarningDialog(context.getString(R.string.pleaseSelectSeat))
            } else if (!allSelectedSeats.all { it.isPurchased } &&
                !allSelectedSeats.all { it.isReserved }
            ) {
                // Seats must be all purchased or all reserved. A mix such as one purchased and one
                // reserved seat fails both checks and is rejected.
                view?.showWarningDialog(context.getString(R.string.pleaseSelectPurchasedReservedSeat))
                return
            } else {
                // All selected seats must belong to the same schedule
                val counts: HashSet<Int> = HashSet()
                // HashSet.add returns true only for an id not seen before, so the filter keeps one
                // seat per distinct coachScheduleID. For ids [7, 7, 9] the result has two seats
                // and the warning is shown.
                val result = allSelectedSeats.filter { counts.add(it.coachScheduleID) }
                if (result.count() > 1) {
                    view?.showWarningDialog(context.getString(R.string.selectSameScheduleID))
                } else {
                    // The view asks for confirmation before initTransferSeat builds the transfer
                    // request.
                    view?.showConfirmInitTransferDialog(allSelectedSeats)
                }
            }
        } else {
            // The destination must have exactly as many seats as were chosen for transfer. With 2
            // original seats and 3 tapped here, the warning names 2.
            val seatSelected =
                passTransferSeatRequest.selectedOriSeatDataList.size
            if (allSelectedSeats.size != seatSelected) {
                view?.showWarningDialog(
                    context.getString(R.string.selectedSeatAccepeTransfer, seatSelected)
                )
            } else if (!allSelectedSeats.all { it.isAvailable }) {
                // Destination seats must all be free.
                view?.showWarningDialog(context.getString(R.string.pleaseSelectAvailableSeatTransfer))
                return
            } else {
                // All selected seats must belong to the same schedule
                val counts: HashSet<Int> = HashSet()
                val result = allSelectedSeats.filter { counts.add(it.coachScheduleID) }
                if (result.count() > 1) {
                    view?.showWarningDialog(context.getString(R.string.selectSameScheduleID))
                } else {
                    // The destination schedule is this screen's schedule. It is set on the passed
                    // request before the new seat data are added.
                    passTransferSeatRequest.newCoachSchedule = this.coachSchedule
                    val newSeatData: ArrayList<TransferSeatData> = ArrayList()
                    for (seat in allSelectedSeats) {
                        // Each destination seat becomes a TransferSeatData priced from this
                        // schedule's costs.
                        newSeatData.add(confirmTransferSeat(seat, coachSchedule!!, allSelectedSeats))
                    }
                    // Replaces any earlier destination list, so confirming again rebuilds it from
                    // the current selection.
                    passTransferSeatRequest.selectedNewSeatDataList = newSeatData
                    view?.showConfirmAcceptTransferDialog(
                        passTransferSeatRequest,
                        allSelectedSeats
                    )
                }
            }
        }
    }

    /**
     * Builds the ferry purchase body by hand. The customer fields are fixed empty strings,
     * CSDCount is fixed at 0, and every passenger's details go into OrderDetails.
     */
    fun callIndoFerryPurchaseAPI(request: PurchaseTicketRequest) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("CustomerName", "")
            jsonObject.put("CustomerContact", "")
            jsonObject.put("CustomerNRIC", "")
            jsonObject.put(
                "SelectedCoachSeatID",
                request.selectedCoachSeatId.joinToString(",")
            )
            jsonObject.put("CSDCount", 0)
            jsonObject.put("hasCoachSeat", request.hasCoachSeat)
            jsonObject.put("CoachScheduleID", request.coachScheduleId)
            jsonObject.put("LoginID", request.loginId)
            jsonObject.put("DeviceDateTime", request.deviceDateTime)
            jsonObject.put("DropOffDescription", "")
            jsonObject.put("BDB", request.isBbd)
            jsonObject.put("CustomerGender", "")
            jsonObject.put("AgentLoginID", "")
            jsonObject.put("CounterDiscount", request.counterDiscount)
            // CounterSurcharge is added only when the logged-in company id appears in
            // EbPara.listCIDAzure3269. Other companies send no such key.
            val listCIDAzure3269 = EbPara.listCIDAzure3269
            if (listCIDAzure3269.contains(getLoginUser(getContext())!!.companyId)) jsonObject.put(
                "CounterSurcharge",
                request.surcharge
            )
            // One OrderDetails entry is created per passenger, in list order.
            val jsonOrderDetail = JSONArray()
            for (p in request.passengerInfoList) {
                val jsonObjectDetail = JSONObject()
                // The infant name is wrapped in its own object and nested under InfantDetails of
                // the same passenger entry.
                jsonObjectDetail.put("Name", p.infantName)
                // capitalize uppercases only the first character of the passenger type. The extra
                // price fields come from each passenger's own extraPrice.
                jsonOrderDetail.put(
                    JSONObject()
                        .put("PassengerType", p.passengerType.capitalize())
                        .put("IsBedSeat", p.isBedSeat)
                        .put("PassengerName", p.name)
                        .put("PassengerContact", p.contactNo)
                        .put("PassengerAge", p.age.toString())
                        .put("PassengerDOB", p.DOB)
                        .put("PassengerNRIC", p.NRIC)
                        .put("PassengerPassport", p.passport)
                        .put("PassengerNationality", p.nationality)
                        .put("PassengerGender", p.gender)
                        .put("isForeigner", p.isForeigner)
                        .put("ExtraPriceTypeID", p.extraPrice.extraPriceTypeID)
                        .put("ExtraPriceSettingID", p.extraPrice.extraPriceSettingID)
                        .put("ExtraCurrency", p.extraPrice.currency)
                        .put("ExtraTicketCost", p.extraPrice.ticketCost)
                        .put("ExtraTicketCostCSD", p.extraPrice.ticketCostCSD)
                        .put("InfantDetails", jsonObjectDetail)
                )
            }
            // If any put above throws, the catch prints the error and the body is still sent with
            // the keys added before the failure.
            jsonObject.put("OrderDetails", jsonOrderDetail)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This call builds its body itself instead of going through ApiCall.purchaseTicket, as the
        // standard purchase does.
        val requestBody = okhttp3.RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            jsonObject.toString()
        )
        ApiCall.workerService.logNewApiEvent(
            "Call PurchaseTicket Api For Indo Ferry",
            jsonObject.toString()
        )
        val workerServiceApi: RemoteRepo = RemoteRepo.create()
        workerServiceApi.purchaseTicket(
            getContext().authToken(), ApiCall.getApiHost(),
            getTimezoneOffset().format(0), requestBody
        ).enqueue(object : Callback<TOPurchasedTicket?> {
            // Status 0 completes the order. Status -99 shows the HTTP reason phrase. Any other
            // status shows the message from the body.
            override fun onResponse(
                call: Call<TOPurchasedTicket?>,
                response: Response<TOPurchasedTicket?>,
            ) {
                if (response.code() == 200 && response.body() != null) {
                    if (response.body()!!.status == 0) {
                        view?.onCompletedTransaction(response.body()!!.orderNumber)
                        view?.hideProgressDialog()
                    } else {
                        if (response.body()!!.status == -99) {
                            val message = response.message()
                            view?.showErrorDialog("Error", message)
                        } else {
                            view?.showErrorDialog("Error", response.body()!!.message)
                        }
                    }
                } else if (response.code() == 200) {
                    // Reached for HTTP 200 with no body, so the HTTP reason phrase is used.
                    var messgage: String?
                    messgage = if (response.body() != null) {
                        response.body()!!.message
                    } else {
                        response.message()
                    }
                    view?.showErrorDialog("Error", messgage!!)
                } else {
                    // Non-200 replies prefer the body's message when a body was parsed, and fall
                    // back to the HTTP reason phrase otherwise.
                    var messgage: String?
                    messgage = if (response.body() != null) {
                        response.body()!!.message
                    } else {
                        response.message()
                    }
                    view?.showErrorDialog("Error", messgage!!)
                }
            }

            // Connection or parsing failures show the throwable's message.
            override fun onFailure(call: Call<TOPurchasedTicket?>, t: Throwable) {
                view?.showErrorDialog("Error", t.message ?: "")
            }
        })
    }

    /**
     * tryCount counts purchase attempts for auto-seat schedules. It starts at 1 and grows by one
     * on each automatic reselection.
     */
    private fun callPurchaseAPI(request: PurchaseTicketRequest, context: Context, tryCount: Int = 1) {
        ApiCall.purchaseTicket(request).enqueue(object : Callback<TOPurchasedTicket?> {

            override fun onResponse(
                call: Call<TOPurchasedTicket?>,
                response: Response<TOPurchasedTicket?>,
            ) {
                // Status 0 finishes the transaction and passes the order number to the view.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body()!!.status == 0) {
                        view?.onCompletedTransaction(response.body()!!.orderNumber)
                        view?.hideProgressDialog()
                    } else {
                        // Status -99 is never retried. The body message is shown, and the inner
                        // null check cannot fail because the outer branch already requires a body.
                        if (response.body()!!.status == -99) {
                            if (response.body() != null) {
                                view?.showErrorDialog("Error", response.body()!!.message)
                            } else {
                                val message = response.message()
                                view?.showErrorDialog("Error", message)
                            }
                        } else if (coachSchedule?.autoSeat == 1 && tryCount <= 3) {
                            // Auto-seat schedules retry with a fresh seat selection
                            autoSeatReselect(request, context, tryCount, 1)
                        } else {
                            // Fixed-seat schedules, and auto-seat schedules past their third
                            // attempt, show the server's message. Tracing it through: attempts 1,
                            // 2 and 3 each trigger a reselect, and a failure on attempt 4 ends
                            // here, so at most four purchase calls are made.
                            view?.showErrorDialog("Error", response.body()!!.message)
                        }
                    }
                } else if (response.code() == 200) {
                    // HTTP 200 without a body falls back to the HTTP reason phrase.
                    val messgage: String?
                    messgage = if (response.body() != null) {
                        response.body()!!.message
                    } else {
                        response.message()
                    }
                    view?.showErrorDialog("Error", messgage!!)
                } else {
                    // For non-200 codes the body message is preferred when present.
                    val messgage: String?
                    messgage = if (response.body() != null) {
                        response.body()!!.message
                    } else {
                        response.message()
                    }
                    view?.showErrorDialog("Error", messgage!!)
                }
            }


            override fun onFailure(call: Call<TOPurchasedTicket?>, t: Throwable) {
                view?.showErrorDialog("Error", t.message ?: "")
            }

        })
    }

    /**
     * discount is sent as the down payment per ticket and date as the release time. The reply is
     * handled by ReserveSeatCallback, which is given this presenter, the login user and the
     * release date.
     */
    private fun callReserveAPI(request: PurchaseTicketRequest, context: Context, discount: Double, date: Date) {
        val loginUser = getLoginUser(context)
        val workerServiceAPi = ApiCall.workerService

        // Not forced non-null here. org.json drops a key whose value is null, so a missing
        // scheduleGuid leaves ScheduleGUID out of the body.
        val scheduleGUID = this.coachSchedule!!.scheduleGuid
        val sequenceGUID =
            if (this.coachSchedule!!.sequenceGuid == null) "" else this.coachSchedule!!.sequenceGuid
        // A null login user throws here, before the request is built.
        val companyId = loginUser!!.companyId

        val jsonObject = JSONObject()
        try {
            jsonObject.put("CustomerName", request.customerName)
            jsonObject.put("CustomerContact", request.customerContact)
            jsonObject.put("CustomerNRIC", request.customerNRIC)
            jsonObject.put("CustomerDOB", request.customerDOB)
            jsonObject.put("SelectedCoachSeatID", request.selectedCoachSeatId.joinToString(","))
            jsonObject.put("CSDCount", request.csdCount)
            jsonObject.put("CoachScheduleID", request.coachScheduleId)
            jsonObject.put("LoginID", request.loginId)
            jsonObject.put("CompanyID", companyId)
            jsonObject.put("ScheduleGUID", scheduleGUID)
            jsonObject.put("SequenceGUID", sequenceGUID)
            // The device time is taken afresh here, not from request.deviceDateTime, so it can
            // differ from the time stamped in confirmPurchaseTicket by the few moments in between.
            jsonObject.put("DeviceDateTime", Date().formatString("yyyy-MM-dd HH:mm:ss"))
            // Both timestamps use the pattern yyyy-MM-dd HH:mm:ss.
            jsonObject.put("ReleaseDateTime", date.formatString("yyyy-MM-dd HH:mm:ss"))
            jsonObject.put("DownpaymentPerTicket", discount)
            jsonObject.put("PickupDescription", request.pickupDescription)
            jsonObject.put("DropOffDescription", request.dropOffDescription)
            jsonObject.put("PassengerGender", request.passengerGender)
            jsonObject.put("PaymentMode", request.paymentMode)
            jsonObject.put("IsGroupTicket", request.isGroupTicket)
            // The offset object itself is put here, unlike the header argument, which is formatted
            // with format(0).
            jsonObject.put("ClientTimeOffset", getTimezoneOffset())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The payload is logged before the body is created and sent.
        workerServiceAPi.logNewApiEvent("Call reserveSeat API", jsonObject.toString())
        val requestBody = okhttp3.RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            jsonObject.toString()
        )
        RemoteRepo.create()
            .reserveSeat(
                getContext().authToken(), ApiCall.getApiHost(),
                getTimezoneOffset().format(0), requestBody
            )
            .enqueue(ReserveSeatCallback(date, loginUser, context, this))
    }

    /** The release time picked in the reserve dialog. */
    var reserveReleaseDate: Date? = null

    /** Reserves until the picked release time, unless that time has passed meanwhile. */
    fun reserveTicketCheckTime(request: PurchaseTicketRequest, context: Context, purchaseType: Int) {
        // Copied into a local so the null check smart-casts. The mutable field could otherwise
        // change between the check and its use.
        val releaseDate = reserveReleaseDate
        // A missing release time, or one already in the past, is rejected. A time picked for 10:00
        // and confirmed at 10:05 therefore shows the release date warning.
        if (releaseDate == null || releaseDate.before(Date())) {
            view?.showWarningDialog(context.getString(R.string.errReleaseDate))
        } else {
            // purchaseType is passed as the action code. The down payment comes from
            // request.reservePriceBinding, and the checked release date is passed as the date.
            confirmPurchaseTicket(request, context, actionCode = purchaseType, discount = request.reservePriceBinding, date = releaseDate)
        }
    }

    /** Loads the seats again and redraws the seat plan. */
    fun refreshSeatList() = recallGetCoachSeatAfterBlock()

    /**
     * Used after a failed auto-seat purchase. mode is passed on as the action code, and the seat
     * ids already in the request only supply how many seats to pick again.
     */
    fun autoSeatReselect(
        request: PurchaseTicketRequest,
        context: Context,
        tryCount: Int,
        mode: Int,
    ) {
        // Reloads the seats so the new pick does not offer seats taken since the last load.
        ApiCall.getCoachSeat(this.coachSchedule!!.coachScheduleId!!)
            .enqueue(object : Callback<List<TOSeat>> {
                override fun onResponse(
                    call: Call<List<TOSeat>>,
                    response: Response<List<TOSeat>>,
                ) {
                    if (response.code() == 200 && response.body() != null) {
                        // Only seatPlans is replaced. The EbPara fields and the view's seat
                        // drawing are left as they were.
                        seatPlans = response.body() as List<TOSeat>
                        // Picks as many seats as the failed request held. For example, a request
                        // with 2 ids gets 2 newly picked ids.
                        request.selectedCoachSeatId = getAllSeatId(context, request.selectedCoachSeatId.count())
                        // Sends the request again with tryCount one higher. The purchase retry
                        // passes mode 1, where discount and date are not read, so passing null for
                        // them is fine there.
                        confirmPurchaseTicket(request, context, tryCount + 1, mode, null, null)
                    } else {
                        view?.showErrorDialog("Error", response.message())
                    }
                }

                override fun onFailure(call: Call<List<TOSeat>>, t: Throwable) {
                    view?.showErrorDialog("Error", t.message ?: "")
                }
            })
    }

    /**
     * Builds one transfer entry for a seat, priced from the schedule's normal and CSD costs
     * according to the seat's CSD flag. The schedule id always comes from the first selected seat,
     * which the caller has already checked to be shared by all of them.
     */
    private fun confirmTransferSeat(seat: TOSeat, coachSchedule: TOCoachSchedule, allSelectedSeats: List<TOSeat>): TransferSeatData {
        return TransferSeatData(
            seat.seatNumber,
            seat.coachSeatId,
            seat.deckId,
            seat.isCSD,
            seat.isReserved,
            seat.reservedId,
            seat.finalPrice(seat.isCSD, coachSchedule.ticketCost, coachSchedule.ticketCostCsd),
            allSelectedSeats.first().coachScheduleID
        )
    }

    /**
     * Sends the accepted transfer. The body lists the original seats and the new seats, and the
     * endpoint is chosen by whether any original seat was reserved.
     */
    fun acceptTransferSeat(request: TransferSeatRequest, context: Context) {
        view?.showProgressDialog(R.string.LOADING)
        val loginUser = getLoginUser(context)
        // If even one original seat is reserved, the whole transfer goes to the reserved-seat
        // endpoint.
        val selectedResv = request.selectedOriSeatDataList.find {
            it.isReserved
        } != null
        val workerServiceAPi = ApiCall.workerService
        val loginId = loginUser!!.loginId
        val jsonObject = JSONObject()
        try {
            // The original schedule id is taken from the first original seat, and the new id from
            // the destination schedule set in confirmTransferSeat.
            jsonObject.put(
                "OriCoachScheduleID",
                request.selectedOriSeatDataList.first().coachScheduleId
            )
            jsonObject.put("NewCoachScheduleID", request.newCoachSchedule!!.coachScheduleId)
            jsonObject.put("Reason", request.reason)

            //Generate SelectedOriSeatData
            val jsonSelectedOriSeatData = JSONArray()
            // Original seats carry their ReservedID so the server can match the reservation being
            // moved.
            for (data in request.selectedOriSeatDataList) {
                val objData = JSONObject()
                objData.put("seatNumber", data.seatNumber)
                objData.put("CoachSeatID", data.coachSeatId)
                objData.put("DeckID", data.deckId)
                objData.put("ReservedID", data.reservedId)
                jsonSelectedOriSeatData.put(objData)
            }

            //Generate SelectedNewSeatData
            val jsonSelectedNewSeatData = JSONArray()
            for (data in request.selectedNewSeatDataList) {
                val objData = JSONObject()
                objData.put("seatNumber", data.seatNumber)
                objData.put("CoachSeatID", data.coachSeatId)
                objData.put("DeckID", data.deckId)
                // The release text typed as dd/MM/yyyy HH:mm is converted to yyyy-MM-dd HH:mm:ss.
                // The same value goes on every new seat. If the text does not parse, the null
                // value leaves the key out of that seat's object.
                objData.put(
                    "ReleaseDateTime",
                    request.newReleaseDateText.toDate("dd/MM/yyyy HH:mm")?.formatString("yyyy-MM-dd HH:mm:ss")
                )
                jsonSelectedNewSeatData.put(objData)
            }
            jsonObject.put("SelectedOriSeatData", jsonSelectedOriSeatData)
            jsonObject.put("SelectedNewSeatData", jsonSelectedNewSeatData)

            // The device time is taken at build time in the same pattern as the other timestamps.
            jsonObject.put("DeviceDateTime", Date().formatString("yyyy-MM-dd HH:mm:ss"))
            jsonObject.put("ClientTimeOffset", getTimezoneOffset())

            jsonObject.put("LoginID", loginId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        workerServiceAPi.logNewApiEvent("Call transferSeat API", jsonObject.toString())
        val requestBody = okhttp3.RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            jsonObject.toString()
        )
        // Both endpoints receive the same headers and body and differ only in the path called.
        val call = if (selectedResv) {
            RemoteRepo.create()
                .transferReservedSeat(
                    getContext().authToken(), ApiCall.getApiHost(),
                    getTimezoneOffset().format(0), requestBody
                )
        } else {
            RemoteRepo.create()
                .transferSeat(
                    getContext().authToken(), ApiCall.getApiHost(),
                    getTimezoneOffset().format(0), requestBody
                )
        }
        // The reply is handled by AcceptTransferSeatCallback, which is given this presenter and
        // the context.
        call.enqueue(AcceptTransferSeatCallback(this, context))
    }
    /* >>>>>>>>>>>> Helpers <<<<<<<<<<<<< */

    fun addSeatPlanPresenter(seatPlanPresenter: SeatPlanPresenter) {
        // Checked with equals, so registering the same deck presenter again does not double-count
        // its selections.
        if (!seatPlanPresenters.contains(seatPlanPresenter)) {
            seatPlanPresenters.add(seatPlanPresenter)
        }
    }

    fun confirmPurchaseReservedTicket(
        context: Context,
        customerName: String,
        customerContact: String,
        pickupDescription: String,
        droppOffDescription: String,
        ticketRef: String,
        customerGender: String,
        discountPrice: Int,
        discountReason: String = "",
        customerNRIC: String = "",
    ) {
        // Every tapped seat must already be reserved before the down payment lookup starts. An
        // empty selection only shows a warning.
        val allSelectedSeats = getAllSelectedSeats()
        if (allSelectedSeats.isEmpty()) {
            view?.showWarningDialog(context.getString(R.string.pleaseSelectSeat))
        } else if (!allSelectedSeats.all { it.isReserved }) {
            view?.showWarningDialog(context.getString(R.string.pleaseSelectReservedSeat))
            return
        } else {
            // discountPrice is still the 1-based index into the schedule's counter discounts at
            // this point. checkReservedSeatDownPayment turns it into an amount.
            checkReservedSeatDownPayment(
                allSelectedSeats, pickupDescription, droppOffDescription,
                customerName, customerContact, ticketRef, customerGender, discountPrice, discountReason, context, customerNRIC)
        }
    }

    // Action codes: 1 = purchase, 2 = reserve, 3 = Indo ferry purchase
    fun confirmPurchaseTicket(request: PurchaseTicketRequest, context: Context, tryCount: Int = 1, actionCode: Int, discount: Double? = null, date: Date? = null) {
        // The progress dialog is opened for every action code. It is hidden by the success paths
        // of the calls dispatched below.
        view?.showProgressDialog(R.string.LOADING)
        // Stamped on every attempt, so a retried auto-seat purchase carries the time of its own
        // attempt.
        request.deviceDateTime = Date().formatString("yyyy-MM-dd HH:mm:ss")
        when (actionCode) {
            1 -> {
                callPurchaseAPI(request, context, tryCount)
            }

            2 -> {
                // The reserve path requires both a down payment amount and a release date. Null
                // for either throws here.
                callReserveAPI(request, context, discount!!, date!!)
            }

            3 -> {
                callIndoFerryPurchaseAPI(request)
            }
        }
    }

    /**
     * For fixed-seat schedules (autoSeat == 0) it returns the tapped seats' ids, deck by deck. Any
     * other autoSeat value hands picking to getAutoSeatIds, which gets countSeat and the current
     * seatPlans.
     */
    fun getAllSeatId(context: Context, countSeat: Int): List<Int> {
        var selectedSeatID: List<Int> = ArrayList()
        // A null schedule skips the tapped-seat branch and then throws on the !! in the auto
        // branch.
        if (coachSchedule != null && coachSchedule!!.autoSeat == 0) {
            selectedSeatID = seatPlanPresenters.flatMap {
                it.selectedSeats.map { it.coachSeatId }
            }
        } else
            selectedSeatID =
                getAutoSeatIds(this.coachSchedule!!, context, countSeat, seatPlans)

        return selectedSeatID
    }

    /**
     * Asks the server for the down payment already paid on the reserved seats, then opens the
     * confirmation dialog with the resolved discount amount.
     */
    private fun checkReservedSeatDownPayment(
        seats: List<TOSeat>,
        pickupDescription: String,
        dropOffDescription: String,
        customerName: String,
        customerContact: String,
        ticketRefNo: String,
        gender: String,
        discount: Int,
        reason: String,
        context: Context,
        customerNRIC: String = "",
    ) {
        view?.showProgressDialog(R.string.LOADING)
        val selectedCoachSeatId = seats.map { it.coachSeatId }
        val loginUser = getLoginUser(context)
        // The Int discount is a 1-based index into the schedule's counter discounts and is
        // replaced by a Double amount. With discounts 5 and 10, index 2 gives 10.0, while index 0
        // or 3 gives 0.0.
        val discount = if (this.coachSchedule!!.counterDiscount!!.isNotEmpty() && discount > 0
            && this.coachSchedule!!.counterDiscount!!.size >= discount
        ) this.coachSchedule!!.counterDiscount!![discount - 1].toDouble() else 0.0
        val workerServiceAPi = ApiCall.workerService
        val coachScheduleId = this.coachSchedule!!.coachScheduleId
        // Seat ids from the reserved seats themselves, joined with commas.
        val selectedCoachSeatIDStr = selectedCoachSeatId.joinToString(",")
        val loginId = loginUser!!.loginId
        val deviceDateTime = Date()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("CustomerName", customerName)
            jsonObject.put("CustomerContact", customerContact)
            jsonObject.put("CustomerNRIC", customerNRIC)
            jsonObject.put("PickupDescription", pickupDescription)
            jsonObject.put("DropOffDescription", dropOffDescription)
            jsonObject.put("SelectedCoachSeatID", selectedCoachSeatIDStr)
            jsonObject.put("CoachScheduleID", coachScheduleId)
            jsonObject.put("LoginID", loginId)
            // Only identification fields go into this body. Pickup, drop-off and the customer data
            // are carried on to the dialog rather than paid here.
            jsonObject.put("DeviceDateTime", deviceDateTime.formatString("yyyy-MM-dd HH:mm:ss"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        workerServiceAPi.logNewApiEvent(
            "Call getReservedTicketDownpayment API",
            jsonObject.toString()
        )
        val requestBody = okhttp3.RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            jsonObject.toString()
        )
        RemoteRepo.create()
            .getReservedTicketDownpayment(
                getContext().authToken(), ApiCall.getApiHost(),
                getTimezoneOffset().format(0), requestBody
            )
            .enqueue(object : Callback<TOReservedTicketPayment?> {
                override fun onResponse(
                    call: Call<TOReservedTicketPayment?>,
                    response: Response<TOReservedTicketPayment?>,
                ) {
                    // The progress dialog is hidden for every HTTP response, before either the
                    // dialog or the error is shown.
                    view?.hideProgressDialog()
                    if (response.code() == 200 && response.body() != null) {
                        // The view receives the down payment reply, the schedule currency and the
                        // resolved discount amount, so purchaseReservedTicketAPI can be called
                        // later with an amount rather than an index.
                        view?.showConfirmPurchaseReservedDialog(
                            seats,
                            customerName,
                            customerContact,
                            pickupDescription,
                            dropOffDescription,
                            response.body()!!,
                            this@SeatSelectionPresenter.coachSchedule!!.currency,
                            ticketRefNo,
                            gender,
                            discount,
                            reason,
                            customerNRIC
                        )
                    } else if (response.code() == 200) {
                        // HTTP 200 with an empty body is reported with the HTTP reason phrase, as
                        // non-200 replies are.
                        view?.showErrorDialog("Error", response.message())
                    } else {
                        view?.showErrorDialog("Error", response.message())
                    }
                }

                override fun onFailure(call: Call<TOReservedTicketPayment?>, t: Throwable) {
                    view?.showErrorDialog("Error", t.message ?: "")
                }
            })
    }

    /**
     * Collects tapped seats only for fixed-seat schedules (autoSeat == 0). Auto-seat schedules, or
     * no schedule, give an empty list.
     */
    fun getAllSelectedSeats(): List<TOSeat> {
        val allSelectedSeats: MutableList<TOSeat> = mutableListOf()
        if (coachSchedule != null && this.coachSchedule!!.autoSeat == 0) {
            seatPlanPresenters.forEach {
                it.selectedSeats.forEach { seat ->
                    allSelectedSeats.add(seat)
                }
            }
        }
        return allSelectedSeats
    }

    /**
     * Same guard as getAllSelectedSeats, returning seat numbers in the same deck order.
     */
    private fun getAllSeatNumber(): List<String> {
        val allSelectedSeatNumbers = mutableListOf<String>()
        if (coachSchedule != null && this.coachSchedule!!.autoSeat == 0) {
            seatPlanPresenters.forEach {
                it.selectedSeats.forEach { seat ->
                    allSelectedSeatNumbers.add(seat.seatNumber)
                }
            }
        }
        return allSelectedSeatNumbers
    }

    /**
     * Each entry reads number(deckName), for example A1(Deck 1). Under auto-seat schedules the
     * list is empty.
     */
    private fun getAllSeatNumberAndDeck(): List<String> {
        val allSelectedSeatNumbers = mutableListOf<String>()
        if (coachSchedule != null && this.coachSchedule!!.autoSeat == 0) {
            seatPlanPresenters.forEach {
                it.selectedSeats.forEach { seat ->
                    allSelectedSeatNumbers.add("${seat.seatNumber}(${seat.deckName})")
                }
            }
        }
        return allSelectedSeatNumbers
    }

    /**
     * Used as the sample seat for the purchase dialog. first() throws NoSuchElementException when
     * the seat list is empty.
     */
    private fun getSampleSeat(): TOSeat {
        return seatPlans.first()
    }

    /**
     * Counts tapped seats regardless of autoSeat, unlike getAllSelectedSeats.
     */
    private fun getSeatsCount(): Int {
        var seatCount = 0
        seatPlanPresenters.forEach {
            seatCount += it.selectedSeats.size
        }
        return seatCount
    }

    /**
     * Also ignores autoSeat, so it is the list of seats that getExpectedPrice prices one by one.
     */
    private fun getSelectedSeats(): List<TOSeat> {
        val selected = mutableListOf<TOSeat>()
        seatPlanPresenters.forEach {
            selected.addAll(it.selectedSeats)
        }
        return selected
    }

    /**
     * Totals the price after a per-seat discount. The first countCSDSeat seats in list order are
     * priced as CSD seats and the rest at the normal price.
     */
    private fun getExpectedPrice(
        countCSDSeat: Int,
        selectedSeats: List<TOSeat>,
        seatCount: Int,
        discount: Double,
    ): Double {
        var countCSDSeat = countCSDSeat
        // A seatCount of zero or less falls back to the tapped count. The CSD seats are then
        // subtracted to leave the normal-priced seat count.
        var initSeatCount = if (seatCount > 0) seatCount else getSeatsCount()
        initSeatCount -= countCSDSeat
        val normalCost: Double = coachSchedule!!.ticketCost - discount
        val cSDPriceCost: Double = coachSchedule!!.ticketCostCsd - discount
        // With ticketCost 20, ticketCostCsd 15, discount 2, csdCount 1 and three plain seats, the
        // total is 13 + 18 + 18 = 49.
        return if (selectedSeats.isNotEmpty()) {
            selectedSeats.map { toSeat ->
                if (toSeat.seatFeaturePrices != null && toSeat.seatFeaturePrices!!.isNotEmpty()) {
                    // Seats with feature prices use the first feature price's finalPriceCsd, based
                    // on the CSD cost while CSD quota remains and on the normal cost afterwards.
                    val c = if (countCSDSeat > 0) {
                        countCSDSeat--
                        toSeat.seatFeaturePrices!![0].finalPriceCsd(
                            coachSchedule!!.ticketCostCsd
                        )
                    } else {
                        toSeat.seatFeaturePrices!![0].finalPriceCsd(
                            coachSchedule!!.ticketCost
                        )
                    }
                    c - discount
                } else {
                    // Seats without feature prices use the precomputed discounted CSD or normal
                    // cost.
                    if (countCSDSeat > 0) {
                        countCSDSeat--
                        cSDPriceCost
                    } else
                        normalCost
                }
            }.sum()
        } else {
            // Without tapped seats (auto seat), the same example gives 13 × 1 + 18 × 2 = 49.
            cSDPriceCost * countCSDSeat + normalCost * initSeatCount
        }
    }

    /**
     * Returns copies of the seats on one deck. Trains compare deckId as text. Other layouts parse
     * deckNo as an Int, which throws NumberFormatException for non-numeric text.
     */
    fun getSeatPlansByDeck(deckNo: String): List<TOSeat> {
        return if (isTrain) {
            seatPlans.filter {
                it.deckId == deckNo
            }.toMutableList()
        } else {
            seatPlans.filter { seat: TOSeat ->
                seat.deck == Integer.parseInt(
                    deckNo
                )
            }.toMutableList()
        }
    }

    /**
     * Loads passenger details for the schedule's scheduleGuid. An empty list is shown as a no-pax
     * error instead of being passed to the view.
     */
    fun getBookingDetailLists() {
        view?.showProgressDialog(R.string.LOADING)
        ApiCall.getPaxDetails(this.coachSchedule!!.scheduleGuid!!)
            .enqueue(object : Callback<MutableList<TOBookingDetail>> {
                override fun onResponse(
                    call: Call<MutableList<TOBookingDetail>>,
                    response: Response<MutableList<TOBookingDetail>>
                ) {
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body()!!.size <= 0) {
                            view?.showErrorDialog(R.string.Error, R.string.noPaxDetail)
                        } else {
                            // The progress dialog is hidden only when there are details to show.
                            view?.onShowBookingDetails(response.body() as ArrayList<TOBookingDetail?>)
                            view?.hideProgressDialog()
                        }
                    } else {
                        val message = response.message()
                        view?.showErrorDialog("Error", message)
                    }
                }

                override fun onFailure(call: Call<MutableList<TOBookingDetail>>, t: Throwable) {
                    view?.showErrorDialog("Error", t.message ?: "")
                }
            })
    }

    /**
     * Builds dropdown labels of currency plus formatted amount. When any discount exists, a zero
     * entry is put first, so position n matches the 1-based index that is turned into an amount
     * with counterDiscount[n - 1]. With discounts 5 and 10 the labels are for 0, 5 and 10.
     */
    val coachCounterDiscounts: List<String> get() {
        val discounts = coachSchedule?.counterDiscount ?: emptyList()
        val listCoachCounterDiscount = arrayListOf<String>()
        discounts.forEach {
            listCoachCounterDiscount.add(
                "${coachSchedule!!.currency} ${formatCurrency(it.toDouble())}"
            )
        }
        if (listCoachCounterDiscount.isNotEmpty()) {
            listCoachCounterDiscount.add(
                0,
                "${coachSchedule!!.currency} ${formatCurrency(0.toDouble())}"
            )
        }
        return listCoachCounterDiscount
    }

    /**
     * Refreshes surchargeList for the logged-in company. Non-200 replies leave the list as it was.
     */
    fun getCounterSurcharges(context: Context) {
        val loginUser = getLoginUser(context)
        val workerServiceAPi = ApiCall.workerService
        val companyID = loginUser!!.companyId
        ApiCall.getCounterSurcharges(companyID)
            .enqueue(object : Callback<List<TOCounterSurcharge>> {
                override fun onResponse(
                    call: Call<List<TOCounterSurcharge>>,
                    response: Response<List<TOCounterSurcharge>>,
                ) {
                    if (response.code() == 200 && response.body() != null) {
                        // The old entries are cleared first, so an empty reply leaves an empty
                        // list with no blank entry.
                        surchargeList.clear()
                        if (response.body()!!.isNotEmpty()) {
                            // The list becomes the response body itself, with a default
                            // TOCounterSurcharge inserted at index 0 as the first choice.
                            surchargeList = response.body() as MutableList<TOCounterSurcharge>
                            val toCounterSurcharge = TOCounterSurcharge()
                            surchargeList.add(0, toCounterSurcharge)
                        }
                    }
                }

                override fun onFailure(call: Call<List<TOCounterSurcharge>>, t: Throwable) {
                    view?.showErrorDialog("Error", t.message ?: "")
                }
            })
    }

    /**
     * Returns an empty list when there is no schedule or it has no extra prices.
     */
    fun getExtraPrices(): List<TOExtraPrice> {
        return coachSchedule?.extraPrice ?: emptyList()
    }

    /**
     * Builds the price type choices. Company 3798 and companies in EbPara.ENABLE_PRICE_TYPE get a
     * copy of the schedule's extra prices with an entry priced at the schedule's normal and CSD
     * costs added first. All other companies get an empty list, and a null schedule price list
     * gives null.
     */
    fun getExtrasPrices(context: Context): MutableList<TOExtraPrice>? {
        var extraPrices: MutableList<TOExtraPrice>? = arrayListOf()
        val loginUser = getLoginUser(context)
        val companyId = loginUser!!.companyId
        if (companyId == 3798) {
            // toMutableList copies the list but not its elements, so the renaming below changes
            // the TOExtraPrice objects held by the schedule.
            extraPrices = this.coachSchedule!!.extraPrice?.toMutableList()
            if (extraPrices != null && extraPrices.isNotEmpty()) {
                val flatPrice = TOExtraPrice()
                extraPrices.add(0, flatPrice)
                extraPrices[0].name = "Shuttle"
                extraPrices[0].currency = this.coachSchedule!!.currency
                extraPrices[0].ticketCost = this.coachSchedule!!.ticketCost
                extraPrices[0].ticketCostCSD = this.coachSchedule!!.ticketCostCsd
                // After the insert, index 1 is the schedule's first extra price, which is renamed
                // Travel.
                extraPrices[1].name = "Travel"
            }
        } else if (EbPara.ENABLE_PRICE_TYPE.contains(companyId)) {
            extraPrices = this.coachSchedule!!.extraPrice?.toMutableList()
            if (extraPrices != null && extraPrices.isNotEmpty()) {
                val flatPrice = TOExtraPrice()
                extraPrices.add(0, flatPrice)
                // For these companies only the added first entry is named. The schedule's own
                // entries keep their names.
                extraPrices[0].name = "Default Price"
                extraPrices[0].currency = this.coachSchedule!!.currency
                extraPrices[0].ticketCost = this.coachSchedule!!.ticketCost
                extraPrices[0].ticketCostCSD = this.coachSchedule!!.ticketCostCsd
            }
        }
        return extraPrices
    }

    fun getPaymentOption(companyID: Int, bookingInterface: Int) {
        val workerServiceAPi = ApiCall.workerService
        val remoteRepo = RemoteRepo.create()
        // Unlike the other calls, this one sends no auth token. The company and booking interface
        // ids are passed as parameters.
        val call = remoteRepo.getPaymentOption(
            ApiCall.getApiHost(),
            getTimezoneOffset().format(0),
            companyID,
            bookingInterface
        )
        // The logged value is the request URL built by Retrofit, since this call has no body.
        workerServiceAPi.logNewApiEvent("Call getPaymentOption API", call.request().url.toString())
        call.enqueue(object : Callback<TOPaymentOption?> {
            override fun onResponse(
                call: Call<TOPaymentOption?>,
                response: Response<TOPaymentOption?>,
            ) {
                if (response.code() == 200 && response.body() != null) {
                    // Only a reply with at least one payment option reaches the view. An empty
                    // list is ignored silently.
                    if (response.body()?.paymentOption?.isNotEmpty() == true) {
                        view?.setPaymentOptionList(response.body()!!)
                    }
                } else {
                    val messgage = response.message()
                    view?.showErrorDialog("Error", messgage)
                }
            }

            override fun onFailure(call: Call<TOPaymentOption?>, t: Throwable) {
                view?.showErrorDialog("Error", t.message ?: "")
            }
        })
    }

    /**
     * Takes the first feature price of every seat that has one, then keeps one entry per
     * seatFeatureCode, namely the first met in seat order.
     */
    val seatFeaturePrices: List<TOSeatFeaturePrice> get() {
        val seatFeaturePricess = arrayListOf<TOSeatFeaturePrice>()
        seatPlans.forEach { seat ->
            val price =
                seat.seatFeaturePrices?.let { if (it.isNotEmpty()) seat.seatFeaturePrices!![0] else null }
            price?.let { seatFeaturePricess.add(it) }
        }
        return seatFeaturePricess.distinctBy { it.seatFeatureCode }
    }

    /**
     * The view receives one representative seat per deck. Auto-seat schedules (autoSeat == 1) get
     * none, so no seat plan is drawn.
     */
    fun initSeatPlan() {
        val decks = if (coachSchedule != null && coachSchedule!!.autoSeat == 1) {
            emptyList<TOSeat>()
        } else if (isTrain) {
            // For trains the decks are keyed by deckId, which the !! requires on every seat. Other
            // layouts are keyed by the deck number as text.
            seatPlans.distinctBy { it.deckId!! }
        } else {
            seatPlans.distinctBy { it.deck.toString() }
        }
        view?.initSeatPlan(decks, isTrain)
    }

    /**
     * Starts a transfer. The chosen seats become priced TransferSeatData entries tagged with the
     * first seat's schedule id, and they are wrapped with the current schedule in a request that
     * goes to the view's backToSearchTrip.
     */
    fun initTransferSeat(seats: List<TOSeat>) {
        val seatDataList = seats.map { item ->
            TransferSeatData(item.seatNumber,
                item.coachSeatId,
                item.deckId,
                item.isCSD,
                item.isReserved,
                item.reservedId,
                item.finalPrice(item.isCSD, coachSchedule!!.ticketCost, coachSchedule!!.ticketCostCsd),
                seats.first().coachScheduleID)
        }
        val request = TransferSeatRequest(this.coachSchedule, seatDataList.toMutableList())
        view?.backToSearchTrip(request)
    }

    /**
     * In accept-transfer mode the header names how many seats must be picked and the accept action
     * is shown. Otherwise the header text is empty. coachSchedule must be set, because the coach
     * number is read from it with !!.
     */
    fun initView(context: Context) {
        val headerTransferText = if(passTransferSeatRequest != null) {
            context.getString(R.string.selectedSeatAccepeTransfer, passTransferSeatRequest.selectedOriSeatDataList.size)
        } else ""
        view?.toggleTopTextInfo(headerTransferText)

        if(passTransferSeatRequest != null) view?.showAcceptTransferSeat()
        view?.renderCoachInfo(coachSchedule!!.coachNumber)
    }

    /**
     * Prepares the ferry confirmation dialog under action code 3. The totals come from the
     * passengers rather than from seat prices.
     */
    fun purchaseInfoFerryOfflineTicket(
        context: Context,
        hasCoachSeat: Boolean,
        passengerInfoList: List<TOPassengerInfo>,
        isBbd: Boolean,
    ) {
        try {
            val request = PurchaseTicketRequest()
            request.loginId = getLoginUser(context)!!.loginId
            request.coachScheduleId = this.coachSchedule?.coachScheduleId!!
            request.passengerInfoList = passengerInfoList
            // The flag is inverted: when the caller passes false, one seat id is picked and
            // hasCoachSeat is sent as true. When the caller passes true, no seat ids are set and
            // false is sent.
            if (!hasCoachSeat) {
                request.selectedCoachSeatId = getAllSeatId(context, 1)
                request.hasCoachSeat = true
            } else {
                request.hasCoachSeat = false
            }
            request.isBbd = isBbd
            // The total is the sum of the passengers' seatPrice. When isBbd is set it stays 0.0.
            var seatPrice = 0.0
            if (!isBbd) {
                passengerInfoList.forEach { info: TOPassengerInfo ->
                    seatPrice += info.seatPrice
                }
            }
            // A blank TOSeat stands for the sample seat. Both down payments are 0.0 and both
            // trailing flags are false.
            view?.showConfirmPurchaseDialog(
                request,
                this.coachSchedule!!,
                getLoginUser(context)!!.name,
                seatPrice,
                TOSeat(),
                getAllSeatNumberAndDeck().joinToString { it },
                "",
                "",
                3,
                this.coachSchedule!!.ticketCost,
                this.coachSchedule!!.ticketCostCsd,
                this.coachSchedule!!.currency,
                this.coachSchedule!!.departureDateTime,
                passengerInfoList.size,
                0.0, 0.0, false, false
            )
        } catch (e: NoMoreSeatException) {
            view?.showErrorDialog("Error", e.message ?: "")
        }
    }

    /**
     * Same as purchaseInfoFerryOfflineTicket, but it also records the surcharge and the
     * passengers' discounts on the request.
     */
    fun purchaseInfoFerryTicket(
        context: Context,
        hasCoachSeat: Boolean,
        passengerInfoList: List<TOPassengerInfo>,
        isBbd: Boolean,
        surcharge: Double = 0.0,
    ) {
        try {
            val request = PurchaseTicketRequest()
            request.loginId = getLoginUser(context)!!.loginId
            request.coachScheduleId = this.coachSchedule?.coachScheduleId!!
            request.passengerInfoList = passengerInfoList
            request.surcharge = surcharge
            if (!hasCoachSeat) {
                request.selectedCoachSeatId = getAllSeatId(context, 1)
                request.hasCoachSeat = true
            } else {
                request.hasCoachSeat = false
            }
            request.isBbd = isBbd
            var seatPrice = 0.0
            if (!isBbd) {
                passengerInfoList.forEach { info: TOPassengerInfo ->
                    seatPrice += info.seatPrice
                    // Adds to whatever counterDiscount the new request starts with. Like the seat
                    // price, it stays untouched when isBbd is true.
                    request.counterDiscount += info.discount
                }
            }
            view?.showConfirmPurchaseDialog(
                request,
                this.coachSchedule!!,
                getLoginUser(context)!!.name,
                seatPrice,
                TOSeat(),
                getAllSeatNumberAndDeck().joinToString { it },
                "",
                "",
                3,
                this.coachSchedule!!.ticketCost,
                this.coachSchedule!!.ticketCostCsd,
                this.coachSchedule!!.currency,
                this.coachSchedule!!.departureDateTime,
                passengerInfoList.size,
                0.0, 0.0, false, false
            )
        } catch (e: NoMoreSeatException) {
            view?.showErrorDialog("Error", e.message ?: "")
        }
    }


    /**
     * Checks a purchase (action 1) or reservation (action 2), builds the request, works out the
     * down payments and discount, and opens the confirmation dialog. The API call itself happens
     * later, through confirmPurchaseTicket.
     */
    fun purchaseOrReserveTicket(
        customerName: String,
        customerNo: String,
        csdCount: Int,
        countSeat: Int,
        pickupDescription: String,
        droppOffDescription: String,
        context: Context,
        selectedAction: Int = 1,
        isBbd: Boolean = true,
        gender: String = "",
        ticketRef: String,
        discount: Int = -1,
        discountReason: String = "",
        extraPrice: String = "",
        priceTypeName: String = "",
        extraPriceID: Int = 0,
        extraPriceType: Int = 0,
        extraPriceSettingID: Int = 0,
        extraCurrency: String = "",
        extraTicketCost: Double = 0.0,
        extraTicketCostCSD: Double = 0.0,
        paymentMode: String = "Cash",
        customerNRIC: String = "",
        customerDOB: String = "",
        surcharge: Double = 0.0,
        passengerGender: String = "",
        remark: String = "",
        isGroup: Boolean = false,
        informationPlace: String = ""
    ) {
        var countSeat = countSeat
        // For auto-seat schedules (autoSeat == 1) the caller's count is kept. Otherwise the tapped
        // total replaces it.
        countSeat = if (this.coachSchedule != null && this.coachSchedule!!.autoSeat == 1) countSeat else getSeatsCount()

        val allSelectedSeats: List<TOSeat> = getAllSelectedSeats()

        if (countSeat <= 0) {
            view?.let {
                val message = context.getString(R.string.pleaseSelectSeat)
                it.showWarningDialog(message)
            }
            return
        }

        // Purchases and reservations both need every tapped seat to be available, and each gets
        // its own message. For auto-seat schedules the tapped list is empty, so both checks pass.
        if (selectedAction == 1 && !allSelectedSeats.all { it.isAvailable }) {
            view?.let {
                val message = context.getString(R.string.pleaseSelectAvailableSeat)
                it.showWarningDialog(message)
            }
            return
        }

        if (selectedAction == 2 && !allSelectedSeats.all { it.isAvailable }) {
            view?.let {
                val message = context.getString(R.string.pleaseSelectAvailableSeatReserve)
                it.showWarningDialog(message)
            }
            return
        }

        // There cannot be more CSD tickets than seats. Three CSD tickets for two seats are
        // rejected.
        if (csdCount > countSeat) {
            view?.let {
                val message = context.getString(R.string.csdTicketTooMany)
                it.showWarningDialog(message)
            }
            return
        }

        // getAllSeatId may pick seats automatically here. A NoMoreSeatException from this block
        // ends in the error dialog at the bottom.
        try {
            val request = PurchaseTicketRequest()
            request.customerName = customerName
            request.customerContact = customerNo
            request.customerNRIC = customerNRIC
            request.customerDOB = customerDOB
            request.selectedCoachSeatId = getAllSeatId(context, countSeat)
            request.loginId = getLoginUser(context)!!.loginId
            request.coachScheduleId = this.coachSchedule?.coachScheduleId!!
            request.csdCount = csdCount
            request.pickupDescription = pickupDescription
            request.dropOffDescription = droppOffDescription
            request.isBbd = isBbd
            request.gender = gender
            request.ticketReference = ticketRef
            request.priceTypeName = priceTypeName
            request.extraCurrency = extraCurrency
            request.extraPriceID = extraPriceID
            request.extraPriceSettingID = extraPriceSettingID
            request.extraPriceTypeID = extraPriceType
            request.extraTicketCost = extraTicketCost
            request.extraTicketCostCSD = extraTicketCostCSD
            request.paymentMode = paymentMode
            request.surcharge = surcharge
            request.passengerGender = passengerGender
            request.remark = remark
            request.isGroupTicket = isGroup
            request.informationPlace = informationPlace

            // The Elvis binds tighter than ==, so a null type counts as neither f nor p and gives
            // 0.0. Type f is a fixed amount. Type p is a percentage of ticketCost, so a ticket
            // cost of 40 with value 25 gives 10.0.
            var downPaymentPrice = if (this.coachSchedule!!.downPaymentType ?: "" == "f") {
                val down = this.coachSchedule!!.downPaymentValue ?: 0.0
                down
            } else if (this.coachSchedule!!.downPaymentType ?: "" == "p") {
                val down = ((this.coachSchedule!!.ticketCost) / 100) *
                        (this.coachSchedule!!.downPaymentValue ?: 0.0)
                down
            } else {
                0.0
            }

            // The same rule applied to the CSD ticket cost.
            var downPaymentPriceCSD = if (this.coachSchedule!!.downPaymentType ?: "" == "f") {
                val down = this.coachSchedule!!.downPaymentValue ?: 0.0
                down
            } else if (this.coachSchedule!!.downPaymentType ?: "" == "p") {
                val down = ((this.coachSchedule!!.ticketCostCsd) / 100) *
                        (this.coachSchedule!!.downPaymentValue ?: 0.0)
                down
            } else {
                0.0
            }

            var counterDiscount: Double
            // counterDiscount must be non-null here. A non-empty list means discount is a 1-based
            // index, and values of 0 or less leave the request's discount and reason unchanged.
            if (this.coachSchedule!!.counterDiscount!!.isNotEmpty()) {
                if (discount > 0) {
                    // With discounts 5 and 10, discount 1 sets request.counterDiscount to 5.0.
                    val counterDiscount =
                        this.coachSchedule!!.counterDiscount!![discount - 1].toDouble()
                    request.counterDiscount = counterDiscount
                    request.counterDiscountReason = discountReason
                }
            } else {
                // Company 304 takes its discount from the schedule discount
                if (getLoginUser(context)!!.companyId == 304) {
                    when (this@SeatSelectionPresenter.coachSchedule?.coachScheduleDiscount?.discountType) {
                        "p" -> {
                            // Type p takes discountPrice and type f takes discount. Any other type
                            // leaves the request discount untouched.
                            counterDiscount =
                                this@SeatSelectionPresenter.coachSchedule?.coachScheduleDiscount?.discountPrice!!
                            request.counterDiscount = counterDiscount
                        }

                        "f" -> {
                            counterDiscount =
                                this@SeatSelectionPresenter.coachSchedule?.coachScheduleDiscount?.discount!!
                            request.counterDiscount = counterDiscount
                        }
                    }
                }
            }

            // The company id stored under sp_company in the eb_android preferences, with -1 when
            // it is absent. It drives the last two dialog flags.
            val sharedPreferences: SharedPreferences = context.getSharedPreferences("eb_android", 0)
            val companyId = sharedPreferences.getInt("sp_company", -1)

            val sharedPreferences1: SharedPreferences = context.getSharedPreferences("eb_android", 0)
            val companyId1 = sharedPreferences1.getInt("sp_company", -1)

            // The down payment is shown when the stored company is 304 or the login user's company
            // is listed in EbPara.showDownPayment.
            val showDownPayment = companyId1 == 304 ||
                    EbPara.showDownPayment.contains(getLoginUser(context)!!.companyId)

            // The expected price treats request.counterDiscount as a per-seat reduction. The
            // second-to-last flag is true for every stored company other than 304, including the
            // default of -1.
            view?.showConfirmPurchaseDialog(
                request,
                this.coachSchedule!!,
                getLoginUser(context)!!.name,
                getExpectedPrice(csdCount, getSelectedSeats(), countSeat, request.counterDiscount),
                getSampleSeat(),
                getAllSeatNumber().joinToString { it },
                pickupDescription,
                droppOffDescription,
                selectedAction,
                this.coachSchedule!!.ticketCost,
                this.coachSchedule!!.ticketCostCsd,
                this.coachSchedule!!.currency,
                this.coachSchedule!!.departureDateTime,
                countSeat,
                downPaymentPrice,
                downPaymentPriceCSD,
                companyId != 304,
                showDownPayment
            )
        } catch (e: NoMoreSeatException) {
            view?.showErrorDialog("Error", e.message ?: "")
        }
    }

    /**
     * Pays for reserved seats, with discountPrice already turned into an amount. The seat ids,
     * schedule, login id, current time and customer details are passed to
     * ApiCall.purchaseReserveTicket.
     */
    fun purchaseReservedTicketAPI(
        seats: List<TOSeat>,
        pickupDescription: String,
        dropOffDescription: String,
        customerName: String,
        customerContact: String,
        context: Context,
        ticketRef: String,
        customerGender: String,
        discountPrice: Double,
        discountReason: String,
        customerNRIC: String,
        paymentMode: String
    ) {
        view?.showProgressDialog(R.string.LOADING)
        val selectedCoachSeatId = seats.map { it.coachSeatId }
        val loginUser = getLoginUser(context)
        val workerServiceAPi = ApiCall.workerService
        // coachScheduleId must be present. A null login user throws when the call arguments are
        // evaluated.
        val scheduleId: Int = this.coachSchedule!!.coachScheduleId!!
        ApiCall.purchaseReserveTicket(
            selectedCoachSeatId.joinToString(","),
            scheduleId,
            loginUser!!.loginId,
            Date(),
            customerName,
            customerContact,
            pickupDescription,
            dropOffDescription,
            ticketRef,
            customerGender,
            discountPrice,
            discountReason,
            customerNRIC,
            paymentMode
        )
            .enqueue(object : Callback<TOPurchasedTicket?> {
                override fun onResponse(
                    call: Call<TOPurchasedTicket?>,
                    response: Response<TOPurchasedTicket?>,
                ) {
                    // The progress dialog is hidden on every HTTP response before the result is
                    // handled.
                    view?.hideProgressDialog()
                    if (response.code() == 200 && response.body() != null) {
                        // Status 0 completes the order. Any other status shows the body's message.
                        if (response.body()!!.status == 0) {
                            view?.onCompletedTransaction(response.body()!!.orderNumber)
                            view?.hideProgressDialog()
                        } else {
                            if (response.body() != null) {
                                view?.showErrorDialog("Error", response.body()!!.message)
                            } else {
                                val message = response.message()
                                view?.showErrorDialog("Error", message)
                            }
                        }
                    } else if (response.code() == 200) {
                        view?.showErrorDialog("Error", response.message())
                    } else {
                        view?.showErrorDialog("Error", response.message())
                    }
                }

                override fun onFailure(call: Call<TOPurchasedTicket?>, t: Throwable) {
                    view?.showErrorDialog("Error", t.message ?: "")
                }
            })
    }

    /**
     * After this, selection counts and id lists are empty until deck presenters are added again.
     */
    fun resetSeatPlanPresenter() {
        seatPlanPresenters.clear()
    }
}
