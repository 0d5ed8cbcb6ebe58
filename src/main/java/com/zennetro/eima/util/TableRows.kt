/*
 * Builds two-column table rows, a label cell and a value cell, for confirmation tables. Every
 * public builder ends in cell and row: cell makes a padded TextView with a layout weight, and row
 * adds the cells to a TableRow in argument order. labelValueRow pairs a label with a value and
 * applies colour, style and weight only to the value. The public overloads differ only in argument
 * order and in which of size, colour and style they set. TableRowSetter adds a title-first variant
 * and a separator line.
 */
package com.zennetro.eima.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TableRow
import android.widget.TextView

/** One cell of a label/value row; [sizeSp] and [color] null keep the TextView defaults. */
private fun cell(
    context: Context, text: String?, weight: Float, width: Int = 0, sizeSp: Int? = null,
    color: Int? = null, style: Int = Typeface.NORMAL
) = TextView(context).apply {
    this.text = text
    // The width, 0 unless a caller passes one, and the weight go to TableRow.LayoutParams with
    // wrapped height.
    layoutParams = TableRow.LayoutParams(width, TableRow.LayoutParams.WRAP_CONTENT, weight)
    setPadding(8.dpToPx(context), 4.dpToPx(context), 8.dpToPx(context), 4.dpToPx(context))
    // The size is given in sp, so it follows the user's font scale.
    sizeSp?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
    color?.let { setTextColor(it) }
    // Keeps the current font family and applies the style, NORMAL for every label cell.
    setTypeface(typeface, style)
}

/**
 * Cells are added in argument order, so the first becomes column 0.
 */
private fun row(context: Context, vararg cells: View) = TableRow(context).apply { cells.forEach { addView(it) } }

/**
 * The label always gets weight 1 and the default colour and style. Only the value takes
 * valueColor, valueStyle and valueWeight, while sizeSp and width apply to both cells.
 */
private fun labelValueRow(
    context: Context, title: String, value: String?, sizeSp: Int? = null, valueColor: Int? = null,
    valueStyle: Int = Typeface.NORMAL, width: Int = 0, valueWeight: Float = 1f
) = row(
    context,
    cell(context, title, 1f, width, sizeSp),
    cell(context, value, valueWeight, width, sizeSp, valueColor, valueStyle)
)

/** A label/value row, the value drawn bold when [bold] and in [color] when given. */
fun createSingleRowConfirmTicket2(context: Context, title: String, value: String?, bold: Boolean = false, color: Int? = null): TableRow =
    labelValueRow(context, title, value, valueColor = color, valueStyle = if (bold) Typeface.BOLD else Typeface.NORMAL)

/** A label/value row whose value cell takes [weight] against the label's 10. */
fun createSingleRowConfirmTicket2(title: String, width: Int, weight: Int, label: String?, context: Context): TableRow =
    row(context, cell(context, title, 10f, width), cell(context, label, weight.toFloat(), width))

/** A label/value row with the value in Typeface [style]. */
fun createSingleRowConfirmTicket2(title: String, style: Int = Typeface.NORMAL, content: String?, context: Context): TableRow =
    labelValueRow(context, title, content, valueStyle = style)

/** A label/value row in [fontSize] sp, the value in [textColor] when given. */
fun Context.createSingleRowConfirmTicket2(property: String, value: String?, fontSize: Int, context: Context, textColor: Int? = null): TableRow =
    labelValueRow(context, property, value, fontSize, textColor)

/** A label/value row; a ticket not to be checked in also shows [description] under the value. */
fun Context.createSingleRowConfirmTicket3(
    title: String, value: String?, fontSize: Int? = null, context: Context, description: String? = null,
    isCheckin: Boolean = true, descriptionColor: Int? = null, valueColor: Int? = null
): TableRow {
    // When isCheckin is true, a given description is ignored and the plain row is returned.
    if (isCheckin || description == null) return labelValueRow(context, title, value, fontSize, valueColor)
    // The value and the description share one cell on two lines, both in descriptionColor, falling
    // back to valueColor.
    val valueCell = cell(context, "$value\n$description", 1f, sizeSp = fontSize, color = descriptionColor ?: valueColor)
    // The label is built as in labelValueRow, at weight 1 and the same size, so both paths line
    // up.
    return row(context, cell(context, title, 1f, sizeSp = fontSize), valueCell)
}

/**
 * Gives the plainest row: default size, colour and NORMAL style in both cells.
 */
fun createSingleRowConfirmTicket(context: Context, title: String, value: String?): TableRow =
    labelValueRow(context, title, value)

object TableRowSetter {
    // This call resolves to the top-level overload, because that one takes the context before the
    // title; putting the title first here would make the member call itself.
    fun createSingleRowConfirmTicket2(title: String, context: Context, value: String?, bold: Boolean = false, color: Int? = null): TableRow =
        createSingleRowConfirmTicket2(context, title, value, bold, color)

    /** A thin grey separator across the table. */
    fun createSingleRowConfirmTicketLine(context: Context, lineContext: Context): TableRow = row(
        context,
        View(lineContext).apply {
            // Width 0, weight 1 and a span of 2 make the 1dp line cover both columns. lineContext
            // builds and sizes the line, while context builds the row.
            layoutParams = TableRow.LayoutParams(0, 1.dpToPx(lineContext), 1f).apply { span = 2 }
            setBackgroundColor(Color.LTGRAY)
        }
    )
}
