/*
 * Adds login callbacks to BaseLoginCodeView, inheriting its default network dialogs.
 */
package com.zennetro.eima.iclass.view;

public interface LoginView extends BaseLoginCodeView{

    void performLogin(int versionCode);

    void initUi(int versionCode, int agentName, boolean isRemember, boolean isForgetPass);

    void goToRequestCode();
}
