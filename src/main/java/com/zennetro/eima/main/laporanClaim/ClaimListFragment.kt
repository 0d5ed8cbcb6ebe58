/*
 * Shows the agent's claims in a vertical list and opens a detail screen for the chosen claim. It
 * requests the claims from the report view model once the view exists. Load status drives the
 * progress and error dialogs, and each claim-list update rebuilds the adapter.
 */
package com.zennetro.eima.main.laporanClaim

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetro.eima.R
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.data.TOAgentClaimDetails
import com.zennetro.eima.databinding.FragmentClaimListBinding
import com.zennetro.eima.main.ReportViewModel
import com.zennetro.eima.main.laporanClaim.adapter.ClaimListAdapter
import com.zennetro.eima.main.laporanClaim.detail.DetailClaimActivity
import com.zennetro.eima.util.ProcessStatus

class ClaimListFragment: AppFragment() {
    /**
     * Resolved lazily on first access, with MvpKtActivityLambda0 as the initializer.
     */
    private val viewModel: ReportViewModel by lazy(MvpKtActivityLambda0(23, this)) as Lazy<ReportViewModel>

    private lateinit var bindingClaimList: FragmentClaimListBinding
    private lateinit var claimListAdapter: ClaimListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_claim_list, container, false)
        bindingClaimList = FragmentClaimListBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListener()
        // Starts the fetch. Results arrive through the loadStatus and claimList observers, not as
        // a return value.
        viewModel.getAgentClaim()
    }

    override fun initComponents() {
    }

    private fun registerListener() {

    }

    override fun initObservation() {
        viewModel.run {
            loadStatus.observe(viewLifecycleOwner) {
                when (it.status) {
                    ProcessStatus.RUNNING -> showProgressDialog()
                    ProcessStatus.SUCCESS -> hideProgressDialog()
                    ProcessStatus.FAILED -> {
                        hideProgressDialog()
                        // A null message falls back to an empty string, so the error dialog is
                        // still shown.
                        showErrorDialog(it.msg ?: "")
                    }
                    else -> {}
                }
            }

            claimList.observe(viewLifecycleOwner){
                // A null emission is ignored, and a non-null one passes its agentClaim list, which
                // may itself be null.
                it?.let { setDataForAdapter(it.agentClaim) }
            }
        }
    }

    private fun setDataForAdapter(data : List<TOAgentClaimDetails>?) {
        data?.let {
            // Every update builds a new adapter and layout manager, replacing the previous list.
            // The click callback forwards the selected claim under the selectedClaimDetail extra
            // key.
            claimListAdapter = ClaimListAdapter(it) { _, selectedClaimDetail ->
                val intent = Intent(requireContext(), DetailClaimActivity::class.java)
                intent.putExtra("selectedClaimDetail", selectedClaimDetail)
                activity!!.startActivity(intent)
            }
            bindingClaimList.rcvClaimList.layoutManager = LinearLayoutManager(context)
            bindingClaimList.rcvClaimList.adapter = claimListAdapter
        } ?: run {
            // Reached only when the list is null. An empty list still gets an empty adapter and no
            // toast.
            Toast.makeText(requireContext(), "Tidak ada Klaim saat ini", Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        @JvmStatic fun lazyValue(x: ClaimListFragment) = with(x) {
        ViewModelProvider(this).get(ReportViewModel::class.java)
    }
    }
}
