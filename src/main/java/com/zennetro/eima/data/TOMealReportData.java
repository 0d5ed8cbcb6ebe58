/*
 * Summary row for a meal report, holding the coach number, departure time, schedule and sequence
 * GUIDs and item totals. It has no setters, so only Gson decoding fills it.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class TOMealReportData {

    @SerializedName("CoachNumber")
    private final String coachNumber;

    @SerializedName("DepartureDateTime")
    private final Date departureDateTime;

    @SerializedName("ScheduleGUID")
    private final String scheduleGUID;

    @SerializedName("SequenceGUID")
    private final String sequenceGUID;

    @SerializedName("TotalItemCount")
    private int totalItemCount;

    @SerializedName("TotalItemPrice")
    private double totalItemPrice;

    /**
     * Defaults guard against missing keys. The strings become non-null, and departureDateTime
     * becomes the moment this object is built, so an absent date reads as the current time rather
     * than null.
     */
    public TOMealReportData() {
        this.coachNumber = "";
        this.departureDateTime = new Date();
        this.scheduleGUID = "";
        this.sequenceGUID = "";
    }

    public String getCoachNumber() {
        return coachNumber;
    }

    public Date getDepartureDateTime() {
        return departureDateTime;
    }

    public String getScheduleGUID() {
        return scheduleGUID;
    }

    public String getSequenceGUID() {
        return sequenceGUID;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public double getTotalItemPrice() {
        return totalItemPrice;
    }
}
