/*
 * Declares nothing beyond IShowDialog's dialog methods.
 */
package com.zennetro.eima.iclass.view;

public interface ReleasePhysicalTicketView extends IShowDialog {
}
