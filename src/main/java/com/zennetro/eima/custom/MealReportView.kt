/*
 * Shows a per-trip meal report table and hands row taps to a presenter. The constructor inflates
 * the layout into this view and binds it, so binding is ready before setDetailView is called.
 * setDetailView appends a header row and one row per report, formatting the departure time and the
 * price. Each row comes from createDetailSingleRow, which styles four weighted cells. When the row
 * is given a report, it also attaches a listener that opens that report's details through the
 * presenter.
 */
package com.zennetro.eima.custom

import android.content.Context
import android.view.LayoutInflater
import android.widget.TableRow

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zennetro.eima.R
import com.zennetro.eima.data.TOMealReportData
import com.zennetro.eima.databinding.ReportRestaurantViewBinding
import com.zennetro.eima.main.MealReportPresenter
import com.zennetro.eima.util.*

class MealReportView : ConstraintLayout {
    lateinit var binding: ReportRestaurantViewBinding
    // Set once in the constructor. Every data row's click listener calls it.
    val presenter : MealReportPresenter

    constructor(context: Context, presenter : MealReportPresenter) : super(context, null) {
        this.presenter = presenter
        // Passing this as the root attaches the inflated views as children. The bind call must
        // come after inflation, because it looks them up among this view's children.
        LayoutInflater.from(context).inflate(R.layout.report_restaurant_view, this)

        binding = ReportRestaurantViewBinding.bind(this)
    }

    // With data null, the row gets no click listener. The header row is built this way.
    fun createDetailSingleRow(data: TOMealReportData?, label1: String?, label2: String?, label3: String?, label4: String?, isMealCancelled: Boolean): TableRow {
        val row = TableRow(context)
        val label1View = AppCompatTextView(context, null)
        val label2View = AppCompatTextView(context, null)
        val label3View = AppCompatTextView(context, null)
        val label4View = AppCompatTextView(context, null)

        label1View.text = label1
        label2View.text = label2
        label3View.text = label3
        label4View.text = label4

        row.setBaselineAligned(false)

        // Only the final data row passes true and gets the "b" border drawables. Every other row,
        // and the header, uses the plain ones.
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

        val layoutParams1 = TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
        val layoutParams2 = TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT, 2.0f)
        val layoutParams3 = TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT, 3.0f)
        val layoutParams4 = TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT, 4.0f)

        // The cells get weights 3, 4, 2 and 2, which total 11. In a 1100px row the widths come to
        // 300, 400, 200 and 200px.
        label1View.layoutParams = layoutParams3
        label2View.layoutParams = layoutParams4
        label3View.layoutParams = layoutParams2
        label4View.layoutParams = layoutParams2

        row.addView(label1View)
        row.addView(label2View)
        row.addView(label3View)
        row.addView(label4View)

        // The listener captures this row's report. Each tap passes it and the view's context to
        // switchToDetailsView. Setting the listener also makes the row clickable.
        if(data != null) {
            row.setOnClickListener {
                presenter.switchToDetailsView(context, data)
            }
        }

        return row
    }

    /**
     * Adds a header row and one tappable row per trip; the period and totals are already shown in
     * the fields above the table.
     */
    fun setDetailView(mealReports: List<TOMealReportData>, period: String, restaurantName: String, totalCoupon: String, totalMealAmount: String) {
        // The header row uses string resources as labels. Because rows are only appended, a second
        // call duplicates the header and all rows.
        binding.viewReportTable.addView(createDetailSingleRow(null, context.getString(R.string.departDate),
            context.getString(R.string.coachCode), context.getString(R.string.totalCoupon), context.getString(R.string.mealAmount), false))
        // The departure time is shown as day/month/year hour:minute. An empty list leaves only the
        // header, and no row gets the alternate borders.
        mealReports.forEachIndexed { index, data ->
            binding.viewReportTable.addView(createDetailSingleRow(data, data.departureDateTime.formatString("dd/MM/yyyy HH:mm"),
                data.coachNumber, data.totalItemCount.toString(), data.totalItemPrice.formatCurrency(), index == mealReports.lastIndex))
        }
    }
}
