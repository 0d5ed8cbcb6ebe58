/*
 * Describes one item of text to print, with alignment, bold, text-type and QR-code settings.
 */
package com.zennetro.eima.data

/**
 * text is the only parameter without a default, so every construction must pass it.
 */
data class TOPrintText(
        var alignType: Int = 0,
        var isBold: Int = 0,
        var text: String,
        var isQrCode: Boolean = false,
        var textType: Int = 0,
        var type: String = "",
        var textAlignment: Int = 1
)
