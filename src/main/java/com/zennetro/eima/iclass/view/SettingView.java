/*
 * Settings screen contract; initView receives a URL and two flags.
 */
package com.zennetro.eima.iclass.view;

public interface SettingView extends IShowDialog {
    void initView(String url, boolean isPrefAdvancedOpen, boolean allow_backdate);
}
