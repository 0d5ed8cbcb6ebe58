/*
 * Holds a country's name, ISO code and flag ID, all set at construction.
 */
package com.zennetro.eima.data

class TOCountry(var countryName: String, var countryIsoCode: String, var flagId: Int) {
}
