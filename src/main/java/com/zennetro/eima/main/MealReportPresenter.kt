/*
 * Drives the restaurant meal report screen from a report handed over through
 * EbPara.tempMealReport, which the constructor reads once and then clears. initView totals the
 * report's records and gives them to the view with a date range, the restaurant name and the
 * totals. getEBKMealSummary builds a summary query URL and passes the raw response text to the
 * view's print page. switchToDetailsView shows a loading dialog, then getMealReportDetail fetches
 * one record's detail, stores it in EbPara and notifies the view. Network results arrive
 * asynchronously through Retrofit callbacks, and failures are shown as error dialogs.
 */
package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOMealReport
import com.zennetro.eima.data.TOMealReportData
import com.zennetro.eima.data.TOMealReportDetail
import com.zennetro.eima.iclass.view.RestaurantMealReportView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.*
import java.util.Date
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MealReportPresenter(view: RestaurantMealReportView) :
    MvpKtPresenter<RestaurantMealReportView>(view) {

    /**
     * Declared nullable, but init dereferences it with !!, so EbPara.tempMealReport must be set
     * before this presenter is built or construction throws.
     */
    private var mealReport: TOMealReport? = null
    private val startDate: Date
    private val endDate: Date
    private val restaurantId: Int
    private val restaurantName: String


    init {
        mealReport = EbPara.tempMealReport
        val companyId = EbPara.companyId
        startDate = mealReport!!.startDate
        endDate = mealReport!!.endDate
        restaurantId = mealReport!!.restaurantId
        restaurantName = mealReport!!.restaurantName

        // Clears the handoff slot so the report is consumed once; this presenter keeps its own
        // reference in mealReport.
        EbPara.tempMealReport = null
    }

    fun getEBKMealSummary() {
        view?.showProgressDialog(R.string.LOADING)

        // Only the base host depends on whether the current companyId is in indoFerryIds; the path
        // and query that follow are the same for both.
        var url: StringBuilder?
        if (EbPara.indoFerryIds.contains(EbPara.companyId)) {
            url = StringBuilder("https://ferry.example/")
        } else {
            url = StringBuilder("https://admin.example/")
        }

        url.append("Operator/Report_Restaurant_SummarySimpleVersion.aspx?")
        url.append("RestaurantID=$restaurantId&")
        // Both bounds use the yyyy-MM-dd HH:mm:ss pattern; the last parameter has no trailing
        // separator.
        url.append("DateFrom=${startDate.formatString("yyyy-MM-dd HH:mm:ss")}&")
        url.append("DateTo=${endDate.formatString("yyyy-MM-dd HH:mm:ss")}")


        ApiCall.getWifiRestaurantSummary(url.toString()).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
                view?.showErrorDialog("Error", t?.message ?: "")
            }

            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>?) {
                response?.apply {
                    // Only a 200 response with a body reaches the print page; string() reads the
                    // whole body into memory.
                    if (code() == 200 && body() != null) {
                        view?.hideProgressDialog()
                        view?.goToPrintPage(body()!!.string())
                    } else if (code() == 200) {
                        view?.showErrorDialog("Error", message() ?: "")
                    } else {
                        view?.showErrorDialog("Error", message() ?: "")
                    }
                }
            }

        })
    }

    fun getMealReportDetail(mealReportData: TOMealReportData) {

        // Null GUIDs are sent as empty strings; restaurantId comes from the stored report.
        ApiCall.getMealReportDetail(
            sequenceGUID = mealReportData.sequenceGUID ?: "",
            scheduleGUID = mealReportData.scheduleGUID ?: "",
            restaurantId = restaurantId
        ).enqueue(object : Callback<TOMealReportDetail> {
            override fun onFailure(call: Call<TOMealReportDetail>, t: Throwable?) {
                view?.showErrorDialog("Error", t?.message ?: "")
            }

            override fun onResponse(
                call: Call<TOMealReportDetail>, response: Response<TOMealReportDetail>?) {
                response?.apply {
                    if (code() == 200 && body() != null) {
                        view?.hideProgressDialog()
                        // A body status of 0 counts as success; any other value shows the body's
                        // message instead.
                        if (body()!!.status == 0) {
                            val detail = body()
                            detail?.apply {
                                // Attaches the chosen row and the presenter's restaurantId,
                                // qualified with this@ because the detail has its own
                                // restaurantId. It is stored in EbPara before the view is
                                // notified.
                                data = mealReportData
                                this.restaurantId = this@MealReportPresenter.restaurantId
                                EbPara.tempMealReportDetail =
                                    body()
                                view?.onSuccessRetrieveReportDetail()
                            }
                        } else {
                            view?.showErrorDialog("Error", body()!!.message)
                        }
                    } else if (code() == 200) {
                        // The error text prefers the body's message, then the HTTP reason phrase,
                        // then an empty string.
                        view?.showErrorDialog("Error", body()?.message ?: message() ?: "")
                    } else {
                        view?.showErrorDialog("Error", body()?.message ?: message() ?: "")
                    }
                }
            }

        })
    }

    /**
     * The dialog shown here is hidden in getMealReportDetail's callback once a 200 response with a
     * body arrives.
     */
    fun switchToDetailsView(context: Context, mealReportData: TOMealReportData) {
        view?.showProgressDialog(R.string.LOADING)
        getMealReportDetail(mealReportData)
    }

    fun initView(context: Context) {
        val date =
            "${startDate.formatString("dd/MM/yyyy")} - ${endDate.formatString("dd/MM/yyyy")}"
        // Example: records with counts 2 and 3 and prices 4.5 and 6.0 give 5 and 10.5; an empty
        // list gives 0 and 0.0.
        var totalAmount = 0
        var totalPrice = 0.0
        mealReport?.run {
            for (data in record) {
                totalAmount += data.totalItemCount
            }

            for (data in record) {
                totalPrice += data.totalItemPrice
            }
        }

        // The count is sent as a plain string; the price goes through formatCurrency.
        view?.addMealReport(
            mealReport!!.record,
            date,
            restaurantName,
            totalAmount.toString(),
            totalPrice.formatCurrency()
        )
    }

}
