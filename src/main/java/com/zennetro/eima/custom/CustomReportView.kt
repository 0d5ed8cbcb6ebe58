/*
 * Builds a report screen as a ConstraintLayout: the constructor inflates the com_reportview layout
 * into itself and keeps its binding, populateTopInfo fills the three header texts, and the
 * create…Row methods each return a new TableRow of bordered, padded text cells for the caller to
 * add to a table. All row builders follow the same recipe: set the texts, pick left or right
 * border drawables from the bottom flag, pad each cell by 4 dp, size the cells by layout weight
 * with zero width, then add them in order. Summary and detail rows have four cells and the
 * forward-to-WA row has two. Only a summary row with an agent name opens another screen when
 * tapped.
 */
package com.zennetro.eima.custom

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zennetro.eima.R
import com.zennetro.eima.data.TOSalesReport
import com.zennetro.eima.databinding.ComReportviewBinding
import com.zennetro.eima.main.DetailReportActivity
import com.zennetro.eima.util.dpToPx
import com.zennetro.eima.util.internalStartActivity
import com.zennetro.eima.util.loginUser

class CustomReportView : ConstraintLayout {

    /**
     * Assigned once in the constructor, so every method below can use it; it holds the views that
     * were inflated into this layout.
     */
    lateinit var binding : ComReportviewBinding
    constructor(context: Context) : super(context, null) {
        // Passing this view as the parent attaches the inflated views directly under it, and the
        // returned root is this view itself, which bind() then searches for the view ids.
        val root = LayoutInflater.from(context).inflate(R.layout.com_reportview, this)

        binding = ComReportviewBinding.bind(root)
    }

    /**
     * Only sets the header texts; it does not touch the rows, so it can be called before or after
     * rows are built.
     */
    fun populateTopInfo(period: String, userName: String, branchName: String){
        binding.viewPeriodText.text = period
        binding.viewUserAgentText.text = userName
        binding.viewBranchText.text = branchName
    }

    /**
     * Builds one summary line: label1 to label4 fill the cells from left to right, bottom chooses
     * the border set, and a non-null agentName makes the row clickable. Nothing is added to this
     * view; the caller places the returned row.
     */
    fun createSummarySingleRow(agentName: String?, branchAddress: String?, label1: String?, label2: String?, label3: String?, label4: String?, bottom: Boolean): TableRow {
        val tableRow = TableRow(context)
        val cell1 = AppCompatTextView(context)
        val cell2 = AppCompatTextView(context)
        val cell3 = AppCompatTextView(context)
        val cell4 = AppCompatTextView(context)

        cell1.text = label1
        cell2.text = label2
        cell3.text = label3
        cell4.text = label4

        // Stops the row from shifting cells vertically to line up their text baselines, so all
        // cell backgrounds start at the same top edge.
        tableRow.isBaselineAligned = false
        val layoutParams = TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
        cell2.layoutParams = layoutParams
        cell4.layoutParams = layoutParams

        cell1.layoutParams = layoutParams
        cell3.layoutParams = layoutParams

        // Non-null local copy of the view's context, used for the drawables, the padding
        // conversion and the click handler.
        val context = context!!
        // For either value, cells one to three get a left-style drawable and cell four a
        // right-style one; true swaps in the bleft and bright variants.
        when (bottom) {
            false -> {
                cell1.apply {
                    background =  ContextCompat.getDrawable(context, R.drawable.cell_border_left)
                }
                cell2.apply {
                    background =  ContextCompat.getDrawable(context, R.drawable.cell_border_left)
                }
                cell3.apply {
                    background =  ContextCompat.getDrawable(context, R.drawable.cell_border_left)
                }
                cell4.apply {
                    background =  ContextCompat.getDrawable(context, R.drawable.cell_border_right)
                }
            }

            true -> {
                cell1.apply {
                    background =  ContextCompat.getDrawable(context, R.drawable.cell_border_bleft)
                }
                cell2.apply {
                    background =  ContextCompat.getDrawable(context, R.drawable.cell_border_bleft)
                }
                cell3.apply {
                    background = ContextCompat.getDrawable(context, R.drawable.cell_border_bleft)
                }
                cell4.apply {
                    background = ContextCompat.getDrawable(context, R.drawable.cell_border_bright)
                }
            }
        }

        // Each side gets 4 dp passed through dpToPx, applied the same way to all four cells.
        cell2.setPadding(dpToPx(4, context),dpToPx(4, context),dpToPx(4, context),dpToPx(4, context))
        cell1.setPadding(dpToPx(4, context),dpToPx(4, context),dpToPx(4, context),dpToPx(4, context))
        cell3.setPadding(dpToPx(4, context),dpToPx(4, context),dpToPx(4, context),dpToPx(4, context))
        cell4.setPadding(dpToPx(4, context),dpToPx(4, context),dpToPx(4, context),dpToPx(4, context))

        // With zero width and weights 2, 2, 2 and 1, the row width is split into sevenths: on a
        // 700 px row, cells one to three get 200 px each and cell four gets 100 px. These params
        // replace any that were set earlier on the same cells.
        val textCellParam2 = TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f)
        cell1.layoutParams = textCellParam2
        cell2.layoutParams = textCellParam2
        cell3.layoutParams = textCellParam2

        val textCellParam4 = TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
        cell4.layoutParams = textCellParam4

        tableRow.addView(cell1)
        tableRow.addView(cell2)
        tableRow.addView(cell3)
        tableRow.addView(cell4)

