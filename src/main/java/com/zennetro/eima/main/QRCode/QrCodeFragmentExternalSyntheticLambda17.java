package com.zennetro.eima.main.QRCode;

import android.view.View;

import kotlin.jvm.internal.Ref;

// Click listener for the notes dialog buttons, chosen by classId.
public final class QrCodeFragmentExternalSyntheticLambda17 implements View.OnClickListener {
    public final int classId;
    public final QrCodeFragment fragment;
    /**
     * Shared mutable holder, so both buttons read and write the same dialog state.
     */
    public final Ref.ObjectRef ref;

    public QrCodeFragmentExternalSyntheticLambda17(QrCodeFragment fragment, Ref.ObjectRef ref, int classId) {
        this.classId = classId;
        this.fragment = fragment;
        this.ref = ref;
    }

    @Override
    public final void onClick(View view) {
        // Only classId 0 picks the first handler; any other value picks the second.
        switch (this.classId) {
            case 0:
                QrCodeFragment.showNotesDialog$lambda95(this.fragment, this.ref, view);
                return;
            default:
                QrCodeFragment.showNotesDialog$lambda96(this.fragment, this.ref, view);
                return;
        }
    }
}
