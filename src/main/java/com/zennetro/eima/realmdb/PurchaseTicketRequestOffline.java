/*
 * Holds one ticket sale as a Realm-persisted record covering customer, route, pricing, seat,
 * passenger and food data. The constructor gives every String a value of "" except
 * physicalCoachNumber, which stays null, and puts -1 in the id and count ints it touches. It also
 * gives each list a new empty RealmList, sets departureDateTime to the current time, sets
 * paymentMode to "Cash" and sets isBdb to true. Fields are read through realmGet$ methods, but
 * many have no realmSet$ method here. Those keep Java defaults (0, 0.0, false) unless the public
 * field is assigned directly.
 */
package com.zennetro.eima.realmdb;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class PurchaseTicketRequestOffline extends RealmObject {

    public String offlineTicketID;
    public String deviceDateTime;
    public String loginId;
    public String customerName;
    public String customerNo;
    /**
     * Starts at -1 from the constructor, so a stored 0 can be told apart from a record whose count
     * was never filled in.
     */
    public int csdCount;
    /**
     * Has a getter but no setter and is not touched by the constructor, so it reads 0 until the
     * public field is assigned.
     */
    public int coachScheduleId;
    public int fromSubPlaceId;
    public int toSubPlaceId;
    public int sequenceNumber;
    public int sequenceNumberFromPlaceId;
    public int sequenceNumberFromSubPlaceId;
    /**
     * Its only setter takes no value and always writes -1, so a real total can only be stored by
     * assigning the public field.
     */
    public int totalTicket;
    /**
     * Like totalTicket, this field's setter takes no argument and writes -1. The constructor
     * relies on that to mark it as unset.
     */
    public int discountIndex;
    /**
     * Stays 0 on construction. extraPriceID and extraPriceTypeID below are likewise getter-only
     * ints left at 0.
     */
    public int extraPriceSettingID;
    public String discountReason;
    /**
     * Kept as text, not a number. Its no-argument setter can only reset it to "".
     */
    public String extraPrice;
    public int extraPriceID;
    public String extraCurrency;
    public int extraPriceTypeID;
    public String paymentMode;
    public String customerNRIC;
    public String customerDOB;
    /**
     * This and the four cost fields below have getters only, so each starts at 0.0.
     */
    public double surcharge;
    public double ticketPrice;
    public double counterDiscount;
    public double extraTicketCost;
    public double extraTicketCostCSD;
    public String counterDiscountReason;
    public String pickupDescription;
    public String dropOffDescription;
    /**
     * Each of the three lists starts empty, never null.
     */
    public RealmList<Integer> selectedCoachSeatId;
    public String ticketReference;
    public RealmList<PassengerInfo> passengerInfoList;
    public RealmList<RestaurantItem> foodList;
    public String priceTypeName;
    public String fromSubPlaceName;
    public String toSubPlaceName;
    public String coachCode;
    public String gender;
    /**
     * The only boolean that the constructor sets to true. The other flags start false.
     */
    public boolean isBdb;
    public String seatNumber;
    public boolean isSequenceTrip;
    public boolean hasCoachSeat;
    /**
     * The only String field the constructor leaves null, so readers must handle null here.
     */
    public String physicalCoachNumber;
    public String subCompanyName;
    public String invoiceNo;
    /**
     * Has a getter but no setter, so it stays false unless the public field is assigned.
     */
    public boolean isSuccessOffline = false;
    /**
     * Its setter can only raise this flag to true. Nothing in this class sets it back to false.
     */
    public boolean isPushedData = false;
    /**
     * Set to the moment of construction, so a record that is never given a real departure time
     * carries its creation time instead.
     */
    public Date departureDateTime;
    public String departureDate;
    /**
     * Separate from ticketReference above. Both start as "" and have their own accessors.
     */
    public String ticketRef;
    /**
     * Defaults are written through the realmSet$ methods rather than straight to the fields, so a
     * subclass that overrides those setters receives every default. That is also why context
     * injection has to come first.
     */
    public PurchaseTicketRequestOffline() {
        // Managed proxies need their Realm context before any field is set
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$offlineTicketID("");
        realmSet$loginId("");
        realmSet$customerName("");
        realmSet$customerNo("");
        // -1 marks "not yet set" for this and the other id and sequence ints below.
        // coachScheduleId and the extra-price ids are not reset and stay at 0.
        realmSet$csdCount(-1);
        // Takes no value and stores -1.
        realmSet$totalTicket();
        realmSet$pickupDescription("");
        realmSet$dropOffDescription("");
        realmSet$isBdb(true);
        realmSet$gender("");
        realmSet$ticketRef("");
        realmSet$discountIndex();
        realmSet$discountReason("");
        realmSet$extraPrice();
        realmSet$priceTypeName("");
        realmSet$extraCurrency("");
        // The only non-empty text default. A sale that never chooses a payment mode is recorded as
        // "Cash".
        realmSet$paymentMode("Cash");
        realmSet$customerNRIC("");
        realmSet$customerDOB("");
        // Each instance gets its own new list. Sharing one list between records would make a
        // change to one show up in the other.
        realmSet$selectedCoachSeatId(new RealmList<>());
        realmSet$deviceDateTime("");
        realmSet$ticketReference("");
        realmSet$counterDiscountReason("");
        realmSet$passengerInfoList(new RealmList<>());
        realmSet$foodList(new RealmList<>());
        realmSet$fromSubPlaceName("");
        realmSet$toSubPlaceName("");
        realmSet$seatNumber("");
        // Captures the current clock at construction. departureDate, the text form, starts as ""
        // and is not derived from this value.
        realmSet$departureDateTime(new Date());
        realmSet$subCompanyName("");
        realmSet$invoiceNo("");
        realmSet$departureDate("");
        // The four sequence and sub-place ids set in the lines that follow use the same -1 marker.
        realmSet$fromSubPlaceId(-1);
        realmSet$toSubPlaceId(-1);
        realmSet$sequenceNumber(-1);
        realmSet$sequenceNumberFromPlaceId(-1);
        realmSet$sequenceNumberFromSubPlaceId(-1);
        realmSet$coachCode("");
    }

    public String realmGet$offlineTicketID() {
        return offlineTicketID;
    }

    public void realmSet$offlineTicketID(String offlineTicketID) {
        this.offlineTicketID = offlineTicketID;
    }

    public String realmGet$invoiceNo() {
        return invoiceNo;
    }

    public void realmSet$invoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public int realmGet$coachScheduleId() {
        return coachScheduleId;
    }

    public String realmGet$loginId() {
        return loginId;
    }

    public void realmSet$loginId(String loginId) {
        this.loginId = loginId;
    }

    public String realmGet$customerName() {
        return customerName;
    }

    public void realmSet$customerName(String customerName) {
        this.customerName = customerName;
    }

    public String realmGet$customerNo() {
        return customerNo;
    }

    public void realmSet$customerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public int realmGet$csdCount() {
        return csdCount;
    }

    public void realmSet$csdCount(int csdCount) {
        this.csdCount = csdCount;
    }

    public int realmGet$fromSubPlaceId() {
        return fromSubPlaceId;
    }

    public void realmSet$fromSubPlaceId(int fromSubPlaceId) {
        this.fromSubPlaceId = fromSubPlaceId;
    }

    public int realmGet$toSubPlaceId() {
        return toSubPlaceId;
    }

    public void realmSet$toSubPlaceId(int toSubPlaceId) {
        this.toSubPlaceId = toSubPlaceId;
    }

    public int realmGet$sequenceNumber() {
        return sequenceNumber;
    }

    public void realmSet$sequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public int realmGet$sequenceNumberFromPlaceId() {
        return sequenceNumberFromPlaceId;
    }

    public void realmSet$sequenceNumberFromPlaceId(int sequenceNumberFromPlaceId) {
        this.sequenceNumberFromPlaceId = sequenceNumberFromPlaceId;
    }

    public int realmGet$sequenceNumberFromSubPlaceId() {
        return sequenceNumberFromSubPlaceId;
    }

    public void realmSet$sequenceNumberFromSubPlaceId(int sequenceNumberFromSubPlaceId) {
        this.sequenceNumberFromSubPlaceId = sequenceNumberFromSubPlaceId;
    }

    public int realmGet$totalTicket() {
        return totalTicket;
    }

    /**
     * Cannot accept a count. Calling it at any time overwrites totalTicket with -1.
     */
    public void realmSet$totalTicket() {
        this.totalTicket = -1;
    }

    public int realmGet$discountIndex() {
        return discountIndex;
    }

    /**
     * Same pattern as the totalTicket setter: discountIndex becomes -1 whatever it held before.
     */
    public void realmSet$discountIndex() {
        this.discountIndex = -1;
    }

    public int realmGet$extraPriceSettingID() {
        return extraPriceSettingID;
    }

    public String realmGet$discountReason() {
        return discountReason;
    }

    public void realmSet$discountReason(String discountReason) {
        this.discountReason = discountReason;
    }

    public String realmGet$extraPrice() {
        return extraPrice;
    }

    /**
     * Clears extraPrice to "". No setter here accepts a price string.
     */
    public void realmSet$extraPrice() {
        this.extraPrice = "";
    }

    public int realmGet$extraPriceID() {
        return extraPriceID;
    }

    public String realmGet$extraCurrency() {
        return extraCurrency;
    }

    public void realmSet$extraCurrency(String extraCurrency) {
        this.extraCurrency = extraCurrency;
    }

    public int realmGet$extraPriceTypeID() {
        return extraPriceTypeID;
    }

    public String realmGet$paymentMode() {
        return paymentMode;
    }

    public void realmSet$paymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String realmGet$customerNRIC() {
        return customerNRIC;
    }

    public void realmSet$customerNRIC(String customerNRIC) {
        this.customerNRIC = customerNRIC;
    }


    public String realmGet$customerDOB() {
        return customerDOB;
    }

    public void realmSet$customerDOB(String customerDOB) {
        this.customerDOB = customerDOB;
    }

    public double realmGet$surcharge() {
        return surcharge;
    }

    public double realmGet$ticketPrice() {
        return ticketPrice;
    }

    public double realmGet$counterDiscount() {
        return counterDiscount;
    }

    public double realmGet$extraTicketCost() {
        return extraTicketCost;
    }

    public double realmGet$extraTicketCostCSD() {
        return extraTicketCostCSD;
    }

    public String realmGet$counterDiscountReason() {
        return counterDiscountReason;
    }

    public void realmSet$counterDiscountReason(String counterDiscountReason) {
        this.counterDiscountReason = counterDiscountReason;
    }

    public String realmGet$ticketReference() {
        return ticketReference;
    }

    public void realmSet$ticketReference(String ticketReference) {
        this.ticketReference = ticketReference;
    }

    public String realmGet$pickupDescription() {
        return pickupDescription;
    }

    public void realmSet$pickupDescription(String pickupDescription) {
        this.pickupDescription = pickupDescription;
    }

    public String realmGet$dropOffDescription() {
        return dropOffDescription;
    }

    public void realmSet$dropOffDescription(String dropOffDescription) {
        this.dropOffDescription = dropOffDescription;
    }

    public RealmList<Integer> realmGet$selectedCoachSeatId() {
        return selectedCoachSeatId;
    }

    public void realmSet$selectedCoachSeatId(RealmList<Integer> selectedCoachSeatId) {
        this.selectedCoachSeatId = selectedCoachSeatId;
    }

    public String realmGet$deviceDateTime() {
        return deviceDateTime;
    }

    public void realmSet$deviceDateTime(String deviceDateTime) {
        this.deviceDateTime = deviceDateTime;
    }


    public RealmList<PassengerInfo> realmGet$passengerInfoList() {
        return passengerInfoList;
    }

    public void realmSet$passengerInfoList(RealmList<PassengerInfo> passengerInfoList) {
        this.passengerInfoList = passengerInfoList;
    }

    public RealmList<RestaurantItem> realmGet$foodList() {
        return foodList;
    }

    public void realmSet$foodList(RealmList<RestaurantItem> foodList) {
        this.foodList = foodList;
    }

    public String realmGet$priceTypeName() {
        return priceTypeName;
    }

    public void realmSet$priceTypeName(String priceTypeName) {
        this.priceTypeName = priceTypeName;
    }


    public String realmGet$toSubPlaceName() {
        return toSubPlaceName;
    }

    public void realmSet$toSubPlaceName(String toSubPlaceName) {
        this.toSubPlaceName = toSubPlaceName;
    }

    public String realmGet$fromSubPlaceName() {
        return fromSubPlaceName;
    }

    public void realmSet$fromSubPlaceName(String fromSubPlaceName) {
        this.fromSubPlaceName = fromSubPlaceName;
    }

    public boolean realmGet$isSequenceTrip() {
        return isSequenceTrip;
    }

    public String realmGet$seatNumber() {
        return seatNumber;
    }

    public void realmSet$seatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public boolean realmGet$isBdb() {
        return isBdb;
    }

    public void realmSet$isBdb(boolean bdb) {
        isBdb = bdb;
    }

    public String realmGet$gender() {
        return gender;
    }

    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns the constant 0 and reads no field. The stored surcharge value is returned by
     * realmGet$surcharge instead.
     */
    public double realmGet$surchargeFee() {
        return 0;
    }

    public boolean realmGet$hasCoachSeat() {
        return hasCoachSeat;
    }

    public Date realmGet$departureDateTime() {
        return departureDateTime;
    }

    public void realmSet$departureDateTime(Date departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public String realmGet$physicalCoachNumber() {
        return physicalCoachNumber;
    }

    public String realmGet$departureDate() {
        return departureDate;
    }

    public void realmSet$departureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String realmGet$coachCode() {
        return coachCode;
    }

    public void realmSet$coachCode(String coachCode) {
        this.coachCode = coachCode;
    }

    public boolean realmGet$isPushedData() {
        return isPushedData;
    }

    /**
     * One-way: once called, isPushedData reads true and no method in this class makes it false
     * again.
     */
    public void realmSet$isPushedData() {
        this.isPushedData = true;
    }

    /**
     * No matching setter exists, so the value is false unless the public field is assigned.
     */
    public boolean realmGet$isSuccessOffline() {
        return isSuccessOffline;
    }

    public String realmGet$subCompanyName() {
        return subCompanyName;
    }

    public void realmSet$subCompanyName(String subCompanyName) {
        this.subCompanyName = subCompanyName;
    }

    public String realmGet$ticketRef() {
        return ticketRef;
    }

    public void realmSet$ticketRef(String ticketRef) {
        this.ticketRef = ticketRef;
    }
}
