/*
 * Renders the detail table of forward-to-WA usage. onViewCreated reads the start and end dates
 * from the hosting activity's intent and builds the period text. It then calls showDataReport,
 * which fills a CustomReportView with a header row and one row per entry of
 * EbPara.forwardToWAList, then appends it to the body container. The binding is assigned in
 * onCreateView, which runs before onViewCreated uses it.
 */
package com.zennetro.eima.main.laporanForwardToWA.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennetro.eima.R
import com.zennetro.eima.util.*
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.custom.CustomReportView
import com.zennetro.eima.databinding.FragmentDetailLaporanForwardToWaBinding
import com.zennetro.eima.util.EbPara

class DetailLaporanForwardToWAFragment : AppFragment(){
    private lateinit var bindingDetailLaporanForwardToWA : FragmentDetailLaporanForwardToWaBinding
    var fromDate = ""
    var toDate = ""

    //show data report ya
    private fun showDataReport(periodText : String, userAgentText : String, branchText : String){
        // context!! throws if the fragment is not attached. The top labels are set on the binding
        // before populateTopInfo receives the same three texts.
        val viewReport = CustomReportView(context!!).apply {
            binding.viewReportTable.removeAllViews()
            binding.viewPeriodText.text = periodText
            binding.viewUserAgentText.text = userAgentText
            binding.viewBranchText.text = branchText
            populateTopInfo(periodText, userAgentText, branchText)
        }
        // Rows come from the shared EbPara object, not from the dates, so the table shows whatever
        // that list holds when this runs.
        val lists = EbPara.forwardToWAList
        viewReport.binding.viewReportTable.apply {
            //create header first
            removeAllViews()
            // The third argument is true only for the final data row. For example, with three
            // entries only index 2 passes true. With no entries only the header is added.
            addView(viewReport.createDetailLaporanForwardToWASingleRow("User", "WA used", false))
            lists.data.forEachIndexed { i, it ->
                //one row per user
                addView(viewReport.createDetailLaporanForwardToWASingleRow(it.loginID, "${it.count}", i == lists.data.lastIndex))
            }
        }

        bindingDetailLaporanForwardToWA.frgDetailLaporanForwardToWAViewReportBody.addView(viewReport)
    }
    override fun initComponents() {

    }

    override fun initObservation() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_detail_laporan_forward_to_wa, container, false)
            .also {
                bindingDetailLaporanForwardToWA = FragmentDetailLaporanForwardToWaBinding.bind(it)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The string template turns a missing extra into the text "null", so fromDate and toDate
        // are never null.
        fromDate = "${activity!!.intent.getStringExtra("startdate")}"
        toDate = "${activity!!.intent.getStringExtra("enddate")}"

        val periodText = "$fromDate - $toDate"
        // Name and branch both come from the logged-in user, which is fetched once per field.
        showDataReport(periodText, requireContext().getLoginUser().name, requireContext().getLoginUser().branchAddress)
    }
}
