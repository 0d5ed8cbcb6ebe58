/*
 * Declares what a voucher-history screen must provide. Beyond the dialog support inherited from
 * IShowDialog, it shows a TOExchangeVoucherHistory and shows a success dialog whose callback
 * receives the SweetAlertDialog. Both network-error dialogs are default methods that pass this
 * view to the UtilKt helpers.
 */
package com.zennetro.eima.main.systemVoucherAgent.historyConversionVoucher;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennetro.eima.data.TOExchangeVoucherHistory;
import com.zennetro.eima.iclass.view.IShowDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zennetro.eima.util.UtilKt;

public interface HistoryConversionVoucherView extends IShowDialog {
    default void showInternetErrDialog() { UtilKt.showInternetErrDialog(this); }
    default void showNoInternetErrDialog() { UtilKt.showNoInternetErrDialog(this); }
    void showVoucherHistory(TOExchangeVoucherHistory history);
    void showSuccessDialog(String title, String message, String buttonConfirmTxt, Function1<? super SweetAlertDialog, Unit> function1);

    /**
     * Static forms of the two error dialogs that take the view as an argument and make the same
     * UtilKt calls as the default methods.
     */
    final class DefaultImpls {
        public static void showInternetErrDialog(HistoryConversionVoucherView view) {
            UtilKt.showInternetErrDialog(view);
        }

        public static void showNoInternetErrDialog(HistoryConversionVoucherView view) {
            UtilKt.showNoInternetErrDialog(view);
        }
    }
}
