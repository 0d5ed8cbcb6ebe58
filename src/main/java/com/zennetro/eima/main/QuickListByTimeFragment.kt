/*
 * Shows a sales screen's header (date, route, agent, sales count) above a tabbed pager of two
 * child pages: one receives item events, and the other lists newly purchased tickets and sends
 * print requests to the presenter. The presenter drives the flow: onViewCreated asks it to
 * initialise, and it calls back initView, which must run before refreshSalesCount because that
 * method uses the ticket page set up there. Purchases pass through a confirmation dialog whose
 * confirm button hands the request back to the presenter, and printing goes through the
 * connect-printer view in the layout.
 */
package com.zennetro.eima.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow

import androidx.fragment.app.Fragment

import cn.pedant.SweetAlert.SweetAlertDialog

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOItemEvent
import com.zennetro.eima.data.TOPrintText
import com.zennetro.eima.data.TOPurchasedTicket
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.TOTicketInfo
import com.zennetro.eima.data.container.PurchaseTicketRequest
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.databinding.FragmentQuicklistbytimeBinding
import com.zennetro.eima.iclass.view.QuickListByTimeView
import com.zennetro.eima.util.*

class QuickListByTimeFragment : MvpKtDialogFragment<QuickListByTimePresenter>(), QuickListByTimeView {
    private lateinit var bindingQuickListByTime: FragmentQuicklistbytimeBinding
    

    // Both pages are assigned only in initView, so reading either one earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var _quickTicket: QuickListQuickTicketFragment
    private lateinit var _timeRouteFragment: QuickListTimeRouteFragment


