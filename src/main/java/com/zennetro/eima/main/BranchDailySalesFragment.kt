/*
 * Lets the user pick a branch and an agent and then request a daily sales report for that pair
 * through ReportViewModel. initComponents loads the branch and user lists, seeds each list with an
 * "All" placeholder and wires the two single-choice pickers and the report button. initObservation
 * then rebuilds the lists when data arrives, drives one shared progress dialog from two load
 * statuses, and opens a report screen when online sales or report HTML comes back. The selected
 * indices are shared between the pickers and the button, so they must always point into the
 * current lists.
 */
package com.zennetro.eima.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zennetro.eima.R
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.data.TOBranch
import com.zennetro.eima.data.TOEimaUsers
import com.zennetro.eima.data.TOOnlineSalesParent
import com.zennetro.eima.databinding.FragmentBranchdailysalesBinding
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.ProcessState
import com.zennetro.eima.util.ProcessStatus
import com.zennetro.eima.util.getLoginUser
import java.util.Date
import org.jetbrains.anko.startActivity

class BranchDailySalesFragment : AppFragment() {
    lateinit var binding: FragmentBranchdailysalesBinding

    private val viewModel: ReportViewModel by lazy(MvpKtActivityLambda0(6, this)) as Lazy<ReportViewModel>
    private var branches: MutableList<TOBranch> = mutableListOf()
    private var agents: MutableList<TOEimaUsers> = mutableListOf()
    private var startDate: Date? = null
    private var endDate: Date? = null

    /**
     * Both indices refer to positions in branches and agents, where position 0 is the "All"
     * placeholder; they reset to 0 whenever a list is rebuilt.
     */
    private var selectedBranchIndex = 0
    private var selectedAgentIndex = 0

    override fun initComponents() {
        viewModel.getBranches(activity!!)
        viewModel.getAllUsers(activity!!)

        binding.viewSalesReportBtn.setOnClickListener { }

        // The role is lowercased before the check, so "SuperAdmin" and "superadmin" both keep the
        // branch picker visible; for any other role the picker is hidden and the branch stays at
        // index 0.
        val user = context!!.getLoginUser()
        val role = (user.role).lowercase()
        if (role != "superadmin") {
            // TextInputLayout viewBranchText
            binding.viewBranchText.visibility = View.GONE
        }

        // The placeholder uses branchId 0 and is always inserted first, so choosing "All" sends 0
        // as the branch to retrieveDailySalesReport.
        val allTOBranch = TOBranch()
        allTOBranch.branchId = 0
        allTOBranch.subPlaceName = context?.getString(R.string.All) ?: ""
        branches.add(allTOBranch)
        selectedBranchIndex = 0

        // The agent placeholder sends loginId "0", a string, for "All".
        val allUsers = TOEimaUsers()
        allUsers.branchId = 0
        allUsers.loginId = "0"
        allUsers.name = context?.getString(R.string.All) ?: ""
        agents.add(allUsers)
        selectedAgentIndex = 0

        binding.viewBranchText.editText?.setText(branches[0].subPlaceName)
        // The click listener receives the clicked view as it, and the cast to AppCompatEditText
        // throws if the field's edit text is any other type.
        binding.viewBranchText.editText!!.setOnClickListener {
            MaterialDialog(context!!).show {
                listItemsSingleChoice(
                    items = branches.map({ i -> i.subPlaceName ?: "" }),
                    initialSelection = selectedBranchIndex,
                ) { _, index, _ ->
                    selectedBranchIndex = index
                    (it as AppCompatEditText).setText(branches[index].subPlaceName ?: "")
                }
            }
        }

        binding.viewUserText.editText?.setText(agents[0].name)
        binding.viewUserText.editText!!.setOnClickListener {
            MaterialDialog(context!!).show {
                listItemsSingleChoice(
                    items = agents.map({ i -> i.name ?: "" }),
                    initialSelection = selectedAgentIndex,
                ) { _, index, _ ->
                    selectedAgentIndex = index
                    (it as AppCompatEditText).setText(agents[index].name ?: "")
                }
            }
        }

        binding.viewSalesReportBtn.setOnClickListener {
            // The IDs are read at click time, so they follow the latest picker choice and the
            // latest rebuilt list.
            var branchId = branches[selectedBranchIndex].branchId
            var loginId = agents[selectedAgentIndex].loginId
            viewModel.retrieveDailySalesReport(context!!, branchId, loginId)
        }
    }

