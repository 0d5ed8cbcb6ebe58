/*
 * Contract for an offline manifest screen. It puts origin text together with its TOLocation into a
 * field, and either lists offline purchase requests or hides the report. It also shows a success
 * dialog and gets both internet error dialogs by default from UtilKt.
 */
package com.zennetro.eima.main.manifestOfflineMode;

import com.zennetro.eima.data.TOLocation;
import com.zennetro.eima.iclass.view.IShowDialog;
import com.zennetro.eima.realmdb.PurchaseTicketRequestOffline;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zennetro.eima.util.UtilKt;

import org.jetbrains.annotations.NotNull;

public interface ManifestOfflineModeView extends IShowDialog {
  void setOriginEditText(@NotNull final String edt, @NotNull final TOLocation selectedLoc);

  void loadedReports(@NotNull final List<PurchaseTicketRequestOffline> listReports);

  void hideReport();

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
    public static void showInternetErrDialog(@NotNull final ManifestOfflineModeView manifestOfflineModeView) {
      UtilKt.showInternetErrDialog((IShowDialog) manifestOfflineModeView);
    }

    public static void showNoInternetErrDialog(@NotNull final ManifestOfflineModeView manifestOfflineModeView) {
      UtilKt.showNoInternetErrDialog((IShowDialog) manifestOfflineModeView);
    }
  }

}
