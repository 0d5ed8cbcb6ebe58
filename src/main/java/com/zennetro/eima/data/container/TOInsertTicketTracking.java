/*
 * Adds a physical ticket number, read from the PhysicalTicketNumber key, to TOMessageStatus.
 */
package com.zennetro.eima.data.container;

import com.zennetro.eima.data.TOMessageStatus;
import com.google.gson.annotations.SerializedName;

public final class TOInsertTicketTracking extends TOMessageStatus {

    @SerializedName("PhysicalTicketNumber")
    private final String physicalTicketNumber;

    public TOInsertTicketTracking() {
        // The final field starts empty; Gson overwrites it reflectively when the key is present.
        physicalTicketNumber = "";
    }

    public String getPhysicalTicketNumber() {
        return physicalTicketNumber;
    }
}
