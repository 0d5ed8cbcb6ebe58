/*
 * Fits the scanner activity to the TOSeatCallback function type, passing message and success
 * unchanged to its result dialog.
 */
package com.zennetro.eima.data

import com.zennetro.eima.custom.ContinuousCaptureActivity

/**
 * Ends a scanned check-in by showing its result in the scanner's result dialog.
 */
class ShowScanResultCallback(classId: Int, private val activity: ContinuousCaptureActivity) : TOSeatCallback {
    override fun invoke(message: String, success: Boolean) {
        activity.showResultDialog(message, success)
    }
}
