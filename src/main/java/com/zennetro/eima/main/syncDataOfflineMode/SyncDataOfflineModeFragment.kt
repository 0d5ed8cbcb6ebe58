/*
 * Drives an offline-sales screen that downloads trip data for a date range into Realm, uploads
 * tickets sold offline, and wipes local data. Downloading goes through the presenter's
 * searchTripsOffline, which answers in saveDataToDB, where locations, schedules, seats, booking
 * tickets and schedule sequences are written through Database. Pushing clears ticketOfflineList,
 * runs one Realm transaction per day of the chosen range, then hands the filled list to the
 * presenter. uploadSuccess then marks those same tickets pushed, so the list is state shared by
 * both steps. After each successful push the button stays locked for five minutes, tracked across
 * screens by a timestamp in the eb_android shared preferences.
 */
package com.zennetro.eima.main.syncDataOfflineMode

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOCoachScheduleSequenceDetail
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.databinding.FragmentSyncDataOfflineModeBinding
import com.zennetro.eima.main.ManifestFragmentLambda3
import com.zennetro.eima.realmdb.CoachSchedule
import com.zennetro.eima.realmdb.CoachScheduleSequenceDetail
import com.zennetro.eima.realmdb.Database
import com.zennetro.eima.realmdb.Location
import com.zennetro.eima.realmdb.PurchaseTicketRequestOffline
import com.zennetro.eima.realmdb.ScanTicketTransaction
import com.zennetro.eima.realmdb.Seat
import com.zennetro.eima.util.SearchTripMode
import com.zennetro.eima.util.formatString
import com.zennetro.eima.util.toDate

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random

import io.realm.Realm

import kotlin.math.abs

/**
 * Serves as the presenter's view: the presenter reports back through uploadSuccess and
 * saveDataToDB.
 */
class SyncDataOfflineModeFragment: MvpKtDialogFragment<SyncDataOfflineModePresenter>(), SyncDataOfflineModeView{

