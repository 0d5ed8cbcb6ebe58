/*
 * Shows a detailed sales report for one day as a table in a dialog fragment. createPresenter
 * builds the presenter from the hosting activity's intent extras. onViewCreated calls the
 * presenter's initView, which calls back clearRootView and then addNewAgentReport. Each report
 * becomes a row in a CustomReportView, which is then added under the report body.
 */
package com.zennetro.eima.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.custom.CustomReportView
import com.zennetro.eima.data.TOSalesReport
import com.zennetro.eima.databinding.FragmentSoldreportBinding
import com.zennetro.eima.iclass.view.DetailReportView
import com.zennetro.eima.util.*

class DetailReportFragment : MvpKtDialogFragment<DetailReportPresenter>(), DetailReportView {

    // Set in onCreateView; any use before that throws, so presenter callbacks must only run from
    // onViewCreated on.
    private lateinit var binding: FragmentSoldreportBinding

    override fun clearRootView() {
        this.binding.viewReportBody.removeAllViews()
    }

    // Builds one CustomReportView: info labels, a header row, then one row per report. Only the
    // last row gets true as its last flag, e.g. with 3 reports only index 2 does.
    override fun addNewAgentReport(salesReport: MutableList<TOSalesReport>, period: String, userName: String, branchName:String)
    {
        val view = CustomReportView(this.context!!)

        var ebPara = getLoginUser(this.requireContext())

        // Inside this block, unqualified members resolve against view first, so the fragment's own
        // binding is reached through this@DetailReportFragment.
        with(view)
        {
            // The report table container is visible only for company id 304 and hidden (GONE) for
            // all others.
            if ( ebPara.companyId == 304){
                this@DetailReportFragment.binding.linearLayoutReportTable.visibility= View.VISIBLE
            }else{
                this@DetailReportFragment.binding.linearLayoutReportTable.visibility= View.GONE
            }

            binding.viewReportTable.removeAllViews()
            binding.viewPeriodText.text = period
            binding.viewUserAgentText.text = userName
            binding.viewBranchText.text = branchName
            populateTopInfo(period, userName, branchName)
            binding.viewReportTable.removeAllViews()


            // These companies show the customer name instead of the seat number
            if ( getLoginUser(this.context).companyId == 1101 || getLoginUser(this.context).companyId == 1425)
            {
                // The header row has no report behind it, so it passes null and is never flagged
                // as last.
                binding.viewReportTable.addView(this.createDetailSingleRow(null, this.context.getString(R.string.time), this.context.getString(R.string.Invoice),  this.context.getString(R.string.name),  this.context.getString(R.string.destination),false))
            }
            else {
                binding.viewReportTable.addView(this.createDetailSingleRow(null, this.context.getString(R.string.time), this.context.getString(R.string.Invoice),  this.context.getString(R.string.seat),  this.context.getString(R.string.destination),false))
            }


            for ((index, report) in salesReport.withIndex()) {
                // The same company check as the header keeps the third column consistent with its
                // title.
                if ( getLoginUser(this.context).companyId == 1101 || getLoginUser(this.context).companyId == 1425)
                {
                    // A null customer name is shown as an empty string.
                    binding.viewReportTable
                            .addView(this.createDetailSingleRow(report, formatString(report.departureDateTime, "HH:mm"), report.invoiceNumber, if (report.customerName == null) "" else  report.customerName, (report.toSubPlaceName), (index == (salesReport.count() - 1))))
                }
                else {
                    binding.viewReportTable
                            .addView(this.createDetailSingleRow(report, formatString(report.departureDateTime, "HH:mm"), report.invoiceNumber, report.seatNumber, (report.toSubPlaceName), (index == (salesReport.count() - 1))))

                }
            }

            // Attaches the finished report; clearRootView removes earlier ones, so the body never
            // holds stale reports.
            this@DetailReportFragment.binding.viewReportBody.addView(view)

        }

    }

     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        binding = FragmentSoldreportBinding.inflate(inflater, null)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after onCreateView, because initView's callbacks write into the binding.
        this.presenter.initView(this.context!!)
        this.binding.viewTitleText.text = getString(R.string.detailReport)

        var ebPara = getLoginUser(this.requireContext())
        // The note is shown only for company id 3798.
        if ( ebPara.companyId == 3798){
            this.binding.viewNote.visibility= View.VISIBLE
            this.binding.viewNote.text = getString(R.string.note_detail)
        }else{
            this.binding.viewNote.visibility= View.GONE
        }

    }

    // The date extra is parsed as "dd/MM/yyyy"; any missing extra reaches the presenter as null.
    override fun createPresenter() = DetailReportPresenter(
            this,
            this.activity?.intent?.getStringExtra("selecteddate")?.toDate("dd/MM/yyyy"),
            this.activity?.intent?.getStringExtra("agentname"),
            this.activity?.intent?.getStringExtra("branchaddress")

    )
}
