/*
 * Represents one online ticket sale exchanged as JSON through Gson, covering the route names,
 * coach code, seat, customer, seller and source, purchase and departure times, and prices with a
 * discount. Every field is a boxed or reference type, so any key absent from the JSON leaves null.
 * Each field has a plain getter and setter with no validation or derived values.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class TOOnlineSale {

    @SerializedName("CoachCode")
    private String coachCode;

    /**
     * The currency is kept as a separate string; the price and discount amounts below carry no
     * unit of their own.
     */
    @SerializedName("Currency")
    private String currency;

    @SerializedName("CustomerContact")
    private String customerContact;

    @SerializedName("CustomerName")
    private String customerName;

    /**
     * This date and purchaseDateTime are parsed with the date format set on the decoding Gson
     * instance. A string it cannot parse raises an exception during decoding.
     */
    @SerializedName("DepartureDateTime")
    private Date departureDateTime;

    @SerializedName("DiscountCode")
    private String discountCode;

    /**
     * The discount and both prices are boxed Double, so an absent amount is null. For example,
     * getTicketPrice() + 0.0 throws NullPointerException when TicketPrice was missing, so check
     * for null before doing arithmetic.
     */
    @SerializedName("EBWOnlineDiscount")
    private Double ebwOnlineDiscount;

    @SerializedName("FromSubPlaceName")
    private String fromSubPlaceName;

    /**
     * Stored separately from ticketPrice and ebwOnlineDiscount; nothing here computes one from the
     * others or keeps them consistent.
     */
    @SerializedName("NewTicketPrice")
    private Double newTicketPrice;

    @SerializedName("ODNumber")
    private String odNumber;

    @SerializedName("PurchaseDateTime")
    private Date purchaseDateTime;

    @SerializedName("SeatNumber")
    private String seatNumber;

    @SerializedName("SoldBy")
    private String soldBy;

    @SerializedName("Source")
    private String source;

    /**
     * This is the only numeric identifier here. As a boxed Integer it is null when absent, and two
     * values should be compared with equals, not ==.
     */
    @SerializedName("SubTransactionID")
    private Integer subTransactionID;

    @SerializedName("TicketPrice")
    private Double ticketPrice;

    @SerializedName("ToSubPlaceName")
    private String toSubPlaceName;

    public String getCoachCode() {
        return coachCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerContact() {
        return customerContact;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Date getDepartureDateTime() {
        return departureDateTime;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public Double getEbwOnlineDiscount() {
        return ebwOnlineDiscount;
    }

    public String getFromSubPlaceName() {
        return fromSubPlaceName;
    }

    public Double getNewTicketPrice() {
        return newTicketPrice;
    }

    public String getOdNumber() {
        return odNumber;
    }

    public Date getPurchaseDateTime() {
        return purchaseDateTime;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getSoldBy() {
        return soldBy;
    }

    public String getSource() {
        return source;
    }

    public Integer getSubTransactionID() {
        return subTransactionID;
    }

    public Double getTicketPrice() {
        return ticketPrice;
    }

    public String getToSubPlaceName() {
        return toSubPlaceName;
    }

    /**
     * Setters assign directly and accept null. When such an object is serialised, Gson by default
     * omits keys whose value is null.
     */
    public void setCoachCode(String coachCode) {
        this.coachCode = coachCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerContact(String customerContact) {
        this.customerContact = customerContact;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDepartureDateTime(Date departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setEbwOnlineDiscount(Double ebwOnlineDiscount) {
        this.ebwOnlineDiscount = ebwOnlineDiscount;
    }

    public void setFromSubPlaceName(String fromSubPlaceName) {
        this.fromSubPlaceName = fromSubPlaceName;
    }

    public void setNewTicketPrice(Double newTicketPrice) {
        this.newTicketPrice = newTicketPrice;
    }

    public void setOdNumber(String odNumber) {
        this.odNumber = odNumber;
    }

    public void setPurchaseDateTime(Date purchaseDateTime) {
        this.purchaseDateTime = purchaseDateTime;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setSoldBy(String soldBy) {
        this.soldBy = soldBy;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubTransactionID(Integer subTransactionID) {
        this.subTransactionID = subTransactionID;
    }

    public void setTicketPrice(Double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setToSubPlaceName(String toSubPlaceName) {
        this.toSubPlaceName = toSubPlaceName;
    }
}
