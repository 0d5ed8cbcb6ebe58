/*
 * Builds the filter form for a sales report and opens the report screen once summary data arrives.
 * initComponents wires the date fields, the sales-type and seller pickers and the report button.
 * Picker choices are mapped into typeSales and seller, which the button passes to ReportViewModel.
 * initObservation watches the view model's load status, summary reports and user list. Each
 * non-empty summary result goes through loadedReport, which stores it in EbPara and starts
 * SoldReportActivity.
 */
package com.zennetro.eima.main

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
import com.zennetro.eima.data.TOEimaUsers
import com.zennetro.eima.data.TOSummaryParentReport
import com.zennetro.eima.databinding.FragmentSalesreportBinding
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.ProcessStatus
import com.zennetro.eima.util.createIntent
import com.zennetro.eima.util.formatString
import com.zennetro.eima.util.getLoginUser
import com.zennetro.eima.util.toDate
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Date

class SalesReportFragment : AppFragment() {

    private val viewModel: ReportViewModel by lazy(MvpKtActivityLambda0(16, this)) as Lazy<ReportViewModel>
    /**
     * Display labels for the sales type picker. The index chosen in the picker decides which
     * request value goes into typeSales.
     */
    private val listSalesType: List<String> = mutableListOf("All", "Penjualan Online", "Penjualan Offline")
    /**
     * Index 0 is always the "All" placeholder, with loginId "0". Loaded users follow it.
     */
    private var listSeller: MutableList<TOEimaUsers> = ArrayList()
    /**
     * Holds the request value "All", "Online" or "Offline", not the label shown to the user.
     */
    private var typeSales: String = "All"
    private var seller: String = "All"
    /**
     * Used as initialSelection so that a reopened picker shows the last choice.
     */
    private var selectedSellerIndex: Int = 0
    private var selectedSalesTypeIndex: Int = 0
    lateinit var binding: FragmentSalesreportBinding
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Kept so the sales-type picker can show or hide the seller field.
     */
    private lateinit var viewSeller: View

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, bundle: Bundle?): View? {
        super.onCreateView(inflater, parent, bundle)
        binding = FragmentSalesreportBinding.inflate(inflater, parent, false)
        viewSeller = binding.viewSellerSalesText
        return binding.rootView
    }

    override fun initComponents() {
        // Company 3798 accounts with these logins get the sales type filter
        if (requireContext().getLoginUser().companyId == 3798
            && (requireContext().getLoginUser().loginId == "javatransjakarta" ||
            requireContext().getLoginUser().loginId == "javatransebsuper")) {
            binding.viewTypeSalesText.visibility = View.VISIBLE
        }

        // Loads the users. The result arrives through the getEimaUsers observer in
        // initObservation.
        viewModel.getAllUsers(activity!!)

        listSeller.add(TOEimaUsers().apply {
            branchId = 0
            loginId = "0"
            name = context?.getString(R.string.All) ?: ""
        })
        selectedSellerIndex = 0

        binding.viewStartSalesText.editText!!.setOnClickListener { openDateDialog(binding.viewStartSalesText.editText!!) }
        binding.viewEndSalesText.editText!!.setOnClickListener { openDateDialog(binding.viewEndSalesText.editText!!) }

        binding.viewTypeSalesText.editText?.setText(listSalesType[0])
        binding.viewTypeSalesText.editText?.setOnClickListener { tv ->
            MaterialDialog(requireContext()).show {
                // Example: index 1 sets typeSales to "Online", resets seller to "All" and hides
                // the seller field. Index 2 sets "Offline" and shows the seller field, and it
                // keeps the current seller unless that value is empty.
                listItemsSingleChoice(items = listSalesType, initialSelection = selectedSalesTypeIndex) { dialog: MaterialDialog, index: Int, _: CharSequence ->
                    selectedSalesTypeIndex = index
                    typeSales = listSalesType[index]
                    if(typeSales.isEmpty() || typeSales == "All") {
                        typeSales = "All"
                        seller = "All"
                    } else if(typeSales == listSalesType[1]){
                        typeSales = "Online"
                        seller = "All"
                    } else if(typeSales == listSalesType[2]) {
                        typeSales = "Offline"
                        if (seller.isEmpty()) {
                            // Falls back to the placeholder's loginId, "0".
                            seller = listSeller[0].loginId.toString()
                        }
                    }
                    (tv as AppCompatEditText).setText(listSalesType[index])
                    if (index == 2) {
                        viewSeller.visibility = View.VISIBLE
                    } else {
                        viewSeller.visibility = View.GONE
                    }
                }
            }
        }


        // Shows the placeholder name until the user list loads.
        binding.viewSellerSalesText.editText?.setText(listSeller[0].name)
        binding.viewSellerSalesText.editText?.setOnClickListener { tv ->
            MaterialDialog(requireContext()).show {
                listItemsSingleChoice(items = listSeller.map { it.name?:"" }, initialSelection = selectedSellerIndex) { dialog: MaterialDialog, index: Int, _: CharSequence ->
                    selectedSellerIndex = index
                    // The seller filter uses the user's loginId, not the name shown in the list.
                    seller = listSeller[index].loginId.toString()
                    (tv as AppCompatEditText).setText(listSeller[selectedSellerIndex].name)
                }
            }
        }
        binding.viewSalesReportBtn.setOnClickListener {
            // Both dates are parsed from the field text in yyyy-MM-dd form each time the button is
            // pressed.
            startDate = binding.viewStartSalesText.editText?.text?.toString()?.toDate("yyyy-MM-dd")
            endDate = binding.viewEndSalesText.editText?.text?.toString()?.toDate("yyyy-MM-dd")
            // Only these accounts send the type and seller filters. Every other account requests
            // the report by date range alone.
            if (requireContext().getLoginUser().companyId == 3798
                && (requireContext().getLoginUser().loginId == "javatransjakarta" ||
                requireContext().getLoginUser().loginId == "javatransebsuper")) {
                viewModel.getSalesReportJavaTrans(requireContext(),startDate, endDate, typeSales, seller)
            } else {
                viewModel.getSalesReport(context!!, startDate, endDate)
            }

        }
    }

    override fun initObservation() {
        // RUNNING shows the progress dialog. FAILED hides it and shows the message, or an empty
        // string when there is none.
        viewModel.loadStatus.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                ProcessStatus.SUCCESS -> {
                    hideProgressDialog()
                }
                ProcessStatus.FAILED -> {
                    hideProgressDialog()
                    showErrorDialog(it.msg?: "")
                }
                ProcessStatus.RUNNING -> {
                    showProgressDialog()
                }
                ProcessStatus.SUCCESS -> {
                    hideProgressDialog()
                }
                else -> {}
            }
        })
        viewModel.getSummaryParentReports().observe(viewLifecycleOwner, Observer {
            // A null value is ignored. An empty list shows the no-records dialog instead of
            // opening the report.
            it?.let {
                if (it.isNotEmpty()) {
                    loadedReport(it)
                } else {
                    showInfoDialog(subTitle = context?.getString(R.string.noRecordFond) ?: "")
                }
            }
        })

        viewModel.getEimaUsers().observe(viewLifecycleOwner, Observer {
            // Keeps the "All" placeholder added in initComponents at index 0, ahead of the loaded
            // users, so it matches the seller filter's "All".
            val tempSeller = listSeller[0]
            // A new list replaces the old one, so pickers opened afterwards read the loaded users.
            listSeller = mutableListOf()
            listSeller.add(tempSeller)
            listSeller.addAll(it)
            selectedSalesTypeIndex = 0
            binding.viewSellerSalesText.editText?.setText(listSeller[0].name)
        })
    }

    /**
     * Stores the summaries in EbPara, but the JSON extra is built from EbPara.tempSalesReports.
     * The dates are reformatted to dd/MM/yyyy, with null becoming an empty string. typeSales is
     * passed as its request value.
     */
    private fun loadedReport(tempSummaryParentReports: List<TOSummaryParentReport>) {
        EbPara.tempSummaryParentReports = tempSummaryParentReports
        val salesReportJson = Gson().toJson(EbPara.tempSalesReports)
        activity?.run {
            startActivity(
                this.createIntent(
                    SoldReportActivity::class.java,
                    "startdate" to startDate?.formatString("dd/MM/yyyy").orEmpty(),
                    "enddate" to endDate?.formatString("dd/MM/yyyy").orEmpty(),
                    "ongoingreport" to false,
                    "dataList" to salesReportJson,
                    "typeSales" to typeSales
                )
            )
        }
    }

    companion object {
        /**
         * Gets a ReportViewModel scoped to the given fragment through ViewModelProvider.
         */
        @JvmStatic fun lazyValue(x: SalesReportFragment) = ViewModelProvider(x).get(ReportViewModel::class.java)
    }
}
