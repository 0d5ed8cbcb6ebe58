/*
 * One click listener serves three screens. It stores a target and an owner as Any, and on a click
 * it casts them back according to classId. It then calls the matching static click handler with
 * the position and the clicked view.
 */
package com.zennetro.eima.main

import android.view.View
import androidx.fragment.app.Fragment
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter

public class FreeSeatPlanAdapterExternalSyntheticLambda22 : View.OnClickListener {
    public val classId: Int
    public val target: Any
    public val owner: Any
    public val position: Int

    /**
     * Fixes classId at 0, so clicks go to FreeSeatPlanAdapter.onViewClick.
     */
    public constructor(position: Int, holder: FreeSeatPlanAdapter.ViewHolder, adapter: FreeSeatPlanAdapter) {
        classId = 0
        target = holder
        owner = adapter
        this.position = position
    }

    /**
     * The caller chooses classId: 1 sends clicks to BookingDetailFragment and any other value to
     * SummaryReportPg1Fragment. The adapter must be that fragment's FamilyNexusAdapter, because
     * onClick casts to that type.
     */
    public constructor(adapter: BaseTableAdapter, position: Int, fragment: Fragment, classId: Int) {
        this.classId = classId
        target = adapter
        this.position = position
        owner = fragment
    }

    public override fun onClick(view: View) {
        when (classId) {
            0 -> FreeSeatPlanAdapter.onViewClick(
                target as FreeSeatPlanAdapter.ViewHolder,
                owner as FreeSeatPlanAdapter,
                position,
                view
            )
            1 -> BookingDetailFragment.onItemClick(
                target as BookingDetailFragment.FamilyNexusAdapter,
                position,
                owner as BookingDetailFragment,
                view
            )
            else -> SummaryReportPg1Fragment.onItemClick(
                target as SummaryReportPg1Fragment.FamilyNexusAdapter,
                position,
                owner as SummaryReportPg1Fragment,
                view
            )
        }
    }
}
