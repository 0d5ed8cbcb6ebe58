/*
 * Contract a report screen implements. The screen is given coach schedules to list and is told to
 * open a report page for an id and departure date. It shows a success dialog with a confirm
 * callback and, by default, shows internet error dialogs through UtilKt.
 */
package com.zennetro.eima.main;

import com.zennetro.eima.data.container.TOCoachSchedule;
import com.zennetro.eima.iclass.view.IShowDialog;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zennetro.eima.util.UtilKt;

import org.jetbrains.annotations.NotNull;

public interface JembatanReportView extends IShowDialog {
    void populateCoachSchedules(List<TOCoachSchedule> coachSchedules);

    void goToReportPage(String id, String transDepDate);

    default void showNoInternetErrDialog() { UtilKt.showNoInternetErrDialog(this); }

    default void showInternetErrDialog() { UtilKt.showInternetErrDialog(this); }

    void showSuccessDialog(String title, String message, String buttonText, Function1<? super SweetAlertDialog, Unit> onConfirm);

    /**
     * Static forms of the two default methods; each casts the view to IShowDialog and calls the
     * same util function.
     */
    final class DefaultImpls {
        public static void showInternetErrDialog(@NotNull final JembatanReportView jembatanReportView) {
            UtilKt.showInternetErrDialog((IShowDialog) jembatanReportView);
        }

        public static void showNoInternetErrDialog(@NotNull final JembatanReportView jembatanReportView) {
            UtilKt.showNoInternetErrDialog((IShowDialog) jembatanReportView);
        }
    }

}
