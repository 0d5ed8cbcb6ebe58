/*
 * A text-change callback. It casts its argument to Editable, then passes it with the captured
 * adapter and position to one of nine onTextChanged handlers on FreeSeatPlanAdapter, chosen by
 * classId.
 */
package com.zennetro.eima.main

import android.text.Editable

public class FreeSeatPlanAdapterExternalSyntheticLambda6 public constructor(
    public val adapter: FreeSeatPlanAdapter,
    public val position: Int,
    public val classId: Int
) : Function1<Any?, Any?> {
    public override operator fun invoke(value: Any?): Any? {
        // The cast comes before the branch, so a non-Editable or null argument throws whatever
        // classId is.
        val s = value as Editable
        when (classId) {
            0 -> return FreeSeatPlanAdapter.onTextChanged0(adapter, position, s)
            1 -> return FreeSeatPlanAdapter.onTextChanged1(adapter, position, s)
            2 -> return FreeSeatPlanAdapter.onTextChanged2(adapter, position, s)
            3 -> return FreeSeatPlanAdapter.onTextChanged3(adapter, position, s)
            4 -> return FreeSeatPlanAdapter.onTextChanged4(adapter, position, s)
            5 -> return FreeSeatPlanAdapter.onTextChanged5(adapter, position, s)
            6 -> return FreeSeatPlanAdapter.onTextChanged6(adapter, position, s)
            7 -> return FreeSeatPlanAdapter.onTextChanged7(adapter, position, s)
            else -> {
                // Reached for classId 8 and for any value outside 0 to 7, such as 9 or -1.
                return FreeSeatPlanAdapter.onTextChanged8(adapter, position, s)
            }
        }
    }
}
