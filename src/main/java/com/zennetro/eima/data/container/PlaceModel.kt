/*
 * Mutable title-value pair with empty-string defaults, so PlaceModel() builds a blank entry.
 */
package com.zennetro.eima.data.container

data class PlaceModel(
    var title : String = "",
    var value : String = ""
)
