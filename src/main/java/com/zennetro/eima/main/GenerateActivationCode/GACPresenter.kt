/*
 * Loads and creates activation codes through the remote API and pushes the results to a GACView.
 * getAllUsers fetches the logged-in user's company users and, on success, calls initView with the
 * current date, which stores companyId and date and loads that day's codes. generateActivationCode
 * asks the server for a code for a chosen login, and its success dialog reloads the list with the
 * stored companyId and date, so without an earlier initView the reload sends -1. Each callback
 * shows an error dialog only when the view implements IShowDialog, and a 200 reply with no body is
 * reported as an error.
 */
package com.zennetro.eima.main.GenerateActivationCode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOActivation
import com.zennetro.eima.data.TOGeneratedCode
import com.zennetro.eima.iclass.view.IShowDialog
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import java.util.Date
import com.zennetro.eima.data.TOEimaUsers
import com.zennetro.eima.util.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GACPresenter(view: GACView) : MvpKtPresenter<GACView?>(view) {

    /**
     * Stays -1 until initView copies the logged-in user's company into it.
     */
    var companyId = -1
    /**
     * The day whose codes are listed; reused for the reload after a code is generated.
     */
    var date: Date = Date()

    fun generateActivationCode(context: Context, selectedLoginID: String){
        // The progress dialog opened here is hidden only in the success branch of onResponse.
        view?.showProgressDialog(R.string.LOADING)
        RemoteRepo.create().generateActivationCode(
            ApiCall.getApiHost(),
            getLoginUser(context).loginId,
            selectedLoginID
        ).enqueue(object : Callback<TOGeneratedCode?> {
            override fun onFailure(call: Call<TOGeneratedCode?>, t: Throwable) {
                if (view is IShowDialog)
                    (view as IShowDialog).showErrorDialog(
                        "Error",
                        t.message ?: ""
                    )
            }

            override fun onResponse(call: Call<TOGeneratedCode?>, response: Response<TOGeneratedCode?>) {
                if (response.code() == 200 && response.body() != null){
                    view?.hideProgressDialog()
                    // The lambda receives the dialog, so dismissing it, reloading the list and
                    // copying the code all happen only when the user taps the button.
                    view?.showSuccessDialog("Code : ${response.body()?.code}", "For Login ID : $selectedLoginID", "Copy code and Close"){
                        it.dismiss()
                        // Uses the fields, not fresh values, so the reload keeps the same company
                        // and day as the list on screen.
                        getActivationCode(companyId, date, context)
                        val clip: ClipData = ClipData.newPlainText("Activation Code", response.body()?.code.toString())
                        val myClipboard: ClipboardManager? = ContextCompat.getSystemService(getContext(),
                            ClipboardManager::class.java)
                        myClipboard?.setPrimaryClip(clip)
                        Toast.makeText(getContext(), "Activation code ${response.body()?.code} copied", Toast.LENGTH_LONG).show()
                    }
                }else if (response.code() == 200){
                    if (view is IShowDialog)
                        (view as IShowDialog).showErrorDialog(
                            "Error",
                            response.message() ?: ""
                        )
                }else {
                    if (view is IShowDialog)
                        (view as IShowDialog).showErrorDialog(
                            "Error",
                            response.message() ?: ""
                        )
                }
            }

        })
    }

    /**
     * The parameters shadow the fields of the same names. This method opens no progress dialog of
     * its own but hides one on success.
     */
    fun getActivationCode(companyId: Int, generateDate: Date, context: Context){
        RemoteRepo.create().getActivationCode(
            ApiCall.getApiHost(),
            companyId,
            formatString(generateDate, "yyyy-MM-dd")
        ).enqueue(object : Callback<List<TOActivation>> {
            override fun onFailure(call: Call<List<TOActivation>>?, t: Throwable?) {
                if (view is IShowDialog)
                    (view as IShowDialog).showErrorDialog(
                        "Error",
                        t?.message ?: ""
                    )
            }

            override fun onResponse(
                call: Call<List<TOActivation>>?,
                response: Response<List<TOActivation>>?
            ) {
                // A null response is ignored and leaves the view unchanged.
                if (response != null) {
                    if (response.code() == 200 && response.body() != null){
                        view?.hideProgressDialog()
                        view?.updateGeneratedCodeList(response.body())
                    }else if (response.code() == 200){
                        if (view is IShowDialog)
                            (view as IShowDialog).showErrorDialog(
                                "Error",
                                response.message() ?: ""
                            )
                    }else {
                        if (view is IShowDialog)
                            (view as IShowDialog).showErrorDialog(
                                "Error",
                                response.message() ?: ""
                            )
                    }
                }
            }

        })
    }

    fun getAllUsers(context: Context){
        view?.showProgressDialog(R.string.LOADING)
        // Users are requested for the company of the user returned by getLoginUser.
        ApiCall.getAllUsers(getLoginUser(context).companyId).enqueue(object : Callback<List<TOEimaUsers>> {
            override fun onFailure(call: Call<List<TOEimaUsers>>, t: Throwable) {
                if (view is IShowDialog)
                    (view as IShowDialog).showErrorDialog(
                        "Error",
                        t.message ?: ""
                    )
            }

            override fun onResponse(
                call: Call<List<TOEimaUsers>>?,
                response: Response<List<TOEimaUsers>>?
            ) {
                if (response != null) {
                    if (response.code() == 200 && response.body() != null){
                        view?.hideProgressDialog()
                        view?.updateUserList(response.body())
                        // Chains into loading today's activation codes, so the user list is filled
                        // before the codes are requested.
                        initView(context, Date())
                    }else if (response.code() == 200){
                        if (view is IShowDialog)
                            (view as IShowDialog).showErrorDialog(
                                "Error",
                                response.message() ?: ""
                            )
                    }else {
                        if (view is IShowDialog)
                            (view as IShowDialog).showErrorDialog(
                                "Error",
                                response.message() ?: ""
                            )
                    }
                }
            }

        })
    }

    fun initView(context: Context, date: Date){
        // Stores the company and day so that the refresh after generateActivationCode uses the
        // same filter.
        companyId = getLoginUser(context).companyId
        this.date = date
        getActivationCode(companyId, date, context)
    }

}
