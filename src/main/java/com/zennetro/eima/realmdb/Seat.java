/*
 * Describes one coach seat as a Realm-persisted record, keyed by coachSeatId. It holds sale state
 * flags, customer and route text, layout position, deck and cabin ids, and a list of per-feature
 * prices. The constructor sets every text field except deckName, deckId and cabinId to "" and
 * gives the price list a new empty RealmList. The ints and booleans keep Java's defaults of 0 and
 * false. Setters exist only for the text fields, seatStatus, isCounterSale and the price list, so
 * the other values change only through direct writes to the public fields.
 */
package com.zennetro.eima.realmdb;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class Seat extends RealmObject {

    /**
     * Starts as "". It is set through its own accessor pair, independent of the transaction ids
     * below.
     */
    public String sequenceGUID;
    public int coachScheduleID;
    public int subTransactionId;
    public int transactionId;
    public String seatSoldBy;

    /**
     * Plain int with no named constants here. It starts at 0 and is one of the few non-text fields
     * that has a setter.
     */
    public int seatStatus;
    public boolean isCSD;
    public boolean isSequenceBlocked;
    public boolean isReservedSequenceBlocked;
    public boolean isBlocked;
    public boolean isCounterSale;
    public boolean isOnlineSale;
    public boolean isAgentTicket;
    public boolean isBDB;
    /**
     * All ten flags start false, and only isCounterSale among them can be changed through a
     * setter.
     */
    public boolean isMerchantReserved;

    public String fromSubPlaceName;
    public String toSubPlaceName;
    public String fromPlaceName;
    public String toPlaceName;
    public String customerName;
    public String customerContact;
    public String customerGender;
    public String seatNumber;
    public String seatFeatures;
    public String seatFeaturesName;
    public String seatFeaturesPrice;



    /**
     * The Y position is stored as text while X is an int. Readers comparing or sorting positions
     * must convert Y themselves.
     */
    public String seatPositionY;
    public int seatPositionX;

    /**
     * deckName, deckId and cabinId are not set by the constructor and stay null until assigned.
     * deck is an int starting at 0.
     */
    public String deckName;
    public String deckId;
    public String cabinId;
    public int deck;
    /**
     * Starts as a fresh empty list per seat, so a seat with no feature prices yields an empty
     * list, not null.
     */
    public RealmList<SeatFeaturePrice> seatFeaturePrices;

    public int reservedId;

    /**
     * As a Realm primary key it must be unique within the Seat table, and Realm does not allow it
     * to change once the object is managed. No setter is declared for it.
     */
    @PrimaryKey
    public int coachSeatId;

    /**
     * Only text fields and the list are given defaults. Numeric ids such as coachScheduleID and
     * transactionId stay 0, so 0 cannot be told apart from "not set" for them.
     */
    public Seat() {
        // Managed proxies need their Realm context before any field is set
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$customerContact("");
        realmSet$customerName("");
        realmSet$customerGender("");
        realmSet$fromPlaceName("");
        realmSet$fromSubPlaceName("");
        realmSet$seatNumber("");
        // seatPositionY defaults to "" like the names, while seatPositionX, an int, defaults to 0.
        realmSet$seatPositionY("");
        realmSet$seatSoldBy("");
        realmSet$toPlaceName("");
        realmSet$toSubPlaceName("");
        realmSet$seatFeatures("");
        realmSet$seatFeaturesName("");
        realmSet$seatFeaturesPrice("");
        // A separate list per seat. Passing one list to two seats would make both hold the same
        // entries.
        realmSet$seatFeaturePrices(new RealmList<>());
        realmSet$sequenceGUID("");
    }

    public String realmGet$seatSoldBy() {
        return seatSoldBy;
    }

    public void realmSet$seatSoldBy(String seatSoldBy) {
        this.seatSoldBy = seatSoldBy;
    }

    public boolean realmGet$isAgentTicket() {
        return isAgentTicket;
    }

    public boolean realmGet$isOnlineSale() {
        return isOnlineSale;
    }

    public boolean realmGet$isBlocked() {
        return isBlocked;
    }


    public boolean realmGet$isReservedSequenceBlocked() {
        return isReservedSequenceBlocked;
    }

    public boolean realmGet$isCounterSale() {
        return isCounterSale;
    }

    /**
     * Besides seatStatus, this is the only non-text field that has a setter.
     */
    public void realmSet$isCounterSale(boolean counterSale) {
        isCounterSale = counterSale;
    }

    public boolean realmGet$isSequenceBlocked() {
        return isSequenceBlocked;
    }

    public int realmGet$transactionId() {
        return transactionId;
    }

    public int realmGet$coachScheduleID() {
        return coachScheduleID;
    }

    public String realmGet$fromSubPlaceName() {
        return fromSubPlaceName;
    }

    public void realmSet$fromSubPlaceName(String fromSubPlaceName) {
        this.fromSubPlaceName = fromSubPlaceName;
    }

    public String realmGet$toSubPlaceName() {
        return toSubPlaceName;
    }

    public void realmSet$toSubPlaceName(String toSubPlaceName) {
        this.toSubPlaceName = toSubPlaceName;
    }

    public String realmGet$fromPlaceName() {
        return fromPlaceName;
    }

    public void realmSet$fromPlaceName(String fromPlaceName) {
        this.fromPlaceName = fromPlaceName;
    }

    public String realmGet$toPlaceName() {
        return toPlaceName;
    }

    public void realmSet$toPlaceName(String toPlaceName) {
        this.toPlaceName = toPlaceName;
    }

    public String realmGet$customerName() {
        return customerName;
    }

    public void realmSet$customerName(String customerName) {
        this.customerName = customerName;
    }

    public String realmGet$customerContact() {
        return customerContact;
    }

    public void realmSet$customerContact(String customerContact) {
        this.customerContact = customerContact;
    }

    public String realmGet$customerGender() {
        return customerGender;
    }

    public void realmSet$customerGender(String customerGender) {
        this.customerGender = customerGender;
    }

    public String realmGet$seatNumber() {
        return seatNumber;
    }

    public void realmSet$seatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String realmGet$seatPositionY() {
        return seatPositionY;
    }

    public void realmSet$seatPositionY(String seatPositionY) {
        this.seatPositionY = seatPositionY;
    }

    public int realmGet$seatPositionX() {
        return seatPositionX;
    }


    public int realmGet$seatStatus() {
        return seatStatus;
    }

    /**
     * Any int is accepted. No range check is done here.
     */
    public void realmSet$seatStatus(int seatStatus) {
        this.seatStatus = seatStatus;
    }

    public boolean realmGet$isCSD() {
        return isCSD;
    }

    public String realmGet$seatFeatures() {
        return seatFeatures;
    }

    public void realmSet$seatFeatures(String seatFeatures) {
        this.seatFeatures = seatFeatures;
    }

    public String realmGet$seatFeaturesName() {
        return seatFeaturesName;
    }

    public void realmSet$seatFeaturesName(String seatFeaturesName) {
        this.seatFeaturesName = seatFeaturesName;
    }

    public String realmGet$seatFeaturesPrice() {
        return seatFeaturesPrice;
    }

    public void realmSet$seatFeaturesPrice(String seatFeaturesPrice) {
        this.seatFeaturesPrice = seatFeaturesPrice;
    }

    public String realmGet$sequenceGUID() {
        return sequenceGUID;
    }

    public void realmSet$sequenceGUID(String sequenceGUID) {
        this.sequenceGUID = sequenceGUID;
    }

    public int realmGet$subTransactionId() {
        return subTransactionId;
    }

    public int realmGet$reservedId() {
        return reservedId;
    }

    public RealmList<SeatFeaturePrice> realmGet$seatFeaturePrices() {
        return seatFeaturePrices;
    }

    public void realmSet$seatFeaturePrices(RealmList<SeatFeaturePrice> seatFeaturePrices) {
        this.seatFeaturePrices = seatFeaturePrices;
    }

    public String realmGet$deckName() {
        return deckName;
    }

    public String realmGet$deckId() {
        return deckId;
    }

    public int realmGet$deck() {
        return deck;
    }


    public String realmGet$cabinId() {
        return cabinId;
    }

    public boolean realmGet$isBDB() {
        return isBDB;
    }

    public boolean realmGet$isMerchantReserved() {
        return isMerchantReserved;
    }

    /**
     * Getter only. The key is read here but never changed by this class.
     */
    public int realmGet$coachSeatId() {
        return coachSeatId;
    }
}
