/*
 * Empty interface with no members; implementers take on no obligations.
 */
package com.zennetro.eima.iclass.view;

public interface WayBillView {
}
