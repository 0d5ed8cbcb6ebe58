/*
 * Holds one branch record for Gson, which maps each PascalCase JSON key named in @SerializedName
 * to its field; the getters and setters read and write the fields with no checks.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

public final class TOBranch {

    /**
     * Identifiers are boxed Integer, so a key missing from the JSON leaves null rather than 0, and
     * any caller that unboxes them must handle null.
     */
    @SerializedName("BranchID")
    private Integer branchId;

    @SerializedName("PlaceID")
    private Integer placeId;

    @SerializedName("SubPlaceID")
    private Integer subPlaceId;

    @SerializedName("SubPlaceName")
    private String subPlaceName;

    @SerializedName("Address")
    private String address;

    public String getAddress() {
        return address;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public Integer getSubPlaceId() {
        return subPlaceId;
    }

    public String getSubPlaceName() {
        return subPlaceName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public void setSubPlaceId(Integer subPlaceId) {
        this.subPlaceId = subPlaceId;
    }

    public void setSubPlaceName(String subPlaceName) {
        this.subPlaceName = subPlaceName;
    }
}
