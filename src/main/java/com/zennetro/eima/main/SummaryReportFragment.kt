/*
 * Builds the search form for the sales summary report, which has start and end dates, a coach
 * group and a trip type, and requests the report from ReportViewModel when the button is pressed.
 * onCreateView must run first because it assigns the binding that initComponents and the observers
 * use. The observers show progress or errors from loadStatus, refill the coach group list when
 * groups arrive, and hand a non-empty report to SummaryReportPg1Activity through EbPara. Both
 * pickers store an index into their list and show the chosen name in the field.
 */
package com.zennetro.eima.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zennetro.eima.R
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.data.TOCoachCodeGroup
import com.zennetro.eima.databinding.FragmentSummaryreportBinding
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.ProcessStatus
import com.zennetro.eima.util.TripType
import com.zennetro.eima.util.internalStartActivity
import com.zennetro.eima.util.toDate
import com.google.android.material.textfield.TextInputLayout
import java.util.Date

class SummaryReportFragment : AppFragment() {

    private val viewModel: ReportViewModel by lazy(MvpKtActivityLambda0(18, this)) as Lazy<ReportViewModel>

    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Index 0 holds the "All" entry with id 0, added in initComponents. The coach group observer
     * keeps that entry first, so selectedCoachGroupIndex always indexes this list.
     */
    private var coachGroupTypes: MutableList<TOCoachCodeGroup> = mutableListOf()
    private var selectedCoachGroupIndex = 0
    /**
     * Indexes TripType.values(), so 0 preselects the first declared constant.
     */
    private var selectedTripTypeIndex = 0

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bindingSummaryReport: FragmentSummaryreportBinding

    override fun initComponents() {
        // The fetched groups arrive through the coachGroups observer in initObservation. The !!
        // throws if the fragment is not attached.
        viewModel.getCoachGroups(activity!!)

        bindingSummaryReport.viewStartSalesText.editText!!.setOnClickListener {
            openDateDialog(bindingSummaryReport.viewStartSalesText.editText!!)
        }

        bindingSummaryReport.viewEndSalesText.editText!!.setOnClickListener {
            openDateDialog(bindingSummaryReport.viewEndSalesText.editText!!)
        }

        bindingSummaryReport.viewSalesReportBtn.setOnClickListener {
            // Both fields are read again at each click and parsed with the yyyy-MM-dd pattern, so
            // the request always uses the current field text.
            startDate = bindingSummaryReport.viewStartSalesText.editText?.text?.toString()?.toDate("yyyy-MM-dd")
            endDate = bindingSummaryReport.viewEndSalesText.editText?.text?.toString()?.toDate("yyyy-MM-dd")
            // With "All" selected this sends coach group id 0. The trip type comes from its
            // position, so index 1 sends the second declared TripType.
            viewModel.getSalesSummaryReport(
                requireContext(),
                startDate, endDate, coachGroupTypes[selectedCoachGroupIndex].coachGroupId,
                TripType.values()[selectedTripTypeIndex]
            )
        }

        // This is the placeholder "All" entry. Its name is empty if no context is attached.
        coachGroupTypes.add(TOCoachCodeGroup(0, context?.getString(R.string.All) ?: ""))
        selectedCoachGroupIndex = 0
        bindingSummaryReport.viewCoachCodeGroupText.editText?.setText(coachGroupTypes[0].coachGroupName)
        // The listener receives the clicked view, which is this edit text, and the callback writes
        // the chosen group name back into it.
        bindingSummaryReport.viewCoachCodeGroupText.editText!!.setOnClickListener {
            MaterialDialog(requireContext()).show {
                listItemsSingleChoice(
                    items = coachGroupTypes.map { it.coachGroupName },
                    initialSelection = selectedCoachGroupIndex
                ) { _, index, _ ->
                    selectedCoachGroupIndex = index
                    (it as AppCompatEditText).setText(coachGroupTypes[index].coachGroupName)
                }
            }
        }

        // TripType
        bindingSummaryReport.viewTripTypeGroupText.editText?.setText(TripType.values()[selectedTripTypeIndex].name)
        // Items follow the declaration order of TripType.values(), so the dialog index matches the
        // enum position that is stored and later sent.
        bindingSummaryReport.viewTripTypeGroupText.editText!!.setOnClickListener {
            MaterialDialog(requireContext()).show {
                listItemsSingleChoice(
                    items = TripType.values().map { it.name },
                    initialSelection = selectedTripTypeIndex
                ) { _, index, _ ->
                    selectedTripTypeIndex = index
                    (it as AppCompatEditText).setText(TripType.values()[index].name)
                }
            }
        }
    }

