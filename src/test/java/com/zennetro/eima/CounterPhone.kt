package com.zennetro.eima

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.os.Environment
import android.location.LocationManager
import android.provider.Settings
import com.zennetro.eima.backend.BackendStandIn
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.zip.DeflaterOutputStream
import java.util.UUID
import kotlin.concurrent.thread

/**
 * The device state a counter phone has (location on, the app's permissions granted, automatic date and time, one bonded
 * Bluetooth thermal printer), with the backend stand-in started and the app's backend_host setting pointing at it.
 */
object CounterPhone {
    const val PRINTER_NAME = "P25 Printer"
    const val PRINTER_ADDRESS = "00:11:22:AA:BB:CC"

    fun start(): BackendStandIn {
        // Retrofit picks its platform from java.vm.name: as on a device ("Dalvik"), callbacks run on the main thread.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
        // As on a device, each activity gets its own context, tied to the display it shows on.
        System.setProperty("robolectric.createActivityContexts", "true")
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zennetro.eima.androidx-startup")
        val backend = BackendStandIn()
        app.getSharedPreferences("eb_android", Context.MODE_PRIVATE).edit().putString("backend_host", backend.start()).commit()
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
        shadowOf(adapter).setBondedDevices(setOf(printer))
        synchronized(Printer.paper) { Printer.paper.reset() }
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
        return backend
    }

    /**
     * The printer's side of its RFCOMM sockets (registered in robolectric.properties): like a P25 printer, it reads
     * every byte the app writes to a socket onto its paper.
     */
    @Implements(BluetoothDevice::class)
    class Printer : ShadowBluetoothDevice() {
        @Implementation
        override fun createRfcommSocketToServiceRecord(uuid: UUID): BluetoothSocket {
            val socket = super.createRfcommSocketToServiceRecord(uuid)
            val sink = shadowOf(socket).outputStreamSink
            thread(isDaemon = true) {
                val buffer = ByteArray(4096)
                try {
                    while (true) {
                        val n = sink.read(buffer)
                        if (n < 0) break
                        synchronized(paper) { paper.write(buffer, 0, n) }
                    }
                } catch (e: java.io.IOException) {
                    // the app closed the socket
                }
            }
            return socket
        }

        companion object {
            val paper = ByteArrayOutputStream()
        }
    }

    /**
     * Android's PDF writer, whose native part (Skia's PDF back end) does not load on this host (registered in
     * robolectric.properties): each page is drawn on a bitmap of the page's size, and writeTo writes the pages as a
     * PDF of one image each.
     */
    @Implements(PdfDocument::class)
    class Pdf {
        private val pages = mutableListOf<Pair<PdfDocument.PageInfo, Bitmap>>()
        private var drawing: Bitmap? = null

        @Implementation
        fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
            val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            drawing = bitmap
            return ReflectionHelpers.callConstructor(PdfDocument.Page::class.java,
                ClassParameter.from(Canvas::class.java, Canvas(bitmap)), ClassParameter.from(PdfDocument.PageInfo::class.java, info))
        }

        @Implementation
        fun finishPage(page: PdfDocument.Page) { pages += page.info to drawing!! }

        @Implementation
        fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.first }

        @Implementation
        fun close() {}

        @Implementation
        fun writeTo(out: OutputStream) {
            val pdf = ByteArrayOutputStream()
            val offsets = mutableListOf<Int>()
            fun obj(body: String, stream: ByteArray? = null) {
                offsets += pdf.size()
                pdf.write("${offsets.size} 0 obj\n$body\n".toByteArray())
                if (stream != null) pdf.write("stream\n".toByteArray() + stream + "\nendstream\n".toByteArray())
                pdf.write("endobj\n".toByteArray())
            }
            pdf.write("%PDF-1.4\n".toByteArray())
            obj("<< /Type /Catalog /Pages 2 0 R >>")
            obj("<< /Type /Pages /Count ${pages.size} /Kids [${pages.indices.joinToString(" ") { "${3 + it * 3} 0 R" }}] >>")
            pages.forEachIndexed { i, (info, bitmap) ->
                val (w, h) = info.pageWidth to info.pageHeight
                val rgb = ByteArrayOutputStream()
                val pixels = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
                DeflaterOutputStream(rgb).use { z -> pixels.forEach { z.write(byteArrayOf((it shr 16).toByte(), (it shr 8).toByte(), it.toByte())) } }
                val content = "q $w 0 0 $h 0 0 cm /Im Do Q".toByteArray()
                obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] /Resources << /XObject << /Im ${5 + i * 3} 0 R >> >> /Contents ${4 + i * 3} 0 R >>")
                obj("<< /Length ${content.size} >>", content)
                obj("<< /Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace /DeviceRGB /BitsPerComponent 8 " +
                    "/Filter /FlateDecode /Length ${rgb.size()} >>", rgb.toByteArray())
            }
            val xref = pdf.size()
            pdf.write(("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n" + offsets.joinToString("") { "%010d 00000 n \n".format(it) } +
                "trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toByteArray())
            out.write(pdf.toByteArray())
        }
    }

    /** What the printer printed: ESC/POS text and raster images (GS v 0), in order. */
    class Printout(val lines: List<String>, val images: List<Bitmap>) {
        /** The text of the QR codes among the printed images. */
        val qrCodes: List<String> get() = images.mapNotNull { image ->
            val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
            try {
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))).text
            } catch (e: com.google.zxing.ReaderException) {
                null
            }
        }
    }

    fun printout(): Printout {
        val bytes = synchronized(Printer.paper) { Printer.paper.toByteArray() }
        val text = StringBuilder()
        val images = mutableListOf<Bitmap>()
        var i = 0
        while (i < bytes.size) {
            if (bytes[i] == 29.toByte() && i + 7 < bytes.size && bytes[i + 1] == 'v'.code.toByte() && bytes[i + 2] == '0'.code.toByte()) {
                val rowBytes = (bytes[i + 4].toInt() and 0xff) + (bytes[i + 5].toInt() and 0xff) * 256
                val height = (bytes[i + 6].toInt() and 0xff) + (bytes[i + 7].toInt() and 0xff) * 256
                val image = Bitmap.createBitmap(rowBytes * 8 + 16, height + 16, Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }
                for (y in 0 until height) for (x in 0 until rowBytes * 8) {
                    if (bytes[i + 8 + y * rowBytes + x / 8].toInt() and (0x80 shr (x % 8)) != 0) image.setPixel(x + 8, y + 8, -0x1000000)
                }
                images += image
                text.append('\n')
                i += 8 + rowBytes * height
            } else {
                text.append(bytes[i].toInt().toChar())
                i++
            }
        }
        return Printout(text.split('\n').map { it.trim() }.filter { it.isNotEmpty() }, images)
    }
}
