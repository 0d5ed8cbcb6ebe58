/*
 * Shows a manifest of tickets sold offline and saves it as a PDF in the public Downloads folder.
 * The user picks an origin location from LocationDialogFragment and a date, and the search button
 * asks the presenter for matching tickets. loadedReports receives them, tallies the passenger
 * counters and calls loadReportTableWithPaging. That method builds stacked ConstraintLayout pages
 * tagged "reportPage1", "reportPage2" and so on, each holding a "reportTable" TableLayout, with a
 * header on the first page and a footer on the last. exportToPDF later finds those pages by tag
 * and draws each one onto a PDF page, so the manifest must be built and laid out before printing;
 * a storage or media permission is checked first.
 */
package com.zennetro.eima.main.manifestOfflineMode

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
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.databinding.FragmentManifestOfflineModeBinding
import com.zennetro.eima.main.LocationDialogFragment
import com.zennetro.eima.main.ManifestFragmentLambda2
import com.zennetro.eima.realmdb.Database
import com.zennetro.eima.realmdb.Location
import com.zennetro.eima.realmdb.PurchaseTicketRequestOffline

import io.realm.RealmResults

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

import com.zennetro.eima.util.*

class ManifestOfflineModeFragment: MvpKtDialogFragment<ManifestOfflineModePresenter>(), ManifestOfflineModeView, LocationDialogFragment.OnCompleteListener {

    // Set in onCreateView; every other method reads views through it, so none of them may run
    // before the view is created.
    lateinit var bindingManifestOfflineMode: FragmentManifestOfflineModeBinding
    // Kept from onCreateView so report pages, tables, headers and footers can be inflated later,
    // outside the view-creation callback.
    private lateinit var mInflater: LayoutInflater
    // The four totals below accumulate in loadedReports and are shown in the footer; they are
    // zeroed by the search button and after a successful PDF export.
    private var totalConnectingPassengers = 0
    private var totalPassengerAdult = 0
    private var totalPassengerChildren = 0
    private var totalPassengersBoarding = 0
    // Default location type for openDialogLocation's Realm query.
    private val locationOrigin = "LOCATION_ORIGIN"
    // subPlaceId of the chosen origin, -1 until setOriginEditText runs; it feeds the query and
    // decides which passengers count as connecting.
    private var originPlaceID = -1
    // Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
    private val permissionRequestCode = 200
    // Origin name of the first loaded ticket, used to build the PDF file name.
    private var fromSubPlaceName = ""
    // Number of report pages; exportToPDF walks tags reportPage1 up to this value.
    private var totalPageCount = 1
    var ticketOfflineList: MutableList<PurchaseTicketRequestOffline> = mutableListOf()
    // Sequence number matched to the chosen origin in setOriginEditText; -1 until a match is
    // found.
    var sequenceNumberCurrent = -1

    // The presenter is given this fragment as its view.
    override fun createPresenter(): ManifestOfflineModePresenter {
        return ManifestOfflineModePresenter(this)
    }

    // On Android 13 and later only READ_MEDIA_AUDIO is checked; below that both storage
    // permissions must be granted. The unused branch's values are -1, which is PERMISSION_DENIED,
    // so they never satisfy the test.
    private fun checkPermission(): Boolean {
        val writeStorage: Int
        val readStorage: Int
        val readAudio: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            writeStorage = -1
            readStorage = -1
            readAudio = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            writeStorage = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)

