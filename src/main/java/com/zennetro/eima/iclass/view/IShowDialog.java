/*
 * Declares ten dialog methods with no defaults, so every implementer writes all of them. Most come
 * in pairs by name: one taking String text and one taking int resource ids, some with a listener.
 */
package com.zennetro.eima.iclass.view;

import androidx.annotation.StringRes;

import cn.pedant.SweetAlert.SweetAlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IShowDialog {
    void showErrorDialog(String header,String info);

    void hideProgressDialog();

    void showWarningDialog(String title, String msg);

    /**
     * The listener is a Kotlin Function1 that receives the dialog and returns Unit, so a Java
     * lambda must return Unit.INSTANCE.
     */
    void showSuccessDialog(String title, String msg, Function1<? super SweetAlertDialog, Unit> listener);

    void showInfoDialog(String title, String msg);

    void showProgressDialog(@StringRes int msg);

    void showSuccessDialog(int title, int msg);

    void showWarningDialog(String title, String msg, boolean isInputType, String positiveLabel, String negativeLabel, Function1<? super SweetAlertDialog, Unit> positiveListener, Function1<? super SweetAlertDialog, Unit> negativeListener);

    void showErrorDialog(int headerId, int msgId);

    void showInfoDialog(int headerId,int body, Function1<? super SweetAlertDialog, Unit> function);
}
