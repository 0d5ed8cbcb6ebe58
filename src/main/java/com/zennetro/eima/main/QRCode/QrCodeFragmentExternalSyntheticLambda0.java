/*
 * Forwards a click to one of eight static handlers on QrCodeFragment, passing the stored fragment
 * and the clicked view. The stored classId picks the handler, so one class can serve several
 * views, with each instance fixed to one handler. Values 0 to 6 call the handler with the same
 * number.
 */
package com.zennetro.eima.main.QRCode;

import android.view.View;

// Click listener that forwards to one of the fragment's view click handlers, chosen by classId.
public final class QrCodeFragmentExternalSyntheticLambda0 implements View.OnClickListener {
    public final int classId;
    public final QrCodeFragment fragment;

    public QrCodeFragmentExternalSyntheticLambda0(QrCodeFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                QrCodeFragment.viewListener$lambda0(this.fragment, view);
                return;
            case 1:
                QrCodeFragment.viewListener$lambda1(this.fragment, view);
                return;
            case 2:
                QrCodeFragment.viewListener$lambda2(this.fragment, view);
                return;
            case 3:
                QrCodeFragment.viewListener$lambda3(this.fragment, view);
                return;
            case 4:
                QrCodeFragment.viewListener$lambda4(this.fragment, view);
                return;
            case 5:
                QrCodeFragment.viewListener$lambda5(this.fragment, view);
                return;
            case 6:
                QrCodeFragment.viewListener$lambda6(this.fragment, view);
                return;
            // Any other classId, 7 included and also negatives, ends up here.
            default:
                QrCodeFragment.viewListener$lambda7(this.fragment, view);
                return;
        }
    }
}
