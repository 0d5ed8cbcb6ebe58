/*
 * A Status and Message pair decoded by Gson. The status is a boxed Integer, so a response without
 * Status yields null instead of 0.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

public final class TOResponseMessageStatus {

    @SerializedName("Message")
    private String message;

    @SerializedName("Status")
    private Integer status;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
