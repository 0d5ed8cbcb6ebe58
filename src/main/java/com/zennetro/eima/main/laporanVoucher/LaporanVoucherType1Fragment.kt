/*
 * Reads a start and end date from two text fields, asks ReportViewModel for a voucher report
 * summary over that range, and reacts to the answer. loadStatus toggles the progress dialog or
 * shows the error message, while voucherReportSummaryList delivers the data. A non-null list is
 * first written to EbPara; a non-empty one then opens LaporanVoucherType1ReportActivity, an empty
 * one shows a no-records dialog. The binding is assigned in onCreateView, so initComponents must
 * run after it.
 */
package com.zennetro.eima.main.laporanVoucher

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zennetro.eima.R
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.databinding.FragmentLaporanVoucherType1Binding
import com.zennetro.eima.main.ReportViewModel
import com.zennetro.eima.main.ReportViewModelFactory
import com.zennetro.eima.main.laporanVoucher.report.LaporanVoucherType1ReportActivity
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.ProcessStatus
import com.zennetro.eima.util.toDate
import java.util.Date

class LaporanVoucherType1Fragment : AppFragment() {
    /**
     * Nullable bounds from the last submit, overwritten on every press and forwarded to the view
     * model as they are, nulls included.
     */
    private var startDate: Date? = null
    private var toDate: Date? = null

    private val viewModel: ReportViewModel by lazy(MvpKtActivityLambda0(28, this)) as Lazy<ReportViewModel>

    companion object {
        // Gets the ReportViewModel from this fragment's own viewModelStore, so the instance is
        // scoped to the fragment rather than its activity.
        @JvmStatic fun lazyValue(x: LaporanVoucherType1Fragment) = with(x) {
        val factory = ReportViewModelFactory(true)
        ViewModelProvider(viewModelStore, factory)[ReportViewModel::class.java]
    }
    }

    private lateinit var bindingLaporanVoucherType1: FragmentLaporanVoucherType1Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned root itself.
        bindingLaporanVoucherType1 = FragmentLaporanVoucherType1Binding.inflate(inflater, container, false)
        return bindingLaporanVoucherType1.root
    }

    override fun initComponents() {
        bindingLaporanVoucherType1.apply {
            frgLaporanVoucherType1ViewStartDateText.editText?.setOnClickListener {
                // The !! holds only because this listener is registered when editText was
                // non-null.
                openDateDialog(frgLaporanVoucherType1ViewStartDateText.editText!!)
            }

            frgLaporanVoucherType1ViewEndDateText.editText?.setOnClickListener {
                openDateDialog(frgLaporanVoucherType1ViewEndDateText.editText!!)
            }

            frgLaporanVoucherType1ViewSubmitBtn.setOnClickListener {
                // Both fields are parsed with the yyyy-MM-dd pattern at press time, so later edits
                // need another submit.
                startDate = frgLaporanVoucherType1ViewStartDateText.editText?.text?.toString()?.toDate("yyyy-MM-dd")
                toDate = frgLaporanVoucherType1ViewEndDateText.editText?.text?.toString()?.toDate("yyyy-MM-dd")

                viewModel.getVoucherReportSummary(
                    requireContext(),
                    startDate,
                    toDate
                )
            }
        }
    }

    override fun initObservation() {
        viewModel.loadStatus.observe(viewLifecycleOwner) { loadState ->
            when(loadState.status) {
                ProcessStatus.RUNNING -> {
                    showProgressDialog()
                }
                ProcessStatus.SUCCESS -> {
                    hideProgressDialog()
                }
                ProcessStatus.FAILED -> {
                    hideProgressDialog()
                    showErrorDialog(loadState.msg.toString())
                }
                else -> {}
            }
        }

        viewModel.voucherReportSummaryList.observe(viewLifecycleOwner) { tempVoucherReportSummaryList ->
            tempVoucherReportSummaryList?.let {
                // Replaces any earlier list, even with an empty one; the Intent below carries no
                // extras.
                EbPara.tempVoucherReportSummaryList = tempVoucherReportSummaryList

                if (tempVoucherReportSummaryList.isNotEmpty()) {
                    // Once the fragment is detached, activity is null and nothing is started.
                    activity?.apply {
                        startActivity(Intent(this, LaporanVoucherType1ReportActivity::class.java))
                    }
                }
                else {
                    showInfoDialog(subTitle = context?.getString(R.string.noRecordFond).orEmpty())
                }
            }
        }
    }
}
