/*
 * Carries the details of one scanned food claim as mutable properties with no logic.
 */
package com.zennetro.eima.data.container

class ScanClaimFoodRequest(
) {
    var coachScheduleIDFrom: Int = 0
    var itemPrice: Double = 0.0
    var restaurantSellItemId: Int = 0
    /**
     * Starts at -1, as do coachScheduleIDTo and reasonId, while coachScheduleIDFrom and
     * restaurantSellItemId start at 0.
     */
    var coachCodeItemID : Int = -1
    var qrCodeContent: String = ""
    var itemName: String = ""
    var scanMethodName: String = ""
    var loginId: String = ""
    var coachScheduleIDTo: Int = -1
    var reasonId: Int = -1
    var reasonName: String = ""
    var seatNumber: String = ""
    var passengersName: String = ""
    var pickupLocation: String = ""
}
