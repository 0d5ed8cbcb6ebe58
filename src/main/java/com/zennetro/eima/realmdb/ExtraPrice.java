/*
 * A Realm record for one extra-price entry, with ids, type, name, currency and two cost values.
 * The constructor only makes the two Strings non-null.
 */
package com.zennetro.eima.realmdb;

import io.realm.RealmObject;

public class ExtraPrice extends RealmObject
{
    /**
     * The three int ids and both costs are not set in the constructor and have no setter here, so
     * they start at 0 and change only through direct field writes.
     */
    public int extraPriceID;

    public int extraPriceSettingID;

    public String currency;

    public int extraPriceTypeID;

    public String name;

    public double ticketCost;

    public double ticketCostCSD;

    /**
     * Only the two Strings get defaults here, so currency and name read as "" rather than null on
     * a fresh object.
     */
    public ExtraPrice()
    {
        realmSet$currency("");
        realmSet$name("");
    }

    public String realmGet$currency()
    {
        return currency;
    }

    public int realmGet$extraPriceID()
    {
        return extraPriceID;
    }

    public int realmGet$extraPriceSettingID()
    {
        return extraPriceSettingID;
    }

    public int realmGet$extraPriceTypeID()
    {
        return extraPriceTypeID;
    }

    public String realmGet$name()
    {
        return name;
    }

    public double realmGet$ticketCost()
    {
        return ticketCost;
    }

    public double realmGet$ticketCostCSD()
    {
        return ticketCostCSD;
    }

    public void realmSet$currency(String currency)
    {
        this.currency = currency;
    }

    public void realmSet$name(String name)
    {
        this.name = name;
    }
}