        // Only rows given an agent name respond to taps. A tap opens DetailReportActivity, passing
        // label1 under selecteddate plus the agent name and branch address as key/value pairs.
        if (agentName != null) {
            tableRow.setOnClickListener {

                internalStartActivity(context, DetailReportActivity::class.java,
                    "selecteddate" to label1, "agentname" to agentName, "branchaddress" to branchAddress)
            }
        }

        return tableRow
    }

    /**
     * Builds one detail line the same way as a summary row, but the column widths depend on the
     * logged-in user's company, and trxInvoiceHeader only decides whether a click listener is set.
     */
    fun createDetailSingleRow(trxInvoiceHeader: TOSalesReport?, label1: String?, label2: String?, label3: String?, label4: String?, bottom: Boolean): TableRow {
        val tableRow = TableRow(context)
        val cell1 = AppCompatTextView(context)
        val cell2 = AppCompatTextView(context)
        val cell3 = AppCompatTextView(context)
        val cell4 = AppCompatTextView(context)
        cell1.text = label1
        cell2.text = label2
        cell3.text = label3
        cell4.text = label4
        tableRow.isBaselineAligned = false

        val context = context!!
        when (bottom) {
            false -> {
                cell1.apply {
                    background =  ContextCompat.getDrawable(context, R.drawable.cell_border_left)
                }
                cell2.apply {
                    background =  ContextCompat.getDrawable(context, R.drawable.cell_border_left)
                }
                cell3.apply {
                    background =  ContextCompat.getDrawable(context, R.drawable.cell_border_left)
                }
                cell4.apply {
                    background =  ContextCompat.getDrawable(context, R.drawable.cell_border_right)
                }
            }

            true -> {
                cell1.apply {
                    background =  ContextCompat.getDrawable(context, R.drawable.cell_border_bleft)
                }
                cell2.apply {
                    background =  ContextCompat.getDrawable(context, R.drawable.cell_border_bleft)
                }
                cell3.apply {
                    background = ContextCompat.getDrawable(context, R.drawable.cell_border_bleft)
                }
                cell4.apply {
                    background = ContextCompat.getDrawable(context, R.drawable.cell_border_bright)
                }
            }
        }

        cell1.setPadding(dpToPx(4, context),dpToPx(4, context),dpToPx(4, context),dpToPx(4, context))
        cell2.setPadding(dpToPx(4, context),dpToPx(4, context),dpToPx(4, context),dpToPx(4, context))
        cell3.setPadding(dpToPx(4, context),dpToPx(4, context),dpToPx(4, context),dpToPx(4, context))
        cell4.setPadding(dpToPx(4, context),dpToPx(4, context),dpToPx(4, context),dpToPx(4, context))

        val textCellParam1 = TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)

        val textCellParam2 = TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f)

        val textCellParam3 = TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3.0f)

        val textCellParam4 = TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 4.0f)
        cell2.layoutParams = textCellParam2
        // Company ids 1101 and 1425 get weights 2, 2, 3, 3, a total of 10, giving 20%, 20%, 30%
        // and 30% of the row. Every other company gets 2, 2, 1, 4, a total of 9, giving about 22%,
        // 22%, 11% and 44%.
        if (context.loginUser.companyId == 1101 || context.loginUser.companyId == 1425){
            cell3.layoutParams = textCellParam3
            cell1.layoutParams = textCellParam2
            cell4.layoutParams = textCellParam3
        }else{
            cell3.layoutParams = textCellParam1
            cell1.layoutParams = textCellParam2
            cell4.layoutParams = textCellParam4
        }

        tableRow.addView(cell1)
        tableRow.addView(cell2)
        tableRow.addView(cell3)
        tableRow.addView(cell4)

        if (trxInvoiceHeader != null) {
            tableRow.setOnClickListener {
            }
        }

        return tableRow
    }

    /**
     * Two-cell variant: label1 and label2 fill a left and a right cell, bordered by the same
     * bottom rule. Both cells get weight 2, so each takes half the row width.
     */
    fun createDetailLaporanForwardToWASingleRow(label1: String?, label2: String?, bottom: Boolean): TableRow {
        val tableRow = TableRow(context)
        val cell1 = AppCompatTextView(context)
        val cell2 = AppCompatTextView(context)
        cell1.text = label1
        cell2.text = label2
        tableRow.isBaselineAligned = false

        val context = context!!
        when (bottom) {
            false -> {
                cell1.apply {
                    background =  ContextCompat.getDrawable(context, R.drawable.cell_border_left)
                }
                cell2.apply {
                    background =  ContextCompat.getDrawable(context, R.drawable.cell_border_right)
                }
            }

            true -> {
                cell1.apply {
                    background =  ContextCompat.getDrawable(context, R.drawable.cell_border_bleft)
                }
                cell2.apply {
                    background = ContextCompat.getDrawable(context, R.drawable.cell_border_bright)
                }
            }
        }

        cell1.setPadding(dpToPx(4, context),dpToPx(4, context),dpToPx(4, context),dpToPx(4, context))
        cell2.setPadding(dpToPx(4, context),dpToPx(4, context),dpToPx(4, context),dpToPx(4, context))

        val textCellParam1 = TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)

        val textCellParam2 = TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f)

        val textCellParam3 = TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3.0f)

        val textCellParam4 = TableRow.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 4.0f)
        cell1.layoutParams = textCellParam2
        cell2.layoutParams = textCellParam2

        tableRow.addView(cell1)
        tableRow.addView(cell2)


        return tableRow
    }

}
