/*
 * Maps SubCompanyID and SubCompanyName onto fields named CompanyID and CompanyName, so the Java
 * names differ from the JSON keys. The boxed id is null when absent.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

public final class TOSubCompany {

    @SerializedName("SubCompanyID")
    private Integer CompanyID;

    @SerializedName("SubCompanyName")
    private String CompanyName;

    public Integer getCompanyID() {
        return CompanyID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyID(Integer companyId) {
        CompanyID = companyId;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }
}
