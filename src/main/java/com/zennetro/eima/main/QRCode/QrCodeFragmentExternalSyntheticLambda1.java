package com.zennetro.eima.main.QRCode;

import android.content.DialogInterface;

import java.util.List;

// Dialog button listener for list handlers that this source does not have; nothing creates it.
public final class QrCodeFragmentExternalSyntheticLambda1 implements DialogInterface.OnClickListener {
    public final int classId;
    public final QrCodeFragment fragment;
    /**
     * Captured when the dialog is built and passed unchanged to the handler, so the handler sees
     * the list as it was then.
     */
    public final List list;

    public QrCodeFragmentExternalSyntheticLambda1(QrCodeFragment fragment, List list, int classId) {
        this.classId = classId;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
