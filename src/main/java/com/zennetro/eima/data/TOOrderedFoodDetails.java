/*
 * One ordered food item with its id, item id, name, price, price name and restaurant. It is
 * read-only once Gson has decoded it.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

public final class TOOrderedFoodDetails {

    @SerializedName("ID")
    private int id;

    @SerializedName("ItemID")
    private int itemID;

    @SerializedName("ItemName")
    private final String itemName;

    @SerializedName("ItemPrice")
    private double itemPrice;

    @SerializedName("ItemPriceName")
    private final String itemPriceName;

    @SerializedName("RestaurantID")
    private int restaurantID;

    @SerializedName("RestaurantName")
    private final String restaurantName;

    /**
     * The names default to non-null strings when keys are missing. The int ids and double price
     * stay 0, so a 0 can mean either a missing key or a real value.
     */
    public TOOrderedFoodDetails() {
        this.itemName = "";
        this.itemPriceName = "";
        this.restaurantName = "";
    }

    public int getId() {
        return id;
    }

    public int getItemID() {
        return itemID;
    }

    public String getItemName() {
        return itemName;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public String getItemPriceName() {
        return itemPriceName;
    }

    public int getRestaurantID() {
        return restaurantID;
    }

    public String getRestaurantName() {
        return restaurantName;
    }
}
