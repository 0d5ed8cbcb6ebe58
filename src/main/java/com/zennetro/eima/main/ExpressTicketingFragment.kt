/*
 * Runs the express ticket sales screen: it lists coach schedules from ExpressTicketingPresenter,
 * lets the agent pick a schedule and a departure sub-place, and opens confirmation dialogs that
 * build a PurchaseTicketRequest and hand it to presenter.performPurchase. Control flows through
 * LiveData: reloadSchedules asks the presenter for schedules, the scheduleList observer resets
 * selectedScheduleIndex to 0, and that observer fills the adapter and resets
 * selectedSubPlaceIndex, whose observer updates the adapter's current location and the text field.
 * Fused location updates feed presenter.seekNearbySubPlace while the fragment is resumed. The
 * dialogs share presenter state (isPurchasePopUpShow, selectedSurchargeIndex, seatPlans) and
 * EbPara.tempTOSeats. onViewCreated must run initViews before initObservation, because the
 * observers use the adapter that initViews creates.
 */
package com.zennetro.eima.main

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.controller.UserStateController
import com.zennetro.eima.custom.CustomExpressSeatPlanDialog
import com.zennetro.eima.data.TORestaurantItem
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.container.PurchaseTicketRequest
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.databinding.FragmentSearchCid3260V2Binding
import com.zennetro.eima.iclass.view.ExpressTicketingView
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.*
import org.jetbrains.anko.startActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.material.textfield.TextInputLayout
import java.util.Date
import java.util.Locale

/**
 * Implements ExpressTicketingView, so the presenter drives this fragment through the overridden
 * view methods (progress, dialogs, purchase completion).
 */
class ExpressTicketingFragment : MvpKtDialogFragment<ExpressTicketingPresenter>(), ExpressTicketingView {
    /**
     * The presenter gets this fragment as its view, which it uses for the callbacks below.
     */
    override fun createPresenter(): ExpressTicketingPresenter {
        return ExpressTicketingPresenter(this)
    }
    override fun showInternetErrDialog() {
        showInternetErrDialog(this)
    }
    override fun showNoInternetErrDialog() {
        showNoInternetErrDialog(this)
    }
    /**
     * Loading is shown with the pull-to-refresh spinner, the same indicator the user triggers by
     * swiping.
     */
    override fun showProgressBar() {
        binding.viewSwipeRefresh.isRefreshing = true
    }
    override fun dismissProgressBar() {
        binding.viewSwipeRefresh.isRefreshing = false
    }
    /**
     * Opens SearchTicketActivity for the new order, with "fresh-purchase" passed as false.
     */
    override fun onCompletedTransaction(orderNo: String) {
        startActivity<SearchTicketActivity>("orderno" to orderNo, "fresh-purchase" to false)
    }
    /**
     * Created lazily on first use. Several dialogs call getLoginUser on it for the agent name,
     * companyId and loginId.
     */
    private val userStateController: UserStateController by lazy {
        UserStateController()
    }
    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSearchCid3260V2Binding

    /**
     * Created in initViews. The schedule and sub-place observers call it, so it must exist before
     * initObservation registers them.
     */
    private lateinit var adapter: ExpressTicketingAdapter
    /**
     * Assigned only in the food variant of openSeatPlanPurchaseConfirmDialog, and only when
     * companyId is 3054. openSurchargeDialogWithFood and that dialog's purchase button read it.
     */
    private lateinit var foodAdapter: ExpressRestaurantMealRecyclerViewAdapter


    /**
     * Puts the agent name in place of "@" in the agentAccount string and shows today's date
     * formatted with the Indonesian locale. The adapter starts with an empty list that the
     * selectedScheduleIndex observer fills later.
     */
    private fun initViews() {
        val agentName = userStateController.getLoginUser(context!!).name
        val formatDate = Date().formatDate(locale = Locale("in", "ID"))
        adapter = ExpressTicketingAdapter(context!!, 0, ArrayList(), presenter, this)
        binding.viewAgentBusCrew.text = getString(R.string.agentAccount).replace(
                "@", agentName)
        binding.viewDate.text = "${requireContext().resources.getString(R.string.date)}: $formatDate"
        binding.viewDestinationList.adapter = adapter
        // A pull-to-refresh reloads both the schedules and the counter surcharges.
        binding.viewSwipeRefresh.setOnRefreshListener {
            reloadSchedules()
        }

        // The schedule and sub-place fields open single-choice pickers when clicked, so the agent
        // chooses from a list instead of typing.
        binding.viewCoachScheduleList.editText?.setOnClickListener {
            showSchedulePicker(it)
        }

        binding.viewDepartLocationList.editText?.setOnClickListener {
            showSubPlacePicker(it)
        }
    }

