/*
 * Drives a ticket-scanning screen with buttons for search, check-in, DP search, DP check-in and
 * offline check-in. Each button handler sets `mode` and then opens either the ZXing scanner
 * through IntentIntegrator or ContinuousCaptureActivity. A scan returns through onActivityResult,
 * where onReceiveQRCode takes the ticket code from the text and, based on `mode`, hands it to the
 * presenter. The presenter replies through the QrCodeView callbacks, which build lists of TableRow
 * and show them in dialogs. The schedule-company list, its selected index, and the presenter's
 * sub-company and trip-number selections are shared state: the list dialogs write them and the
 * scan launchers read them. An offline switch decides which group of buttons is enabled.
 */
package com.zennetro.eima.main.QRCode

import android.content.DialogInterface
import com.zennetro.eima.main.ManifestFragmentLambda2
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TableRow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.custom.CaptureActivityPortrait
import com.zennetro.eima.custom.ContinuousCaptureActivity
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.data.TOReservedTicketPayment
import com.zennetro.eima.data.TOScheduleCompany
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.TOSubCompany
import com.zennetro.eima.databinding.FragmentQrcodeBinding
import com.zennetro.eima.extension.CheckedChangeListener
import com.zennetro.eima.iclass.view.QrCodeView
import com.zennetro.eima.main.SearchTicketActivity
import com.zennetro.eima.util.EbPara
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.zennetro.eima.util.formatString
import com.zennetro.eima.util.createIntent
import com.zennetro.eima.util.formatCurrency
import com.zennetro.eima.util.showCustomViewAlertDialog
import com.zennetro.eima.util.*
import com.zennetro.eima.util.createSingleRowConfirmTicket2
import com.zennetro.eima.util.createSingleRowConfirmTicket3

/**
 * Implements QrCodeView for the presenter made in createPresenter. The click, selection and
 * completion handlers live as static functions in the companion object, and each takes this
 * fragment as its first argument so it can reach private state.
 */
class QrCodeFragment : MvpKtDialogFragment<QrCodePresenter>(), QrCodeView{
    /**
     * Each button handler sets this just before it starts a scan. onReceiveQRCode reads it to
     * choose what to do with the result, and onActivityResult then sets it back to NONE after
     * every result, so one result never runs under the next scan's mode.
     */
    var mode = MODE.SEARCH_TICKET

    /**
     * NONE means no scan is pending. onReceiveQRCode does nothing for it, and callBarCodeActivity
     * shows the bare "* Scan Ticket" prompt without a company name.
     */
    enum class MODE {
        NONE,  SEARCH_TICKET, CHECK_IN, DP_SEARCH_TICKET, DP_CHECK_IN, OFFLINE_CHECK_IN
    }

    /**
     * Inflated in onCreateView. Every view access in onViewCreated and in the presenter callbacks
     * depends on that having run first.
     */
    private lateinit var bindingQRCode: FragmentQrcodeBinding
    /**
     * Assigned only in createCheckInTicketContent. The positive button of showCheckInSelection
     * reads it, so it always refers to the adapter of the most recently built check-in dialog.
     */
    private lateinit var adapter: QrCodeCheckInAdapter
    /**
     * Cached once in onViewCreated and used only for the company 304 check there. The other checks
     * call getLoginUser again.
     */
    private var companyID = -1
    /**
     * -1 means no schedule company is selected. onSuccessGetScheduleCompanies sets it to 0 when
     * the list is non-empty, and handleManualInput$lambda15 sets it to the chosen row. Guards
     * always test it together with scheduleCompanies.isNotEmpty().
     */
    private var selectedScheduleCompanyIndex = -1
    /**
     * Replaced as a whole by onSuccessGetScheduleCompanies. Its positions match the rows of the
     * selection dialog, so selectedScheduleCompanyIndex can index it directly.
     */
    private var scheduleCompanies: MutableList<TOScheduleCompany> = mutableListOf()
    /**
     * Starts as the user's company name, or the selected schedule company's name if one is already
     * chosen. It is passed as the "statusText" extra to ContinuousCaptureActivity.
     * callBarCodeActivity does not use this field because it declares its own local with the same
     * name.
     */
    private var statusText: String? = null

    /**
     * Builds the scanner prompt from the mode and the company, then starts a single scan. If the
     * login company is in EbPara.hideScheduleCompany, the prompt is empty. Example: mode CHECK_IN
     * with schedule company "North" selected gives "* Scan Ticket: Only available for North".
     */
    fun callBarCodeActivity() {
        val statusText: String = if (!EbPara.hideScheduleCompany.contains(getLoginUser(requireContext()).companyId)) {
            val prefix = when (mode) {
                MODE.SEARCH_TICKET, MODE.CHECK_IN -> "* Scan Ticket: Only available for "
                MODE.DP_CHECK_IN, MODE.DP_SEARCH_TICKET -> "* Scan Digital Pass: Only available for "
                MODE.OFFLINE_CHECK_IN -> "* Offline Scan: Only available for "
                MODE.NONE -> "* Scan Ticket"
            }

            // With no schedule company selected, or an empty list, the prompt names the user's own
            // company as the presenter reports it.
            if (selectedScheduleCompanyIndex != -1 && scheduleCompanies.isNotEmpty()) {
                // The `!!` throws if the selected schedule company has no name.
                val scheduleCompanyName = scheduleCompanies[selectedScheduleCompanyIndex].companyName!!
                prefix + scheduleCompanyName
            } else {
                prefix + context?.let { presenter.getUserCompanyName(it) }
            }
        } else {
            ""
        }
        // forSupportFragment sends the scan result back to this fragment's onActivityResult rather
        // than the activity's. The capture screen is held in portrait.
        IntentIntegrator.forSupportFragment(this)
            .setOrientationLocked(true)
            .setPrompt(statusText)
            .setCaptureActivity(CaptureActivityPortrait::class.java).initiateScan()
    }

    /**
     * Shows the schedule-company field only when the login has CTT or a loaded schedule list, and
     * its company is not in EbPara.hideScheduleCompany. It runs after
     * onSuccessGetScheduleCompanies has updated presenter.hasCTT, because that flag feeds the
     * first test.
     */
    fun initCTT() {
        // The field is hidden only when both are missing: no CTT and an empty list. Either one
        // alone leads to the else branch.
        if (!presenter.hasCTT && scheduleCompanies.size <= 0) {
            bindingQRCode.viewScheduleCompanyText.visibility = View.GONE
        } else {
            if (EbPara.hideScheduleCompany.contains(getLoginUser(requireContext()).companyId)) {
                bindingQRCode.viewScheduleCompanyText.visibility = View.GONE
            } else {
                bindingQRCode.viewScheduleCompanyText.visibility = View.VISIBLE
                // The `!!` requires the field layout to hold an EditText. Handler tag 7 is
                // attached to the inner edit text, so the tap arrives with that view.
                bindingQRCode.viewScheduleCompanyText.editText!!.setOnClickListener(QrCodeFragmentExternalSyntheticLambda0(this, 7))
            }
        }
    }

