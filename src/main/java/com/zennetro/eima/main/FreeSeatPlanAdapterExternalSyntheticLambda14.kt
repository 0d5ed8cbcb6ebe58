/*
 * Passes a three-argument call on to FreeSeatPlanAdapter.onTriple with the captured adapter,
 * holder and position.
 */
package com.zennetro.eima.main

public class FreeSeatPlanAdapterExternalSyntheticLambda14 public constructor(
    public val position: Int,
    public val holder: FreeSeatPlanAdapter.ViewHolder,
    public val adapter: FreeSeatPlanAdapter
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The arguments must be an Int and then two Strings; any other type, or null, makes the cast
     * throw.
     */
    public override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
            FreeSeatPlanAdapter.onTriple(adapter, holder, position, p1 as Int, p2 as String, p3 as String)
}
