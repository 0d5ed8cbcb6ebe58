/*
 * Opens the swap/transfer seat screen: on creation it builds a SwapTransferSeatFragment and hands
 * it, with its localized title, to replaceFrameBase from BaseActivity to show it.
 */
package com.zennetro.eima.main

import android.os.Bundle

import com.zennetro.eima.R

class SwapTransferSeatActivity: BaseActivity() {
    /* ================================LIFE CYCLE================================ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val SwapTransferSeatFragment = SwapTransferSeatFragment()
        val title = getString(R.string.SwapTransferSeatReport)

        /* ================================ INITIALIZE ================================ */
        replaceFrameBase(SwapTransferSeatFragment, title)


    }
}
