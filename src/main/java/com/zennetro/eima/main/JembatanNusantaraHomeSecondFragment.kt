/*
 * Shows a ticket lookup screen: the user types or scans an order number, the view model fetches
 * the matching tickets, and the result is shown in a way that depends on the "mode" extra from the
 * host activity's intent. The same mode string goes to the view model factory, the check-in
 * adapter and the QR scanner activity, so they all work in one mode. The search button calls
 * getTicketInfo for "find-pnp" or checkInOrBoarding for "check-in" and "boarding". Results come
 * back through liveDataticketInfos and open either a read-only table of ticket details or a
 * selection dialog whose chosen tickets go to callCheckInOrBoardingApi, while the load status
 * drives the progress, error and success dialogs.
 */
package com.zennetro.eima.main

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.R
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.databinding.FragmentJembatanhomesecondBinding
import com.zennetro.eima.main.QRCode.QrCodeCheckIn2Adapter
import com.zennetro.eima.util.ProcessStatus
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import com.zennetro.eima.util.*
import android.content.DialogInterface

class JembatanNusantaraHomeSecondFragment : AppFragment() {

    /**
     * Assigned in onCreateView, so any use before the view exists throws an uninitialized-property
     * error.
     */
    private lateinit var bindingJembatanNusantaraHomeSecond: FragmentJembatanhomesecondBinding

