/*
 * Maps one claimed item from JSON with Gson, whose SerializedName annotations bind each PascalCase
 * key to a camelCase property.
 */
package com.zennetro.eima.data.container

import com.google.gson.annotations.SerializedName

class TOClaimData {

    @SerializedName("CoachCodeItemID")
    var coachCodeItemId: Int = -1

    @SerializedName("ItemName")
    var itemName: String = ""

    /**
     * Price comes in as text, so numeric use needs parsing.
     */
    @SerializedName("Price")
    var price: String = ""

    @SerializedName("ScanMethodName")
    var scanMethodName: String = ""

    @SerializedName("CreateBy")
    var createBy: String = ""

    @SerializedName("CreateDateTime")
    var createDateTime: String = ""

    @SerializedName("UpdateBy")
    var updateBy: String = ""

    @SerializedName("UpdateDateTime")
    var updateDateTime: String = ""

}
