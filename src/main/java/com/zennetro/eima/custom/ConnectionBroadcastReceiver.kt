/*
 * On each broadcast, reads the active network and tells a BaseActivity host whether it is
 * connected.
 */
package com.zennetro.eima.custom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.zennetro.eima.main.BaseActivity

/**
 * Registered by BaseActivity for connectivity changes: selling a ticket is enabled in the drawer
 * only while a network is connected.
 */
class ConnectionBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // No active network counts as disconnected, and any context that is not a BaseActivity is
        // ignored.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        (context as? BaseActivity)?.showHideItemMenu(cm.activeNetworkInfo?.isConnected == true)
    }
}
