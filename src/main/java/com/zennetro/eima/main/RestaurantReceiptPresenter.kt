/*
 * Loads the previous day's coach schedules and the login user's restaurants into two LiveData
 * lists, then fetches a claimed-meal receipt for the chosen schedule and restaurant and turns it
 * into printable text blocks. Schedule data goes from getCoachSchedule through
 * orderCoachScheduleBySequenceTrip, which groups it and posts the sorted groups to scheduleList,
 * while getRestaurantList fills restaurantList. The view must set selectedScheduleIndex and
 * selectedRestaurantIndex against those loaded lists before calling retrieveRestaurantMealReceipt.
 * On success constructReceipt stores the blocks in EbPara.tempPrintText before the view is told
 * the receipt is ready.
 */
package com.zennetro.eima.main

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.controller.UserStateController
import com.zennetro.eima.data.TOClaimedMealReceipt
import com.zennetro.eima.data.TOPrintText
import com.zennetro.eima.data.TORestaurantData
import com.zennetro.eima.data.TORestaurantItem
import com.zennetro.eima.data.TOTripInput
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.data.container.TOSequenceSchedule
import com.zennetro.eima.iclass.view.RestaurantReceiptView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.*

import retrofit2.Call
import retrofit2.Callback

import java.util.Date
import java.util.Locale

class RestaurantReceiptPresenter(view: RestaurantReceiptView) : MvpKtPresenter<RestaurantReceiptView>(view) {
    var coachCode: String? = null
    var date: Date? = null
    val userStateController: UserStateController by lazy {
        UserStateController()
    }

    /**
     * Both indexes start at -1, meaning nothing is selected; retrieveRestaurantMealReceipt indexes
     * the lists with them directly, so they must hold valid positions first or the lookup throws.
     */
    var selectedScheduleIndex: Int = -1
    var selectedRestaurantIndex: Int = -1
    /**
     * Replaced as a whole with the deduplicated restaurant list on each successful load.
     */
    var restaurantList: MutableLiveData<MutableList<TORestaurantItem>> =
        MutableLiveData(mutableListOf())
    /**
     * Replaced through postValue with the grouped schedules, ordered by earliest departure.
     */
    var scheduleList: MutableLiveData<MutableList<TOSequenceSchedule>> =
        MutableLiveData(mutableListOf())

    fun getScheduleList(context: Context) {
        // Both ends of the range are the same day, yesterday, so only one day's schedules are
        // requested.
        val date = plusDay(Date(), -1)
        val input = TOTripInput().also {
            it.fromDate = date
            it.toDate = date
        }
        // The request is only sent when the input passes isReadyNoLocation; otherwise an error
        // dialog is shown instead.
        if (input.isReadyNoLocation()) {
            val user = userStateController.getLoginUser(context)
            view?.showProgressDialog(R.string.LOADING)
            ApiCall.getCoachSchedule(
                user.companyId,
                input,
                context.loginUser.loginId
            ).enqueue(object : Callback<List<TOCoachSchedule>> {
                @SuppressLint("NewApi")
                override fun onResponse(
                    call: Call<List<TOCoachSchedule>>,
                    response: retrofit2.Response<List<TOCoachSchedule>>?
                ) {
                    // A body on a 200 is grouped; a 200 without a body and any other status code
                    // both show the HTTP message.
                    if (response != null && (response.code() == 200) && response.body() != null) {
                        // Grouping runs before the dialog is hidden, so the schedule list is
                        // posted while the progress dialog is still up.
                        orderCoachScheduleBySequenceTrip(response.body()!!, context)
                        view?.hideProgressDialog()
                    } else if ((response != null) && (response.code() == 200)) {
                        view?.showErrorDialog("Error", response.message())
                        view?.hideProgressDialog()
                    } else if (response != null) {
                        view?.showErrorDialog("Error", response.message())
                        view?.hideProgressDialog()
                    }
                }

                override fun onFailure(call: Call<List<TOCoachSchedule>>, t: Throwable?) {
                    // A missing Throwable or message falls back to an empty string, as in the
                    // other requests.
                    view?.showErrorDialog("Error", t?.message ?: "")
                    t?.printStackTrace()
                    view?.hideProgressDialog()
                }
            })
        } else {
            view?.showErrorDialog(R.string.Error, R.string.PleaseFillInAll)
            view?.hideProgressDialog()
        }
    }

