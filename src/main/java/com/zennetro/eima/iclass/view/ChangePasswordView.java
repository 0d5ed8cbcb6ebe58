/*
 * Adds one no-argument callback, changeSuccess, to IShowDialog's dialog methods.
 */
package com.zennetro.eima.iclass.view;

public interface ChangePasswordView extends IShowDialog{
    void changeSuccess();
}
