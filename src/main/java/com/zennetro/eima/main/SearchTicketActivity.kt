/*
 * Hosts the ticket search fragment under the searchTicket title and decides where Back leads. When
 * the activity was started with an order number or an offline invoice number and as a fresh
 * purchase, Back starts a new task at the offline selling screen or at trip search, depending on
 * isOfflineMode. In every other case Back behaves as usual.
 */
package com.zennetro.eima.main

import android.content.Intent
import android.os.Bundle

import com.zennetro.eima.R
import com.zennetro.eima.main.offlineModeSellingTicket.OfflineModeSellingTicketActivity

class SearchTicketActivity : BaseActivity() {

    private val preOrderNo: String? by lazy {
        intent.getStringExtra("orderno")
    }

    /**
     * This defaults to true when the extra is absent, so an order number alone is enough to take
     * the restart path on Back.
     */
    private val isFreshPurchase: Boolean by lazy {
        intent.getBooleanExtra("fresh-purchase",true)
    }
    private val isOfflineMode: Boolean by lazy {
        intent.getBooleanExtra("isOfflineMode", false)
    }
    private val invoiceNoTicketOffline: String? by lazy{
        intent.getStringExtra("invoiceNoTicket")
    }

    override fun onBackPressed() {

        if (!preOrderNo.isNullOrEmpty() || !invoiceNoTicketOffline.isNullOrEmpty()) {
            if (isFreshPurchase) {
                if (isOfflineMode) {
                    val intent = Intent(this, OfflineModeSellingTicketActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes the current task, so Back cannot
                    // lead back into the finished purchase screens and the started activity
                    // becomes the new root.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, SearchTripActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(SearchTicketFragment(), getString(R.string.searchTicket))
    }
}