    override fun initObservation() {
        // Create an observer that triggers when the status has changed
        viewModel.loadStatus.observe(viewLifecycleOwner, Observer { currentState ->
            // at least one status is running, means progress still running
            showHideProgressDialog(currentState, viewModel.loadStatus2.value)
        })
        viewModel.loadStatus2.observe(viewLifecycleOwner, Observer { currentState2 ->
            // at least one status is running, means progress still running
            showHideProgressDialog(currentState2, viewModel.loadStatus.value)
        })
        viewModel.onlineSalesParent.observe(
            viewLifecycleOwner,
            Observer { onlineSalesParent: TOOnlineSalesParent? ->
                if(onlineSalesParent != null) {
                    // The sales parent is stored in EbPara.tempOnlineSalesParent before the row
                    // count is checked, so it is kept even when the info dialog is shown instead.
                    val companyId = EbPara.companyId
                    EbPara.tempOnlineSalesParent = onlineSalesParent
                    if(onlineSalesParent!!.onlineSales.size > 0) {
                        activity?.startActivity<OnlineSalesReportActivity>()
                    } else {
                        showInfoDialog(subTitle = context?.getString(R.string.noRecordFond) ?: "")
                    }
                }
            })
        // The current placeholder is kept at index 0 and the loaded branches follow it; for
        // example, three loaded branches give four entries. The selection is reset because an old
        // index could point at a different branch or past the end.
        viewModel.branches.observe(viewLifecycleOwner, Observer { branches: List<TOBranch> ->
            val allBranch = this.branches[0]
            this.branches = mutableListOf()
            this.branches.add(allBranch)
            for(branche in branches) {
                this.branches.add(branche)
            }
            selectedBranchIndex = 0
            binding.viewBranchText.editText?.setText(this.branches[0].subPlaceName)
        })
        // Agents are rebuilt the same way as branches, with the "All" entry first and the loaded
        // users after it.
        viewModel.eimaUsers.observe(viewLifecycleOwner, Observer {
            it: List<TOEimaUsers> ->
            val eimaUser = agents[0]
            agents = mutableListOf()
            agents.add(eimaUser)
            agents.addAll(it)
            selectedAgentIndex = 0
            binding.viewUserText.editText?.setText(agents[0].name)
        })
        viewModel.dailySalesReportHtml.observe(viewLifecycleOwner, Observer {
            it: String ->
            if(it.isNotEmpty()) {
                val intent = Intent(activity!!, WifiTicketWebActivity::class.java)
                intent.putExtra("mode", "report142")
                intent.putExtra("html", it)
                activity!!.startActivityForResult(intent, 998)
            }
        })
    }

    /**
     * Combines the two load statuses into one dialog. If either status is running, the dialog
     * shows. The first status's failure is reported before the second's. The dialog is hidden
     * without an error only when both statuses succeed. If either status is null, or one has
     * succeeded while the other has neither run nor failed, no branch matches and the dialog is
     * left as it is.
     */
    private fun showHideProgressDialog(state: ProcessState?, state2: ProcessState?) {
        if (state?.status == ProcessStatus.RUNNING ||
            state2?.status == ProcessStatus.RUNNING) {
            showProgressDialog()
        }
        else if(state?.status == ProcessStatus.FAILED){
            hideProgressDialog()
            showErrorDialog(state.msg ?: "")
        }
        else if (state2?.status == ProcessStatus.FAILED) {
            hideProgressDialog()
            showErrorDialog(state2.msg ?: "")
        }
        else if (state?.status == ProcessStatus.SUCCESS &&
            (state2?.status ?: null) == ProcessStatus.SUCCESS) {
            hideProgressDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View
    {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit, so any access to it before this assignment throws.
        val _binding = inflater.inflate(R.layout.fragment_branchdailysales, container, false)
        val binding: FragmentBranchdailysalesBinding = FragmentBranchdailysalesBinding.bind(_binding)
        this.binding = binding
        return binding.root
    }

    companion object {
        /**
         * Builds the ReportViewModel from this fragment's own viewModelStore with
         * ReportViewModelFactory(true), so the instance is scoped to the fragment.
         */
        @JvmStatic fun lazyValue(x: BranchDailySalesFragment) = with(x) {
        ViewModelProvider(viewModelStore, ReportViewModelFactory(true)).get(ReportViewModel::class.java)
    }
    }
}
