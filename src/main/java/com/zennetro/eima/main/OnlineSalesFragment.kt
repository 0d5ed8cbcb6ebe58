/*
 * Lets the user pick a date range, a branch and an operator, then asks ReportViewModel for online
 * sales. initComponents wires the click listeners, requests coach groups and, for one company, the
 * OTA list, and seeds the branch list with an "All" entry. initObservation reacts to the view
 * model's LiveData: it shows or hides progress, fills the branch and operator pickers, and either
 * opens OnlineSalesReportActivity or shows a no-records dialog. The branch observer keeps
 * branches[0], so it depends on that seed entry being present.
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
import com.zennetro.eima.R
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.data.TOBranch
import com.zennetro.eima.data.TOOTA
import com.zennetro.eima.databinding.FragmentOnlinesalesBinding
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.ProcessStatus
import java.util.Date
import org.jetbrains.anko.startActivity
import com.zennetro.eima.util.*

class OnlineSalesFragment : AppFragment() {
    private lateinit var bindingOnlineSales: FragmentOnlinesalesBinding

    private val viewModel: ReportViewModel by lazy(MvpKtActivityLambda0(10, this)) as Lazy<ReportViewModel>

    companion object {
        // Builds the view model from this fragment's own ViewModelStore, so the instance is scoped
        // to the fragment rather than the activity.
        @JvmStatic fun lazyValue(x: OnlineSalesFragment) = with(x) {
        val factory = ReportViewModelFactory(true)
        ViewModelProvider(this.viewModelStore, factory).get(ReportViewModel::class.java)
    }
    }

    // Both dates are set only when the report button is clicked; either is null when its field has
    // no EditText or no text.
    private var startDate: Date? = null
    private var endDate: Date? = null
    // Sent as the branch filter; it is 0 whenever the operator is "All".
    private var departSubPlaceId: Int = 0
    // Index into branches; 0 is the seeded "All" entry.
    private var selectedBranchIndex: Int = 0
    // Index into operators; it starts at 0, which matches the first name shown in the operator
    // field.
    private var selectedOperatorIndex: Int = 0

    private var branches: MutableList<TOBranch> = mutableListOf()
    private val operators: MutableList<String> = mutableListOf()

    private var operator: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        bindingOnlineSales =
            FragmentOnlinesalesBinding.inflate(inflater, container, false)
        return bindingOnlineSales.root
    }

    override fun initComponents() {
        viewModel.getCoachGroups(activity!!)

        bindingOnlineSales.viewStartDateText.editText!!.setOnClickListener {
            openDateDialog(bindingOnlineSales.viewStartDateText.editText!!)
        }
        bindingOnlineSales.viewEndDateText.editText!!.setOnClickListener {
            openDateDialog(bindingOnlineSales.viewEndDateText.editText!!)
        }

        // The operator (OTA) filter is only offered for company 304
        if (getLoginUser(context!!).companyId == 304) {
            bindingOnlineSales.viewOperatorText.visibility = View.VISIBLE
            viewModel.getOTAList(getLoginUser(requireContext()).companyId)
        }

        bindingOnlineSales.viewSalesReportBtn.setOnClickListener {
            // With no operators loaded (another company, or the list is empty), "All" is sent.
            operator =  if (operators.isNotEmpty()) operators[selectedOperatorIndex] else "All"

            startDate = bindingOnlineSales.viewStartDateText.editText?.text?.toString()?.toDate("yyyy-MM-dd")
            endDate = bindingOnlineSales.viewEndDateText.editText?.text?.toString()?.toDate("yyyy-MM-dd")
            // When the operator is "All", this sends 0; otherwise it sends the chosen branch's id.
            // Picking the "All" branch at index 0 also yields 0, since that entry's branchId is 0.
            departSubPlaceId = if (operator != "All") branches[selectedBranchIndex].branchId!! else 0
            viewModel.getOnlineSales(context!!, startDate, endDate, departSubPlaceId, operator)
        }

        // For a superadmin the layout's default visibility is kept. For other roles, the branch
        // field shows only when the company is listed in customReportOnlineSales and the role is
        // companyadmin; the role check ignores case, so "CompanyAdmin" also matches.
        val lowerRole = getLoginUser(context!!).role.lowercase()
        if (lowerRole != "superadmin") {
            if (EbPara.customReportOnlineSales.contains(getLoginUser(requireContext()).companyId)
                && getLoginUser(requireContext()).role.lowercase() == "companyadmin") {
                bindingOnlineSales.viewBranchText.visibility = View.VISIBLE
            }
            else
                bindingOnlineSales.viewBranchText.visibility = View.GONE
        }

        // The "All" entry must stay at index 0, because the branches observer copies branches[0]
        // before rebuilding the list.
        var branch = TOBranch()
        branch.branchId = 0
        branch.subPlaceName = context?.getString(R.string.All) ?: ""
        branches.add(branch)
        selectedBranchIndex = 0
        selectedOperatorIndex = 0
        bindingOnlineSales.viewBranchText.editText?.run {
            setText(branches[0].subPlaceName)
        }



        // The dialog shows each branch's subPlaceName, with null names shown as empty. The choice
        // updates selectedBranchIndex and the clicked field's text.
        bindingOnlineSales.viewBranchText.editText!!.setOnClickListener {
            MaterialDialog(context!!).show {
                listItemsSingleChoice(
                    items = mutableListOf<String>().apply {
                        branches.forEach {
                            add(it.subPlaceName ?: "")
                        }
                    },
                    initialSelection = selectedBranchIndex) { _, index, _ ->
                    selectedBranchIndex = index
                    (it as AppCompatEditText).setText(branches[index].subPlaceName ?: "")
                }
            }
        }
    }

    override fun initObservation() {
        // RUNNING shows the progress dialog; FAILED hides it and shows the message, or an empty
        // string when there is none.
        viewModel.loadStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                ProcessStatus.RUNNING -> showProgressDialog()
                ProcessStatus.FAILED -> {
                    hideProgressDialog()
                    showErrorDialog(it.msg ?: "")
                }
                ProcessStatus.SUCCESS -> {
                    hideProgressDialog()
                }
                else -> {}
            }
        }

        // Applies the same branch-field visibility rule as initComponents a second time.
        val lowerRole = getLoginUser(context!!).role.lowercase()
        if (lowerRole != "superadmin") {
            if (EbPara.customReportOnlineSales.contains(getLoginUser(requireContext()).companyId)
                && getLoginUser(requireContext()).role.lowercase() == "companyadmin") {
                bindingOnlineSales.viewBranchText.visibility = View.VISIBLE
            }
            else
                bindingOnlineSales.viewBranchText.visibility = View.GONE
        }

        // Null results are ignored. The result is stored in EbPara.tempOnlineSalesParent before
        // the report activity starts; an empty sales list shows the no-records dialog instead.
        viewModel.onlineSalesParent.observe(viewLifecycleOwner) {
            it?.let { tempOnlineSalesParent ->
                EbPara.tempOnlineSalesParent = tempOnlineSalesParent
                if (tempOnlineSalesParent.onlineSales.isNotEmpty()) {
                    activity?.let { it1 -> it1.startActivity<OnlineSalesReportActivity>()}
                } else
                    showInfoDialog(subTitle = context?.getString(R.string.noRecordFond) ?: "")
            }
        }

        // Rebuilds the list as "All" followed by the loaded branches and resets the selection to
        // 0, so the old index cannot point past the new list. For example, 3 loaded branches give
        // a list of 4.
        viewModel.branches.observe(viewLifecycleOwner) {
            val originBranch = branches[0]
            branches = mutableListOf()
            branches.add(originBranch)
            it.forEach { b ->
                branches.add(b)
            }
            selectedBranchIndex = 0
            bindingOnlineSales.viewBranchText.editText?.run {
                setText(branches[0].subPlaceName)
            }
        }

        viewModel.otaList.observe(viewLifecycleOwner, ::onOtaLoaded)
    }

    // Adds each OTA name. Null data or a null list adds nothing, and with no names the operator
    // field gets neither text nor a click listener.
    private fun onOtaLoaded(data: TOOTA?) {
        data?.otaList?.forEach {
            operators.add(it.name)
        }

        if (operators.isEmpty()) return

        bindingOnlineSales.viewOperatorText.editText?.run {
            setText(operators[0])
        }

        // The dialog lists a copy of operators and opens on selectedOperatorIndex; the choice
        // updates the index and the field text.
        bindingOnlineSales.viewOperatorText.editText!!.setOnClickListener {
            MaterialDialog(context!!).show {
                listItemsSingleChoice(items = mutableListOf<String>().apply { operators.forEach { add(it) } }, initialSelection = selectedOperatorIndex) { _, index, _ ->
                    selectedOperatorIndex = index
                    (it as AppCompatEditText).setText(operators[index])
                }
            }
        }
    }
}
