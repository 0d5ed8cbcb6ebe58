/*
 * Shows a passenger manifest for a chosen date and either a pair of locations or a coach route,
 * lays the result out as bordered tables, and can save those tables as a multi-page PDF in
 * Downloads. User taps reach the static companion handlers through listener objects, and the
 * handlers call the presenter. The presenter answers through the ManifestView callbacks, such as
 * loadedReports and getScheduleManifestWithSummary, which build the tables. For company ids listed
 * in EbPara.customManifest, the report is split into pages tagged "reportPage1", "reportPage2" and
 * so on inside clCustomManifest, and totalPageCount records how many exist so that the next load
 * can remove them and exportToPDF can draw each one. The schedule list and the picked index, GUID
 * and label live in fields between the schedule dialog and the search and download steps.
 */
package com.zennetro.eima.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOCoachCode
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.data.TOSalesReport
import com.zennetro.eima.data.TOScheduleManifestSummary
import com.zennetro.eima.data.TOSimpleCoachSchedule
import com.zennetro.eima.data.TOTripInput
import com.zennetro.eima.databinding.FragmentManifestBinding
import com.zennetro.eima.iclass.view.ManifestView
import com.zennetro.eima.main.coachNameRoute.CoachNameRouteDialogFragment
import com.zennetro.eima.util.EbPara

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import com.zennetro.eima.util.*

