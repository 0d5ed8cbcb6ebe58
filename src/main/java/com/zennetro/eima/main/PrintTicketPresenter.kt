/*
 * Presenter for the print-ticket screen. It reads the stored company ID to decide whether the view
 * should switch to Wi-Fi printer mode, and it posts a forward-log record to the remote API. The
 * log call builds a JSON body and sends it along with the serialized API key model, the API host
 * and the device's time-zone offset. A failed status or a network failure is reported through the
 * view's error dialog. The view is nullable, so a callback that arrives after the view is gone
 * does nothing.
 */
package com.zennetro.eima.main

import android.content.Context
import android.util.Log
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.APIKeyModel
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.iclass.view.PrintTicketView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.PrintMode
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PrintTicketPresenter(view: PrintTicketView, val context: Context, val printMode: PrintMode) : MvpKtPresenter<PrintTicketView>(view) {

    fun init(context: Context) {
        val spCompany = context.getSharedPreferences("eb_android", Context.MODE_PRIVATE)
        // -1 is the fallback when no company has been stored, so that case never matches and the
        // view is left as it is.
        val companyID = spCompany.getInt("sp_company", -1)
        // Wi-Fi printer mode applies only to this company ID and never in RESERVE mode.
        if (companyID == 304 && printMode != PrintMode.RESERVE) {
            view?.setToWifiPrinterMode()

        }
    }

    fun insertWhatsappForwardLog(companyID: Int, loginID: String, deviceDateTime: String) {

        val call = RemoteRepo.create()

        val jsonObject = JSONObject()
        jsonObject.put("CompanyID", companyID)
        jsonObject.put("LoginID", loginID)
        jsonObject.put("DeviceDateTime", deviceDateTime)

        val body = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        Log.d("Call Insert Whatsapp Forward Log API", jsonObject.toString())

        val gson = Gson()

        // The third argument is the device's zone offset in "Z" form, for example +0800 for UTC+8,
        // formatted anew on each call.
        call.insertWhatsappForwardLog(gson.toJson(EbPara.apiKeyModel, APIKeyModel::class.java), ApiCall.apiHost,
                SimpleDateFormat("Z", Locale.getDefault()).format(Date()), body).enqueue(object : Callback<TOMessageStatus> {
            override fun onResponse(call: Call<TOMessageStatus>, response: Response<TOMessageStatus>) {
                // Success needs both HTTP 200 and a parsed body, and the body's contents are not
                // inspected; a 200 with no body falls through to the error dialog.
                if (response.code() == 200 && response.body() != null) {
                    Log.d("DevTag","call API success")
                } else if (response.code() == 200) {
                    view?.showErrorDialog("Error", response.message())
                } else {
                    view?.showErrorDialog("Error", response.message())
                }
            }

            override fun onFailure(call: Call<TOMessageStatus>, e: Throwable) {
                // Falls back to the throwable's string form if it has no message.
                view?.showErrorDialog("Error", e.message ?: e.toString())
                e.printStackTrace()
            }

        })
    }

}
