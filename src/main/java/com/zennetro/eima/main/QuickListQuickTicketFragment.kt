/*
 * A dialog fragment that lists quick tickets and lets the user reprint or cancel one ticket, or
 * all of them, through its presenter. onCreateView inflates the binding, and then onViewCreated
 * asks the presenter to set up the view. initView builds the adapter from the two lists and must
 * run before refreshList. Printing is handed to an externally assigned listener. Cancelling opens
 * a warning dialog that asks for a reason, and processPrintCallback checks that a reason was
 * entered before calling the presenter's cancelTicket with the sub-transaction ids.
 */
package com.zennetro.eima.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOPurchasedTicket
import com.zennetro.eima.data.TOTicketInfo
import com.zennetro.eima.databinding.FragmentQuickticketBinding
import com.zennetro.eima.iclass.view.QuickListPrintListener
import com.zennetro.eima.iclass.view.QuickTripQuickTicketView
import com.zennetro.eima.util.*

class QuickListQuickTicketFragment : MvpKtDialogFragment<QuickListQuickTicketPresenter>(), QuickTripQuickTicketView {

    private lateinit var _quickTicketAdapter: QuickListQuickTicketAdapter
    lateinit var binding: FragmentQuickticketBinding
    // The owner must assign this before any reprint, or print throws on the uninitialized
    // lateinit.
    lateinit var quickListPrintListener: QuickListPrintListener

    override fun createPresenter(): QuickListQuickTicketPresenter = QuickListQuickTicketPresenter(this)

    override fun initView(purchasedTickets: List<TOPurchasedTicket>, ticketInfos: List<TOTicketInfo>) {
        // context!! throws if the fragment is not attached when this runs.
        _quickTicketAdapter = QuickListQuickTicketAdapter(purchasedTickets, ticketInfos, presenter, context!!)
        binding.viewListTickets.layoutManager = LinearLayoutManager(context)
        binding.viewListTickets.adapter = _quickTicketAdapter
        binding.viewBtnCancelAll.setOnClickListener { presenter.requestCancelAllTickets(context!!) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentQuickticketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only after onCreateView has set binding, because setting up the list writes to
        // the binding.
        presenter.initView()
    }

    fun addNewTicket(ticket: TOPurchasedTicket, ticketInfo: TOTicketInfo?) {
        presenter.addNewEntry(ticket, ticketInfo)
    }

    override fun print(ticket: TOPurchasedTicket, ticketInfo: TOTicketInfo?) {
        quickListPrintListener.print(context!!, ticket, ticketInfo)
    }

    override fun dialogToCancel(title: String, subTransactionIds: List<Int>) {
        // For ids [42] and title "Cancel", the title becomes "Cancel 42". An empty list or a list
        // with several ids keeps the bare title.
        val titleWithRefNo = if (subTransactionIds.size == 1) "$title ${subTransactionIds.first()}" else title
        val dialog = SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
        dialog.apply {
            setTitleText(titleWithRefNo)
            setContentText(getString(R.string.enterCancelReason))
            // This shows the dialog's text field, where the cancel reason is typed.
            mEditTextVisibility = true
            setCancelText(getString(R.string.cancel))
            setConfirmClickListener(ManifestFragmentLambda3(this@QuickListQuickTicketFragment, subTransactionIds, 5))
            setConfirmText(getString(R.string.dialog_ok))
            show()
        }
    }

    fun showInternetErrDialog() = showInternetErrDialog(this)

    fun showNoInternetErrDialog() = showNoInternetErrDialog(this)

    companion object {
        @JvmStatic
        fun processPrintCallback(fragment: QuickListQuickTicketFragment, subTransactionIds: List<*>, sDialog: SweetAlertDialog?) {
            // Throws if no dialog is passed.
            sDialog!!
                // An empty reason sets an error on the field and leaves the dialog open. Otherwise
                // the presenter cancels with that reason and the dialog closes.
                if (sDialog.mEditText.text.isNotEmpty()) {
                    // The cast is unchecked, so the elements are only treated as Int ids when they
                    // are read later.
                    fragment.presenter.cancelTicket(fragment.context!!, sDialog.mEditText.text.toString(), subTransactionIds as List<Int>)
                    sDialog.dismissWithAnimation()
                } else
                    sDialog.mEditText.error = fragment.getString(R.string.enterCancelReason)
        }
    }

    override fun refreshList() {
        // Redraws every row from the lists given in initView. Calling this before initView throws
        // on the uninitialized adapter.
        _quickTicketAdapter.notifyDataSetChanged()
    }
}
