/*
 * Pairs a label with the action to run on click and an int that defaults to 0, and carries no Gson
 * mapping.
 */
package com.zennetro.eima.data

class TOItemEvent(
        val text: String,
        val onClickEvent: () -> Unit,
        val propertyFirst: Int = 0
)
