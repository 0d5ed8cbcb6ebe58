/*
 * Lets the user pick a branch, asks the view model for a total-bus-filled report for that branch,
 * and opens the returned HTML in WifiTicketWebActivity. onCreateView binds the layout.
 * initComponents seeds the branch list with a local "All" entry and wires the picker and report
 * button. initObservation feeds loaded branches, two load statuses and the report HTML back into
 * the screen. The picker and the button share selectedBranchIndex, which indexes into branches, so
 * "All" must stay at position 0.
 */
package com.zennetro.eima.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zennetro.eima.R
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.data.TOBranch
import com.zennetro.eima.data.TOEimaUsers
import com.zennetro.eima.databinding.FragmentTotalBusFilledReportBinding
import com.zennetro.eima.util.ProcessState
import com.zennetro.eima.util.ProcessStatus

import java.util.Date

class TotalBusFilledReportFragment : AppFragment() {
    //region View Model
    private val viewModel: ReportViewModel by lazy(MvpKtActivityLambda0(20, this)) as Lazy<ReportViewModel>

    companion object {
        // Stores the chosen index and shows that branch's name in the tapped view. The view is
        // cast to AppCompatEditText, so it must be the branch text field.
        @JvmStatic
        fun onDialogItemSelected(fragment: TotalBusFilledReportFragment, view: View, dialog: MaterialDialog, index: Int, text: String) = with(fragment) {
                    selectedBranchIndex = index

                    (view as AppCompatEditText).setText(
                        branches[index].subPlaceName ?: ""
                    )
        }
        // Builds a ReportViewModel from ReportViewModelFactory(true), scoped to this fragment's
        // viewModelStore.
        @JvmStatic fun lazyValue(x: TotalBusFilledReportFragment) = with(x) {
        ReportViewModelFactory(true)
            .let { viewModelFactory ->
                ViewModelProvider(
                    viewModelStore,
                    viewModelFactory
                )
            }
            .get(ReportViewModel::class.java)
    }
    }
    //endregion

    //region View Binding
    private lateinit var bindingTotalBusFilledReport: FragmentTotalBusFilledReportBinding
    //endregion

    //region Data
    private var branches = MutableList(0) { TOBranch() }
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Index into branches, where 0 is the "All" entry. The picker's initial selection and the
     * report button both read it.
     */
    private var selectedBranchIndex = 0
    //endregion

    override fun initComponents() {
        // Both loads start here, and their results arrive only through the observers in
        // initObservation.
        viewModel.getBranches(activity!!)
        viewModel.getEimaUsers(activity!!)

        bindingTotalBusFilledReport.apply {

            // No-op listener; the report listener is set further below
            viewSalesReportBtn.setOnClickListener {
            }
        }


        // Position 0 is a local "All" entry with branchId 0, so picking "All" sends 0 to the
        // report request.
        branches.add(TOBranch().also {
            it.branchId = 0
            it.subPlaceName = (context?.getString(R.string.All) ?: "")
        })

        selectedBranchIndex = 0


        val userName = TOEimaUsers().also {
            it.branchId = 0
            it.loginId = ("0")
            it.name = (context?.getString(R.string.All) ?: "")
        }

        bindingTotalBusFilledReport.apply {
            viewBranchText.editText?.setText(branches[0].subPlaceName)
            viewBranchText.editText!!.setOnClickListener { view ->
                val dialog = MaterialDialog(context!!)

                // Null names become empty strings so that dialog item i still lines up with
                // branches[i].
                val list = branches.map { x -> x.subPlaceName ?: "" }

                dialog.listItemsSingleChoice(
                    items = list,
                    initialSelection = selectedBranchIndex,
                    selection = ManifestFragmentLambda3(this@TotalBusFilledReportFragment, view, 10) as (MaterialDialog, Int, CharSequence) -> Unit
                )

                dialog.show()
            }

            viewSalesReportBtn.setOnClickListener {
                // Uses the index the picker last stored. For example, after the third dialog item
                // is picked, index 2 sends branches[2].branchId.
                val branch = branches[selectedBranchIndex]


                viewModel.retrieveTotalBusFilledReort(context!!, branch.branchId)
            }
        }

    }

    override fun initObservation() {
        // Each status observer passes the other status's current value. This keeps the progress
        // dialog open while either load is still running.
        viewModel.loadStatus.observe(viewLifecycleOwner) { processState ->
            showHideProgressDialog(processState, viewModel.loadStatus2.value)
        }

        viewModel.loadStatus2.observe(viewLifecycleOwner) { processState ->
            showHideProgressDialog(processState, viewModel.loadStatus.value)
        }

        // Rebuilds the list as "All" plus every loaded branch and resets the selection to "All",
        // since an old index may point elsewhere. For example, 3 loaded branches give 4 entries,
        // indices 0 to 3. branches[0] must already exist here.
        viewModel.branches.observe(viewLifecycleOwner) { it2 ->
            val allBranch = branches[0]

            branches = mutableListOf()
            branches.add(allBranch)

            it2.forEach {
                branches.add(it)
            }

            selectedBranchIndex = 0

            bindingTotalBusFilledReport.viewBranchText.editText?.setText(branches[0].subPlaceName)
        }


        viewModel.totalBusFilledReportHtml.observe(viewLifecycleOwner) { html ->

            if (html.length > 0) {

                val intent = Intent(activity!!, WifiTicketWebActivity::class.java)
                intent.putExtra("mode", "report174")
                intent.putExtra("html", html)
                activity!!.startActivityForResult(intent, 998)
            }
        }
    }


    //region Helpers
    private fun showHideProgressDialog(
        processState1: ProcessState?,
        processState2: ProcessState?
    ) {
        // A running state in either input wins. Otherwise a failure of the first is reported
        // before one of the second, and success hides the dialog only when both succeeded. For
        // example, (SUCCESS, null) matches no branch and leaves the dialog as it is.
        when {
            processState1?.status == ProcessStatus.RUNNING ||
                    processState2?.status == ProcessStatus.RUNNING -> {
                showProgressDialog()
            }
            processState1?.status == ProcessStatus.FAILED -> {
                hideProgressDialog()

                showErrorDialog(processState1?.msg ?: "")
            }
            processState2?.status == ProcessStatus.FAILED -> {
                hideProgressDialog()

                showErrorDialog(processState2?.msg ?: "")
            }
            processState1?.status == ProcessStatus.SUCCESS &&
                    processState2?.status == ProcessStatus.SUCCESS -> {
                hideProgressDialog()
            }
        }
    }
    //endregion

    //region AppFragment Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Uses bind on the inflated root so the binding and the returned view are the same tree.
        // The also block returns that root from onCreateView.
        inflater.inflate(
            R.layout
                .fragment_total_bus_filled_report,
            container,
            false
        ).also { rootView ->
            bindingTotalBusFilledReport =
                FragmentTotalBusFilledReportBinding.bind(rootView)

            return rootView
        }
    }
    //endregion

}
