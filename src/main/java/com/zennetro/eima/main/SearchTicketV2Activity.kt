/*
 * Hosts the ticket search screen by placing SearchTicketV2Fragment in the base frame. When
 * launched with an order number, Back restarts SearchTripActivity in a new task instead of
 * returning to the previous screen.
 */
package com.zennetro.eima.main

import android.content.Intent
import android.os.Bundle
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtActivityLambda0

class SearchTicketV2Activity : BaseActivity() {

    @Suppress("UNCHECKED_CAST")
    private val preOrderNo: String? by lazy(MvpKtActivityLambda0(17, this)) as Lazy<String?>

    override fun onBackPressed() {
        if(!preOrderNo.isNullOrEmpty()){
            val intent = Intent(this, SearchTripActivity::class.java)
            // Used with NEW_TASK, this clears the back stack so the trip search becomes the only
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }else{
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(SearchTicketV2Fragment(), getString(R.string.searchTicket))
    }

    companion object {
        /**
         * Reads the "orderno" extra from the launching intent, giving null when it is absent.
         */
        @JvmStatic fun lazyValue(x: SearchTicketV2Activity): String? = x.intent.getStringExtra("orderno")
    }
}