    /**
     * Wires every button, shows the last download and submit times, and starts the
     * schedule-company and sub-company requests. It ends with updateUIMode(false), so the screen
     * always opens with the online buttons active.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        companyID = getLoginUser(requireContext()).companyId

        // Sets the default status text. If the fields survived a view re-creation with a schedule
        // company already chosen, the next line replaces the default with that company's name.
        statusText = context?.let { presenter.getUserCompanyName(it) }
        if (scheduleCompanies.isNotEmpty() && selectedScheduleCompanyIndex != -1) {
            statusText = scheduleCompanies[selectedScheduleCompanyIndex].companyName!!
        }

        // Hides the field early for companies in the hide list. initCTT checks the same list again
        // once the schedule companies arrive.
        if (EbPara.hideScheduleCompany.contains(getLoginUser(requireContext()).companyId)) {
            bindingQRCode.viewScheduleCompanyText.visibility = View.GONE
        }


        // Search and check-in buttons get handler tags 0 and 1. The DP buttons, offline check-in,
        // download, submit and schedule-company field use tags 2 to 7.
        bindingQRCode.viewSearchTicket.setOnClickListener(QrCodeFragmentExternalSyntheticLambda0(this, 0))

        bindingQRCode.viewCheckIn.setOnClickListener(QrCodeFragmentExternalSyntheticLambda0(this, 1))

        // The DP search button is shown and wired only for company ID 304. For every other company
        // it stays hidden and has no listener.
        if (companyID == 304) {
            bindingQRCode.viewDPSearchTicket.visibility = View.VISIBLE
            bindingQRCode.viewDPSearchTicket.setOnClickListener(QrCodeFragmentExternalSyntheticLambda0(this, 2))
        } else {
            bindingQRCode.viewDPSearchTicket.visibility = View.GONE
        }

        bindingQRCode.viewDPCheckIn.setOnClickListener(QrCodeFragmentExternalSyntheticLambda0(this, 3))

        bindingQRCode.viewOfflineCheckIn.setOnClickListener(QrCodeFragmentExternalSyntheticLambda0(this, 4))

        // Both timestamps come from the private preferences file "eb_android". If nothing is
        // stored yet, the empty default leaves the label as "Last download: " with nothing after
        // it.
        var dateTimeInString = requireContext().getSharedPreferences("eb_android", Context.MODE_PRIVATE)
            .getString("download_data_time", "")

        bindingQRCode.viewDownloadTime.text = "Last download: $dateTimeInString"

        //Download data
        bindingQRCode.viewDownloadData.setOnClickListener(QrCodeFragmentExternalSyntheticLambda0(this, 5))

        // Same preferences file as above, key "submit_data_time". The download and submit
        // completion handlers later overwrite these labels.
        dateTimeInString = requireContext().getSharedPreferences("eb_android", Context.MODE_PRIVATE)
            .getString("submit_data_time", "")

        bindingQRCode.viewSubmitTime.text = "Last submit: $dateTimeInString"

        //Submit data
        bindingQRCode.viewSubmitData.setOnClickListener(QrCodeFragmentExternalSyntheticLambda0(this, 6))

        //OFFLine mode switch
        bindingQRCode.viewOfflineMode.setOnCheckedChangeListener(CheckedChangeListener(2, this))

        //Set data CTT
        if (getLoginUser(requireContext()).isCTT) {
            // Only CTT logins ask for the schedule-company list. For the rest, hasCTT keeps
            // whatever value the presenter starts with.
            presenter.getCTTCompanies(requireContext())
        }

        // Sub companies are requested for every login. onSuccessGetSubCompanies shows or hides
        // their group.
        presenter.getSubCompanies(requireContext())

        updateUIMode(false)
    }

    /**
     * Thin indirection to showSubCompany. It is the click target set up in
     * onSuccessGetSubCompanies.
     */
    private fun showSubCompanySelection(it: AppCompatEditText) {
        showSubCompany(it)
    }

    private fun showSubCompany(it: AppCompatEditText) {
        // The dialog lists presenter.subCompanies and reports a choice through handler tag 2,
        // bound to the tapped edit text. The `activity!!` throws if the fragment is not attached.
        val fragment_subCompany = SubCompanyDialogFragment(presenter.subCompanies, QrCodeFragmentExternalSyntheticLambda4(this, it, 2) as (Int, TOSubCompany) -> Unit)
        fragment_subCompany.show(activity!!.supportFragmentManager, "fragment_subCompany")
    }

    /**
     * Trip numbers are shown as their string form. The row checked at the start is
     * presenter.selectedTripNumberIndex, which onSuccessGetSubCompanies sets to 0.
     */
    private fun showTripNumberSelection(it: AppCompatEditText) {
        MaterialDialog(requireContext()).show {
            listItemsSingleChoice(items = presenter.tripNumbers.map { trip -> "$trip" },
                initialSelection = presenter.selectedTripNumberIndex, selection = QrCodeFragmentExternalSyntheticLambda4(this@QrCodeFragment, it, 0) as (MaterialDialog, Int, CharSequence) -> Unit)
        }
    }

    /**
     * Gate for the search and check-in buttons. Non-CTT logins always pass. A CTT login passes
     * only when a schedule company is selected. If the CTT list is not available, the user gets a
     * warning whose retry button requests the list again.
     */
    private fun validateCTTCompany(): Boolean {
        if (getLoginUser(requireContext()).isCTT) {
            return if (presenter.hasCTT) {
                if (selectedScheduleCompanyIndex != -1 && scheduleCompanies.isNotEmpty()) {
                    true
                } else {
                    showErrorDialog(R.string.error, R.string.selectScheduleCompany)
                    false
                }
            } else {
                showWarningDialog(
                    getString(R.string.warning),
                    getString(R.string.CTT_not_available),
                    confirmText = getString(R.string.retry),
                    cancelText = getString(R.string.cancel),
                    confirmClick = {
                        presenter.getCTTCompanies(requireContext())
                        it.dismiss()
                    },
                    cancelClick = {
                        it.dismiss()
                    })
                // Returns false straight away, whatever the user picks. A successful retry only
                // reloads the list, and the user has to press the scan button again.
                false
            }
        }
        return true
    }


    /**
     * Companies with a null name appear as empty rows. initialSelection is -1 when nothing is
     * selected, and handler tag 1 stores the choice.
     */
    private fun showScheduleCompanySelection(it: AppCompatEditText) {
        MaterialDialog(requireContext()).show {
            listItemsSingleChoice(items = scheduleCompanies.map { company -> company.companyName ?: "" },
                initialSelection = selectedScheduleCompanyIndex, selection = QrCodeFragmentExternalSyntheticLambda4(this@QrCodeFragment, it, 1) as (MaterialDialog, Int, CharSequence) -> Unit)
        }
    }

    override fun showInternetErrDialog() = showInternetErrDialog(this)

    override fun showNoInternetErrDialog() = showNoInternetErrDialog(this)

