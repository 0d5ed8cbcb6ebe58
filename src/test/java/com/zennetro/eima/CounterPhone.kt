package com.zennetro.eima

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.graphics.Bitmap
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
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.ByteArrayOutputStream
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
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zennetro.eima.androidx-startup")
        val backend = BackendStandIn()
        app.getSharedPreferences("eb_android", Context.MODE_PRIVATE).edit().putString("backend_host", backend.start()).commit()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT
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

    /**
     * The camera scanner: the scan activity that [activity] (or one of its fragments) started for a result answers with
     * [text], as zxing's capture activity does.
     */
    fun scan(activity: Activity, text: String) {
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent("com.google.zxing.client.android.SCAN").putExtra("SCAN_RESULT", text).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"))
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
