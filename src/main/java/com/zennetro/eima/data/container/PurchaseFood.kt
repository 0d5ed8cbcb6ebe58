/*
 * Describes one food item chosen for a coach seat; only the seat id is required.
 */
package com.zennetro.eima.data.container

class PurchaseFood(
    val selectedCoachSeatId: Int,
    val restaurantId: Int = 0,
    val restaurantName: String = "",
    val foodItemId: Int = 0,
    val foodName: String = "",
    val foodPrice: Double = 0.00,
    val foodPriceType: String = ""
)