    /**
     * The presenter gets this fragment as its view and calls back through the QrCodeView methods
     * below.
     */
    override fun createPresenter(): QrCodePresenter = QrCodePresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        bindingQRCode = FragmentQrcodeBinding.inflate(inflater, container, false)
        return bindingQRCode.root
    }

    /**
     * parseActivityResult returns null when the request code is not the scanner's, and contents is
     * null when the user backs out. In both cases nothing is dispatched, but mode is still reset.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
        // Obtained before dispatch. requireContext throws if the fragment has already been
        // detached when the result arrives.
        val context = requireContext()
        result?.contents?.let {
            onReceiveQRCode(it, context)
        }
        mode = MODE.NONE
    }

    /**
     * Empty scan text is ignored. For "ABC123_7_x", ticketCode becomes "ABC123". The search,
     * check-in and offline paths use that code, while the DP paths use the full text.
     */
    private fun onReceiveQRCode(text: String, context: Context) {
        if (text.isNotEmpty()) {
            // The ticket code is the part before the first "_", except for company 6455's "MN" codes
            val ticketCode = try {
                val test = text.split("_")
                if (getLoginUser(requireContext()).companyId == 6455 && test[0] == "MN")
                    text
                else
                    test[0]
            } catch (e: Exception) {
                showErrorDialog(R.string.Error, R.string.InvalidTicketCode)
                ""
            }
            // Routes on the mode set by the button that started this scan. onActivityResult
            // changes mode only after this returns.
            when (mode) {
                MODE.SEARCH_TICKET -> {

                    // Search sends only the extracted code. The answer comes back through a
                    // presenter callback.
                    presenter.getTicketInfo(ticketCode, context)
                }
                MODE.CHECK_IN -> {
                    presenter.checkIn(ticketCode, context)
                }

                // DP scans carry an encoded payload, so the whole text goes to decrypt rather than
                // the split code. The `!!` turns a null result into an exception, and the catch
                // shows that exception's message as a toast.
                MODE.DP_SEARCH_TICKET, MODE.DP_CHECK_IN -> {
                    try {
                        val decoded = decrypt(text)!!
                        // The current mode is passed along so that onSuccessVerifyTicketByMode can
                        // tell DP search from DP check-in.
                        presenter.searchDigitalPass(decoded, context, mode)
                    } catch (e: Exception) {
                        Toast.makeText(context, "Error :" + e.message, Toast.LENGTH_LONG).show()
                    }
                }

                // Offline check-in looks the code up through findTicket and shows the string it
                // returns as-is. Any exception from the lookup becomes a toast instead of a
                // dialog.
                MODE.OFFLINE_CHECK_IN -> {
                    try {
                        val txTicket = findTicket(context, ticketCode)

                        showInfoDialog(
                            message = txTicket
                        )
                    } catch (e: Exception) {
                        Toast.makeText(context, "Error :" + e.message, Toast.LENGTH_LONG).show()
                    }
                }


                else -> {}
            }
        }
    }

    /**
     * Builds the success message. A single ticket is named by its ticketCode and several by the
     * first ticket's invoiceNum, so the list must not be empty. The company name and per-type
     * counts are filled only when a valid sub company is selected; otherwise both stay empty
     * strings.
     */
    @SuppressLint("StringFormatMatches")
    override fun onSuccessCheckIn(ticketInfos: MutableList<TOCodeTicketInfo>) {
        val ticketNum =
            if (ticketInfos.size == 1) ticketInfos[0].ticketCode else ticketInfos[0].invoiceNum

        var ticketCompany = ""
        var adultCount = -1
        var childCount = -1
        var infantCount = -1
        var totalCount = ""
        // The index is checked against the list size because the presenter's index and list are
        // set separately.
        if (presenter.selectedSubCompanyIndex != -1 && presenter.subCompanies.size > 0 && presenter.selectedSubCompanyIndex < presenter.subCompanies.size) {
            val subCompany = presenter.subCompanies[presenter.selectedSubCompanyIndex]
            ticketCompany = subCompany.companyName!!

            // Passenger types are matched ignoring case, and types other than these three are not
            // counted. Example: two "adult" and one "Child" give "Adult : 2<br>Child : 1<br>".
            adultCount = ticketInfos.filter { it.passengerType.equals("Adult", true) }.size
            childCount = ticketInfos.filter { it.passengerType.equals("Child", true) }.size
            infantCount = ticketInfos.filter { it.passengerType.equals("Infant", true) }.size

            if (adultCount > 0) {
                totalCount += "Adult : $adultCount<br>"
            }
            if (childCount > 0) {
                totalCount += "Child : $childCount<br>"
            }
            if (infantCount > 0) {
                totalCount += "Infant : $infantCount<br>"
            }
        }
        // checkin_success_message is formatted with three arguments: ticket number, company and
        // the counts string with its <br> breaks.
        showSuccessDialog(getString(R.string.success),
            getString(R.string.checkin_success_message, ticketNum, ticketCompany, totalCount), confirmClick = { listener ->
                listener.dismiss()
            })
    }

    /**
     * Stores the list, selects the first entry and sets presenter.hasCTT from whether the list is
     * empty. It then updates field visibility and closes the progress dialog.
     */
    override fun onSuccessGetScheduleCompanies(companyList: MutableList<TOScheduleCompany>) {
        this.scheduleCompanies = companyList
        if (companyList.size > 0) {
            presenter.hasCTT = true

            selectedScheduleCompanyIndex = 0
            // For company 6455 the presenter gets a blank TOScheduleCompany instead of the first
            // entry, while the field still shows the first entry's name. A later pick in the list
            // dialog stores the real entry.
            if (getLoginUser(requireContext()).companyId == 6455) {
                presenter.selectedScheduleCompany = TOScheduleCompany()
            } else {
                presenter.selectedScheduleCompany = this.scheduleCompanies[selectedScheduleCompanyIndex]
            }
            bindingQRCode.viewScheduleCompanyText.editText?.setText(
                this.scheduleCompanies[selectedScheduleCompanyIndex].companyName
                    ?: ""
            )
        } else {
            // With an empty list, selectedScheduleCompanyIndex keeps its old value. The guards
            // still fail because they also require a non-empty list.
            presenter.hasCTT = false
        }

        // Must come after hasCTT is set, since initCTT reads it to decide visibility.
        initCTT()

        hideProgressDialog()
    }

    /**
     * With a non-empty list, selects the first sub company and the first trip number and wires
     * both pickers. Otherwise it hides the whole group. The name shown comes from companyList,
     * while later lookups index presenter.subCompanies.
     */
    override fun onSuccessGetSubCompanies(companyList: MutableList<TOSubCompany>) {

        if (companyList.size > 0) {
            presenter.selectedSubCompanyIndex = 0
            bindingQRCode.viewSubCompanyText.editText?.setText(
                companyList[presenter.selectedSubCompanyIndex].companyName ?: ""
            )
            bindingQRCode.viewSubCompanyText.editText!!.setOnClickListener {
                showSubCompanySelection(it as AppCompatEditText)
            }

            // Indexing trip number 0 requires presenter.tripNumbers to be non-empty whenever sub
            // companies exist.
            presenter.selectedTripNumberIndex = 0
            bindingQRCode.viewTripNumberText.editText?.setText("${presenter.tripNumbers[presenter.selectedTripNumberIndex]}")
            bindingQRCode.viewTripNumberText.editText!!.setOnClickListener {
                showTripNumberSelection(it as AppCompatEditText)
            }
            // With the group hidden, the selection indexes are left as they were. The launchers
            // send "" for trip and sub company only when an index is negative.
            bindingQRCode.viewSubCompanyGroup.visibility = View.VISIBLE
        } else {
            bindingQRCode.viewSubCompanyGroup.visibility = View.GONE
        }

        hideProgressDialog()
    }

    /**
     * Shows the tickets in a selectable list. The check-in button sends only the rows picked in
     * the adapter to callCheckInApi. An empty pick shows checkInDesc instead and makes no call.
     */
    override fun showCheckInSelection(ticketInfo: MutableList<TOCodeTicketInfo>) {
        hideProgressDialog()
        val view = createCheckInTicketContent(ticketInfo)
        showCustomViewAlertDialog(requireActivity() as AppCompatActivity,
            title = getString(R.string.checkIn),
            customView = view,
            negativeButtonResId = R.string.cancel,
            negativeListener = ManifestFragmentLambda2(12),
            positiveButtonResId = R.string.checkIn,
            positiveListener = { _, _ ->
                val selectedList = adapter.getSelectedCheckInList()
                if (selectedList.isNotEmpty()) {
                    presenter.callCheckInApi(selectedList, requireContext())
                } else {
                    showErrorDialog(R.string.error, R.string.checkInDesc)
                }
            })
    }

    /**
     * Inflates dialog_check_in with no parent because the alert dialog hosts it. It also replaces
     * the `adapter` field, so this must run before the dialog's buttons can be used.
     */
    private fun createCheckInTicketContent(list: MutableList<TOCodeTicketInfo>): View {
        val inflater: LayoutInflater = layoutInflater
        val customView: View = inflater.inflate(R.layout.dialog_check_in, null)
        val viewCheckInTicketList: RecyclerView = customView.findViewById(R.id.viewCheckInTicketList)
        adapter = QrCodeCheckInAdapter(requireContext(), list)
        viewCheckInTicketList.layoutManager = LinearLayoutManager(context)
        viewCheckInTicketList.adapter = adapter
        return customView
    }

    /**
     * If the login has enableCheckin, the verified tickets always go to doCheckIn. Otherwise the
     * company ID decides: 304 gets a print option, four listed IDs still go to check-in, and every
     * other company sees a view-only dialog.
     */
    override fun onSuccessVerifyTicket(ticketInfos: MutableList<TOCodeTicketInfo>) {
        hideProgressDialog()
        if (getLoginUser(requireContext()).enableCheckin) {
            doCheckIn(ticketInfos)
        } else {
            when (getLoginUser(requireContext()).companyId) {
                304 -> {
                    showCustomViewAlertDialog(requireActivity() as AppCompatActivity,
                        title = getString(R.string.validTicket),
                        customView = createRowsVerifyTicket(ticketInfos),
                        positiveButtonResId = R.string.print,
                        positiveListener = { _, _ ->
                            if (ticketInfos.isNotEmpty()) {
                                // The print screen receives the first ticket's invoiceNum as
                                // "orderno" and every ticket's subTransactionId joined by commas.
                                // Example: IDs 11 and 12 give "11,12".
                                val list1 = ticketInfos.map { it.subTransactionId }
                                requireActivity().startActivity(
                                    requireContext().createIntent<SearchTicketActivity>(
                                        "orderno" to ticketInfos[0].invoiceNum,
                                        "subTransIds" to (list1.joinToString(","))
                                    )
                                )
                            }
                        })
                }
                5811, 5816, 5886, 5897 -> {
                    doCheckIn(ticketInfos)
                }
                else -> {
                    showCustomViewAlertDialog(requireActivity() as AppCompatActivity,
                        title = getString(R.string.validTicket),
                        customView = createRowsVerifyTicket(ticketInfos))
                }
            }

        }
    }

    /**
     * The `mode` parameter shadows the field, which may already be NONE by the time this callback
     * runs. Only the two DP modes show anything. The other modes only close the progress dialog.
     */
    override fun onSuccessVerifyTicketByMode(ticketInfos: MutableList<TOCodeTicketInfo>, mode: MODE) {
        hideProgressDialog()
        when (mode) {
            MODE.SEARCH_TICKET -> {}
            MODE.CHECK_IN -> {}

            MODE.DP_SEARCH_TICKET -> {
                showCustomViewAlertDialog(requireActivity() as AppCompatActivity,
                    title = getString(R.string.validTicket),
                    customView = createRowsVerifyTicket(ticketInfos),
                    positiveButtonResId = R.string.print,
                    positiveListener = { _, _ ->
                        if (ticketInfos.isNotEmpty()) {
                            // Same print hand-off as for company 304 in onSuccessVerifyTicket:
                            // first invoice number, then every sub-transaction ID joined by
                            // commas.
                            val list1 = ticketInfos.map { it.subTransactionId }
                            requireActivity().startActivity(
                                requireContext().createIntent<SearchTicketActivity>(
                                    "orderno" to ticketInfos[0].invoiceNum,
                                    "subTransIds" to (list1.joinToString(","))
                                )
                            )
                        }
                    })
            }
            MODE.DP_CHECK_IN -> {

                // Only the first ticket's attendanceStatus decides. 1 means already checked in,
                // and then the dialog has no check-in button. The list must be non-empty.
                if (ticketInfos[0].attendanceStatus != 1) {
                    showCustomViewAlertDialog(requireActivity() as AppCompatActivity,
                        title = getString(R.string.ticketInfo),
                        customView = createRowsVerifyDPTicket(ticketInfos),
                        positiveButtonResId = R.string.checkIn,
                        positiveListener = { _, _ ->
                            presenter.callCheckInApi(ticketInfos, requireContext())
                        })
                } else {
                    showCustomViewAlertDialog(requireActivity() as AppCompatActivity,
                        title = getString(R.string.ticketInfo),
                        customView = createRowsVerifyDPTicket(ticketInfos))
                }
            }
            MODE.OFFLINE_CHECK_IN ->{}
            MODE.NONE -> {}
        }
    }

    /**
     * Returns three rows: the seat numbers joined by commas, then the down payment and the
     * balance, each prefixed by the currency and a space. Example: seats "A1" and "A2" give
     * "A1,A2".
     */
    private fun createRowsPurchaseReservedTicket(
            ticketPayment: TOReservedTicketPayment, seatList: MutableList<TOSeat>, currency: String,
    ): MutableList<TableRow> {
        val rows: MutableList<TableRow> =
            mutableListOf<TableRow>()
        val context = requireContext()
        rows.add(
                context.createSingleRowConfirmTicket2(
                        getString(R.string.seat),
                        value = seatList.joinToString(",") { it.seatNumber },
                        fontSize = 12,
                        context = context
                )
        )
        rows.add(
                context.createSingleRowConfirmTicket2(
                        getString(R.string.downPayment),
                        value = "$currency ${ticketPayment.downpayment.formatCurrency()}",
                        fontSize = 12,
                        context = context
                )
        )
        rows.add(
                context.createSingleRowConfirmTicket2(
                        getString(R.string.seat),
                        value = "$currency ${ticketPayment.balance.formatCurrency()}",
                        fontSize = 12,
                        context = context
                )
        )
        return rows
    }

    /**
     * Builds one flat list of label/value rows covering every ticket in order. Each ticket
     * contributes invoice, code, its company-specific rows, check-in yes/no, the facility fee when
     * hasCTT is set, the route, dates, customer details and price. The company ID is read again
     * for each check, not cached.
     */
    private fun createRowsVerifyTicket(list: MutableList<TOCodeTicketInfo>): MutableList<TableRow> {
        val rows: MutableList<TableRow> =
            mutableListOf<TableRow>()
        val context = requireContext()
        list.forEach {
            rows.add(
                context.createSingleRowConfirmTicket2(
                    getString(R.string.Invoice),
                    value = it.invoiceNum,
                    fontSize = 8,
                    context = context
                )
            )
            rows.add(
                context.createSingleRowConfirmTicket2(
                    getString(R.string.ticketCode),
                    value = it.ticketCode ?: "",
                    fontSize = 8,
                    context = context
                )
            )
            // Company 5811 also gets the bus number, shown as "-" when empty, and the company
            // name.
            if (getLoginUser(context).companyId == 5811) {
                if (it.busNum != "") {
                    rows.add(
                            context.createSingleRowConfirmTicket2(
                                    getString(R.string.BusNum),
                                    value = it.busNum,
                                    fontSize = 8,
                                    context = context
                            )
                    )
                }else {
                    rows.add(
                            context.createSingleRowConfirmTicket2(
                                    getString(R.string.BusNum),
                                    value ="-",
                                    fontSize = 8,
                                    context = context
                            )
                    )
                }

                rows.add(
                        context.createSingleRowConfirmTicket2(
                                getString(R.string.companyName),
                                value = it.companyName,
                                fontSize = 12,
                                context = context
                        )
                )
            }
            rows.add(
                context.createSingleRowConfirmTicket2(
                    getString(R.string.checkIn),
                    value = getString(if (it.attendanceStatus == 1) R.string.yes else R.string.no),
                    fontSize = 12,
                    context = context
                )
            )
            // The fee text has no spaces: currency, fee, then "(PAID)" or "(UNPAID)". The text is
            // green when paid and red when unpaid.
            if (presenter.hasCTT) {
                rows.add(
                    context.createSingleRowConfirmTicket2(
                        property = "Facility Fee",
                        value = "${it.currency}${it.facilityFee}${if (it.isPaidFacilityFee) "(PAID)" else "(UNPAID)"}",
                        fontSize = 12,
                        context = context,
                        textColor = context.getColor(if (it.isPaidFacilityFee) R.color.success_stroke_color else R.color.error_stroke_color)
                    )
                )
            }

            // For company 6455 the ticket's companyName appears under the bus label, with "-" when
            // it is empty.
            if (getLoginUser(context).companyId == 6455) {
                if (it.companyName != "") {
                    rows.add(
                        context.createSingleRowConfirmTicket2(
                            getString(R.string.bus),
                            value = it.companyName,
                            fontSize = 8,
                            context = context
                        )
                    )
                }else {
                    rows.add(
                        context.createSingleRowConfirmTicket2(
                            getString(R.string.bus),
                            value = "-",
                            fontSize = 8,
                            context = context
                        )
                    )
                }

            }

            if (getLoginUser(context).companyId == 304) {
                rows.add(
                    context.createSingleRowConfirmTicket2(
                        getString(R.string.coachCode),
                        value = it.coachCode,
                        fontSize = 12,
                        context = context
                    )
                )
                rows.add(
                    context.createSingleRowConfirmTicket2(
                        getString(R.string.CoachType),
                        value = it.coachType,
                        fontSize = 12,
                        context = context
                    )
                )
            }

            rows.add(
                context.createSingleRowConfirmTicket2(
                    getString(R.string.from),
                    value = it.fromSubPlaceName,
                    fontSize = 12,
                    context = context
                )
            )
            rows.add(
                context.createSingleRowConfirmTicket2(
                    getString(R.string.to),
                    value = it.toSubPlaceName,
                    fontSize = 12,
                    context = context
                )
            )

            // Company 304 gets date and time together as "yyyy-MM-dd HH:mm", plus seat, purchase
            // date and drop-off. Every other company gets the date as "dd/MM/yyyy" and the time on
            // a 12-hour clock with an AM/PM marker ("hh:mm a").
            if (getLoginUser(context).companyId == 304) {
                rows.add(
                    context.createSingleRowConfirmTicket2(
                        getString(R.string.seat),
                        value = it.seatNumber,
                        fontSize = 12,
                        context = context
                    )
                )
                rows.add(
                    context.createSingleRowConfirmTicket2(
                        getString(R.string.departDate),
                        value = it.departureDateTime.formatString("yyyy-MM-dd HH:mm"),
                        fontSize = 12,
                        context = context
                    )
                )

                rows.add(
                    context.createSingleRowConfirmTicket2(
                        getString(R.string.purchaseDate),
                        value = it.purchaseDate.formatString("yyyy-MM-dd HH:mm"),
                        fontSize = 12,
                        context = context
                    )
                )
                rows.add(
                    context.createSingleRowConfirmTicket2(
                        getString(R.string.dropOffDescription),
                        value = it.dropOffDescription,
                        fontSize = 12,
                        context = context
                    )
                )
            } else {
                rows.add(
                    context.createSingleRowConfirmTicket2(
                        getString(R.string.departDate),
                        value = it.departureDateTime.formatString("dd/MM/yyyy"),
                        fontSize = 12,
                        context = context
                    )
                )
                rows.add(
                    context.createSingleRowConfirmTicket2(
                        getString(R.string.departTime),
                        value = it.departureDateTime.formatString("hh:mm a"),
                        fontSize = 12,
                        context = context
                    )
                )
            }

            rows.add(
                context.createSingleRowConfirmTicket2(
                    getString(R.string.name),
                    value = it.customerName,
                    fontSize = 12,
                    context = context
                )
            )
            rows.add(
                context.createSingleRowConfirmTicket2(
                    getString(R.string.contact),
                    value = it.customerContact,
                    fontSize = 12,
                    context = context
                )
            )

            // The nik row is filled from customerNRIC.
            rows.add(
                context.createSingleRowConfirmTicket2(
                    getString(R.string.nik),
                    value = it.customerNRIC,
                    fontSize = 12,
                    context = context
                )
            )

            // Companies 5877 and 5881 get five extra rows. The NRIC row shows the same
            // customerNRIC value as the nik row above it.
            if (getLoginUser(context).companyId == 5877 || getLoginUser(context).companyId == 5881) {

                rows.add(
                    context.createSingleRowConfirmTicket2(
                        context.getString(R.string.nationality),
                        value = it.customerNationality,
                        fontSize = 12,
                        context = context
                    )
                )

                rows.add(
                    context.createSingleRowConfirmTicket2(
                        getString(R.string.passport),
                        value = it.customerPassport,
                        fontSize = 12,
                        context = context
                    )
                )

                rows.add(
                    context.createSingleRowConfirmTicket2(
                        getString(R.string.NRIC),
                        value = it.customerNRIC,
                        fontSize = 12,
                        context = context
                    )
                )

                rows.add(
                    context.createSingleRowConfirmTicket2(
                        getString(R.string.coachCode),
                        value = it.coachCode,
                        fontSize = 12,
                        context = context
                    )
                )
                rows.add(
                    context.createSingleRowConfirmTicket2(
                        getString(R.string.seat),
                        value = it.seatNumber,
                        fontSize = 12,
                        context = context
                    )
                )

            }

            // A positive newTicketPrice replaces the base price and has the commission added to
            // it. Example: newTicketPrice 50 and commission 5 give 55. With newTicketPrice 0 or
            // less, ticketPrice is used unchanged.
            val price = if (it.newTicketPrice > 0) {
                it.newTicketPrice + it.commission
            } else {
                it.ticketPrice
            }

            rows.add(
                context.createSingleRowConfirmTicket2(
                    getString(R.string.price),
                    value = "${it.currency} ${price.formatCurrency()}",
                    fontSize = 12,
                    context = context
                )
            )
        }
        return rows
    }

    /**
     * Larger-font layout for DP tickets using createSingleRowConfirmTicket3; only the facility-fee
     * row uses the smaller builder. Unlike createRowsVerifyTicket, it shows bus, coach, seat,
     * nationality, passport and NRIC for every company.
     */
    private fun createRowsVerifyDPTicket(list: MutableList<TOCodeTicketInfo>): MutableList<TableRow> {
        val rows: MutableList<TableRow> =
            mutableListOf<TableRow>()
        val context = requireContext()
        list.forEach {
            rows.add(
                context.createSingleRowConfirmTicket3(
                    getString(R.string.Invoice),
                    value = it.invoiceNum,
                    fontSize = 20,
                    context = context
                )
            )
            rows.add(
                context.createSingleRowConfirmTicket3(
                    getString(R.string.ticketCode),
                    value = it.ticketCode ?: "",
                    fontSize = 20,
                    context = context
                )
            )
            // An already checked-in ticket gets a red "Ticket already checked in" note with
            // isCheckin false. An open ticket shows a green "(Ready to Check-in)" value instead.
            if (it.attendanceStatus == 1) {
                rows.add(
                    context.createSingleRowConfirmTicket3(
                        getString(R.string.checkIn),
                        value = getString(R.string.yes),
                        description = "Ticket already checked in",
                        context = context,
                        isCheckin = false,
                        descriptionColor = context.getColor(R.color.error_stroke_color)
                    )
                )
            } else {
                rows.add(
                        context.createSingleRowConfirmTicket3(
                                getString(R.string.checkIn),
                                value = getString(R.string.no) + " (Ready to Check-in)",
                                valueColor = context.getColor(R.color.success_stroke_color),
                                fontSize = 4,
                                context = context
                        )
                )
            }

            if (presenter.hasCTT) {
                rows.add(
                    context.createSingleRowConfirmTicket2(
                        property = "Facility Fee",
                        value = "${it.currency}${it.facilityFee}${if (it.isPaidFacilityFee) "(PAID)" else "(UNPAID)"}",
                        fontSize = 12,
                        context = context,
                        textColor = context.getColor(if (it.isPaidFacilityFee) R.color.success_stroke_color else R.color.error_stroke_color)
                    )
                )
            }


            rows.add(
                context.createSingleRowConfirmTicket3(
                    getString(R.string.companyName),
                    value = it.companyName,
                    fontSize = 28,
                    context = context
                )
            )
            // An empty bus number is shown as "-" so the row is never blank.
            if (it.busNum != "") {
                rows.add(
                        context.createSingleRowConfirmTicket3(
                                getString(R.string.BusNum),
                                value = it.busNum,
                                fontSize = 28,
                                context = context
                        )
                )
            }else {
                rows.add(
                        context.createSingleRowConfirmTicket3(
                                getString(R.string.BusNum),
                                value = "-",
                                fontSize = 28,
                                context = context
                        )
                )
            }

            rows.add(
                context.createSingleRowConfirmTicket3(
                    getString(R.string.coachCode),
                    value = it.coachCode,
                    fontSize = 28,
                    context = context
                )
            )
            rows.add(
                context.createSingleRowConfirmTicket3(
                    getString(R.string.CoachType),
                    value = it.coachType,
                    fontSize = 28,
                    context = context
                )
            )
            rows.add(
                context.createSingleRowConfirmTicket3(
                    getString(R.string.seat),
                    value = it.seatNumber,
                    fontSize = 28,
                    context = context
                )
            )

            rows.add(
                context.createSingleRowConfirmTicket3(
                    getString(R.string.from),
                    value = it.fromSubPlaceName,
                    fontSize = 28,
                    context = context
                )
            )
            rows.add(
                context.createSingleRowConfirmTicket3(
                    getString(R.string.to),
                    value = it.toSubPlaceName,
                    fontSize = 28,
                    context = context
                )
            )
            // Departures today use font size 28 and other days use 24. The text format is the same
            // either way.
            if (DateUtils.isToday(it.departureDateTime.time)) {
                rows.add(
                    context.createSingleRowConfirmTicket3(
                        getString(R.string.departDate),
                        value = it.departureDateTime.formatString("yyyy-MM-dd HH:mm"),
                        fontSize = 28,
                        context = context
                    )
                )
            } else {
                rows.add(
                    context.createSingleRowConfirmTicket3(
                        getString(R.string.departDate),
                        value = it.departureDateTime.formatString("yyyy-MM-dd HH:mm"),
                        fontSize = 24,
                        context = context
                    )
                )
            }
            rows.add(
                context.createSingleRowConfirmTicket3(
                    getString(R.string.purchaseDate),
                    value = it.purchaseDate.formatString("yyyy-MM-dd HH:mm"),
                    fontSize = 28,
                    context = context
                )
            )
            rows.add(
                context.createSingleRowConfirmTicket3(
                    getString(R.string.name),
                    value = it.customerName,
                    fontSize = 28,
                    context = context
                )
            )
            rows.add(
                context.createSingleRowConfirmTicket3(
                    getString(R.string.contact),
                    value = it.customerContact,
                    fontSize = 28,
                    context = context
                )
            )
            rows.add(
                context.createSingleRowConfirmTicket3(
                    getString(R.string.nationality),
                    value = it.customerNationality,
                    fontSize = 28,
                    context = context
                )
            )
            rows.add(
                context.createSingleRowConfirmTicket3(
                    getString(R.string.passport),
                    value = it.customerPassport,
                    fontSize = 28,
                    context = context
                )
            )
            rows.add(
                context.createSingleRowConfirmTicket3(
                    getString(R.string.NRIC),
                    value = it.customerNRIC,
                    fontSize = 28,
                    context = context
                )
            )
        }
        return rows
    }

    /**
     * Only the first ticket's attendanceStatus decides, so the list must be non-empty. If it is
     * not 1, the dialog offers a check-in button that sends the whole list to
     * checkInWithoutGetTicketInfo. If it is 1, the dialog is view-only.
     */
    private fun doCheckIn(list: MutableList<TOCodeTicketInfo>) {
        if (list[0].attendanceStatus != 1) {
            showCustomViewAlertDialog(requireActivity() as AppCompatActivity,
                title = getString(R.string.validTicket),
                customView = createRowsVerifyTicket(list),
                positiveButtonResId = R.string.checkIn,
                positiveListener = { _, _ ->
                    presenter.checkInWithoutGetTicketInfo(list, requireContext())
                })
        } else {
            showCustomViewAlertDialog(requireActivity() as AppCompatActivity,
                title = getString(R.string.validTicket),
                customView = createRowsVerifyTicket(list))
        }
    }

    /**
     * true means offline. The download, submit and offline check-in buttons are enabled and
     * coloured, while search, check-in and DP check-in are greyed out and disabled. false does the
     * reverse. The DP search button is not touched in either case.
     */
    private fun updateUIMode(statusON: Boolean) {
        if (statusON) {
            var color: Int
            // Sync UI
            color = ContextCompat.getColor(requireContext(), R.color.female_icon_color)
            bindingQRCode.viewDownloadData.setBackgroundColor(color)
            color = ContextCompat.getColor(requireContext(), R.color.male_icon_color)
            bindingQRCode.viewSubmitData.setBackgroundColor(color)
            color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
            bindingQRCode.viewOfflineCheckIn.setBackgroundColor(color)

            bindingQRCode.viewDownloadData.isEnabled = true
            bindingQRCode.viewSubmitData.isEnabled = true
            bindingQRCode.viewOfflineCheckIn.isEnabled = true

            bindingQRCode.viewSearchTicket.isEnabled = false
            bindingQRCode.viewSearchTicket.setBackgroundColor(Color.GRAY)
            bindingQRCode.viewCheckIn.isEnabled = false
            bindingQRCode.viewCheckIn.setBackgroundColor(Color.GRAY)

            bindingQRCode.viewDPCheckIn.isEnabled = false
            bindingQRCode.viewDPCheckIn.setBackgroundColor(Color.GRAY)
        } else {
            bindingQRCode.viewDownloadData.isEnabled = false
            bindingQRCode.viewSubmitData.isEnabled = false
            bindingQRCode.viewOfflineCheckIn.isEnabled = false
            bindingQRCode.viewDownloadData.setBackgroundColor(Color.GRAY)
            bindingQRCode.viewSubmitData.setBackgroundColor(Color.GRAY)
            bindingQRCode.viewOfflineCheckIn.setBackgroundColor(Color.GRAY)

            bindingQRCode.viewSearchTicket.isEnabled = true
            var color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
            bindingQRCode.viewSearchTicket.setBackgroundColor(color)
            bindingQRCode.viewCheckIn.isEnabled = true
            color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
            bindingQRCode.viewCheckIn.setBackgroundColor(color)
            bindingQRCode.viewDPCheckIn.isEnabled = true
            color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
            bindingQRCode.viewDPCheckIn.setBackgroundColor(color)
        }
    }

    /**
     * Click and selection handlers kept as static functions that take the fragment first.
     * `with(fragment)` lets them use its private members as if they were inside it.
     */
    companion object {
        @JvmStatic
        fun handleClick1(dialog: DialogInterface?, which: Int) {
            // The dialog argument may be null, so dismiss is called only when one is given.
            dialog?.dismiss()
        }

        /**
         * Completion for the download started by viewListener$lambda5. It writes the new time into
         * the label, closes the progress dialog that lambda5 opened, and announces that the
         * download finished.
         */
        @JvmStatic
        fun `viewListener$lambda14`(fragment: QrCodeFragment, downloadTime: String): Any = with(fragment) {
                    bindingQRCode.viewDownloadTime.text = downloadTime
                    hideProgressDialog()
                    showInfoDialog(
                        "Download Data finished!"
                    )
        }

        /**
         * Search button: runs validateCTTCompany, then sets SEARCH_TICKET and opens the
         * single-shot scanner. If validation fails, mode is not changed.
         */
        @JvmStatic
        fun `viewListener$lambda0`(fragment: QrCodeFragment, it: View) {
            with(fragment) {
            if (validateCTTCompany()) {
                mode = MODE.SEARCH_TICKET
                callBarCodeActivity()
            }
            }
        }

        /**
         * Check-in button. After validation, logins with EbPara.countryId 9 use
         * ContinuousCaptureActivity; all others use the single-shot scanner. Trip number and
         * sub-company name are sent as "" when their index is negative.
         */
        @JvmStatic
        fun `viewListener$lambda1`(fragment: QrCodeFragment, it: View) {
            with(fragment) {
            if (validateCTTCompany()) {
                mode = MODE.CHECK_IN
                val loginUser = EbPara.companyId
                if (EbPara.countryId == 9) {
                    if (presenter.hasCTT) {
                        // With CTT, validateCTTCompany has just made sure a schedule company is
                        // selected, so the index is in range. The status text reads like
                        // "North\n(My Company)", and the schedule company's ID goes along as well.
                        requireActivity().startActivity(
                            requireContext().createIntent<ContinuousCaptureActivity>(
                                "statusText" to "${scheduleCompanies[selectedScheduleCompanyIndex].companyName}\n($statusText)",
                                "offlineMode" to false,
                                "scheduleCompanyID" to scheduleCompanies[selectedScheduleCompanyIndex].companyID,
                                "tripNo" to if (presenter.selectedTripNumberIndex < 0) "" else "${presenter.tripNumbers[presenter.selectedTripNumberIndex]}",
                                "subCompanyName" to if (presenter.selectedSubCompanyIndex < 0) "" else presenter.subCompanies[presenter.selectedSubCompanyIndex].companyName!!
                            )
                        )
                    } else {
                        // Without CTT, only the plain status text is sent, with no schedule
                        // company ID.
                        requireActivity().startActivity(
                            requireContext().createIntent<ContinuousCaptureActivity>(
                                "statusText" to statusText,
                                "offlineMode" to false,
                                "tripNo" to if (presenter.selectedTripNumberIndex < 0) "" else "${presenter.tripNumbers[presenter.selectedTripNumberIndex]}",
                                "subCompanyName" to if (presenter.selectedSubCompanyIndex < 0) "" else presenter.subCompanies[presenter.selectedSubCompanyIndex].companyName!!
                            )
                        )
                    }
                } else {
                    callBarCodeActivity()
                }

            }
            }
        }

        /**
         * DP search button. It does not call validateCTTCompany, so there is no retry warning.
         * With CTT it only needs a selected schedule company; without CTT it scans at once.
         */
        @JvmStatic
        fun `viewListener$lambda2`(fragment: QrCodeFragment, it: View) {
            with(fragment) {
                if (presenter.hasCTT) {
                    if (selectedScheduleCompanyIndex != -1 && scheduleCompanies.isNotEmpty()) {
                        mode = MODE.DP_SEARCH_TICKET
                        callBarCodeActivity()
                    } else {
                        showErrorDialog(R.string.error, R.string.selectScheduleCompany)
                    }
                } else {
                    mode = MODE.DP_SEARCH_TICKET
                    callBarCodeActivity()
                }

            }
        }

        /**
         * DP check-in button. Company 6546 uses ContinuousCaptureActivity and every other company
         * uses the single-shot scanner. With CTT, a schedule company must be selected first.
         */
        @JvmStatic
        fun `viewListener$lambda3`(fragment: QrCodeFragment, it: View) {
            with(fragment) {
            if (presenter.hasCTT) {
                if (selectedScheduleCompanyIndex != -1 && scheduleCompanies.isNotEmpty()) {
                    mode = MODE.DP_CHECK_IN
                    if (getLoginUser(requireContext()).companyId == 6546) {
                        // This branch sits under a true hasCTT check, so the first launch runs. It
                        // sends the "isDP" flag and the schedule company ID.
                        if (presenter.hasCTT) {
                            requireActivity().startActivity(
                                requireContext().createIntent<ContinuousCaptureActivity>(
                                    "statusText" to "${scheduleCompanies[selectedScheduleCompanyIndex].companyName}\n($statusText)",
                                    "offlineMode" to false,
                                    "scheduleCompanyID" to scheduleCompanies[selectedScheduleCompanyIndex].companyID,
                                    "tripNo" to if (presenter.selectedTripNumberIndex < 0) "" else "${presenter.tripNumbers[presenter.selectedTripNumberIndex]}",
                                    "subCompanyName" to if (presenter.selectedSubCompanyIndex < 0) "" else presenter.subCompanies[presenter.selectedSubCompanyIndex].companyName!!,
                                    "isDP" to true
                                )
                            )
                        } else {
                            requireActivity().startActivity(
                                requireContext().createIntent<ContinuousCaptureActivity>(
                                    "statusText" to statusText,
                                    "offlineMode" to false,
                                    "isDP" to true,
                                    "tripNo" to if (presenter.selectedTripNumberIndex < 0) "" else "${presenter.tripNumbers[presenter.selectedTripNumberIndex]}",
                                    "subCompanyName" to if (presenter.selectedSubCompanyIndex < 0) "" else presenter.subCompanies[presenter.selectedSubCompanyIndex].companyName!!
                                )
                            )
                        }
                    } else {
                        callBarCodeActivity()
                    }
                } else {
                    showErrorDialog(R.string.error, R.string.selectScheduleCompany)
                }
            } else {

                // Here hasCTT is false, so for company 6546 the inner else launch runs. Its extras
                // carry no "isDP" flag.
                mode = MODE.DP_CHECK_IN
                if (getLoginUser(requireContext()).companyId == 6546) {
                    if (presenter.hasCTT) {
                        requireActivity().startActivity(
                            requireContext().createIntent<ContinuousCaptureActivity>(
                                "statusText" to "${scheduleCompanies[selectedScheduleCompanyIndex].companyName}\n($statusText)",
                                "offlineMode" to false,
                                "scheduleCompanyID" to scheduleCompanies[selectedScheduleCompanyIndex].companyID,
                                "tripNo" to if (presenter.selectedTripNumberIndex < 0) "" else "${presenter.tripNumbers[presenter.selectedTripNumberIndex]}",
                                "subCompanyName" to if (presenter.selectedSubCompanyIndex < 0) "" else presenter.subCompanies[presenter.selectedSubCompanyIndex].companyName!!
                            )
                        )
                    } else {
                        requireActivity().startActivity(
                            requireContext().createIntent<ContinuousCaptureActivity>(
                                "statusText" to statusText,
                                "offlineMode" to false,
                                "tripNo" to if (presenter.selectedTripNumberIndex < 0) "" else "${presenter.tripNumbers[presenter.selectedTripNumberIndex]}",
                                "subCompanyName" to if (presenter.selectedSubCompanyIndex < 0) "" else presenter.subCompanies[presenter.selectedSubCompanyIndex].companyName!!
                            )
                        )
                    }
                } else {
                    callBarCodeActivity()
                }
            }
            }
        }

        /**
         * Offline check-in button. With CTT, a schedule company must be selected; company 5897
         * then uses ContinuousCaptureActivity with the schedule company ID, and other companies
         * use the single-shot scanner. Without CTT it always opens ContinuousCaptureActivity with
         * only the "Offline Check In" status.
         */
        @JvmStatic
        fun `viewListener$lambda4`(fragment: QrCodeFragment, it: View) {
            with(fragment) {

            if (presenter.hasCTT) {
                if (selectedScheduleCompanyIndex != -1 && scheduleCompanies.isNotEmpty()) {
                    mode = MODE.OFFLINE_CHECK_IN
                    // If the context is already gone, nothing is launched, although mode has
                    // already been set to OFFLINE_CHECK_IN.
                    context?.let { ctx ->
                        if (getLoginUser(ctx).companyId == 5897) {
                            requireActivity().startActivity(
                                requireContext().createIntent<ContinuousCaptureActivity>(
                                    "statusText" to "Offline Check In",
                                    "scheduleCompanyID" to scheduleCompanies[selectedScheduleCompanyIndex].companyID,
                                    "tripNo" to if (presenter.selectedTripNumberIndex < 0) "" else "${presenter.tripNumbers[presenter.selectedTripNumberIndex]}",
                                    "subCompanyName" to if (presenter.selectedSubCompanyIndex < 0) "" else presenter.subCompanies[presenter.selectedSubCompanyIndex].companyName!!
                                )
                            )
                        } else {
                            callBarCodeActivity()
                        }
                    }
                } else {
                    showErrorDialog(R.string.error, R.string.selectScheduleCompany)
                }

            } else {
                mode = MODE.OFFLINE_CHECK_IN
                requireActivity().startActivity(
                    requireContext().createIntent<ContinuousCaptureActivity>(
                        "statusText" to "Offline Check In"
                    )
                )
            }
            }
        }

        /**
         * Download button. The progress dialog opens first. Company 5897 fetches sales for offline
         * check-in and other companies download sale data. Both calls get the same completion
         * handler with tag 0, which updates the label and closes the dialog.
         */
        @JvmStatic
        fun `viewListener$lambda5`(fragment: QrCodeFragment, it: View) {
            with(fragment) {

            showProgressDialog(R.string.LOADING)
            if (getLoginUser(requireContext()).companyId == 5897) {
                presenter.getSalesForOfflineCheckIn(requireContext(), QrCodeFragmentExternalSyntheticLambda2(this, 0) as (String) -> Unit)
            } else {
                presenter.downloadSaleData(requireContext(), QrCodeFragmentExternalSyntheticLambda2(this, 0) as (String) -> Unit)
            }

            }
        }

        @JvmStatic
        fun `viewListener$lambda6`(fragment: QrCodeFragment, it: View) {
            with(fragment) {
            // Company 5897 pushes offline data together with its company ID. Other companies
            // upload sale data. Both callbacks write the returned submit time into the label,
            // close the progress dialog and show a confirmation.
            if (getLoginUser(requireContext()).companyId == 5897) {
                presenter.updateOfflineDataToServer(getLoginUser(requireContext()).companyId, requireContext()) { submitTime ->
                    bindingQRCode.viewSubmitTime.text = submitTime

                    hideProgressDialog()
                    showInfoDialog(
                        "Submit Data finished!"
                    )
                }
            } else {
                presenter.uploadSaleData(requireContext()) { submitTime ->
                    bindingQRCode.viewSubmitTime.text = submitTime

                    hideProgressDialog()
                    showInfoDialog(
                        "Submit Data finished!"
                    )
                }
            }

            }
        }

        /**
         * Tap on the schedule-company field. The tapped view is the EditText that initCTT wired,
         * so the cast holds.
         */
        @JvmStatic
        fun `viewListener$lambda7`(fragment: QrCodeFragment, it: View) {
            with(fragment) {
                    showScheduleCompanySelection(it as AppCompatEditText)
            }
        }

        @JvmStatic
        fun `viewListener$lambda10`(it: SweetAlertDialog) {
            // dismissWithAnimation(false) closes the dialog.
            it.dismissWithAnimation(false)
        }

        /**
         * Sub-company choice. The index is found by equality with indexOf, not taken from
         * position, and would be -1 if the company were not in presenter.subCompanies. The field
         * shows the name, or "" when it is null.
         */
        @JvmStatic
        fun `viewListener$lambda9$lambda6`(fragment: QrCodeFragment, it: AppCompatEditText, position: Int, company: TOSubCompany): Any = with(fragment) {
            presenter.selectedSubCompanyIndex = presenter.subCompanies.indexOf(company)
            it.setText(company.companyName ?: "")
        }

        @JvmStatic
        fun `viewListener$lambda9$lambda7`(fragment: QrCodeFragment, it: AppCompatEditText, dialog: MaterialDialog, index: Int, text: String): Any = with(fragment) {
                // Trip choice. The list rows match presenter.tripNumbers, so the row index is
                // stored directly.
                presenter.selectedTripNumberIndex = index
                it.setText("${presenter.tripNumbers[index]}")
        }

        /**
         * Schedule-company choice. It updates both the fragment's index and the presenter's
         * selection. Unlike onSuccessGetScheduleCompanies, company 6455 also gets the real entry
         * here.
         */
        @JvmStatic
        fun `handleManualInput$lambda15`(fragment: QrCodeFragment, it: AppCompatEditText, dialog: MaterialDialog, index: Int, text: String): Any = with(fragment) {
                selectedScheduleCompanyIndex = index
                presenter.selectedScheduleCompany = scheduleCompanies[index]
                it.setText(scheduleCompanies[index].companyName ?: "")
        }

        /**
         * Offline switch. Only companies in EbPara.cwlIds, logins with enableOfflineMode, or
         * company 5897 may use it. Other logins get an error and the switch is unchecked.
         */
        @JvmStatic
        fun handleCheckedChange(fragment: QrCodeFragment, button: CompoundButton, b: Boolean) {
            with(fragment) {
            if (getLoginUser(requireContext()).companyId in EbPara.cwlIds || getLoginUser(requireContext()).enableOfflineMode || getLoginUser(
                    requireContext()
                ).companyId == 5897
            ) {
                // The button layout switches as soon as the switch moves. When it is turned on, a
                // confirmation follows that can still undo the change.
                updateUIMode(b)
                if (b) {
                    // Alert
                    SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Enable Offline Mode")
                        .setContentText("Please download your latest data before using Offline Mode.\n\nDo you continue to enable Offline Mode?")
                        .setCancelText(getString(R.string.cancel)).setCancelClickListener {
                            // On cancel the switch is unchecked and the layout is rebuilt from its
                            // new state, so the online buttons come back.
                            bindingQRCode.viewOfflineMode.isChecked = false
                            updateUIMode(bindingQRCode.viewOfflineMode.isChecked)
                            it.dismissWithAnimation(false)
                        }.setConfirmClickListener(QrCodeFragmentExternalSyntheticLambda27()).setConfirmText(getString(R.string.dialog_ok))
                        .show()
                }
            } else {
                showErrorDialog("Warning", "This account does not support Offline Mode")
                bindingQRCode.viewOfflineMode.isChecked = false

            }
            }
        }
    }
}