            readStorage = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
            readAudio = -1
        }

        // && binds tighter than ||, so this reads (write and read granted) or audio granted.
        return writeStorage == PackageManager.PERMISSION_GRANTED && readStorage == PackageManager.PERMISSION_GRANTED || readAudio == PackageManager.PERMISSION_GRANTED
    }

    // Returns the existing directory or a newly made one, or null when mkdir fails; mkdir does not
    // create missing parent folders.
    private fun createAppDirectoryInDownloads(directoryName: String): File? {
        val downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        // Create a File object for the new app directory
        val appDirectory = File(downloadsFolder, directoryName)

        // Check if the directory doesn't exist, then create it
        if (!appDirectory.exists() && !appDirectory.mkdir()) {
            // Handle the error if directory creation failed
            return null
        }

        return appDirectory
    }

    // The same name is used for both the directory and the file inside it, so "a" gives
    // Downloads/a/a. An existing file is returned as is, and null is returned on any creation
    // failure.
    private fun createFileInAppDirectory(fileName: String): File? {
        val appDirectory = createAppDirectoryInDownloads(fileName)
        if (appDirectory != null) {
            // Create a File object for the file within the app directory
            val file = File(appDirectory, fileName)

            // Check if the file doesn't exist, then create it
            try {
                if (!file.exists() && !file.createNewFile()) {
                    // Handle the error if file creation failed
                    return null
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Handle the error if file creation failed due to an exception
                return null
            }

            return file
        }

        return null
    }

    // Builds one manifest row of six centred, padded cells. It is used for both the column header
    // and the passenger rows. last switches the row to the cell_border_bleft and
    // cell_border_bright drawables.
    private fun createOfflineSingleRow(number: String, name: String, gender: String, age: String, destination: String, remarks: String, last: Boolean = false): TableRow {
        val tableRow = TableRow(context)
        val viewNumberItem = AppCompatTextView(requireContext(), null)
        val viewNameItem = AppCompatTextView(requireContext(), null)
        val viewGenderItem = AppCompatTextView(requireContext(), null)
        val viewAgeItem = AppCompatTextView(requireContext(), null)
        val viewDestinationItem = AppCompatTextView(requireContext(), null)
        val viewRemarksItem = AppCompatTextView(requireContext(), null)
        viewNumberItem.text = number
        viewNameItem.text = name
        viewDestinationItem.text = destination
        viewGenderItem.text = gender
        viewAgeItem.text =age
        viewRemarksItem.text = remarks
        viewNumberItem.gravity = Gravity.CENTER
        viewNameItem.gravity = Gravity.CENTER
        viewDestinationItem.gravity = Gravity.CENTER
        viewGenderItem.gravity = Gravity.CENTER
        viewAgeItem.gravity = Gravity.CENTER
        viewRemarksItem.gravity = Gravity.CENTER
        tableRow.isBaselineAligned = false
        // Throws if the fragment is detached; the rest of the method needs a Context for drawables
        // and dp conversion.
        val ctx = context!!
        if (!last) {
            viewNumberItem.background = ContextCompat.getDrawable(ctx, R.drawable.cell_border_left)
            viewNameItem.background = ContextCompat.getDrawable(ctx, R.drawable.cell_border_left)
            viewGenderItem.background = ContextCompat.getDrawable(ctx, R.drawable.cell_border_left)
            viewDestinationItem.background = ContextCompat.getDrawable(ctx, R.drawable.cell_border_left)
            viewAgeItem.background = ContextCompat.getDrawable(ctx, R.drawable.cell_border_left)
            viewRemarksItem.background = ContextCompat.getDrawable(ctx, R.drawable.cell_border_right)
        } else {
            viewNumberItem.background = ContextCompat.getDrawable(ctx, R.drawable.cell_border_bleft)
            viewNameItem.background = ContextCompat.getDrawable(ctx, R.drawable.cell_border_bleft)
            viewGenderItem.background = ContextCompat.getDrawable(ctx, R.drawable.cell_border_bleft)
            viewDestinationItem.background = ContextCompat.getDrawable(ctx, R.drawable.cell_border_bleft)
            viewAgeItem.background = ContextCompat.getDrawable(ctx, R.drawable.cell_border_bleft)
            viewRemarksItem.background = ContextCompat.getDrawable(ctx, R.drawable.cell_border_bright)
        }
        // 4.dpToPx is a util extension that converts 4 dp to pixels for this context.
        viewNumberItem.setPadding(4.dpToPx(ctx), 4.dpToPx(ctx), 4.dpToPx(ctx), 4.dpToPx(ctx))
        viewNameItem.setPadding(4.dpToPx(ctx), 4.dpToPx(ctx), 4.dpToPx(ctx), 4.dpToPx(ctx))
        viewDestinationItem.setPadding(4.dpToPx(ctx), 4.dpToPx(ctx), 4.dpToPx(ctx), 4.dpToPx(ctx))
        viewAgeItem.setPadding(4.dpToPx(ctx), 4.dpToPx(ctx), 4.dpToPx(ctx), 4.dpToPx(ctx))
        viewGenderItem.setPadding(4.dpToPx(ctx), 4.dpToPx(ctx), 4.dpToPx(ctx), 4.dpToPx(ctx))
        viewRemarksItem.setPadding(4.dpToPx(ctx), 4.dpToPx(ctx), 4.dpToPx(ctx), 4.dpToPx(ctx))
        // Weights give five columns 2 parts and the last column 3 parts out of 13, so the remarks
        // cell gets 3/13 of the row width. One params instance is shared by the five narrower
        // cells.
        val params = TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2f)
        val paramsDestination = TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3f)

        viewNumberItem.layoutParams = params
        viewNameItem.layoutParams = params
        viewGenderItem.layoutParams = params
        viewAgeItem.layoutParams = params
        viewDestinationItem.layoutParams = params
        // Despite its name, paramsDestination (weight 3) goes to the remarks cell, while the
        // destination cell uses weight 2.
        viewRemarksItem.layoutParams = paramsDestination

        // The order of addView calls sets the column order and must match the header labels passed
        // in.
        tableRow.addView(viewNumberItem)
        tableRow.addView(viewNameItem)
        tableRow.addView(viewGenderItem)
        tableRow.addView(viewAgeItem)
        tableRow.addView(viewDestinationItem)
        tableRow.addView(viewRemarksItem)

        return tableRow
    }

    // Draws each tagged report page onto its own PDF page and writes the document to Downloads.
    // The pages must already be measured and laid out, because their width and height set the PDF
    // page size.
    private fun exportToPDF() {
        val clTicket: ConstraintLayout = bindingManifestOfflineMode.clPassengerManifest
        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.activity!!.display?.getRealMetrics(displayMetrics)
        } else {
            this.activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        // create a new document
        val document = PdfDocument()

        // Every PDF page takes the container's measured width, while each page's height comes from
        // that page view.
        val ticketPageWidth = clTicket.measuredWidth

        // Page numbers start at 1 to match the reportPage tags, and any tag that finds no view is
        // skipped.
        for(pageIndex in 1..totalPageCount){
            val viewReport = bindingManifestOfflineMode.clPassengerManifest.findViewWithTag<ConstraintLayout?>("reportPage$pageIndex")

            if(viewReport != null){
                // The PDF page number is the same index as the report page tag.
                val pageInfo = PdfDocument.PageInfo.Builder(ticketPageWidth, viewReport.height, pageIndex).create()
                // start a page
                val page = document.startPage(pageInfo)
                // Drawing the laid-out view copies its current rendering onto the PDF canvas.
                viewReport.draw(page.canvas)
                document.finishPage(page)
            }
        }
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Spaces are removed from the origin name, e.g. "Port A" gives
        // "PortA_manifestOffline.pdf". FileOutputStream replaces any existing file with that name.
        val fileName = "${fromSubPlaceName.replace(" ", "")}_manifestOffline.pdf"
        val myFile = File(root, fileName)
        try {
            val fileOutputStream = FileOutputStream(myFile)
            document.writeTo(fileOutputStream)
            document.close()
            // The counters are zeroed only when writing succeeds; the manifest already on screen
            // keeps the values it showed.
            totalPassengersBoarding = 0
            totalPassengerAdult = 0
            totalPassengerChildren = 0
            totalConnectingPassengers = 0
            Toast.makeText(context, "Print to PDF Successful", Toast.LENGTH_LONG).show()
        } catch (e: IOException) {
            val error = e.message
            Toast.makeText(context, "Print to PDF Error : $error", Toast.LENGTH_LONG).show()
        }
    }

    // Rebuilds a single-page table: the header row first, then one row per ticket with empty
    // remarks, with the final ticket row marked as last.
    private fun loadReportTable(tableLayout: TableLayout, ticketOffline: RealmResults<PurchaseTicketRequestOffline>){
        tableLayout.removeAllViews()
        val headerNo = getString(R.string.no_offline_mode)
        val headerPassenger = getString(R.string.passengerName)
        val headerSex = getString(R.string.gender)
        val headerAge = getString(R.string.usia)
        val headerInfo = getString(R.string.to)
        val headerRemarks = getString(R.string.keterangan)
        tableLayout.addView(createOfflineSingleRow(headerNo, headerPassenger, headerSex, headerAge, headerInfo , headerRemarks))
        // Index of the final ticket, or -1 for an empty result, in which case no row is flagged as
        // last.
        val index = ticketOffline.size - 1
        ticketOffline.forEachIndexed { i, purchaseTicketRequestOffline ->
            tableLayout.addView(
                createOfflineSingleRow(
                (i + 1).toString(),
                purchaseTicketRequestOffline.passengerInfoList[0]?.name.toString(),
                if(purchaseTicketRequestOffline.passengerInfoList[0]?.gender.toString() == "m"){
                    "L"
                }else {
                    // Only the first passenger of each ticket is shown; gender "m" maps to "L",
                    // "f" to "P" and anything else to an empty cell.
                    if(purchaseTicketRequestOffline.passengerInfoList[0]?.gender.toString() == "f"){
                        "P"
                    } else {
                        ""
                    }
                },
                purchaseTicketRequestOffline.passengerInfoList[0]?.age.toString(),
                purchaseTicketRequestOffline.toSubPlaceName,
                "",
                i == index)
            )
        }
    }

    // Splits the tickets across as many pages as the row limit needs. Page 1 gets the header
    // layout and a table with a column header row. Each later page starts a new table directly
    // under the previous page. The footer is attached to whichever page holds the final ticket.
    @SuppressLint("ResourceType", "SetTextI18n")
    private fun loadReportTableWithPaging(clPassengerManifest: ConstraintLayout, ticketOffline: MutableList<PurchaseTicketRequestOffline>){
        // Current page number; it is used in tags, as the page view id and in totalPageCount.
        var pageNo = 1
        val firstViewReport = ConstraintLayout(requireContext())
        val paramsFirstViewReport = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        paramsFirstViewReport.startToStart = clPassengerManifest.id
        paramsFirstViewReport.endToEnd = clPassengerManifest.id
        paramsFirstViewReport.topToTop = clPassengerManifest.id
        firstViewReport.layoutParams = paramsFirstViewReport
        // Tag and id both encode the page number: the tag lets exportToPDF find the page, and the
        // id lets the next page constrain itself below it.
        firstViewReport.tag = "reportPage$pageNo"
        firstViewReport.id = pageNo
        // Header fields come from the first ticket, so the list must not be empty here;
        // loadedReports returns early on an empty result.
        val clHeader = mInflater.inflate(R.layout.report_offline_manifest_header, null) as ConstraintLayout
        clHeader.apply {
            findViewById<AppCompatTextView>(R.id.viewShipNameText).text = ": ${ticketOffline[0]?.subCompanyName}"
            findViewById<AppCompatTextView>(R.id.viewIsiKotorText).text = ":"
            findViewById<AppCompatTextView>(R.id.viewTrayekText).text = ":"
            findViewById<AppCompatTextView>(R.id.viewBenderaText).text = ": ${getString(R.string.indonesia)}"
            // The departure date is the text the user typed or picked, not a value from the
            // tickets.
            findViewById<AppCompatTextView>(R.id.viewDepartureDateText).text = ": ${bindingManifestOfflineMode.viewDateText.editText!!.text}"
            findViewById<AppCompatTextView>(R.id.viewDepartureText).text = ": ${ticketOffline[0]?.fromSubPlaceName}"
            // A null coach number shows as an empty value after the colon.
            findViewById<AppCompatTextView>(R.id.viewVoyageText).text = ": ${ticketOffline[0]?.physicalCoachNumber ?: ""}"
        }
        firstViewReport.addView(clHeader)
        val reportTableLayout = mInflater.inflate(R.layout.report_offline_manifest_table, null) as TableLayout
        val paramsReportTableLayout = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        paramsReportTableLayout.startToStart = firstViewReport.id
        paramsReportTableLayout.endToEnd = firstViewReport.id
        // Places the table under the header using the id the header received from its layout file.
        paramsReportTableLayout.topToBottom = clHeader.id
        reportTableLayout.layoutParams = paramsReportTableLayout
        reportTableLayout.tag = "reportTable"
        val headerNo = getString(R.string.no_offline_mode)
        val headerPassenger = getString(R.string.passengerName)
        val headerSex = getString(R.string.gender)
        val headerAge = getString(R.string.usia)
        val headerInfo = getString(R.string.to)
        val headerRemarks = getString(R.string.keterangan)
        reportTableLayout.addView(createOfflineSingleRow(headerNo, headerPassenger, headerSex, headerAge, headerInfo , headerRemarks))
        firstViewReport.addView(reportTableLayout)
        clPassengerManifest.addView(firstViewReport)
        // Index of the final ticket, used to flag the last row and to trigger the footer.
        val index = ticketOffline.size - 1
        ticketOffline.forEachIndexed { i, purchaseTicketRequestOffline ->
            val lastViewReport = clPassengerManifest.findViewWithTag<ConstraintLayout>("reportPage$pageNo")
            var reportTable = lastViewReport.findViewWithTag<TableLayout?>("reportTable")
            // Attaches a table at the top of the current page when that page has none.
            if(reportTable == null){
                reportTable = mInflater.inflate(R.layout.report_offline_manifest_table, null) as TableLayout
                val paramsReportTableLayout = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                paramsReportTableLayout.startToStart = firstViewReport.id
                paramsReportTableLayout.endToEnd = firstViewReport.id
                paramsReportTableLayout.topToTop = firstViewReport.id
                reportTable.layoutParams = paramsReportTableLayout
                reportTable.tag = "reportTable"
                lastViewReport.addView(reportTable)
            }
            // Each row is estimated at 50 units; a page holds up to 842 before a new page starts
            if(reportTable.childCount * 50 < 842) {
                // With 50 per row the test passes while the table holds at most 16 children. Page
                // 1 therefore takes its column header plus 16 passengers, and each later page
                // takes 17. The remarks label appears only for sequence-trip tickets that did not
                // start at the chosen origin, the same rule that counts connecting passengers.
                reportTable.addView(createOfflineSingleRow(
                    (i + 1).toString(),
                    purchaseTicketRequestOffline.passengerInfoList[0]?.name.toString(),
                    if(purchaseTicketRequestOffline.passengerInfoList[0]?.gender.toString() == "m"){
                        "L"
                    }else {
                        // Same gender mapping as in loadReportTable: "m" to "L", "f" to "P",
                        // otherwise empty.
                        if(purchaseTicketRequestOffline.passengerInfoList[0]?.gender.toString() == "f"){
                            "P"
                        } else {
                            ""
                        }
                    },
                    purchaseTicketRequestOffline.passengerInfoList[0]?.age.toString(),
                    purchaseTicketRequestOffline.toSubPlaceName,
                    if(originPlaceID == purchaseTicketRequestOffline.fromSubPlaceId || !purchaseTicketRequestOffline.isSequenceTrip) "" else "Penumpang Lanjutan",
                    i == index)
                )
            }else {
                // The full page, which the new page is anchored below.
                val myView = clPassengerManifest.findViewWithTag<ConstraintLayout>("reportPage$pageNo")
                // Increments pageNo first, so totalPageCount always matches the newest page.
                totalPageCount = ++pageNo
                val firstViewReport = ConstraintLayout(requireContext())
                val paramsFirstViewReport = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                paramsFirstViewReport.startToStart = clPassengerManifest.id
                paramsFirstViewReport.endToEnd = clPassengerManifest.id
                // Each new page sits below the previous one inside the container, so pages stack
                // vertically in the order of their numbers.
                paramsFirstViewReport.topToBottom = myView.id
                firstViewReport.layoutParams = paramsFirstViewReport
                firstViewReport.tag = "reportPage$pageNo"
                // Page ids are the small integers 1, 2, 3 and so on, which other pages and tables
                // use as constraint anchors.
                firstViewReport.id = pageNo
                val reportTableLayout = mInflater.inflate(R.layout.report_offline_manifest_table, null) as TableLayout
                val paramsReportTableLayout = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                paramsReportTableLayout.startToStart = firstViewReport.id
                paramsReportTableLayout.endToEnd = firstViewReport.id
                paramsReportTableLayout.topToTop = firstViewReport.id
                reportTableLayout.layoutParams = paramsReportTableLayout
                reportTableLayout.tag = "reportTable"
                firstViewReport.addView(reportTableLayout)
                // The new page's table starts with this ticket and has no column header row.
                reportTableLayout.addView(createOfflineSingleRow(
                    (i + 1).toString(),
                    purchaseTicketRequestOffline.passengerInfoList[0]?.name.toString(),
                    if(purchaseTicketRequestOffline.passengerInfoList[0]?.gender.toString() == "m"){
                        "L"
                    }else {
                        if(purchaseTicketRequestOffline.passengerInfoList[0]?.gender.toString() == "f"){
                            "P"
                        } else {
                            ""
                        }
                    },
                    purchaseTicketRequestOffline.passengerInfoList[0]?.age.toString(),
                    purchaseTicketRequestOffline.toSubPlaceName,
                    if(originPlaceID == purchaseTicketRequestOffline.fromSubPlaceId || !purchaseTicketRequestOffline.isSequenceTrip) "" else "Penumpang Lanjutan",
                    i == index)
                )
                // The page is attached only after its first row is in place; the next pass finds
                // it by tag.
                clPassengerManifest.addView(firstViewReport)
            }
            // Runs once, on the final ticket, whichever page that ticket landed on.
            if(i == index){
                val footerManifestOffline = clPassengerManifest.findViewWithTag<ConstraintLayout>("reportPage$pageNo").findViewWithTag<TableLayout>("reportTable")
                // The last page's table gets id 999 so the footer can be constrained below it.
                footerManifestOffline.id = 999
                val paramsFooterManifest = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                paramsFooterManifest.startToStart = clPassengerManifest.findViewWithTag<ConstraintLayout>("reportPage$pageNo").id
                paramsFooterManifest.endToEnd = clPassengerManifest.findViewWithTag<ConstraintLayout>("reportPage$pageNo").id
                paramsFooterManifest.topToBottom = footerManifestOffline.id
                // The footer totals come from the counters that loadedReports fills before this
                // method runs.
                val clFooter = mInflater.inflate(R.layout.report_offline_manifest_footer, null) as ConstraintLayout
                clFooter.layoutParams = paramsFooterManifest

                clFooter.apply {
                    // Counts every ticket in the list, whatever its passenger type.
                    findViewById<AppCompatTextView>(R.id.viewOverallNumberOfPassengersText).text = ": ${ticketOffline.size}"
                    findViewById<AppCompatTextView>(R.id.viewNameOfSignatureLeft).text = getString(R.string.nahkoda)
                    findViewById<AppCompatTextView>(R.id.viewNameOfSignatureRight).text = getString(R.string.mualim_i)
                    findViewById<AppCompatTextView>(R.id.viewNumberOfPassengersBoardingText).text = ": $totalPassengersBoarding"
                    findViewById<AppCompatTextView>(R.id.viewNumberOfConnectingPassengersText).text = ": $totalConnectingPassengers"
                    findViewById<AppCompatTextView>(R.id.viewNumberOfAdultsText).text = ": $totalPassengerAdult"
                    findViewById<AppCompatTextView>(R.id.viewNumberOfChildrenText).text = ": $totalPassengerChildren"
                    // The port and date come from the first ticket, with the date formatted by the
                    // util extension formatString using the pattern "dd MMMM yyyy".
                    findViewById<AppCompatTextView>(R.id.viewPortAndDateText).text = "${ticketOffline[0]?.fromSubPlaceName}, ${ticketOffline[0]?.departureDateTime?.formatString("dd MMMM yyyy")}"
                    findViewById<AppCompatTextView>(R.id.viewSubCompanyText).text = "${ticketOffline[0]?.subCompanyName}"
                }
                // The footer is added to the page that holds the final ticket, so exportToPDF
                // draws it on the last PDF page.
                clPassengerManifest.findViewWithTag<ConstraintLayout>("reportPage${pageNo}").addView(clFooter)
            }
        }
    }

    // Receives the query result. An empty list returns at once and leaves the previous views as
    // they are. Otherwise it clears the container, stores the tickets, tallies the counters and
    // builds the paged manifest.
    override fun loadedReports(salesOfflineReports: List<PurchaseTicketRequestOffline>) {
        if(salesOfflineReports.isEmpty()) return
        // Old pages are removed first; without this, stale reportPage tags from an earlier search
        // would be found before the new ones.
        bindingManifestOfflineMode.clPassengerManifest.removeAllViews()
        ticketOfflineList = salesOfflineReports.toMutableList()
        fromSubPlaceName = salesOfflineReports[0]?.fromSubPlaceName.toString()

        // The counters are added onto their current values, which is why the search button zeroes
        // them before each query. Only the first passenger of each ticket is checked.
        salesOfflineReports.forEach{
            // Adults match "adult" or "ADULT" only; other casings fall into neither count.
            if(it.passengerInfoList[0]?.passengerType.toString() == "adult" || it.passengerInfoList[0]?.passengerType.toString() == "ADULT"){
                totalPassengerAdult++
            }

            // Children and infants share one count; a type in neither list adds to neither the
            // adult nor the child total.
            if(it.passengerInfoList[0]?.passengerType.toString() == "child" || it.passengerInfoList[0]?.passengerType.toString() == "infant" || it.passengerInfoList[0]?.passengerType.toString() == "CHILD" || it.passengerInfoList[0]?.passengerType.toString() == "INFANT"){
                totalPassengerChildren++
            }

            // Boarding compares the origin name from the presenter's trip input with each ticket's
            // origin name.
            if(presenter.tripInput.fromLocation?.subPlaceName == it.fromSubPlaceName){
                totalPassengersBoarding++
            }

            // A ticket counts as connecting when it belongs to a sequence trip and started
            // somewhere other than the chosen origin; the remarks column uses the same rule.
            if(originPlaceID != it.fromSubPlaceId && it.isSequenceTrip){
                totalConnectingPassengers++
            }
        }

        // Must run after the tally, because the footer reads the counters while it is being built.
        loadReportTableWithPaging(bindingManifestOfflineMode.clPassengerManifest, ticketOfflineList)
        if(salesOfflineReports.isNotEmpty()){
            bindingManifestOfflineMode.clPassengerManifest.visibility = View.VISIBLE
            bindingManifestOfflineMode.viewPrintGroup.visibility = View.VISIBLE
        }
    }

    override fun hideReport() {
        bindingManifestOfflineMode.clPassengerManifest.visibility = View.GONE
        bindingManifestOfflineMode.viewPrintGroup.visibility = View.GONE
    }

    // Inflates the layout, binds it, and keeps the inflater for later page building.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mInflater = inflater
        val view = inflater.inflate(R.layout.fragment_manifest_offline_mode, container, false)
        val binding = FragmentManifestOfflineModeBinding.bind(view)
        bindingManifestOfflineMode = binding
        return binding.root
    }

    // Starts with the manifest hidden and loads the schedule sequences that setOriginEditText
    // later searches, then wires the date, search, origin and print actions.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingManifestOfflineMode.clPassengerManifest.visibility = View.GONE
        // The schedule sequences must be loaded before an origin is chosen, or no sequence number
        // can be matched.
        presenter.loadAllScheduleSequence()
        bindingManifestOfflineMode.viewDateText.editText?.setOnClickListener {
            openDateDialog(bindingManifestOfflineMode.viewDateText.editText!!)
        }
        bindingManifestOfflineMode.viewSearchBtn.setOnClickListener {
            // Zeroes the counters and clears the list before the new query, since loadedReports
            // adds onto the current totals.
            totalPassengersBoarding = 0
            totalPassengerAdult = 0
            totalPassengerChildren = 0
            totalConnectingPassengers = 0
            if(ticketOfflineList.isNotEmpty()){
                ticketOfflineList.clear()
            }
            // Until an origin is chosen, both sequenceNumberCurrent and originPlaceID are passed
            // as -1.
            presenter.queryTicketOffline(bindingManifestOfflineMode.viewDateText.editText?.text.toString(), sequenceNumberCurrent, originPlaceID)
        }

        bindingManifestOfflineMode.viewOriginLocation.editText?.setOnClickListener {
            openDialogLocation()
        }
        // When permission is missing, it is only requested; the result handler shows a toast but
        // does not export, so the user taps print again.
        bindingManifestOfflineMode.viewPrintToPDFBtn.setOnClickListener {
            if (checkPermission()) {
                exportToPDF()
            } else {
                requestPermission()
            }
        }
    }

    // Hands the picked location to the presenter, flagged with true.
    override fun onLocationSelected(location: TOLocation) {
        presenter.onLocationSelected(true, location)
    }

    // Shows the origin, records its subPlaceId and finds the matching schedule sequence number.
    override fun setOriginEditText(text: String, toLocation: TOLocation) {
        bindingManifestOfflineMode.viewOriginLocation.editText?.setText(text)
        originPlaceID = toLocation.subPlaceId
        // The loop does not stop early, so the last matching sequence wins. For example, matches
        // with numbers 2 and 5 leave 5. With no match, the previous value is kept.
        if(presenter.allScheduleSequence.isNotEmpty()){
            for ( scheduleSequence in presenter.allScheduleSequence){
                if(scheduleSequence.fromSubPlaceId == toLocation.subPlaceId){
                    sequenceNumberCurrent = scheduleSequence.sequenceNumber
                }
            }
        }
    }

    // Lists locations whose type equals typeLocation or is "BOTH", converts them, and opens
    // LocationDialogFragment with this fragment as the listener.
    private fun openDialogLocation(typeLocation: String = locationOrigin) {
        val dataList = ArrayList<TOLocation>()
        var results: Iterable<Location> = ArrayList()

        // The query is built as typeLocation equals the given value OR "BOTH"; or() joins the two
        // equalTo conditions.
        Database.realmDB.executeTransaction { realm ->
            val query = realm!!.where(Location::class.java)
            query.equalTo("typeLocation", typeLocation)
            query.or()
            query.equalTo("typeLocation", "BOTH")
            results = query.findAll()
        }

        results.forEach { location ->
            dataList.add(location.convertToTOLocation())
        }

        // Throws if the fragment is not attached to an activity.
        val fm: FragmentManager = activity!!.supportFragmentManager

        //construct the popup dialog
        with(LocationDialogFragment) {
            newInstance(this@ManifestOfflineModeFragment, dataList)
        }.show(fm, "fragment_location")
    }

    // Handles only this fragment's request code. An empty result array means the request was
    // interrupted; a non-empty one is checked for grants.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            if (grantResults.isEmpty()) {
                // When Android will not show a rationale, a dialog offers to open this app's
                // system settings page; otherwise the permission is requested again.
                if (!requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO)) {
                    val alertDialogBuilder= AlertDialog.Builder(context)
                        .setMessage("This feature is unavailable because this feature requires permission" +
                                "that you have denied. Please allow this permission from setting to proceed further")
                        .setTitle("Permission Required")
                        .setCancelable(false)
                        .setPositiveButton("Settings") { dialogInterface: DialogInterface, _: Int ->
                            val intent= Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // The "package" scheme URI selects this app on the settings details
                            // screen.
                            val uri= Uri.fromParts("package", requireActivity().packageName, null)
                            intent.data= uri
                            startActivity(intent)
                            dialogInterface.dismiss()
                        }
                        .setNegativeButton("Cancel", ManifestFragmentLambda2(24))
                    alertDialogBuilder.show()
                } else {
                    requestPermission()
                }
            }else {
                val perWrite = grantResults[0] == PackageManager.PERMISSION_GRANTED
                // A single-permission request (READ_MEDIA_AUDIO) returns one result, so a missing
                // second entry counts as granted. The storage request returns two, and both must
                // be granted.
                val perRead = grantResults.size < 2 || grantResults[1] == PackageManager.PERMISSION_GRANTED

                if (perWrite && perRead) {
                    Toast.makeText(requireContext(), "Permission Granted..", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), "Permission Denied.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Does nothing but log when READ_MEDIA_AUDIO is already granted. After a rationale, it
    // explains first and requests on OK. Otherwise it requests the audio permission on Android 13
    // and later, or both storage permissions on older versions.
    private fun requestPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            Log.d("ManhABC", "Permission Granted..")
        } else if (requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO)) {
            val alertDialogBuilder= AlertDialog.Builder(context)
                .setMessage("This app need to READ MEDIA AUDIO permission....")
                .setTitle("Permission Required")
                .setCancelable(false)
                .setPositiveButton("OK") { dialogInterface: DialogInterface, _: Int ->
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.READ_MEDIA_AUDIO), permissionRequestCode)
                    // The dialog is dismissed after the request is started; the answer arrives in
                    // onRequestPermissionsResult.
                    dialogInterface.dismiss()
                }.setNegativeButton("Cancel", ManifestFragmentLambda2(25))

            val alertDialog: AlertDialog = alertDialogBuilder.create()
            alertDialog.show()
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.READ_MEDIA_AUDIO), permissionRequestCode)
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                permissionRequestCode
            )
        }
    }

    companion object {
        /**
         * Both handlers dismiss the dialog when it is not null and ignore which button was
         * pressed.
         */
        @JvmStatic
        fun handleClick1(dialogInterface: DialogInterface?, which: Int) {
            dialogInterface?.dismiss()
        }

        @JvmStatic
        fun handleClick2(dialogInterface: DialogInterface?, which: Int) {
            dialogInterface?.dismiss()
        }
    }

    override fun showInternetErrDialog() {
        // Uses the default body from ManifestOfflineModeView explicitly rather than any other
        // inherited implementation.
        super<ManifestOfflineModeView>.showInternetErrDialog()
    }

    // Same as above, for the no-internet dialog.
    override fun showNoInternetErrDialog() {
        super<ManifestOfflineModeView>.showNoInternetErrDialog()
    }
}
