package com.zennetro.eima.iclass.view;

/**
 * Empty marker interface with no dialog support.
 */
public interface ConnectPrinterView {
}
