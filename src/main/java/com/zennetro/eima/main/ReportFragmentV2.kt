/*
 * Builds the report menu screen, showing or hiding report entries by the login user's company id,
 * role or login id, and wiring each entry either to open a report activity or to ask
 * ReportViewModel for data. initComponents sets up visibility and click handlers, and some
 * handlers fetch data instead of navigating. initObservation reacts to the view model's LiveData
 * by toggling a progress dialog, opening a web view for HTML reports, launching the sold-report
 * screen, toggling a row, or writing the unpaid-claim count. The date range and report type chosen
 * in a click handler are kept in fields and read later when the summary result arrives.
 */
package com.zennetro.eima.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.data.TOSummaryParentReport
import com.zennetro.eima.databinding.FragmentReportBinding
import com.zennetro.eima.main.laporanClaim.ClaimListActivity
import com.zennetro.eima.main.laporanForwardToWA.LaporanForwardToWAActivity
import com.zennetro.eima.main.laporanVoucher.LaporanVoucherType1Activity
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.ProcessStatus
import com.zennetro.eima.util.addDays
import com.zennetro.eima.util.formatString

import java.util.Calendar
import java.util.Date

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class ReportFragmentV2 : AppFragment() {
    private lateinit var bindingReportV2: FragmentReportBinding
    /**
     * Resolved lazily on first use, so the view model is not created until initComponents or
     * initObservation first touches it.
     */
    private val viewModel: ReportViewModel by lazy(MvpKtActivityLambda0(14, this)) as Lazy<ReportViewModel>

    /**
     * Stays null until the on-going button is pressed, and loadedReport then sends an empty string
     * for a null date.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var reportType = 0 // 0 = Sales Report; 1 = OnGoing Report
    /**
     * Holds the number of unpaid claims shown in the bill-claim button label. It is rebuilt on
     * each non-null agentClaimDetails update.
     */
    private var countTotalClaim = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container, and the binding is created
        // from that same view so the binding and the returned view match.
        super.onCreateView(inflater, container, savedInstanceState)
        val layout = inflater.inflate(R.layout.fragment_report, container, false)
        bindingReportV2 = FragmentReportBinding.bind(layout)
        return layout
    }

    override fun initComponents() {
        // Claim loading and the claim row depend only on the company id. The count label is filled
        // in later by the agentClaimDetails observer.
        if(EimaApp.getLoginUser(requireContext()).companyId == 304) {
            viewModel.getAgentClaim()
            bindingReportV2.clKlaim.visibility = View.VISIBLE
            bindingReportV2.tvLaporan.visibility = View.VISIBLE
            bindingReportV2.viewBillClaimBtn.setOnClickListener {
                activity?.let {
                    it.startActivity<ClaimListActivity>()
                }
            }
        }

        bindingReportV2.viewSalesReportBtn.setOnClickListener {
            activity?.let {
                it.startActivity<SalesReportActivity>()
            }
        }

        bindingReportV2.viewOnGoingSalesBtn.setOnClickListener {
            // The end date keeps today's month, day and time but moves the year to 2200. Only the
            // start comes from addDays. reportType 1 marks the coming result as on-going for
            // loadedReport.
            val cal = Calendar.getInstance()
            cal.time = Date()
            cal.set(Calendar.YEAR,2200)
            startDate = Date().addDays()
            endDate = cal.time
            reportType = 1
            viewModel.getSalesReport(context!!, startDate, endDate)
        }

        // Any role other than superadmin hides the summary row. Its click listener below is still
        // set for every user.
        when(EimaApp.getLoginUser(context!!).role.lowercase()) {
            "superadmin" -> { }
            else -> bindingReportV2.viewSalesSummary.visibility = View.GONE
        }
        bindingReportV2.viewSalesSummaryText.setOnClickListener {
            activity?.let {
                it.startActivity<SummaryReportActivity>()
            }
        }

        bindingReportV2.viewReserveListText.setOnClickListener {
            activity?.let {
                it.startActivity<ReserveListActivity>()
            }
        }

        bindingReportV2.viewOnlineSalesText.setOnClickListener {
            activity?.let {
                it.startActivity<OnlineSalesActivity>()
            }
        }

        // Admin roles open a screen that lists branches. Other users get their own branch's report
        // from the view model, shown through the dailySalesReportHtml observer.
        bindingReportV2.viewBranchDailySalesReportText.setOnClickListener {
            val profile = EimaApp.getLoginUser(context!!)
            if(profile.role.lowercase() == "superadmin" || profile.role.lowercase() == "companyadmin") {
                activity?.let {
                    it.startActivity(it.intentFor<BranchDailySalesActivity>())
                }
            }
            else {
                viewModel.retrieveDailySalesReport(context!!, profile.branchId, profile.loginId)
            }
        }

        bindingReportV2.viewTotalBusFilledReportText.setOnClickListener {
            val profile = EimaApp.getLoginUser(context!!)
            if(profile.role.lowercase() == "superadmin" || profile.role.lowercase() == "companyadmin") {
                activity?.let {
                    it.startActivity(it.intentFor<TotalBusFilledReportActivity>())
                }
            }
            else {
                viewModel.retrieveTotalBusFilledReort(context!!, profile.branchId)
            }
        }

        if(EimaApp.getLoginUser(context!!).companyId == 3030) {
            bindingReportV2.viewManifestCheckInBoarding.visibility = View.VISIBLE
            bindingReportV2.viewManifestCheckInBoarding.setOnClickListener {
                activity?.let {
                    it.startActivity<JembatanNusantaraReportActivity>()
                }
            }
        }

        if(EimaApp.getLoginUser(context!!).companyId == 304) {
            bindingReportV2.viewSwapTransferSeatReport.visibility = View.VISIBLE
            bindingReportV2.viewSwapTransferSeatReport.setOnClickListener {
                activity?.let {
                    it.startActivity<SwapTransferSeatActivity>()
                }
            }
        }

        if(EimaApp.getLoginUser(context!!).companyId == 304) {
            // Unlike the lowercase checks elsewhere, these roles are matched with exact case, so a
            // stored "superadmin" would not show the voucher row.
            if(EimaApp.getLoginUser(requireContext()).role == "SuperAdmin"
                || EimaApp.getLoginUser(requireContext()).role == "CompanyAdmin") {
                bindingReportV2.viewLaporanVoucherReport.visibility = View.VISIBLE
                bindingReportV2.viewLaporanVoucherReport.setOnClickListener {
                    activity?.let {
                        it.startActivity<LaporanVoucherType1Activity>()
                    }
                }
            }
        }

        if(EimaApp.getLoginUser(context!!).companyId == 3054) {
            bindingReportV2.viewRestaurantReceipt.visibility = View.VISIBLE
            bindingReportV2.viewRestaurantReport.visibility = View.VISIBLE
            bindingReportV2.viewRestaurantReceipt.setOnClickListener {
                activity?.let {
                    it.startActivity<RestaurantReceiptActivity>()
                }
            }
            bindingReportV2.viewRestaurantReport.setOnClickListener {
                activity?.let {
                    it.startActivity<RestaurantReportActivity>()
                }
            }
            // Operators of this company have all the standard report rows hidden and never request
            // the report-174 permission. Every other user requests it, and hasPermissionReport174
            // then shows or hides the bus-filled row.
            when(EimaApp.getLoginUser(context!!).role.lowercase()) {
                "operator" -> {
                    bindingReportV2.viewSalesReport.visibility = View.GONE
                    bindingReportV2.viewOnGoingSales.visibility = View.GONE
                    bindingReportV2.viewSalesSummary.visibility = View.GONE
                    bindingReportV2.viewReserveList.visibility = View.GONE
                    bindingReportV2.viewOnlineSales.visibility = View.GONE
                    bindingReportV2.viewBranchDailySalesReport.visibility = View.GONE
                    bindingReportV2.viewTotalBusFilledReport.visibility = View.GONE
                }
                else -> viewModel.getReport174Permission(context!!)
            }
        }
        else {
            viewModel.getReport174Permission(context!!)
        }

        if(EimaApp.getLoginUser(requireContext()).loginId == "demouser1"
            || EimaApp.getLoginUser(requireContext()).loginId == "demouser2") {
            bindingReportV2.viewLaporanForwardToWA.visibility = View.VISIBLE
        }
        // The listener is set for every user, but the row is only made visible here for the two
        // listed login ids.
        bindingReportV2.viewLaporanForwardToWA.setOnClickListener {
            activity?.let {
                it.startActivity<LaporanForwardToWAActivity>()
            }
        }
    }

    override fun initObservation() {
        viewModel.loadStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                ProcessStatus.RUNNING -> { showProgressDialog() }
                ProcessStatus.FAILED -> {
                    hideProgressDialog()
                    // A null message is replaced by an empty string so the error dialog is still
                    // shown.
                    showErrorDialog(it.msg ?: "")
                }
                ProcessStatus.SUCCESS -> { hideProgressDialog() }
                else -> { }
            }
        }

        viewModel.summaryParentReports.observe(viewLifecycleOwner) {
            // A null value is ignored. An empty list shows the no-record dialog instead of opening
            // the report screen.
            it?.let {
                if(it.isNotEmpty()) {
                    loadedReport(it)
                } else {
                    showInfoDialog(subTitle = context?.getString(R.string.noRecordFond)?:"")
                }
            }
        }

        viewModel.dailySalesReportHtml.observe(viewLifecycleOwner) {
            if(it.isNotEmpty()) {
                // The HTML is passed as an extra and "mode" tells the web activity which report it
                // holds. An empty string opens nothing.
                val intent = Intent(activity!!, WifiTicketWebActivity::class.java)
                intent.putExtra("mode", "report142")
                intent.putExtra("html", it)
                // The activity, not this fragment, starts the screen, so any result goes to the
                // activity's onActivityResult.
                activity!!.startActivityForResult(intent, 998)
            }
        }


        viewModel.totalBusFilledReportHtml.observe(viewLifecycleOwner) {
            if(it.isNotEmpty()) {
                val intent = Intent(activity!!, WifiTicketWebActivity::class.java)
                intent.putExtra("mode", "report174")
                intent.putExtra("html", it)
                activity!!.startActivityForResult(intent, 998)
            }
        }

        viewModel.hasPermissionReport174.observe(viewLifecycleOwner) {
            if(it) {
                bindingReportV2.viewTotalBusFilledReport.visibility = View.VISIBLE
            }
            else {
                bindingReportV2.viewTotalBusFilledReport.visibility = View.GONE
            }
        }

        viewModel.agentClaimDetails.observe(viewLifecycleOwner){
            // The count is reset only when the list is non-null. A null update keeps the previous
            // count but still redraws the label. Example: three claims with one paid in full give
            // "(2)".
            it?.let {it->
                countTotalClaim = 0
                for(data in it) {
                    if(!data.isPaidFull) {
                        countTotalClaim++
                    }
                }
            }

            // The label is the bill-claim text, a tab, then the count in red. For example "Bill
            // Claim\t(2)" with only "(2)" coloured.
            val billClaimText = requireContext().getString(R.string.bill_claim) + "\t"
            val countText = "($countTotalClaim)"

            val spannableString = SpannableStringBuilder(billClaimText)

            val countSpannable = SpannableStringBuilder(countText)
            val redColor = Color.RED
            val colorSpan = ForegroundColorSpan(redColor)
            // The span covers the whole count text, from 0 to its length. It is exclusive at both
            // ends, so text added next to it would not take the colour.
            countSpannable.setSpan(colorSpan, 0, countText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.append(countSpannable)

            bindingReportV2.viewBillClaimBtn.text = spannableString

        }
    }

    private fun loadedReport(tempSummaryParentReports: List<TOSummaryParentReport>) {
        val companyId = EbPara.companyId
        // The report list is handed over through the shared EbPara field, and only the dates and
        // the on-going flag travel as intent extras.
        EbPara.tempSummaryParentReports = tempSummaryParentReports
        activity?.let {
            // Dates are sent as dd/MM/yyyy strings. reportType is only ever set to 1 in this
            // class, so after one on-going request the flag stays true for later results.
            it.startActivity(it.intentFor<SoldReportActivity>(
                "startdate" to (startDate?.formatString("dd/MM/yyyy")?:""),
                "enddate" to (endDate?.formatString("dd/MM/yyyy")?:""),
                "ongoingreport" to (reportType == 1)
            ))
        }
    }

    companion object {
        /**
         * Returns the ReportViewModel from a ViewModelProvider scoped to the given fragment, so
         * repeated calls for the same fragment get the same instance.
         */
        @JvmStatic fun lazyValue(x: ReportFragmentV2) = with(x) {
        ViewModelProvider(this)[ReportViewModel::class.java]
    }
    }
}
