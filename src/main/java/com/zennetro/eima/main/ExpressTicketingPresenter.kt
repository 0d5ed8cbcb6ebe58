/*
 * Runs an express ticketing screen on top of MvpKtPresenter, with an optional view that every
 * callback reports into. loadSchedules fetches coach schedules for the logged-in company and date
 * range. orderCoachScheduleBySequenceTrip groups them into TOSequenceSchedule entries with sub
 * place lists and posts them to scheduleList, which selectedScheduleIndex and
 * selectedSubPlaceIndex point into. Location fixes can move the sub place selection to the nearest
 * stop within 2000 m, unless the purchase popup is open or a manual change happened in the last
 * 300000 ms. Seat plans, counter surcharges and restaurant data are fetched on demand and handed
 * to the view, and performPurchase chooses between two purchase endpoints. backupSelectedOptions
 * and restoreSelectedOptions keep the selection across a reload by GUID and sub place id rather
 * than by position.
 */
package com.zennetro.eima.main

import android.content.Context
import android.location.Location
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.controller.UserStateController
import com.zennetro.eima.data.TOCounterSurcharge
import com.zennetro.eima.data.TOPurchasedTicket
import com.zennetro.eima.data.TORestaurantData
import com.zennetro.eima.data.TORestaurantItem
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.TOSubPlace
import com.zennetro.eima.data.TOTripInput
import com.zennetro.eima.data.container.PurchaseFood
import com.zennetro.eima.data.container.PurchaseTicketRequest
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.data.container.TOSequenceSchedule
import com.zennetro.eima.iclass.view.ExpressTicketingView
import com.zennetro.eima.iclass.view.IShowDialog
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.*

import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import java.util.TreeMap

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The view reference comes from MvpKtPresenter and may be null, so most callbacks reach it through
 * safe calls. A few places cast it or use !! and expect it to be attached.
 */
class ExpressTicketingPresenter(view: ExpressTicketingView) : MvpKtPresenter<ExpressTicketingView>(view) {

    /**
     * Starts as an empty list so that the !! reads below never meet a null value. It is replaced
     * only through postValue in orderCoachScheduleBySequenceTrip, so a read made straight after
     * that post still returns the old list.
     */
    val scheduleList = MutableLiveData<MutableList<TOSequenceSchedule>>().also { it.value = mutableListOf() }
    /**
     * Shared request input: loadSchedules overwrites fromDate and toDate on every call before it
     * checks isReadyNoLocation.
     */
    private val tripInput = TOTripInput()
    /**
     * Captured once when the presenter is built, so every later schedule load computes its date
     * from this instant, not from the current time.
     */
    private val todayDate = Date()
    /**
     * -1 means no schedule is selected. seekNearbySubPlace, updateSelectedSubPlace and
     * backupSelectedOptions check for a negative value, but getSelectedSchedule,
     * getSelectedScheduleCoachSchedules and getCurrentSelectedSubPlace index with it directly.
     * Callers of those getters must make sure it is in range first.
     */
    var selectedScheduleIndex = MutableLiveData<Int>().also { it.value = -1 }
    /**
     * Index into the selected schedule's subPlaceList, with -1 meaning none. The location path
     * writes it with postValue and restoreSelectedOptions writes it with setValue.
     */
    var selectedSubPlaceIndex = MutableLiveData<Int>().also { it.value = -1 }
    /**
     * Stamp of the last user-driven sub place change. isUpdateSubPlaceAllowed compares it with the
     * current time to suppress location-driven changes; null means no such change has happened.
     */
    var lastManualSubPlaceChangeTime: Date? = null
    /**
     * While this is true, seekNearbySubPlace returns at once, so the selection cannot move
     * underneath an open purchase popup.
     */
    var isPurchasePopUpShow = false
    var isSeatSelectPopupShow = false
    /**
     * After a successful non-empty fetch this holds the server list with a blank
     * TOCounterSurcharge inserted at index 0. Server entry i therefore sits at index i + 1.
     */
    var surchargeList = mutableListOf<TOCounterSurcharge>()
    /**
     * Defaults to 0. Once surcharges are loaded, that index is the inserted blank entry.
     */
    var selectedSurchargeIndex = 0
    /**
     * The seat list from the latest getCoachScheduleSeatList response. getSelectedSeats and
     * getSeatPlansByDeck both filter this list, so they reflect whichever schedule was fetched
     * last.
     */
    var seatPlans: List<TOSeat> = mutableListOf()
    /**
     * Kept free of duplicates by addSeatPlanPresenter.
     */
    private val seatPlanPresenters = ArrayList<ExpressSeatPlanPresenter>()
    /**
     * Created lazily on first use, which is inside orderCoachScheduleBySequenceTrip.
     */
    private val userStateController by lazy { UserStateController() }

    /**
     * Null until backupSelectedOptions succeeds once. While it is null, restoreSelectedOptions
     * leaves the current indices untouched.
     */
    private var backupSelection: BackupSelection? = null

    /**
     * Chains both indices with !!. It throws when either index is -1 or past the end of its list,
     * so call it only after a selection exists.
     */
    fun getCurrentSelectedSubPlace(): TOSubPlace {
        return scheduleList.value!![selectedScheduleIndex.value!!].subPlaceList[selectedSubPlaceIndex.value!!]
    }

    /**
     * Shows the progress dialog, then branches. If any food is in the request, the food endpoint
     * receives a per-seat order list built by assignFoodSeatHandler; otherwise the plain purchase
     * endpoint gets the seat ids as one string.
     */
    fun performPurchase(context: Context, purchaseTicketRequest: PurchaseTicketRequest, isCoachSeat:Boolean) {
        view?.showProgressDialog(R.string.LOADING)
        // The timestamp is written into the request object itself, so both API builders read it
        // back from purchaseTicketRequest.deviceDateTime.
        purchaseTicketRequest.deviceDateTime = Date().formatString("yyyy-MM-dd HH:mm:ss")

        if (purchaseTicketRequest.foodList.isNotEmpty()) {
            callPurchaseExpressWithFoodApi(purchaseTicketRequest, assignFoodSeatHandler(purchaseTicketRequest))
        } else {
            callPurchaseExpressAPI(purchaseTicketRequest,isCoachSeat)
        }
    }

    /**
     * Spreads each food item's selectedQty over the selected seats in order, one PurchaseFood per
     * unit, starting again from the first seat for every item. Example: seats [11, 12, 13], item A
     * with qty 2 and item B with qty 4 give A11, A12, B11, B12, B13, B11. Seats that receive no
     * food at all are appended afterwards as bare PurchaseFood entries.
     */
    private fun assignFoodSeatHandler(purchaseTicketRequest: PurchaseTicketRequest): MutableList<PurchaseFood> {
        val purchaseFood = mutableListOf<PurchaseFood>()
        // Works on a copy, so the removeAll below does not change the request's own seat list.
        val selectedCoachSeatId = purchaseTicketRequest.selectedCoachSeatId.toMutableList()
        // Collects each seat that received at least one unit, so that the seat is left out of the
        // bare entries at the end.
        val assignSeatId = arrayListOf<Int>()

        purchaseTicketRequest.foodList.forEach { foodItem ->
            var countFoodTotalSeatPurchase = foodItem.selectedQty
            // Repeats full passes over the seats until the quantity is used up. A quantity larger
            // than the seat count wraps round: qty 4 over 3 seats puts a second unit on the first
            // seat.
            while(countFoodTotalSeatPurchase > 0) {
                selectedCoachSeatId.forEach { totalCoachSeatId ->
                    if (countFoodTotalSeatPurchase > 0) {
                        purchaseFood.add(PurchaseFood(totalCoachSeatId, foodItem.restaurantId,
                                foodItem.restaurantName, foodItem.itemId, foodItem.itemName,
                                foodItem.price, foodItem.priceTypeName))

                        // A seat that receives several units is still recorded only once.
                        if (!assignSeatId.contains(totalCoachSeatId)) {
                            assignSeatId.add(totalCoachSeatId)
                        }

                        // One unit is used up for every PurchaseFood added, which is what
                        // eventually ends the while loop.
                        countFoodTotalSeatPurchase -= 1
                    }
                } // still have selectedCoachSeatId
            }
        }

        // no food purchase for selectedCoachSeatId left
        selectedCoachSeatId.removeAll(assignSeatId)
        // Every seat that received no food still gets one entry holding only its seat id, so each
        // selected seat appears at least once in the order list.
        if (!selectedCoachSeatId.isNullOrEmpty()) {
            selectedCoachSeatId.forEach { totalLeftCoachSeatIdUnassigned ->
                purchaseFood.add(PurchaseFood(totalLeftCoachSeatIdUnassigned))
            }
        }

        // Food entries come first, in item order, followed by the seats without food.
        return purchaseFood
    }

