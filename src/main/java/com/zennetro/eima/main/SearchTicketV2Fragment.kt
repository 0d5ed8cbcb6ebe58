/*
 * Gathers ticket search criteria from a form and passes them to the presenter's searchTicketV2.
 * The date fields open a picker. The search button reads every field and turns blank text into
 * null, except the NRIC, which becomes an empty string. It also converts dates from dd/MM/yyyy to
 * yyyy-MM-dd. The binding is created in onCreateView, and onViewCreated then attaches the
 * listeners, so that order must hold.
 */
package com.zennetro.eima.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.databinding.FragmentSearchticketv2Binding
import com.zennetro.eima.iclass.view.SearchTicketV2View
import com.zennetro.eima.util.*

class SearchTicketV2Fragment : MvpKtDialogFragment<SearchTicketV2Presenter>(), SearchTicketV2View {

    private var printSingleTicketFragment: PrintSingleTicketFragment? = null
    private var printTicketFragment: PrintTicketFragment? = null

    
    // Reading this before onCreateView runs throws UninitializedPropertyAccessException.
    lateinit var bindingSearchTicketV2 : FragmentSearchticketv2Binding


    override fun createPresenter(): SearchTicketV2Presenter {
        return SearchTicketV2Presenter(this)
    }

    override fun goToListTicketPage() {
        // activity!! throws if the fragment is not attached.
        startActivity(Intent(activity!!, ListTicketV2Activity::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The result of super is discarded; the layout inflated below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        val root = inflater.inflate(R.layout.fragment_searchticketv2, container, false)
        bindingSearchTicketV2 = FragmentSearchticketv2Binding.bind(root)

        return bindingSearchTicketV2.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        bindingSearchTicketV2.viewStartDate.editText?.setOnClickListener {

            // The !! relies on the same editText that received the click.
            openDateDialog(bindingSearchTicketV2.viewStartDate.editText!!,false)
        }


        bindingSearchTicketV2.viewEndDate.editText?.setOnClickListener {

            openDateDialog(bindingSearchTicketV2.viewEndDate.editText!!,false)
        }

        bindingSearchTicketV2.viewSearchTicket.setOnClickListener {

            val startDateString = bindingSearchTicketV2.viewStartDate.editText?.text.toString()
            val endDateString = bindingSearchTicketV2.viewEndDate.editText?.text.toString()


            // Reorders the day-first text into the year-first form the search expects; if toDate
            // returns null, the date is sent as null.
            val startDate =  if(startDateString.isNotEmpty()) startDateString.toDate("dd/MM/yyyy")?.formatString("yyyy-MM-dd") else null

            val endDate =  if(endDateString.isNotEmpty()) endDateString.toDate("dd/MM/yyyy")?.formatString("yyyy-MM-dd") else null

            val invoiceNo = bindingSearchTicketV2.viewInvoiceNo.editText?.text.toString().takeIf { it != "" }
            // Reservation codes must be numeric, so "123" becomes 123, while "12a" or empty input
            // becomes null.
            val trackId = bindingSearchTicketV2.viewReserveCode.editText?.text.toString().let {  if (it.isNotEmpty()) it.toIntOrNull() else null }
            val ticketNo = bindingSearchTicketV2.viewTicketCode.editText?.text.toString().takeIf { it != "" }
            val physicalTicketNo = bindingSearchTicketV2.viewPhysicalTicketNo.editText?.text.toString().takeIf { it != "" }
            val passengerContact = bindingSearchTicketV2.viewPassengerContact.editText?.text.toString().takeIf { it != "" }
            val passengerName = bindingSearchTicketV2.viewPassengerName.editText?.text.toString().takeIf { it != "" }
            // Unlike the other fields, a blank NRIC is sent as an empty string rather than null.
            val passengerNRIC = bindingSearchTicketV2.viewPassengerNRIC.editText?.text.toString().takeIf { it != "" }?:""


            // context!! throws if the fragment has been detached before the click is handled.
            presenter.searchTicketV2(context!!,invoiceNo, ticketNo,trackId, physicalTicketNo, passengerName, passengerContact, startDate, endDate, passengerNRIC)
        }

    }
    fun showInternetErrDialog(){
        // Delegates to the util overload that takes this fragment.
        showInternetErrDialog(this)
    }
    fun showNoInternetErrDialog(){
        showNoInternetErrDialog(this)
    }
}
