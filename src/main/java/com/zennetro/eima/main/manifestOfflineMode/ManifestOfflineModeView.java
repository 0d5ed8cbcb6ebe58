package com.zennetro.eima.main.manifestOfflineMode;

import com.zennetro.eima.data.TOLocation;
import com.zennetro.eima.iclass.view.IShowDialog;
import com.zennetro.eima.realmdb.PurchaseTicketRequestOffline;

import java.util.List;

import kotlin.jvm.functions.Function1;

import okio.Okio;

import org.jetbrains.annotations.NotNull;

public interface ManifestOfflineModeView extends IShowDialog {
  void setOriginEditText(@NotNull final String edt, @NotNull final TOLocation selectedLoc);

  /**
   * Pass an empty list rather than null when there are no reports.
   */
  void loadedReports(@NotNull final List<PurchaseTicketRequestOffline> listReports);

  void hideReport();

  void showNoInternetErrDialog();

  void showInternetErrDialog();

  void showSuccessDialog(String title, String message, String buttonText, Function1 onConfirm);

  /**
   * Default bodies for the error dialogs. They forward the view, cast to IShowDialog, to the
   * matching Okio functions.
   */
  final class DefaultImpls {
    public static void showInternetErrDialog(@NotNull final ManifestOfflineModeView manifestOfflineModeView) {
      Okio.showInternetErrDialog((IShowDialog) manifestOfflineModeView);
    }

    public static void showNoInternetErrDialog(@NotNull final ManifestOfflineModeView manifestOfflineModeView) {
      Okio.showNoInternetErrDialog((IShowDialog) manifestOfflineModeView);
    }
  }

}
