/*
 * Shows one sales report's invoice in one of two layouts, chosen by the "sp_company" integer in
 * the "eb_android" preferences, which falls back to -1 and so to the default layout when unset.
 * onCreateView inflates only the binding for the chosen layout. setInfoTable rereads the same
 * preference and writes to that binding, so the two checks must agree. The presenter is built from
 * the "salesreport" extra on the host activity's intent, and onViewCreated asks it to push that
 * report back into setInfoTable.
 */
package com.zennetro.eima.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtFragment
import com.zennetro.eima.data.TOSalesReport
import com.zennetro.eima.databinding.FragmentInvoicedetailBinding
import com.zennetro.eima.databinding.FragmentInvoicedetailHarapanBinding
import com.zennetro.eima.iclass.view.InvoiceDetailView

import java.util.Locale

import com.zennetro.eima.util.*

class InvoiceDetailFragment : MvpKtFragment<InvoiceDetailPresenter>(), InvoiceDetailView {
    // Assigned only when the default layout is chosen; because it is lateinit, reading it before
    // then throws.
    lateinit var bindingInvoiceDetail: FragmentInvoicedetailBinding
    // Assigned only when company 304's layout is chosen.
    lateinit var bindingInvoiceDetailHarapan: FragmentInvoicedetailHarapanBinding

    // Returns the root of the binding created in the same branch, so the returned view and the
    // field later written by setInfoTable are the same.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The !! throws if the fragment is not attached to a context.
        val shareprefs=context!!.getSharedPreferences("eb_android", Context.MODE_PRIVATE)
        // company 304 uses its own invoice layout
        if(shareprefs.getInt("sp_company",-1)==304){
            val fragmentBinding: FragmentInvoicedetailHarapanBinding = FragmentInvoicedetailHarapanBinding.inflate(inflater, container,false)
            bindingInvoiceDetailHarapan = fragmentBinding
            inflater.inflate(R.layout.fragment_invoicedetail_harapan, container, false)
            val shareprefs = context!!.getSharedPreferences("eb_android", Context.MODE_PRIVATE)
            return if(shareprefs.getInt("sp_company",-1)==304){
                bindingInvoiceDetailHarapan.root
            }else{
                bindingInvoiceDetail.root
            }
        }
        else{
            val fragmentBinding: FragmentInvoicedetailBinding = FragmentInvoicedetailBinding.inflate(inflater, container,false)
            bindingInvoiceDetail = fragmentBinding
            inflater.inflate(R.layout.fragment_invoicedetail, container, false)
            val shareprefs = context!!.getSharedPreferences("eb_android", Context.MODE_PRIVATE)
            return if(shareprefs.getInt("sp_company",-1)==304){
                bindingInvoiceDetailHarapan.root
            }else{
                bindingInvoiceDetail.root
            }
        }

    }

    // The bindings exist by this point, so the presenter's callback into setInfoTable can write to
    // them.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.initView()
    }


    // Fills whichever binding onCreateView created, again keyed on "sp_company".
    override fun setInfoTable(report: TOSalesReport) {
        val context = context!!
        val shareprefs=context.getSharedPreferences("eb_android", Context.MODE_PRIVATE)
        if(shareprefs.getInt("sp_company",-1)==304){
            bindingInvoiceDetailHarapan.viewInvoiceNo.setText(report.invoiceNumber)
            bindingInvoiceDetailHarapan.viewTicketCode.setText(report.ticketCode)
            bindingInvoiceDetailHarapan.viewCoachCode.setText(report.coachCode)
            bindingInvoiceDetailHarapan.viewCoachType.setText(report.coachType)
            bindingInvoiceDetailHarapan.viewFromLocation.setText(report.fromSubPlaceName)
            bindingInvoiceDetailHarapan.viewToLocation.setText(report.toSubPlaceName)
            bindingInvoiceDetailHarapan.viewCustomerName.setText(report.customerName)
            bindingInvoiceDetailHarapan.viewCustomerContact.setText(report.customerContact)
            bindingInvoiceDetailHarapan.viewSeatNumber.setText(report.seatNumber)
            // Both dates use the 24-hour pattern yyyy-MM-dd HH:mm; the default layout instead
            // splits departure into date and time.
            bindingInvoiceDetailHarapan.viewPurchaseDate.setText(formatString(report.purchaseDateTime,"yyyy-MM-dd HH:mm"))
            bindingInvoiceDetailHarapan.viewDepartDate.setText(formatString(report.departureDateTime,"yyyy-MM-dd HH:mm"))
            // The currency is joined to the formatCurrency output with a single space.
            bindingInvoiceDetailHarapan.viewPriceHText.setText(report.currency+ " "+formatCurrency(report.ticketPrice))
            bindingInvoiceDetailHarapan.viewDropOffDescText.setText(report.dropOffDescription)
        }
        else{
            // The Invoice string resource is uppercased in the device's default locale, then
            // followed by ": " and the invoice number.
            bindingInvoiceDetail.viewInvoiceText.setText("${context.getString(R.string.Invoice).uppercase(Locale.getDefault())}: ${report.invoiceNumber}")
            bindingInvoiceDetail.viewDateText.setText(formatString(report.departureDateTime,"dd/MM/yyyy"))
            bindingInvoiceDetail.viewTimeText.setText(formatString(report.departureDateTime,"HH:mm"))
            bindingInvoiceDetail.viewSeatText.setText(report.seatNumber)
            bindingInvoiceDetail.viewNameText.setText(report.customerName)
            bindingInvoiceDetail.viewHpText.setText(report.customerContact)
            bindingInvoiceDetail.viewFromText.setText(report.fromSubPlaceName)
            bindingInvoiceDetail.viewToText.setText(report.toSubPlaceName)
            // A positive newTicketPrice shows newTicketPrice plus commission, for example 40.0 +
            // 5.0 gives 45.0. When it is 0.0 or less, ticketPrice is shown alone. Either value
            // goes to format with 2.
            bindingInvoiceDetail.viewPriceText.setText(if (report.newTicketPrice>0.0) format(report.newTicketPrice+report.commission,2) else format(report.ticketPrice,2))
            bindingInvoiceDetail.viewAgentText.setText(report.soldBy)
            // the ticket QR code is shown only for these companies
            if ((getLoginUser(requireContext()).companyId == 1101) || (getLoginUser(requireContext()).companyId == 1425)) {
                // This is the only place the image is made visible; for other companies it keeps
                // the visibility the layout gives it.
                bindingInvoiceDetail.imgQrCode.visibility= View.VISIBLE
                // A null ticketCode becomes an empty string, and 200 by 200 is passed as the
                // bitmap size.
                bindingInvoiceDetail.imgQrCode.setImageBitmap(createQRCode(report.ticketCode ?:"",200,200))
            }
        }
    }

    // Throws if the fragment has no activity, or if the intent's "salesreport" extra is missing or
    // not a TOSalesReport.
    override fun createPresenter(): InvoiceDetailPresenter =
        InvoiceDetailPresenter(this, activity!!.intent.getSerializableExtra("salesreport") as TOSalesReport)


}
