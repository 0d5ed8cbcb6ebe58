/*
 * Groups two mutable lists of TORestaurantItem under one coach ID and coach number.
 */
package com.zennetro.eima.data.container

import com.zennetro.eima.data.TORestaurantItem

class TORestoCoach(
    val coachId: Int,
    val coachNumber: String
) {
    /**
     * Each coach starts with its own empty list.
     */
    var food: MutableList<TORestaurantItem> = ArrayList()
    var specialFood: MutableList<TORestaurantItem> = ArrayList()
}
