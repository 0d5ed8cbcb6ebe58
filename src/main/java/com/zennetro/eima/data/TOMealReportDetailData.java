/*
 * Holds the order number, QR code and seat number of one meal report record. Gson decodes them
 * into final fields that keep non-null defaults when keys are absent.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

public final class TOMealReportDetailData {

    @SerializedName("OrderNumber")
    private final String orderNumber;

    @SerializedName("QRCode")
    private final String qrCode;

    @SerializedName("SeatNumber")
    private final String seatNumber;

    public TOMealReportDetailData() {
        this.orderNumber = "";
        this.qrCode = "";
        this.seatNumber = "";
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSeatNumber() {
        return seatNumber;
    }
}
