package com.zennetro.eima.main.QRCode;

import android.view.View;

import kotlin.jvm.internal.Ref;

// Click listener for notes dialog buttons that this source does not have; nothing creates it.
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
    }
}
