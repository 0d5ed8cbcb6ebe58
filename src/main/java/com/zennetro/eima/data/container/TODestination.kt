package com.zennetro.eima.data.container

import java.util.HashMap

/**
 * Destination Object
 */
class TODestination(var toSubPlaceId : Int = 0, var toSubPlaceName: String = "", var price: Double = 0.0,
                    var currency : String = "", var selected : Boolean = false, var availability: Boolean = true,
                    var coachSchedules: HashMap<String, TOCoachSchedule> = HashMap()
) {
}
