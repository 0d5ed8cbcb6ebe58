/*
 * Marker interface with no methods, so implementing it adds nothing.
 */
package com.zennetro.eima.main.QRCode;

public interface SubCompanyView {
}
