/*
 * Contract for a screen that syncs offline data. It is told when an upload succeeds and is handed
 * coach schedules to save. It also shows a success dialog, and by default shows internet error
 * dialogs through UtilKt.
 */
package com.zennetro.eima.main.syncDataOfflineMode;

import com.zennetro.eima.data.container.TOCoachSchedule;
import com.zennetro.eima.iclass.view.IShowDialog;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zennetro.eima.util.UtilKt;

import org.jetbrains.annotations.NotNull;

public interface SyncDataOfflineModeView extends IShowDialog {
  default void showNoInternetErrDialog() { UtilKt.showNoInternetErrDialog(this); }

  default void showInternetErrDialog() { UtilKt.showInternetErrDialog(this); }

  /**
   * onConfirm receives the dialog; from Java it must return Unit.INSTANCE to satisfy Function1.
   */
  void showSuccessDialog(String title, String message, String buttonText, Function1<? super SweetAlertDialog, Unit> onConfirm);

  void uploadSuccess();

  void saveDataToDB(@NotNull final List<TOCoachSchedule> coachScheduleList);

  /**
   * Default bodies for the error dialogs. They forward the view, cast to IShowDialog, to the
   * matching util functions.
   */
  final class DefaultImpls {
    /**
     * Static equivalent of the default method, taking the view as an explicit argument.
     */
    public static void showInternetErrDialog(@NotNull final SyncDataOfflineModeView syncDataOfflineModeView) {
      UtilKt.showInternetErrDialog((IShowDialog) syncDataOfflineModeView);
    }

    public static void showNoInternetErrDialog(@NotNull final SyncDataOfflineModeView syncDataOfflineModeView) {
      UtilKt.showNoInternetErrDialog((IShowDialog) syncDataOfflineModeView);
    }
  }

}
