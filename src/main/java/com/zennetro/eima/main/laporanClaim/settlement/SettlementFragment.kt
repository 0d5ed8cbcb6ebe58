/*
 * Shows one agent claim's settlement screen: totals, the approved instalment amount, the remaining
 * shortfall and the list of instalment payments, plus a form for recording a new payment. The
 * claim comes from the hosting SettlementActivity, and its first claimDetails entry supplies the
 * claim ID, dates and claimant. The ReportViewModel fetches the instalments and submits payments,
 * and this fragment observes its LiveData. A successful submission triggers a fresh fetch, which
 * rebuilds the list and clears the form.
 */
package com.zennetro.eima.main.laporanClaim.settlement

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.zennetro.eima.R
import com.zennetro.eima.util.*
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.data.TOAgentClaimDetails
import com.zennetro.eima.data.TOAgentClaimInstallment
import com.zennetro.eima.databinding.FragmentSettlementBinding
import com.zennetro.eima.main.ReportViewModel
import com.zennetro.eima.util.ProcessStatus

import java.util.Date

class SettlementFragment : AppFragment() {
    private val viewModel: ReportViewModel by lazy(MvpKtActivityLambda0(26, this)) as Lazy<ReportViewModel>
    private lateinit var bindingSettlement: FragmentSettlementBinding
    private lateinit var detailAgentClaimInstallmentAdapter: DetailAgentClaimInstallmentAdapter
    /**
     * Filled by setDataDetail, which adds each claimDetails claimAmount onto the current value.
     */
    private var totalClaim: Double = 0.0
    private var claimDetail: TOAgentClaimDetails = TOAgentClaimDetails()
    private var disadvantagesAmount: Double = 0.0

    override fun initComponents() {
        // claimDetail has to be set first, because setDataForFieldInput reads isPaidFull and the
        // fetch reads the claim ID; every step here also uses bindingSettlement, a lateinit that
        // throws until onCreateView has inflated it.
        claimDetail = (activity as SettlementActivity).claimDetail as TOAgentClaimDetails
        setDataForFieldInput()
        // Index 0 means claimDetails must hold at least one entry; an empty list throws here.
        viewModel.getAgentClaimInstallment(claimDetail.claimDetails[0].claimID)
        registerListener()
        setDataDetail(claimDetail)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        bindingSettlement = FragmentSettlementBinding.inflate(inflater, container, false)
        return bindingSettlement.root
    }

    override fun initObservation() {
        // RUNNING shows the progress dialog, and both SUCCESS and FAILED hide it; a FAILED status
        // with a null msg shows an error dialog with an empty message.
        viewModel.loadStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                ProcessStatus.RUNNING -> showProgressDialog()
                ProcessStatus.SUCCESS -> hideProgressDialog()
                ProcessStatus.FAILED -> {
                    hideProgressDialog()
                    showErrorDialog(it.msg ?: "")
                }
                else -> {}
            }
        }
        viewModel.agentClaimInstallment.observe(viewLifecycleOwner) {
            if (it != null) {
                // Null emissions are ignored, so the previous list stays on screen.
                setDataForDetailInstallment(it)
            }
        }
        viewModel.requestSuccess.observe(viewLifecycleOwner) {
            if (it == true) {
                // Reloads the instalments after a successful request; that reload resets the
                // adapter and empties both input fields.
                viewModel.getAgentClaimInstallment(claimDetail.claimDetails[0].claimID)
            }
        }
    }

    private fun registerListener() {
        bindingSettlement.run {
            frgSettlementImgStatus.setOnClickListener {
                // Both the amount and the remark must be non-empty before anything is sent.
                if (frgSettlementEtValueOfInstallmentPayment.text.toString().isEmpty()
                    || frgSettlementEtRemark.text.toString().isEmpty()
                ) {
                    val message = getString(R.string.please_fill_all_fields)
                    showWarningDialog(subTitle = message)
                } else {
                    viewModel.requestClaimInstallment(
                        claimDetail.claimDetails[0].claimID,
                        // strip thousands separators before parsing the amount
                        frgSettlementEtValueOfInstallmentPayment.text!!
                            .replace("[.]".toRegex(), "").toDouble(),
                        frgSettlementEtRemark.text.toString().ifEmpty { "" },
                        requireContext().getLoginUser().loginId,
                        Date().formatString("yyyy-MM-dd HH:mm:ss")
                    )
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setDataDetail(ac: TOAgentClaimDetails) {
        bindingSettlement.run {
            frgSettlementTvTitleClaim.text = ac.claimSubject
            for (item in ac.claimDetails) {
                totalClaim += item.claimAmount.toDouble()
            }

            frgSettlementTvValueTotalClaim.text = "Rp. ${totalClaim.formatCurrency()}"
            frgSettlementTvValueCicilan.text = "Rp. ${ac.totalApprovedInstalment.formatCurrency()}"
            // The shortfall uses the claim's own totalClaimAmount field, not the summed
            // totalClaim: 1,000,000 minus 400,000 approved gives 600,000.
            disadvantagesAmount = ac.totalClaimAmount - ac.totalApprovedInstalment
            frgSettlementTvValueKekurangan.text = "Rp. ${disadvantagesAmount.formatCurrency()}"
            frgSettlementTvValueTanggalKlaim.text = "[ ${ac.claimDetails[0].claimDate} ]"
            // An empty paidFullDate leaves the label blank rather than showing empty brackets.
            if (ac.claimDetails[0].paidFullDate.isEmpty()) {
                frgSettlementTvValueTanggalLunas.text = ""
            } else {
                frgSettlementTvValueTanggalLunas.text = "[ ${ac.claimDetails[0].paidFullDate} ]"
            }
            frgSettlementTvValueKlaimOleh.text = ac.claimDetails[0].claimBy
        }
    }

    private fun setDataForDetailInstallment(ac: TOAgentClaimInstallment) {
        run {
            // Every emission builds a new adapter and layout manager, replacing the old list
            // instead of updating it.
            detailAgentClaimInstallmentAdapter = DetailAgentClaimInstallmentAdapter(ac)
            val linearLayoutManager = LinearLayoutManager(context)
            bindingSettlement.frgSettlementRcvInstallmentPayment.run {
                layoutManager = linearLayoutManager
                adapter = detailAgentClaimInstallmentAdapter
            }
            bindingSettlement.frgSettlementEtRemark.text = Editable.Factory.getInstance().newEditable("")
            bindingSettlement.frgSettlementEtValueOfInstallmentPayment.text = Editable.Factory.getInstance().newEditable("")
        }
    }

    private fun setDataForFieldInput() {
        bindingSettlement.run {
            // Claims that are paid in full hide the input panel, so no further payment can be
            // entered; otherwise the panel shows the current time and the login ID for display.
            if (claimDetail.isPaidFull) frgSettlementClInput.visibility = View.GONE
            else {
                frgSettlementClInput.visibility = View.VISIBLE
                frgSettlementTvCurrentDateTime.setText(Date().formatString("dd-MM-yyyy HH:mm"))
                frgSettlementTvUserId.setText(requireContext().getLoginUser().loginId)
            }
        }
    }

    companion object {
        /**
         * Gets the ReportViewModel from a ViewModelProvider scoped to the given fragment.
         */
        @JvmStatic fun lazyValue(x: SettlementFragment) = ViewModelProvider(x)[ReportViewModel::class.java]
    }
}
