/*
 * A company id and name mapped from CompanyID and CompanyName. The PascalCase field names match
 * those keys, and the setters write the fields from lower-case parameters.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

public final class TOScheduleCompany {

    @SerializedName("CompanyID")
    private int CompanyID;

    @SerializedName("CompanyName")
    private String CompanyName;

    public int getCompanyID() {
        return CompanyID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyID(int companyId) {
        CompanyID = companyId;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }
}
