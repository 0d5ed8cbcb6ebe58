/*
 * Gives a dialog-fragment form for cancelling a ticket by order number or ticket code, with a
 * reason and a full-refund option. Both buttons send the same form values to the presenter's
 * cancelTicket and differ only in the trailing flag, true for the refund check. For roles other
 * than SuperAdmin and CompanyAdmin, the full-refund checkbox is hidden.
 */
package com.zennetro.eima.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.databinding.FragmentCancelticketBinding
import com.zennetro.eima.iclass.view.CancelTicketView
import com.zennetro.eima.util.getLoginUser

class CancelTicketFragment : MvpKtDialogFragment<CancelTicketPresenter>(), CancelTicketView {
    private  lateinit var binding: FragmentCancelticketBinding
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent, and assigned here because the click listeners in
        // onViewCreated read it.
        binding = FragmentCancelticketBinding.inflate(inflater,null,false);
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewBtnCancelTicket.setOnClickListener {
            // The trailing false makes this the actual cancellation; the refund-check button sends
            // true with otherwise identical arguments.
            presenter.cancelTicket(binding.viewOrderNoTicketCode.editText!!.text.toString() ,binding.viewCancelReason.editText!!.text.toString(),context!!,binding.viewIsFullRefunded.isChecked,false)
        }
        binding.viewBtnCheckRefund.setOnClickListener {
            presenter.cancelTicket(binding.viewOrderNoTicketCode.editText!!.text.toString() ,binding.viewCancelReason.editText!!.text.toString(),context!!,binding.viewIsFullRefunded.isChecked,true)
        }
        val loginUser = context!!.getLoginUser()
        // only admins may choose a full refund
        if(loginUser.role != "SuperAdmin" && loginUser.role != "CompanyAdmin"){
            binding.viewIsFullRefunded.visibility=View.GONE
        }

    }


    /**
     * The fragment passes itself as the presenter's view, so presenter results come back through
     * CancelTicketView.
     */
    override fun createPresenter(): CancelTicketPresenter {
        return CancelTicketPresenter(this)
    }
}
