/*
 * Turns booking details and ticket searches into view updates. The initView overloads label each
 * booking with a category string chosen from its flags and pass the list to the view's table. The
 * one-argument initView works on bookingDetails, so that list must be filled first, either
 * directly or by the two-argument overload. The ticket search calls the API asynchronously. A
 * successful result is stored in EbPara, with the reserve id, before the view is told to open the
 * detail page.
 */
package com.zennetro.eima.main

import android.content.Context

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOBookingDetail
import com.zennetro.eima.data.TOTicketInfoV2
import com.zennetro.eima.iclass.view.BookingDetailView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.*

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Response

class BookingDetailPresenter(view: BookingDetailView) : MvpKtPresenter<BookingDetailView>(view) {
    /**
     * Starts empty, so calling initView(context) before assigning a list renders an empty table.
     */
    var bookingDetails: List<TOBookingDetail> = ArrayList()
    // a new ticket price is shown together with its commission
    fun getBookingDetailPrice(bookingDetail: TOBookingDetail): String {
        // A blank or null newTicketPrice shows ticketPrice unchanged; otherwise both strings are
        // parsed, summed and reformatted, so a new price of 100.00 with commission 5.00 shows as
        // 105 formatted, and a null commission is parsed as an empty string.
        var price =   if(bookingDetail.newTicketPrice.isNullOrBlank()) bookingDetail.ticketPrice else (bookingDetail.newTicketPrice!!.currencyToDouble() + (bookingDetail.commission ?: "").currencyToDouble()).formatCurrency()
        return  bookingDetail.currency + " " +  price
    }
    fun initView(context: Context) {
        for(bi in bookingDetails){
            // The first matching flag wins, so a booking that is both blocked and BDB is labelled
            // blocked; one with an invoice number and no flags gets an empty label.
            bi.category= if(bi.isMerchantReserved){context.getString(R.string.merchantAgentReserved)}
                else if(bi.isBlocked){context.getString(R.string.blocked)}
            else   if(bi.isSequenceBlocked){ context.getString(R.string.sequenceBlocked)
           }else if(bi.isBDB){ context.getString(R.string.bdb)  }
            else if(bi.isCounterSale||bi.isOnlineSale ){ context.getString(R.string.bookInternetCounter)
            }else if(bi.invoiceNumber.isEmpty()){ context.getString(R.string.reserved)
            }else {""}
        }
        view?.initTable(bookingDetails)
    }
    fun initView(context: Context, bookingDetailList: List<TOBookingDetail>) {
        // Keeping the list lets a later one-argument initView call relabel and redisplay it.
        bookingDetails = bookingDetailList
        
        for(bi in bookingDetailList){
            bi.category=if(bi.isMerchantReserved){context.getString(R.string.merchantAgentReserved)}
                else  if(bi.isBlocked){context.getString(R.string.blocked)
            }else   if(bi.isSequenceBlocked){ context.getString(R.string.sequenceBlocked)
            }else if(bi.isBDB){ context.getString(R.string.bdb)
            }else if(bi.isCounterSale||bi.isOnlineSale ){ context.getString(R.string.bookInternetCounter)
            }else if(bi.invoiceNumber.isEmpty()){ context.getString(R.string.reserved)
            }else {""}
        }
        view?.initTable(bookingDetails)
    }
    fun searchTicketV2(context: Context,
                       ticketNo:String?=null,bookingNo:String?=null,reserveId:Int?=null,
                       fromDate:String?=null,toDate:String?=null,  firstName: String?=null,
                       mobile:String?=null,   email:String?=null) {

        view?.showProgressDialog(R.string.LOADING)
        // Captured here so the success callback can copy it into EbPara.tempReserveId.
        var tempReserveId=reserveId
        val loginUser = context.getLoginUser()
        // admins search all tickets, everyone else searches as an agent
        val isAgent = ( loginUser.role.lowercase() != "companyadmin" &&  loginUser.role.lowercase() != "superadmin")
        // Missing dates are sent as empty strings; the response arrives later through the
        // callback, while the progress dialog stays up.
        ApiCall.searchTicketV2(loginUser.loginId,ticketNo,bookingNo,
            reserveId,null,firstName,mobile,fromDate ?: "",toDate ?: "",isAgent,"")
            .enqueue(object : retrofit2.Callback<List<TOTicketInfoV2>> {
                override fun onFailure(call: Call<List<TOTicketInfoV2>>, e: Throwable) {
                    // Uses the throwable's message, or its toString when the message is null.
                    view?.showErrorDialog("Error", e.message ?: e.toString())
                }
                override fun onResponse(call: Call<List<TOTicketInfoV2>>, response: Response<List<TOTicketInfoV2>>) {
                    if (response != null)
                        if (response.code() == 200 && response.body() != null) {

                            // Success is judged by the status of the first element only; the whole
                            // list is then kept.
                            if (response.body()!!.size > 0 && response.body()!![0].status == 0) {
                                val companyId = EbPara.companyId
                                    // goToDetailPage takes no arguments, so the results and
                                    // reserve id are stored in EbPara before navigating.
                                    EbPara.tempTicketInfoV2s = response.body()!!
                                    EbPara.tempReserveId = tempReserveId
                                    view?.goToDetailPage()
                                    view?.hideProgressDialog()
                            } else if (response.body()!!.size > 0) {
                                // A non-zero status shows the HTTP response message, not the
                                // item's own message.
                                view?.showErrorDialog("Error", response.message())
                            } else {
                                // An empty list is reported as no matching ticket rather than as
                                // an error.
                                view?.showInfoDialog("", context.getString(R.string.noTicketMatch))
                                view?.hideProgressDialog()
                            }
                        } else if (response.code() == 200) {
                            // This branch is reached with code 200 only when the body is null, so
                            // response.message() is shown.
                            val message = if(response!!.body() != null)
                                response!!.body()!![0].message else response.message()
                            view?.showErrorDialog("Error", message!!)
                        } else {
                            val message = if(response!!.body() != null)
                                response!!.body()!![0].message else response.message()
                            view?.showErrorDialog("Error", message!!)
                        }
                }
            })
    }

}
