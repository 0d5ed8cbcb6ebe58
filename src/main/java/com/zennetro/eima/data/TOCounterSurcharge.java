/*
 * Read-only surcharge id and value decoded by Gson. With no setters, both change only through
 * decoding and default to 0.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

public final class TOCounterSurcharge {

    @SerializedName("SurchargeID")
    private int surchargeId;

    @SerializedName("SurchargeValue")
    private double surchargeValue;

    public int getSurchargeId() {
        return surchargeId;
    }

    public double getSurchargeValue() {
        return surchargeValue;
    }
}