    fun getRestaurantList(context: Context) {
        val user = userStateController.getLoginUser(context)
        // Companies other than 3054 query by branchId. For 3054 the role is lowercased, so a role
        // of "SuperAdmin" becomes "superadmin" and yields id 0; any other role uses userId.
        val id = if (user.companyId != 3054) user.branchId
        else if (user.role.lowercase(Locale.getDefault()) == "superadmin" && user.role.lowercase(Locale.getDefault()) != "companyadmin") 0 else user.userId
        ApiCall.getRestaurantData(user.companyId, id)
            .enqueue(object : Callback<TORestaurantData> {
                override fun onResponse(
                    call: Call<TORestaurantData>,
                    response: retrofit2.Response<TORestaurantData>?
                ) {
                    if ((response != null) && (response.code() == 200) && response.body() != null) {
                        val data = response.body()!!
                        // A 200 body still carries its own status; only 0 is treated as success,
                        // and any other value shows the body's message.
                        if (data.status == 0) {
                            // distinctBy keeps the first item for each restaurantId and preserves
                            // the server order.
                            restaurantList.value = data.data.distinctBy { it.restaurantId }.toMutableList()
                        } else {
                            view?.showErrorDialog("Error", data.message)
                        }
                    } else if ((response != null) && (response.code() == 200)) {
                        view?.showErrorDialog("Error", response.message())
                    } else if (response != null) {
                        view?.showErrorDialog("Error", response.message())
                    }
                }

                // Unlike the schedule request, this one shows no progress dialog, so there is none
                // to hide here.
                override fun onFailure(call: Call<TORestaurantData>, t: Throwable?) {
                    view?.showErrorDialog("Error", t?.message ?: "")
                }
            })
    }

    // Groups schedules by sequence trip, or by schedule for limited-seat trips of company 3054
    private fun orderCoachScheduleBySequenceTrip(response: List<TOCoachSchedule>, context: Context) {
        // Keyed by sequence GUID for grouped trips or by schedule GUID for standalone ones; each
        // value collects the coach schedules under that key.
        val resultMap = HashMap<String, TOSequenceSchedule>()

        for (item in response) {
            val sequenceGuid = item.sequenceGuid
            val scheduleGuid = item.scheduleGuid
            val coachNumber = item.coachNumber
            val isUnlimited = (item.unlimitedSeat == 1)
            val departureTime = item.departureDateTime

            // The login user is read again for each item, and the company id decides which
            // grouping rule applies.
            val isCompayId3260 = userStateController.getLoginUser(context).companyId == 3260
            val isCompayId3260UnlimitedSeats = isCompayId3260 && isUnlimited
            val isCompayId3054 = userStateController.getLoginUser(context).companyId == 3054
            val isCompayId3054LimitedSeats = isCompayId3054 && !isUnlimited

            // The first branch takes items that have a sequence GUID and belong either to company
            // 3260 with unlimited seats or to 3054 with limited seats. The second takes only 3054
            // limited-seat items without a sequence GUID. Every other item, such as a 3260
            // limited-seat trip, is dropped.
            when {
                sequenceGuid != null && sequenceGuid.isNotBlank() && (isCompayId3260UnlimitedSeats || isCompayId3054LimitedSeats) -> {
                    if (sequenceGuid !in resultMap) {
                        resultMap[sequenceGuid] = TOSequenceSchedule(
                            sequenceGuid,
                            coachNumber = coachNumber,
                            departureTime = departureTime
                        )
                    }
                    // Keeps the earliest departure in the group; an item at 08:00 followed by one
                    // at 07:30 leaves the group at 07:30.
                    if (departureTime.before(resultMap[sequenceGuid]!!.departureTime)) resultMap[sequenceGuid]!!.departureTime = departureTime
                    // Membership uses equals, so an equal item that appears twice in the response
                    // is added once.
                    if (item !in resultMap[sequenceGuid]!!.coachScheduleList) resultMap[sequenceGuid]!!.coachScheduleList.add(item)
                }
                scheduleGuid != null && scheduleGuid.isNotBlank() && isCompayId3054LimitedSeats -> {
                    if (scheduleGuid !in resultMap) {
                        resultMap[scheduleGuid] = TOSequenceSchedule(
                            scheduleGuid = scheduleGuid,
                            coachNumber = coachNumber,
                            departureTime = departureTime
                        )
                    }
                    if (departureTime.before(resultMap[scheduleGuid]!!.departureTime)) resultMap[scheduleGuid]!!.departureTime = departureTime
                    if (item !in resultMap[scheduleGuid]!!.coachScheduleList) resultMap[scheduleGuid]!!.coachScheduleList.add(item)
                }
            }
        }

        // Groups with a non-blank scheduleGuid get their coach schedules sorted by
        // coachScheduleId; other groups keep response order.
        resultMap.forEach { (key, value) ->
            if (value.scheduleGuid.isNotBlank()) value.coachScheduleList = value.coachScheduleList.sortedBy { it.coachScheduleId }.toMutableList()
            resultMap[key]!!.coachScheduleList = value.coachScheduleList
        }

        // postValue is used, so the update reaches observers on the main thread; groups are sorted
        // by their earliest departure, ascending.
        scheduleList.postValue(resultMap.values.toMutableList().sortedBy { it.departureTime }.toMutableList())
    }

    /**
     * Builds a two-line label with the bracketed date and 12-hour time on the first line and the
     * coach number on the second; a 14:05 departure shows its time as 02:05 PM.
     */
    fun constructScheduleWithTime(sequenceTrip: TOSequenceSchedule): String {
        return "[" + sequenceTrip.departureTime.formatString("dd/MM/yyyy hh:mm a") + "] " + '\n' +
                sequenceTrip.coachNumber
    }