    override fun initObservation() {
        // RUNNING shows the progress dialog, and FAILED and SUCCESS hide it. FAILED also shows the
        // message, or an empty string when there is none. Any other status is ignored.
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
                else -> {}
            }
        }
        // A null result is ignored. A non-empty result is stored in
        // EbPara.tempSummaryParentReportsV2 before the next activity starts, because that screen
        // reads the data from shared state. An empty list only shows the "no record" info dialog.
        viewModel.summaryReportV2Parent.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.summaryReports.isNotEmpty()) {
                    val companyId = EbPara.companyId
                    EbPara.tempSummaryParentReportsV2 = it
                    activity?.internalStartActivity(SummaryReportPg1Activity::class.java)
                } else {
                    showInfoDialog(subTitle = context?.getString(R.string.noRecordFond) ?: "")
                }
            }
        }
        viewModel.coachGroups.observe(viewLifecycleOwner) {
            // The list is rebuilt with the existing "All" entry kept first, so three fetched
            // groups give four entries, at indexes 0 to 3. The selection resets to "All", and it!!
            // throws if the value is null.
            val all = coachGroupTypes[0]
            coachGroupTypes = mutableListOf()
            coachGroupTypes.add(all)
            it!!.forEach {
                coachGroupTypes.add(it)
            }
            selectedCoachGroupIndex = 0
            bindingSummaryReport.viewCoachCodeGroupText.editText?.setText(coachGroupTypes[0].coachGroupName)
        }
    }

    /**
     * Inflates the layout and looks up each required child view. A missing one throws a
     * NullPointerException that names its resource. The binding is then built by hand, and the
     * cast fails unless the root is a ScrollView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_summaryreport, container, false)
        val viewCoachCodeGroupText =
            ViewBindings.findChildViewById(view, R.id.viewCoachCodeGroupText) as TextInputLayout? ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.viewCoachCodeGroupText)
                    )
                )
            }

        val viewEndSalesText =
            ViewBindings.findChildViewById(view, R.id.viewEndSalesText) as TextInputLayout? ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.viewEndSalesText)
                    )
                )
            }

        val viewSalesReportBtn =
            ViewBindings.findChildViewById(view, R.id.viewSalesReportBtn) as AppCompatButton? ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.viewSalesReportBtn)
                    )
                )
            }

        val viewStartSalesText =
            ViewBindings.findChildViewById(view, R.id.viewStartSalesText) as TextInputLayout? ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.viewStartSalesText)
                    )
                )
            }

        val viewTripTypeGroupText =
            ViewBindings.findChildViewById(view, R.id.viewTripTypeGroupText) as TextInputLayout? ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.viewTripTypeGroupText)
                    )
                )
            }

        bindingSummaryReport =
            FragmentSummaryreportBinding(
                view as ScrollView,
                viewSalesReportBtn,
                viewCoachCodeGroupText,
                viewEndSalesText,
                viewStartSalesText,
                viewTripTypeGroupText
            )
        return bindingSummaryReport.rootView
    }

    companion object {
        /**
         * Returns the ReportViewModel scoped to the given fragment through ViewModelProvider.
         */
        @JvmStatic fun lazyValue(x: SummaryReportFragment) = with(x) {
        ViewModelProvider(this).get(ReportViewModel::class.java)
    }
    }


}
