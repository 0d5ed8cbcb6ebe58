/*
 * Ties a fragment and an edit text to dialog callbacks that take two or three arguments, with
 * classId fixed per instance. The two-argument invoke always calls viewListener$lambda9$lambda6
 * with an index and a TOSubCompany, whatever classId is. The three-argument invoke takes a
 * MaterialDialog, an index and a String, then picks its handler by classId.
 */
package com.zennetro.eima.main.QRCode;

import androidx.appcompat.widget.AppCompatEditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zennetro.eima.data.TOSubCompany;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

// Dialog selection callbacks bound to an edit text; classId only selects the three-argument handler.
public final class QrCodeFragmentExternalSyntheticLambda4 implements Function2, Function3, FunctionBase {
    public final int classId;
    public final QrCodeFragment fragment;
    public final AppCompatEditText editText;

    public QrCodeFragmentExternalSyntheticLambda4(QrCodeFragment fragment, AppCompatEditText editText, int classId) {
        this.classId = classId;
        this.fragment = fragment;
        this.editText = editText;
    }

    /** The arity a cast to a function type checks: 2 for the sub-company pick (classId 2), else 3. */
    @Override
    public int getArity() {
        return classId == 2 ? 2 : 3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException for a null index, and the cast throws for an object
        // that is not a TOSubCompany.
        return QrCodeFragment.viewListener$lambda9$lambda6(this.fragment, this.editText, ((Integer) obj).intValue(), (TOSubCompany) obj2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                // classId 0 sends the pick to viewListener$lambda9$lambda7.
                return QrCodeFragment.viewListener$lambda9$lambda7(this.fragment, this.editText, (MaterialDialog) obj, ((Integer) obj2).intValue(), (String) obj3);
            // Any other classId, 2 included, goes to handleManualInput$lambda15, so this route is
            // not limited to one value.
            default:
                return QrCodeFragment.handleManualInput$lambda15(this.fragment, this.editText, (MaterialDialog) obj, ((Integer) obj2).intValue(), (String) obj3);
        }
    }
}
