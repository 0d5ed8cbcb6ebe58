/*
 * Gson data object for one reason entry: an ID, its text and an extra integer, all read-only after
 * parsing.
 */
package com.zennetro.eima.data.container;

import com.google.gson.annotations.SerializedName;

public final class TOReason {
    @SerializedName("ExtraField")
    private final int extraField;

    @SerializedName("ReasonID")
    private final int reasonId;

    @SerializedName("Reason")
    private final String reason;

    /**
     * Defaults of -1 and an empty string stand whenever a key is missing from the JSON.
     */
    public TOReason() {
        this.extraField = -1;
        this.reasonId = -1;
        this.reason = "";
    }

    public int getExtraField() {
        return extraField;
    }

    public String getReason() {
        return reason;
    }

    public int getReasonId() {
        return reasonId;
    }
}
