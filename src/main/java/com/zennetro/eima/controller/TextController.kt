/*
 * Renders a string into a white bitmap for stamping or printing. StaticLayout wraps the text to
 * textWidth using the chosen size, bold, italic and alignment. The bitmap is sized from the
 * layout's height plus an optional stampHeight strip, filled white, and then the layout is drawn
 * at the top.
 */
package com.zennetro.eima.controller

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

class TextController {
    /**
     * Lays text out to textWidth pixels wide and returns a white ARGB_8888 bitmap; alignment 1 =
     * left, 3 = right, anything else centred.
     */
    fun drawMultilineTextToBitmap(
        context: Context,
        gText: String,
        textWidth: Int = 400,
        textSize: Float = 30f,
        isEnableBold: Boolean = false,
        alignment: Int = 2,
        stampHeight: Int = 0,
        isItalic: Boolean = false
    ): Bitmap {

        val resources: Resources = context.resources

        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = Color.BLACK
        textPaint.textSize = textSize
        textPaint.isFakeBoldText = isEnableBold

        // 字体倾斜
        if (isItalic) {
            textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
        }

        // set text alignment
        val alignment = when (alignment) {
            1 -> Layout.Alignment.ALIGN_NORMAL
            2 -> Layout.Alignment.ALIGN_CENTER
            3 -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }


        // The wrap width equals the bitmap width, with line spacing multiplier 1, no extra spacing
        // and no font padding, so the layout height sets the text area exactly.
        val staticLayout = StaticLayout(gText, textPaint, textWidth, alignment, 1f, 0f, false)

        // create bitmap and canvas to draw to
        var bitmapHeight: Int = Math.max(staticLayout.height, 1)
        // 这里是强盖
        if (stampHeight > 0) {
            // The extra rows stay blank below the text. For example, a layout height of 72 with
            // stampHeight 100 gives a 400x172 bitmap with text in the top 72 rows.
            bitmapHeight += stampHeight
        }
        val b = Bitmap.createBitmap(textWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)

        // draw white background
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        c.drawPaint(paint)

        // translate canvas
        val added = b.width - textWidth
        val addedHeight = b.height - bitmapHeight
        c.save()
        c.translate(added.toFloat(), addedHeight.toFloat())

        // draw text to the Canvas
        staticLayout.draw(c)

        c.restore()

        return b
    }
}
