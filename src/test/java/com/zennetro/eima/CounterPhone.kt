/*
 * Prepares a Robolectric device for the app's tests and reads back what the app sent to its
 * outputs. start resets shared recordings, grants permissions, turns on location and automatic
 * time, bonds one Bluetooth printer, sets up the media player and writes the backend's host into
 * the app's preferences. The nested shadows replace framework parts with recorders: printer
 * sockets copy their bytes onto a shared paper buffer, the print manager runs document adapters
 * and keeps the files they write, a WebView writes its page as its print document, and the PDF
 * writer renders each page to a bitmap. printout, networkPrints and pdfPages read those recordings
 * back, while moveTo, scan, showQr and pdaScan deliver input the app waits for.
 */
package com.zennetro.eima

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.location.Location
import android.location.LocationManager
import android.os.Environment
import android.view.Display
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintManager
import android.webkit.WebView
import com.zennetro.eima.backend.BackendStandIn
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowMediaPlayer
import com.google.zxing.BarcodeFormat
import org.robolectric.shadows.ShadowWebView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.client.android.Intents
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID
import java.util.zip.Deflater
import java.util.zip.Inflater
import kotlin.concurrent.thread

/**
 * The device state a counter phone has (location on, the app's permissions granted, automatic date and time, one bonded
 * Bluetooth thermal printer, a speaker), with the backend stand-in started and the app's backend_host setting pointing at it.
 */
object CounterPhone {
    const val PRINTER_NAME = "P25 Printer"
    const val PRINTER_ADDRESS = "00:11:22:AA:BB:CC"

