/*
 * Routes dialog button clicks to one of many static click handlers, choosing the target by the
 * integer classId given at construction. The dialog and the pressed button index pass through
 * unchanged, and ids 1 through 4 only close the dialog.
 */
package com.zennetro.eima.main

import android.content.DialogInterface
import com.zennetro.eima.main.QRCode.QrCodeFragment
import com.zennetro.eima.main.manifestOfflineMode.ManifestOfflineModeFragment

// Non-capturing lambda
class ManifestFragmentLambda2(
    val classId: Int
) : DialogInterface.OnClickListener {
    /**
     * The when block runs on every click, and classId is a read-only property, so a given instance
     * always reaches the same branch.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (classId) {
            0 -> ManifestFragment.handleClick3(dialog, which)
            // The safe call skips dismiss when dialog is null.
            1 -> dialog?.dismiss()
            2 -> dialog?.dismiss()
            3 -> dialog?.dismiss()
            4 -> dialog?.dismiss()
            5 -> JembatanNusantaraHomeSecondFragment.handleClick1(dialog, which)
            6 -> JnScanQrCodeActivity.handleClick1(dialog, which)
            7 -> ManifestFragment.handleClick4(dialog, which)
            8 -> ParcelCheckInFragment.handleClick1(dialog, which)
            9 -> ParcelScanQRCodeActivity.handleClick1(dialog, which)
            10 -> PrintTicketFragment.handleClick1(dialog, which)
            11 -> PrintTicketFragment.handleClick2(dialog, which)
            12 -> QrCodeFragment.handleClick1(dialog, which)
            13 -> SeatSelectionFragment.handleClick1(dialog, which)
            14 -> SeatSelectionFragment.handleClick2(dialog, which)
            15 -> SeatSelectionFragment.handleClick3(dialog, which)
            16 -> SeatSelectionFragment.handleClick4(dialog, which)
            17 -> SeatSelectionFragment.handleClick5(dialog, which)
            18 -> SeatSelectionFragment.handleClick6(dialog, which)
            19 -> SeatSelectionFragment.handleClick7(dialog, which)
            20 -> SeatSelectionFragment.handleClick8(dialog, which)
            21 -> SeatSelectionFragment.handleClick9(dialog, which)
            22 -> TicketInfoV2Fragment.handleClick1(dialog, which)
            23 -> TicketInfoV2Fragment.handleClick2(dialog, which)
            // Any id outside 0 to 24, including negative ones, reaches the else branch after this
            // line.
            24 -> ManifestOfflineModeFragment.handleClick1(dialog, which)
            else -> ManifestOfflineModeFragment.handleClick2(dialog, which)
        }
    }
}
