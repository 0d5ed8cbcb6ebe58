/*
 * Holds one coach schedule read from JSON by Gson, with each property bound to a JSON key by its
 * SerializedName annotation. Every property has an initial value, so Kotlin gives the class a
 * no-argument constructor, and Gson uses it. Keys missing from the JSON therefore keep those
 * initial values. The schedule carries its seats, bookings, sequence entries, extra prices and
 * discount detail as nested objects. It is marked Serializable so it can be written out as one
 * object.
 */
package com.zennetro.eima.data.container

import com.zennetro.eima.data.TOBookingDetail
import com.zennetro.eima.data.TOCoachScheduleDiscountDetail
import com.zennetro.eima.data.TOCoachScheduleSequenceDetail
import com.zennetro.eima.data.TOSeat
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList
import java.util.Date

/**
 * Coach schedule object
 */
class TOCoachSchedule : Serializable {

    /**
     * Recomputed from coachNumber on every read and has no backing field, so Gson neither reads
     * nor writes it, and a change to coachNumber shows up here at once.
     */
    val description: String
        get(){
            return this.coachNumber
        }

    /**
     * Integer fields that start at -1 keep -1 when their key is absent, so a coachId of -1 can
     * come from a response with no CoachID.
     */
    @SerializedName("CoachID")
    var coachId=-1

    @SerializedName("CoachNumber")
    var coachNumber : String= ""

    @SerializedName("Availability")
    var availability=-1

    @SerializedName("CoachScheduleID")
    var coachScheduleId=-1

    @SerializedName("CoachTypeID")
    var coachTypeId=-1

    @SerializedName("CoachTypeName")
    var coachTypeName= ""

    @SerializedName("CoachTypeType")
    var coachTypeType= ""

    @SerializedName("Currency")
    var currency = ""

    /**
     * Starts as the moment the object is built, so a missing DepartureDateTime gives the parse
     * time rather than null.
     */
    @SerializedName("DepartureDateTime")
    var departureDateTime: Date = Date()

    @SerializedName("FromPlaceID")
    var fromPlaceId=-1

    @SerializedName("FromSubPlaceAddID")
    var fromSubPlaceAddId=-1

    @SerializedName("FromSubPlaceID")
    var fromSubPlaceId=-1

    @SerializedName("ScheduleGUID")
    var scheduleGuid= ""

    @SerializedName("SequenceGUID")
    var sequenceGuid=""

    @SerializedName("SubCompanyName")
    var subCompanyName=""

    @SerializedName("ToPlaceID")
    var toPlaceId=-1

    @SerializedName("ToSubPlaceAddID")
    var toSubPlaceAddId=-1

    @SerializedName("ToSubPlaceID")
    var toSubPlaceId=-1

    @SerializedName("TotalSeat")
    var totalSeat=-1

    @SerializedName("FromSubPlaceName")
    var fromSubPlaceName=""

    @SerializedName("ToSubPlaceName")
    var toSubPlaceName=""

    /**
     * Nullable, so a JSON null here is stored as null instead of an empty list, and callers must
     * null-check before iterating.
     */
    @SerializedName("ExtraPrice")
    var extraPrice: MutableList<TOExtraPrice>?=ArrayList()

    /**
     * Follows the same nullability rule as extraPrice.
     */
    @SerializedName("CounterDiscount")
    var counterDiscount: MutableList<String>?= ArrayList()

    @SerializedName("AutoSeat")
    var autoSeat: Int=0

    @SerializedName("FromSubPlaceLatitude")
    var fromSubPlaceLatitude:String=""

    @SerializedName("FromSubPlaceLongitude")
    var fromSubPlaceLongitude:String=""

    @SerializedName("ToSubPlaceLatitude")
    var toSubPlaceLatitude:String=""

    @SerializedName("ToSubPlaceLongitude")
    var toSubPlaceLongitude:String=""

    /**
     * Nullable Boolean, so a test needs an explicit comparison such as == true rather than a plain
     * if.
     */
    @SerializedName("IsDoubleDecker")
    var isDoubleDecker: Boolean? = false

    @SerializedName("CoachSeats")
    var coachSeats: MutableList<TOSeat> = ArrayList()

    @SerializedName("CompanyName")
    var companyName : String=""

    @SerializedName("LatestReserveTimeInHour")
    var latestReserveTimeInHour=-1

    @SerializedName("NoOfStandingPax")
    var noOfStandingPax=-1

    @SerializedName("BookingDetails")
    var bookingDetails: MutableList<TOBookingDetail> = ArrayList()

    @SerializedName("CoachScheduleSequence")
    var coachScheduleSequence:MutableList<TOCoachScheduleSequenceDetail> = ArrayList()

    /**
     * Starts as an empty detail object rather than null, so a missing key still leaves an object
     * to read from.
     */
    @SerializedName("CoachScheduleDiscount")
    var coachScheduleDiscount: TOCoachScheduleDiscountDetail = TOCoachScheduleDiscountDetail()

    @SerializedName("FromPlaceName")
    var fromPlaceName = ""

    @SerializedName("ToPlaceName")
    var toPlaceName = ""

    @SerializedName("TicketCost")
    var ticketCost = 0.0

    /**
     * Stays null when absent, unlike the earlier string fields that default to an empty string.
     */
    @SerializedName("PlateNumber")
    var plateNumber : String? = null

    @SerializedName("PhysicalCoachNumber")
    var physicalCoachNumber : String? = null

    @SerializedName("UnlimitedSeat")
    var unlimitedSeat = 0

    @SerializedName("SeatCapacityFreeSeat")
    var seatCapacityFreeSeat = 0

    @SerializedName("TotalSeatSold")
    var totalSeatSold = 0

    @SerializedName("TicketCostCSD")
    var ticketCostCsd = 0.0

    @SerializedName("DownPaymentType")
    var downPaymentType : String? = null

    /**
     * Null when absent, so a missing value stays distinct from 0.0.
     */
    @SerializedName("DownPaymentValue")
    var downPaymentValue : Double? = null

    @SerializedName("TransferNote")
    var transferNote : String? = null

}
