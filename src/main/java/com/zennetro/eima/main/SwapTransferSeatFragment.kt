/*
 * Collects a date range and, for superadmin users, a branch, then asks ReportViewModel for a
 * transfer/swap seat report. initComponents wires the date, branch and report-button listeners and
 * seeds the branch list with an "All" entry. initObservation reacts to loading status, the loaded
 * branches and the report result. A non-empty report is stored in
 * EbPara.tempTransferSeatReportParents before SwapTransferSeatReportActivity is started.
 * bindingSwapTransferSeat is lateinit, so onCreateView must inflate it before either init method
 * reads it.
 */
package com.zennetro.eima.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.data.TOBranch
import com.zennetro.eima.databinding.FragmentSwaptransferseatBinding
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.ProcessStatus
import com.zennetro.eima.util.toDate
import java.util.Date
import org.jetbrains.anko.startActivity

class SwapTransferSeatFragment : AppFragment() {
    private lateinit var bindingSwapTransferSeat: FragmentSwaptransferseatBinding
    /**
     * Both dates are re-read from the text fields on every report click and passed on as they are,
     * so either may be null.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null

    /**
     * Index 0 always holds the "All" placeholder with branchId 0, and loaded branches follow it.
     */
    private var branches: MutableList<TOBranch> = ArrayList()
    /**
     * Reset to 0 whenever the list is rebuilt, so it cannot point past the end of a shorter list.
     */
    private var selectedBranchIndex: Int = 0
    private val viewModel: ReportViewModel by lazy(MvpKtActivityLambda0(19, this)) as Lazy<ReportViewModel>

    companion object {
        @JvmStatic
        fun onDialogItemSelected(fragment: SwapTransferSeatFragment, it: View, dialog: MaterialDialog, index: Int, text: String) = with(fragment) {
                        selectedBranchIndex = index
                        (it as AppCompatEditText).setText(branches[index].subPlaceName ?: "")
        }
        // Builds the view model from this fragment's own viewModelStore, so the instance is scoped
        // to the fragment and not shared with the activity.
        @JvmStatic fun lazyValue(x: SwapTransferSeatFragment) = with(x) {
        ViewModelProvider(
            viewModelStore,
            ReportViewModelFactory(true)
        ).get(ReportViewModel::class.java)
    }
    }

    override fun initComponents() {
        viewModel.getCoachGroups(activity!!)
        bindingSwapTransferSeat.viewStartDateText.editText!!.setOnClickListener {
            openDateDialog(bindingSwapTransferSeat.viewStartDateText.editText!!)
        }
        bindingSwapTransferSeat.viewEndDateText.editText!!.setOnClickListener {
            openDateDialog(bindingSwapTransferSeat.viewEndDateText.editText!!)
        }
        bindingSwapTransferSeat.viewSwapTransferReportBtn.setOnClickListener {

            // Both texts are parsed with the yyyy-MM-dd pattern at click time.
            startDate = bindingSwapTransferSeat.viewStartDateText.editText?.text?.toString()
                ?.toDate("yyyy-MM-dd")
            endDate = bindingSwapTransferSeat.viewEndDateText.editText?.text?.toString()
                ?.toDate("yyyy-MM-dd")
            viewModel.getTransferSwapSeatReport(
                context!!,
                startDate,
                endDate,
                branches[selectedBranchIndex].branchId!!
            )
        }

        val loginUser = EimaApp.getLoginUser(context!!)
        // Non-superadmin users never see the picker, so their index stays 0 and every request is
        // sent with branchId 0. Lowercasing means that "SuperAdmin" also matches.
        if (loginUser.role.lowercase() != "superadmin") {
            bindingSwapTransferSeat.viewBranchText.visibility = View.GONE
        }
        // The first entry always stands for all branches
        val defaultBranch = TOBranch()
        defaultBranch.branchId = 0
        defaultBranch.subPlaceName = context?.getString(R.string.All) ?: ""
        branches.add(defaultBranch)
        selectedBranchIndex = 0
        bindingSwapTransferSeat.viewBranchText.editText?.setText(branches[0].subPlaceName)
        bindingSwapTransferSeat.viewBranchText.editText!!.setOnClickListener {
            // The dialog lists the current branch names, preselects the current index and passes
            // the clicked view on with the selection callback.
            MaterialDialog(context!!).show {
                listItemsSingleChoice(
                    items = branches.map {
                        it.subPlaceName ?: ""
                    },
                    initialSelection = selectedBranchIndex,
                    selection = ManifestFragmentLambda3(this@SwapTransferSeatFragment, it, 9) as (MaterialDialog, Int, CharSequence) -> Unit)
            }
        }
    }

    override fun initObservation() {
        // The progress dialog is shown while the request is RUNNING and hidden on FAILED or
        // SUCCESS. FAILED also shows the message, and any other status is ignored.
        viewModel.loadStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                ProcessStatus.RUNNING -> {
                    showProgressDialog()
                }
                ProcessStatus.FAILED -> {
                    hideProgressDialog()
                    showErrorDialog(it.msg ?: "")
                }
                ProcessStatus.SUCCESS -> {
                    hideProgressDialog()
                }
                else -> {
                }
            }
        }
        val loginUser = EimaApp.getLoginUser(context!!)
        if (loginUser.role.lowercase() != "superadmin") {
            bindingSwapTransferSeat.viewBranchText.visibility = View.GONE
        }
        viewModel.transferSeatReportParent.observe(viewLifecycleOwner) {
            it?.let {
                val companyId = EbPara.companyId
                EbPara.tempTransferSeatReportParents = it
                // When the report has no rows, an info dialog is shown instead of opening the
                // report screen.
                if (it.transferSeatReport.isNotEmpty()) {
                    activity?.startActivity<SwapTransferSeatReportActivity>()
                } else {
                    showInfoDialog(subTitle = context?.getString(R.string.noRecordFond) ?: "")
                }
            }
        }

        viewModel.branches.observe(viewLifecycleOwner) {
            // Keeps the existing "All" entry and appends the loaded branches. For example, three
            // loaded branches give a list of size 4 with valid indices 0 to 3.
            val defaultBranch = branches[0]
            branches = ArrayList()
            branches.add(defaultBranch)
            branches.addAll(it)
            selectedBranchIndex = 0
            bindingSwapTransferSeat.viewBranchText.editText?.setText(branches[0].subPlaceName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The parent is not attached here because the fragment system adds the returned root to
        // the container.
        bindingSwapTransferSeat = FragmentSwaptransferseatBinding.inflate(inflater, container, false)
        return bindingSwapTransferSeat.root

    }


}
