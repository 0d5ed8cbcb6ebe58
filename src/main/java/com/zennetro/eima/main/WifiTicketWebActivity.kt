/*
 * Displays HTML from the launching intent in a WebView and prints it through the Android print
 * service. The print button picks the route: if physical_ticket_no is present, the presenter
 * records the ticket; otherwise printing starts at once. createWebPagePrint overrides
 * WifiTicketWebView, and createPresenter hands this activity to the presenter, so the presenter
 * can also start printing.
 */
package com.zennetro.eima.main

import android.content.Context
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogActivity
import com.zennetro.eima.databinding.ActivityWifiwebticketBinding
import com.zennetro.eima.iclass.view.WifiTicketWebView

/**
 * Shows the HTML page passed under "html" (a ticket, manifest or report) and prints it through
 * Android printing. A ticket (opened with "physical_ticket_no") is first recorded against its
 * physical ticket number.
 */
class WifiTicketWebActivity : MvpKtDialogActivity<WifiTicketWebPresenter>(), WifiTicketWebView {
    lateinit var binding: ActivityWifiwebticketBinding

    override fun createPresenter() = WifiTicketWebPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWifiwebticketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A null base URL is used, and a missing extra gives an empty page.
        binding.viewTicketWeb.loadDataWithBaseURL(null, intent.getStringExtra("html") ?: "", "text/html", "UTF-8", null)
        binding.viewPrintBtn.setOnClickListener {
            if (intent.hasExtra("physical_ticket_no")) {
                // A missing sub_trans_id is sent as 0, and a missing invoice_num as an empty
                // string.
                presenter.insertTicketTracking(intent.getStringExtra("physical_ticket_no") ?: "",
                    intent.getIntExtra("sub_trans_id", 0), intent.getStringExtra("invoice_num") ?: "", this)
            } else {
                createWebPagePrint()
            }
        }
    }

    override fun createWebPagePrint() {
        // The mode extra takes priority over invoice_num. For example, with no mode and invoice
        // "A1", the job name is the app name, a space and "A1"; with neither extra, the name ends
        // in a bare space.
        val jobName = "${getString(R.string.app_name)} ${intent.getStringExtra("mode") ?: intent.getStringExtra("invoice_num") ?: ""}"
        (getSystemService(Context.PRINT_SERVICE) as PrintManager)
            .print(jobName, binding.viewTicketWeb.createPrintDocumentAdapter(jobName), PrintAttributes.Builder().build())
    }
}
