/*
 * One sellable item with its price type and price. It has no setters, so only Gson decoding fills
 * it.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

public final class TORestaurantDistributionData {

    @SerializedName("Price")
    private double price;

    @SerializedName("PriceTypeID")
    private final int priceTypeId;

    @SerializedName("PriceTypeName")
    private final String priceTypeName;

    @SerializedName("SellItemID")
    private final int sellItemId;

    @SerializedName("SellItemName")
    private final String sellItemName;

    /**
     * When keys are missing, the ids default to -1 and the names to non-null strings. The price
     * has no initializer and stays 0.0, so an absent price reads as free.
     */
    public TORestaurantDistributionData() {
        this.priceTypeId = -1;
        this.priceTypeName = "";
        this.sellItemId = -1;
        this.sellItemName = "";
    }

    public double getPrice() {
        return price;
    }

    public int getPriceTypeId() {
        return priceTypeId;
    }

    public String getPriceTypeName() {
        return priceTypeName;
    }

    public int getSellItemId() {
        return sellItemId;
    }

    public String getSellItemName() {
        return sellItemName;
    }
}
