/*
 * Collects the search criteria for a trip (two locations, a date range and a coach type) and
 * reports whether enough of them are filled in.
 */
package com.zennetro.eima.data;

import java.util.Date;

public final class TOTripInput {

    private TOLocation fromLocation;

    private TOLocation toLocation;

    private Date fromDate;

    private Date toDate;

    /**
     * An int, so it reads 0 until setCoachTypeId is called; there is no separate unset state to
     * test for.
     */
    private int coachTypeId;

    public TOLocation getFromLocation() {
        return fromLocation;
    }

    public TOLocation getToLocation() {
        return toLocation;
    }

    public int getCoachTypeId() {
        return coachTypeId;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    /**
     * True only when both dates and both locations are non-null; it does not check that fromDate
     * precedes toDate or that the locations differ.
     */
    public boolean isReady() {
        return fromDate != null && toDate != null && fromLocation != null && toLocation != null;
    }

    /**
     * No location
     */
    public boolean isReadyNoLocation() {
        // The same check as isReady minus the two locations, so a query with dates alone passes.
        return fromDate != null && toDate != null;
    }


    public void setFromLocation(TOLocation fromLocation) {
        this.fromLocation = fromLocation;
    }

    public void setToLocation(TOLocation toLocation) {
        this.toLocation = toLocation;
    }

    public void setCoachTypeId(int coachTypeId) {
        this.coachTypeId = coachTypeId;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }
}
