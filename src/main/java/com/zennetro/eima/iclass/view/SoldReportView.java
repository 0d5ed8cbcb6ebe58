/*
 * Empty interface; implementing it adds no methods to a class.
 */
package com.zennetro.eima.iclass.view;

public interface SoldReportView {
}
