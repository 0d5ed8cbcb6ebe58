/*
 * Holds one seat reservation record decoded by Gson, covering coach and coach group, from and to
 * place and sub-place, seat, customer name and contact, payments, reserve id, release time and
 * updating user. Every field is a reference type that stays null when its key is absent, and each
 * has a plain getter and setter with no checks.
 */
package com.zennetro.eima.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class TOReserveList {

    @SerializedName("CoachGroupName")
    private String coachGroupName;

    @SerializedName("CoachNumber")
    private String coachNumber;

    @SerializedName("Contact")
    private String contact;

    /**
     * Decoded as a Date using the Gson instance's date format, unlike releaseDateTime, which is
     * kept as raw text.
     */
    @SerializedName("DepartureDateTime")
    private Date departureDateTime;

    /**
     * Down payment and remaining payment are separate boxed Double values, and nothing here
     * derives one from the other. A total such as 50.0 paid plus 150.0 remaining gives 200.0 only
     * if the caller adds them after checking both for null.
     */
    @SerializedName("DownPayment")
    private Double downPayment;

    @SerializedName("FromPlaceName")
    private String fromPlaceName;

    @SerializedName("FromSubPlaceName")
    private String fromSubPlaceName;

    @SerializedName("Name")
    private String name;

    /**
     * Kept as a String, so Gson copies the JSON text as is without parsing a date. Callers must
     * parse it themselves, and an unexpected format only shows up at that point.
     */
    @SerializedName("ReleaseDateTime")
    private String releaseDateTime;

    @SerializedName("RemainingPayment")
    private Double remainingPayment;

    /**
     * Boxed Integer: null if absent, and two ids should be compared with equals rather than ==.
     */
    @SerializedName("ReserveID")
    private Integer reserveId;

    @SerializedName("SeatNumber")
    private String seatNumber;

    @SerializedName("ToPlaceName")
    private String toPlaceName;

    @SerializedName("ToSubPlaceName")
    private String toSubPlaceName;

    @SerializedName("UpdateUser")
    private String updateUser;

    public String getCoachGroupName() {
        return coachGroupName;
    }

    public String getCoachNumber() {
        return coachNumber;
    }

    public String getContact() {
        return contact;
    }

    public Date getDepartureDateTime() {
        return departureDateTime;
    }

    public Double getDownPayment() {
        return downPayment;
    }

    public String getFromPlaceName() {
        return fromPlaceName;
    }

    public String getFromSubPlaceName() {
        return fromSubPlaceName;
    }

    public String getName() {
        return name;
    }

    public String getReleaseDateTime() {
        return releaseDateTime;
    }

    public Double getRemainingPayment() {
        return remainingPayment;
    }

    public Integer getReserveId() {
        return reserveId;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getToPlaceName() {
        return toPlaceName;
    }

    public String getToSubPlaceName() {
        return toSubPlaceName;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setCoachGroupName(String coachGroupName) {
        this.coachGroupName = coachGroupName;
    }

    public void setCoachNumber(String coachNumber) {
        this.coachNumber = coachNumber;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDepartureDateTime(Date departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public void setDownPayment(Double downPayment) {
        this.downPayment = downPayment;
    }

    public void setFromPlaceName(String fromPlaceName) {
        this.fromPlaceName = fromPlaceName;
    }

    public void setFromSubPlaceName(String fromSubPlaceName) {
        this.fromSubPlaceName = fromSubPlaceName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accepts any text, with no check that it parses as a date.
     */
    public void setReleaseDateTime(String releaseDateTime) {
        this.releaseDateTime = releaseDateTime;
    }

    public void setRemainingPayment(Double remainingPayment) {
        this.remainingPayment = remainingPayment;
    }

    public void setReserveId(Integer reserveId) {
        this.reserveId = reserveId;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setToPlaceName(String toPlaceName) {
        this.toPlaceName = toPlaceName;
    }

    public void setToSubPlaceName(String toSubPlaceName) {
        this.toSubPlaceName = toSubPlaceName;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
