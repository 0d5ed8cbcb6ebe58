/*
 * Declares, as abstract getters, one seat-feature price entry as held in Seat.seatFeaturePrices.
 * Its costs use boxed Double and its schedule id a boxed Integer, which, unlike the primitives in
 * Seat, can hold null.
 */
package com.zennetro.eima.realmdb;

import io.realm.RealmObject;

public abstract class SeatFeaturePrice extends RealmObject {
    public abstract String realmGet$seatFeatureId();
    public abstract String realmGet$seatFeatureCode();
    public abstract String realmGet$seatFeatureDesc();
    public abstract Double realmGet$ticketCost();
    public abstract Double realmGet$ticketCostCsd();
    public abstract Double realmGet$ticketCostAddon();
    public abstract Double realmGet$ticketCostCsdAddOn();
    public abstract Integer realmGet$coachScheduleId();
}
