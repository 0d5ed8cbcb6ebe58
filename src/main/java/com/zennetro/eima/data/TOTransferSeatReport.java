/*
 * Carries one seat-transfer record as a Gson data object: each field is matched to a JSON key by
 * its @SerializedName. The New_ and Ori_ keys form parallel sets (coach code, currency, departure
 * time, from and to place, seat number, ticket price), so the two trips sit side by side in one
 * object. A sub-transaction ID, a surcharge, a top-up amount, and the who and when of the change
 * complete the record. Getters and setters only copy references in and out and check nothing, so
 * any field may be null.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class TOTransferSeatReport {

    /**
     * Unlike every other field this one is public, so callers can read or write it directly as
     * well as through getODNumber and setODNumber.
     */
    @SerializedName("ODNumber")
    public String ODNumber;

    /**
     * The New_ fields each have an Ori_ counterpart further down with the same type, so the two
     * sets can be compared field by field.
     */
    @SerializedName("New_CoachCode")
    private String new_CoachCode;

    @SerializedName("New_Currency")
    private String new_Currency;

    /**
     * How this Date is read from JSON depends on the date format of the Gson instance that parses
     * the record, not on anything in this class.
     */
    @SerializedName("New_DepartureDateTime")
    private Date new_DepartureDateTime;

    @SerializedName("New_FromSubPlaceName")
    private String new_FromSubPlaceName;

    @SerializedName("New_SeatNumber")
    private String new_SeatNumber;

    /**
     * A boxed Double rather than double, so a record whose JSON lacks this key keeps null instead
     * of 0.0; unboxing it in arithmetic without a null check would throw.
     */
    @SerializedName("New_TicketPrice")
    private Double new_TicketPrice;

    @SerializedName("New_ToSubPlaceName")
    private String new_ToSubPlaceName;

    /**
     * The Ori_ fields mirror the New_ fields above one for one, with matching types.
     */
    @SerializedName("Ori_CoachCode")
    private String ori_CoachCode;

    @SerializedName("Ori_Currency")
    private String ori_Currency;

    @SerializedName("Ori_DepartureDateTime")
    private Date ori_DepartureDateTime;

    @SerializedName("Ori_FromSubPlaceName")
    private String ori_FromSubPlaceName;

    @SerializedName("Ori_SeatNumber")
    private String ori_SeatNumber;

    @SerializedName("Ori_TicketPrice")
    private Double ori_TicketPrice;


    @SerializedName("Ori_ToSubPlaceName")
    private String ori_ToSubPlaceName;

    /**
     * Boxed Integer, so a missing key stays null rather than 0.
     */
    @SerializedName("SubTransaction_ID")
    private Integer subTransaction_ID;

    /**
     * Surcharge and TopUp are separate amounts stored as received; nothing in this class derives
     * them from the two ticket prices.
     */
    @SerializedName("Surcharge")
    private Double surcharge;

    @SerializedName("TopUp")
    private Double topUp;

    @SerializedName("TransferedSwapedBy")
    private String transferedSwapedBy;

    /**
     * The key spellings in these annotations must match the JSON exactly, or Gson leaves the field
     * null.
     */
    @SerializedName("TransferedSwapedDateTime")
    private Date transferedSwapedDateTime;

    /**
     * Getters return the stored references as they are; a returned Date is the same mutable object
     * the record holds, so changing it changes the record.
     */
    public String getNew_CoachCode() {
        return new_CoachCode;
    }

    public String getNew_Currency() {
        return new_Currency;
    }

    public Date getNew_DepartureDateTime() {
        return new_DepartureDateTime;
    }

    public String getNew_FromSubPlaceName() {
        return new_FromSubPlaceName;
    }

    public String getNew_SeatNumber() {
        return new_SeatNumber;
    }

    public Double getNew_TicketPrice() {
        return new_TicketPrice;
    }

    public String getNew_ToSubPlaceName() {
        return new_ToSubPlaceName;
    }

    public String getODNumber() {
        return ODNumber;
    }

    public String getOri_CoachCode() {
        return ori_CoachCode;
    }

    public String getOri_Currency() {
        return ori_Currency;
    }

    public Date getOri_DepartureDateTime() {
        return ori_DepartureDateTime;
    }

    public String getOri_FromSubPlaceName() {
        return ori_FromSubPlaceName;
    }

    public String getOri_SeatNumber() {
        return ori_SeatNumber;
    }

    public Double getOri_TicketPrice() {
        return ori_TicketPrice;
    }

    public String getOri_ToSubPlaceName() {
        return ori_ToSubPlaceName;
    }

    public Integer getSubTransaction_ID() {
        return subTransaction_ID;
    }

    public Double getSurcharge() {
        return surcharge;
    }

    public Double getTopUp() {
        return topUp;
    }

    public String getTransferedSwapedBy() {
        return transferedSwapedBy;
    }

    public Date getTransferedSwapedDateTime() {
        return transferedSwapedDateTime;
    }

    /**
     * Setters accept any value, null included, and do no validation or cross-checking between the
     * New_ and Ori_ sets.
     */
    public void setNew_CoachCode(String new_CoachCode) {
        this.new_CoachCode = new_CoachCode;
    }

    public void setNew_Currency(String new_Currency) {
        this.new_Currency = new_Currency;
    }

    public void setNew_DepartureDateTime(Date new_DepartureDateTime) {
        this.new_DepartureDateTime = new_DepartureDateTime;
    }

    public void setNew_FromSubPlaceName(String new_FromSubPlaceName) {
        this.new_FromSubPlaceName = new_FromSubPlaceName;
    }

    public void setNew_SeatNumber(String new_SeatNumber) {
        this.new_SeatNumber = new_SeatNumber;
    }

    public void setNew_TicketPrice(Double new_TicketPrice) {
        this.new_TicketPrice = new_TicketPrice;
    }

    public void setNew_ToSubPlaceName(String new_ToSubPlaceName) {
        this.new_ToSubPlaceName = new_ToSubPlaceName;
    }

    public void setODNumber(String ODNumber) {
        this.ODNumber = ODNumber;
    }

    public void setOri_CoachCode(String ori_CoachCode) {
        this.ori_CoachCode = ori_CoachCode;
    }

    public void setOri_Currency(String ori_Currency) {
        this.ori_Currency = ori_Currency;
    }

    public void setOri_DepartureDateTime(Date ori_DepartureDateTime) {
        this.ori_DepartureDateTime = ori_DepartureDateTime;
    }

    public void setOri_FromSubPlaceName(String ori_FromSubPlaceName) {
        this.ori_FromSubPlaceName = ori_FromSubPlaceName;
    }

    public void setOri_SeatNumber(String ori_SeatNumber) {
        this.ori_SeatNumber = ori_SeatNumber;
    }

    public void setOri_TicketPrice(Double ori_TicketPrice) {
        this.ori_TicketPrice = ori_TicketPrice;
    }

    public void setOri_ToSubPlaceName(String ori_ToSubPlaceName) {
        this.ori_ToSubPlaceName = ori_ToSubPlaceName;
    }

    public void setSubTransaction_ID(Integer subTransaction_ID) {
        this.subTransaction_ID = subTransaction_ID;
    }

    public void setSurcharge(Double surcharge) {
        this.surcharge = surcharge;
    }

    public void setTopUp(Double topUp) {
        this.topUp = topUp;
    }

    public void setTransferedSwapedBy(String transferedSwapedBy) {
        this.transferedSwapedBy = transferedSwapedBy;
    }

    public void setTransferedSwapedDateTime(Date transferedSwapedDateTime) {
        this.transferedSwapedDateTime = transferedSwapedDateTime;
    }
}
