/*
 * Immutable pairing of a tab type and title with a RestaurantScanSubFragment instance.
 */
package com.zennetro.eima.data.container

import com.zennetro.eima.main.RestaurantScanSubFragment

class TORestaurantScanTab(
    val type: Int,
    val title: String,
    val fragment: RestaurantScanSubFragment
) {
}
