package com.zennetro.eima.main.systemVoucherAgent;

import com.zennetro.eima.data.TOVoucherInfo;
import com.zennetro.eima.iclass.view.IShowDialog;

import kotlin.jvm.functions.Function1;

import okio.Okio;

import org.jetbrains.annotations.NotNull;

public interface SystemVoucherAgentView extends IShowDialog {
  void showVoucherInfo(@NotNull final TOVoucherInfo voucherInfo);

  void requestSuccess();

  void showNoInternetErrDialog();

  void showInternetErrDialog();

  void showSuccessDialog(String title, String message, String buttonText, Function1 onConfirm);

  /**
   * Default bodies for the error dialogs. They forward the view, cast to IShowDialog, to the
   * matching Okio functions.
   */
  final class DefaultImpls {
    public static void showInternetErrDialog(@NotNull final SystemVoucherAgentView systemVoucherAgentView) {
      Okio.showInternetErrDialog((IShowDialog) systemVoucherAgentView);
    }

    public static void showNoInternetErrDialog(@NotNull final SystemVoucherAgentView systemVoucherAgentView) {
      Okio.showNoInternetErrDialog((IShowDialog) systemVoucherAgentView);
    }
  }
}
