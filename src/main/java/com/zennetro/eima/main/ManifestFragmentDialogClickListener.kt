/*
 * Passes the fragment it was built with, plus the dialog and the which value unchanged, to a
 * static ManifestFragment handler; the listener keeps no state beyond its two read-only fields.
 */
package com.zennetro.eima.main

import android.content.DialogInterface

// Forwards dialog clicks to one of two ManifestFragment handlers, chosen by classId
class ManifestFragmentDialogClickListener(
    val fragment: ManifestFragment,
    val classId: Int
) : DialogInterface.OnClickListener {
    /**
     * The same listener instance stays valid for every click; the dialog is passed on to the
     * handler.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (classId) {
            // Only classId 0 selects onRequestPermissionClick; every other value, including negatives,
            // falls to onOpenSettingsClick.
            0 -> ManifestFragment.onRequestPermissionClick(fragment, dialog, which)
            else -> ManifestFragment.onOpenSettingsClick(fragment, dialog, which)
        }
    }
}
