/*
 * Loads the restaurants visible to the logged-in user, then a claimed-meal report for one of them,
 * and reports progress, errors and success through the RestaurantReportView. getRestaurantList
 * fills restaurantList from the API and drops duplicate restaurant ids.
 * retrieveRestaurantMealReport reads that list, so the list call must have succeeded first, and
 * startDate and endDate must already be set. A report that succeeds is given the chosen dates and
 * restaurant and stored in EbPara.tempMealReport before the view is notified.
 */
package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOMealReport
import com.zennetro.eima.data.TORestaurantData
import com.zennetro.eima.data.TORestaurantItem
import com.zennetro.eima.iclass.view.RestaurantReportView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.formatString
import com.zennetro.eima.util.getLoginUser
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RestaurantReportPresenter(view: RestaurantReportView)
    : MvpKtPresenter<RestaurantReportView>(view) {
    /**
     * These are the report range bounds. Both must be set before retrieveRestaurantMealReport,
     * because its !! throws on null.
     */
    var startDate: Date? = null
    var endDate: Date? = null
    var selectedRestaurantIndex = 0
    /**
     * getRestaurantList replaces this list as a whole. It stays empty until that call succeeds.
     */
    var restaurantList = mutableListOf<TORestaurantItem>()

    fun retrieveRestaurantMealReport() {
        view?.showProgressDialog(R.string.LOADING)
        // The API receives each bound as yyyy-MM-dd text, so any time of day held in the Date is
        // dropped.
        val formatStartDate = startDate!!.formatString("yyyy-MM-dd")
        val formatEndDate = endDate!!.formatString("yyyy-MM-dd")
        // selectedRestaurantIndex is 1-based
        val restaurantObject: TORestaurantItem = restaurantList[selectedRestaurantIndex - 1]
        val call = ApiCall.getClaimedMealReport(restaurantObject.restaurantId, formatStartDate, formatEndDate)

        call.enqueue(object : Callback<TOMealReport> {
            override fun onFailure(call: Call<TOMealReport>, t: Throwable?) {
                view?.showErrorDialog("Error", t?.message ?: "")
            }

            override fun onResponse(call: Call<TOMealReport>, response: Response<TOMealReport>?) {
                if (response != null) {
                    if (response.code() == 200 && response.body() != null) {
                        view?.hideProgressDialog()

                        // Status 0 is the only value treated as success; any other status shows
                        // the server's message.
                        if (response.body()!!.status == 0) {
                            // With no records the stored report is not replaced, yet the view is
                            // still told that retrieval succeeded.
                            if (response.body()!!.record.isNotEmpty()) {
                                // The response body itself is modified, so the stored object also
                                // carries the request range and the restaurant's id and name.
                                var mealObject = response.body()!!
                                mealObject.startDate = startDate!!
                                mealObject.endDate = endDate!!
                                mealObject.restaurantId = restaurantObject.restaurantId
                                mealObject.restaurantName = restaurantObject.restaurantName

                                EbPara.tempMealReport = mealObject
                            }

                            view?.onSuccessRetrieveReport()
                        } else {
                            view?.showErrorDialog("Error", response.body()!!.message)
                        }
                    } else if (response.code() == 200) {
                        view?.showErrorDialog("Error", response.body()?.message ?: "")
                    } else {
                        view?.showErrorDialog("Error", response.body()?.message ?: "")
                    }
                }
            }
        })
    }

    fun getRestaurantList(context: Context) {
        view?.showProgressDialog(R.string.LOADING)
        val loginUser = context.getLoginUser()
        // For companyId 3054 the role decides: a role equal to superadmin, ignoring case, sends 0,
        // and any other role sends the user's id. Every other company sends its branch id. For
        // example, role SuperAdmin lowercases to superadmin and gives 0.
        var entityId: Int
        if (loginUser.companyId == 3054) {
            entityId = if (loginUser.role.lowercase() == "superadmin" && loginUser.role.lowercase() != "companyadmin") 0
            else loginUser.userId
        } else {
            entityId = loginUser.branchId
        }

        val call = ApiCall.getRestaurantData(loginUser.companyId, entityId)

        call.enqueue(object : Callback<TORestaurantData> {
            override fun onFailure(call: Call<TORestaurantData>, t: Throwable?) {
                view?.showErrorDialog("Error", t?.message ?: "")
            }

            override fun onResponse(call: Call<TORestaurantData>, response: Response<TORestaurantData>?) {
                if (response != null) {
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body()!!.status == 0) {
                            // distinctBy keeps the first item for each restaurantId in server
                            // order, so ids 5, 5, 7 become 5, 7.
                            restaurantList = response.body()!!.data.distinctBy { it.restaurantId }.toMutableList()
                            view?.hideProgressDialog()
                        } else {
                            view?.showErrorDialog("Error", response.body()!!.message)
                        }
                    } else if (response.code() == 200) {
                        view?.showErrorDialog("Error", response.body()?.message ?: "")
                    } else {
                        view?.showErrorDialog("Error", response.body()?.message ?: "")
                    }
                }
            }
        })
    }
}
