/*
 * Click listeners that open single-choice MaterialDialogs for seat selection. The chosen item is
 * handled by lambda objects that receive the dialog, the fields and the fragment.
 */
package com.zennetro.eima.main

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.SingleChoiceListener
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref

/** Lets the user pick the passenger type ([types]); the pick is shown in [layout]. */
class PassengerTypeClickListener(
    private val fragment: SeatSelectionFragment,
    private val types: ArrayList<String>,
    private val layout: TextInputLayout,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = MaterialDialog(view.context)
        @Suppress("UNCHECKED_CAST")
        dialog.listItemsSingleChoice(
            items = types.map { it.replaceFirstChar(Char::titlecase) },
            initialSelection = types.indexOf(layout.editText!!.text.toString().lowercase()),
            selection = SeatSelectionFragmentLambda6(types, layout, fragment, dialog) as SingleChoiceListener
        ).show()
    }
}

/**
 * Lets the user pick a counter discount, starting at index [selected]; from index [reasonFrom] on
 * a discount needs a reason, so [reasonLayout] is shown.
 */
class DiscountClickListener(
    private val fragment: SeatSelectionFragment,
    reasonFrom: Int,
    selected: Int,
    private val reasonLayout: TextInputLayout,
) : View.OnClickListener {
    /**
     * Boxed in Ref.IntRef so the selection lambda shares the same cells. Whatever it stores in
     * selected becomes the next opening's initial selection.
     */
    private val reasonFrom = Ref.IntRef().apply { element = reasonFrom }
    private val selected = Ref.IntRef().apply { element = selected }

    override fun onClick(view: View) {
        val dialog = MaterialDialog(view.context)
        @Suppress("UNCHECKED_CAST")
        dialog.listItemsSingleChoice(
            items = fragment.presenter.coachCounterDiscounts, initialSelection = selected.element,
            selection = SeatSelectionFragmentLambda62(reasonFrom, selected, view, fragment, dialog, reasonLayout) as SingleChoiceListener
        ).show()
    }
}