    override fun backToQuickListAllPage() {
        val intentQuickListAll = Intent(context!!, QuickListAllActivity::class.java)
        // With FLAG_ACTIVITY_SINGLE_TOP, an instance of QuickListAllActivity already at the top of
        // the stack receives the intent instead of a new instance being started.
        intentQuickListAll.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intentQuickListAll)
    }

    override fun initView(route: String, date: String, userAgent: String, salesCount: Int, itemEvents: List<TOItemEvent>) {
        bindingQuickListByTime.viewDateText.text = date
        bindingQuickListByTime.viewRouteText.text = route
        bindingQuickListByTime.viewUserAgentText.text = userAgent
        bindingQuickListByTime.viewSalesCountText.text = salesCount.toString()

        // If the manager holds no restored page of this type, as on first display, firstOrNull
        // yields null and a new page is created.
        _timeRouteFragment = childFragmentManager.fragments.filterIsInstance<QuickListTimeRouteFragment>().firstOrNull()
                ?: QuickListTimeRouteFragment()
        _quickTicket = childFragmentManager.fragments.filterIsInstance<QuickListQuickTicketFragment>().firstOrNull()
                ?: QuickListQuickTicketFragment()
        // This is set on every initView, so a restored page also sends its print requests to the
        // current presenter.
        _quickTicket.quickListPrintListener = presenter

        // The events are passed as a property, not as arguments, so a reused page is given them
        // again here.
        _timeRouteFragment.itemEvents = itemEvents

        val fragments: List<Fragment>
        fragments = listOf(_timeRouteFragment, _quickTicket)

        // Pages are handed to childFragmentManager, so the two pages are owned by this fragment
        // and restored pages are reused above.
        bindingQuickListByTime.viewPagerBottom.adapter = QuickListByTimePagerAdapter(
                context!!, childFragmentManager, fragments)
        // The tab titles come from the adapter's getPageTitle.
        bindingQuickListByTime.viewTabLayout.setupWithViewPager(bindingQuickListByTime.viewPagerBottom)

        bindingQuickListByTime.viewBtnCloseTicket.setOnClickListener {
            presenter.closeSales()
        }
    }

    override fun isConnectedToPrinter(): Boolean {
        // The printer counts as connected when the connector's connection is non-null; if the
        // connector itself is null, !! throws NullPointerException.
        return bindingQuickListByTime.viewConnectPrinter.presenter._p25Connector!!.connection != null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated with attachToRoot set to false because the fragment framework
        // attaches the returned root itself.
        bindingQuickListByTime = FragmentQuicklistbytimeBinding.inflate(inflater, container, false)
        return bindingQuickListByTime.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after the binding exists because the presenter's callbacks, such as initView,
        // write into it.
        presenter.initView(context!!)
    }


    override fun print(printTextList: List<TOPrintText>) {
        // The text is handed over before print is called, so the printer gets this list.
        bindingQuickListByTime.viewConnectPrinter.setPrintText(printTextList)
        bindingQuickListByTime.viewConnectPrinter.print()
    }

    override fun refreshSalesCount(salesCount: Int?, purchasedTicket: TOPurchasedTicket, info: TOTicketInfo?) {
        // A null count leaves the displayed count unchanged, but the ticket is still added to the
        // ticket page.
        if (salesCount != null) {
            bindingQuickListByTime.viewSalesCountText.text = salesCount.toString()
        }

        _quickTicket.addNewTicket(purchasedTicket, info)
    }


    override fun showConfirmPurchaseDialog(request: PurchaseTicketRequest, coachSchedule: TOCoachSchedule, agentName: String, price: Double, sampleSeat: TOSeat) {
        var dialog = SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
        dialog.setTitleText(getString(R.string.Confirmation))
        dialog.setContentText(getString(R.string.ConfirmPurchase))
        // The rows appear in the dialog in the order that createRowsConfirmTicket adds them.
        dialog.addTableRows(createRowsConfirmTicket(request, coachSchedule, agentName, price, sampleSeat))
        dialog.setConfirmClickListener(onConfirmPurchaseClick(request, coachSchedule))
                .setCancelText(getString(R.string.Cancel))
                .setConfirmText(getString(R.string.purchase))

        dialog.show()
    }

    private fun createRowsConfirmTicket(request: PurchaseTicketRequest, schedule: TOCoachSchedule, agentName: String, price: Double, sampleSeat: TOSeat)
            : MutableList<TableRow> {
        var tableRows = mutableListOf<TableRow>()
        tableRows.add(createSingleRowConfirmTicket(context!!, getString(R.string.departDate), schedule.departureDateTime.formatString("dd/MM/yyyy")))
        tableRows.add(createSingleRowConfirmTicket(context!!, getString(R.string.agent), agentName))
        // The price row joins the currency and the Double with a space, so currency "USD" with
        // price 12.5 reads "USD 12.5".
        tableRows.add(createSingleRowConfirmTicket(context!!, getString(R.string.price), schedule.currency + " " + price))
        tableRows.add(createSingleRowConfirmTicket(context!!, getString(R.string.departTime), schedule.departureDateTime.formatString("hh:mm a")))
        tableRows.add(createSingleRowConfirmTicket(context!!, getString(R.string.from), schedule.fromSubPlaceName))
        tableRows.add(createSingleRowConfirmTicket(context!!, getString(R.string.to), schedule.toSubPlaceName))
        tableRows.add(createSingleRowConfirmTicket(context!!, getString(R.string.coachCode), schedule.coachTypeName))
        return tableRows
    }

    private fun onConfirmPurchaseClick(request: PurchaseTicketRequest, coachSchedule: TOCoachSchedule) = SweetAlertDialog.OnSweetClickListener { sweetAlertDialog ->
        sweetAlertDialog.dismissWithAnimation(false)
        // The request and schedule are the ones captured when the dialog was built, not values
        // read at click time.
        presenter.confirmPurchaseTicket(request, context!!, coachSchedule = coachSchedule)
    }

    override fun createPresenter(): QuickListByTimePresenter = QuickListByTimePresenter(this)
    override fun showInternetErrDialog() {
        super.showInternetErrDialog()
    }

    override fun showNoInternetErrDialog() {
        super.showNoInternetErrDialog()
    }
}