    /**
     * Read lazily on first use, which needs an attached activity because of activity!!. A missing
     * extra becomes an empty string, which matches no mode: the title keeps its layout text and
     * the search button does nothing.
     */
    private val mode by lazy { activity!!.intent.getStringExtra("mode") ?: "" }
    /**
     * Scoped to this fragment's own viewModelStore and built by a factory that receives the mode.
     */
    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, JembatanNusantaraScanViewModelFactory(mode)).get(
            JembatanNusantaraScanViewModel::class.java
        )
    }

    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Replaced each time a check-in dialog is built; the Check In button reads the selection from
     * the most recent instance.
     */
    private lateinit var multipleTicketsAdapter: QrCodeCheckIn2Adapter

    /**
     * Inflates the dialog body with no parent and fills its list with the given tickets in a
     * LinearLayoutManager, which lays them out vertically by default.
     */
    private fun createCheckInTicketContent(ticketInfoList: List<TOCodeTicketInfo>): View {
        val view = this.layoutInflater.inflate(R.layout.dialog_check_in, null)
        val rvCheckInList = view.findViewById<RecyclerView>(R.id.viewCheckInTicketList)
        multipleTicketsAdapter = QrCodeCheckIn2Adapter(context!!, ticketInfoList, mode)
        rvCheckInList.layoutManager = LinearLayoutManager(context)
        rvCheckInList.adapter = multipleTicketsAdapter
        return view
    }

    /**
     * Appends one group of label/value rows per ticket into a single flat list, and an empty input
     * gives an empty list. Each group has 9 rows normally and 13 for company 304, so two tickets
     * for company 304 give 26 rows.
     */
    private fun createRowsVerifyTicket(ticketInfoList: List<TOCodeTicketInfo>): List<TableRow> {
        val rows = mutableListOf<TableRow>()
        val ctx = context!!

        for (ticketInfo in ticketInfoList) {
            rows.add(
                createSingleRowConfirmTicket2(
                    getString(R.string.Invoice),
                    style = 0,
                    content = ticketInfo.invoiceNum,
                    context = ctx
                )
            )
            // A null ticket code shows as an empty value.
            rows.add(
                createSingleRowConfirmTicket2(
                    getString(R.string.ticketCode),
                    style = 0,
                    content = ticketInfo.ticketCode ?: "",
                    context = ctx
                )
            )
            // Only an attendanceStatus of exactly 1 shows yes; 0 or any other number shows no.
            rows.add(
                createSingleRowConfirmTicket2(
                    getString(R.string.checkIn),
                    content = if (ticketInfo.attendanceStatus == 1) getString(R.string.yes) else getString(
                        R.string.no
                    ),
                    context = ctx
                )
            )
            // Uses the same rule as check-in: only a boardingStatus of 1 counts as yes.
            rows.add(
                createSingleRowConfirmTicket2(
                    getString(R.string.boarding),
                    content = if (ticketInfo.boardingStatus == 1) getString(R.string.yes) else getString(
                        R.string.no
                    ),
                    context = ctx
                )
            )

            // Company 304 gets coach details
            if (getLoginUser(ctx).companyId == 304) {
                rows.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.coachCode),
                        content = ticketInfo.coachCode,
                        context = ctx
                    )
                )
                rows.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.CoachType),
                        content = ticketInfo.coachType,
                        context = ctx
                    )
                )
            }

            rows.add(
                createSingleRowConfirmTicket2(
                    getString(R.string.from),
                    content = ticketInfo.fromSubPlaceName,
                    context = ctx
                )
            )
            rows.add(
                createSingleRowConfirmTicket2(
                    getString(R.string.to),
                    content = ticketInfo.toSubPlaceName,
                    context = ctx
                )
            )

            // The same company check is made again, because seat, purchase date and drop-off rows
            // go after the from/to rows.
            if (getLoginUser(ctx).companyId == 304) {
                rows.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.seat),
                        content = ticketInfo.seatNumber,
                        context = ctx
                    )
                )
                // Date and 24-hour time share one row here, unlike the two-row layout in the else
                // branch.
                rows.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.departDate),
                        content = ticketInfo.departureDateTime.formatString("yyyy-MM-dd HH:mm"),
                        context = ctx
                    )
                )
                rows.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.purchaseDate),
                        content = ticketInfo.purchaseDate.formatString("yyyy-MM-dd HH:mm"),
                        context = ctx
                    )
                )
                rows.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.dropOffDescription),
                        content = ticketInfo.dropOffDescription,
                        context = ctx
                    )
                )
            } else {
                // Other companies get the date and a 12-hour time with an AM/PM marker as two
                // separate rows, and no purchase date, seat or drop-off rows.
                rows.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.departDate),
                        content = ticketInfo.departureDateTime.formatString("dd/MM/yyyy"),
                        context = ctx
                    )
                )
                rows.add(
                    createSingleRowConfirmTicket2(
                        getString(R.string.departTime),
                        content = ticketInfo.departureDateTime.formatString("hh:mm a"),
                        context = ctx
                    )
                )
            }

            // The currency code and the formatted amount are joined with one space.
            rows.add(
                createSingleRowConfirmTicket2(
                    getString(R.string.price),
                    content = "${ticketInfo.currency} ${ticketInfo.ticketPrice.formatCurrency()}",
                    context = ctx
                )
            )
        }

        return rows
    }

    /**
     * Hides the progress dialog first, because the RUNNING status may have opened it before the
     * tickets arrived.
     */
    private fun showCheckInSelection(checkInTicketList: List<TOCodeTicketInfo>) {
        hideProgressDialog()
        showCustomViewAlertDialog(
            activity!! as AppCompatActivity, getString(R.string.checkIn),
            createCheckInTicketContent(checkInTicketList),
            R.string.cancel, ManifestFragmentLambda2(5),
            R.string.checkIn,
            { _, _ ->
                val selectedCheckInList = multipleTicketsAdapter.getSelectedCheckInList()
                // With nothing ticked, an error dialog is shown and no API call is made.
                if (selectedCheckInList.isNotEmpty()) {
                    viewModel.callCheckInOrBoardingApi(selectedCheckInList, context!!, "")
                } else {
                    showErrorDialog(R.string.error, R.string.checkInDesc)
                }
            }
        )
    }

    override fun initComponents() {
        // Uses the device's default locale, so weekday and month names follow the system language.
        val simpleDateInDateFormat: DateFormat = SimpleDateFormat("E, dd MMM yyyy")
        val dateTxt = simpleDateInDateFormat.format(Date())
        bindingJembatanNusantaraHomeSecond.viewWelcomeDate.text = dateTxt

        // Any mode not listed leaves the title text as it is in the layout.
        when (mode) {
            "find-pnp" -> bindingJembatanNusantaraHomeSecond.viewModeTitle.text =
                getString(R.string.findPNP)
            "boarding" -> bindingJembatanNusantaraHomeSecond.viewModeTitle.text =
                getString(R.string.boarding)
            "check-in" -> bindingJembatanNusantaraHomeSecond.viewModeTitle.text =
                getString(R.string.checkIn)
        }

        bindingJembatanNusantaraHomeSecond.viewCariBtn.setOnClickListener {
            if (mode == "find-pnp") {
                // The order number is sent exactly as typed, with no trimming or empty check
                // before the request.
                viewModel.getTicketInfo(bindingJembatanNusantaraHomeSecond.viewOrderNumber.text.toString(),context!!)
            } else if (mode == "check-in" || mode == "boarding") {
                viewModel.checkInOrBoarding(bindingJembatanNusantaraHomeSecond.viewOrderNumber.text.toString(),context!!)
            }
        }

        // Converts letters to upper case as they are entered; text that is already in the field is
        // not changed.
        bindingJembatanNusantaraHomeSecond.viewOrderNumber.filters = arrayOf(InputFilter.AllCaps())

        // Forwards the same mode, so the scanner runs the same kind of lookup as this screen.
        bindingJembatanNusantaraHomeSecond.viewScanQrCodeBtn.setOnClickListener {
            activity?.internalStartActivity(
                JnScanQrCodeActivity::class.java,
                *arrayOf(Pair("mode", mode))
            )
        }
    }

    override fun initObservation() {
        // Each status update opens or closes the progress dialog. A null or empty message closes
        // it without showing any result dialog.
        viewModel.liveDataloadStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                ProcessStatus.RUNNING -> showProgressDialog()
                ProcessStatus.FAILED -> {
                    hideProgressDialog()
                    it.msg.let { msg ->
                        if (!msg.isNullOrEmpty()) {
                            showErrorDialog(msg)
                        }
                    }
                }
                ProcessStatus.SUCCESS -> {
                    hideProgressDialog()
                    it.msg.let { msg ->
                        if (!msg.isNullOrEmpty()) {
                            showSuccessDialog(msg)
                        }
                    }
                }
                // The initial state is ignored, so nothing is shown before the first request.
                ProcessStatus.NOT_YET -> {}
            }
        }

        viewModel.liveDataticketInfos.observe(viewLifecycleOwner) {
            // An empty result opens no dialog; any feedback then has to come from the status
            // message.
            if (it.isNotEmpty()) {
                when (mode) {
                    "find-pnp" -> {
                        // In find-pnp mode only the detail rows are shown, and no action buttons
                        // are passed here.
                        showCustomViewAlertDialog(
                            activity = activity!! as AppCompatActivity,
                            title = getString(R.string.validTicket),
                            rows = createRowsVerifyTicket(it)
                        )
                    }
                    "check-in", "boarding" -> {
                        showCheckInSelection(it)
                    }
                }
            }

        }
    }

    /**
     * Inflates the binding without attaching it to the container, because the fragment framework
     * adds the returned root view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is discarded; only the binding's root is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        bindingJembatanNusantaraHomeSecond =
            FragmentJembatanhomesecondBinding.inflate(inflater, container, false)
        return bindingJembatanNusantaraHomeSecond.root
    }

    companion object {
        @JvmStatic
        fun handleClick1(dialogInterface: DialogInterface?, which: Int) {
            dialogInterface?.dismiss()
        }
    }
}
