/*
 * Declares no methods of its own; implementers supply only IShowDialog's dialog methods.
 */
package com.zennetro.eima.iclass.view;

public interface CancelTicketView extends IShowDialog {
}
