/*
 * A single-argument callback shared by two callers. When classId is 0 it forwards an Editable,
 * with a holder and adapter, to FreeSeatPlanAdapter.onEditableChanged. Any other value forwards a
 * SweetAlertDialog, with a presenter and a Context, to
 * RequestActivationCodeCallback.onDialogAction.
 */
package com.zennetro.eima.main

import android.content.Context
import android.text.Editable
import cn.pedant.SweetAlert.SweetAlertDialog

public class FreeSeatPlanAdapterExternalSyntheticLambda25 public constructor(
    public val first: Any,
    public val second: Any,
    public val classId: Int
) : Function1<Any?, Any?> {
    public override operator fun invoke(value: Any?): Any? {
        // first, second and the argument are untyped, so their real types must match this classId
        // or the casts below throw.
        when (classId) {
            0 -> return FreeSeatPlanAdapter.onEditableChanged(
                first as FreeSeatPlanAdapter.ViewHolder,
                second as FreeSeatPlanAdapter,
                value as Editable
            )
            else -> {
                return RequestActivationCodeCallback.onDialogAction(
                    first as RequestCodePresenter,
                    second as Context,
                    value as SweetAlertDialog
                )
            }
        }
    }
}
