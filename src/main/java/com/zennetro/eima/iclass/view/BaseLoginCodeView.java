package com.zennetro.eima.iclass.view;

import com.zennetro.eima.util.UtilKt;

/**
 * Marks login and request-code screens and gives them the network error dialogs.
 */
public interface BaseLoginCodeView extends IShowDialog {
    default void showNoInternetErrDialog() { UtilKt.showNoInternetErrDialog(this); }

    default void showInternetErrDialog() { UtilKt.showInternetErrDialog(this); }
}
