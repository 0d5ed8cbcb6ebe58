package com.zennetro.eima.custom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.device.ScanDevice
import android.os.Build
import android.os.Bundle

import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity

class CaptureActivityPortrait : CaptureActivity() {

    var barcodeStr: String? = null
    lateinit var activity: CaptureActivityPortrait
    var sm: ScanDevice? = null

    // Receives barcodes broadcast by the device's built-in scan engine
    val mScanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val barocode = intent?.getByteArrayExtra("barocode")
            val barocodelen = intent?.getIntExtra("length", 0)
            val temp = intent?.getByteExtra("barcodeType", 0)
            val aimid = intent?.getByteArrayExtra("aimid")

            val bytes = barocode ?: return
            barcodeStr = String(bytes, 0, (barocodelen ?: 0).coerceIn(0, bytes.size));

            sm?.stopScan()
            intent?.putExtra(Intents.Scan.RESULT, barcodeStr);
            activity.setResult(-1, intent);
            activity.finish();
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.activity = this;
        try {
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
        if (Build.VERSION.SDK_INT >= 34 && applicationInfo.targetSdkVersion >= 34) {
            registerReceiver(mScanReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(mScanReceiver, filter)
        }
    }


}
