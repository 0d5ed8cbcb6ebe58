/*
 * Fetches ticket details for an order or ticket id from the API and passes them to the view,
 * either as printable text or as a Wi-Fi printer list. The response callback replaces ticketInfos
 * before convertTicketInfosToString or initWifiPrinterList reads it. init fetches only when the
 * constructor got a non-empty preOrderNo. Building a presenter clears the shared
 * EbPara.tempSalesReports.
 */
package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOPrintText
import com.zennetro.eima.data.TOTicketInfo
import com.zennetro.eima.iclass.view.SearchTicketView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.getLoginUser
import com.zennetro.eima.util.toPrintList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchTicketPresenter(view: SearchTicketView, private val preOrderNo: String?) : MvpKtPresenter<SearchTicketView>(view) {

    /**
     * Empty until a fetch succeeds; each successful response replaces the whole list.
     */
    var ticketInfos: List<TOTicketInfo> = arrayListOf()
    /**
     * Handed to the view in the Wi-Fi path; nothing in this class adds to it.
     */
    var subTransToPrint: MutableList<Int> = mutableListOf()

    /**
     * Overwritten for each ticket, so after conversion it holds the last ticket's code; an empty
     * list leaves the previous value.
     */
    var ticketCode = ""

    init {
        EbPara.tempSalesReports.clear()
    }

    /**
     * Flattens each ticket's print lines in list order, so two tickets giving 3 and 4 lines yield
     * 7 entries, then sends the code, the tickets and the text to the view in that order.
     */
    fun convertTicketInfosToString(context: Context){
        val printTexts: MutableList<TOPrintText> = arrayListOf()

        ticketInfos.forEach { ticketInfo ->

            val printList = ticketInfo.toPrintList(context)

            printTexts.addAll(printList)

            ticketCode = ticketInfo.ticketCode.toString()
        }
        view?.getTicketCode(ticketCode)
        view?.getTicketInfo(ticketInfos)
        view?.setTicketText(printTexts)
    }

    fun init(context: Context) {
        // A null or empty order number means the user types an id instead, so nothing is fetched
        // here.
        if (!preOrderNo.isNullOrEmpty()) {
            view?.togglePreDefineTicketMode(preOrderNo)
            retrieveTicketInfo(context, preOrderNo)
        }
    }


    /**
     * The call is asynchronous, so ticketInfos is unchanged when this method returns; results
     * arrive in the callback.
     */
    fun retrieveTicketInfo(context: Context, ticketId: String) {

        view?.showProgressDialog(R.string.LOADING)

        // The id is uppercased only for the request, so "ab12" is sent as "AB12".
        ApiCall.getTicketInfo(ticketId.uppercase(), context.getLoginUser().loginId)
            .enqueue(object : Callback<List<TOTicketInfo>> {
                override fun onFailure(call: Call<List<TOTicketInfo>>, t: Throwable?) {
                    // The message falls back to the throwable's string form, then to an empty
                    // string.
                    view?.showErrorDialog("Error", t?.message ?: t?.toString() ?: "")
                }

                override fun onResponse(call: Call<List<TOTicketInfo>>?, response: Response<List<TOTicketInfo>>?) {


                    if (response != null) {
                        if (response.code() == 200 && response.body() != null) {
                            view?.hideProgressDialog()
                            ticketInfos = response.body()!!

                            if (ticketInfos.size > 0) {
                                // A status of -99 on the first ticket marks the whole response as
                                // an error, and that ticket's message is shown.
                                if (ticketInfos[0].status == -99) {
                                    view?.showErrorDialog("Error", ticketInfos.get(0).message)

                                } else {
                                    // Only the first ticket's transaction id is passed.
                                    view?.setToWifiPrint(ticketInfos[0].transactionId)
                                    ticketInfos.forEach {
                                        // Stores the id as the user typed it, not the uppercased
                                        // form sent to the API.
                                        it.invoiceNo = ticketId
                                    }

                                        // Company 304 prints through the Wi-Fi printer list instead of text
                                        val eb = context.getSharedPreferences("eb_android", Context.MODE_PRIVATE)
                                        // A missing key reads as -1, so it takes the text path.
                                        if (eb.getInt("sp_company", -1) != 304) {
                                            convertTicketInfosToString(context)
                                        } else {
                                            view?.initWifiPrinterList(ticketInfos,subTransToPrint)
                                        }
                                }
                            }
                        } else if (response.code() == 200) {
                            var message = if (response.body() != null) response.body()!![0].message else response.message()
                            view?.showErrorDialog("Error", message!!)

                        } else {
                            // For non-2xx codes Retrofit's body() is null, so this shows the HTTP
                            // status message.
                            var message = if (response.body() != null) response.body()!![0].message else response.message()
                            view?.showErrorDialog("Error", message!!)
                        }
                    }
                }
            })
    }

}
