package com.zennetro.eima.main.QRCode;

import cn.pedant.SweetAlert.SweetAlertDialog;

import kotlin.jvm.functions.Function1;

// Single-argument callback that forwards to one of the fragment's handlers, chosen by classId.
public final class QrCodeFragmentExternalSyntheticLambda2 implements Function1 {
    public final int classId;
    public final QrCodeFragment fragment;

    public QrCodeFragmentExternalSyntheticLambda2(QrCodeFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast by classId, so passing a SweetAlertDialog where a String is
        // expected, or the reverse, throws ClassCastException.
        switch (this.classId) {
            case 0:
                return QrCodeFragment.viewListener$lambda14(this.fragment, (String) obj);
            case 1:
                return QrCodeFragment.getCheckInCheckOutTicketDetails$lambda17(this.fragment, (SweetAlertDialog) obj);
            case 2:
                return QrCodeFragment.getCheckInCheckOutTicketDetails$lambda19(this.fragment, (String) obj);
            case 3:
                return QrCodeFragment.getCheckInCheckOutTicketDetails$lambda21(this.fragment, (String) obj);
            // Every classId from 4 upward uses this handler.
            default:
                return QrCodeFragment.getCheckInCheckOutTicketDetails$lambda22(this.fragment, (String) obj);
        }
    }
}
