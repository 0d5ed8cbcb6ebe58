/*
 * A single BroadcastReceiver serving several owners, with classId choosing the branch. Ids 0 and 3
 * turn a scanned byte array into text for CaptureActivityPortrait or ContinuousCaptureActivity. Id
 * 1 reapplies day/night on an AppCompatDelegate, and id 2 forwards the intent to a
 * BroadcastReceiverConstraintTracker. Any other id starts or cancels an InactivityTimer depending
 * on the charger state.
 */
package com.zennetro.eima.custom

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

import androidx.appcompat.app.AppCompatDelegate
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker

import com.google.zxing.client.android.InactivityTimer
import com.google.zxing.client.android.Intents

import kotlin.text.Charsets

/**
 * Each branch casts outer without checking, so outer must match classId, or onReceive throws
 * ClassCastException.
 */
class ScanReceiver(private val classId: Int, private val outer: Any) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (classId) {
            0 -> {
                // Assumes a non-null intent. If the byte array is missing, the return below ends
                // the branch without setting a result.
                var barocode = intent!!.getByteArrayExtra("barocode")
                var barocodelen = intent.getIntExtra("length", 0)

                val activity = outer as CaptureActivityPortrait
                val bytes = barocode ?: return
                // The length is clamped to the array. For example, length 20 with a 12-byte array
                // decodes 12 bytes, and a negative length gives an empty string. It decodes with
                // the platform default charset, while branch 3 uses UTF-8.
                activity.barcodeStr = String(bytes, 0, barocodelen.coerceIn(0, bytes.size));
                activity.sm?.stopScan()
                // The text is added to the received broadcast intent, which then becomes the
                // activity result, so the caller reads it under Intents.Scan.RESULT.
                intent.putExtra(Intents.Scan.RESULT, activity.barcodeStr);
                activity.activity.setResult(Activity.RESULT_OK, intent);
                activity.activity.finish();
            }

            1 -> {
                (outer as AppCompatDelegate).applyDayNight()
            }

            2 -> {
                if (intent != null) {
                    (outer as BroadcastReceiverConstraintTracker<*>).onBroadcastReceive(intent)
                }
            }

            3 -> {
                var barocode = intent!!.getByteArrayExtra("barocode")
                var barocodelen = intent.getIntExtra("length", 0)

                val activity = outer as ContinuousCaptureActivity
                val bytes = barocode ?: return
                activity.lastText = String(bytes, 0, barocodelen.coerceIn(0, bytes.size), Charsets.UTF_8);

                activity.sm?.stopScan()

                // lastText was just assigned a non-null string, so the !! cannot throw here.
                activity.onScanResult(activity.lastText!!)
            }

            else -> {
                if (Intent.ACTION_BATTERY_CHANGED == intent!!.action) {
                    // A missing extra defaults to -1, and 0 means unplugged; both count as on
                    // battery. On battery activity() is called, and when plugged in cancel() is
                    // called.
                    val onBattery = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0
                    if (onBattery) (outer as InactivityTimer).activity() else (outer as InactivityTimer).cancel()
                }
            }
        }
    }
}
