/*
 * Carries the remaining deposit, commission and sales period decoded by Gson from the keys in
 * @SerializedName, and passes them through plain getters and setters unchanged.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class TOBranchDailySalesSummary {

    /**
     * Primitive doubles default to 0.0 when the key is absent, so a missing amount looks the same
     * as a real zero.
     */
    @SerializedName("RemainingDeposit")
    private double remainingDeposit;

    @SerializedName("RemainingCommission")
    private double remainingCommission;

    /**
     * Parsed with the date format configured on the Gson instance that decodes it.
     */
    @SerializedName("RemainingSalesPeriod")
    private Date remainingSalesPeriod;

    public double getRemainingCommission() {
        return remainingCommission;
    }

    public double getRemainingDeposit() {
        return remainingDeposit;
    }

    public Date getRemainingSalesPeriod() {
        return remainingSalesPeriod;
    }

    public void setRemainingCommission(double remainingCommission) {
        this.remainingCommission = remainingCommission;
    }

    public void setRemainingDeposit(double remainingDeposit) {
        this.remainingDeposit = remainingDeposit;
    }

    public void setRemainingSalesPeriod(Date remainingSalesPeriod) {
        this.remainingSalesPeriod = remainingSalesPeriod;
    }
}
