package com.zennetro.eima.iclass.view;

/**
 * Request-code screen contract; goToLoginPage returns to login.
 */
public interface RequestCodeView extends BaseLoginCodeView {
    void initUi(int versionCode, int agentName, boolean isForgetPass);

    void goToLoginPage();
}
