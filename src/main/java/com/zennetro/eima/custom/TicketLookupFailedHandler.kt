/*
 * Reports a failed lookup to onResponse as unsuccessful: odd classIds send the invalid-code text,
 * and even ones send the not-found text.
 */
package com.zennetro.eima.custom

import com.zennetro.eima.R
import com.zennetro.eima.main.ManifestFragmentLambda3

/**
 * A ticket lookup that brought no list: classIds 1 and 3 had an empty reply, 2 and 4 an error code.
 */
class TicketLookupFailedHandler(
    private val onResponse: ManifestFragmentLambda3,
    private val context: ContinuousCaptureActivity,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        // A negative odd classId gives -1 from % 2, so it gets the not-found text.
        onResponse(context.getString(if (classId % 2 == 1) R.string.InvalidTicketCode else R.string.TicketNotFound), false)
    }
}
