/*
 * Holds a sequence number with its from-place and from-sub-place identifiers, decoded by Gson and
 * exposed through plain accessors.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

public final class TOCoachScheduleSequenceDetail {

    /**
     * Each field starts at -1, so a key missing from the JSON leaves -1 instead of 0.
     */
    @SerializedName("FromPlaceID")
    private int fromPlaceId = -1;

    @SerializedName("FromSubPlaceID")
    private int fromSubPlaceId = -1;

    @SerializedName("SequenceNumber")
    private int sequenceNumber = -1;

    public int getFromPlaceId() {
        return fromPlaceId;
    }

    public int getFromSubPlaceId() {
        return fromSubPlaceId;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setFromPlaceId(int fromPlaceId) {
        this.fromPlaceId = fromPlaceId;
    }

    public void setFromSubPlaceId(int fromSubPlaceId) {
        this.fromSubPlaceId = fromSubPlaceId;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
