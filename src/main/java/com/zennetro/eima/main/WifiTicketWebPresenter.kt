/*
 * Checks that a physical ticket number was entered, then posts it as a JSON body to the
 * ticket-tracking endpoint, together with the logged-in user's company and login IDs, the
 * sub-transaction ID and the invoice number. The reply arrives asynchronously, and the presenter
 * turns it into calls on its WifiTicketWebView. A progress dialog is shown before the request, and
 * the callback then either asks the view to create the web page print or shows an error dialog.
 * Every view call uses a safe call, so it does nothing while view is null.
 */
package com.zennetro.eima.main

import android.content.Context
import android.util.Log
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.container.TOInsertTicketTracking
import com.zennetro.eima.iclass.view.WifiTicketWebView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.format
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.zennetro.eima.util.authToken
import com.zennetro.eima.util.getLoginUser
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zennetro.eima.util.getTimezoneOffset

class WifiTicketWebPresenter(view: WifiTicketWebView) : MvpKtPresenter<WifiTicketWebView>(view) {

    fun insertTicketTracking(physicalTicketNo: String, subTransactionId: Int, invoiceNum: String, context: Context) {
        // An empty number stops here before any progress dialog or network call, but a string of
        // spaces passes because only isEmpty is checked.
        if (physicalTicketNo.isEmpty()){
            view?.showErrorDialog(R.string.Error, R.string.fillInPhysicalTicket)
            return
        }

        view?.showProgressDialog(R.string.LOADING)

        val loginUser = getLoginUser(context)
        val companyID = loginUser.companyId
        val loginID = loginUser.loginId

        val json = JSONObject()
        try {
            json.put("CompanyID", companyID)
            json.put("PhysicalTicketNo", physicalTicketNo)
            json.put("LoginID", loginID)
            json.put("SubTransactionID", subTransactionId)
            json.put("InvoiceNum", invoiceNum)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The JSON text is sent as the raw request body with a UTF-8 JSON media type.
        val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        Log.d("Call insertTicketTracking API", json.toString())
        val repo: RemoteRepo = RemoteRepo.create()
        repo.insertTicketTracking(
            EimaApp.context.authToken(),
            ApiCall.apiHost,
            format(getTimezoneOffset(), 0),
            body
        )
            .enqueue(object : Callback<TOInsertTicketTracking> {
                override fun onResponse(call: Call<TOInsertTicketTracking>, response: Response<TOInsertTicketTracking>?) {
                    response ?: return
                    // Only a 200 reply with a parsed body hides the progress dialog.
                    if (response.code() == 200 && response.body() != null) {
                        view?.hideProgressDialog()
                        // A status of 0 or above counts as success, and a negative status shows
                        // the server's message instead.
                        if (response.body()!!.status >= 0) {
                            // Company 304: the server already holds a different physical ticket number
                            if(response.body()!!.physicalTicketNumber.isNotEmpty() && response.body()!!.physicalTicketNumber != physicalTicketNo && loginUser.companyId == 304) {
                                // For example, if the server returns "A12" while the user typed
                                // "B34", the dialog reads the localized prefix followed by " :
                                // A12".
                                val error = context.getString(R.string.physicalTixExists) + " : " + response.body()!!.physicalTicketNumber
                                view?.showErrorDialog("Error", error)
                            }else{
                                view?.createWebPagePrint()
                            }
                        } else {
                            view?.showErrorDialog("Error", response.body()!!.message)
                        }

                    }else if (response.code() == 200) {
                        view?.showErrorDialog("Error", response.body()?.message ?: "")
                    } else {
                        view?.showErrorDialog("Error", response.body()?.message ?: "")
                    }
                }

                // Network or conversion errors land here, and a null throwable or null message
                // yields an empty error text.
                override fun onFailure(call: Call<TOInsertTicketTracking>, t: Throwable?) {
                    view?.showErrorDialog("Error", t?.message?:"")
                }

            })
    }
}
