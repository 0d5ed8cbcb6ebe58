/*
 * A click listener with two constructors. Each constructor records in classId which handler to use
 * and keeps its arguments in untyped slots. onClick casts the slots back and calls either
 * FreeSeatPlanAdapter.onPassengerClick or TicketInfoV2Fragment.onDialogPositiveClick, appending
 * the clicked view.
 */
package com.zennetro.eima.main

import android.content.DialogInterface
import android.view.View
import android.view.View.OnClickListener
import android.widget.CheckBox
import com.zennetro.eima.data.container.TOPassengerInfo
import com.google.android.material.textfield.TextInputLayout

public class FreeSeatPlanAdapterExternalSyntheticLambda4 : OnClickListener {
    public val classId: Int
    public val first: Any
    public val second: Any
    public val third: Any
    public val position: Int
    public val last: Any

    /**
     * Passenger-row form, with classId fixed at 0. onClick casts list to List<String> without
     * checking its elements, so a wrong element type only fails where onPassengerClick reads it.
     */
    public constructor(
        adapter: FreeSeatPlanAdapter,
        list: List<*>,
        info: TOPassengerInfo,
        position: Int,
        holder: FreeSeatPlanAdapter.ViewHolder
    ) {
        classId = 0
        first = adapter
        second = list
        third = info
        this.position = position
        last = holder
    }

    /**
     * Dialog form, with classId fixed at 1. The slot order differs from the passenger form: the
     * layout is in first, the fragment in second, the box in third and the dialog in last, and
     * onClick's else branch reads them in that order.
     */
    public constructor(
        layout: TextInputLayout,
        position: Int,
        fragment: TicketInfoV2Fragment,
        box: CheckBox,
        dialog: DialogInterface
    ) {
        classId = 1
        first = layout
        this.position = position
        second = fragment
        third = box
        last = dialog
    }

    public override fun onClick(view: View) {
        when (classId) {
            0 -> FreeSeatPlanAdapter.onPassengerClick(
                first as FreeSeatPlanAdapter,
                second as List<String>,
                third as TOPassengerInfo,
                position,
                last as FreeSeatPlanAdapter.ViewHolder,
                view
            )
            else -> TicketInfoV2Fragment.onDialogPositiveClick(
                first as TextInputLayout,
                position,
                second as TicketInfoV2Fragment,
                third as CheckBox,
                last as DialogInterface,
                view
            )
        }
    }
}