    fun start(): BackendStandIn {
        // Retrofit picks its platform from java.vm.name: as on a device ("Dalvik"), callbacks run on the main thread.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        // Class.forName initializes retrofit2.Platform while the property reads Dalvik. The
        // platform is chosen in the class's static initialization, so restoring the property
        // afterwards does not undo the choice, and the call changes nothing if the class was
        // already initialized.
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
        val app = RuntimeEnvironment.getApplication()
        // Runs the androidx startup provider under its manifest authority, so the initializers
        // declared for it run as they would when the app process starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zennetro.eima.androidx-startup")
        val backend = BackendStandIn()
        // commit writes synchronously, so the host is stored before any screen or API call reads
        // the preference.
        app.getSharedPreferences("eb_android", Context.MODE_PRIVATE).edit().putString("backend_host", backend.start()).commit()
        // Granted up front, so the app's permission checks pass without showing a request dialog.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.READ_MEDIA_AUDIO
        )
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val printer = adapter.getRemoteDevice(PRINTER_ADDRESS)
        shadowOf(printer).setName(PRINTER_NAME)
        // The bonded set holds only this device, so the app's printer lookup finds it under the
        // printer name.
        shadowOf(adapter).setBondedDevices(setOf(printer))
        // The paper and the jobs list live in companion objects and outlive a test, so start
        // clears them. It takes the same lock that the reader threads use.
        synchronized(Printer.paper) { Printer.paper.reset() }
        // The speaker plays every sound the app loads (beeps and tones), each a second long.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        synchronized(NetworkPrinter.jobs) { NetworkPrinter.jobs.clear() }
        // Created up front so the app's PDF exports into Downloads have a folder to write to.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
        return backend
    }

    /** Takes the phone to a place: its GPS reports the fix there, as the device does when it moves. */
    fun moveTo(latitude: Double, longitude: Double) {
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The fix goes to the location manager's listeners. It has an accuracy of 5 metres and the
        // current time, so it is not treated as stale.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
        })
    }

    /**
     * The phone's screen (registered in robolectric.properties): as on a device, the app's screens show on its one
     * display, which is what a context gives when asked for its display.
     */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    class Screen : ShadowContextImpl() {
        /**
         * Every context's display is the shadow default display, so screens asking their context
         * for a display all get the same one.
         */
        @Implementation
        fun getDisplay(): Display = ShadowDisplay.getDefaultDisplay()
    }

    /**
     * The printer's side of its RFCOMM sockets (registered in robolectric.properties): like a P25 printer, it reads
     * every byte the app writes to a socket onto its paper.
     */
    @Implements(BluetoothDevice::class)
    class Printer : ShadowBluetoothDevice() {
        @Implementation
        override fun createRfcommSocketToServiceRecord(uuid: UUID): BluetoothSocket {
            // The socket keeps Robolectric's output sink, which receives everything the app writes
            // to the socket's output stream.
            val socket = super.createRfcommSocketToServiceRecord(uuid)
            val sink = shadowOf(socket).outputStreamSink
            // One daemon thread per socket does the copying, so a socket left open never keeps the
            // test JVM running.
            thread(isDaemon = true) {
                val buffer = ByteArray(4096)
                try {
                    while (true) {
                        // read blocks until bytes arrive and returns a negative count once the
                        // stream has ended.
                        val n = sink.read(buffer)
                        if (n < 0) break
                        // Locked because printout reads the paper on the test thread while reader
                        // threads append to it. All sockets append to the same paper in the order
                        // their bytes arrive.
                        synchronized(paper) { paper.write(buffer, 0, n) }
                    }
                } catch (e: java.io.IOException) {
                    // the app closed the socket
                }
            }
            return socket
        }

        companion object {
            /**
             * Shared by every socket this shadow creates, and cleared by start.
             */
            val paper = ByteArrayOutputStream()
        }
    }

    /** What the printer printed: ESC/POS text and raster images (GS v 0), in order. */
    class Printout(val lines: List<String>, val images: List<Bitmap>) {
        /** The text of the QR codes among the printed images. */
        val qrCodes: List<String> get() = images.mapNotNull { image ->
            val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
            // An image without a readable QR code throws a ReaderException and is dropped by
            // mapNotNull, so the list holds only decodable codes, in print order.
            try {
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))).text
            } catch (e: com.google.zxing.ReaderException) {
                null
            }
        }
    }

    fun printout(): Printout {
        // A snapshot taken under the lock, so bytes that arrive later are not seen by this call.
        val bytes = synchronized(Printer.paper) { Printer.paper.toByteArray() }
        val text = StringBuilder()
        val images = mutableListOf<Bitmap>()
        var i = 0
        while (i < bytes.size) {
            // A raster image begins with GS (29), 'v' and '0'; the mode byte that follows is not
            // read. Checking i + 7 ensures the whole eight-byte header is present before it is
            // read.
            if (bytes[i] == 29.toByte() && i + 7 < bytes.size && bytes[i + 1] == 'v'.code.toByte() && bytes[i + 2] == '0'.code.toByte()) {
                // The width in bytes and the height in dots are both little-endian 16-bit values:
                // low byte plus high byte times 256, so 48 and 0 give 48 bytes, which is 384 dots.
                val rowBytes = (bytes[i + 4].toInt() and 0xff) + (bytes[i + 5].toInt() and 0xff) * 256
                val height = (bytes[i + 6].toInt() and 0xff) + (bytes[i + 7].toInt() and 0xff) * 256
                // break ends the whole parse, so anything printed after a partial image is left
                // out until a later call sees the image complete.
                if (i + 8 + rowBytes * height > bytes.size) break   // the image is still arriving
                // A white margin of 8 pixels on every side gives the QR reader a quiet zone. -1 is
                // opaque white.
                val image = Bitmap.createBitmap(rowBytes * 8 + 16, height + 16, Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }
                for (y in 0 until height) for (x in 0 until rowBytes * 8) {
                    // Bits are read most significant first: dot x of row y is bit 0x80 shr (x % 8)
                    // of that row's byte x / 8, so dot 9 is bit 0x40 of byte 1. Set bits become
                    // opaque black pixels, shifted by the margin.
                    if (bytes[i + 8 + y * rowBytes + x / 8].toInt() and (0x80 shr (x % 8)) != 0) image.setPixel(x + 8, y + 8, -0x1000000)
                }
                images += image
                // The newline keeps text printed before the image and text printed after it on
                // separate lines.
                text.append('\n')
                // Skips the 8-byte header and the rowBytes * height data bytes; for example 48
                // bytes by 100 rows skips 4808 bytes.
                i += 8 + rowBytes * height
            } else {
                // Any byte outside an image becomes one character, so command bytes stay mixed in
                // with the text.
                text.append(bytes[i].toInt().toChar())
                i++
            }
        }
        // Lines are trimmed and blank ones dropped, so line feeds with nothing on them leave no
        // entry.
        return Printout(text.split('\n').map { it.trim() }.filter { it.isNotEmpty() }, images)
    }

    /**
     * The camera scanner: the scan activity that [activity] (or one of its fragments) started for a result (zxing's SCAN
     * intent, e.g. through IntentIntegrator) answers with the text of the QR code it read, as zxing's capture activity does.
     */
    fun scan(activity: Activity, text: String) {
        // Takes the next activity started for a result, so each call answers exactly one started
        // scan; error fails the test if none was started.
        val scan = shadowOf(activity).nextStartedActivityForResult ?: error("no scan was started")
        check(scan.intent.action == Intents.Scan.ACTION) { "not a scan: ${scan.intent}" }
        // receiveResult answers with the request code of that start, so the activity or fragment
        // that started the scan gets onActivityResult with the text and the QR format.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text).putExtra(Intents.Scan.RESULT_FORMAT, BarcodeFormat.QR_CODE.name))
        // Runs the main-thread work the result posted before returning, so the test sees its
        // effect.
        ShadowLooper.idleMainLooper()
    }

    /**
     * The camera of [activity]'s barcode view (journeyapps) in front of a QR code of [text]: the frame is decoded with
     * the view's own decoder and the result handed to the view, as its decoder thread does; the view passes it to the
     * app's BarcodeCallback.
     */
    fun showQr(activity: Activity, text: String) {
        // Searches the window's views depth first and takes the first BarcodeView.
        val view = find(activity.window.decorView) { it is BarcodeView } as BarcodeView? ?: error("no barcode view")
        val size = 240
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // Row-major order: index it is column it % size of row it / size. Dark modules become
        // opaque black and the rest opaque white.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) -0x1000000 else -1 }
        // Decoding with the view's own decoder factory applies its decode settings; a null result
        // means the frame could not be read, which fails the test.
        val result = view.decoderFactory.createDecoder(mapOf<com.google.zxing.DecodeHintType, Any>())
            .decode(RGBLuminanceSource(size, size, pixels)) ?: error("QR code not readable")
        // The view's private result handler is read by reflection, because the view's decode
        // results are delivered through it.
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(view) as Handler
        // The message carries the success id and a BarcodeResult without source image data; the
        // handler hands it to the view, and the view hands it to the app's callback.
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, BarcodeResult(result, null)).sendToTarget()
        ShadowLooper.idleMainLooper()
    }

    /** This phone is the PDA model (Build.MODEL "PDA"), which has a built-in barcode scanner. */
    fun asPda() = ShadowBuild.setModel("PDA")

    /** The PDA's built-in scanner reading [text]: its scan service broadcasts the code (scan.rcv.message). */
    fun pdaScan(text: String) {
        // length is sent as the byte count of the encoded text, alongside the bytes themselves.
        val code = text.toByteArray()
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("scan.rcv.message").putExtra("barocode", code).putExtra("length", code.size))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Preorder, depth first: the view itself, then each child in order. Returns the first match,
     * or null if nothing matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    /**
     * Android's print service with one network printer (registered in robolectric.properties): it runs a print job's
     * document adapter as the print spooler does (layout, then write) and the printer keeps the written document.
     */
    @Implements(PrintManager::class)
    class NetworkPrinter {
        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes): PrintJob? {
            // Each job gets its own temporary file, which is removed when the JVM exits.
            val file = File.createTempFile("print-job", null).apply { deleteOnExit() }
            adapter.onStart()
            // The layout callback ignores whatever the adapter reports, so the write step always
            // follows the layout step.
            adapter.onLayout(null, attributes, CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {}, Bundle())
            val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE)
            // A job is recorded only when the adapter reports that the write finished, so a write
            // that fails or is cancelled leaves jobs unchanged.
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), fd, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(pages: Array<out PageRange>) {
                    synchronized(jobs) { jobs += NetworkPrint(name, file) }
                }
            })
            adapter.onFinish()
            // The descriptor is closed only after onFinish, so the adapter can use it until it is
            // finished.
            fd.close()
            return null   // the app does not follow the job
        }

        companion object {
            val jobs = mutableListOf<NetworkPrint>()
        }
    }

    /** A job the network printer printed: its name and the document written for it. */
    class NetworkPrint(val name: String, val document: File)

    /**
     * Returns a copy made under the lock, so later jobs do not change a list the test already
     * holds.
     */
    fun networkPrints(): List<NetworkPrint> = synchronized(NetworkPrinter.jobs) { NetworkPrinter.jobs.toList() }

    /**
     * A WebView's print document (registered in robolectric.properties): Chromium's layout can't run on this host, so
     * the document written for the printer is the page as the WebView was given it.
     */
    @Implements(WebView::class)
    class WebPage : ShadowWebView() {
        @Implementation
        fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
            override fun onLayout(old: PrintAttributes?, new: PrintAttributes, cancel: CancellationSignal, callback: LayoutResultCallback, extras: Bundle) =
                callback.onLayoutFinished(PrintDocumentInfo.Builder(documentName).build(), true)

            override fun onWrite(pages: Array<out PageRange>, destination: ParcelFileDescriptor, cancel: CancellationSignal, callback: WriteResultCallback) {
                // Uses the data from the last loadDataWithBaseURL first, then the data from the
                // last loadData, then the last loaded URL itself, and an empty string if nothing
                // was loaded.
                val page = lastLoadDataWithBaseURL?.data ?: lastLoadData?.data ?: lastLoadedUrl ?: ""
                FileOutputStream(destination.fileDescriptor).apply { write(page.toByteArray()); flush() }
                // Always reports all pages, whatever page ranges were requested.
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            }
        }
    }

    /**
     * Android's PDF writer (registered in robolectric.properties; its native part can't load on this host): each page
     * is drawn on a bitmap and written as one image, as a PDF file.
     */
    @Implements(PdfDocument::class)
    class PdfWriter {
        /**
         * One bitmap per started page, in the order the pages were started; writeTo writes them in
         * that order.
         */
        private val pages = mutableListOf<Bitmap>()

        /**
         * An empty constructor, so no native document is created.
         */
        @Implementation
        fun __constructor__() {}

        @Implementation
        fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
            // The page size becomes the bitmap size in pixels, and the page starts out white.
            val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            pages += bitmap
            // Page's constructor is not public, so reflection builds a page around a canvas on the
            // bitmap; everything the app draws on the page lands in that bitmap.
            return PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
                .apply { isAccessible = true }.newInstance(Canvas(bitmap), info)
        }

        /**
         * The bitmap already holds the drawing, and pages stay in the list until writeTo.
         */
        @Implementation
        fun finishPage(page: PdfDocument.Page) {}

        @Implementation
        fun close() {}

        @Implementation
        fun writeTo(out: OutputStream) {
            val pdf = ByteArrayOutputStream()
            val offsets = mutableListOf<Int>()
            // Records the byte offset before writing each object. Objects are numbered from 1 in
            // call order, so offsets[n - 1] is the offset of object n for the cross-reference
            // table.
            fun obj(body: String, stream: ByteArray? = null) {
                offsets += pdf.size()
                pdf.write("${offsets.size} 0 obj\n$body\n".toByteArray())
                if (stream != null) pdf.write("stream\n".toByteArray() + stream + "\nendstream\n".toByteArray())
                pdf.write("endobj\n".toByteArray())
            }
            pdf.write("%PDF-1.4\n".toByteArray())
            // Object 1 is the catalog and object 2 the page tree, which is why every page names 2
            // 0 R as its parent.
            obj("<< /Type /Catalog /Pages 2 0 R >>")
            // Page i uses object 3 + 3i for the page, 4 + 3i for its contents and 5 + 3i for its
            // image, so two pages give Kids [3 0 R 6 0 R]. These numbers hold only because the
            // loop below writes exactly three objects per page, in that order.
            obj("<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${3 + it * 3} 0 R" }}] /Count ${pages.size} >>")
            pages.forEachIndexed { i, page ->
                val (w, h) = page.width to page.height
                obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] /Resources << /XObject << /Im0 ${5 + i * 3} 0 R >> >> /Contents ${4 + i * 3} 0 R >>")
                // Scales the unit-square image to w by h at the origin, so it fills the media box.
                val content = "q $w 0 0 $h 0 0 cm /Im0 Do Q".toByteArray()
                obj("<< /Length ${content.size} >>", content)
                val pixels = IntArray(w * h).also { page.getPixels(it, 0, w, 0, 0, w, h) }
                // Three bytes per pixel: byte it comes from pixel it / 3, shifted right by 16, 8
                // or 0 for red, green and blue. For example 0xFF336699 gives 33 66 99, and alpha
                // is dropped.
                val rgb = ByteArray(w * h * 3) { (pixels[it / 3] shr (16 - it % 3 * 8)).toByte() }
                // Deflates until finished() and collects the zlib output, which is the format the
                // FlateDecode filter reads.
                val image = Deflater().run { setInput(rgb); finish(); ByteArrayOutputStream().also { o -> val b = ByteArray(8192); while (!finished()) o.write(b, 0, deflate(b)) }.toByteArray() }
                obj("<< /Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length ${image.size} >>", image)
            }
            val xref = pdf.size()
            // Entry 0 is the head of the free list, followed by one entry per object in number
            // order. Every entry is 20 bytes long: a 10-digit offset, a space, a 5-digit
            // generation number, a space, the type, a space and a newline.
            pdf.write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n".toByteArray())
            offsets.forEach { pdf.write("%010d 00000 n \n".format(it).toByteArray()) }
            // startxref gives the byte offset of the xref keyword, recorded just before the table
            // was written.
            pdf.write("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%EOF\n".toByteArray())
            out.write(pdf.toByteArray())
        }
    }

    /** The pages of a PDF file the app wrote (through [PdfWriter]), as images. */
    fun pdfPages(file: File): List<Bitmap> {
        val bytes = file.readBytes()
        // ISO-8859-1 maps each byte to exactly one character, so match positions in the text are
        // byte offsets into the file.
        val text = String(bytes, Charsets.ISO_8859_1)
        // Matches only image headers written on one line in PdfWriter's layout, since '.' does not
        // cross a newline; the lazy match stops at the first Length that follows.
        return Regex("/Subtype /Image /Width (\\d+) /Height (\\d+) .*?/Length (\\d+) >>\nstream\n").findAll(text).map { m ->
            val (w, h, length) = m.destructured
            val rgb = ByteArray(w.toInt() * h.toInt() * 3)
            // The stream data starts right after the match, and inflating fills the w * h * 3 byte
            // buffer.
            Inflater().apply { setInput(bytes, m.range.last + 1, length.toInt()); inflate(rgb) }
            // Rebuilds opaque pixels from each RGB triple, row by row.
            Bitmap.createBitmap(IntArray(w.toInt() * h.toInt()) { i ->
                Color.rgb(rgb[i * 3].toInt() and 0xff, rgb[i * 3 + 1].toInt() and 0xff, rgb[i * 3 + 2].toInt() and 0xff)
            }, w.toInt(), h.toInt(), Bitmap.Config.ARGB_8888)
        }.toList()
    }
}
