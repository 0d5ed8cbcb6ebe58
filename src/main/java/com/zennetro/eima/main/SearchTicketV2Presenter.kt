/*
 * Runs a ticket search for the logged-in user and passes the result to the search view.
 * searchTicketV2 shows a loading dialog, builds the request from the user's login id, role and
 * optional filters, and enqueues it asynchronously. The callback then does one of two things: it
 * stores the matching tickets in shared EbPara fields and asks the view to open the ticket list,
 * or it shows an info or error dialog.
 */
package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOTicketInfoV2
import com.zennetro.eima.iclass.view.SearchTicketV2View
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.getLoginUser
import com.zennetro.eima.util.showInfoDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchTicketV2Presenter(view: SearchTicketV2View) : MvpKtPresenter<SearchTicketV2View>(view) {

    fun searchTicketV2(
        context: Context, ticketNo: String? = null, bookingNo: String? = null,
        reserveId: Int? = null,
        phone: String? = null,
        email: String? = null,
        fromDate: String? = null,
        toDate: String? = null,
        status: String? = null,
        customerNRIC: String = "",
    ) {
        view?.showProgressDialog(R.string.LOADING)
        var loginUser = EimaApp.context.getLoginUser(context)

        // True only for the roles companyadmin and superadmin, compared case-insensitively; the
        // negated value is what gets sent, so every other role sends true.
        val blacklistCheck =
            loginUser.role.lowercase() == "companyadmin" || loginUser.role.lowercase() == "superadmin"

        // Nullable filters are passed through as given, while customerNRIC defaults to an empty
        // string rather than null.
        ApiCall.searchTicketV2(
            loginUser.loginId, ticketNo, bookingNo, reserveId,phone, email, fromDate,
            toDate, status, !(blacklistCheck), customerNRIC
        ).enqueue(object : Callback<List<TOTicketInfoV2>> {
            override fun onFailure(call: Call<List<TOTicketInfoV2>>, t: Throwable) {
                view?.showErrorDialog("Error", t.message ?: t.toString())
            }

            override fun onResponse(
                call: Call<List<TOTicketInfoV2>>?, response: Response<List<TOTicketInfoV2>>?) {
                response?.let {
                    if (it.code() == 200 && it.body() != null) {
                        // A non-empty list whose first element has status 0 counts as success. For
                        // example, three tickets with the first at status 0 are stored and the
                        // list page opens, while a first status of 1 shows that element's message
                        // instead.
                        if (response.body()!!.size > 0 && response.body()!![0].status==0) {
                            // The company id, ticket list and requested reserveId are written to
                            // EbPara before the view is asked to navigate.
                            EbPara.tempCompanyId = EbPara.companyId
                            EbPara.tempTicketInfoV2s = response.body()!!
                            EbPara.tempReserveId=reserveId
                            view?.goToListTicketPage()
                            view?.hideProgressDialog()
                        } else {
                            if (response.body()!!.size <= 0) {
                                view?.showInfoDialog(context.getString(R.string.noTicketMatch))
                                view?.hideProgressDialog()
                            } else {
                                view?.showErrorDialog("Error", response.body()!![0].message)
                            }
                        }
                    } else if (it.code() == 200) {
                        var message =
                            if (response.body() != null) response.body()!![0].message else response.message()
                        view?.showErrorDialog("Error", message!!)
                    } else {
                        // Retrofit's body() is null for a non-2xx response, so this falls back to
                        // the HTTP status message.
                        var message =
                            if (response.body() != null) response.body()!![0].message else response.message()
                        view?.showErrorDialog("Error", message!!)
                    }
                }
            }
        })
    }
}
