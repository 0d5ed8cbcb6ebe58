/*
 * Forwards a CompoundButton checked-state change to FreeSeatPlanAdapter.onSwitchChecked, adding
 * the adapter, row position and holder fixed when the listener was built.
 */
package com.zennetro.eima.main

import android.widget.CompoundButton

public class FreeSeatPlanAdapterExternalSyntheticLambda27 public constructor(
    public val position: Int,
    public val holder: FreeSeatPlanAdapter.ViewHolder,
    public val adapter: FreeSeatPlanAdapter
) : CompoundButton.OnCheckedChangeListener {
    public override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        FreeSeatPlanAdapter.onSwitchChecked(adapter, position, holder, buttonView, isChecked)
    }
}
