/*
 * Collects a start date, an end date and a user (or every user), asks ReportViewModel for WhatsApp
 * forward log data, and opens DetailLaporanForwardToWAActivity with the result. initComponents
 * requests the user list, puts an all-users placeholder at the front of listUser, and wires the
 * date fields, the user picker and the submit button. initObservation shows progress and error
 * dialogs from loadStatus and appends fetched users. When a non-null result arrives, it also
 * stores the result and starts the detail screen. fromDate and toDate are set on submit and read
 * again when the result comes back, so both steps share them.
 */
package com.zennetro.eima.main.laporanForwardToWA

import android.annotation.SuppressLint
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
import com.zennetro.eima.data.TOEimaUsers
import com.zennetro.eima.databinding.FragmentLaporanForwardToWaBinding
import com.zennetro.eima.main.ManifestFragmentLambda3
import com.zennetro.eima.main.ReportViewModel
import com.zennetro.eima.main.ReportViewModelFactory
import com.zennetro.eima.main.laporanForwardToWA.detail.DetailLaporanForwardToWAActivity
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.ProcessStatus
import com.zennetro.eima.util.formatString
import com.zennetro.eima.util.internalStartActivity
import com.zennetro.eima.util.toDate
import java.util.Date

class LaporanForwardToWAFragment : AppFragment() {

    private lateinit var bindingLaporanForwardToWA: FragmentLaporanForwardToWaBinding
    private val viewModel: ReportViewModel by lazy(MvpKtActivityLambda0(27, this)) as Lazy<ReportViewModel>

    companion object {
        @JvmStatic
        fun onDialogItemSelected(fragment: LaporanForwardToWAFragment, view: View, dialog: MaterialDialog, index: Int, text: String) = with(fragment) {
                    selectedUserIndex = index
                    // "user" is the "all users" entry's "0" until a choice is made, and is sent
                    // with the dates on submit.
                    user = listUser[selectedUserIndex].loginId.toString()
                    (view as AppCompatEditText).setText(listUser[selectedUserIndex].name)
        }
        @JvmStatic fun lazyValue(x: LaporanForwardToWAFragment) = with(x) {
        // Scoping the provider to this fragment's viewModelStore ties the ReportViewModel to the
        // fragment rather than to the activity.
        ViewModelProvider(viewModelStore, ReportViewModelFactory(true))[ReportViewModel::class.java]
    }
    }

    /**
     * Position 0 holds the placeholder added in initComponents; users from the eimaUsers observer
     * are appended after it.
     */
    private var listUser: MutableList<TOEimaUsers> = mutableListOf()
    private var selectedUserIndex: Int = 0
    /**
     * Both dates stay null until submit; the result observer formats whatever they hold then.
     */
    private var fromDate: Date? = null
    private var toDate: Date? = null
    /**
     * The default of "0" matches the placeholder's loginId, so submitting without picking anyone
     * sends the all-users value.
     */
    private var user: String = "0"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view =
            inflater.inflate(R.layout.fragment_laporan_forward_to_wa, container, false)
        bindingLaporanForwardToWA = FragmentLaporanForwardToWaBinding.bind(view)
        return bindingLaporanForwardToWA.root
    }

    @SuppressLint("CheckResult")
    override fun initComponents() {
        // The fetched users do not come back here; they arrive through the eimaUsers observer in
        // initObservation.
        viewModel.getAllUsers(activity!!)
        // The first entry stands for all users
        listUser.add(
            TOEimaUsers().also {
                it.branchId = 0
                it.loginId = "0"
                it.name = context?.getString(R.string.all_user) ?: ""
            }
        )
        selectedUserIndex = 0
        // The user field reads as all users before any choice is made.
        bindingLaporanForwardToWA.frgLaporanForwardToWAViewUserText.editText?.setText(listUser[0].name)

        bindingLaporanForwardToWA.frgLaporanForwardToWAViewStartDateText.editText?.setOnClickListener {
            openDateDialog(bindingLaporanForwardToWA.frgLaporanForwardToWAViewStartDateText.editText!!)
        }

        bindingLaporanForwardToWA.frgLaporanForwardToWAViewEndDateText.editText?.setOnClickListener {
            openDateDialog(bindingLaporanForwardToWA.frgLaporanForwardToWAViewEndDateText.editText!!)
        }

        bindingLaporanForwardToWA.frgLaporanForwardToWAViewUserText.editText?.setOnClickListener { view ->
            MaterialDialog(requireContext()).show {
                // Passing selectedUserIndex as initialSelection reopens the dialog with the
                // current choice already ticked.
                listItemsSingleChoice(items = listUser.map { it.name ?: "" }, initialSelection = selectedUserIndex,
                    selection = ManifestFragmentLambda3(this@LaporanForwardToWAFragment, view, 11) as (MaterialDialog, Int, CharSequence) -> Unit)
            }
        }

        bindingLaporanForwardToWA.frgLaporanForwardToWAViewSubmitBtn.setOnClickListener {
            // Both fields are parsed with the yyyy-MM-dd pattern, so text in any other form in the
            // date fields will not match that pattern.
            fromDate = bindingLaporanForwardToWA.frgLaporanForwardToWAViewStartDateText.editText?.text?.toString()?.toDate("yyyy-MM-dd")
            toDate = bindingLaporanForwardToWA.frgLaporanForwardToWAViewEndDateText.editText?.text?.toString()?.toDate("yyyy-MM-dd")
            viewModel.getWhatsappForwardLogData(fromDate, toDate, user)
        }
    }

    override fun initObservation() {
        viewModel.loadStatus.observe(viewLifecycleOwner) {
            // Statuses other than these three are ignored, leaving any progress dialog as it is.
            when (it.status) {
                ProcessStatus.RUNNING -> {
                    showProgressDialog()
                }
                ProcessStatus.SUCCESS -> {
                    hideProgressDialog()
                }
                ProcessStatus.FAILED -> {
                    hideProgressDialog()
                    // A null message gives the error dialog an empty subtitle.
                    showErrorDialog(subTitle = it.msg ?: "")
                }
                else -> {}
            }
        }

        viewModel.eimaUsers.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                listUser.addAll(it)
            }
            // Each emission of the user list resets the selection index and the shown text back to
            // the placeholder at position 0.
            selectedUserIndex = 0
            bindingLaporanForwardToWA.frgLaporanForwardToWAViewUserText.editText?.setText(listUser[0].name)
        }

        viewModel.forwardToWAResultList.observe(viewLifecycleOwner) {forwardToWAList ->
            if (forwardToWAList != null) {
                // The result list is handed over through EbPara.forwardToWAList rather than the
                // intent; only the two dates travel as params.
                EbPara.forwardToWAList = forwardToWAList
                activity?.let {
                    // Dates are re-formatted from the parsed values to dd/MM/yyyy for display, and
                    // a null date is sent as an empty string.
                    internalStartActivity(
                        context = it,
                        cls = DetailLaporanForwardToWAActivity::class.java,
                        params = arrayOf("startdate" to (fromDate?.formatString("dd/MM/yyyy") ?: "")
                            , "enddate" to (toDate?.formatString("dd/MM/yyyy") ?: "")
                        )
                    )
                }
            }
        }
    }
}
