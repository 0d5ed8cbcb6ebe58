/*
 * Hands a single text argument to FreeSeatPlanAdapter.onHolderText along with the view holder
 * captured at construction.
 */
package com.zennetro.eima.main

public class FreeSeatPlanAdapterExternalSyntheticLambda15 public constructor(
    public val holder: FreeSeatPlanAdapter.ViewHolder,
    public val classId: Int
) : Function1<Any?, Any?> {
    /**
     * A null or non-String argument makes the cast throw before onHolderText runs.
     */
    public override operator fun invoke(text: Any?): Any? {
        when (classId) {
            // Every classId shows the age check message through onHolderText.
            0 -> return FreeSeatPlanAdapter.onHolderText(holder, text as String)
            else -> return FreeSeatPlanAdapter.onHolderText(holder, text as String)
        }
    }
}
