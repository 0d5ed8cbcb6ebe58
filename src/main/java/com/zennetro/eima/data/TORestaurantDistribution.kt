/*
 * Holds one restaurant distribution record that Gson reads from JSON. It covers the source and
 * target coach, the restaurant, the transaction reason, a status and a list of priced sell items.
 * The two computed lists split data by price type name and turn each matching entry into a
 * TORestaurantItem through TORestaurantItem.instance; no code in the class changes its state.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale

class TORestaurantDistribution {

    /**
     * Field initializers act as defaults for keys missing from the JSON, because Gson can build
     * the object through its no-argument constructor.
     */
    @SerializedName("Data")
    val data: List<TORestaurantDistributionData> = ArrayList<TORestaurantDistributionData>()

    @SerializedName("DistributionDate")
    val distributionDate: Date = Date()

    @SerializedName("FromCoachID")
    val fromCoachId: Int = -1

    @SerializedName("FromCoachNumber")
    val fromCoachNumber: String = ""

    @SerializedName("Message")
    val message: String = ""

    @SerializedName("RestaurantID")
    val restaurantId: Int = -1

    @SerializedName("RestaurantName")
    val restaurantName: String = ""

    @SerializedName("RestaurantTransactionReasonID")
    val restaurantTransactionReasonId: Int = -1

    @SerializedName("RestaurantTransactionReasonName")
    val restaurantTransactionReasonName: String = ""

    @SerializedName("Status")
    val status: Int = -1

    /**
     * With private setters and no assignment anywhere in the class, only Gson's reflective field
     * writes can set these coach counts.
     */
    @SerializedName("ToCoachID")
    var toCoachId: Int = 0
        private set

    @SerializedName("ToCoachNumber")
    val toCoachNumber: String  = ""

    @SerializedName("ToCoachSeatAvailable")
    var toCoachSeatAvailable: Int  = 0
        private set

    @SerializedName("ToCoachTotalPassenger")
    var toCoachTotalPassenger: Int  = 0
        private set

    @SerializedName("ToCoachTotalPassengerDistributed")
    var toCoachTotalPassengerDistributed: Int  = 0
        private set

    @SerializedName("FromCoachTotalPassenger")
    var fromCoachTotalPassenger: Int  = 0
        private set

    /**
     * The list is rebuilt on every read, so adding to or removing from it leaves data untouched.
     * Entries are kept only when their price type name upper-cases to NORMAL in the default
     * locale; for example "normal" matches but "Normal Plus" does not.
     */
    val foodList: MutableList<TORestaurantItem>
        get() {
            val list: MutableList<TORestaurantItem> = mutableListOf()

            for (dat in data) {
                if (dat.priceTypeName.uppercase(Locale.getDefault()) == "NORMAL") {
                    list.add(
                        TORestaurantItem.instance(
                            dat.price,
                            dat.priceTypeId,
                            dat.priceTypeName,
                            dat.sellItemId,
                            dat.sellItemName,
                        )
                    )
                }
            }
            return list
        }

    /**
     * This applies the same filter using SPECIAL, so an entry with any other price type name
     * appears in neither list.
     */
    val specialFoodList: MutableList<TORestaurantItem>
        get() {
            val list: MutableList<TORestaurantItem> = mutableListOf()

            for (dat in data) {
                if (dat.priceTypeName.uppercase(Locale.getDefault()) == "SPECIAL") {
                    list.add(
                        TORestaurantItem.instance(
                            dat.price,
                            dat.priceTypeId,
                            dat.priceTypeName,
                            dat.sellItemId,
                            dat.sellItemName,
                        )
                    )
                }
            }
            return list
        }
}