    fun retrieveRestaurantMealReceipt(context: Context) {
        view?.showProgressDialog(R.string.LOADING)
        // scheduleList.value is forced non-null and indexed with the current selection, so both
        // lists must be loaded and both indexes chosen before this call.
        val currentSchedule = scheduleList.value!![selectedScheduleIndex]
        // A blank GUID is sent as "0"; a group keyed by sequence therefore usually sends
        // scheduleGuid "0", and the reverse holds for a standalone schedule.
        val scheduleGuid = if (!currentSchedule.scheduleGuid.isBlank()) currentSchedule.scheduleGuid else "0"
        val sequenceGuid = if (!currentSchedule.sequenceGuid.isBlank()) currentSchedule.sequenceGuid else "0"
        val restaurantId = restaurantList.value!![selectedRestaurantIndex].restaurantId
        ApiCall.getClaimedMealReceipt(restaurantId, scheduleGuid, sequenceGuid
        ).enqueue(object : Callback<TOClaimedMealReceipt?>{
            override fun onResponse(
                call: Call<TOClaimedMealReceipt?>,
                response: retrofit2.Response<TOClaimedMealReceipt?>?
            ) {
                if ((response != null) && (response.code() == 200) && response.body() != null) {
                    // The receipt is built before onSuccessRetrieveReceipt, so the view finds
                    // EbPara.tempPrintText already filled when it reacts.
                    if (response.body()!!.status == 0) {
                        constructReceipt(context, response.body()!!)
                        view?.hideProgressDialog()
                        view?.onSuccessRetrieveReceipt()
                    } else view?.showErrorDialog("Error", response.body()!!.message)
                } else if ((response != null) && (response.code() == 200)) {
                    view?.showErrorDialog("Error", response.message())
                } else if (response != null) {
                    view?.showErrorDialog("Error", response.message())
                }
            }

            override fun onFailure(call: Call<TOClaimedMealReceipt?>, t: Throwable?) {
                view?.showErrorDialog("Error", t?.message ?: "")
            }
        })
    }

    @SuppressLint("StringFormatInvalid")
    private fun constructReceipt(
        context: Context,
        data: TOClaimedMealReceipt
    ) {
        // With zero or fewer items nothing is built, and EbPara.tempPrintText keeps whatever list
        // it held before.
        if (data.totalItemCount <= 0) return
        val printTextList = mutableListOf<TOPrintText>()
        // Each block uses the same fixed leading numbers and trailing flag and value, differing
        // only in text; this first one is the restaurant name and address above a divider line.
        printTextList.add(
            TOPrintText(
                0, 0, "\n\n" +
                        data.restaurantName + "\n\n" +
                        data.restaurantAddress + "\n" +
                        "________________________________\n", false, 1
            )
        )
        // Each label and its value sit on separate lines. The date printed is the current date,
        // while the schedules were loaded for the previous day.
        printTextList.add(
            TOPrintText(
                0, 0, "" +
                        "${context.getString(R.string.date)}: " + '\n' +
                        "${Date().formatString("dd-MMM-yy")}" + '\n' +
                        "${context.getString(R.string.CoachCode)}: " + '\n' +
                        "${data.coachNumber}" + '\n' +
                        "${context.getString(R.string.totalCoupon)}: " + '\n' +
                        "${data.totalItemCount}" + '\n' +
                        "${context.getString(R.string.mealAmount)}: " + '\n' +
                        "${data.itemPrice.formatCurrency()}" + '\n' +
                        "${context.getString(R.string.totalPaid)}: " + '\n' +
                        "${data.totalItemPrice.formatCurrency()}" + '\n', false, 1
            )
        )
        // The five leading newlines leave space above the restaurant officer's signature line.
        printTextList.add(
            TOPrintText(
                0, 0,
                "\n\n\n\n\n" +
                        "${context.getString(R.string.sign)}: _______________________" + '\n' +
                        "${context.getString(R.string.restaurantOfficer)}" + '\n' +
                        "${context.getString(R.string.name)}:\n", false, 1
            )
        )
        // Same layout as the restaurant officer's block, for the bus officer's signature.
        printTextList.add(
            TOPrintText(
                0, 0,
                "\n\n\n\n\n" +
                        "${context.getString(R.string.sign)}: _______________________" + '\n' +
                        "${context.getString(R.string.busOfficer)}" + '\n' +
                        "${context.getString(R.string.name)}:\n", false, 1
            )
        )
        // This closing line is a fixed literal rather than a string resource, so it does not
        // follow the app's locale like the labels above.
        printTextList.add(
            TOPrintText(
                0, 0,
                "\n\n\n\n\n**Struk ini Merupakan Bukti Pembayaran Yang Sah**\n\n\n", false, 1
            )
        )
        // Replaces the shared list in EbPara, which is how the built receipt reaches whatever
        // reads it after onSuccessRetrieveReceipt.
        EbPara.tempPrintText = printTextList
    }
}
