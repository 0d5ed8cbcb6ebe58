package com.zennetro.eima.main.GenerateActivationCode;

import com.zennetro.eima.data.TOActivation;
import com.zennetro.eima.data.TOEimaUsers;
import com.zennetro.eima.iclass.view.IShowDialog;

import java.util.List;

import kotlin.jvm.functions.Function1;

import okio.Okio;

import org.jetbrains.annotations.NotNull;

public  interface GACView extends IShowDialog {
  void updateUserList(@NotNull final List<TOEimaUsers> userList);

  void updateGeneratedCodeList(@NotNull final List<TOActivation> generatedCodeList);

  void showNoInternetErrDialog();

  void showInternetErrDialog();

  void showSuccessDialog(String title, String message, String buttonText, Function1 onConfirm);

  /**
   * Default bodies for the error dialogs. They forward the view, cast to IShowDialog, to the
   * matching Okio functions.
   */
  final class DefaultImpls {
    public static void showInternetErrDialog(@NotNull final GACView gacView) {
      Okio.showInternetErrDialog((IShowDialog) gacView);
    }

    public static void showNoInternetErrDialog(@NotNull final GACView gacView) {
      Okio.showNoInternetErrDialog((IShowDialog) gacView);
    }
  }
}
