/*
 * Searches for a ticket by order number through SearchTicketPresenter and feeds the results into
 * an embedded print fragment. onViewCreated reads the launch extras and picks a print fragment.
 * The single-ticket fragment is used when sp_company is 304, otherwise the full fragment with its
 * group and offline settings. It then wires the search button and calls presenter.init. The
 * presenter answers through the SearchTicketView callbacks, which pass ticket infos, codes, text
 * or printer lists into the print fragments.
 */
package com.zennetro.eima.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOPrintText
import com.zennetro.eima.data.TOTicketInfo
import com.zennetro.eima.databinding.FragmentSearchticketBinding
import com.zennetro.eima.iclass.view.SearchTicketView

import com.zennetro.eima.util.*

class SearchTicketFragment : MvpKtDialogFragment<SearchTicketPresenter>(), SearchTicketView {

    // Both print fragments are created in onViewCreated, and the callbacks below write into them,
    // so presenter results must not arrive before onViewCreated has run.
    private lateinit var printTicketFragment: PrintTicketFragment
    private lateinit var printSingleTicketFragment: PrintSingleTicketFragment
    private var offlineTicketId: String = ""
    private var invoiceNoTicketOffline: String = ""
    private var isOfflineMode: Boolean = false
    lateinit var binding: FragmentSearchticketBinding

    override fun createPresenter(): SearchTicketPresenter {
        // The orderno extra is passed as it is and may be null when the screen is opened without a
        // preset order.
        return SearchTicketPresenter(this,activity!!.intent.getStringExtra("orderno"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSearchticketBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        printTicketFragment = PrintTicketFragment()
        printSingleTicketFragment = PrintSingleTicketFragment()
        offlineTicketId = "${activity!!.intent.getStringExtra("offlineTicketId")}"
        invoiceNoTicketOffline = "${activity!!.intent.getStringExtra("invoiceNoTicket")}"
        isOfflineMode = activity!!.intent.getBooleanExtra("isOfflineMode",false)

        // In offline mode the invoice number is filled in ahead of time, so a search can run
        // without typing.
        if(isOfflineMode){
            binding.viewOrderNo.editText?.setText(invoiceNoTicketOffline)
        }
        // A stored sp_company of 304 selects the single-ticket print fragment, and -1 is the
        // fallback when no value is stored.
        if (context!!.getSharedPreferences("eb_android", Context.MODE_PRIVATE).getInt("sp_company", -1) == 304) {
            //Single ticket print fragment
            activity!!.supportFragmentManager.beginTransaction().replace(R.id.viewPrintFrame, printSingleTicketFragment).commit()

            if (activity!!.intent.hasExtra("subTransIds"))
                // subTransIds is a comma-separated list; for example "12,15" adds 12 and 15 to
                // subTransToPrint, and a non-numeric entry makes toInt throw.
                activity!!.intent.getStringExtra("subTransIds")?.split(",")?.forEach {
                    presenter.subTransToPrint.add(it.toInt())
                }

        } else {
            //Full ticket print fragment
            printTicketFragment.groupTicket = activity!!.intent.getBooleanExtra("groupTicket", false)
            // These fields are set before the commit, so they are in place when the print fragment
            // starts.
            printTicketFragment.offlineTicketId = offlineTicketId

            printTicketFragment.isOfflineMode = isOfflineMode
            printTicketFragment.invoiceNoTicketOffline = invoiceNoTicketOffline
            activity!!.supportFragmentManager.beginTransaction().replace(R.id.viewPrintFrame, printTicketFragment).commit()
        }

        binding.viewSearchBtn.setOnClickListener {
            // An empty field shows an error dialog and sends no query to the presenter.
            if (binding.viewOrderNo.editText!!.text.isNullOrEmpty())
                showErrorDialog(R.string.Error, R.string.pleaseFillInOrderNo)
            else
                presenter.retrieveTicketInfo(context!!, binding.viewOrderNo.editText!!.text.toString())
        }
        // init runs after the print fragment is chosen and the listener is set, so its results
        // reach the fragment picked above.
        presenter.init(context!!)
    }

    override fun onResume() {
        super.onResume()

        if (context!!.getSharedPreferences("eb_android", Context.MODE_PRIVATE).getInt("sp_company", -1) != 304) {
            // Outside the 304 layout, returning to this screen rebuilds the print text from ticket
            // infos already loaded, and the == true check treats a null list as empty.
            if (presenter.ticketInfos?.isNotEmpty() == true)
                presenter.convertTicketInfosToString(context!!)
        }
    }

    override fun setToWifiPrint(productType: Int) {

    }

    override fun getTicketInfo(ticketInfos: List<TOTicketInfo>) {
        printTicketFragment.ticketInfos = ticketInfos
    }

    override fun getTicketCode(ticketCode: String) {
        printTicketFragment.ticketCode = ticketCode
    }

    override fun setTicketText(printTextList: List<TOPrintText>) {
        printTicketFragment.printText = printTextList
    }

    override fun togglePreDefineTicketMode(ticketId: String) {
        // When an order number is preset, the field is filled, the button is relabelled and
        // editing is disabled, so only that ticket can be shown.
        binding.viewOrderNo.editText?.setText(ticketId)
        binding.viewSearchBtn.text = getString(R.string.show)
        binding.viewOrderNo.editText?.isEnabled = false
    }

    override fun initWifiPrinterList(ticketInfos: List<TOTicketInfo>, subTransToPrint: List<Int>) {
        // Only the single-ticket fragment receives the list of sub transactions to print together
        // with the ticket infos.
        printSingleTicketFragment.initAdapter(ticketInfos, subTransToPrint)
    }

    fun showInternetErrDialog() {
        // This forwards the fragment itself to the util helper of the same name.
        showInternetErrDialog(this)
    }

    fun showNoInternetErrDialog() {
        showNoInternetErrDialog(this)
    }
}
