/*
 * Contract for a voucher screen. It displays a TOVoucherInfo, is told when a request succeeds, and
 * shows a success dialog with a confirm callback. It gets both internet error dialogs by default
 * from UtilKt.
 */
package com.zennetro.eima.main.systemVoucherAgent;

import com.zennetro.eima.data.TOVoucherInfo;
import com.zennetro.eima.iclass.view.IShowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zennetro.eima.util.UtilKt;

import org.jetbrains.annotations.NotNull;

public interface SystemVoucherAgentView extends IShowDialog {
  void showVoucherInfo(@NotNull final TOVoucherInfo voucherInfo);

  void requestSuccess();

  default void showNoInternetErrDialog() { UtilKt.showNoInternetErrDialog(this); }

  default void showInternetErrDialog() { UtilKt.showInternetErrDialog(this); }

  /**
   * onConfirm receives the dialog; from Java it must return Unit.INSTANCE to satisfy Function1.
   */
  void showSuccessDialog(String title, String message, String buttonText, Function1<? super SweetAlertDialog, Unit> onConfirm);

  /**
   * Default bodies for the error dialogs. They forward the view, cast to IShowDialog, to the
   * matching util functions.
   */
  final class DefaultImpls {
    /**
     * Static equivalent of the default method, taking the view as an explicit argument.
     */
    public static void showInternetErrDialog(@NotNull final SystemVoucherAgentView systemVoucherAgentView) {
      UtilKt.showInternetErrDialog((IShowDialog) systemVoucherAgentView);
    }

    public static void showNoInternetErrDialog(@NotNull final SystemVoucherAgentView systemVoucherAgentView) {
      UtilKt.showNoInternetErrDialog((IShowDialog) systemVoucherAgentView);
    }
  }
}
