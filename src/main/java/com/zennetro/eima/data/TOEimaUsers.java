/*
 * Describes one user record: identifier, login, role, name, contact and branch. Gson maps each
 * field from the JSON key in @SerializedName, and each field has a plain getter and setter.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

public final class TOEimaUsers {

    /**
     * Boxed Integer ids stay null when the JSON omits them, so unboxing getUserId or getBranchId
     * without a check can throw NullPointerException.
     */
    @SerializedName("UserID")
    private Integer userId;

    @SerializedName("LoginID")
    private String loginId;

    @SerializedName("Role")
    private String role;

    @SerializedName("Name")
    private String name;

    @SerializedName("Contact")
    private String contact;

    /**
     * Uses the same BranchID key as TOBranch. Compare two such Integer values with equals, because
     * == checks identity and can fail outside the small cached range.
     */
    @SerializedName("BranchID")
    private Integer branchId;

    public Integer getBranchId() {
        return branchId;
    }

    public String getContact() {
        return contact;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public Integer getUserId() {
        return userId;
    }


    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
