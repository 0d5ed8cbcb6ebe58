package com.zennetro.eima.iclass.view;

/**
 * Adds nothing to IShowDialog; it marks login and request-code screens.
 */
public interface BaseLoginCodeView extends IShowDialog {

}
