package com.zennetro.eima.main.syncDataOfflineMode;

import com.zennetro.eima.data.container.TOCoachSchedule;
import com.zennetro.eima.iclass.view.IShowDialog;

import java.util.List;

import kotlin.jvm.functions.Function1;

import okio.Okio;

import org.jetbrains.annotations.NotNull;

public interface SyncDataOfflineModeView extends IShowDialog {
  void showNoInternetErrDialog();

  void showInternetErrDialog();

  void showSuccessDialog(String title, String message, String buttonText, Function1 onConfirm);

  void uploadSuccess();

  void saveDataToDB(@NotNull final List<TOCoachSchedule> coachScheduleList);

  /**
   * Default bodies for the error dialogs. They forward the view, cast to IShowDialog, to the
   * matching Okio functions.
   */
  final class DefaultImpls {
    public static void showInternetErrDialog(@NotNull final SyncDataOfflineModeView syncDataOfflineModeView) {
      Okio.showInternetErrDialog((IShowDialog) syncDataOfflineModeView);
    }

    public static void showNoInternetErrDialog(@NotNull final SyncDataOfflineModeView syncDataOfflineModeView) {
      Okio.showNoInternetErrDialog((IShowDialog) syncDataOfflineModeView);
    }
  }

}
