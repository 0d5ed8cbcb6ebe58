package com.zennetro.eima.main

import android.content.DialogInterface

// Forwards dialog clicks to one of two ManifestFragment handlers, chosen by classId
class ManifestFragmentLambda1(
    val fragment: ManifestFragment,
    val classId: Int
) : DialogInterface.OnClickListener {
    /**
     * The same listener instance stays valid for every click; the dialog is passed on to the
     * handler.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (classId) {
            // Only classId 0 selects handleClick1; every other value, including negatives, falls
            // to handleClick2.
            0 -> ManifestFragment.handleClick1(fragment, dialog, which)
            else -> ManifestFragment.handleClick2(fragment, dialog, which)
        }
    }
}
