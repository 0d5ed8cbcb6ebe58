/*
 * Mutable holder for one passenger's identity, seat and pricing values, each starting at a default
 * until a caller assigns it.
 */
package com.zennetro.eima.data.container

class TOPassengerInfo {
    var isValid = false
    var passengerType = "adult"
    var name = ""
    var infantName = ""
    var contactNo = ""
    var age = 0
    var gender = "m"
    var NRIC = ""
    var passport = ""
    var nationality = ""
    var DOB = ""
    var isForeigner = false
    var currency = ""
    var seatID = 0
    var isBDB = false
    var isBedSeat = false
    var seatNumber = ""
    var seatPrice = 0.0
    var ticketPrice = 0.0
    var adminFee = 0.0
    var discount = 0.0
    var deckName = ""
    /**
     * Each passenger gets its own TOExtraPrice instance rather than a shared one.
     */
    var extraPrice: TOExtraPrice = TOExtraPrice()
}