    /**
     * Sends the food variant of the purchase. The body holds the schedule id, login id, device
     * time, an optional surcharge, and an OrderDetails array with one object per orderList entry,
     * which means one object per food unit or bare seat.
     */
    private fun callPurchaseExpressWithFoodApi(purchaseTicketRequest: PurchaseTicketRequest, orderList: MutableList<PurchaseFood>) {
        // Built with org.json, so a put whose value it cannot accept throws JSONException, which
        // the catch below handles.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("CoachScheduleID", purchaseTicketRequest.coachScheduleId)
            jsonObject.put("LoginID", purchaseTicketRequest.loginId)
            jsonObject.put("DeviceDateTime", purchaseTicketRequest.deviceDateTime)
            // The CounterSurcharge key is present only when the surcharge is positive; a zero or
            // negative value leaves the key out.
            if (purchaseTicketRequest.surcharge > 0) {
                jsonObject.put("CounterSurcharge", purchaseTicketRequest.surcharge)
            }

            // The array keeps the order of orderList, so the food entries come before any
            // bare-seat entries.
            val jsonOrderArr = JSONArray()
            for (i in orderList) {
                val jsonOrderDetails = JSONObject()
                jsonOrderDetails.put("CoachSeatID", i.selectedCoachSeatId)
                jsonOrderDetails.put("ItemID", i.foodItemId)
                jsonOrderDetails.put("ItemName", i.foodName)
                jsonOrderDetails.put("ItemPrice", i.foodPrice)
                jsonOrderDetails.put("ItemPriceName", i.foodPriceType)
                jsonOrderDetails.put("RestaurantID", i.restaurantId)
                jsonOrderDetails.put("RestaurantName", i.restaurantName)
                jsonOrderArr.put(jsonOrderDetails)
            }

            jsonObject.put("OrderDetails", jsonOrderArr)
        } catch (js: Exception) {
            // A failed put is only printed. The partly filled object below is still serialised and
            // sent.
            js.printStackTrace()
        }

        // The body is the UTF-8 JSON text of whatever jsonObject holds at this point.
        val body = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        // Logs the full request body at info level.
        Log.i("Call PurchaseTicketPATAS Api", jsonObject.toString())
        // A new service instance is created for each purchase call.
        val authService = RemoteRepo.Factory.create()

