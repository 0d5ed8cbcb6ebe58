/*
 * A Realm-persisted record of one coach schedule: route endpoints, seat counts, coach identity,
 * pricing and seat lists. The constructor fills most fields with sentinel values: -1 for ids and
 * counts, "" for text, empty RealmLists for collections, the current time for the departure, and
 * false for the double-decker flag. Fields it leaves alone keep Java defaults. Each realmGet$ and
 * realmSet$ method reads or writes its field directly, and no field is computed from another.
 */
package com.zennetro.eima.realmdb;

import java.util.Date;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CoachSchedule extends RealmObject
{
    /**
     * Must be unique across stored CoachSchedule objects. Every new instance starts at -1, so two
     * objects saved without a real id would share the same key.
     */
    @PrimaryKey
    public int coachScheduleId;

    /**
     * Neither the constructor nor any setter in this class assigns this field, so it stays 0
     * unless code writes the public field directly.
     */
    public int autoSeat;

    public Date departureDateTime;

    /**
     * Not set by the constructor, so it starts null. Nothing here keeps it in step with
     * departureDateTime.
     */
    public String departureDateString;

    public int fromPlaceId;

    public String scheduleGuid;

    public String fromSubPlaceName;

    public int fromSubPlaceId;

    public int fromSubPlaceAddId;

    public int toPlaceId;

    public int toSubPlaceAddId;

    public String toSubPlaceName;

    public int toSubPlaceId;

    public int totalSeat;

    public int availability;

    public String coachNumber;

    public String plateNumber;

    public int coachId;

    public String physicalCoachNumber;


    public int coachTypeId;


    public String coachTypeName;


    public String coachTypeType;


    public String companyName;


    public String subCompanyName;

    public String sequenceGuid;

    public String transferNote;


    /**
     * Both cost fields start at 0.0 and have no setter in this class, so a value of 0.0 cannot
     * tell a free ticket apart from an unfilled one.
     */
    public double ticketCost;


    public double ticketCostCsd;

    public String currency;

    public RealmList<ExtraPrice> extraPrice;

    public RealmList<String> counterDiscount;

    /**
     * Declared boxed, so it starts null rather than 0.0, and callers that unbox it need a null
     * check. downPaymentType also starts null.
     */
    public Double downPaymentValue;

    public String downPaymentType;

    public RealmList<Seat> coachSeats;

    public int latestReserveTimeInHour;

    /**
     * Declared boxed; the constructor sets it to false, so it is non-null on fresh objects but can
     * still be set to null through its setter.
     */
    public Boolean isDoubleDecker;

    public int noOfStandingPax;

    /**
     * Stays 0 unless assigned directly, because it has no setter and is not in the constructor.
     */
    public int totalSeatSold;


    public String fromSubPlaceLatitude;


    public String fromSubPlaceLongitude;


    public String toSubPlaceLatitude;


    public String toSubPlaceLongitude;

    /**
     * An int rather than a boolean. It starts at 0 and has no setter here, so any flag meaning
     * comes from whoever writes the field.
     */
    public int unlimitedSeat;

    /**
     * Gives a fresh schedule -1 for ids and counts, so callers can test for -1 to detect unset
     * values instead of confusing them with a real id of 0.
     */
    public CoachSchedule()
    {
        realmSet$coachScheduleId(-1);
        realmSet$coachId(-1);
        realmSet$availability(-1);
        realmSet$coachNumber("");
        // The seat, extra-price and counter-discount lists start empty rather than null, so
        // callers can iterate or add to them straight away.
        realmSet$coachSeats(new RealmList<Seat>());
        realmSet$coachTypeId(-1);
        realmSet$coachTypeName("");
        realmSet$coachTypeType("");
        realmSet$companyName("");
        realmSet$currency("");
        // Defaults to the moment the object is built. A schedule that never receives a real
        // departure therefore shows a plausible current time rather than null.
        realmSet$departureDateTime(new Date());
        realmSet$fromPlaceId(-1);
        realmSet$fromSubPlaceAddId(-1);
        realmSet$fromSubPlaceId(-1);
        realmSet$scheduleGuid("");
        realmSet$subCompanyName("");
        realmSet$toPlaceId(-1);
        // The only setter for this field takes no argument. It writes the same -1 sentinel the
        // other ids get, and later values must be assigned to the field directly.
        realmSet$toSubPlaceAddId();
        realmSet$toSubPlaceId(-1);
        realmSet$totalSeat(-1);
        realmSet$fromSubPlaceName("");
        realmSet$toSubPlaceName("");
        realmSet$extraPrice(new RealmList<ExtraPrice>());
        realmSet$counterDiscount(new RealmList<String>());
        realmSet$fromSubPlaceLatitude("");
        realmSet$fromSubPlaceLongitude("");
        realmSet$toSubPlaceLatitude("");
        realmSet$latestReserveTimeInHour(-1);
        realmSet$noOfStandingPax(-1);
        realmSet$toSubPlaceLongitude("");
        // Sets the boxed flag last. Its setter also accepts null.
        realmSet$isDoubleDecker(false);
    }

    // Resets toSubPlaceAddId to its default of -1
    public void realmSet$toSubPlaceAddId()
    {
        toSubPlaceAddId = -1;
    }

    /**
     * Every getter returns its field as stored, with no defaulting. Getters for fields the
     * constructor skips can therefore return null (Strings, Double) or 0.
     */
    public int realmGet$autoSeat()
    {
        return autoSeat;
    }

    public int realmGet$availability()
    {
        return availability;
    }

    public int realmGet$coachId()
    {
        return coachId;
    }

    public String realmGet$coachNumber()
    {
        return coachNumber;
    }

    public int realmGet$coachScheduleId()
    {
        return coachScheduleId;
    }

    public RealmList<Seat> realmGet$coachSeats()
    {
        return coachSeats;
    }

    public int realmGet$coachTypeId()
    {
        return coachTypeId;
    }

    public String realmGet$coachTypeName()
    {
        return coachTypeName;
    }

    public String realmGet$coachTypeType()
    {
        return coachTypeType;
    }

    public String realmGet$companyName()
    {
        return companyName;
    }

    public RealmList<String> realmGet$counterDiscount()
    {
        return counterDiscount;
    }

    public String realmGet$currency()
    {
        return currency;
    }

    public String realmGet$departureDateString()
    {
        return departureDateString;
    }

    public Date realmGet$departureDateTime()
    {
        return departureDateTime;
    }

    public String realmGet$downPaymentType()
    {
        return downPaymentType;
    }

    public Double realmGet$downPaymentValue()
    {
        return downPaymentValue;
    }

    public RealmList<ExtraPrice> realmGet$extraPrice()
    {
        return extraPrice;
    }

    public int realmGet$fromPlaceId()
    {
        return fromPlaceId;
    }

    public int realmGet$fromSubPlaceAddId()
    {
        return fromSubPlaceAddId;
    }

    public int realmGet$fromSubPlaceId()
    {
        return fromSubPlaceId;
    }

    public String realmGet$fromSubPlaceLatitude()
    {
        return fromSubPlaceLatitude;
    }

    public String realmGet$fromSubPlaceLongitude()
    {
        return fromSubPlaceLongitude;
    }

    public String realmGet$fromSubPlaceName()
    {
        return fromSubPlaceName;
    }

    public Boolean realmGet$isDoubleDecker()
    {
        return isDoubleDecker;
    }

    public int realmGet$latestReserveTimeInHour()
    {
        return latestReserveTimeInHour;
    }

    public int realmGet$noOfStandingPax()
    {
        return noOfStandingPax;
    }

    public String realmGet$physicalCoachNumber()
    {
        return physicalCoachNumber;
    }

    public String realmGet$plateNumber()
    {
        return plateNumber;
    }

    public String realmGet$scheduleGuid()
    {
        return scheduleGuid;
    }

    public String realmGet$sequenceGuid()
    {
        return sequenceGuid;
    }

    public String realmGet$subCompanyName()
    {
        return subCompanyName;
    }

    public double realmGet$ticketCost()
    {
        return ticketCost;
    }

    public double realmGet$ticketCostCsd()
    {
        return ticketCostCsd;
    }

    public int realmGet$toPlaceId()
    {
        return toPlaceId;
    }

    public int realmGet$toSubPlaceAddId()
    {
        return toSubPlaceAddId;
    }

    public int realmGet$toSubPlaceId()
    {
        return toSubPlaceId;
    }

    public String realmGet$toSubPlaceLatitude()
    {
        return toSubPlaceLatitude;
    }

    public String realmGet$toSubPlaceLongitude()
    {
        return toSubPlaceLongitude;
    }

    public String realmGet$toSubPlaceName()
    {
        return toSubPlaceName;
    }

    public int realmGet$totalSeat()
    {
        return totalSeat;
    }

    public int realmGet$totalSeatSold()
    {
        return totalSeatSold;
    }

    public String realmGet$transferNote()
    {
        return transferNote;
    }

    public int realmGet$unlimitedSeat()
    {
        return unlimitedSeat;
    }

    /**
     * Each setter stores its argument unchecked, so null Strings or lists and any int, including
     * negatives other than -1, pass through.
     */
    public void realmSet$availability(int availability)
    {
        this.availability = availability;
    }

    public void realmSet$coachId(int coachId)
    {
        this.coachId = coachId;
    }

    public void realmSet$coachNumber(String coachNumber)
    {
        this.coachNumber = coachNumber;
    }

    public void realmSet$coachScheduleId(int coachScheduleId)
    {
        this.coachScheduleId = coachScheduleId;
    }

    public void realmSet$coachSeats(RealmList<Seat> coachSeats)
    {
        this.coachSeats = coachSeats;
    }

    public void realmSet$coachTypeId(int coachTypeId)
    {
        this.coachTypeId = coachTypeId;
    }

    public void realmSet$coachTypeName(String coachTypeName)
    {
        this.coachTypeName = coachTypeName;
    }

    public void realmSet$coachTypeType(String coachTypeType)
    {
        this.coachTypeType = coachTypeType;
    }

    public void realmSet$companyName(String companyName)
    {
        this.companyName = companyName;
    }

    public void realmSet$counterDiscount(RealmList<String> counterDiscount)
    {
        this.counterDiscount = counterDiscount;
    }

    public void realmSet$currency(String currency)
    {
        this.currency = currency;
    }

    public void realmSet$departureDateTime(Date departureDateTime)
    {
        this.departureDateTime = departureDateTime;
    }

    public void realmSet$extraPrice(RealmList<ExtraPrice> extraPrice)
    {
        this.extraPrice = extraPrice;
    }

    public void realmSet$fromPlaceId(int fromPlaceId)
    {
        this.fromPlaceId = fromPlaceId;
    }

    public void realmSet$fromSubPlaceAddId(int fromSubPlaceAddId)
    {
        this.fromSubPlaceAddId = fromSubPlaceAddId;
    }

    public void realmSet$fromSubPlaceId(int fromSubPlaceId)
    {
        this.fromSubPlaceId = fromSubPlaceId;
    }

    public void realmSet$fromSubPlaceLatitude(String fromSubPlaceLatitude)
    {
        this.fromSubPlaceLatitude = fromSubPlaceLatitude;
    }

    public void realmSet$fromSubPlaceLongitude(String fromSubPlaceLongitude)
    {
        this.fromSubPlaceLongitude = fromSubPlaceLongitude;
    }

    public void realmSet$fromSubPlaceName(String fromSubPlaceName)
    {
        this.fromSubPlaceName = fromSubPlaceName;
    }

    public void realmSet$isDoubleDecker(Boolean isDoubleDecker)
    {
        this.isDoubleDecker = isDoubleDecker;
    }

    public void realmSet$latestReserveTimeInHour(int latestReserveTimeInHour)
    {
        this.latestReserveTimeInHour = latestReserveTimeInHour;
    }

    public void realmSet$noOfStandingPax(int noOfStandingPax)
    {
        this.noOfStandingPax = noOfStandingPax;
    }

    public void realmSet$scheduleGuid(String scheduleGuid)
    {
        this.scheduleGuid = scheduleGuid;
    }

    public void realmSet$subCompanyName(String subCompanyName)
    {
        this.subCompanyName = subCompanyName;
    }

    public void realmSet$toPlaceId(int toPlaceId)
    {
        this.toPlaceId = toPlaceId;
    }

    public void realmSet$toSubPlaceId(int toSubPlaceId)
    {
        this.toSubPlaceId = toSubPlaceId;
    }

    public void realmSet$toSubPlaceLatitude(String toSubPlaceLatitude)
    {
        this.toSubPlaceLatitude = toSubPlaceLatitude;
    }

    public void realmSet$toSubPlaceLongitude(String toSubPlaceLongitude)
    {
        this.toSubPlaceLongitude = toSubPlaceLongitude;
    }

    public void realmSet$toSubPlaceName(String toSubPlaceName)
    {
        this.toSubPlaceName = toSubPlaceName;
    }

    public void realmSet$totalSeat(int totalSeat)
    {
        this.totalSeat = totalSeat;
    }
}