    /**
     * Push lock length: 5 × 60 × 1000 = 300000 ms. It sets the length of a fresh lock and is also
     * the threshold when a lock is restored.
     */
    private val pushDataToServerTime = 5 * 60 * 1000L
    /**
     * Only one lock timer lives at a time. Each start cancels the previous one, and onDestroyView
     * cancels it so onFinish never touches the binding of a destroyed view.
     */
    private var pushLockTimer: CountDownTimer? = null
    lateinit var binding: FragmentSyncDataOfflineModeBinding
    /**
     * Key under which the presenter's pickup locations are saved; drop-off locations use
     * locationDestination.
     */
    private val locationOrigin = "LOCATION_ORIGIN"
    private val locationDestination = "LOCATION_DESTINATION"
    /**
     * Unpushed tickets for the current push. It is cleared at the start of each push and read
     * again by uploadSuccess, so it must not change between the upload and its success callback.
     */
    private var ticketOfflineList = mutableListOf<PurchaseTicketRequestOffline>()
    var mode = SearchTripMode.SELL_TICKET
    /**
     * One default instance, passed with every booking that saveDataToDB writes.
     */
    private var toCoachScheduleSequenceDetail = TOCoachScheduleSequenceDetail()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent; the binding is kept for the listeners and the lock timers.
        val view = inflater.inflate(R.layout.fragment_sync_data_offline_mode, null, false)
        binding = FragmentSyncDataOfflineModeBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is set up before listeners are attached. The lock check runs last, so the
        // restored push-button state is what the user sees.
        presenter.initView(requireContext())
        registerListener()
        compareCurrentTimeAndSubmitTime()
    }

    override fun onDestroyView() {
        pushLockTimer?.cancel()
        pushLockTimer = null
        super.onDestroyView()
    }

    // Stores the submit time and locks the push button until the push interval has elapsed
    private fun setSubmitOfflineTimeMillis(){
        val timeMillisLong = Calendar.getInstance().timeInMillis
        val time = timeMillisLong.toString()
        context?.let {
            it.getSharedPreferences("eb_android", Context.MODE_PRIVATE).edit()
                .putString("submit_offline_data_time", time)
                .apply()
            binding.frgSyncDataOfflineModeViewPushBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_btn_bg_color))
            binding.frgSyncDataOfflineModeViewPushBtn.isEnabled = false
        }
        pushLockTimer?.cancel()
        // onTick does nothing, so the one-second interval has no effect; only onFinish matters,
        // and it re-enables the button after the full 300000 ms.
        pushLockTimer = object: CountDownTimer(pushDataToServerTime, 1000){
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                binding.frgSyncDataOfflineModeViewPushBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                binding.frgSyncDataOfflineModeViewPushBtn.isEnabled = true
            }
        }.start()
    }

    // Keeps the push button disabled for the rest of the push interval after the last submit
    private fun compareCurrentTimeAndSubmitTime(){
        val lastSubmitTime = context!!.getSharedPreferences("eb_android", Context.MODE_PRIVATE)
            .getString("submit_offline_data_time", "")
        // No stored time means no push has happened yet, so the button keeps its layout state.
        if(lastSubmitTime?.isNotEmpty() == true) {
            val currentTime = System.currentTimeMillis()
            val lastSubmitTimeMillis = context!!.getSharedPreferences("eb_android", Context.MODE_PRIVATE)
                .getString("submit_offline_data_time", "")?.toLong()!!
            // Worked case: a push two minutes ago gives spareTime 120000. That is within the lock,
            // so a timer for the remaining 180000 ms is started.
            val spareTime = currentTime - lastSubmitTimeMillis
            // Because of abs, a stored time more than five minutes in the future also counts as
            // expired.
            if (abs(spareTime) > (pushDataToServerTime)) {
                binding.frgSyncDataOfflineModeViewPushBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                binding.frgSyncDataOfflineModeViewPushBtn.isEnabled = true
            } else {
                binding.frgSyncDataOfflineModeViewPushBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_btn_bg_color))
                binding.frgSyncDataOfflineModeViewPushBtn.isEnabled = false
                val subtractionTime = pushDataToServerTime - spareTime
                pushLockTimer?.cancel()
                pushLockTimer = object: CountDownTimer(subtractionTime, 1000){
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        binding.frgSyncDataOfflineModeViewPushBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                        binding.frgSyncDataOfflineModeViewPushBtn.isEnabled = true
                    }
                }.start()
            }
        }
    }

    /**
     * Builds an 8-character ID from the 36 letters and digits. nextFloat is below 1, so the index
     * stays in 0..35; for example, 0.5 × 36 = 18 picks 'S'.
     */
    private fun getOfflineTicketId(): String{
        val specialChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"
        val random = StringBuilder()
        val rand = Random()
        while (random.length < 8){
            val index = (rand.nextFloat() * specialChars.length).toInt()
            random.append(specialChars[index])
        }
        return random.toString()
    }


    @SuppressLint("SimpleDateFormat")
    private fun getDates(startDate: String, endDate: String): MutableList<Date> {
        val dates = mutableListOf<Date>()
        var d1: Date? = null
        var d2: Date? = null
        val format = SimpleDateFormat("dd/MM/yyyy")

        try {
            d1 = format.parse(startDate)
            d2 = format.parse(endDate)

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val cal1 = Calendar.getInstance()
        if (d1 != null) {
            cal1.time = d1
        }
        val cal2 = Calendar.getInstance()
        if (d2 != null) {
            cal2.time = d2
        }

        while (!cal1.after(cal2)) {
            dates.add(cal1.time)
            cal1.add(Calendar.DATE, 1)
        }

        return dates
    }

    /**
     * Handles the range one day at a time, each day in its own synchronous Realm transaction, and
     * uploads only after every day is done.
     */
    private fun getAndPushTicketOffline(){
        if(ticketOfflineList.isNotEmpty()) ticketOfflineList.clear()
        val dates = getDates(binding.frgSyncDataOfflineModeViewStartDate.editText!!.text.toString(),
            binding.frgSyncDataOfflineModeViewEndDate.editText!!.text.toString())
        // Proceeds when at least one date field is filled; otherwise the user is asked to choose a
        // date.
        if(binding.frgSyncDataOfflineModeViewStartDate.editText!!.text.toString().isNotEmpty()
            || binding.frgSyncDataOfflineModeViewEndDate.editText!!.text.toString().isNotEmpty()){
            dates.forEach { date ->
                Database.realmDB.executeTransaction(ManifestFragmentLambda3(this, date, 12))
            }

            callUploadOfflineSales()
        } else {
            showWarningDialog(getString(R.string.warning), getString(R.string.please_choose_date))
        }
    }

    private fun callUploadOfflineSales(){
        // An empty list after all transactions means there are no unpushed sales in the range, so
        // nothing is sent.
        if(ticketOfflineList.isNotEmpty()) {
            presenter.uploadOfflineSales(ticketOfflineList)
        } else {
            showWarningDialog(subTitle = getString(R.string.no_data_for_push))
        }
    }

    /**
     * Both fields are read as dd/MM/yyyy, and the presenter answers through saveDataToDB.
     */
    private fun getAllData(){
        val startDate = binding.frgSyncDataOfflineModeViewStartDate.editText?.text.toString()
        val endDate = binding.frgSyncDataOfflineModeViewEndDate.editText?.text.toString()
        presenter.searchTripsOffline(
            context!!,
            startDate.toDate("dd/MM/yyyy"),
            endDate.toDate("dd/MM/yyyy"), true)
    }

    // Removes pushed tickets and all downloaded offline trip data
    private fun clearData(){
        Database.realmDB.executeTransaction(ScanTicketTransaction(2, this))
    }

    /**
     * The date fields open a picker on click, and the three buttons map to download, push and
     * clear.
     */
    private fun registerListener(){
        binding.frgSyncDataOfflineModeViewStartDate.editText?.let { editTextStartDate ->
            editTextStartDate.setOnClickListener {
                openDateDialog(editTextStartDate)
            }
        }
        binding.frgSyncDataOfflineModeViewEndDate.editText?.let { editTextEndDate ->
            editTextEndDate.setOnClickListener {
                openDateDialog(editTextEndDate)
            }
        }
        binding.frgSyncDataOfflineModeViewSyncDataBtn.setOnClickListener {
            getAllData()
        }
        binding.frgSyncDataOfflineModeViewPushBtn.setOnClickListener {
            getAndPushTicketOffline()
        }
        binding.frgSyncDataOfflineModeViewClearDataBtn.setOnClickListener {
            clearData()
        }
    }

    /**
     * Starts the lock before marking tickets pushed, and marks exactly the list that was sent.
     */
    override fun uploadSuccess() {
        setSubmitOfflineTimeMillis()
        Database.updateTicketOfflinePushed(ticketOfflineList)
    }

    /**
     * Locations are stored even when no schedule comes back. Each schedule is saved under its
     * departure day as dd/MM/yyyy, followed by its seats, one ticket per booking, and its sequence
     * only when one is present.
     */
    override fun saveDataToDB(coachSchedules: MutableList<TOCoachSchedule>) {
        presenter.pickUpLocations.let{
            Database.insertLocationToRealm(locationOrigin, it)
        }
        presenter.dropOffLocations.let{
            Database.insertLocationToRealm(locationDestination, it)
        }
        if(coachSchedules.isNotEmpty()) {
            coachSchedules.forEach { coachSchedule ->
                val date = formatString(coachSchedule.departureDateTime, "dd/MM/yyyy")
                Database.insertCoachScheduleOfflineToRealm(coachSchedule, date)
                Database.insertSeatOfflineToRealm(
                    coachSchedule.coachSeats,
                    coachSchedule
                )

                if (coachSchedule.bookingDetails.isNotEmpty()) {
                    coachSchedule.bookingDetails.forEach { bookingDetail ->
                        val ticketID = getOfflineTicketId()
                        Database.insertPurchaseTicketOfflineToRealm(
                            bookingDetail,
                            ticketID,
                            toCoachScheduleSequenceDetail,
                            coachSchedule
                        )
                    }
                }

                if (coachSchedule.coachScheduleSequence.isNotEmpty()) {
                    Database.insertCoachScheduleSequenceOfflineToRealm(coachSchedule)
                }
            }
            // One success dialog is shown after all schedules are written, not one per schedule.
            showSuccessDialog(getString(R.string.success), getString(R.string.success))
        } else {
            showWarningDialog(getString(R.string.warning), getString(R.string.prepare_data_offline))
        }
    }

    override fun createPresenter() = SyncDataOfflineModePresenter(this)

    companion object {
        @JvmStatic
        fun collectUnpushedSalesOfDay(fragment: SyncDataOfflineModeFragment, date: Date, realm: Realm) = with(fragment) {
                    showProgressDialog(R.string.LOADING)
                    val result = realm.where(PurchaseTicketRequestOffline::class.java)
                        .equalTo("isPushedData", false)
                        .and().equalTo("departureDate", formatString(date, "dd/MM/yyyy"))
                        .findAll()
                    if (result.isNotEmpty()) {
                        val iterator = result.iterator()
                        while (iterator.hasNext()) {
                            val data = iterator.next()
                            ticketOfflineList.add(data)
                        }
                    }
        }

        @JvmStatic
        fun handleRealmTransaction(fragment: SyncDataOfflineModeFragment, realm: Realm) = with(fragment) {
            realm.where(PurchaseTicketRequestOffline::class.java)
                .equalTo("isPushedData", true)
                .findAll()
                .deleteAllFromRealm()
            realm.delete(CoachSchedule::class.java)
            realm.delete(Location::class.java)
            realm.delete(Seat::class.java)
            realm.delete(CoachScheduleSequenceDetail::class.java)
            showSuccessDialog(getString(R.string.success), getString(R.string.success))
        }
    }

}
