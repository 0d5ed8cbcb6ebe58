/*
 * Describes one parcel, its sender, recipient, destination and status, mapped from PascalCase JSON
 * keys. The destination, detail and status ids default to -1, while parcelID and quantity default
 * to 0. An unset value therefore shows as -1 only for those three ids.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOParcelDetails {
    @SerializedName("ParcelID")
    var parcelID: Int = 0

    @SerializedName("TypeOfParcel")
    var typeOfParcel: String = ""

    @SerializedName("Quantity")
    var quantity: Int = 0

    @SerializedName("DestinationSubplaceID")
    var destinationSubplaceID: Int = -1

    @SerializedName("DestinationSubplaceName")
    var destinationSubplaceName: String = ""

    @SerializedName("FromTelephone")
    var fromTelephone: String = ""

    @SerializedName("FromName")
    var fromName: String = ""

    @SerializedName("ToTelephone")
    var toTelephone: String = ""

    @SerializedName("ToName")
    var toName: String = ""

    @SerializedName("ReceiptNumber")
    var receiptNumber: String = ""

    @SerializedName("ParcelDetailID")
    var parcelDetailID: Int = -1

    @SerializedName("ParcelStatusID")
    var parcelStatusID: Int = -1

    @SerializedName("ParcelStatusName")
    var parcelStatusName: String = ""

    /**
     * Stays false unless NeedTransit is present and true.
     */
    @SerializedName("NeedTransit")
    var needTransit: Boolean = false

}
