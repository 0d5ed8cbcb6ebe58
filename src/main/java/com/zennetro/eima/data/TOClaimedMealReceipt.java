/*
 * Read-only receipt for a claimed meal. It has getters but no setters, so its values come only
 * from Gson decoding or from the constructor defaults.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

public final class TOClaimedMealReceipt {

    /**
     * Although final, Gson still assigns this field by reflection when the key is present.
     */
    @SerializedName("CoachNumber")
    private final String coachNumber;

    @SerializedName("ItemPrice")
    private double itemPrice;

    @SerializedName("Status")
    private int status;

    @SerializedName("RestaurantAddress")
    private final String restaurantAddress;

    @SerializedName("RestaurantName")
    private final String restaurantName;

    @SerializedName("Message")
    private final String message;

    @SerializedName("TotalItemCount")
    private int totalItemCount;

    @SerializedName("TotalItemPrice")
    private double totalItemPrice;

    /**
     * Gson calls this no-argument constructor first and then sets fields by reflection, final ones
     * included. String keys absent from the JSON keep these non-null defaults, while count, price
     * and status stay 0.
     */
    public TOClaimedMealReceipt() {
        this.coachNumber = "";
        this.restaurantName = "";
        this.restaurantAddress = "";
        this.message = "";
    }

    public String getCoachNumber() {
        return coachNumber;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public String getMessage() {
        return message;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public double getTotalItemPrice() {
        return totalItemPrice;
    }

}
