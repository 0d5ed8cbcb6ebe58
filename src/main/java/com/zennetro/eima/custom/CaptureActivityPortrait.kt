/*
 * A portrait version of the ZXing CaptureActivity that also accepts barcodes from the device's
 * built-in scan engine. onCreate opens the ScanDevice. onResume registers mScanReceiver for the
 * "scan.rcv.message" broadcast, and onPause unregisters it. When a barcode arrives, ScanReceiver
 * stores it in barcodeStr, stops scanning and finishes the activity with the result. onDestroy
 * stops and closes the device.
 */
package com.zennetro.eima.custom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.device.ScanDevice
import android.os.Build
import android.os.Bundle

import com.journeyapps.barcodescanner.CaptureActivity

class CaptureActivityPortrait : CaptureActivity() {

    var barcodeStr: String? = null
    /**
     * Holds this same instance, set in onCreate, and ScanReceiver finishes the screen through it.
     * onCreate runs before onResume registers the receiver, so it is set before any broadcast.
     */
    lateinit var activity: CaptureActivityPortrait
    /**
     * Stays null if creating or opening ScanDevice throws, so every use goes through a safe call.
     */
    var sm: ScanDevice? = null

    // Receives barcodes broadcast by the device's built-in scan engine
    val mScanReceiver: BroadcastReceiver = ScanReceiver(0, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.activity = this;
        try {
            // The local val shadows the property, and also stores the same instance into the
            // property.
            val sm = ScanDevice().also {
                sm = it
            }
            sm.setOutScanMode(0);
            sm.openScan()

        } catch (e: Exception) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()

        sm?.let {
            it.stopScan()
            it.setScanLaserMode(8)
            it.closeScan()
        }
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(mScanReceiver)
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction("scan.rcv.message")
        // On API 34 and up, when the app targets 34 or higher, a runtime receiver must pass an
        // export flag. Exported lets broadcasts sent from outside this app reach it.
        if (Build.VERSION.SDK_INT >= 34 && applicationInfo.targetSdkVersion >= 34) {
            registerReceiver(mScanReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(mScanReceiver, filter)
        }
    }


}
