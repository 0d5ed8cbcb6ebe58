/*
 * A Realm record for one passenger on a booking, holding identity details, seat assignment and
 * price, and an attached ExtraPrice. The constructor makes every String non-null and defaults
 * passengerType to "adult" and gender to "m", which means an untouched record reads as an adult
 * male with empty details. The getters and setters read and write the fields directly. Numeric
 * fields and boolean flags have getters but no setters here, so they keep their 0 or false values
 * unless code writes the public fields.
 */
package com.zennetro.eima.realmdb;

import io.realm.RealmObject;

public class PassengerInfo extends RealmObject
{
    /**
     * Defaults to "adult", so a record whose type is never set is treated as an adult by any code
     * that compares this string.
     */
    public String passengerType;

    public String name;

    public String infantName;

    public String contactNo;

    /**
     * Defaults to "m", so an empty gender can't be told apart from a chosen one by this field
     * alone.
     */
    public String gender;

    public String NRIC;

    public String passport;

    public String nationality;

    public String DOB;

    public String currency;

    public String seatNumber;

    /**
     * seatID, seatPrice and age start at 0 and have getters only, so their values come from direct
     * field assignment.
     */
    public int seatID;

    public double seatPrice;

    public int age;

    public String deckName;

    /**
     * All four flags start false and have no setters in this class. Reading false does not show
     * whether the value was ever decided.
     */
    public boolean isForeigner;

    public boolean isBDB;

    public boolean isBedSeat;

    public boolean isValidTemp;

    /**
     * A single linked ExtraPrice rather than a list, so a passenger carries at most one extra
     * price.
     */
    public ExtraPrice extraPrice;

    /**
     * Sets only String defaults and the ExtraPrice link. Every Realm list or link a caller reads
     * is non-null on a new instance.
     */
    public PassengerInfo()
    {
        realmSet$passengerType("adult");
        realmSet$name("");
        realmSet$infantName("");
        realmSet$contactNo("");
        realmSet$gender("m");
        realmSet$NRIC("");
        realmSet$passport("");
        realmSet$nationality("");
        realmSet$DOB("");
        realmSet$currency("");
        realmSet$seatNumber("");
        realmSet$deckName("");
        // Each passenger gets its own ExtraPrice, so changing one passenger's extra price before
        // saving does not affect another's.
        realmSet$extraPrice(new ExtraPrice());
    }

    /**
     * The getters return the stored fields unchanged, including "" for never-filled text.
     */
    public String realmGet$DOB()
    {
        return DOB;
    }

    public String realmGet$NRIC()
    {
        return NRIC;
    }

    public int realmGet$age()
    {
        return age;
    }

    public String realmGet$contactNo()
    {
        return contactNo;
    }

    public String realmGet$currency()
    {
        return currency;
    }

    public String realmGet$deckName()
    {
        return deckName;
    }

    public ExtraPrice realmGet$extraPrice()
    {
        return extraPrice;
    }

    public String realmGet$gender()
    {
        return gender;
    }

    public String realmGet$infantName()
    {
        return infantName;
    }

    public boolean realmGet$isBDB()
    {
        return isBDB;
    }

    public boolean realmGet$isBedSeat()
    {
        return isBedSeat;
    }

    public boolean realmGet$isForeigner()
    {
        return isForeigner;
    }

    public boolean realmGet$isValidTemp()
    {
        return isValidTemp;
    }

    public String realmGet$name()
    {
        return name;
    }

    public String realmGet$nationality()
    {
        return nationality;
    }

    public String realmGet$passengerType()
    {
        return passengerType;
    }

    public String realmGet$passport()
    {
        return passport;
    }

    public int realmGet$seatID()
    {
        return seatID;
    }

    public String realmGet$seatNumber()
    {
        return seatNumber;
    }

    public double realmGet$seatPrice()
    {
        return seatPrice;
    }

    /**
     * The setters store their argument without checks, so null or an empty string replaces the
     * constructor defaults.
     */
    public void realmSet$DOB(String DOB)
    {
        this.DOB = DOB;
    }

    public void realmSet$NRIC(String NRIC)
    {
        this.NRIC = NRIC;
    }

    public void realmSet$contactNo(String contactNo)
    {
        this.contactNo = contactNo;
    }

    public void realmSet$currency(String currency)
    {
        this.currency = currency;
    }

    public void realmSet$deckName(String deckName)
    {
        this.deckName = deckName;
    }

    public void realmSet$extraPrice(ExtraPrice extraPrice)
    {
        this.extraPrice = extraPrice;
    }

    public void realmSet$gender(String gender)
    {
        this.gender = gender;
    }

    public void realmSet$infantName(String infantName)
    {
        this.infantName = infantName;
    }

    public void realmSet$name(String name)
    {
        this.name = name;
    }

    public void realmSet$nationality(String nationality)
    {
        this.nationality = nationality;
    }

    public void realmSet$passengerType(String passengerType)
    {
        this.passengerType = passengerType;
    }

    public void realmSet$passport(String passport)
    {
        this.passport = passport;
    }

    public void realmSet$seatNumber(String seatNumber)
    {
        this.seatNumber = seatNumber;
    }
}
