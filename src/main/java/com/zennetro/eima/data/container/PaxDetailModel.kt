/*
 * Mutable title, description and value triple; data class gives value-based equals and copy.
 */
package com.zennetro.eima.data.container

data class PaxDetailModel(
    var title : String = "",
    var description : String = "",
    var value : String = ""
)
