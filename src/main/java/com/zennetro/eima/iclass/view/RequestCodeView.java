/*
 * Adds request-code screen callbacks to BaseLoginCodeView.
 */
package com.zennetro.eima.iclass.view;

import cn.pedant.SweetAlert.SweetAlertDialog;

import kotlin.jvm.functions.Function1;

public interface RequestCodeView extends BaseLoginCodeView {
    void initUi(int versionCode, int agentName, boolean isForgetPass);

    void goToLoginPage();

    /**
     * An overload beside IShowDialog's showSuccessDialog; its listener may return any type rather
     * than Unit.
     */
    void showSuccessDialog(String msg, Function1<? super SweetAlertDialog, ?> onConfirm);
}
