/*
 * Loads a meal report detail handed over through EbPara.tempMealReportDetail when the presenter is
 * built, shows its records in the view, and on request fetches a printable restaurant detail page
 * from the operator portal. The init block must run first: it copies the shared detail into
 * read-only fields and then clears the slot, so each hand-over is used by one presenter only.
 */
package com.zennetro.eima.main

import android.content.Context

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOMealReportData
import com.zennetro.eima.data.TOMealReportDetail
import com.zennetro.eima.iclass.view.RestaurantMealReportDetailsView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.util.EbPara

import java.util.Calendar
import java.util.Date

import com.zennetro.eima.util.formatString
import com.zennetro.eima.util.formatCurrency

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MealReportDetailPresenter(view: RestaurantMealReportDetailsView) :
    MvpKtPresenter<RestaurantMealReportDetailsView?>(view) {
  /**
   * Set once in init from EbPara.tempMealReportDetail; init throws if that slot is null, so
   * whoever opens this screen must fill it first.
   */
  private val mealReportDetail: TOMealReportDetail?
  private val mealReportData: TOMealReportData?
  private val restaurantId: Int
  val departureDate: Date
  val coachNumber: String?
  val totalCoupon: Int
  val totalAmount: Double

  /**
   * Only a 200 response with a body hides the progress dialog and passes the page text to
   * goToPrintPage. A 200 response without a body, or any other non-null response, shows an error
   * dialog with the response message. A network failure shows one with the throwable's message, or
   * an empty string when there is none.
   */
  fun getEBKMealSummaryDetails()
  {
    (view as? RestaurantMealReportDetailsView)?.showProgressDialog(R.string.LOADING)

    // Departure time shifted by one second; the result is not used further
    val cal: Calendar = Calendar.getInstance()
    cal.time = departureDate
    cal.add(Calendar.SECOND,1)

    // Companies listed in EbPara.indoFerryIds use the ferry portal host, and all others use the
    // admin host.
    val url = if (EbPara.indoFerryIds.contains(EbPara.companyId)) {
      "https://ferry-id.operator-portal.example/"
    } else {
      "https://admin-id.operator-portal.example/"
    }

    // Null GUIDs become empty query values. coachNumber must be non-null, or the !! throws before
    // any request is sent.
    var tpath = url + "Operator/Report_Restaurant_DetailsSimpleVersion.aspx" +
        "?RestaurantID=" + restaurantId +
        "&GUID=" + (mealReportData!!.scheduleGUID ?: "") +
        "&SequenceGUID=" + (mealReportData.sequenceGUID ?: "") +
        "&CoachCode=" + coachNumber!!.trim()


    ApiCall.getWifiRestaurantSummary(tpath).enqueue(object :
            Callback<ResponseBody?> {
      override fun onResponse(call: Call<ResponseBody?>, response: retrofit2.Response<ResponseBody?>?)
      {
        if(response != null
            && response.code() == 200
            && response.body() != null)
        {
          (view as? RestaurantMealReportDetailsView)?.hideProgressDialog()
          (view as? RestaurantMealReportDetailsView)?.goToPrintPage(response.body()!!.string())
        }
        else if(response?.code() == 200)
        {
          (view as? RestaurantMealReportDetailsView)?.showErrorDialog("Error",response.message() ?: "")
        }
        else if(response != null)
        {
          (view as? RestaurantMealReportDetailsView)?.showErrorDialog("Error",response.message() ?: "")
        }
      }

      override fun onFailure(call: Call<ResponseBody?>, t: Throwable?) {
        (view as? RestaurantMealReportDetailsView)?.showErrorDialog("Error",t?.message ?: "")
      }

    })
  }

  /**
   * The context argument is not used. The departure date is shown as dd/MM/yyyy, the coupon count
   * as plain text and the total through formatCurrency.
   */
  fun initView(context: Context) {
    (view as? RestaurantMealReportDetailsView)?.addMealReportDetail(mealReportDetail!!.record,
            formatString(departureDate, "dd/MM/yyyy"),
            coachNumber ?: "",
            totalCoupon.toString(),
            formatCurrency(totalAmount))
  }

  init {
    mealReportDetail = EbPara.tempMealReportDetail
    mealReportData = mealReportDetail!!.data
    restaurantId = mealReportDetail.restaurantId
    departureDate = mealReportData!!.departureDateTime
    coachNumber = mealReportData.coachNumber
    totalCoupon = mealReportData.totalItemCount
    totalAmount = mealReportData.totalItemPrice
    // Because the shared slot is cleared here, a second presenter built without a fresh hand-over
    // fails at the first !! above.
    EbPara.tempMealReportDetail = null
  }
}
