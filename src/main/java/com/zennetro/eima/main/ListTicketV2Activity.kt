/*
 * Hosts ListTicketV2Fragment inside the base frame and titles it with the search-ticket string.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class ListTicketV2Activity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(ListTicketV2Fragment(), getString(R.string.searchTicket))
    }

}