        // The headers are the stored auth token, the API host, and the result of
        // format(getTimezoneOffset(), 0), or an empty string when that result is null. enqueue
        // runs the call asynchronously.
        authService.purchaseExpressTicket(EimaApp.context.authToken(), ApiCall.getApiHost(), format(getTimezoneOffset(), 0)
                ?: "", body).enqueue(object : Callback<TOPurchasedTicket> {
            // Status 0 reports the order number and hides the progress dialog. Status -99 shows
            // the HTTP status message instead of the body's message, and any other status shows
            // the body's message. A 200 with no body, or any other HTTP code, shows the body
            // message or falls back to the HTTP message. Only the success branch hides the
            // progress dialog here.
            override fun onResponse(call: Call<TOPurchasedTicket>, response: Response<TOPurchasedTicket>) {
                if (response.code() == 200 && response.body() != null) {
                    when (response.body()!!.status) {
                        0 -> {
                            view?.onCompletedTransaction(response.body()!!.orderNumber)
                            (view as? IShowDialog)?.hideProgressDialog()
                        }

                        -99 -> {
                            (view as? IShowDialog)?.showErrorDialog("Error", response.message())
                        }

                        else -> {
                            (view as? IShowDialog)?.showErrorDialog("Error", response.body()!!.message)
                        }
                    }

                } else if (response.code() == 200) {
                    (view as? IShowDialog)?.showErrorDialog("Error", response.body()?.message
                            ?: response.message())
                } else {
                    (view as? IShowDialog)?.showErrorDialog("Error", response.body()?.message
                            ?: response.message())
                }
            }

            // Network or conversion failures show the throwable's message, or an empty string when
            // it has none.
            override fun onFailure(call: Call<TOPurchasedTicket>, t: Throwable) {
                (view as? IShowDialog)?.showErrorDialog("Error", t.message ?: "")
            }
        })
    }

    /**
     * Sends the no-food purchase. The customer fields are fixed empty strings, CSDCount is 0, BDB
     * is false and OrderDetails is an empty string rather than an array. The seats go in as one
     * comma-joined string, and hasCoachSeat is passed through from the caller.
     */
    private fun callPurchaseExpressAPI(purchaseTicketRequest: PurchaseTicketRequest, isCoachSeat: Boolean) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("CustomerName", "")
            jsonObject.put("CustomerContact", "")
            jsonObject.put("customerNRIC", "")
            // joinToString(",") turns [11, 12] into "11,12"; an empty list becomes an empty
            // string.
            jsonObject.put("SelectedCoachSeatID", purchaseTicketRequest.selectedCoachSeatId.joinToString(","))
            jsonObject.put("CSDCount",0)
            // Sent as a JSON boolean, copied straight from the isCoachSeat argument of
            // performPurchase.
            jsonObject.put("hasCoachSeat", isCoachSeat)
            jsonObject.put("CoachScheduleID", purchaseTicketRequest.coachScheduleId)
            jsonObject.put("LoginID", purchaseTicketRequest.loginId)
            jsonObject.put("DeviceDateTime", purchaseTicketRequest.deviceDateTime)
            jsonObject.put("DropOffDescription","")
            jsonObject.put("BDB", false)
            jsonObject.put("CustomerGender","")
            // Unlike the food path, this key carries an empty string.
            jsonObject.put("OrderDetails","")
            // Same rule as the food path: a surcharge is added only when it is above zero.
            if (purchaseTicketRequest.surcharge > 0) {
                jsonObject.put("CounterSurcharge", purchaseTicketRequest.surcharge)
            }
        } catch (js: Exception) {
            // As in the food path, a failed put is printed and the request is still sent.
            js.printStackTrace()
        }

        val body = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        // Logs the request body at info level before it is sent.
        Log.i("Call PurchaseTicket Api For Express Ticket feature", jsonObject.toString())
        val authService = RemoteRepo.Factory.create()

        // Uses the same headers and the same status handling as callPurchaseExpressWithFoodApi,
        // but calls the purchaseTicket endpoint.
        authService.purchaseTicket(EimaApp.context.authToken(), ApiCall.getApiHost(), format(getTimezoneOffset(), 0) ?: "", body).enqueue(object : Callback<TOPurchasedTicket> {
            // Status 0 reports the order number and hides the progress dialog. Status -99 shows
            // the HTTP status message, and other statuses show the body message. A 200 with no
            // body, or any other HTTP code, falls back from the body message to the HTTP message.
            override fun onResponse(call: Call<TOPurchasedTicket>, response: Response<TOPurchasedTicket>) {
                if (response.code() == 200 && response.body() != null) {
                    when (response.body()!!.status) {
                        0 -> {
                            view?.onCompletedTransaction(response.body()!!.orderNumber)
                            (view as? IShowDialog)?.hideProgressDialog()
                        }

                        -99 -> {
                            (view as? IShowDialog)?.showErrorDialog("Error", response.message())
                        }

                        else -> {
                            (view as? IShowDialog)?.showErrorDialog("Error", response.body()!!.message)
                        }
                    }
                } else if (response.code() == 200) {
                    (view as? IShowDialog)?.showErrorDialog("Error", response.body()?.message
                            ?: response.message())
                } else {
                    (view as? IShowDialog)?.showErrorDialog("Error", response.body()?.message
                            ?: response.message())
                }
            }

            // The failure dialog shows the throwable's message, or an empty string.
            override fun onFailure(call: Call<TOPurchasedTicket>, t: Throwable) {
                (view as? IShowDialog)?.showErrorDialog("Error", t.message ?: "")
            }
        })
    }

    /**
     * Recomputed on every read: one label per schedule, in scheduleList order, so list positions
     * match selectedScheduleIndex.
     */
    val schedulesWithFormattedTime: List<String> get() = scheduleList.value!!.map { constructScheduleWithTime(it) }

    /**
     * Indexes without a bounds check, so it needs a valid selectedScheduleIndex.
     */
    fun getSelectedScheduleCoachSchedules() = this.scheduleList.value!![this.selectedScheduleIndex.value!!].coachScheduleList

    /**
     * Returns an empty list when the index is at or past the end, for example after a reload
     * shortened the list. Callers that can meet -1 check for a negative index before calling.
     */
    fun getSelectedScheduleSubPlaces(): MutableList<TOSubPlace> {
        if (this.scheduleList.value!!.size > this.selectedScheduleIndex.value!!) {
            return this.scheduleList.value!![this.selectedScheduleIndex.value!!].subPlaceList
        }

        return mutableListOf()
    }

    /**
     * Same precondition as getSelectedScheduleCoachSchedules: the index must lie within
     * scheduleList.
     */
    fun getSelectedSchedule() = this.scheduleList.value!![this.selectedScheduleIndex.value!!]

    /**
     * The first sub place is always the origin of the first coach schedule in the list, so the
     * list passed in must not be empty. The groups built in orderCoachScheduleBySequenceTrip
     * always hold at least one schedule. When isPatas is true, only that origin is returned.
     */
    private fun extractSubPlaceList(isPatas: Boolean, coachScheduleList: MutableList<TOCoachSchedule>): MutableList<TOSubPlace> {
        val subPlaceList = mutableListOf<TOSubPlace>()
        subPlaceList.add(TOSubPlace(coachScheduleList[0].fromSubPlaceId, coachScheduleList[0].fromSubPlaceName, if (coachScheduleList[0].fromSubPlaceLatitude.isNotEmpty()) coachScheduleList[0].fromSubPlaceLatitude.toDouble() else 0.0, if (coachScheduleList[0].fromSubPlaceLongitude.isNotEmpty()) coachScheduleList[0].fromSubPlaceLongitude.toDouble() else 0.0))

        // For the other groups, each schedule that leaves from the first origin adds its
        // destination. Example: schedules A→B, A→C and B→C give [A, B, C]; B→C is skipped because
        // its origin is not A.
        if (!isPatas) {
            coachScheduleList.forEach {
                if (it.fromSubPlaceId == coachScheduleList[0].fromSubPlaceId) {
                    val toSubPlace = TOSubPlace(it.toSubPlaceId, it.toSubPlaceName, if (it.toSubPlaceLatitude.isNotEmpty()) it.toSubPlaceLatitude.toDouble() else 0.0, if (it.toSubPlaceLongitude.isNotEmpty()) it.toSubPlaceLongitude.toDouble() else 0.0)
                    // Duplicate destinations are dropped. Whether two sub places count as equal
                    // depends on how TOSubPlace defines equals.
                    if (!subPlaceList.contains(toSubPlace)) {
                        subPlaceList.add(toSubPlace)
                    }
                }
            }
        }

        // The list order is the origin first, then destinations in schedule order.
        // selectedSubPlaceIndex is a position in this list.
        return subPlaceList
    }

    /**
     * Get Coach schedule for seat layout
     *
     * @param coachScheduleTO:coachSchedule
     */
    fun getCoachScheduleSeatList(coachScheduleTO: TOCoachSchedule, comboCoachToHolder: ExpressTicketingAdapter.ViewHolder) {
        (view as IShowDialog).showProgressDialog(R.string.LOADING)
        (ApiCall.getCoachSeat(coachScheduleTO.coachScheduleId) as Call<MutableList<TOSeat>>).enqueue(object : Callback<MutableList<TOSeat>> {
            // This failure path shows the error dialog but does not call hideProgressDialog
            // itself.
            override fun onFailure(call: Call<MutableList<TOSeat>>, t: Throwable) {
                (view as? IShowDialog)?.showErrorDialog("Error", t.message ?: "")
            }

            // The progress dialog is hidden first on every response. On a 200 with a body, the
            // seats are stored before the dialog opens, so getSelectedSeats and getSeatPlansByDeck
            // work on this schedule's seats. view!! throws if the view has been detached.
            override fun onResponse(call: Call<MutableList<TOSeat>>, response: Response<MutableList<TOSeat>>) {
                (view as IShowDialog).hideProgressDialog()
                if (response.code() == 200 && response.body() != null) {
                    // Replaces the previous schedule's seats completely, including any selection
                    // flags they carried.
                    this@ExpressTicketingPresenter.seatPlans = response.body()!!

                    view!!.openSeatLayoutDialog(response.body()!!, coachScheduleTO,comboCoachToHolder)
                } else if (response.code() == 200) {
                    (view as? IShowDialog)?.showErrorDialog("Error", response.message())
                } else {
                    (view as? IShowDialog)?.showErrorDialog("Error", response.message())
                }
            }
        })
    }


    /**
     * Retrieve list of counter surcharges from server.
     */
    fun getCounterSurcharges(context: Context) {
        // Surcharges are requested for the logged-in user's company.
        val companyId = context.getLoginUser().companyId
        (ApiCall.getCounterSurcharges(companyId) as Call<MutableList<TOCounterSurcharge>>).enqueue(object : Callback<MutableList<TOCounterSurcharge>> {
            override fun onResponse(call: Call<MutableList<TOCounterSurcharge>>, response: Response<MutableList<TOCounterSurcharge>>) {
                // A 200 with a body always clears the old list first. An empty response therefore
                // leaves surchargeList empty, with no blank entry added.
                if (response.code() == 200 && response.body() != null) {
                    this@ExpressTicketingPresenter.surchargeList.clear()
                    if (response.body()!!.isNotEmpty()) {
                        // The response list itself becomes surchargeList and the blank entry is
                        // inserted into it. Example: server [s1, s2] becomes [blank, s1, s2].
                        this@ExpressTicketingPresenter.surchargeList = response.body()!!
                        this@ExpressTicketingPresenter.surchargeList.add(0, TOCounterSurcharge())
                    }
                }
            }

            // On failure surchargeList keeps whatever it held before.
            override fun onFailure(call: Call<MutableList<TOCounterSurcharge>>, t: Throwable) {
                (view as? IShowDialog)?.showErrorDialog("Error", t.message ?: "")
            }
        })
    }

    /**
     * Returns false within 300000 ms of lastManualSubPlaceChangeTime. Example: a change stamped at
     * 10:00:00 blocks a fix at 10:04:59, because 299000 < 300000. A fix at 10:05:00 is allowed.
     */
    private fun isUpdateSubPlaceAllowed(): Boolean {
        if (this.lastManualSubPlaceChangeTime != null) {
            val elapsedMs = Date().time - this.lastManualSubPlaceChangeTime!!.time

            // Manual change blocks automatic updates for 5 minutes
            if (elapsedMs < 300000) {
                return false
            }
        }

        return true
    }

    /**
     * Use location to seek for nearby subplace.
     */
    fun seekNearbySubPlace(location: Location) {
        // Skips location updates while the purchase popup is open, during the manual-change hold,
        // or while no schedule or sub place is selected.
        if (this.isPurchasePopUpShow || !this.isUpdateSubPlaceAllowed() || this.selectedScheduleIndex.value!! < 0 || this.selectedSubPlaceIndex.value!! < 0) {
            return
        }

        // Keyed by distance in metres. Two sub places at exactly the same float distance collapse
        // into one key, and the later one wins.
        val nearbyTOSubPlaceMap = mutableMapOf<Float, TOSubPlace>()
        this.getSelectedScheduleSubPlaces().forEach {
            // Location.distanceTo returns the approximate distance in metres between the fix and
            // the sub place's location.
            val distance = location.distanceTo(it.location)
            // The radius is inclusive: a stop exactly 2000 m away still counts.
            if (distance <= 2000) {
                nearbyTOSubPlaceMap[distance] = it
            }
        }

        val nearbyTOSubPlace = if (nearbyTOSubPlaceMap.size > 0) {
            // A TreeMap sorts its keys in ascending order, so firstKey is the smallest distance.
            // Example: keys 350.2 and 1800.0 pick the stop at 350.2.
            val nearestDistance = TreeMap(nearbyTOSubPlaceMap).firstKey()
            nearbyTOSubPlaceMap[nearestDistance]
        } else null


        if (nearbyTOSubPlace != null) {
            // The index changes only if the nearest stop is found in the selected schedule's sub
            // place list.
            this.updateSelectedSubPlace(nearbyTOSubPlace)
        }
    }

    /**
     * Produces two lines: the departure time in brackets, formatted with the pattern hh:mm a, then
     * the coach number on the next line.
     */
    fun constructScheduleWithTime(it: TOSequenceSchedule): String {
        return "[${it.departureTime.formatString("hh:mm a")}] \n" +
                "${it.coachNumber}"
    }

    /**
     * Parsing the inline text can throw JSONException, which is passed on to the caller.
     */
    @Throws(JSONException::class)
    fun getDummyData(): MutableList<TOCoachSchedule> {
        val s = "[{" +
                "'AutoSeat':0," +
                "'Availability':18," +
                "'CoachID':18112," +
                "'CoachNumber':'yaosisi-+'," +
                "'CoachScheduleID':20330924," +
                "'CoachTypeID':5920," +
                "'CoachTypeName':'yaoyisi+'," +
                "'CoachTypeType':'3|3'," +
                "'CompanyName':'Demo Express'," +
                "'CounterDiscount':[0.17,0.18,2,5]," +
                "'Currency':'MYR'," +
                "'DepartureDateTime':'2019-09-23 10:00'," +
                "'DownPaymentType':''," +
                "'DownPaymentValue':0," +
                "'ExtraPrice':[]," +
                "'FromPlaceID':5," +
                "'FromSubPlaceAddID':7248," +
                "'FromSubPlaceID':50," +
                "'FromSubPlaceName':'Bukit Mertajam'," +
                "'LatestReserveTimeInHour':0," +
                "'ScheduleGUID':'5D3A1FE3-60D9-42F9-BE8A-B8CD561CC095'," +
                "'SequenceGUID':'8e12642e-b1eb-4b3d-a18e-f688b78efa82'," +
                "'SubCompanyName':'Demo Express JB'," +
                "'TicketCost':11," +
                "'TicketCostCSD':11," +
                "'ToPlaceID':5," +
                "'ToSubPlaceAddID':7241," +
                "'ToSubPlaceID':32," +
                "'ToSubPlaceName':'Butterworth'," +
                "'TotalSeat':18," +
                "'TotalSeatSold':0," +
                "'TransferNote':'Test Sequence'" +
                "},{" +
                "'AutoSeat':0," +
                "'Availability':18," +
                "'CoachID':18112," +
                "'CoachNumber':'yaosisi-+'," +
                "'CoachScheduleID':20330925," +
                "'CoachTypeID':5920," +
                "'CoachTypeName':'yaoyisi+'," +
                "'CoachTypeType':'3|3'," +
                "'CompanyName':'Demo Express'," +
                "'CounterDiscount':[0.17,0.18,2,5]," +
                "'Currency':'MYR'," +
                "'DepartureDateTime':'2019-09-23 10:00'," +
                "'DownPaymentType':''," +
                "'DownPaymentValue':0," +
                "'ExtraPrice':[]," +
                "'FromPlaceID':5," +
                "'FromSubPlaceAddID':7248," +
                "'FromSubPlaceID':50," +
                "'FromSubPlaceName':'Bukit Mertajam'," +
                "'LatestReserveTimeInHour':0," +
                "'ScheduleGUID':'FF93EC57-8B49-4BF1-8FFB-4033A8A2B759'," +
                "'SequenceGUID':'8e12642e-b1eb-4b3d-a18e-f688b78efa82'," +
                "'SubCompanyName':'Demo Express JB'," +
                "'TicketCost':12," +
                "'TicketCostCSD':12," +
                "'ToPlaceID':5," +
                "'ToSubPlaceAddID':7654," +
                "'ToSubPlaceID':203," +
                "'ToSubPlaceName':'Chai Leng Park - Caltex'," +
                "'TotalSeat':18," +
                "'TotalSeatSold':0," +
                "'TransferNote':'Test Sequence'" +
                "},{" +
                "'AutoSeat':0," +
                "'Availability':18," +
                "'CoachID':18112," +
                "'CoachNumber':'yaosisi-+'," +
                "'CoachScheduleID':20330926," +
                "'CoachTypeID':5920," +
                "'CoachTypeName':'yaoyisi+'," +
                "'CoachTypeType':'3|3'," +
                "'CompanyName':'Demo Express'," +
                "'CounterDiscount':[0.17,0.18,2,5]," +
                "'Currency':'MYR'," +
                "'DepartureDateTime':'2019-09-23 10:00'," +
                "'DownPaymentType':''," +
                "'DownPaymentValue':0," +
                "'ExtraPrice':[]," +
                "'FromPlaceID':5," +
                "'FromSubPlaceAddID':7248," +
                "'FromSubPlaceID':50," +
                "'FromSubPlaceName':'Bukit Mertajam'," +
                "'LatestReserveTimeInHour':0," +
                "'ScheduleGUID':'2EE1D504-7C96-4C24-9AC6-C7307349A721'," +
                "'SequenceGUID':'8e12642e-b1eb-4b3d-a18e-f688b78efa82'," +
                "'SubCompanyName':'Demo Express JB'," +
                "'TicketCost':13," +
                "'TicketCostCSD':13," +
                "'ToPlaceID':5," +
                "'ToSubPlaceAddID':7820," +
                "'ToSubPlaceID':1056," +
                "'ToSubPlaceName':'Farlim'," +
                "'TotalSeat':18," +
                "'TotalSeatSold':0," +
                "'TransferNote':'Test Sequence'" +
                "},{" +
                "'AutoSeat':0," +
                "'Availability':18," +
                "'CoachID':18112," +
                "'CoachNumber':'yaosisi-+'," +
                "'CoachScheduleID':20330927," +
                "'CoachTypeID':5920," +
                "'CoachTypeName':'yaoyisi+'," +
                "'CoachTypeType':'3|3'," +
                "'CompanyName':'Demo Express'," +
                "'CounterDiscount':[0.17,0.18,2,5]," +
                "'Currency':'MYR'," +
                "'DepartureDateTime':'2019-09-23 10:00'," +
                "'DownPaymentType':''," +
                "'DownPaymentValue':0," +
                "'ExtraPrice':[]," +
                "'FromPlaceID':5," +
                "'FromSubPlaceAddID':7248," +
                "'FromSubPlaceID':50," +
                "'FromSubPlaceName':'Bukit Mertajam'," +
                "'LatestReserveTimeInHour':0," +
                "'ScheduleGUID':'99854A22-1008-4138-A4CB-D141E520FDAA'," +
                "'SequenceGUID':'8e12642e-b1eb-4b3d-a18e-f688b78efa82'," +
                "'SubCompanyName':'Demo Express JB'," +
                "'TicketCost':14," +
                "'TicketCostCSD':14," +
                "'ToPlaceID':5," +
                "'ToSubPlaceAddID':9115," +
                "'ToSubPlaceID':57," +
                "'ToSubPlaceName':'Nibong Tebal'," +
                "'TotalSeat':18," +
                "'TotalSeatSold':0," +
                "'TransferNote':'Test Sequence'" +
                "},{" +
                "'AutoSeat':0," +
                "'Availability':18," +
                "'CoachID':18112," +
                "'CoachNumber':'yaosisi-+'," +
                "'CoachScheduleID':20330928," +
                "'CoachTypeID':5920," +
                "'CoachTypeName':'yaoyisi+'," +
                "'CoachTypeType':'3|3'," +
                "'CompanyName':'Demo Express'," +
                "'CounterDiscount':[0.17,0.18,2,5]," +
                "'Currency':'MYR'," +
                "'DepartureDateTime':'2019-09-23 10:30'," +
                "'DownPaymentType':''," +
                "'DownPaymentValue':0," +
                "'ExtraPrice':[]," +
                "'FromPlaceID':5," +
                "'FromSubPlaceAddID':7241," +
                "'FromSubPlaceID':32," +
                "'FromSubPlaceName':'Butterworth'," +
                "'LatestReserveTimeInHour':0," +
                "'ScheduleGUID':'384D376D-D456-4F22-8DF7-3D68976D15BE'," +
                "'SequenceGUID':'8e12642e-b1eb-4b3d-a18e-f688b78efa82'," +
                "'SubCompanyName':'Demo Express JB'," +
                "'TicketCost':11," +
                "'TicketCostCSD':11," +
                "'ToPlaceID':5," +
                "'ToSubPlaceAddID':7654," +
                "'ToSubPlaceID':203," +
                "'ToSubPlaceName':'Chai Leng Park - Caltex'," +
                "'TotalSeat':18," +
                "'TotalSeatSold':0," +
                "'TransferNote':'Test Sequence'" +
                "},{" +
                "'AutoSeat':0," +
                "'Availability':18," +
                "'CoachID':18112," +
                "'CoachNumber':'yaosisi-+'," +
                "'CoachScheduleID':20330929," +
                "'CoachTypeID':5920," +
                "'CoachTypeName':'yaoyisi+'," +
                "'CoachTypeType':'3|3'," +
                "'CompanyName':'Demo Express'," +
                "'CounterDiscount':[0.17,0.18,2,5]," +
                "'Currency':'MYR'," +
                "'DepartureDateTime':'2019-09-23 10:30'," +
                "'DownPaymentType':''," +
                "'DownPaymentValue':0," +
                "'ExtraPrice':[]," +
                "'FromPlaceID':5," +
                "'FromSubPlaceAddID':7241," +
                "'FromSubPlaceID':32," +
                "'FromSubPlaceName':'Butterworth'," +
                "'LatestReserveTimeInHour':0," +
                "'ScheduleGUID':'E2CDBD48-6F0F-4707-A0A2-531D1292DE44'," +
                "'SequenceGUID':'8e12642e-b1eb-4b3d-a18e-f688b78efa82'," +
                "'SubCompanyName':'Demo Express JB'," +
                "'TicketCost':12," +
                "'TicketCostCSD':12," +
                "'ToPlaceID':5," +
                "'ToSubPlaceAddID':7820," +
                "'ToSubPlaceID':1056," +
                "'ToSubPlaceName':'Farlim'," +
                "'TotalSeat':18," +
                "'TotalSeatSold':0," +
                "'TransferNote':'Test Sequence'" +
                "},{" +
                "'AutoSeat':0," +
                "'Availability':18," +
                "'CoachID':18112," +
                "'CoachNumber':'yaosisi-+'," +
                "'CoachScheduleID':20330930," +
                "'CoachTypeID':5920," +
                "'CoachTypeName':'yaoyisi+'," +
                "'CoachTypeType':'3|3'," +
                "'CompanyName':'Demo Express'," +
                "'CounterDiscount':[0.17,0.18,2,5]," +
                "'Currency':'MYR'," +
                "'DepartureDateTime':'2019-09-23 10:30'," +
                "'DownPaymentType':''," +
                "'DownPaymentValue':0," +
                "'ExtraPrice':[]," +
                "'FromPlaceID':5," +
                "'FromSubPlaceAddID':7241," +
                "'FromSubPlaceID':32," +
                "'FromSubPlaceName':'Butterworth'," +
                "'LatestReserveTimeInHour':0," +
                "'ScheduleGUID':'FE955D1D-E450-4610-B6F8-5FF513EACCC3'," +
                "'SequenceGUID':'8e12642e-b1eb-4b3d-a18e-f688b78efa82'," +
                "'SubCompanyName':'Demo Express JB'," +
                "'TicketCost':13," +
                "'TicketCostCSD':13," +
                "'ToPlaceID':5," +
                "'ToSubPlaceAddID':9115," +
                "'ToSubPlaceID':57," +
                "'ToSubPlaceName':'Nibong Tebal'," +
                "'TotalSeat':18," +
                "'TotalSeatSold':0," +
                "'TransferNote':'Test Sequence'" +
                "},{" +
                "'AutoSeat':0," +
                "'Availability':18," +
                "'CoachID':18112," +
                "'CoachNumber':'yaosisi-+'," +
                "'CoachScheduleID':20330931," +
                "'CoachTypeID':5920," +
                "'CoachTypeName':'yaoyisi+'," +
                "'CoachTypeType':'3|3'," +
                "'CompanyName':'Demo Express'," +
                "'CounterDiscount':[0.17,0.18,2,5]," +
                "'Currency':'MYR'," +
                "'DepartureDateTime':'2019-09-23 11:00'," +
                "'DownPaymentType':''," +
                "'DownPaymentValue':0," +
                "'ExtraPrice':[]," +
                "'FromPlaceID':5," +
                "'FromSubPlaceAddID':7654," +
                "'FromSubPlaceID':203," +
                "'FromSubPlaceName':'Chai Leng Park - Caltex'," +
                "'LatestReserveTimeInHour':0," +
                "'ScheduleGUID':'C1EFB3B9-9061-4174-85E5-0F54DD786DF1'," +
                "'SequenceGUID':'8e12642e-b1eb-4b3d-a18e-f688b78efa82'," +
                "'SubCompanyName':'Demo Express JB'," +
                "'TicketCost':11," +
                "'TicketCostCSD':11," +
                "'ToPlaceID':5," +
                "'ToSubPlaceAddID':7820," +
                "'ToSubPlaceID':1056," +
                "'ToSubPlaceName':'Farlim'," +
                "'TotalSeat':18," +
                "'TotalSeatSold':0," +
                "'TransferNote':'Test Sequence'" +
                "},{" +
                "'AutoSeat':0," +
                "'Availability':18," +
                "'CoachID':18112," +
                "'CoachNumber':'yaosisi-+'," +
                "'CoachScheduleID':20330932," +
                "'CoachTypeID':5920," +
                "'CoachTypeName':'yaoyisi+'," +
                "'CoachTypeType':'3|3'," +
                "'CompanyName':'Demo Express'," +
                "'CounterDiscount':[0.17,0.18,2,5]," +
                "'Currency':'MYR'," +
                "'DepartureDateTime':'2019-09-23 11:00'," +
                "'DownPaymentType':''," +
                "'DownPaymentValue':0," +
                "'ExtraPrice':[]," +
                "'FromPlaceID':5," +
                "'FromSubPlaceAddID':7654," +
                "'FromSubPlaceID':203," +
                "'FromSubPlaceName':'Chai Leng Park - Caltex'," +
                "'LatestReserveTimeInHour':0," +
                "'ScheduleGUID':'B5DF9BD4-426B-4BF7-9CF0-597B403D949C'," +
                "'SequenceGUID':'8e12642e-b1eb-4b3d-a18e-f688b78efa82'," +
                "'SubCompanyName':'Demo Express JB'," +
                "'TicketCost':12," +
                "'TicketCostCSD':12," +
                "'ToPlaceID':5," +
                "'ToSubPlaceAddID':9115," +
                "'ToSubPlaceID':57," +
                "'ToSubPlaceName':'Nibong Tebal'," +
                "'TotalSeat':18," +
                "'TotalSeatSold':0," +
                "'TransferNote':'Test Sequence'" +
                "},{" +
                "'AutoSeat':0," +
                "'Availability':18," +
                "'CoachID':18112," +
                "'CoachNumber':'yaosisi-+'," +
                "'CoachScheduleID':20330933," +
                "'CoachTypeID':5920," +
                "'CoachTypeName':'yaoyisi+'," +
                "'CoachTypeType':'3|3'," +
                "'CompanyName':'Demo Express'," +
                "'CounterDiscount':[0.17,0.18,2,5]," +
                "'Currency':'MYR'," +
                "'DepartureDateTime':'2019-09-23 11:30'," +
                "'DownPaymentType':''," +
                "'DownPaymentValue':0," +
                "'ExtraPrice':[]," +
                "'FromPlaceID':5," +
                "'FromSubPlaceAddID':7820," +
                "'FromSubPlaceID':1056," +
                "'FromSubPlaceName':'Farlim'," +
                "'LatestReserveTimeInHour':0," +
                "'ScheduleGUID':'3783749F-0C04-4A04-A840-507C63176AEF'," +
                "'SequenceGUID':'8e12642e-b1eb-4b3d-a18e-f688b78efa82'," +
                "'SubCompanyName':'Demo Express JB'," +
                "'TicketCost':11," +
                "'TicketCostCSD':11," +
                "'ToPlaceID':5," +
                "'ToSubPlaceAddID':9115," +
                "'ToSubPlaceID':57," +
                "'ToSubPlaceName':'Nibong Tebal'," +
                "'TotalSeat':18," +
                "'TotalSeatSold':0," +
                "'TransferNote':'Test Sequence'" +
                "}]"
        // The text uses single-quoted strings, which org.json's JSONArray parser accepts.
        val dummyArr = JSONArray(s)
        val dummyList = mutableListOf<TOCoachSchedule>()
        for (i in 0 until dummyArr.length()) {
            val jo = dummyArr.getJSONObject(i)
            val scheduleTO = TOCoachSchedule()
            scheduleTO.autoSeat = jo.getInt("AutoSeat")
            scheduleTO.availability = jo.getInt("Availability")
            scheduleTO.coachId = jo.getInt("CoachID")
            scheduleTO.coachNumber = jo.getString("CoachNumber")
            scheduleTO.coachScheduleId = jo.getInt("CoachScheduleID")
            scheduleTO.coachTypeId = jo.getInt("CoachTypeID")
            scheduleTO.coachTypeName = jo.getString("CoachTypeName")
            scheduleTO.coachTypeType = jo.getString("CoachTypeType")
            // The JSON arrays are not converted; the field gets an empty list instead.
            scheduleTO.counterDiscount = mutableListOf()
            scheduleTO.currency = jo.getString("Currency")
            // toDate uses the pattern yyyy-MM-dd HH:mm, and !! throws if it returns null.
            scheduleTO.departureDateTime = jo.getString("DepartureDateTime").toDate("yyyy-MM-dd HH:mm")!!
            scheduleTO.downPaymentType = jo.getString("DownPaymentType")
            // getDouble also accepts integer JSON values such as 0 and converts them.
            scheduleTO.downPaymentValue = jo.getDouble("DownPaymentValue")
            scheduleTO.extraPrice = mutableListOf()
            scheduleTO.fromPlaceId = jo.getInt("FromPlaceID")
            scheduleTO.fromSubPlaceAddId = jo.getInt("FromSubPlaceAddID")
            scheduleTO.fromSubPlaceId = jo.getInt("FromSubPlaceID")
            scheduleTO.fromSubPlaceName = jo.getString("FromSubPlaceName")
            scheduleTO.scheduleGuid = jo.getString("ScheduleGUID")
            scheduleTO.sequenceGuid = jo.getString("SequenceGUID")
            scheduleTO.subCompanyName = jo.getString("SubCompanyName")
            scheduleTO.ticketCost = jo.getDouble("TicketCost")
            scheduleTO.ticketCostCsd = jo.getDouble("TicketCostCSD")
            scheduleTO.toPlaceId = jo.getInt("ToPlaceID")
            scheduleTO.toSubPlaceAddId = jo.getInt("ToSubPlaceAddID")
            scheduleTO.toSubPlaceId = jo.getInt("ToSubPlaceID")
            scheduleTO.toSubPlaceName = jo.getString("ToSubPlaceName")
            scheduleTO.totalSeat = jo.getInt("TotalSeat")
            scheduleTO.totalSeatSold = jo.getInt("TotalSeatSold")
            scheduleTO.transferNote = jo.getString("TransferNote")

            // Entries are added in the same order as the JSON array.
            dummyList.add(scheduleTO)
        }
        return dummyList
    }

    /**
     * The public entry point for loading schedules; it only delegates to loadSchedules.
     */
    fun retrieveCoachSchedules(context: Context) {
        loadSchedules(context)
    }


    /**
     * Sets the trip date range, then requests schedules only when tripInput.isReadyNoLocation() is
     * true. Otherwise it shows the fill-in-all error and dismisses the progress bar.
     */
    private fun loadSchedules(context: Context) {
        // Both ends of the range are set to the value of todayDate.plusDay(-1).
        val prevDate = todayDate.plusDay(-1)
        this.tripInput.fromDate = prevDate
        this.tripInput.toDate = prevDate
        if (this.tripInput.isReadyNoLocation()) {
            // The company id and login id of the logged-in user scope the schedule request.
            val loginUser = context.getLoginUser()
            (view as? IShowDialog)?.showProgressDialog(R.string.LOADING)
            (ApiCall.getCoachSchedule(loginUser.companyId, this.tripInput, context.getLoginUser().loginId) as Call<MutableList<TOCoachSchedule>>).enqueue(object : Callback<MutableList<TOCoachSchedule>> {
                // On failure the error dialog is shown, the stack trace is printed and the
                // progress bar is dismissed.
                override fun onFailure(call: Call<MutableList<TOCoachSchedule>>, t: Throwable) {
                    (view as? IShowDialog)?.showErrorDialog("Error", t.message ?: "")
                    t.printStackTrace()
                    view?.dismissProgressBar()
                }

                // A 200 with a body is grouped and posted before the progress dialog is hidden.
                // Any other response shows the HTTP message and dismisses the progress bar.
                override fun onResponse(call: Call<MutableList<TOCoachSchedule>>, response: Response<MutableList<TOCoachSchedule>>) {
                    if (response.code() == 200 && response.body() != null) {
                        orderCoachScheduleBySequenceTrip(response.body()!!, context)
                        (view as? IShowDialog)?.hideProgressDialog()
                    } else if (response.code() == 200) {
                        (view as? IShowDialog)?.showErrorDialog("Error", response.message())
                        view?.dismissProgressBar()
                    } else {
                        (view as? IShowDialog)?.showErrorDialog("Error", response.message())
                        view?.dismissProgressBar()
                    }
                }
            })
        } else {
            (view as? IShowDialog)?.showErrorDialog(R.string.Error, R.string.PleaseFillInAll)
            view?.dismissProgressBar()
        }
    }

    /**
     * Groups the flat schedule list into TOSequenceSchedule entries. Schedules are keyed by
     * sequenceGuid when it is set and either flag below holds. Otherwise they are keyed by
     * scheduleGuid when it is set and isPats holds. Schedules that meet neither rule are dropped.
     * Each group then gets its sub place list, and the groups are posted sorted by earliest
     * departure.
     */
    private fun orderCoachScheduleBySequenceTrip(coachSchedules: MutableList<TOCoachSchedule>, context: Context) {
        // Convert list into sequence trip list
        val orderMap = HashMap<String, TOSequenceSchedule>()
        coachSchedules.forEach {
            val sequenceGuid = it.sequenceGuid
            val scheduleGuid = it.scheduleGuid
            val nonSequence = it.coachNumber
            // unlimitedSeat counts as true only when it equals 1; every other value is treated as
            // limited.
            val unlimitedSeat = it.unlimitedSeat == 1
            val departureTime = it.departureDateTime
            // isPats is true only for company id 3054 with limited seats, and isWawasan only for
            // company id 3260 with unlimited seats. Any other company matches neither rule, so all
            // of its schedules are dropped.
            val isPats = this.userStateController.getLoginUser(context).companyId == 3054 && !unlimitedSeat
            val isWawasan = this.userStateController.getLoginUser(context).companyId == 3260 && unlimitedSeat

            // Example: a company 3260 schedule with unlimitedSeat 1 and sequenceGuid X joins group
            // X. The same company with unlimitedSeat 0 is dropped. A company 3054 limited-seat
            // schedule with a blank sequenceGuid and scheduleGuid Y joins group Y.
            if (!sequenceGuid.isNullOrBlank() && (isWawasan || isPats)) {
                // The first schedule seen creates the group, and its coach number becomes the
                // group's label. Later members do not change that label.
                if (!orderMap.containsKey(sequenceGuid)) {
                    orderMap[sequenceGuid] = TOSequenceSchedule(sequenceGuid, coachNumber = nonSequence,
                            departureTime = departureTime)
                }

                // Keeps the earliest departure in the group. Example: members at 10:30 and then
                // 10:00 leave the group at 10:00, which is the time used for sorting and labels.
                if (departureTime.before(orderMap[sequenceGuid]!!.departureTime)) {
                    orderMap[sequenceGuid]!!.departureTime = departureTime
                }

                // Duplicate detection uses TOCoachSchedule's equals.
                if (!orderMap[sequenceGuid]!!.coachScheduleList.contains(it)) {
                    orderMap[sequenceGuid]!!.coachScheduleList.add(it)
                }
            } else if (!scheduleGuid.isNullOrBlank() && isPats) {
                if (!orderMap.containsKey(scheduleGuid)) {
                    orderMap[scheduleGuid] = TOSequenceSchedule(scheduleGuid = scheduleGuid, coachNumber = nonSequence,
                            departureTime = departureTime)
                }

                if (departureTime.before(orderMap[scheduleGuid]!!.departureTime)) {
                    orderMap[scheduleGuid]!!.departureTime = departureTime
                }

                if (!orderMap[scheduleGuid]!!.coachScheduleList.contains(it)) {
                    orderMap[scheduleGuid]!!.coachScheduleList.add(it)
                }
            }
        }

        // In this second pass, a group counts as isPats when its scheduleGuid is not blank, which
        // is true of the groups keyed by scheduleGuid above.
        orderMap.forEach {
            val key = it.key
            val isPats = !it.value.scheduleGuid.isBlank()
            if (isPats) {
                // Sorts ascending by coachScheduleId. Other groups keep the order in which their
                // schedules arrived, which matters because the first schedule fixes the origin in
                // extractSubPlaceList.
                it.value.coachScheduleList = it.value.coachScheduleList.sortedBy { schedule ->
                    schedule.coachScheduleId
                }.toMutableList()
            }

            orderMap[key]!!.coachScheduleList = it.value.coachScheduleList

            // isPats groups get only their origin; the other groups get the origin plus
            // destinations.
            val subPlaceList = extractSubPlaceList(isPats, it.value.coachScheduleList)

            orderMap[key]!!.subPlaceList = subPlaceList
        }

        // HashMap iteration order is arbitrary, so this sort on earliest departure sets the
        // displayed order. Groups with equal times keep the map's order.
        val orderedSequenceList = orderMap.values.toMutableList().sortedBy {
            it.departureTime
        }.toMutableList()

        // postValue applies the list later on the main thread, so scheduleList.value still holds
        // the old list straight after this line.
        this.scheduleList.postValue(orderedSequenceList)

        // Dismisses the progress bar once the grouped list has been posted.
        view?.dismissProgressBar()
    }

    /**
     * Restore internal selection index from the backup selection.
     */
    fun restoreSelectedOptions() {
        // Only reassign if have backup selection. Otherwise keep current selection.
        if (backupSelection == null) return

        // Schedules are matched by sequenceGuid (or scheduleGuid when that is blank) and sub
        // places by subPlaceId, not by position,
        // because the list may have been reloaded and reordered since the backup.
        var matchedScheduleIndex = -1
        // Both stay -1 until a match is found. -1 then means the selection is left unchanged.
        var matchedSubPlaceIndex = -1
        for (scheduleIndex in 0 until scheduleList.value!!.size) {
            val sequenceSchedule = scheduleList.value!![scheduleIndex]
            // The key is built the same way as in backupSelectedOptions: sequenceGuid, or
            // scheduleGuid when sequenceGuid is blank.
            if (sequenceSchedule.sequenceGuid.ifBlank { sequenceSchedule.scheduleGuid } == backupSelection!!.sequenceGuid) {
                matchedScheduleIndex = scheduleIndex
                for (subPlaceIndex in 0 until sequenceSchedule.subPlaceList.size) {
                    // Sub places are matched by subPlaceId alone, not by TOSubPlace equality.
                    if (sequenceSchedule.subPlaceList[subPlaceIndex].subPlaceId == backupSelection!!.subPlaceId) {
                        matchedSubPlaceIndex = subPlaceIndex
                        break
                    }
                }

                // Stops at the first schedule whose key matches, whether or not a sub place was
                // found.
                break
            }
        }

        // When the schedule matches but its sub place does not, only the schedule index moves, and
        // selectedSubPlaceIndex keeps its previous value.
        if (matchedScheduleIndex > -1) {
            // setValue updates the value at once, and LiveData requires it to be called on the
            // main thread.
            this.selectedScheduleIndex.value = matchedScheduleIndex
            if (matchedSubPlaceIndex > -1) {
                this.selectedSubPlaceIndex.value = matchedSubPlaceIndex
            }
        }
    }

    /**
     * Saves a selection only when both indices are non-negative and the schedule has sub places.
     * Otherwise the earlier backup, if any, is kept.
     */
    fun backupSelectedOptions() {
        if (this.selectedScheduleIndex.value!! >= 0 && this.selectedSubPlaceIndex.value!! >= 0 && this.getSelectedScheduleSubPlaces().isNotEmpty()) {
            this.backupSelection = BackupSelection(this.getSelectedSchedule().sequenceGuid.ifBlank { this.getSelectedSchedule().scheduleGuid }, this.getCurrentSelectedSubPlace().subPlaceId)
        }
    }

    private fun updateSelectedSubPlace(foundSubPlace: TOSubPlace) {
        // Nothing moves until a schedule and a sub place are selected (index -1 means none).
        if (this.selectedScheduleIndex.value!! < 0 || this.selectedSubPlaceIndex.value!! < 0) return

        // This returns an empty list when the schedule index is past the end, for example after a
        // reload.
        val subPlaces = this.getSelectedScheduleSubPlaces()
        if (subPlaces.isNullOrEmpty()) return

        // Compares by TOSubPlace equality and posts every index that matches. extractSubPlaceList
        // drops duplicates, so at most one index normally matches.
        for (subPlaceIndex in 0 until subPlaces.size) {
            if (foundSubPlace == subPlaces[subPlaceIndex]) {
                // postValue lets this run from the location callback, and the new index is
                // delivered later on the main thread.
                this.selectedSubPlaceIndex.postValue(subPlaceIndex)
            }
        }
    }

    /**
     * Multiplies the seat count by the unit cost and prefixes the currency code. Example: 3 seats
     * at 11.0 give 33.0, shown as the code followed by formatCurrency(33.0).
     */
    fun updateFormattedTotalTicketPrice(selectedSeatCount: Int, ticketCost: Double, currencyCode: String): String {
        val selectedSeatCost = selectedSeatCount * ticketCost
        return "$currencyCode ${selectedSeatCost.formatCurrency()}"
    }

    /**
     * Duplicates are skipped, judged by ExpressSeatPlanPresenter's equals.
     */
    fun addSeatPlanPresenter(presenter: ExpressSeatPlanPresenter) {
        if (!this.seatPlanPresenters.contains(presenter)) {
            this.seatPlanPresenters.add(presenter)
        }
    }

    /**
     * Returns the seats from the latest fetched plan whose isSelected flag is set, keeping the
     * plan's order.
     */
    fun getSelectedSeats(): List<TOSeat> {
        val selectedList = mutableListOf<TOSeat>()
        this.seatPlans.forEach {
            if (it.isSelected) {
                selectedList.add(it)
            }
        }

        return selectedList
    }

    /**
     * deckNo is parsed once per seat. A non-numeric string throws NumberFormatException, even when
     * seatPlans is empty. Example: "2" returns only the seats whose deck is 2.
     */
    fun getSeatPlansByDeck(deckNo: String): List<TOSeat> {
        val seatsInDeck = mutableListOf<TOSeat>()
        this.seatPlans.forEach {
            if (it.deck == Integer.parseInt(deckNo)) {
                seatsInDeck.add(it)
            }
        }

        // Returns a new list, so the caller can change it without affecting seatPlans.
        return seatsInDeck.toMutableList()
    }

    /**
     * Fetches restaurant data for the user's company and branch, then opens the purchase confirm
     * dialog with the chosen seats and schedule. It uses the restaurant overload of the dialog
     * when there is restaurant data.
     */
    fun getRestaurantFoodList(context: Context, selectedSeat: List<TOSeat>,coachSchedule: TOCoachSchedule,comboCoachToHolder:ExpressTicketingAdapter.ViewHolder) {
        view?.showProgressDialog(R.string.LOADING)

        val loginUser = context.getLoginUser()
        var companyId = loginUser.companyId
        var branchId = loginUser.branchId

       // For company id 3054, branch id 0 is sent in place of the user's own branch.
       if(companyId == 3054){
           branchId = 0
       }

        ApiCall.getRestaurantData(companyId ,branchId).enqueue(object: Callback<TORestaurantData> {
            override fun onResponse(call: Call<TORestaurantData>, response: Response<TORestaurantData>) {
                // A non-200 code or a missing body shows the HTTP message, or the fixed fallback
                // text when that message is null.
                if (response.code() == 200&&response.body() != null) {

                    var restaurantData = response.body()!!.data

                    // A null or empty data list is replaced with generated items.
                    if(restaurantData.isNullOrEmpty()) {
                        restaurantData = mutableListOf()
                        // 1 until 3 yields 1 and 2, so two items are generated with those ids,
                        // names built from the index, and price 20000.0.
                        for (i in 1 until 3) {

                            var data =  TORestaurantItem()
                            data.restaurantId = i
                            data.restaurantName = "Rumah Makan ${i}"
                            data.price = 20000.0

                            restaurantData.add(data)
                        }
                    }

                    // The restaurant list chooses which overload of
                    // openSeatPlanPurchaseConfirmDialog is called.
                    if(restaurantData.isNotEmpty()) {
                        view?.openSeatPlanPurchaseConfirmDialog(selectedSeat, coachSchedule,restaurantData,comboCoachToHolder)
                    }else{
                        view?.openSeatPlanPurchaseConfirmDialog(selectedSeat, coachSchedule,comboCoachToHolder)
                    }

                    (view as? IShowDialog)?.hideProgressDialog()

                }else{
                    (view as? IShowDialog)?.showErrorDialog("Error", response.message()?:"Failed to get coach schedule food list")
                }
            }

            // On failure the error dialog is shown and the stack trace printed; the progress
            // dialog is not hidden in this path.
            override fun onFailure(call: Call<TORestaurantData>, t: Throwable) {
                (view as? IShowDialog)?.showErrorDialog("Error", t.message ?: "")
                t.printStackTrace()
            }


        })

    }

    /**
     * Holds the selection by identity rather than position. sequenceGuid carries the schedule key,
     * which is sequenceGuid or scheduleGuid when that is blank, and subPlaceId identifies the
     * stop, so a reordered list can still be matched.
     */
    class BackupSelection(val sequenceGuid: String, val subPlaceId: Int)
}
