/*
 * Shows one agent claim that the hosting DetailClaimActivity has already selected: its subject,
 * the summed line amounts, approved instalments, the remaining shortfall, the claim and paid-off
 * dates, the claimant, and a three-column table of claim lines. onCreateView inflates and binds
 * the layout. onViewCreated then reads the claim from the activity and calls setData. setData
 * fills the text views and passes the line list to loadDataReport, which builds each row with
 * createDetailSingleRow. The settlement button forwards the same claim object to
 * SettlementActivity.
 */
package com.zennetro.eima.main.laporanClaim.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zennetro.eima.R
import com.zennetro.eima.util.*
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.data.TOAgentClaimDetails
import com.zennetro.eima.data.TOClaimDetails
import com.zennetro.eima.databinding.FragmentDetailClaimBinding
import com.zennetro.eima.main.laporanClaim.settlement.SettlementActivity

class DetailClaimFragment : AppFragment() {

    private lateinit var bindingDetailClaim: FragmentDetailClaimBinding

    private var selectedClaimDetails: TOAgentClaimDetails = TOAgentClaimDetails()

    /**
     * setData adds each line's claimAmount onto this without resetting it first, so it starts from
     * 0.0 only on a fresh fragment instance.
     */
    private var totalClaim: Double = 0.0
    private var disadvantagesAmount: Double = 0.0

    @SuppressLint("SetTextI18n")
    private fun setData() {
        bindingDetailClaim.frgDetailClaimTvTitleClaim.text = selectedClaimDetails.claimSubject

        // Sums the individual lines, so lines of 100000 and 50000 display as 150000. This can
        // differ from totalClaimAmount, which the shortfall below uses instead.
        for(item: TOClaimDetails in selectedClaimDetails.claimDetails) {
            totalClaim += item.claimAmount
        }
        bindingDetailClaim.frgDetailClaimTvValueTotalClaim.text = "Rp. ${totalClaim.formatCurrency()}"

        // Shortfall is the claim's own totalClaimAmount minus what instalments have covered, e.g.
        // 500000 - 200000 = 300000. A negative result is displayed as is.
        disadvantagesAmount = selectedClaimDetails.totalClaimAmount - selectedClaimDetails.totalApprovedInstalment
        bindingDetailClaim.frgDetailClaimTvValueCicilan.text =
            "Rp. ${selectedClaimDetails.totalApprovedInstalment.formatCurrency()}"
        bindingDetailClaim.frgDetailClaimTvValueKekurangan.text =
            "Rp. ${disadvantagesAmount.formatCurrency()}"

        // The dates and the claimant are read from the first line only. An empty claimDetails list
        // throws IndexOutOfBoundsException here.
        bindingDetailClaim.frgDetailClaimTvValueTanggalKlaim.text =
            "[ ${selectedClaimDetails.claimDetails[0].claimDate} ]"
        bindingDetailClaim.frgDetailClaimTvValueTanggalLunas.text =
        if(selectedClaimDetails.claimDetails[0].paidFullDate.isEmpty()) {
            ""
        }else{
            "[ ${selectedClaimDetails.claimDetails[0].paidFullDate} ]"
        }

        bindingDetailClaim.frgDetailClaimTvValueKlaimOleh.text =
            selectedClaimDetails.claimDetails[0].claimBy

        var claimDetails: TableLayout = bindingDetailClaim.frgDetailClaimTlDetailClaim
        loadDataReport(claimDetails, selectedClaimDetails.claimDetails)
    }

    override fun initComponents() {
        bindingDetailClaim.frgDetailClaimBtnPerhitunganPelunasan.setOnClickListener {
            val intent = Intent(requireContext(),SettlementActivity::class.java)
            // The whole claim travels as an extra; putExtra accepts it only because
            // TOAgentClaimDetails is Parcelable or Serializable.
            intent.putExtra("selectedClaimDetail", selectedClaimDetails)
            // The !! throws if the fragment is detached when the button is tapped.
            activity!!.startActivity(intent)
        }
    }

    override fun initObservation() {

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        var activity: DetailClaimActivity = activity as DetailClaimActivity

        // Must happen before setData, which reads selectedClaimDetails and the binding created in
        // onCreateView.
        selectedClaimDetails = activity.selectedClaimDetails as TOAgentClaimDetails
        setData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        var view: View = inflater.inflate(R.layout.fragment_detail_claim, container, false)
        bindingDetailClaim = FragmentDetailClaimBinding.bind(view)

        return view

    }