    /**
     * Backs up the current selections before the new fetch. The scheduleList observer calls
     * restoreSelectedOptions once a non-empty list arrives.
     */
    private fun reloadSchedules() {
        presenter.backupSelectedOptions()
        presenter.retrieveCoachSchedules(context!!)
        presenter.getCounterSurcharges(context!!)
    }

    private fun initObservation() {
        // A non-empty list first sets the schedule index to 0, which runs the index observer and
        // fills the adapter, and then restores the saved options. An empty list leaves the index
        // and the adapter as they were.
        presenter.scheduleList.observe(this) {
            if (it.isNotEmpty())  {
                presenter.selectedScheduleIndex.value = 0
                presenter.restoreSelectedOptions()
            }
        }
        presenter.selectedScheduleIndex.observe(this) { index ->
            if (presenter.scheduleList.value!!.size > index && index >= 0) {
                // Swaps in the chosen schedule's coachScheduleList and redraws the whole list.
                adapter.updateList(presenter.scheduleList.value!![index].coachScheduleList, 0)
                adapter.notifyDataSetChanged()
                // Each schedule change resets the departure sub-place to the first entry, which
                // triggers the sub-place observer.
                presenter.selectedSubPlaceIndex.value = 0
                // The text comes from schedulesWithFormattedTime at the same index, so that list
                // must stay aligned with scheduleList.
                binding.viewCoachScheduleList.editText?.setText(presenter.schedulesWithFormattedTime[index], autoComplete = false)
            }
        }
        presenter.selectedSubPlaceIndex.observe(this) { index ->
            if (index >= 0) {
                val subPlace = presenter.getCurrentSelectedSubPlace()
                // Tells the adapter which sub-place id is the current departure point.
                adapter.setCurrentLocation(subPlace.subPlaceId)
                val subPlaceName = subPlace.subPlaceName
                binding.viewDepartLocationList.editText?.setText(subPlaceName, autoComplete = false)
            }
        }
    }

    /**
     * Does nothing while no schedules are loaded. Each label is built by
     * constructScheduleWithTime, and the pick is written to selectedScheduleIndex, whose observer
     * updates the list and the field.
     */
    private fun showSchedulePicker(view: View) {
        if (presenter.scheduleList.value!!.isNotEmpty()) {
            MaterialDialog(context!!).show {
                listItemsSingleChoice(items = presenter.scheduleList.value!!.map {
                    presenter.constructScheduleWithTime(it)
                }, initialSelection = presenter.selectedScheduleIndex.value!!) { _, index, _ ->
                    presenter.selectedScheduleIndex.value = index
                }
            }
        }
    }

