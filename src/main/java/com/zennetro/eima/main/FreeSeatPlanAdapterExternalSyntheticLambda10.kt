/*
 * Forwards a RadioGroup checked-change event to a static handler on FreeSeatPlanAdapter, along
 * with the adapter, row position and view holder captured at construction.
 */
package com.zennetro.eima.main

import android.widget.RadioGroup

public class FreeSeatPlanAdapterExternalSyntheticLambda10(
    public val adapter: FreeSeatPlanAdapter,
    public val position: Int,
    public val holder: FreeSeatPlanAdapter.ViewHolder,
    public val classId: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // classId 0 goes to onRadioChecked; every other value, such as 1 or -1, goes to
        // onRadioCheckedAlt.
        when (classId) {
            0 -> return FreeSeatPlanAdapter.onRadioChecked(adapter, position, holder, group, checkedId)
            else -> return FreeSeatPlanAdapter.onRadioCheckedAlt(adapter, position, holder, group, checkedId)
        }
    }
}
