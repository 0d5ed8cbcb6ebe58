/*
 * Routes a compound button's checked change to one of several screens, chosen by the integer
 * classId. The target is cast to the type that id expects, so a mismatched pair throws
 * ClassCastException on the first toggle.
 */
package com.zennetro.eima.extension

import android.os.Build
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.zennetro.eima.custom.ContinuousCaptureActivity
import com.zennetro.eima.main.QRCode.QrCodeFragment
import com.zennetro.eima.main.SettingFragmentCallback
import com.zennetro.eima.main.TicketInfoV2Fragment

class CheckedChangeListener (private val classId: Int, private val target: Any) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Ids 0, 1 and 2 are matched explicitly. Any other id, including a negative one, goes to
        // the ticket info handler.
        when (classId) {
            0 -> {
                (target as SettingFragmentCallback)(isChecked)
            }
            2 -> {
                QrCodeFragment.handleCheckedChange(target as QrCodeFragment, buttonView, isChecked)
            }
            1 -> {
                val activity = target as ContinuousCaptureActivity

                // Turning the switch on is accepted only when Build.MODEL equals PDA, ignoring
                // case. On any other model the stack switch is forced back off and a warning is
                // shown. Turning it off always takes the else branch.
                if (isChecked && !Build.MODEL.equals("PDA", ignoreCase = true)) {
                    (activity.binding.stack as SwitchCompat).isChecked = false;
                    activity.showWarningDialog("Attention", "This feature does not support this device." );
                } else {
                    activity.switchScanMode(isChecked);
                    activity.sm?.openScan();
                }

            }
            else -> {
                TicketInfoV2Fragment.handleCheckedChange(target as TicketInfoV2Fragment, buttonView, isChecked)
            }
        }

    }
}
