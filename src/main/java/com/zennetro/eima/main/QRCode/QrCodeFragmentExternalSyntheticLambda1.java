package com.zennetro.eima.main.QRCode;

import android.content.DialogInterface;

import java.util.List;

// Dialog button listener that forwards to one of the fragment's list handlers, chosen by classId.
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
        // Every value other than 0, 1 or 2 goes to the receive-inventory handler.
        switch (this.classId) {
            case 0:
                QrCodeFragment.getCheckInTicketList$lambda24(this.fragment, this.list, dialogInterface, i);
                return;
            case 1:
                QrCodeFragment.getCheckOutTicketList$lambda34(this.fragment, this.list, dialogInterface, i);
                return;
            case 2:
                QrCodeFragment.getIssueInventoryList$lambda45(this.fragment, this.list, dialogInterface, i);
                return;
            default:
                QrCodeFragment.getReceiveInventoryList$lambda56(this.fragment, this.list, dialogInterface, i);
                return;
        }
    }
}
