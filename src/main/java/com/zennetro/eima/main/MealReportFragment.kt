/*
 * Shows the restaurant meal coupon report as a dialog fragment whose presenter supplies the data
 * and handles printing. After the layout is inflated, onViewCreated sets the titles, asks the
 * presenter to initialise and wires the print button to the presenter's summary request. The
 * presenter answers through the RestaurantMealReportView callbacks: addMealReport builds a report
 * block, onSuccessRetrieveReportDetail opens the detail screen, and goToPrintPage opens a web
 * activity with the returned HTML.
 */
package com.zennetro.eima.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.custom.MealReportView
import com.zennetro.eima.data.TOMealReportData
import com.zennetro.eima.databinding.FragmentMealReportBinding
import com.zennetro.eima.iclass.view.RestaurantMealReportView

import com.zennetro.eima.util.internalStartActivity

class MealReportFragment : MvpKtDialogFragment<MealReportPresenter>(), RestaurantMealReportView {
    private lateinit var bindingMealReport: FragmentMealReportBinding

    override fun createPresenter(): MealReportPresenter {
        return MealReportPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        bindingMealReport = FragmentMealReportBinding.inflate(inflater, container)

        return bindingMealReport.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.apply { this.title = getString(R.string.restaurantReport) }

        val titleText = getString(R.string.restaurantMealCouponReport)
        bindingMealReport.viewTitleText.text=titleText

        // This runs after bindingMealReport is assigned in onCreateView, so view callbacks can
        // write into it. context!! throws if the fragment is not attached.
        presenter.initView(context!!)

        bindingMealReport.viewPrintBtn.setOnClickListener {
            presenter.getEBKMealSummary()
        }
    }

    override fun addMealReport(mealReports: MutableList<TOMealReportData>,
                               period: String,
                               restaurantName: String,
                               totalCoupon: String,
                               totalMealAmount: String) {
        // Each call appends a new MealReportView to viewReportBody and never removes earlier ones,
        // so calling it twice shows two report blocks.
        var mealReportView = MealReportView(context!!, presenter)
        mealReportView.binding.viewReportTable.removeAllViews()

        mealReportView.binding.viewPeriodText.text = period
        mealReportView.binding.viewRestaurantName.text = restaurantName
        mealReportView.binding.viewTotalCouponText.text = totalCoupon
        mealReportView.binding.viewTotalMealAmountText.text = totalMealAmount
        mealReportView.setDetailView(mealReports, period, restaurantName, totalCoupon, totalMealAmount)

        bindingMealReport.viewReportBody.addView(mealReportView)
    }

    override fun onSuccessRetrieveReportDetail() {
        activity?.let {
            // The detail activity is started with an empty extras array.
            internalStartActivity(it, MealReportDetailActivity::class.java, emptyArray())
        }
    }
    override fun goToPrintPage(html: String)
    {
        // An empty HTML string is ignored, so no page opens.
        if(html.length > 0)
        {
            var it = Intent(activity!!, WifiTicketWebActivity::class.java)
                .apply {
                putExtra("mode", "restaurant-report")
                putExtra("html", html)
            }
            // The activity is started through the host activity with request code 998, so the
            // result goes to that activity's onActivityResult and not to this fragment's.
            activity!!.startActivityForResult(it, 998)
        }
    }
}
