/*
 * Runs a restaurant meal-claim scan screen in one of two modes, AUTO or MANUAL, fixed when the
 * fragment is constructed. A scan started through the zxing IntentIntegrator returns to
 * onActivityResult, which sends the scanned text to the presenter; the presenter replies through
 * the RestaurantScanView callbacks. Those callbacks form a chain: a ticket that already has claim
 * records stops with a warning; otherwise distribution info is fetched, the coach's food list is
 * looked up in the hosting RestaurantScanActivity's restaurantData, and the claim is sent either
 * directly or after a food-selection dialog. The selected reason and restaurant-item indexes are
 * kept on the presenter, and the meal adapter field links the dialog that builds it to the select
 * action that reads it. Each path ends by filling the result panel as success or cancelled, or by
 * showing a warning dialog that leads to cancelled.
 */
package com.zennetro.eima.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.custom.CaptureActivityPortrait
import com.zennetro.eima.data.TOClaimRecord
import com.zennetro.eima.data.TOClaimRecordExpress
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.data.TORestaurantData
import com.zennetro.eima.data.TORestaurantDistribution
import com.zennetro.eima.data.TORestaurantItem
import com.zennetro.eima.data.container.ScanClaimFoodRequest
import com.zennetro.eima.data.container.TOReason
import com.zennetro.eima.databinding.FragmentQrcodeRestaurantSubBinding
import com.zennetro.eima.iclass.view.RestaurantScanView
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.zennetro.eima.util.*

