/*
 * Shows the voucher exchange history as a numbered list. When the view is created, it stamps the
 * current date and time in a header and asks the presenter for the history. The presenter answers
 * through showVoucherHistory. A null history shows a long toast instead of a list. Otherwise the
 * entries are reversed, paired with descending order numbers and bound to a RecyclerView through
 * VoucherHistoryAdapter.
 */
package com.zennetro.eima.main.systemVoucherAgent.historyConversionVoucher

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOExchangeVoucherHistory
import com.zennetro.eima.databinding.FragmentHistoryConversionVoucherBinding
import com.zennetro.eima.main.systemVoucherAgent.historyConversionVoucher.adapter.VoucherHistoryAdapter
import com.zennetro.eima.util.*

import java.util.Calendar

class HistoryConversionVoucherFragment : MvpKtDialogFragment<HistoryConversionVoucherPresenter>(), HistoryConversionVoucherView {

    private lateinit var bindingHistoryConversionVoucher: FragmentHistoryConversionVoucherBinding
    private lateinit var voucherHistoryAdapter : VoucherHistoryAdapter
    /**
     * Order-number labels, built in showVoucherHistory and given to the adapter alongside the
     * entries, one label per entry.
     */
    private val listNumberOrder = mutableListOf<String>()


    override fun createPresenter(): HistoryConversionVoucherPresenter {
        return HistoryConversionVoucherPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_history_conversion_voucher,container,false)
        // bind() wraps the already inflated view, so the binding and the returned view share the
        // same hierarchy.
        bindingHistoryConversionVoucher = FragmentHistoryConversionVoucherBinding.bind(view)

        return view
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set date time now
        val dateTime = formatString(Calendar.getInstance().time,"dd/MM/yyyy HH:mm")
        // The header shows when the screen opened, not when the history data arrived.
        bindingHistoryConversionVoucher.frgHistoryConversionVoucherTvDateTime.text = "Date time $dateTime"

        // The result arrives later through showVoucherHistory, and the adapter is only created
        // there.
        presenter.getViewExchangeVoucherHistory()
    }

    override fun showInternetErrDialog() {
        super.showInternetErrDialog()
    }

    override fun showNoInternetErrDialog() {
        super.showNoInternetErrDialog()
    }

    override fun showVoucherHistory(voucherHistory: TOExchangeVoucherHistory) {

        if (voucherHistory.history == null){
            Toast.makeText(requireContext(), "Belum ada history penukaran Voucher", Toast.LENGTH_LONG).show()
        }else{
            // Creates labels 1 to n. For 3 entries that is "1","2","3", which the next line turns
            // into "3","2","1".
            for (i in 1..voucherHistory.history.size){
                listNumberOrder.add(i.toString())
            }
            listNumberOrder.reverse()
            // Reversed in place, so history must be a mutable list. Paired with the labels, the
            // last entry from the server is shown first, labelled 3 in the example above.
            voucherHistory.history.reverse()
            voucherHistoryAdapter = VoucherHistoryAdapter(voucherHistory.history, listNumberOrder)

            bindingHistoryConversionVoucher.frgHistoryConversionVoucherRcvVoucher.layoutManager = LinearLayoutManager(context)
            bindingHistoryConversionVoucher.frgHistoryConversionVoucherRcvVoucher.adapter = voucherHistoryAdapter
        }
    }


}