    private fun showSubPlacePicker(view: View) {
        // Needs both a schedule list and sub-places for the selected schedule. Otherwise the click
        // shows nothing.
        if (presenter.scheduleList.value!!.isNotEmpty() && presenter.getSelectedScheduleSubPlaces().isNotEmpty()) {
            MaterialDialog(context!!).show {
                listItemsSingleChoice(items = presenter.getSelectedScheduleSubPlaces().map { it.subPlaceName },
                        initialSelection = presenter.selectedSubPlaceIndex.value!!) { _, index, _ ->
                    presenter.selectedSubPlaceIndex.value = index
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates without attaching to the container, because the fragment framework adds the
        // returned root view itself.
        binding = FragmentSearchCid3260V2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Location setup only builds objects here. Updates start in onResume, which always runs after
     * this.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initObservation()
        initFusedLocationProviderClient()
    }

    private lateinit var locationRequest: LocationRequest
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private var curLocation: Location? = null
    /**
     * Builds the client, a high-accuracy request with a 60000 ms (one minute) interval, and the
     * callback. Nothing is requested until startLocationUpdate runs.
     */
    private fun initFusedLocationProviderClient() {
        fusedLocationProviderClient = FusedLocationProviderClient(context!!)
        locationRequest = LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 60000
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // A null result is dropped. Otherwise every location in the batch is passed to the
                // presenter in order.
                locationResult ?: return
                for (location in locationResult.locations) {
                    presenter.seekNearbySubPlace(location)
                }
            }
        }
    }

    /**
     * An empty seat list opens nothing. The dialog gets this fragment's presenter and view so it
     * can call back, for example into openSeatPlanPurchaseConfirmDialog, and it cannot be
     * dismissed by tapping outside.
     */
    override fun openSeatLayoutDialog(seats: List<TOSeat>, coachSchedule: TOCoachSchedule, holder: ExpressTicketingAdapter.ViewHolder) {
        if (seats.isNotEmpty()) {
            val customExpressSeatPlanDialog = CustomExpressSeatPlanDialog().apply {
                this.coachSchedule = coachSchedule
                this.seats = seats
                this.presenter = this@ExpressTicketingFragment.presenter
                this.holder = holder
                this.expressTicketingView = this@ExpressTicketingFragment
                isCancelable = false
            }
            customExpressSeatPlanDialog.show(parentFragmentManager, "seat_fragment")
            // Marks a purchase popup as open in the presenter. The confirmation dialogs' dismiss
            // listeners clear the flag again.
            presenter.isPurchasePopUpShow = true
        }
    }

    /**
     * Confirmation for schedules without a seat plan. The ticket count starts at 1, plus adds one,
     * and minus stops at 1. The presenter formats the total from the count, ticketCost and
     * currency.
     */
    override fun openNoSeatPlanPurchaseConfirmDialog(coachSchedule: TOCoachSchedule, holder: ExpressTicketingAdapter.ViewHolder) {
        val builder = AlertDialog.Builder(context!!)
        val customLayout: View = layoutInflater.inflate(R.layout.dialog_express_ticket_3260, null)
        val totalTicketTextView: TextView = customLayout.findViewById(R.id.viewTotalTicket)
        val buttonPlus: ConstraintLayout = customLayout.findViewById(R.id.viewButtonPlus)
        val buttonMinus: ConstraintLayout = customLayout.findViewById(R.id.viewButtonMinus)
        val viewDestination: TextInputLayout = customLayout.findViewById(R.id.viewDestination)
        val viewPrice: TextInputLayout = customLayout.findViewById(R.id.viewPrice)
        val viewTotalPrice: TextInputLayout = customLayout.findViewById(R.id.viewTotalPrice)
        val viewButtonPurchaseTicket: ConstraintLayout = customLayout.findViewById(R.id.viewButtonPurchaseTicket)
        val viewButtonBack: TextView = customLayout.findViewById(R.id.viewButtonBack)

        // The ticket count lives only in this TextView's text. Each handler parses it back to an
        // Int before changing it.
        totalTicketTextView.text = "1"

        buttonPlus.setOnClickListener {
            val totalTicket = totalTicketTextView.text.toString().toInt() + 1
            totalTicketTextView.text = totalTicket.toString()
            val totalPrice = presenter.updateFormattedTotalTicketPrice(totalTicket, coachSchedule.ticketCost, coachSchedule.currency)
            viewTotalPrice.editText!!.setText(totalPrice)
        }
        buttonMinus.setOnClickListener {
            var totalTicket = totalTicketTextView.text.toString().toInt()
            if (totalTicket > 1) {
                totalTicket--
                totalTicketTextView.text = totalTicket.toString()
                val totalPrice = presenter.updateFormattedTotalTicketPrice(totalTicket, coachSchedule.ticketCost, coachSchedule.currency)
                viewTotalPrice.editText!!.setText(totalPrice)
            }
        }

        viewDestination.editText!!.setText(coachSchedule.toSubPlaceName)
        // Price and total start equal, since the count starts at one ticket.
        val price = "${coachSchedule.currency} ${coachSchedule.ticketCost.formatCurrency()}"
        viewPrice.editText!!.setText(price)
        viewTotalPrice.editText!!.setText(price)

        builder.setTitle("")
        builder.setView(customLayout)
        builder.setCancelable(false)
        // The dialog is created before the purchase and back listeners are set, so those handlers
        // can dismiss it.
        val dialog = builder.create()

        viewButtonPurchaseTicket.setOnClickListener { button ->
            val totalTicket = totalTicketTextView.text.toString().toInt()

            // Without a seat plan the seats are simply numbered 1..n
            val selectedSeatIdList = mutableListOf<Int>().apply {
                for (i in 1..totalTicket) {
                    add(i)
                }
            }

            // This request sets no surcharge and no food, unlike the seat-plan variants.
            val request = PurchaseTicketRequest().apply {
                selectedCoachSeatId = selectedSeatIdList
                loginId = userStateController.getLoginUser(context!!).loginId
                coachScheduleId = coachSchedule.coachScheduleId
            }
            // Dismissing first runs the dismiss listener, which resets the row colour and the
            // popup flag, and then the purchase starts.
            dialog.dismiss()
            presenter.performPurchase(context!!, request, false)
        }

        viewButtonBack.setOnClickListener { button ->
            dialog.dismiss()
        }
        // Runs on every dismissal, whether by purchase or back. It restores the row's available
        // colour and clears the popup flag.
        dialog.setOnDismissListener {
            holder.container.setBackgroundColor(ContextCompat.getColor(context!!, R.color.colorTripAvailable_cid3260))
            presenter.isPurchasePopUpShow = false
        }
        dialog.show()

        // Set after show. The dismiss listener sets it back to false.
        presenter.isPurchasePopUpShow = true
    }

    /**
     * Seat-plan confirmation without food. The count equals the number of selected seats, plus and
     * minus are hidden, and the departure time is shown in 12-hour form with AM/PM.
     */
    override fun openSeatPlanPurchaseConfirmDialog(selectedSeat: List<TOSeat>, coachSchedule: TOCoachSchedule, holder: ExpressTicketingAdapter.ViewHolder) {
        // Kept so the back button can reopen the seat layout
        EbPara.tempTOSeats = presenter.seatPlans
        val builder = AlertDialog.Builder(context!!)
        val customLayout: View = layoutInflater.inflate(R.layout.dialog_express_ticket_3260, null)
        val totalTicketTextView: TextView = customLayout.findViewById(R.id.viewTotalTicket)
        val buttonPlus: ConstraintLayout = customLayout.findViewById(R.id.viewButtonPlus)
        val buttonMinus: ConstraintLayout = customLayout.findViewById(R.id.viewButtonMinus)
        val viewDestination: TextInputLayout = customLayout.findViewById(R.id.viewDestination)
        val viewDepartureTime: TextInputLayout = customLayout.findViewById(R.id.viewDepartureTime)
        val viewSelectedSeats: TextInputLayout = customLayout.findViewById(R.id.viewSelectedSeats)
        val viewSurcharge: TextInputLayout = customLayout.findViewById(R.id.viewSurcharge)
        val viewPrice: TextInputLayout = customLayout.findViewById(R.id.viewPrice)
        val viewTotalPrice: TextInputLayout = customLayout.findViewById(R.id.viewTotalPrice)
        val viewButtonPurchaseTicket: ConstraintLayout = customLayout.findViewById(R.id.viewButtonPurchaseTicket)
        val viewButtonBack: TextView = customLayout.findViewById(R.id.viewButtonBack)

        totalTicketTextView.text = selectedSeat.size.toString()

        buttonPlus.isVisible = false
        buttonMinus.isVisible = false

        viewDestination.editText!!.setText(coachSchedule.toSubPlaceName)
        val departureTimeStr = coachSchedule.departureDateTime.formatString("dd/MM/yyyy hh:mm a")
        viewDepartureTime.editText!!.setText(departureTimeStr)
        viewDepartureTime.isVisible = true

        val companyId = userStateController.getLoginUser(context!!).companyId
        // When companyId is 3054 the surcharge field is relabelled with the tolCharges string.
        if (companyId == 3054) {
            viewSurcharge.hint = context!!.getString(R.string.tolCharges)
        }

        // Resets the surcharge choice for each new dialog, so a choice from an earlier dialog does
        // not carry into this purchase.
        presenter.selectedSurchargeIndex = 0
        viewSurcharge.editText!!.setText("${coachSchedule.currency} ${0.0.formatCurrency()}")
        val selectedSeatsAsString = selectedSeat.joinToString(", ") { it.seatNumber }
        viewSelectedSeats.editText!!.setText(selectedSeatsAsString)
        viewSelectedSeats.isVisible = true

        viewPrice.editText!!.setText("${coachSchedule.currency} ${coachSchedule.ticketCost.formatCurrency()}")
        // Total is the unit cost times the seat count, for example 25000 × 3 seats = 75000, before
        // any surcharge is chosen.
        viewTotalPrice.editText!!.setText("${coachSchedule.currency} ${(coachSchedule.ticketCost * selectedSeat.size).formatCurrency()}")

        // The surcharge picker is offered only when the presenter has surcharges and companyId is
        // 3054. Otherwise the field is hidden and selectedSurchargeIndex stays 0.
        if (presenter.surchargeList.isNotEmpty() && companyId == 3054) {
            viewSurcharge.editText!!.setOnClickListener {
                openSurchargeDialog(coachSchedule, viewSurcharge, selectedSeat, viewPrice, viewTotalPrice)
            }
        } else {
            viewSurcharge.isVisible = false
        }

        builder.setTitle("")
        builder.setView(customLayout)
        builder.setCancelable(false)
        val dialog = builder.create()

        viewButtonPurchaseTicket.setOnClickListener { button ->

            val selectedSeatIdList = mutableListOf<Int>().apply {
                // The request carries each seat's coachSeatId, while the dialog displays
                // seatNumber.
                for (seat in selectedSeat) {
                    add(seat.coachSeatId)
                }
            }

            // Only an index above 0 with a non-empty list sends that surcharge's value. Index 0,
            // the initial selection, sends 0.0.
            val surCharge = if (presenter.selectedSurchargeIndex > 0 && presenter.surchargeList.isNotEmpty()) presenter.surchargeList[presenter.selectedSurchargeIndex].surchargeValue else 0.0
            dialog.dismiss()
            presenter.performPurchase(context!!, PurchaseTicketRequest().apply {
                selectedCoachSeatId = selectedSeatIdList
                loginId = userStateController.getLoginUser(context!!).loginId
                coachScheduleId = coachSchedule.coachScheduleId
                surcharge = surCharge
            }, true)
        }

        // Back closes this dialog and reopens the seat layout with the seats stored in
        // EbPara.tempTOSeats when the dialog opened.
        viewButtonBack.setOnClickListener { button ->
            dialog.dismiss()
            EbPara.tempTOSeats.apply {
                openSeatLayoutDialog(this, coachSchedule, holder)
            }
        }
        dialog.setOnDismissListener {
            holder.container.setBackgroundColor(ContextCompat.getColor(context!!, R.color.colorTripAvailable_cid3260))
            presenter.isPurchasePopUpShow = false
        }
        dialog.show()

        presenter.isPurchasePopUpShow = true
    }

    /**
     * Variant with meals. It uses dialog_express_ticket_3054, which adds viewFoodList, and
     * otherwise builds the same seat, price and surcharge fields as the variant above.
     */
    override fun openSeatPlanPurchaseConfirmDialog(selectedSeat: List<TOSeat>, coachSchedule: TOCoachSchedule, foodList: MutableList<TORestaurantItem>, holder: ExpressTicketingAdapter.ViewHolder) {
        // Kept so the back button can reopen the seat layout
        EbPara.tempTOSeats = presenter.seatPlans

        val builder = AlertDialog.Builder(context!!)
        val customLayout: View = layoutInflater.inflate(R.layout.dialog_express_ticket_3054, null)
        val totalTicketTextView: TextView = customLayout.findViewById(R.id.viewTotalTicket)
        val buttonPlus: ConstraintLayout = customLayout.findViewById(R.id.viewButtonPlus)
        val buttonMinus: ConstraintLayout = customLayout.findViewById(R.id.viewButtonMinus)
        val viewDestination: TextInputLayout = customLayout.findViewById(R.id.viewDestination)
        val viewDepartureTime: TextInputLayout = customLayout.findViewById(R.id.viewDepartureTime)
        val viewSelectedSeats: TextInputLayout = customLayout.findViewById(R.id.viewSelectedSeats)
        val viewSurcharge: TextInputLayout = customLayout.findViewById(R.id.viewSurcharge)
        val viewPrice: TextInputLayout = customLayout.findViewById(R.id.viewPrice)
        val viewTotalPrice: TextInputLayout = customLayout.findViewById(R.id.viewTotalPrice)
        val viewButtonPurchaseTicket: ConstraintLayout = customLayout.findViewById(R.id.viewButtonPurchaseTicket)
        val viewButtonBack: TextView = customLayout.findViewById(R.id.viewButtonBack)
        val viewFoodList: RecyclerView = customLayout.findViewById(R.id.viewFoodList)
        totalTicketTextView.text = selectedSeat.size.toString()

        buttonPlus.isVisible = false
        buttonMinus.isVisible = false

        viewDestination.editText!!.setText(coachSchedule.toSubPlaceName)
        val departureTimeStr = coachSchedule.departureDateTime.formatString("dd/MM/yyyy hh:mm a")
        viewDepartureTime.editText!!.setText(departureTimeStr)
        viewDepartureTime.isVisible = true

        val companyId = userStateController.getLoginUser(context!!).companyId
        if (companyId == 3054) {
            viewSurcharge.hint = context!!.getString(R.string.tolCharges)
        }

        presenter.selectedSurchargeIndex = 0
        viewSurcharge.editText!!.setText("${coachSchedule.currency} ${0.0.formatCurrency()}")
        val selectedSeatsAsString = selectedSeat.joinToString(", ") { it.seatNumber }
        viewSelectedSeats.editText!!.setText(selectedSeatsAsString)
        viewSelectedSeats.isVisible = true

        viewPrice.editText!!.setText("${coachSchedule.currency} ${coachSchedule.ticketCost.formatCurrency()}")
        viewTotalPrice.editText!!.setText("${coachSchedule.currency} ${(coachSchedule.ticketCost * selectedSeat.size).formatCurrency()}")

        if (presenter.surchargeList.isNotEmpty() && companyId == 3054) {
            viewSurcharge.editText!!.setOnClickListener {
                openSurchargeDialogWithFood(coachSchedule, viewSurcharge, selectedSeat, viewPrice, viewTotalPrice)
            }
        } else {
            viewSurcharge.isVisible = false
        }

        // The meal list is built only for companyId 3054. The adapter gets the seat count and the
        // total-price field, which it is handed so it can update the total.
        if (userStateController.getLoginUser(context!!).companyId == 3054) {
            foodAdapter = ExpressRestaurantMealRecyclerViewAdapter(context!!, coachSchedule, foodList, selectedSeat.size, presenter, viewTotalPrice)
            viewFoodList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            viewFoodList.adapter = foodAdapter
        }

        builder.setTitle("")
        builder.setView(customLayout)
        builder.setCancelable(false)
        val dialog = builder.create()

        viewButtonPurchaseTicket.setOnClickListener { button ->

            val selectedSeatIdList = mutableListOf<Int>().apply {
                for (seat in selectedSeat) {
                    add(seat.coachSeatId)
                }
            }

            val surCharge = if (presenter.selectedSurchargeIndex > 0 && presenter.surchargeList.isNotEmpty()) presenter.surchargeList[presenter.selectedSurchargeIndex].surchargeValue else 0.0

            // Reads the meals chosen in foodAdapter at tap time. This path expects the companyId
            // branch above to have assigned foodAdapter.
            val selectedMeal = foodAdapter.getSelectedMeal()

            dialog.dismiss()
            presenter.performPurchase(context!!, PurchaseTicketRequest().apply {
                selectedCoachSeatId = selectedSeatIdList
                loginId = userStateController.getLoginUser(context!!).loginId
                coachScheduleId = coachSchedule.coachScheduleId
                surcharge = surCharge
                // The chosen meals travel in the request next to the seats and the surcharge.
                this.foodList = selectedMeal
            }, true)
        }

        viewButtonBack.setOnClickListener { button ->
            dialog.dismiss()
            EbPara.tempTOSeats.apply {
                openSeatLayoutDialog(this, coachSchedule, holder)
            }
        }
        dialog.setOnDismissListener {
            holder.container.setBackgroundColor(ContextCompat.getColor(context!!, R.color.colorTripAvailable_cid3260))
            presenter.isPurchasePopUpShow = false
        }
        dialog.show()

        presenter.isPurchasePopUpShow = true
    }

    /**
     * Each label is a surcharge value formatted as currency. A pick stores the index, then shows
     * unit = ticketCost + surcharge and total = unit × seats, for example (20000 + 5000) × 2 =
     * 50000.
     */
    private fun openSurchargeDialog(coachSchedule: TOCoachSchedule, viewSurcharge: TextInputLayout, selectedSeats: List<TOSeat>, viewPrice: TextInputLayout, viewTotalPrice: TextInputLayout) {
        if (presenter.surchargeList.isNotEmpty()) {
            MaterialDialog(context!!).show {
                listItemsSingleChoice(items = presenter.surchargeList.map { it.surchargeValue.formatCurrency() }, initialSelection = presenter.selectedSurchargeIndex) { _, index, _ ->
                    presenter.selectedSurchargeIndex = index

                    val selectedItem = presenter.surchargeList[index]
                    val surchargePrice = selectedItem.surchargeValue

                    viewSurcharge.editText!!.setText("${coachSchedule.currency} ${surchargePrice.formatCurrency()}")
                    val totalPrice = (coachSchedule.ticketCost + surchargePrice) * selectedSeats.size

                    viewPrice.editText!!.setText("${coachSchedule.currency} ${(coachSchedule.ticketCost + surchargePrice).formatCurrency()}")
                    viewTotalPrice.editText!!.setText("${coachSchedule.currency} ${(totalPrice).formatCurrency()}")
                }
            }
        }
    }

    /**
     * Same as openSurchargeDialog, but the total also adds price × selectedQty for each selected
     * meal. For example, 50000 for seats plus one meal at 15000 × 2 gives 80000.
     */
    private fun openSurchargeDialogWithFood(coachSchedule: TOCoachSchedule, viewSurcharge: TextInputLayout, selectedSeats: List<TOSeat>, viewPrice: TextInputLayout, viewTotalPrice: TextInputLayout) {
        if (presenter.surchargeList.isNotEmpty()) {
            MaterialDialog(context!!).show {
                listItemsSingleChoice(items = presenter.surchargeList.map { it.surchargeValue.formatCurrency() }, initialSelection = presenter.selectedSurchargeIndex) { _, index, _ ->
                    presenter.selectedSurchargeIndex = index

                    val selectedItem = presenter.surchargeList[index]
                    val surchargePrice = selectedItem.surchargeValue

                    viewSurcharge.editText!!.setText("${coachSchedule.currency} ${surchargePrice.formatCurrency()}")
                    var totalPrice = (coachSchedule.ticketCost + surchargePrice) * selectedSeats.size

                    val sel = foodAdapter.getSelectedMeal()
                    // With no meals chosen, the total is seats and surcharge only.
                    if (sel.isNotEmpty()) {
                        var foodPrice = 0.0
                        sel.forEach { meal ->
                            foodPrice += meal.price * meal.selectedQty
                        }
                        totalPrice += foodPrice
                    }

                    viewPrice.editText!!.setText("${coachSchedule.currency} ${(coachSchedule.ticketCost + surchargePrice).formatCurrency()}")
                    viewTotalPrice.editText!!.setText("${coachSchedule.currency} ${(totalPrice).formatCurrency()}")
                }
            }
        }
    }

    /**
     * Hands the seat choice and schedule to the presenter to load the restaurant food list, with
     * the row holder passed along.
     */
    override fun retrieveRestaurantInfo(selectedSeat: List<TOSeat>, coachSchedule: TOCoachSchedule, holder: ExpressTicketingAdapter.ViewHolder) {
        presenter.getRestaurantFoodList(context!!, selectedSeat, coachSchedule, holder)
    }

    /**
     * Location updates restart on every resume and stop on pause. If permission is missing, it is
     * requested here once instead.
     */
    override fun onResume() {
        super.onResume()
        startLocationUpdate()
    }

    /**
     * Stops updates whenever the fragment leaves the foreground. onResume starts them again.
     */
    override fun onPause() {
        super.onPause()
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Not reset anywhere, so after a denial the permission is not asked for again during this
     * fragment instance.
     */
    private var locationPermissionRequested = false

    /**
     * Without coarse location permission it requests it at most once. With permission it registers
     * the callback on the main looper, so seekNearbySubPlace runs on the UI thread.
     */
    private fun startLocationUpdate() {
        if (ContextCompat.checkSelfPermission(context!!,
                        ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (!locationPermissionRequested) {
                locationPermissionRequested = true
                requestPermissions(arrayOf(ACCESS_COARSE_LOCATION), _REQUESTLOCATION)
            }
        } else {
            fusedLocationProviderClient.requestLocationUpdates(locationRequest,
                    locationCallback, Looper.getMainLooper())
        }
    }

    /**
     * Request code for the location permission, matched in onRequestPermissionsResult.
     */
    private val _REQUESTLOCATION = 1
    /**
     * Other request codes are ignored. A grant starts updates at once, while a denial or an empty
     * result (a cancelled request) leaves them off.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        if (_REQUESTLOCATION == requestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdate()
            }
        }
    }
}
