/*
 * Runs the network calls behind a voucher-use screen and hands each result to a UseVoucherView.
 * Voucher codes are fetched for a coach schedule and depart date. A use request packs the chosen
 * codes into a JSON body and posts it, and on success the full manifest is fetched for printing.
 * The manifest summary and the full manifest come back as raw text from one of two hosts, chosen
 * by whether EbPara.companyId is in EbPara.indoFerryIds. Network failures and non-200 responses
 * show an error dialog.
 */
package com.zennetro.eima.main.systemVoucherAgent.useVoucher

import android.content.Context

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.data.TORequestUseVoucher
import com.zennetro.eima.data.TOVoucherCode
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.*

import java.util.Date

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * View calls go through view?, so they are skipped while the view reference is null.
 */
class UseVoucherPresenter(view: UseVoucherView) : MvpKtPresenter<UseVoucherView>(view) {

    /**
     * Opens a progress dialog, requests the manifest summary page and passes the body text to
     * showManifestSummary; the dialog is hidden on the success branch.
     */
    fun getManifestSummary(context: Context, coachSchedulerId: Int) {
        view?.showProgressDialog(R.string.LOADING)
        val loginData = context.getLoginUser()
        // The host and query layout match retrieveWifiManifest; only the page name differs. E3 and
        // E5 come from separate Date() calls. E3 uses a 12-hour clock with a marker, so 14:05:09
        // gives "02:05:09 PM" with the date in front. E5 uses a 24-hour clock and gives "14:05".
        val url = "${if(EbPara.indoFerryIds.contains(
                EbPara.companyId)) "https://ferry-manifest.example/" else "https://operator-admin.example/"}operator/manifest_summary304.aspx?" +
                "E0=${loginData.companyId}" +
                "&E1=${loginData.branchId}" +
                "&E2=${coachSchedulerId}" +
                "&E3=${Date().formatString("dd-MM-yyyy hh:mm:ss aaa")}" +
                "&E4=${loginData.loginId}" +
                "&E5=${Date().formatString("HH:mm")}"

        ApiCall.getWifiManifest(url).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showErrorDialog("Error", t.message ?: "")
            }
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                when {
                    // string() reads the whole OkHttp body, which can be consumed only once.
                    response.code() == 200 && response.body() != null -> {
                        view?.hideProgressDialog()
                        view?.showManifestSummary(response.body()!!.string())
                    }
                    // A 200 response with no body is reported the same way as a failed status.
                    response.code() == 200 -> view?.showErrorDialog("Error", response.message())
                    else -> {
                        // No retry on a non-200 status
                        view?.showErrorDialog("Error", response.message())
                    }
                }
            }
        })
    }

    /**
     * Does not open a progress dialog itself, but hides one when the codes arrive.
     */
    fun getVoucherCode(coachScheduleId: Int, departDate: String) {
        val rest = RemoteRepo.create()
        val url = rest.getVoucherCode(ApiCall.getApiHost(), getTimezoneOffset().format(0), coachScheduleId, departDate)
        // url is the Retrofit Call, not a string; its request URL is logged before the call is
        // queued.
        ApiCall.workerService.logNewApiEvent("Call getVoucherCode API", url.request().url.toString())
        url.enqueue(object : Callback<TOVoucherCode> {
            override fun onFailure(call: Call<TOVoucherCode>, t: Throwable) {
                view?.showErrorDialog("Error", t.message ?: "")
                t.printStackTrace()
            }

            override fun onResponse(call: Call<TOVoucherCode>, response: Response<TOVoucherCode>) {
                when {
                    response.code() == 200 && response.body() != null -> {
                        // The view is updated only when the body carries a non-null voucherCode.
                        if (response.body()!!.voucherCode != null) {
                            view?.hideProgressDialog()
                            view?.showVoucherCode(response.body()!!.voucherCode)
                        }
                    }
                    response.code() == 200 -> view?.showErrorDialog("Error", response.message())
                    else -> view?.showErrorDialog("Error", response.message())
                }
            }
        })
    }

    /**
     * Fetches the full manifest page with the same query as getManifestSummary. It then passes the
     * text and the schedule id to goToPrintManifestPage. It opens no progress dialog of its own.
     */
    fun retrieveWifiManifest(context: Context, coachScheduleId: Int) {
        val loginData = context.getLoginUser()
        val url = "${if(EbPara.indoFerryIds.contains(
                EbPara.companyId)) "https://ferry-manifest.example/" else "https://operator-admin.example/"}operator/manifest304.aspx?" +
                "E0=${loginData.companyId}" +
                "&E1=${loginData.branchId}" +
                "&E2=${coachScheduleId}" +
                "&E3=${Date().formatString("dd-MM-yyyy hh:mm:ss aaa")}" +
                "&E4=${loginData.loginId}" +
                "&E5=${Date().formatString("HH:mm")}"

        ApiCall.getWifiManifest(url).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.showErrorDialog("Error", t.message ?: "")
            }
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                when {
                    response.code() == 200 && response.body() != null -> {
                        view?.hideProgressDialog()
                        view?.goToPrintManifestPage(response.body()!!.string(), coachScheduleId)
                    }
                    response.code() == 200 -> view?.showErrorDialog("Error", response.message())
                    else -> {
                        // No retry on a non-200 status
                        view?.showErrorDialog("Error", response.message())
                    }
                }
            }
        })
    }

    /**
     * Body shape: codes a and b become
     * "VoucherCodes":[{"VoucherAgentCodeId":a},{"VoucherAgentCodeId":b}]. An empty list sends an
     * empty array. The coachScheduleId parameter is used only for the manifest reload; the body
     * takes data.coachScheduleID.
     */
    fun requestUseVoucherCode(data: TORequestUseVoucher, coachScheduleId: Int) {
        view?.showProgressDialog(R.string.LOADING)
        val rawJSON = JSONObject()
        val voucherArray = JSONArray()
        data.voucherCode.forEach {
            val vCode = JSONObject()
            vCode.put("VoucherAgentCodeId", it)
            voucherArray.put(vCode)
        }
        rawJSON.put("ScheduleGUID", data.scheduleGUID)
        rawJSON.put("BranchID", data.branchID)
        rawJSON.put("LoginID", data.loginID)
        rawJSON.put("VoucherCodes", voucherArray)
        rawJSON.put("CoachScheduleID", data.coachScheduleID)

        val jsonStr = rawJSON.toString()
        val jsonType: MediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonStr.toRequestBody(jsonType)
        ApiCall.workerService.logNewApiEvent("Call Request Use Voucher Api", rawJSON.toString())
        val rest = RemoteRepo.create()
        val url =  rest.requestUseVoucherCode(ApiCall.getApiHost(), getTimezoneOffset().format(0), requestBody)
        url.enqueue(object : Callback<TOMessageStatus> {
            override fun onFailure(call: Call<TOMessageStatus>, t: Throwable) {
                view?.showErrorDialog("Error", t.message ?: "")
                t.printStackTrace()
            }

            override fun onResponse(call: Call<TOMessageStatus>, response: Response<TOMessageStatus>) {
                when {
                    response.code() == 200 && response.body() != null -> {
                        view?.showToastSuccess()
                        // EimaApp.context stands in because this method takes no Context. The
                        // progress dialog opened above stays up until retrieveWifiManifest hides
                        // it on its success branch.
                        retrieveWifiManifest(EimaApp.context, coachScheduleId)
                    }
                    response.code() == 200 -> view?.showErrorDialog("Error", response.message())
                    else -> view?.showErrorDialog("Error", response.message())
                }
            }
        })
    }

}
