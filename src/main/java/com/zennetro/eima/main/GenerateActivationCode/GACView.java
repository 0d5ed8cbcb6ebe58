/*
 * Contract a Generate Activation Code screen implements. The screen receives user lists and
 * generated code lists, and shows a success dialog with a confirm callback. It gets both internet
 * error dialogs by default, each passing the view itself to the matching UtilKt function.
 */
package com.zennetro.eima.main.GenerateActivationCode;

import com.zennetro.eima.data.TOActivation;
import com.zennetro.eima.data.TOEimaUsers;
import com.zennetro.eima.iclass.view.IShowDialog;

import java.util.List;

import kotlin.jvm.functions.Function1;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zennetro.eima.util.UtilKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public  interface GACView extends IShowDialog {
  void updateUserList(final List<TOEimaUsers> userList);

  void updateGeneratedCodeList(final List<TOActivation> generatedCodeList);

  default void showNoInternetErrDialog() { UtilKt.showNoInternetErrDialog(this); }

  default void showInternetErrDialog() { UtilKt.showInternetErrDialog(this); }

  /**
   * onConfirm takes the dialog and returns Unit, so a Java lambda passed here must return
   * Unit.INSTANCE.
   */
  void showSuccessDialog(String title, String message, String buttonText, Function1<? super SweetAlertDialog, Unit> onConfirm);

  /**
   * Default bodies for the error dialogs. They forward the view, cast to IShowDialog, to the
   * matching util functions.
   */
  final class DefaultImpls {
    /**
     * Static form of the default method, called with the view as an explicit argument.
     */
    public static void showInternetErrDialog(@NotNull final GACView gacView) {
      UtilKt.showInternetErrDialog((IShowDialog) gacView);
    }

    public static void showNoInternetErrDialog(@NotNull final GACView gacView) {
      UtilKt.showNoInternetErrDialog((IShowDialog) gacView);
    }
  }
}
