/*
 * On every location update, stores the position as a text string in EbPara.gpsDetail, after
 * reverse-geocoding the coordinates to a city name. The provider and status callbacks do nothing.
 */
package com.zennetro.eima.custom

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import com.zennetro.eima.EimaApp
import com.zennetro.eima.util.EbPara
import java.io.IOException
import java.util.Locale

class EbLocationListener : LocationListener {
    override fun onLocationChanged(loc: Location) {
        val context = EimaApp.context

        val gcd = Geocoder(context, Locale.getDefault())
        val addresses: List<Address>?
        var cityName: String? = null
        try {
            // Requests at most one address. An IOException, or a null or empty result, leaves
            // cityName null.
            addresses = gcd.getFromLocation(
                loc.latitude,
                loc.longitude, 1
            ) as List<Address>?
            if (addresses != null && addresses.isNotEmpty()) {
                println(addresses[0].locality)
                cityName = addresses[0].locality
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val coord: String
        val getDprIP = EbPara.companyId
        // Longitude comes first, and the city is appended without a space; a null city becomes the
        // text null, for example "106.8, -6.2,null".
        coord = "${loc.longitude}, ${loc.latitude}," + cityName
        EbPara.gpsDetail = coord
    }


    override fun onProviderDisabled(provider: String) {
    }


    override fun onProviderEnabled(provider: String) {
    }


    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }


}
