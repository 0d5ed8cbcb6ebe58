/*
 * Declares what the use-voucher screen must provide: a list of TODetailsVoucherCode, navigation to
 * manifest printing for a manifest id and vehicle status, a manifest summary string, a success
 * toast, and a success dialog with a SweetAlertDialog callback. The network-error dialogs default
 * to UtilKt helpers that receive this view.
 */
package com.zennetro.eima.main.systemVoucherAgent.useVoucher;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennetro.eima.data.TODetailsVoucherCode;
import com.zennetro.eima.iclass.view.IShowDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zennetro.eima.util.UtilKt;

public interface UseVoucherView extends IShowDialog {
    default void showInternetErrDialog() { UtilKt.showInternetErrDialog(this); }
    default void showNoInternetErrDialog() { UtilKt.showNoInternetErrDialog(this); }
    void showVoucherCode(List<TODetailsVoucherCode> arrayList);
    void goToPrintManifestPage(String manifestId, int statusVehicle);
    void showSuccessDialog(String title, String message, String buttonConfirmTxt, Function1<? super SweetAlertDialog, Unit> function1);
    void showManifestSummary(String visual);
    void showToastSuccess();

    /**
     * Gives the view-as-argument equivalents of the default error dialogs, which delegate to the
     * same UtilKt functions.
     */
    final class DefaultImpls {
        public static void showInternetErrDialog(UseVoucherView view) {
            UtilKt.showInternetErrDialog(view);
        }

        public static void showNoInternetErrDialog(UseVoucherView view) {
            UtilKt.showNoInternetErrDialog(view);
        }
    }
}