    private fun loadDataReport(
        tableView: TableLayout,
        dataItems: List<TOClaimDetails>
    ) {
        // Clearing first keeps a repeated load from stacking a second header and duplicate rows.
        tableView.removeAllViews()

        val headerRow = createDetailSingleRow(
            getString(R.string.tipe_claim),
            getString(R.string.catatan),
            getString(R.string.nilai_claim),
            isFooter = false,
            isHeader = true
        )
        tableView.addView(headerRow)

        // Only the last data row is marked as footer. With one item, that row is the footer; with
        // no items, the table has just the header.
        for ((index, item) in dataItems.withIndex()) {
            val dataRow = createDetailSingleRow(
                item.claimType,
                item.claimRemark,
                "Rp. ${item.claimAmount.formatCurrency()}",
                isFooter = index == dataItems.size - 1,
                isHeader = false
            )
            tableView.addView(dataRow)
        }
    }

    /**
     * Builds one row of three weighted text cells. The flags only switch bold text for the header
     * and the bottom-bordered backgrounds for the footer.
     */
    private fun createDetailSingleRow(
        treatmentName: String,
        detailName: String,
        reportValue: String,
        isFooter: Boolean = false,
        isHeader: Boolean = false
    ): TableRow {
        val tableRow = TableRow(context)
        val reportHeatmapReportCol = AppCompatTextView(requireContext())
        val treatmentNameCol = AppCompatTextView(requireContext())
        val reportValueCol = AppCompatTextView(requireContext())

        reportHeatmapReportCol.text = treatmentName
        treatmentNameCol.text = detailName
        reportValueCol.text = reportValue

        reportHeatmapReportCol.gravity = Gravity.START
        treatmentNameCol.gravity = Gravity.START
        reportValueCol.gravity = Gravity.START

        if (isHeader) {
            reportHeatmapReportCol.setTypeface(reportHeatmapReportCol.typeface, Typeface.BOLD)
            // Uses the first column's typeface as the base, which is the same default typeface as
            // this cell's.
            treatmentNameCol.setTypeface(reportHeatmapReportCol.typeface, Typeface.BOLD)
            reportValueCol.setTypeface(reportHeatmapReportCol.typeface, Typeface.BOLD)
        }

        reportHeatmapReportCol.setTextColor(Color.BLACK)
        treatmentNameCol.setTextColor(Color.BLACK)
        reportValueCol.setTextColor(Color.BLACK)

        tableRow.isBaselineAligned = false

        // Throws if called while the fragment is not attached; all drawables and dp conversions
        // below need this context.
        val context = context!!

        // The last row uses the bottom-bordered cell backgrounds
        if (!isFooter) {
            reportHeatmapReportCol.background = ContextCompat.getDrawable(context, R.drawable.cell_border_left)
            treatmentNameCol.background = ContextCompat.getDrawable(context, R.drawable.cell_border_left)
        } else {
            reportHeatmapReportCol.background = ContextCompat.getDrawable(context, R.drawable.cell_border_bleft)
            treatmentNameCol.background = ContextCompat.getDrawable(context, R.drawable.cell_border_bleft)
        }

        if (!isFooter)
            reportValueCol.background = ContextCompat.getDrawable(context, R.drawable.cell_border_right)
        else
            reportValueCol.background = ContextCompat.getDrawable(context, R.drawable.cell_border_bright)


        reportHeatmapReportCol.setPadding(4.dpToPx(context), 4.dpToPx(context), 4.dpToPx(context), 4.dpToPx(context))
        treatmentNameCol.setPadding(4.dpToPx(context), 4.dpToPx(context), 4.dpToPx(context), 4.dpToPx(context))
        reportValueCol.setPadding(4.dpToPx(context), 4.dpToPx(context), 4.dpToPx(context), 4.dpToPx(context))

        // A width of 0 with weights lets the weights split the row 2:2:3, so the value column gets
        // 3/7 of the width.
        val params = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 2f)
        val paramsTwo = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 3f)

        reportHeatmapReportCol.layoutParams = params
        // Both text columns share one LayoutParams instance, so changing params later would change
        // both.
        treatmentNameCol.layoutParams = params
        reportValueCol.layoutParams = paramsTwo

        tableRow.addView(reportHeatmapReportCol)
        tableRow.addView(treatmentNameCol)
        tableRow.addView(reportValueCol)

        return tableRow
    }

}
