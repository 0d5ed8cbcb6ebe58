/*
 * Realm-stored record of one sold ticket, keyed by subTransactionID. It holds the route, seat,
 * buyer, company, sale and cross-border scan-count details. The constructor routes every default
 * through the realmSet$ methods rather than the fields. As a result, each of the twenty String
 * fields starts as an empty string, the int fields stay 0 and departureDateTime stays null.
 * Callers read values through the realmGet$ methods and write through the realmSet$ ones, some of
 * which take no argument.
 */
package com.zennetro.eima.realmdb;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class TicketInfo implements RealmModel {

    public String ticketCode;//QRCode
    public String coachCode;//ScheduleCode
    public String fromSubPlaceName;
    public String toSubPlaceName;
    public int BoardingStatus;//Boarding status
    public String seatNumber;
    public String busNum;
    public String coachType;
    public String customerName;
    public String soldBy;
    public int CompanyID;
    public String companyName;//CompanyName
    public String subCompany;
    public int transactionID;
    /**
     * Realm keeps one stored row per key value. A fresh instance holds 0 here until the field is
     * written, so two unsaved instances share the same key.
     */
    @PrimaryKey
    public int subTransactionID;
    public String purchaseDate;
    public String invoiceNum;
    public String ticketReference;
    public String currency;
    public String customerContact;
    public String fromSubPlaceNameOTH;
    public int CrossBorderQRScanCount;
    /**
     * The constructor does not default this field, so it is null until assigned, unlike the String
     * fields.
     */
    public Date departureDateTime;
    public String message;
    public String toSubPlaceNameOTH;
    public String dropOffDescription;

    public TicketInfo() {
        // Runs first, so a proxy already has its object context when the realmSet$ calls below
        // execute.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // busNum, coachType and the other setters called here without a value write the empty
        // string themselves.
        realmSet$busNum();
        realmSet$coachCode("");
        realmSet$coachType();
        realmSet$companyName("");
        realmSet$currency("");
        realmSet$customerContact("");
        realmSet$customerName("");
        realmSet$dropOffDescription("");
        realmSet$fromSubPlaceName("");
        realmSet$fromSubPlaceNameOTH();
        realmSet$invoiceNum();
        realmSet$message();
        realmSet$purchaseDate();
        realmSet$seatNumber("");
        realmSet$soldBy();
        realmSet$subCompany();
        realmSet$ticketCode("");
        realmSet$toSubPlaceName("");
        realmSet$toSubPlaceNameOTH();
        realmSet$ticketReference("");
    }

    public String realmGet$ticketCode() {
        return this.ticketCode;
    }

    /**
     * Stores the argument as given, so passing null leaves ticketCode null despite the constructor
     * default.
     */
    public void realmSet$ticketCode(String str) {
        this.ticketCode = str;
    }

    /**
     * BoardingStatus, CompanyID, transactionID, subTransactionID and departureDateTime have
     * getters but no realmSet$ method here. Because these fields are public, they are set by
     * writing the field directly.
     */
    public int realmGet$BoardingStatus() {
        return this.BoardingStatus;
    }

    public String realmGet$seatNumber() {
        return this.seatNumber;
    }

    public void realmSet$seatNumber(String str) {
        this.seatNumber = str;
    }

    public String realmGet$busNum() {
        return this.busNum;
    }

    /**
     * Takes no value and only resets busNum to the empty string, the same state the constructor
     * leaves it in.
     */
    public void realmSet$busNum() {
        this.busNum = "";
    }

    public String realmGet$customerName() {
        return this.customerName;
    }

    public void realmSet$customerName(String str) {
        this.customerName = str;
    }

    public String realmGet$coachCode() {
        return this.coachCode;
    }

    public void realmSet$coachCode(String str) {
        this.coachCode = str;
    }

    public String realmGet$coachType() {
        return this.coachType;
    }

    /**
     * Takes no value and only resets coachType to the empty string.
     */
    public void realmSet$coachType() {
        this.coachType = "";
    }

    public String realmGet$fromSubPlaceName() {
        return this.fromSubPlaceName;
    }

    public void realmSet$fromSubPlaceName(String str) {
        this.fromSubPlaceName = "";
    }

    public String realmGet$toSubPlaceName() {
        return this.toSubPlaceName;
    }

    public void realmSet$toSubPlaceName(String str) {
        this.toSubPlaceName = "";
    }

    public String realmGet$soldBy() {
        return this.soldBy;
    }

    /**
     * Takes no value and only resets soldBy to the empty string.
     */
    public void realmSet$soldBy() {
        this.soldBy = "";
    }

    public int realmGet$CompanyID() {
        return this.CompanyID;
    }

    public String realmGet$companyName() {
        return this.companyName;
    }

    public void realmSet$companyName(String str) {
        this.companyName = "";
    }

    public String realmGet$subCompany() {
        return this.subCompany;
    }

    public void realmSet$subCompany() {
        this.subCompany = "";
    }

    public int realmGet$transactionID() {
        return this.transactionID;
    }

    public int realmGet$subTransactionID() {
        return this.subTransactionID;
    }

    public String realmGet$purchaseDate() {
        return this.purchaseDate;
    }

    public void realmSet$purchaseDate() {
        this.purchaseDate = "";
    }

    public String realmGet$invoiceNum() {
        return this.invoiceNum;
    }

    public void realmSet$invoiceNum() {
        this.invoiceNum = "";
    }

    public String realmGet$ticketReference() {
        return this.ticketReference;
    }

    public void realmSet$ticketReference(String str) {
        this.ticketReference = "";
    }

    public String realmGet$currency() {
        return this.currency;
    }

    public void realmSet$currency(String str) {
        this.currency = "";
    }

    public String realmGet$customerContact() {
        return this.customerContact;
    }

    public void realmSet$customerContact(String str) {
        this.customerContact = "";
    }

    public String realmGet$fromSubPlaceNameOTH() {
        return this.fromSubPlaceNameOTH;
    }

    public void realmSet$fromSubPlaceNameOTH() {
        this.fromSubPlaceNameOTH = "";
    }

    public int realmGet$CrossBorderQRScanCount() {
        return this.CrossBorderQRScanCount;
    }

    /**
     * Stores the count as given with no range check, so a negative or zero count is kept
     * unchanged.
     */
    public void realmSet$CrossBorderQRScanCount(int i) {
        this.CrossBorderQRScanCount = i;
    }

    public Date realmGet$departureDateTime() {
        return this.departureDateTime;
    }

    public String realmGet$message() {
        return this.message;
    }

    /**
     * Takes no value and only resets message to the empty string.
     */
    public void realmSet$message() {
        this.message = "";
    }

    public String realmGet$toSubPlaceNameOTH() {
        return this.toSubPlaceNameOTH;
    }

    public void realmSet$toSubPlaceNameOTH() {
        this.toSubPlaceNameOTH = "";
    }

    public String realmGet$dropOffDescription() {
        return this.dropOffDescription;
    }

    public void realmSet$dropOffDescription(String str) {
        this.dropOffDescription = "";
    }

    public int realmGet$attendanceStatus() {
        return 0;
    }

    public int realmGet$coachScheduleID() {
        return 0;
    }

    public int realmGet$coachSeatID() {
        return 0;
    }

    public double realmGet$commission() {
        return 0.0;
    }

    public double realmGet$downPayment() {
        return 0.0;
    }

    public double realmGet$newTicketPrice() {
        return 0.0;
    }

    public int realmGet$status() {
        return 0;
    }

    public double realmGet$ticketPrice() {
        return 0.0;
    }
}
