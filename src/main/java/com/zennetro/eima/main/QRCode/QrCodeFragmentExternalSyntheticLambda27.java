/*
 * Passes the clicked dialog to QrCodeFragment.viewListener$lambda10. It holds no state.
 */
package com.zennetro.eima.main.QRCode;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class QrCodeFragmentExternalSyntheticLambda27 implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        QrCodeFragment.viewListener$lambda10(sweetAlertDialog);
    }
}
