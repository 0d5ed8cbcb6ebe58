/*
 * Provides a filter screen for a reserved-list report: the user picks start and end dates, a coach
 * group and a branch, and the report button asks ReportViewModel for the matching reservations.
 * Coach groups and branches each sit in a list whose first entry is a local "All" item with id 0,
 * and items loaded by the view model are appended behind it. Selections are kept as indexes into
 * those lists and are reset to 0 whenever a list is rebuilt. A non-empty result is put in
 * EbPara.tempReserveListParent and ReserveListReportActivity is started; an empty result shows an
 * info dialog instead.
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
import com.zennetro.eima.data.TOCoachCodeGroup
import com.zennetro.eima.databinding.FragmentReservelistBinding
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.ProcessStatus
import com.zennetro.eima.util.internalStartActivity
import com.zennetro.eima.util.toDate
import java.util.Date

class ReserveListFragment : AppFragment() {
    private val viewModel: ReportViewModel by lazy(MvpKtActivityLambda0(15, this)) as Lazy<ReportViewModel>

    companion object {
        // Obtains a ReportViewModel through ReportViewModelFactory(true) from this fragment's own
        // viewModelStore, so the instance is scoped to the fragment rather than the activity.
        @JvmStatic fun lazyValue(x: ReserveListFragment) = with(x) {
        val factory = ReportViewModelFactory(true)
        ViewModelProvider(viewModelStore, factory).get(ReportViewModel::class.java)
    }
    }

    private lateinit var bindingReserveList: FragmentReservelistBinding
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var coachGroupTypes: MutableList<TOCoachCodeGroup> = mutableListOf()
    private var branches: MutableList<TOBranch> = mutableListOf()

    /**
     * Positions into coachGroupTypes and branches, where 0 is the "All" entry; both go back to 0
     * when their list is rebuilt, so they stay in range.
     */
    private var selectedCoachGroupIndex = 0
    private var selectedBranchIndex = 0

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        bindingReserveList = FragmentReservelistBinding.inflate(inflater, container, false)
        return bindingReserveList.root
    }

    override fun initComponents() {
        // Starts loading coach groups; results arrive through the coachGroups observer, which
        // reads index 0 of coachGroupTypes and so needs the "All" entry added below to be present.
        viewModel.getCoachGroups(activity!!)

        val viewStartDate = bindingReserveList.viewStartDateText.editText
        viewStartDate!!.setOnClickListener {
            openDateDialog(viewStartDate)
        }

        val viewEndDate = bindingReserveList.viewEndDateText.editText
        viewEndDate!!.setOnClickListener {
            openDateDialog(viewEndDate)
        }

        bindingReserveList.viewSalesReportBtn.setOnClickListener {
            // Both dates are parsed from the text fields with the yyyy-MM-dd pattern; a missing
            // field or text leaves the date null.
            startDate = bindingReserveList.viewStartDateText.editText?.text?.toString()?.let { it.toDate("yyyy-MM-dd") }
            endDate = bindingReserveList.viewEndDateText.editText?.text?.toString()?.let { it.toDate("yyyy-MM-dd") }
            // With "All" selected the id is 0; for example, after three groups load,
            // coachGroupTypes has four entries and position 2 picks the second loaded group.
            val coachGroupId = coachGroupTypes[selectedCoachGroupIndex].coachGroupId
            val branchId = branches[selectedBranchIndex].branchId
            viewModel.getReservedList(context!!,  startDate,  endDate, branchId!!,  coachGroupId )
        }

        val user = EimaApp.getLoginUser(context!!)
        // The role check ignores case, so any casing of superadmin keeps the branch picker; other
        // users never see it, their branch index stays 0 and requests go out with branch id 0.
        if (user.role.lowercase() != "superadmin") {
            bindingReserveList.viewBranchText.visibility = View.GONE
        }

        // Index 0 of both lists is the "All" entry
        coachGroupTypes.add(TOCoachCodeGroup(0, this.context?.getString(R.string.All) ?: ""))
        val branch = TOBranch()
        branch.branchId = 0
        branch.subPlaceName = this.context?.getString(R.string.All) ?: ""
        branches.add(branch)
        selectedCoachGroupIndex = 0
        selectedBranchIndex = 0

        bindingReserveList.viewCoachCodeGroupText.editText?.setText(coachGroupTypes[0].coachGroupName)
        // The dialog reads coachGroupTypes at click time, so it lists whatever the latest observer
        // call built; a tap applies the choice without waiting for the positive button and writes
        // the name into the clicked field.
        bindingReserveList.viewCoachCodeGroupText.editText!!.setOnClickListener {
            MaterialDialog(context!!).show {
                listItemsSingleChoice(items = coachGroupTypes.map { it.coachGroupName },
                    waitForPositiveButton = false,
                    initialSelection = selectedCoachGroupIndex
                ) { _, position, _ ->
                    selectedCoachGroupIndex = position
                    (it as AppCompatEditText).setText(coachGroupTypes[position].coachGroupName)
                }
            }
        }

        bindingReserveList.viewBranchText.editText?.setText(branches[0].subPlaceName)
        bindingReserveList.viewBranchText.editText!!.setOnClickListener {
            MaterialDialog(context!!).show {
                listItemsSingleChoice(items = branches.map { it.subPlaceName ?: "" },
                    waitForPositiveButton = false,
                    initialSelection = selectedBranchIndex
                ) { _, position, _ ->
                    selectedBranchIndex = position
                    (it as AppCompatEditText).setText(branches[position].subPlaceName ?: "")
                }
            }
        }
    }

    override fun initObservation() {
        // Drives the progress dialog from the load status; a failure hides it and shows the
        // message, other statuses are ignored.
        viewModel.loadStatus.observe(viewLifecycleOwner, {
            when (it.status) {
                ProcessStatus.RUNNING -> {
                    showProgressDialog()
                }
                ProcessStatus.SUCCESS -> {
                    hideProgressDialog()
                }
                ProcessStatus.FAILED -> {
                    hideProgressDialog()
                    showErrorDialog(it.msg ?: "")
                }
                else -> {}
            }
        })

        viewModel.reservedListParent.observe(viewLifecycleOwner, {
            it?.let { list ->
                EbPara.tempReserveListParent = list
                if (list.reservedList.isNotEmpty())
                    this.activity?.internalStartActivity(ReserveListReportActivity::class.java)
                else {
                    showInfoDialog(subTitle = this.context?.getString(R.string.noRecordFond) ?: "")
                }
            }
        })

        viewModel.coachGroups.observe(viewLifecycleOwner, {
            // Keep the leading "All" entry and append the loaded groups
            val head = coachGroupTypes[0]
            // A fresh list is built rather than cleared in place, keeping the "All" head followed
            // by every loaded group in order; the picker text falls back to "All".
            coachGroupTypes = mutableListOf()
            coachGroupTypes.add(head)
            it.forEach { item ->
                coachGroupTypes.add(item)
            }
            selectedCoachGroupIndex = 0
            bindingReserveList.viewCoachCodeGroupText.editText?.setText(coachGroupTypes[0].coachGroupName)
        })

        viewModel.branches.observe(viewLifecycleOwner, {
            // Keep the leading "All" entry and append the loaded branches
            val head = branches[0]
            // Same rebuild as for coach groups: "All" stays at index 0, loaded branches follow,
            // and the selection resets to it.
            branches = mutableListOf()
            branches.add(head)
            it.forEach { item ->
                branches.add(item)
            }
            selectedBranchIndex = 0
            bindingReserveList.viewBranchText.editText?.setText(branches[0].subPlaceName)

        })
    }
}
