/*
 * Casts its single argument to String and returns the result of
 * QrCodeFragment.viewListener$lambda14 for the stored fragment. classId is stored but never read.
 */
package com.zennetro.eima.main.QRCode;

import kotlin.jvm.functions.Function1;

// Single-argument callback that forwards to the fragment's download handler.
public final class QrCodeFragmentExternalSyntheticLambda2 implements Function1 {
    public final int classId;
    public final QrCodeFragment fragment;

    public QrCodeFragmentExternalSyntheticLambda2(QrCodeFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a String throws ClassCastException here.
        return QrCodeFragment.viewListener$lambda14(this.fragment, (String) obj);
    }
}
