/*
 * Declares, as abstract getters only, one line of the foodList on a purchase record: item,
 * restaurant, price type, coach, sell-item and scan-method ids and names, plus selected quantity
 * and price. Any concrete subclass must supply all fourteen values.
 */
package com.zennetro.eima.realmdb;

import io.realm.RealmObject;

public abstract class RestaurantItem extends RealmObject {
    public abstract int realmGet$selectedQty();
    public abstract int realmGet$itemId();
    public abstract String realmGet$itemName();
    public abstract double realmGet$price();
    public abstract int realmGet$restaurantId();
    public abstract String realmGet$restaurantName();
    public abstract int realmGet$priceTypeId();
    public abstract String realmGet$priceTypeName();
    public abstract String realmGet$coachNumber();
    public abstract int realmGet$restaurantSellItemId();
    public abstract int realmGet$coachCodeItemId();
    public abstract int realmGet$coachId();
    public abstract int realmGet$scanMethodId();
    public abstract String realmGet$scanMethodName();
}
