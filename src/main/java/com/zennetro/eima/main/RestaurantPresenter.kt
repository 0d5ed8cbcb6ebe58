/*
 * Loads restaurant data for the logged-in user and hands it to a RestaurantView. getRestaurantInfo
 * picks a branch id from the stored login and requests the data asynchronously through ApiCall. On
 * a successful reply it passes the items to restaurantDataHandler, which builds a map keyed by
 * coach id for the view.
 */
package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TORestaurantData
import com.zennetro.eima.data.TORestaurantItem
import com.zennetro.eima.data.container.TORestoCoach
import com.zennetro.eima.iclass.view.RestaurantView
import com.zennetro.eima.repo.ApiCall
import java.util.Locale
import com.zennetro.eima.util.getLoginUser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RestaurantPresenter(view: RestaurantView) : MvpKtPresenter<RestaurantView>(view) {

    // Groups the EIMA-scanned items by coach, skipping duplicate coach code items
    private fun restaurantDataHandler(dataRestaurant: MutableList<TORestaurantItem>): HashMap<String, TORestoCoach> {
        // Keys are coachId as a string, so each coach gets one TORestoCoach built from its first
        // matching item.
        val restaurantMap = hashMapOf<String, TORestoCoach>()
        dataRestaurant
            .filter { it.scanMethodName == "EIMA" }
            .forEach {
                val restoCoach: TORestoCoach
                if (!restaurantMap.containsKey(it.coachId.toString())) {
                    restoCoach = TORestoCoach(it.coachId, it.coachNumber)
                    restaurantMap[it.coachId.toString()] = restoCoach
                } else {
                    restoCoach = restaurantMap[it.coachId.toString()]!!
                }

                // Items priced "Special" go to specialFood and all others go to food. The
                // duplicate check runs per list: two Special items for coach 7 with
                // coachCodeItemId 12 keep only the first.
                if (it.priceTypeName == "Special") {
                    if (!restoCoach.specialFood.any { food -> food.coachCodeItemId == it.coachCodeItemId })
                        restoCoach.specialFood.add(it)
                } else {
                    if (!restoCoach.food.any { food -> food.coachCodeItemId == it.coachCodeItemId })
                        restoCoach.food.add(it)
                }

                restaurantMap[it.coachId.toString()] = restoCoach
            }
        return restaurantMap
    }

    fun getRestaurantInfo(mCtx: Context) {
        view?.showProgressDialog(R.string.LOADING)

        val user = getLoginUser(mCtx)
        // Defaults to the user's own branch; only the company matched below overrides it.
        var branchId: Int = user.branchId

        //EIMA login for company
        val companyId = 3054
        if (user.companyId == companyId) {
            val role = user.role.lowercase(Locale.getDefault())
            // Superadmin users of that company send 0 as the branch id; any other role sends their
            // userId.
            branchId =
                if (role == "superadmin" && role != "companyadmin") 0 else user.userId
        }
        val res = ApiCall.getRestaurantData(user.companyId, branchId)
        res.enqueue(object : Callback<TORestaurantData?> {
            override fun onResponse(
                call: Call<TORestaurantData?>,
                response: Response<TORestaurantData?>
            ) {
                // Success needs HTTP 200, a body, status 0 and a non-empty data list; every other
                // outcome shows an error dialog.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body()!!.status == 0) {
                        if (response.body()!!.data != null && response.body()!!.data.isNotEmpty()) {
                            val restaurantMap = restaurantDataHandler(response.body()!!.data)
                            view?.hideProgressDialog()
                            view?.onSuccessGetRestaurantData(restaurantMap)
                            (view as RestaurantScanActivity).restaurantDataRaw = response.body()!!
                        } else {
                            view?.showErrorDialog("Error", mCtx.getString(R.string.noRestoData))
                        }
                    } else {
                        view?.showErrorDialog("Error", response.body()!!.message)
                    }
                } else {
                    // Without a parsable body, the HTTP status message is shown instead.
                    view?.showErrorDialog("Error", response.body()?.message ?: response.message())
                }
            }

            override fun onFailure(call: Call<TORestaurantData?>, t: Throwable) {
                // Handles a network or conversion failure; a throwable without a message yields an
                // empty error text.
                view?.showErrorDialog("Error", t.message ?: "")
            }
        })
    }
}
