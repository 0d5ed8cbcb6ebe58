/*
 * Wraps a meal report response. Gson fills Status, Message and Record, and the restaurant id and
 * summary data can be attached through the two setters.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class TOMealReportDetail {

    private int restaurantId;

    private TOMealReportData data;

    @SerializedName("Message")
    private final String message;

    @SerializedName("Record")
    private final List<TOMealReportDetailData> record;

    @SerializedName("Status")
    private final int status;

    /**
     * Record starts as an empty list and status as -1, so a response without those keys yields no
     * records and status -1.
     */
    public TOMealReportDetail() {
        this.record = new ArrayList<>();
        this.status = -1;
        this.message = "";
    }

    public TOMealReportData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public List<TOMealReportDetailData> getRecord() {
        return record;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public int getStatus() {
        return status;
    }


    public void setData(TOMealReportData data) {
        this.data = data;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }
}
