/*
 * Shows a restaurant meal coupon report and sends it for printing. On view creation it sets the
 * action bar and header titles and passes the context to the presenter's initView. Report data
 * arrives through addMealReportDetail, which builds one MealReportDetailsView per call and appends
 * it to the report body. The print button asks the presenter for summary details. HTML delivered
 * to goToPrintPage then opens the Wi-Fi web print screen.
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
import com.zennetro.eima.custom.MealReportDetailsView
import com.zennetro.eima.data.TOMealReportDetailData
import com.zennetro.eima.databinding.FragmentMealReportBinding
import com.zennetro.eima.databinding.ReportDetailsRestaurantViewBinding
import com.zennetro.eima.iclass.view.RestaurantMealReportDetailsView
import com.zennetro.eima.util.*

class MealReportDetailFragment : MvpKtDialogFragment<MealReportDetailPresenter>(),
    RestaurantMealReportDetailsView {
    override fun createPresenter(): MealReportDetailPresenter = MealReportDetailPresenter(this)
    private lateinit var bindingMealReportDetail : FragmentMealReportBinding
    fun showInternetErrDialog() {
        showInternetErrDialog(this)
    }
    fun showNoInternetErrDialog() {
        showNoInternetErrDialog(this)
    }

    override fun addMealReportDetail(mealReportDetailList:List<TOMealReportDetailData>, departureDate:String,
                                     coachNumber:String, totalCoupon:String, totalMealAmount:String) {

        val context = context!!
        // The custom view is created with no attributes, then its layout is inflated into it and
        // bound by hand; binding must be set before setData or any field access.
        val mealReportDetailsView = MealReportDetailsView(context, null)
        LayoutInflater.from(context).inflate(R.layout.report_details_restaurant_view, mealReportDetailsView)
        mealReportDetailsView.binding = ReportDetailsRestaurantViewBinding.bind(mealReportDetailsView)
        // Clears any rows left in this view's table before the report is filled.
        mealReportDetailsView.binding.viewReportTable.removeAllViews()
        mealReportDetailsView.binding.viewDepartDateText.text = departureDate
        mealReportDetailsView.binding.viewCoachName.text = coachNumber
        mealReportDetailsView.binding.viewTotalCouponText.text = totalCoupon
        mealReportDetailsView.binding.viewTotalMealAmountText.text = totalMealAmount
        mealReportDetailsView.setData(mealReportDetailList, departureDate, coachNumber, totalCoupon, totalMealAmount)
        // Each call appends a new view, so repeated calls stack reports in the body instead of
        // replacing the previous one.
        bindingMealReportDetail.viewReportBody.addView(mealReportDetailsView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        bindingMealReportDetail = FragmentMealReportBinding.inflate(inflater, container)
        return bindingMealReportDetail.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not an AppCompatActivity, and the title is only set when
        // a support action bar exists.
        val activity = activity as AppCompatActivity
        val actionBar = activity.supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.restaurantReport)
        }
        val viewTitleText = getString(R.string.restaurantMealCouponReport)
        bindingMealReportDetail.viewTitleText.text = viewTitleText
        val context = context!!
        // initView needs a non-null context, so this must run while the fragment is attached.
        presenter.initView(context)
        bindingMealReportDetail.viewPrintBtn.setOnClickListener {
            presenter.getEBKMealSummaryDetails()
        }
    }

    override fun goToPrintPage(html: String) {
        // An empty HTML string opens nothing.
        if(html.isNotEmpty()) {
            val printPageIntent = Intent(activity!!, WifiTicketWebActivity::class.java)
            printPageIntent.putExtra("mode", "restaurant-report")
            printPageIntent.putExtra("html",html)
            // Started from the host activity, so the result for request code 998 goes to the
            // activity's onActivityResult rather than this fragment's.
            activity!!.startActivityForResult(printPageIntent, 998)
        }

    }
}
