/*
 * Builds a four-column coupon table inside a ConstraintLayout. setData appends a header row built
 * from string resources, then one numbered row per detail entry, each made by
 * createDetailSingleRow. The row builder gives every cell a border drawable, 4dp padding and a
 * weighted width, so the columns share the row in fixed proportions. The last data row gets the
 * alternate border drawables through the isMealCancelled flag.
 */
package com.zennetro.eima.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TableRow

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zennetro.eima.R
import com.zennetro.eima.data.TOMealReportDetailData
import com.zennetro.eima.databinding.ReportDetailsRestaurantViewBinding
import com.zennetro.eima.util.*

class MealReportDetailsView : ConstraintLayout {
    // Not assigned by the constructor, so it must be set before setData runs, or reading it throws
    // UninitializedPropertyAccessException.
    lateinit var binding: ReportDetailsRestaurantViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Returns a new TableRow that is not yet attached; the caller adds it to the table. A null
    // label leaves its cell empty.
    fun createDetailSingleRow(label1: String?, label2: String?, label3: String?, label4: String?, isMealCancelled: Boolean): TableRow {
        val row = TableRow(context)
        val label1View = AppCompatTextView(context, null)
        val label2View = AppCompatTextView(context, null)
        val label3View = AppCompatTextView(context, null)
        val label4View = AppCompatTextView(context, null)

        label1View.text = label1
        label2View.text = label2
        label3View.text = label3
        label4View.text = label4

        // Turning off baseline alignment lets the MATCH_PARENT cells stretch to the row's full
        // height, so borders line up when cells wrap to different line counts.
        row.setBaselineAligned(false)

        // The first three cells get a left-border drawable and the fourth a right-border one. The
        // flag picks between the plain set and the "b" set.
        if (isMealCancelled == false) {
            label1View.background = ContextCompat.getDrawable(context!!, R.drawable.cell_border_left)
            label2View.background = ContextCompat.getDrawable(context!!, R.drawable.cell_border_left)
            label3View.background = ContextCompat.getDrawable(context!!, R.drawable.cell_border_left)
            label4View.background = ContextCompat.getDrawable(context!!, R.drawable.cell_border_right)
        } else {
            label1View.background = ContextCompat.getDrawable(context!!, R.drawable.cell_border_bleft)
            label2View.background = ContextCompat.getDrawable(context!!, R.drawable.cell_border_bleft)
            label3View.background = ContextCompat.getDrawable(context!!, R.drawable.cell_border_bleft)
            label4View.background = ContextCompat.getDrawable(context!!, R.drawable.cell_border_bright)
        }

        label1View.setPadding(4.dpToPx(context!!), 4.dpToPx(context!!), 4.dpToPx(context!!), 4.dpToPx(context!!))
        label2View.setPadding(4.dpToPx(context!!), 4.dpToPx(context!!), 4.dpToPx(context!!), 4.dpToPx(context!!))
        label3View.setPadding(4.dpToPx(context!!), 4.dpToPx(context!!), 4.dpToPx(context!!), 4.dpToPx(context!!))
        label4View.setPadding(4.dpToPx(context!!), 4.dpToPx(context!!), 4.dpToPx(context!!), 4.dpToPx(context!!))

        // Width 0 with a weight makes the TableRow split its width by weight rather than by text
        // length.
        val layoutParams1 = TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
        val layoutParams2 = TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT, 2.0f)
        val layoutParams3 = TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT, 3.0f)
        val layoutParams4 = TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT, 4.0f)

        // The cells get weights 1, 4, 2 and 4, which total 11. In a 1100px row the widths come to
        // 100, 400, 200 and 400px.
        label1View.layoutParams = layoutParams1
        label2View.layoutParams = layoutParams4
        label3View.layoutParams = layoutParams2
        label4View.layoutParams = layoutParams4

        // The order of addView calls fixes the column order, matching the header: number, ticket
        // code, seat, QR code.
        row.addView(label1View)
        row.addView(label2View)
        row.addView(label3View)
        row.addView(label4View)

        return row
    }

    /**
     * Adds a header row and one row per claimed coupon; the trip and totals are already shown in
     * the fields above the table.
     */
    fun setData(details: List<TOMealReportDetailData>, departureDate: String, coachNumber: String, totalCoupon: String, totalMealAmount: String) {
        // The header always passes false, so it keeps the plain borders. Rows are appended to
        // whatever the table already holds, so calling setData twice adds a second header.
        binding.viewReportTable.addView(createDetailSingleRow(context.getString(R.string.no), context.getString(R.string.ticketCode),
            context.getString(R.string.seat), context.getString(R.string.qrcode), false))
        // Rows are numbered from 1. Only the row at lastIndex passes true. With three details,
        // only the row labelled 3 gets the alternate borders. An empty list adds just the header.
        details.forEachIndexed { index, detail ->
            binding.viewReportTable.addView(createDetailSingleRow((index + 1).toString(), detail.orderNumber, detail.seatNumber,
                detail.qrCode, index == details.lastIndex))
        }
    }
}