class ManifestFragment : MvpKtDialogFragment<ManifestPresenter>(),
    ManifestView,
    CoachNameRouteDialogFragment.OnCompleteListener,
    LocationDialogFragment.OnCompleteListener {
    // Set in onCreateView; every other member reads it, so nothing here may run before the view is
    // created.
    private lateinit var bindingManifest: FragmentManifestBinding
    // Kept from onCreateView so report layouts can be inflated later. They are inflated with a
    // null parent, so every inflated table gets its layout params set by hand.
    private lateinit var mInflater: LayoutInflater
    private var isSelectedOrigin: Boolean = false
    private var isSelectedDestination: Boolean = false
    // True while the shared location dialog was opened for the origin, false for the destination;
    // onLocationSelected hands it to the presenter so one dialog class can serve both fields.
    private var pendingOriginReturn: Boolean = false
    // Number of tagged report pages now in clCustomManifest. Each reload first removes pages
    // 1..totalPageCount, then resets it to 1 and raises it as pages are added; exportToPDF draws
    // pages 1..totalPageCount.
    private var totalPageCount: Int = 1
    // One request code for every permission request here, so onRequestPermissionsResult handles
    // them all in a single branch.
    private val permissionRequestCode: Int = 200
    // Coach numbers offered in the schedule dialog, rebuilt in schedule order each time a schedule
    // list arrives.
    private val listCoachNumber = mutableListOf<String>()

    // Stays -1 until a schedule is picked, then holds the picked position, which is passed back as
    // the dialog's initial selection.
    private var initialIndex = -1
    // GUID of the picked schedule; onSearchClick sends it for companies with the custom manifest.
    private var scheduleGUID = ""
    // Text of the picked schedule entry, used as the last part of the exported PDF's file name.
    private var nameOfPDFFile = ""

    // On Android 13 and later only READ_MEDIA_AUDIO is checked, and the write/read values stay -1
    // (PERMISSION_DENIED), so the storage pair cannot pass. Below 13, audio is forced to -1, so
    // both storage permissions must be granted. Example: on API 30 with write granted but read
    // denied, the result is false.
    private fun checkPermission(): Boolean {
        var writePermission = -1
        var readPermission = -1
        val audioPermission: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            writePermission =
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            readPermission =
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
            -1
        }
        return (writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED)
                || audioPermission == PackageManager.PERMISSION_GRANTED
    }

    // Builds one seven-cell row in argument order. Callers use it for column-label rows as well as
    // data rows. Cells left at their default "" still exist, so every row has seven columns.
    // isLast switches every cell to the bottom-border drawables.
    private fun createSingleRow(
        bustime: String, seatnum: String, BoardingTime: String = "", Tock: String, BoardingP: String,
        Pic: String, SoldBy: String = "", isLast: Boolean = false,
    ): TableRow {
        val tableRow = TableRow(requireContext())

        val rowOutlet = AppCompatTextView(requireContext())
        rowOutlet.text = bustime
        val rowClass = AppCompatTextView(requireContext())
        rowClass.text = seatnum
        val rowSeatNo = AppCompatTextView(requireContext())
        rowSeatNo.text = BoardingTime
        val rowFlight = AppCompatTextView(requireContext())
        rowFlight.text = Tock
        val rowDeparture = AppCompatTextView(requireContext())
        rowDeparture.text = BoardingP
        val rowDestination = AppCompatTextView(requireContext())
        rowDestination.text = Pic
        val rowWeight = AppCompatTextView(requireContext())
        rowWeight.text = SoldBy

        // Turns off baseline alignment so that cells holding several lines of text are not shifted
        // to line up their first baselines.
        tableRow.isBaselineAligned = false
        // Ordinary rows give the first six cells the left-border drawable and the seventh the
        // right-border one; the last row uses the bleft/bright variants instead.
        if (!isLast) {
            rowOutlet.background = ContextCompat.getDrawable(requireContext(), R.drawable.cell_border_left)
            rowClass.background = ContextCompat.getDrawable(requireContext(), R.drawable.cell_border_left)
            rowSeatNo.background = ContextCompat.getDrawable(requireContext(), R.drawable.cell_border_left)
            rowFlight.background = ContextCompat.getDrawable(requireContext(), R.drawable.cell_border_left)
            rowDeparture.background = ContextCompat.getDrawable(requireContext(), R.drawable.cell_border_left)
            rowDestination.background = ContextCompat.getDrawable(requireContext(), R.drawable.cell_border_left)
            rowWeight.background = ContextCompat.getDrawable(requireContext(), R.drawable.cell_border_right)
        } else {
            rowOutlet.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.cell_border_bleft)
            rowClass.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.cell_border_bleft)
            rowSeatNo.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.cell_border_bleft)
            rowFlight.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.cell_border_bleft)
            rowDeparture.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.cell_border_bleft)
            rowDestination.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.cell_border_bleft)
            rowWeight.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.cell_border_bright)
        }
        // Every cell gets the same 4dp padding on all four sides.
        rowOutlet.setPadding(4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()))
        rowClass.setPadding(4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()))
        rowSeatNo.setPadding(4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()))
        rowFlight.setPadding(4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()))
        rowDeparture.setPadding(4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()))
        rowDestination.setPadding(4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()))
        rowWeight.setPadding(4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()))
        // Width 0 with a weight splits the row by weight. Six cells weigh 2 and the fourth (Tock)
        // weighs 3, for 15 in total, so the fourth column gets 3/15 = 20% of the width and each
        // other column 2/15 ≈ 13.3%.
        val weight1 = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 2f)
        val weight2 = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 3f)
        rowOutlet.layoutParams = weight1
        rowClass.layoutParams = weight1
        rowSeatNo.layoutParams = weight1
        rowFlight.layoutParams = weight2
        rowDeparture.layoutParams = weight1
        rowDestination.layoutParams = weight1
        rowWeight.layoutParams = weight1
        // The order of addView calls is the column order on screen and in the PDF.
        tableRow.addView(rowOutlet)
        tableRow.addView(rowClass)
        tableRow.addView(rowSeatNo)
        tableRow.addView(rowFlight)
        tableRow.addView(rowDeparture)
        tableRow.addView(rowDestination)
        tableRow.addView(rowWeight)
        return tableRow
    }

    // Two-cell row. The first cell gets text, a full border and padding only when the title is
    // non-empty, and the second cell is always blank. Called with "", it yields two empty cells
    // that still count as one table child in the paging checks.
    private fun createSingleRowTitle(title: String = ""): TableRow {
        val tableRow = TableRow(requireContext())

        val rowOutlet = AppCompatTextView(requireContext())
        if (title != "") {
            rowOutlet.text = title
            rowOutlet.background = ContextCompat.getDrawable(requireContext(), R.drawable.cell_border_all)
            rowOutlet.setPadding(4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()), 4.dpToPx(requireContext()))
        }
        val rowClass = AppCompatTextView(requireContext())
        tableRow.addView(rowOutlet)
        tableRow.addView(rowClass)
        return tableRow
    }

    // Reads measured and laid-out sizes, so the pages must already be laid out. Every PDF page
    // takes the width of clCustomManifest and the height of its own page view.
    private fun exportToPDF() {
        val clCustom = bindingManifest.clCustomManifest
        val pageWidth: Int
        val displayMatrix = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().display?.getRealMetrics(displayMatrix)
        } else {
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMatrix)
        }

        val pdfDocument = android.graphics.pdf.PdfDocument()

        // Width is taken once from the container and shared by all pages.
        pageWidth = clCustom.measuredWidth

        // Loop through each page and add it to the PDF document
        for (page in 1..totalPageCount) {
            val pageView = bindingManifest.clCustomManifest.findViewWithTag<ConstraintLayout>("reportPage$page")
            if (pageView != null) {
                val pageHeight = pageView.height
                val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, page).create()
                val pdfPage = pdfDocument.startPage(pageInfo)
                // Renders the page's view tree onto the PDF page canvas at the page's own origin.
                pageView.draw(pdfPage.canvas)
                pdfDocument.finishPage(pdfPage)
            }
        }

        // Writes to the shared public Downloads folder, which is why the storage or media
        // permission is checked before export.
        val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The name is "Manifest_", then the date text with "/" removed, then "_" and the schedule
        // label, then ".pdf". A dd/MM/yyyy date becomes ddMMyyyy, so label C12 gives
        // Manifest_ddMMyyyy_C12.pdf. Exporting the same date and label again writes over the
        // earlier file, because FileOutputStream truncates.
        val fileName = "Manifest_" + bindingManifest.viewDateText.editText!!.text.toString().replace("/", "") + "_" + nameOfPDFFile + ".pdf"
        val myPdfFile = File(filePath, fileName)
        try {
            pdfDocument.writeTo(FileOutputStream(myPdfFile))
            pdfDocument.close()
            Toast.makeText(requireContext(), "Print to PDF Successful", Toast.LENGTH_LONG).show()
        } catch (e: IOException) {
            // An IOException from writing is shown to the user with its message instead of being
            // thrown.
            Toast.makeText(requireContext(), "Print to PDF Error : ${e.message}", Toast.LENGTH_LONG).show()
        }
    }

    // Builds page 1 with the header and a table whose first row holds the column labels, removes
    // any pages from the previous load, then appends one row per sales report and opens a new page
    // whenever the current table is full. The header's total stays blank on this path.
    @SuppressLint("ResourceType", "SetTextI18n")
    private fun loadReportTableWithPaging(
        layout: ConstraintLayout,
        salesReports: List<TOSalesReport>,
        username: String,
        branchAddress: String
    ) {
        // Page 1 is pinned to the top of the container. Its id of 1 lets later pages chain below
        // it.
        val reportPage = ConstraintLayout(requireContext())
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.startToStart = layout.id
        layoutParams.endToEnd = layout.id
        layoutParams.topToTop = layout.id
        reportPage.layoutParams = layoutParams
        reportPage.tag = "reportPage1"
        reportPage.id = 1

        val headerReport = mInflater.inflate(R.layout.report_manifest_header, null) as ConstraintLayout
        headerReport.findViewById<AppCompatTextView>(R.id.viewSelectedDateText).text =
            bindingManifest.viewDateText.editText!!.text.toString()
        headerReport.findViewById<AppCompatTextView>(R.id.viewUserAgentText).text = username
        headerReport.findViewById<AppCompatTextView>(R.id.viewBranchText).text = branchAddress
        headerReport.findViewById<AppCompatTextView>(R.id.viewTotalText).text =
            ""
        reportPage.addView(headerReport)

        val viewReportTable = mInflater.inflate(R.layout.report_manifest_table, null) as TableLayout
        val reportTableParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        reportTableParams.startToStart = reportPage.id
        reportTableParams.endToEnd = reportPage.id
        // Places the table under the header by referring to the id of the inflated header root.
        reportTableParams.topToBottom = headerReport.id
        viewReportTable.layoutParams = reportTableParams
        viewReportTable.tag = "reportTable"
        // Only six labels are passed, so the seventh cell is blank through the SoldBy default.
        val rowTimeheader = getString(R.string.time)
        val rowSeatnoheader = getString(R.string.seat)
        val rowClassheader = getString(R.string.origin)
        val rowFlightheader = getString(R.string.destination)
        val rowDepartureheader = getString(R.string.name)
        val rowDestinationheader = getString(R.string.hp)
        val firstRow = createSingleRow(
            rowTimeheader,
            rowSeatnoheader,
            rowClassheader,
            rowFlightheader,
            rowDepartureheader,
            rowDestinationheader
        )
        viewReportTable.addView(firstRow)

        reportPage.addView(viewReportTable)
        // Old pages must go before the new page 1 is added; otherwise
        // findViewWithTag("reportPage1") could return the stale page and rows would land there.
        for (page in 1..totalPageCount) {
            layout.findViewWithTag<View>("reportPage$page")?.let { layout.removeView(it) }
        }
        // Reset before rows are placed, so that only pages from this load are counted.
        totalPageCount = 1
        layout.addView(reportPage)

        // An empty list gives -1, which no index matches, so only the header page with its label
        // row remains.
        val lastRowIndex = salesReports.size - 1
        var currentPageIndex = 1
        // The current page is looked up by tag on each pass, because the previous pass may have
        // added a new page.
        salesReports.forEachIndexed { index, salesReport ->
            val currentPage = layout.findViewWithTag<ConstraintLayout>("reportPage${currentPageIndex}")
            // Page 1 already has its table; the fallback creates one for a page that lacks it.
            var viewReportTable = currentPage.findViewWithTag("reportTable") as TableLayout?
            if (viewReportTable == null) {
                viewReportTable = mInflater.inflate(R.layout.report_manifest_table, null) as TableLayout
                val reportTableParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                reportTableParams.startToStart = reportPage.id
                reportTableParams.endToEnd = reportPage.id
                reportTableParams.topToTop = reportPage.id
                viewReportTable.layoutParams = reportTableParams
                viewReportTable.tag = "reportTable"
                currentPage.addView(viewReportTable)
            }
            // Rows are counted as 50 high against an 842 high page
            if (viewReportTable.childCount * 50 < 842) {
                // Only the time of day (HH:mm) of the departure is printed.
                val rowTime = salesReport.departureDateTime.formatString("HH:mm")
                val rowSeatno = salesReport.seatNumber
                val rowClass = salesReport.fromSubPlaceName
                val rowFlight = salesReport.toSubPlaceName
                val rowDeparture = salesReport.customerName
                val rowDestination = salesReport.customerContact
                // isLast is true only for the final report overall, so only the last row of the
                // last page gets the bottom-border cells.
                val tableRow = createSingleRow(
                    rowTime,
                    rowSeatno, rowClass, rowFlight, rowDeparture, rowDestination, isLast = index == lastRowIndex
                )
                viewReportTable.addView(tableRow)
            } else {
                // Start a new page with its own table
                val lastNewPage = layout.findViewWithTag<ConstraintLayout>("reportPage${currentPageIndex}")
                currentPageIndex++
                totalPageCount = currentPageIndex
                val newPage = ConstraintLayout(requireContext())
                val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                params.startToStart = layout.id
                params.endToEnd = layout.id
                // topToBottom on the previous page's id stacks pages vertically; page ids equal
                // page numbers.
                params.topToBottom = lastNewPage.id
                newPage.layoutParams = params
                newPage.tag = "reportPage${currentPageIndex}"
                newPage.id = currentPageIndex

                val reportTableParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                reportTableParams.startToStart = newPage.id
                reportTableParams.endToEnd = newPage.id
                reportTableParams.topToTop = newPage.id
                val newViewReportTable = mInflater.inflate(R.layout.report_manifest_table, null) as TableLayout
                newViewReportTable.layoutParams = reportTableParams
                newViewReportTable.tag = "reportTable"
                // The new table has no label row; the report that did not fit becomes its first
                // row, so no report is skipped.
                newPage.addView(newViewReportTable)

                val rowTime = salesReport.departureDateTime.formatString("HH:mm")
                val rowSeatno = salesReport.seatNumber
                val rowClass = salesReport.fromSubPlaceName
                val rowFlight = salesReport.toSubPlaceName
                val rowDeparture = salesReport.customerName
                val rowDestination = salesReport.customerContact
                val tableRow = createSingleRow(
                    rowTime,
                    rowSeatno, rowClass, rowFlight, rowDeparture, rowDestination, isLast = index == lastRowIndex
                )
                newViewReportTable.addView(tableRow)

                // Add the new page to the layout
                layout.addView(newPage)
            }
        }
    }

    // Uses the same paging approach as loadReportTableWithPaging, but the header shows the
    // passenger total and three summaries. Rows come grouped by departure, and each group opens
    // with a title row holding its pick-up location and a column-label row that includes the
    // seller.
    @SuppressLint("ResourceType", "SetTextI18n")
    private fun loadReportTableWithPaging1(
        layout: ConstraintLayout,
        username: String,
        branchAddress: String,
        scheduleManifestSummary: TOScheduleManifestSummary
    ) {
        val reportPage = ConstraintLayout(requireContext())
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.startToStart = layout.id
        layoutParams.endToEnd = layout.id
        layoutParams.topToTop = layout.id
        reportPage.layoutParams = layoutParams
        reportPage.tag = "reportPage1"
        reportPage.id = 1

        val headerReport = mInflater.inflate(R.layout.report_manifest_header, null) as ConstraintLayout
        headerReport.findViewById<AppCompatTextView>(R.id.viewSelectedDateText).text =
            bindingManifest.viewDateText.editText!!.text.toString()
        headerReport.findViewById<AppCompatTextView>(R.id.viewUserAgentText).text = username
        headerReport.findViewById<AppCompatTextView>(R.id.viewBranchText).text = branchAddress
        // Shown as passengers over seats, e.g. totalPassenger 12 and totalSeat 40 give "12/40".
        headerReport.findViewById<AppCompatTextView>(R.id.viewTotalText).text =
            scheduleManifestSummary.totalPassenger.toString() + "/" + scheduleManifestSummary.totalSeat.toString()

        // Each pick-up entry becomes one "location -> count" line. An empty list leaves only the
        // heading in the text view.
        var pickUp = ""
        scheduleManifestSummary.pickUpList.forEach {
            pickUp += "${it.pickUpLocation} -> ${it.numberOfPassenger}\n"
        }

        var dropOff = ""
        scheduleManifestSummary.dropOffList.forEach {
            dropOff += "${it.dropOffLocation} -> ${it.numberOfPassenger}\n"
        }

        // Each entry pairs a pick-up with a drop-off, e.g. "A - B -> 3", one per line.
        var dd = ""
        scheduleManifestSummary.pickUpDropOffList.forEach {
            dd += "${it.pickUpLocation} - ${it.dropOffLocation} -> ${it.numberOfPassenger}\n"
        }

        // Each summary text is its heading string, a colon, a newline and then the accumulated
        // lines.
        headerReport.findViewById<TextView>(R.id.tvValuePickUp).text = getString(R.string.pick_up) + ": \n" + pickUp
        headerReport.findViewById<TextView>(R.id.tvValueDropOff).text = getString(R.string.drop_off) + ": \n" + dropOff
        headerReport.findViewById<TextView>(R.id.tvValueDepartureDestination).text = getString(R.string.departure_destination) + ": \n" + dd

        reportPage.addView(headerReport)

        val viewReportTable = mInflater.inflate(R.layout.report_manifest_table, null) as TableLayout
        val reportTableParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        reportTableParams.startToStart = reportPage.id
        reportTableParams.endToEnd = reportPage.id
        reportTableParams.topToBottom = headerReport.id
        viewReportTable.layoutParams = reportTableParams
        viewReportTable.tag = "reportTable"
        // A blank title row stands in as the first table child, because column labels are added
        // per group below.
        val firstRow = createSingleRowTitle()
        viewReportTable.addView(firstRow)

        reportPage.addView(viewReportTable)
        // Same cleanup as in loadReportTableWithPaging: old pages are removed before the new page
        // 1 is added.
        for (page in 1..totalPageCount) {
            layout.findViewWithTag<View>("reportPage$page")?.let { layout.removeView(it) }
        }
        totalPageCount = 1
        layout.addView(reportPage)

        // currentPageIndex carries across groups, so a group may start on a page partly filled by
        // the previous group.
        var currentPageIndex = 1
        scheduleManifestSummary.manifestGroupByDeparture.forEach { manifestGroupByDeparture ->
            manifestGroupByDeparture.manifestList.forEachIndexed { index, manifest ->
                val lastRowIndex = manifestGroupByDeparture.manifestList.size - 1
                val currentPage = layout.findViewWithTag<ConstraintLayout>("reportPage${currentPageIndex}")
                var viewReportTable = currentPage.findViewWithTag("reportTable") as TableLayout?
                if (viewReportTable == null) {
                    viewReportTable = mInflater.inflate(R.layout.report_manifest_table, null) as TableLayout
                    val reportTableParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    reportTableParams.startToStart = reportPage.id
                    reportTableParams.endToEnd = reportPage.id
                    reportTableParams.topToTop = reportPage.id
                    viewReportTable.layoutParams = reportTableParams
                    viewReportTable.tag = "reportTable"
                    currentPage.addView(viewReportTable)
                }
                // Rows are counted as 50 high against an 842 high page
                if (viewReportTable.childCount * 50 < 842) {
                    // The first item of a group brings its title and label rows. Its data row
                    // keeps the default isLast = false, so in a one-item group the single row
                    // keeps the ordinary borders.
                    if (index == 0) {
                        val tableRow = createSingleRowTitle(manifestGroupByDeparture.pickUpLocation)
                        viewReportTable.addView(tableRow)

                        val rowTimeheader = getString(R.string.time)
                        val rowSeatnoheader = getString(R.string.seat)
                        val rowClassheader = getString(R.string.origin)
                        val rowFlightheader = getString(R.string.destination)
                        val rowDepartureheader = getString(R.string.name)
                        val rowDestinationheader = getString(R.string.hp)
                        val rowFInalheaderfinal = getString(R.string.sales_from)
                        val firstRow = createSingleRow(
                            rowTimeheader,
                            rowSeatnoheader,
                            rowClassheader,
                            rowFlightheader,
                            rowDepartureheader,
                            rowDestinationheader,
                            rowFInalheaderfinal
                        )
                        viewReportTable.addView(firstRow)

                        // departureTime is printed as supplied, unlike the HH:mm formatting used
                        // for sales reports.
                        val rowTime = manifest.departureTime
                        val rowSeatno = manifest.seatNumber
                        val rowClass = manifest.fromSubPlaceName
                        val rowFlight = manifest.toSubPlaceName
                        val rowDeparture = manifest.customerName
                        val rowDestination = manifest.customerContact
                        val rowFinalFinal = manifest.soldBy
                        val itemRow = createSingleRow(
                            rowTime,
                            rowSeatno, rowClass, rowFlight, rowDeparture, rowDestination, rowFinalFinal
                        )
                        viewReportTable.addView(itemRow)
                    } else {
                        val rowTime = manifest.departureTime
                        val rowSeatno = manifest.seatNumber
                        val rowClass = manifest.fromSubPlaceName
                        val rowFlight = manifest.toSubPlaceName
                        val rowDeparture = manifest.customerName
                        val rowDestination = manifest.customerContact
                        val rowFinalFinal = manifest.soldBy
                        // isLast is passed as the eighth positional argument here, after SoldBy.
                        val tableRow = createSingleRow(
                            rowTime,
                            rowSeatno, rowClass, rowFlight, rowDeparture, rowDestination, rowFinalFinal, index == lastRowIndex
                        )
                        viewReportTable.addView(tableRow)
                    }
                } else {
                    // Start a new page with its own table
                    val lastNewPage = layout.findViewWithTag<ConstraintLayout>("reportPage${currentPageIndex}")
                    currentPageIndex++
                    totalPageCount = currentPageIndex
                    val newPage = ConstraintLayout(requireContext())
                    val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    params.startToStart = layout.id
                    params.endToEnd = layout.id
                    params.topToBottom = lastNewPage.id
                    newPage.layoutParams = params
                    newPage.tag = "reportPage${currentPageIndex}"
                    // The page id equals its number, so the next new page can chain below it with
                    // topToBottom.
                    newPage.id = currentPageIndex

                    val reportTableParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    reportTableParams.startToStart = newPage.id
                    reportTableParams.endToEnd = newPage.id
                    reportTableParams.topToTop = newPage.id
                    val newViewReportTable = mInflater.inflate(R.layout.report_manifest_table, null) as TableLayout
                    newViewReportTable.layoutParams = reportTableParams
                    newViewReportTable.tag = "reportTable"
                    // The new page starts with an empty table that the next pass finds by its
                    // "reportTable" tag.
                    newPage.addView(newViewReportTable)

                    if (index == 0) {
                        val tableRow = createSingleRowTitle(manifestGroupByDeparture.pickUpLocation)
                        viewReportTable.addView(tableRow)

                        val rowTimeheader = getString(R.string.time)
                        val rowSeatnoheader = getString(R.string.seat)
                        val rowClassheader = getString(R.string.origin)
                        val rowFlightheader = getString(R.string.destination)
                        val rowDepartureheader = getString(R.string.name)
                        val rowDestinationheader = getString(R.string.hp)
                        val rowFInalheaderfinal = getString(R.string.sales_from)
                        val firstRow = createSingleRow(
                            rowTimeheader,
                            rowSeatnoheader,
                            rowClassheader,
                            rowFlightheader,
                            rowDepartureheader,
                            rowDestinationheader,
                            rowFInalheaderfinal
                        )
                        viewReportTable.addView(firstRow)

                        val rowTime = manifest.departureTime
                        val rowSeatno = manifest.seatNumber
                        val rowClass = manifest.fromSubPlaceName
                        val rowFlight = manifest.toSubPlaceName
                        val rowDeparture = manifest.customerName
                        val rowDestination = manifest.customerContact
                        val finalFinal = manifest.soldBy
                        val tableRow1 = createSingleRow(
                            rowTime,
                            rowSeatno, rowClass, rowFlight, rowDeparture, rowDestination, finalFinal
                        )
                        viewReportTable.addView(tableRow1)
                    } else {
                        val rowTime = manifest.departureTime
                        val rowSeatno = manifest.seatNumber
                        val rowClass = manifest.fromSubPlaceName
                        val rowFlight = manifest.toSubPlaceName
                        val rowDeparture = manifest.customerName
                        val rowDestination = manifest.customerContact
                        val rowFinalFinal = manifest.soldBy
                        val tableRow = createSingleRow(
                            rowTime,
                            rowSeatno, rowClass, rowFlight, rowDeparture, rowDestination, rowFinalFinal, index == lastRowIndex
                        )
                        viewReportTable.addView(tableRow)
                    }

                    // Add the new page to the layout
                    layout.addView(newPage)
                }
            }
        }
    }

    // Keeps the inflater for later report inflation. The binding is inflated without attaching,
    // because the fragment system attaches the returned root.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mInflater = inflater
        bindingManifest = FragmentManifestBinding.inflate(inflater, container, false)
        return bindingManifest.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is set up before any listener is wired, so no click can reach it
        // uninitialised.
        presenter.initView(requireContext())

        // Per-company visibility is applied before the controls get listeners.
        showHideView()

        // The standard-layout header fields start blank until loadedReports fills them.
        bindingManifest.viewSelectedDateText.text = ""
        bindingManifest.viewUserAgentText.text = ""
        bindingManifest.viewBranchText.text = ""

        // Each control gets a ManifestFragmentClickListener built with this fragment and its own
        // code from 0 to 7. The edit texts are nullable, hence the safe calls.
        bindingManifest.viewOriginLocation.editText?.setOnClickListener(ManifestFragmentClickListener(this, 0))
        bindingManifest.viewDestinationLocation.editText?.setOnClickListener(ManifestFragmentClickListener(this, 1))
        bindingManifest.viewDateText.editText?.setOnClickListener(ManifestFragmentClickListener(this, 2))
        bindingManifest.viewCoachNameRoute.editText?.setOnClickListener(ManifestFragmentClickListener(this, 3))

        bindingManifest.viewGetScheduleBtn.setOnClickListener(ManifestFragmentClickListener(this, 4))
        bindingManifest.viewDetailSchedule.editText?.setOnClickListener(ManifestFragmentClickListener(this, 5))

        bindingManifest.viewSearchBtn.setOnClickListener(ManifestFragmentClickListener(this, 6))

        bindingManifest.viewDownloadManifestBtn.setOnClickListener(ManifestFragmentClickListener(this, 7))
    }

    // Checks READ_MEDIA_AUDIO first on every version and only logs if it is granted. If a
    // rationale should be shown, a non-cancelable dialog offers OK (listener code 0) or Cancel.
    // Otherwise it asks directly for the version's permission set.
    private fun requestPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_AUDIO)
            == PackageManager.PERMISSION_GRANTED
        ) {
            Log.d("DevABC", "Permission Granted..")
        } else if (requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO)) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage("This app need to READ MEDIA AUDIO permission....")
                .setTitle("Permission Required")
                .setCancelable(false)
                .setPositiveButton("OK", ManifestFragmentDialogClickListener(this, 0))
                .setNegativeButton("Cancel", ManifestFragmentLambda2(0))
            val alertDialog = builder.create()
            alertDialog.show()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later ask only for READ_MEDIA_AUDIO; older versions ask for the
            // write/read storage pair. Both use permissionRequestCode, so
            // onRequestPermissionsResult handles either.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.READ_MEDIA_AUDIO),
                permissionRequestCode
            )
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE),
                permissionRequestCode
            )
        }
    }

    // Only company ids listed in EbPara.customManifest switch to the location/route/schedule
    // controls and hide clReport; other companies keep the layout defaults.
    private fun showHideView() {
        if (EbPara.customManifest.contains(EimaApp.context.getLoginUser(requireContext()).companyId)) {
            bindingManifest.viewOriginLocation.visibility = View.VISIBLE
            bindingManifest.viewDestinationLocation.visibility = View.VISIBLE
            bindingManifest.clReport.visibility = View.GONE
            bindingManifest.viewCoachNameRoute.visibility = View.VISIBLE
            bindingManifest.viewGetScheduleBtn.visibility = View.VISIBLE
            bindingManifest.viewDetailSchedule.visibility = View.VISIBLE
            // On this path the search button is relabelled to view the manifest.
            bindingManifest.viewSearchBtn.setText(R.string.view_manifest)
        }
    }

    override fun createPresenter(): ManifestPresenter {
        return ManifestPresenter(this)
    }

    // Custom-manifest companies get the paged layout and the download button. All others get the
    // single table, whose header is filled from the date field and the agent and branch names.
    override fun loadedReports(salesReports: List<TOSalesReport>, agent: String, branchName: String) {
        if (EbPara.customManifest.contains(EimaApp.context.getLoginUser(requireContext()).companyId)) {
            loadReportTableWithPaging(bindingManifest.clCustomManifest, salesReports, agent, branchName)
            bindingManifest.viewDownloadManifestBtn.visibility = View.VISIBLE
        } else {
            bindingManifest.viewSelectedDateText.text = bindingManifest.viewDateText.editText!!.text.toString()
            bindingManifest.viewUserAgentText.text = agent
            bindingManifest.viewBranchText.text = branchName

            // Old rows are removed so that a repeat search replaces the table instead of appending
            // to it.
            bindingManifest.viewReportTable.removeAllViews()
            val rowTimeheader = getString(R.string.time)
            val rowSeatnoheader = getString(R.string.seat)
            val rowDestinationheader = getString(R.string.destination)
            val rowDepartureheader = getString(R.string.name)
            val rowFInalheaderpng = getString(R.string.hp)
            // The third cell is passed as "", so the label row keeps seven cells aligned with the
            // data rows, which also pass "".
            val firstRow = createSingleRow(
                rowTimeheader,
                rowSeatnoheader,
                "",
                rowDestinationheader,
                rowDepartureheader,
                rowFInalheaderpng
            )
            bindingManifest.viewReportTable.addView(firstRow)


            // An empty list gives -1, which leaves only the label row.
            val lastRowIndex = salesReports.size - 1

            salesReports.forEachIndexed { index, salesReport ->
                val rowTime = salesReport.departureDateTime.formatString("HH:mm")
                val rowSeatno = salesReport.seatNumber
                val rowFlight = salesReport.toSubPlaceName
                val rowDeparture = salesReport.customerName
                val rowDestination = salesReport.customerContact
                val tableRow = createSingleRow(
                    rowTime,
                    rowSeatno,
                    "",
                    rowFlight,
                    rowDeparture,
                    rowDestination,
                    isLast = index == lastRowIndex
                )
                bindingManifest.viewReportTable.addView(tableRow)
            }
        }
    }

    // The fragment passes itself as the listener, so the pick comes back through
    // onCoachNameSelected.
    override fun openCoachNameRouteDialog(coachCodes: MutableList<TOCoachCode>) {
        CoachNameRouteDialogFragment.newInstance(this, coachCodes)
            .show(requireActivity().supportFragmentManager, "fragment_coach_name_route")
    }

    override fun openOriginDialog(locations: MutableList<TOLocation>) {
        // Origin and destination share one dialog class and tag; this flag tells
        // onLocationSelected which field asked.
        pendingOriginReturn = true
        LocationDialogFragment.newInstance(this, locations)
            .show(requireActivity().supportFragmentManager, "fragment_location")
    }

    override fun openDestinationDialog(locations: MutableList<TOLocation>) {
        pendingOriginReturn = false
        LocationDialogFragment.newInstance(this, locations)
            .show(requireActivity().supportFragmentManager, "fragment_location")
    }

    // Empty text is ignored. A chosen origin clears the route field and resets
    // presenter.coachCode, so the location path and the route path never both hold values;
    // onGetScheduleClick relies on this.
    override fun setOriginEditText(text: String) {
        if (text.isNotEmpty()) {
            bindingManifest.viewOriginLocation.editText?.setText(text)
            bindingManifest.viewCoachNameRoute.editText?.setText("")
            isSelectedOrigin = true
            presenter.coachCode = TOCoachCode()
        }
    }

    // Mirrors setOriginEditText for the destination: the route field and presenter.coachCode are
    // reset.
    override fun setDestinationEditText(text: String) {
        if (text.isNotEmpty()) {
            bindingManifest.viewDestinationLocation.editText?.setText(text)
            bindingManifest.viewCoachNameRoute.editText?.setText("")
            isSelectedDestination = true
            presenter.coachCode = TOCoachCode()
        }
    }

    // Picking a route clears both location fields and resets presenter.tripInput, the mirror of
    // the location setters. A route with an empty coachName is ignored.
    override fun setCoachNameRouteEditText(coachCode: TOCoachCode) {
        if (coachCode.coachName.isNotEmpty()) {
            bindingManifest.viewCoachNameRoute.editText?.setText(coachCode.coachName)
            bindingManifest.viewOriginLocation.editText?.setText("")
            bindingManifest.viewDestinationLocation.editText?.setText("")
            presenter.tripInput = TOTripInput()
            presenter.coachCode = coachCode
        }
    }

    override fun getListOrigin(locations: List<TOLocation>) {
    }

    override fun getListDestination(locations: List<TOLocation>) {
    }

    override fun getCoachNameRoute(coachCodes: List<TOCoachCode>) {
    }

    // The list is cleared, then refilled in schedule order. The dialog shows it, and
    // onDialogItemSelected reads presenter.simpleCoachSchedule at the same index, so the two are
    // read as lining up by position.
    override fun getSimpleCoachScheduleList(simpleCoachScheduleList: List<TOSimpleCoachSchedule>) {
        if (listCoachNumber.isNotEmpty()) {
            listCoachNumber.clear()
        }
        simpleCoachScheduleList.forEach {
            listCoachNumber.add(it.coachNumber)
        }
    }

    // The header shows the logged-in user's loginId and branchAddress; the download button appears
    // once the pages exist.
    override fun getScheduleManifestWithSummary(scheduleManifestSummary: TOScheduleManifestSummary) {
        val loginUser = EimaApp.context.getLoginUser(requireContext())
        loadReportTableWithPaging1(
            bindingManifest.clCustomManifest,
            loginUser.loginId,
            loginUser.branchAddress,
            scheduleManifestSummary
        )
        bindingManifest.viewDownloadManifestBtn.visibility = View.VISIBLE
    }

    // Forwards the flag set by whichever dialog opener ran last.
    override fun onLocationSelected(location: TOLocation) {
        presenter.onLocationSelected(pendingOriginReturn, location)
    }

    override fun onCoachNameSelected(coachCode: TOCoachCode) {
        presenter.onCoachNameRouteSelected(coachCode)
    }

    // Handles only permissionRequestCode. Empty results (an interrupted request) lead to a
    // settings dialog when no rationale is due, and to a fresh request otherwise.
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            if (grantResults.isEmpty()) {
                if (!requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO)) {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setMessage("This feature is unavailable because this feature requires permission" +
                            "that you have denied. Please allow this permission from setting to proceed further")
                        .setTitle("Permission Required")
                        .setCancelable(false)
                        .setPositiveButton("Settings", ManifestFragmentDialogClickListener(this, 1))
                        .setNegativeButton("Cancel", ManifestFragmentLambda2(7))
                    builder.show()
                } else {
                    requestPermission()
                }
            } else {
                // Index 0 is the write permission on older versions, or READ_MEDIA_AUDIO on 13 and
                // later.
                val writeExternalPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
                // A single result comes back when only one permission was requested
                val readExternalPermission = grantResults.size < 2 || grantResults[1] == PackageManager.PERMISSION_GRANTED
                // Example: on API 33 the results are [GRANTED], size 1, so the read check passes
                // and "Permission Granted.." is shown.
                if (writeExternalPermission && readExternalPermission) {
                    Toast.makeText(requireContext(), "Permission Granted..", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), "Permission Denied.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Delegates to the helper that takes the fragment.
    fun showInternetErrDialog() {
        showInternetErrDialog(this)
    }

    // Delegates to the helper that takes the fragment.
    fun showNoInternetErrDialog() {
        showNoInternetErrDialog(this)
    }

    // Static handlers take the fragment as a parameter. with(fragment) gives them access to its
    // private members such as bindingManifest and presenter, and @JvmStatic exposes them as static
    // methods to Java callers.
    companion object {
        @JvmStatic
        fun onOriginClick(fragment: ManifestFragment, view: View) = with(fragment) {
            presenter.getAndShowOrigin()
        }

        @JvmStatic
        fun onDestinationClick(fragment: ManifestFragment, view: View) = with(fragment) {
            presenter.getAndShowDestination()
        }

        @JvmStatic
        fun onDateClick(fragment: ManifestFragment, view: View) = with(fragment) {
            // The date picker writes into the date field, whose text is later parsed as
            // dd/MM/yyyy.
            openDateDialog(bindingManifest.viewDateText.editText!!)
        }

        @JvmStatic
        fun onCoachRouteClick(fragment: ManifestFragment, view: View) = with(fragment) {
            presenter.getAndShowCoachNameRoute()
        }

        @JvmStatic
        fun onGetScheduleClick(fragment: ManifestFragment, view: View) = with(fragment) {
            // A date is required first. The next check warns when the origin/destination pair is
            // incomplete and no route is set either.
            if (bindingManifest.viewDateText.editText!!.text.toString().isEmpty()) {
                showWarningDialog(subTitle = getString(R.string.PleaseFillInAll))
            } else {
                if (bindingManifest.viewOriginLocation.editText!!.text.toString().isEmpty() || bindingManifest.viewDestinationLocation.editText!!.text.toString().isEmpty()) {
                    if (bindingManifest.viewCoachNameRoute.editText!!.text.toString().isEmpty()) {
                        showWarningDialog(subTitle = getString(R.string.please_select_from_to))
                        return@with
                    }
                }

                // Locations path: the date, both locations and an empty route field send the
                // chosen places' subPlaceIds and coach id 0. With a route only, places are 0 and
                // the route's coachId is sent. Any other mix, such as an origin plus a route,
                // matches neither branch and sends nothing.
                if (bindingManifest.viewDateText.editText!!.text.toString().isNotEmpty()
                    && bindingManifest.viewOriginLocation.editText!!.text.toString().isNotEmpty()
                    && bindingManifest.viewDestinationLocation.editText!!.text.toString().isNotEmpty()
                    && bindingManifest.viewCoachNameRoute.editText!!.text.toString().isEmpty()
                ) {
                    presenter.getSimpleCoachScheduleList(
                        EimaApp.context.getLoginUser(requireContext()).companyId,
                        bindingManifest.viewDateText.editText?.text.toString().toDate("dd/MM/yyyy")!!,
                        presenter.tripInput.fromLocation!!.subPlaceId,
                        presenter.tripInput.toLocation!!.subPlaceId,
                        0
                    )
                } else if (bindingManifest.viewDateText.editText!!.text.toString().isNotEmpty()
                    && bindingManifest.viewOriginLocation.editText!!.text.toString().isEmpty()
                    && bindingManifest.viewDestinationLocation.editText!!.text.toString().isEmpty()
                    && bindingManifest.viewCoachNameRoute.editText!!.text.toString().isNotEmpty()
                ) {
                    presenter.getSimpleCoachScheduleList(
                        EimaApp.context.getLoginUser(requireContext()).companyId,
                        bindingManifest.viewDateText.editText?.text.toString().toDate("dd/MM/yyyy")!!,
                        0,
                        0,
                        presenter.coachCode.coachId
                    )
                }
            }
        }

        @JvmStatic
        fun onScheduleClick(fragment: ManifestFragment, editText: View) = with(fragment) {
            // Offers the coach numbers as a single-choice list, preselecting the last pick through
            // initialIndex (-1 before any pick).
            MaterialDialog(requireContext()).show {
                listItemsSingleChoice(
                    items = listCoachNumber,
                    initialSelection = initialIndex,
                    selection = ManifestFragmentLambda3(fragment, editText, 0) as (MaterialDialog, Int, CharSequence) -> Unit
                )
            }
        }

        @JvmStatic
        fun onSearchClick(fragment: ManifestFragment, view: View) = with(fragment) {
            // A schedule must be picked first. Custom-manifest companies then load by
            // scheduleGUID, and the others load sales reports for the parsed date.
            if (bindingManifest.viewDetailSchedule.editText!!.text.isEmpty()) {
                showWarningDialog(subTitle = getString(R.string.please_select_schedule))
            } else {
                if (EbPara.customManifest.contains(EimaApp.context.getLoginUser(requireContext()).companyId)) {
                    presenter.getScheduleManifestWithSummary(scheduleGUID)
                } else {
                    presenter.getSalesReport(requireContext(), bindingManifest.viewDateText.editText?.text.toString().toDate("dd/MM/yyyy"))
                }
            }
        }

        @JvmStatic
        fun onDownloadClick(fragment: ManifestFragment, view: View) = with(fragment) {
            // Exports only when checkPermission passes; otherwise it asks for the permission and
            // the user must tap download again.
            if (checkPermission()) {
                exportToPDF()
            } else {
                requestPermission()
            }
        }

        @JvmStatic
        fun onDialogItemSelected(fragment: ManifestFragment, editText: View, dialog: MaterialDialog, index: Int, text: String) = with(fragment) {
                    // Update index
                    initialIndex = index
                    // initialIndex is stored for the next preselection. The GUID is read from the
                    // presenter's list at the same index, and the text becomes the PDF name
                    // suffix.
                    scheduleGUID = presenter.simpleCoachSchedule[index].scheduleGuid
                    nameOfPDFFile = text
                    // Update text
                    (editText as AppCompatEditText).setText(text)
        }

        @JvmStatic
        fun onRequestPermissionClick(fragment: ManifestFragment, di: DialogInterface, which: Int) = with(fragment) {
                    // Re-asks for READ_MEDIA_AUDIO with the shared request code, then closes the
                    // rationale dialog.
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.READ_MEDIA_AUDIO),
                        permissionRequestCode
                    )
                    di.dismiss()
        }

        @JvmStatic
        fun onOpenSettingsClick(fragment: ManifestFragment, di: DialogInterface, which: Int) = with(fragment) {
                            // Opens this app's system details screen, addressed by a "package:"
                            // URI, where the user can grant the denied permission.
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", requireActivity().packageName, null)
                            intent.data = uri
                            startActivity(intent)
                            di.dismiss()
        }

        /**
         * Only dismisses the dialog; a null dialog is ignored.
         */
        @JvmStatic
        fun handleClick3(di: DialogInterface?, which: Int) {
            di?.dismiss()
        }

        /**
         * Same as handleClick3: dismisses when the dialog is non-null.
         */
        @JvmStatic
        fun handleClick4(di: DialogInterface?, which: Int) {
            di?.dismiss()
        }
    }
}