class RestaurantScanSubFragment(val type: TYPE) :
    MvpKtDialogFragment<RestaurantScanPresenter>(), RestaurantScanView, LocationDialogFragment.OnCompleteListener {

    // MANUAL also loads the reason list and coach schedule in init; AUTO does neither, and the two
    // modes show different containers.
    enum class TYPE {
        AUTO,
        MANUAL
    }

    // Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var bindingRestauranScanSub: FragmentQrcodeRestaurantSubBinding
    // Assigned in init and toggled against manualInputContView when a reason is picked, so only
    // one of the two is visible after a choice.
    private lateinit var manualScanQrContView: View
    private lateinit var manualInputContView: View

    // Replaced every time createFoodListContent builds a dialog; the select action reads
    // selectedMeal from whichever adapter was built last.
    private lateinit var adapter: RestaurantMealRecyclerViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is discarded; this fragment's view is always the binding
        // root.
        super.onCreateView(inflater, container, savedInstanceState)
        bindingRestauranScanSub = FragmentQrcodeRestaurantSubBinding.inflate(inflater, container, false)
        return bindingRestauranScanSub.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so the binding already exists when init reads the manual
        // containers from it.
        init()

        // The screen opens showing the container that matches the TYPE that was passed.
        val labelScanQRTitle: String =  resources.getString(if (type == TYPE.MANUAL) R.string.manual else R.string.auto)
        bindingRestauranScanSub.viewMethodTitle.text = labelScanQRTitle
        bindingRestauranScanSub.viewScanModeAutoCont.isVisible = type == TYPE.AUTO
        bindingRestauranScanSub.viewScanModeManualCont.isVisible = type == TYPE.MANUAL

        bindingRestauranScanSub.viewScanQrCodeAuto.setOnClickListener {
            // Both scan buttons start the same scanner, so the mode does not change how scanning
            // begins.
            callQrCodeActivity()
        }

        bindingRestauranScanSub.viewScanQrCodeManual.setOnClickListener {
            callQrCodeActivity()
        }
    }

    private fun callQrCodeActivity() {
        // scan result is delivered to this fragment's onActivityResult
        val intentIntegrator = IntentIntegrator.forSupportFragment(this).apply {
            // Locks the orientation and uses the portrait capture activity, so the camera screen
            // stays portrait.
            setOrientationLocked(true)
            captureActivity = CaptureActivityPortrait::class.java
        }
        intentIntegrator.initiateScan()
    }

    private fun init() {
        if (type == TYPE.MANUAL) {
            // context!! throws if the fragment is not attached; both requests are made only in
            // MANUAL mode.
            presenter.getReasonList(context!!)
            this.presenter.getCoachSchedule(context!!)
        }
        manualScanQrContView = bindingRestauranScanSub.viewManualScanQrCont
        manualInputContView = bindingRestauranScanSub.viewManualInputCont
    }

    override fun onSuccessGetRestaurantData(data: TORestaurantData) {

        // A null or empty list leaves the field untouched and without a click listener, so no
        // picker can open.
        if (data.`data` != null && data.`data`.isNotEmpty()) {

            bindingRestauranScanSub.viewCoachSchedule.editText!!.run {
                // Pre-fills with the first entry, but the picker reads presenter.restaurantData
                // and presenter.selectedRestaurantItemIndex, so the presenter must hold the same
                // list for the labels and indexes to match.
                setText(data.`data`[0].displayInfo)
                setOnClickListener {
                    // Inside run the receiver is the EditText, so context here is the view's
                    // context, and it is the clicked view that the callback casts to
                    // AppCompatEditText.
                    MaterialDialog(context!!)
                        .listItemsSingleChoice(
                                items = presenter.restaurantData.`data`.map { it.displayInfo },
                                initialSelection = presenter.selectedRestaurantItemIndex,
                        ) { _, index, _ ->

                            presenter.selectedRestaurantItemIndex = index
                            (it as AppCompatEditText).setText(presenter.restaurantData.`data`[index].displayInfo)
                        }
                        .show()

                }
            }
        }
    }

    override fun onSuccessGetReasonList(data: List<TOReason>) {

        // An empty list leaves the reason field blank with no picker.
        if (data.isNotEmpty()) {

            bindingRestauranScanSub.viewReason.editText!!.run {
                // Only the text is pre-filled; container visibility is not set until a reason is
                // picked in the dialog.
                setText(data[0].reason)
                setOnClickListener {
                    MaterialDialog(context!!)
                        .listItemsSingleChoice(
                                items = presenter.reasonList.map { it.reason },
                                initialSelection = presenter.selectedReasonIndex,
                        ) { _, index, _ ->

                            presenter.selectedReasonIndex = index
                            (it as AppCompatEditText).setText(presenter.reasonList[index].reason)

                            // change screen based on extra field
                            if (presenter.reasonList[index].extraField == 1) {

                                // manual input
                                manualScanQrContView.isVisible = false
                                // extraField 1 switches to manual input; every other value,
                                // including 0, shows the QR scan container.
                                manualInputContView.isVisible = true
                            } else {

                                // qr scan
                                manualScanQrContView.isVisible = true
                                manualInputContView.isVisible = false
                            }
                        }
                        .show()
                }
            }
        }
    }

    override fun onSuccessGetRestaurantDistributionData(
            data: TORestaurantDistribution,
            ticketCode: String, claimRecord: TOClaimRecord) {

        // A positive toCoachId sends the MANUAL path, keyed by the distribution's coach; 0 or a
        // negative value falls back to AUTO, keyed by the claim record's coachId.
        if (data.toCoachId > 0) {
            scanFoodHandler(TYPE.MANUAL, ticketCode, claimRecord, data)
        } else {
            scanFoodHandler(TYPE.AUTO, ticketCode, claimRecord)
        }
    }

    // The type parameter shadows the class's type, so the branch taken follows the distribution
    // data, not the mode the screen was opened in.
    private fun scanFoodHandler(
        type: TYPE,
        qrCodeContent: String = "",
        data2: TOClaimRecord = TOClaimRecord(),
        data: TORestaurantDistribution = TORestaurantDistribution()) {

        when (type) {

            TYPE.AUTO -> {

                val activity = this.activity as RestaurantScanActivity
                // The map is keyed by the coach id as a string; value!! throws if restaurantData
                // holds no value, and a missing key skips the block, so no claim or cancel
                // follows.
                val selectedRestaurantItem = activity.restaurantData.value!![data2.coachId.toString()]

                selectedRestaurantItem?.run {
                    // Special seats get specialFood unless it is empty, then regular food; e.g. a
                    // special seat with specialFood empty and food of two items gets the two
                    // regular items.
                    val food = if (data2.isSpecialSeat) {
                        if (specialFood.isEmpty()) {
                            food
                        } else {
                            specialFood
                        }
                    } else {
                        food
                    }

                    // This local food shadows the item's food property. No items means cancel,
                    // several means the picker, and exactly one is claimed at once.
                    if (food.isEmpty()) {
                        onScanCancelled()
                    } else if (food.size > 1) {
                        showFoodSelectionDialog(TYPE.AUTO, qrCodeContent, food, data2)

                    } else {
                        presenter.performDirectScan(qrCodeContent, food[0], context!!)
                    }
                }
            }

            TYPE.MANUAL -> {

                // Looks up by toCoachId, which onSuccessGetRestaurantDistributionData only sends
                // here when it is positive.
                val selectedRestaurantItem =
                        (activity as RestaurantScanActivity).restaurantData.value!![data.toCoachId.toString()]
                selectedRestaurantItem?.run {

                    val food = if (data2.isSpecialSeat) {
                        if (specialFood.isEmpty()) {
                            food
                        } else {
                            specialFood
                        }
                    } else {
                        food
                    }

                    if (food.isEmpty()) {
                        onScanCancelled()
                    } else if (food.size > 1) {
                        showFoodSelectionDialog(TYPE.MANUAL, qrCodeContent, food, data2, data)

                    } else {
                        // The schedule id comes from the claim record, while coach details travel
                        // in the distribution object.
                        presenter.performManualScanWithQrCode(
                            qrCodeContent,
                            food[0],
                            data2.coachScheduleId,
                            data,
                            context!!
                        )
                    }
                }
            }
        }
    }

    // data defaults to an empty distribution because only the MANUAL branch uses it.
    private fun showFoodSelectionDialog(type: TYPE, qrCodeContent: String,
                                        food: List<TORestaurantItem>,
                                        data2: TOClaimRecord,
                                        data: TORestaurantDistribution = TORestaurantDistribution()
    ) {

        // Building the content also replaces this.adapter, which the select action below reads.
        val content = createFoodListContent(food)

        // The positive slot is labelled cancel and cancels the scan, while the negative slot is
        // labelled select and submits the claim.
        showCustomViewAlertDialog(
                activity!! as AppCompatActivity,
                getString(R.string.foodChoice),
                content,
                okBtnStringRes = R.string.cancel,
                cancelBtnStringRes = R.string.select,
                okAction = { err, _ ->
                    err.dismiss()
                    onScanCancelled()
                },
                cancelAction = { _, _ ->

                    when (type) {

                        TYPE.AUTO -> {

                            // selectedMeal is read when select is pressed, so it reflects the
                            // user's choice in the list.
                            presenter.performDirectScan(
                                    qrCodeContent,
                                    this.adapter.selectedMeal,
                                    context!!
                            )
                        }

                        TYPE.MANUAL -> {

                            presenter.performManualScanWithQrCode(
                                    qrCodeContent,
                                    this.adapter.selectedMeal,
                                    data2.coachScheduleId,
                                    data,
                                    context!!
                            )
                        }
                    }
                }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        // parseActivityResult returns null when the request code is not the integrator's, and
        // contents is null when the user leaves the scanner without a result.
        val result: IntentResult? =
            IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
        // Taken once so both presenter branches get the same context; it throws if the fragment is
        // detached.
        val currentContext = context!!

        if (result != null && result.contents != null) {

            // company 3054 checks food QR codes instead of ticket info
            if (EimaApp.getLoginUser(currentContext).companyId == 3054) {
                // The activity is passed so the presenter can work with the hosting
                // RestaurantScanActivity.
                presenter.checkFoodQrCode(result.contents, activity as RestaurantScanActivity, currentContext)
            } else {
                presenter.checkTicketInfo(result.contents, currentContext)
            }

        } else {
            // Any null result, including one for an unrelated request, is shown as a cancelled
            // scan.
            onScanCancelled()
        }
    }

    // Public so other parts of the flow can end a scan; it clears the progress dialog and shows
    // dashes instead of a ticket code and meal.
    fun onScanCancelled() {
        hideProgressDialog()
        bindingRestauranScanSub.viewScanDetail.isVisible = true
        bindingRestauranScanSub.viewResultStatus.setText(R.string.cancelled)
        bindingRestauranScanSub.viewResultStatus.setTextColor(
                ContextCompat.getColor(context!!, R.color.red_btn_bg_color)
        )
        bindingRestauranScanSub.viewResultTicketCode.text = " - "
        bindingRestauranScanSub.viewSelectedMeal.text = " - "
    }

    // Modes other than 1 to 4 only hide the progress dialog and leave the result panel as it was.
    override fun onSuccessClaim(request: ScanClaimFoodRequest, mode: Int) {
        hideProgressDialog()

        when (mode) {

            1, 2 -> {

                var qrCode = request.qrCodeContent
                // Keeps only the text before the first underscore, e.g. "T100_5" shows as "T100";
                // a code without one is shown whole.
                if (qrCode.contains("_")) {
                    qrCode = request.qrCodeContent.split("_")[0]
                }

                bindingRestauranScanSub.viewScanDetail.isVisible = true
                bindingRestauranScanSub.viewTicketInfo.isVisible = true
                bindingRestauranScanSub.viewResultStatus.setText(R.string.Success)
                bindingRestauranScanSub.viewResultStatus.setTextColor(
                        ContextCompat.getColor(
                                context!!,
                                R.color.success_stroke_color
                        )
                )
                bindingRestauranScanSub.viewResultTicketCode.text = qrCode
                bindingRestauranScanSub.viewSelectedMeal.text = request.itemName
            }

            3 -> {

                bindingRestauranScanSub.viewScanDetail.isVisible = true
                // Mode 3 shows no ticket section, only the status and the item name.
                bindingRestauranScanSub.viewTicketInfo.isVisible = false
                bindingRestauranScanSub.viewResultStatus.setText(R.string.Success)
                bindingRestauranScanSub.viewResultStatus.setTextColor(
                        ContextCompat.getColor(
                                context!!,
                                R.color.success_stroke_color
                        )
                )
                bindingRestauranScanSub.viewSelectedMeal.text = request.itemName
            }

            4 -> {

                bindingRestauranScanSub.viewScanDetail.isVisible = true
                bindingRestauranScanSub.viewTicketInfo.isVisible = true
                // Mode 4 hides the meal line and shows the full scanned text without stripping the
                // underscore part.
                bindingRestauranScanSub.viewSelectedMeal.isVisible = false
                bindingRestauranScanSub.viewResultStatus.setText(R.string.Success)
                bindingRestauranScanSub.viewResultStatus.setTextColor(
                        ContextCompat.getColor(
                                context!!,
                                R.color.success_stroke_color
                        )
                )
                bindingRestauranScanSub.viewResultTicketCode.text = request.qrCodeContent
            }
        }
    }

    override fun onSuccessCheckTicketScan(ticketCode: String, data: TOClaimRecord) {
        // check if ticket has been claimed before
        if (data.record != null && data.record.isNotEmpty()) {
            // The progress dialog is closed before the warning; pressing OK dismisses the warning
            // and marks the scan as cancelled.
            hideProgressDialog()
            showCustomViewAlertDialog(
                    activity!! as AppCompatActivity,
                    getString(R.string.warning),
                    layoutInflater.inflate(R.layout.dialog_basic, null).apply {
                        findViewById<TextView>(R.id.viewDialogContent).setText(
                                getString(R.string.mealAlreadyScannedMsg)
                        )
                    },
                    okBtnStringRes = R.string.ok,
                    okAction = { err, _ ->
                        err.dismiss()
                        onScanCancelled()
                    }
            )

        } else {
            // With no earlier records the progress dialog stays up while the distribution info is
            // fetched, and the reply arrives in onSuccessGetRestaurantDistributionData.
            presenter.getRestaurantDistributionInfo(context!!, ticketCode, data)
        }
    }

    override fun onSuccessCheckFoodScan(ticketCode: String, data: TOClaimRecordExpress) {
        // An unclaimed express record is claimed at once with no food choice; a claimed one shows
        // the same already-scanned warning as the ticket path.
        if (!data.isClaimed) {
            presenter.performExpressFoodDirectScan(ticketCode, data, context!!)
        } else {
            hideProgressDialog()
            showCustomViewAlertDialog(
                    activity!! as AppCompatActivity,
                    getString(R.string.warning),
                    layoutInflater.inflate(R.layout.dialog_basic, null).apply {
                        findViewById<TextView>(R.id.viewDialogContent).setText(
                                getString(R.string.mealAlreadyScannedMsg)
                        )
                    },
                    okBtnStringRes = R.string.ok,
                    okAction = { err, _ ->
                        err.dismiss()
                        onScanCancelled()
                    }
            )
        }
    }

    override fun createPresenter(): RestaurantScanPresenter {
        // Gives the presenter this fragment as its view, which is how the callbacks above are
        // reached.
        return RestaurantScanPresenter(this)
    }

    override fun showNoInternetErrDialog() {
        // Only delegates to the base dialog fragment.
        super.showNoInternetErrDialog()
    }

    override fun showInternetErrDialog() {
        super.showInternetErrDialog()
    }

    override fun openPickUpLocationDialog(locations: MutableList<TOLocation>) {
        // This fragment is the listener, so the choice comes back through onLocationSelected.
        val dialog = LocationDialogFragment.newInstance(this, locations)
        dialog.show(activity!!.supportFragmentManager, "fragment_location")
    }

    override fun onLocationSelected(location: TOLocation) {

        bindingRestauranScanSub.viewManualPickupLocation.editText?.run {
            // Shows the sub-place and place joined by the placeHolder_comma format; if the layout
            // has no editText, nothing is set.
            setText(getString(
                    R.string.placeHolder_comma,
                    location.subPlaceName,
                    location.placeName)
            )
        }
    }

    // For Food Pick Up
    private fun createFoodListContent(foodList: List<TORestaurantItem>): View {

        // Inflated without a parent because it becomes the custom view of the alert dialog.
        val rootView: View = layoutInflater.inflate(R.layout.dialog_food_select, null)
        val recycleView: RecyclerView = rootView.findViewById(R.id.viewFoodList)

        // Stores the adapter in the field so the dialog's select action can read its selectedMeal.
        this.adapter = RestaurantMealRecyclerViewAdapter(foodList)
        recycleView.layoutManager = LinearLayoutManager(context)
        recycleView.adapter = adapter

        return rootView
    }
}
