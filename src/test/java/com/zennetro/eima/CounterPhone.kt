package com.zennetro.eima

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import com.zennetro.eima.backend.BackendStandIn
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The device state a counter phone has (location on, the app's permissions granted, automatic date and time), with the
 * backend stand-in started and the app's backend_host setting pointing at it.
 */
object CounterPhone {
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
        return backend
    }
}
