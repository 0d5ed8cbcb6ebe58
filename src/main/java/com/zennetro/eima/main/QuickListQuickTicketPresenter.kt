/*
 * Keeps the purchased tickets and their ticket infos for a quick-ticket list, and drives the view
 * from them. Entries come in through addNewEntry, and initView hands both lists to the view. The
 * cancel requests open a confirm dialog, which leads to cancelTicket. After a successful cancel
 * call, the matching infos are removed, along with any purchased ticket that has no infos left,
 * and the view is told to refresh.
 */
package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOCancelTicketResponse
import com.zennetro.eima.data.TOPurchasedTicket
import com.zennetro.eima.data.TOTicketInfo
import com.zennetro.eima.iclass.view.QuickTripQuickTicketView
import com.zennetro.eima.repo.ApiCall
import java.util.Date
import com.zennetro.eima.util.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickListQuickTicketPresenter(view: QuickTripQuickTicketView) : MvpKtPresenter<QuickTripQuickTicketView>(view) {

	private val _purchasedTickets: MutableList< TOPurchasedTicket > = mutableListOf()
	private val _ticketInfos: MutableList< TOTicketInfo > = mutableListOf()

	fun addNewEntry(purchasedTicket: TOPurchasedTicket, newTicketInfo: TOTicketInfo?) {

		// indexOf compares with equals, so a ticket equal to a stored one takes that ticket's
		// slot, and its info is inserted at the same index, which requires a non-null
		// newTicketInfo; an unknown ticket is only appended, with no info added.
		val index: Int = _purchasedTickets.indexOf(purchasedTicket)

		if (index > -1) {

			_purchasedTickets[index] = purchasedTicket
			_ticketInfos.add(index, newTicketInfo!!)
		}
		else{
			_purchasedTickets.add( purchasedTicket )
		}

		view?.refreshList( )
	}

	fun cancelTicket(context:Context, reason: String, subTransactionIds: List< Int >)
	{
		view?.showProgressDialog(R.string.LOADING)

		val call: Call<TOCancelTicketResponse> =
			ApiCall.cancelTicket(subTransactionIds, getLoginUser(context)!!.loginId
					, reason, Date(), false)

		call.enqueue(object : Callback<TOCancelTicketResponse?> {

			override fun onFailure(call: Call<TOCancelTicketResponse?>, e: Throwable?) {

				view?.showErrorDialog("Error", e?.message ?: "")
			}

			override fun onResponse(call: Call<TOCancelTicketResponse?>, response: Response<TOCancelTicketResponse?>?) {

				// Any other status code or a null body leaves both lists as they are.
				if (response != null && response.code() == 200 && response.body() != null)
				{
					view?.hideProgressDialog()

					_ticketInfos.removeAll {
						subTransactionIds.contains(it.subTransactionId)
					}

					// drop purchased tickets that no longer have any ticket info left
					_purchasedTickets.removeAll { purchasedTicket ->
						_ticketInfos.all { ticketInfo ->
							ticketInfo.invoiceNo != purchasedTicket.orderNumber
						}
					}

					view?.refreshList( )
				}
			}
		})
	}

	fun initView() {

		view?.initView( _purchasedTickets, _ticketInfos )
	}

	fun print( purchasedTicket: TOPurchasedTicket, printTicketInfo: TOTicketInfo? ){
		view?.print( purchasedTicket, printTicketInfo )
	}

	fun requestCancelAllTickets(context : Context) {

		if (_ticketInfos.isEmpty())
		{
			view?.showErrorDialog( R.string.Error, R.string.noTicketToCancel)
		}
		else
		{
			// Offers every stored subTransactionId, so confirming cancels all of them in one call.
			view?.dialogToCancel(context.getString(R.string.cancelAll ), _ticketInfos.map { it.subTransactionId } )
		}
	}

	fun requestCancelSingleTicket(context : Context, id: Int?) {

		if (id == null) {
			return
		}

		view?.dialogToCancel(context.getString(R.string.cancel) , listOf(id) )
	}
}
