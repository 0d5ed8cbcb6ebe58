/*
 * Dialog fragment that lists single tickets and opens the print page for one of them. Its
 * presenter comes from createPresenter. initAdapter may only be called after onCreateView, because
 * binding is lateinit and reading it earlier throws. Once the presenter has the ticket HTML,
 * goToPrintPage starts WifiTicketWebActivity with the ticket data as extras.
 */
package com.zennetro.eima.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOTicketInfo
import com.zennetro.eima.databinding.FragmentPrintSingleTicketBinding
import com.zennetro.eima.iclass.view.PrintSingleTicketView

class PrintSingleTicketFragment : MvpKtDialogFragment<PrintSingleTicketPresenter>(),
        PrintSingleTicketView {
    lateinit var binding: FragmentPrintSingleTicketBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        // The view returned by super is ignored; this fragment's own binding root is used instead.
        super.onCreateView(inflater, container, savedInstanceState)

        val fragmentBinding = FragmentPrintSingleTicketBinding.inflate(inflater, container, false)
        binding = fragmentBinding

        return fragmentBinding.root
    }

    override fun goToPrintPage(html: String, transId: Int, subTransId: Int, invoiceNum: String, physicalTicketNo: String) {
        // Throws if the fragment is not attached to an activity.
        val intent = Intent(activity!!, WifiTicketWebActivity::class.java)
        intent.putExtra("trans_id", transId)
        intent.putExtra("sub_trans_id", subTransId)
        intent.putExtra("html", html)
        intent.putExtra("invoice_num", invoiceNum)
        intent.putExtra("physical_ticket_no", physicalTicketNo)
        // Started from the activity rather than from the fragment, so the result for request code
        // 998 goes to the activity's onActivityResult.
        activity!!.startActivityForResult(intent, 998)
    }

    override fun createPresenter(): PrintSingleTicketPresenter {
        return PrintSingleTicketPresenter(this)
    }

    fun initAdapter(ticketInfos: List<TOTicketInfo>, subTransToPrint: List<Int>) {
        // The same presenter is passed to the adapter so that print taps reach the validation
        // flow.
        val adapter = PrintSingleTicketAdapter(ticketInfos, activity!!, presenter, subTransToPrint)
        binding.viewSingleTicketList.layoutManager = LinearLayoutManager(context)
        binding.viewSingleTicketList.adapter = adapter
    }
}
