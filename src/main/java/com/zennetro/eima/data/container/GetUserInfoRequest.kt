/*
 * Immutable bundle of login credentials plus device, GPS and phone details, all required.
 */
package com.zennetro.eima.data.container

data class GetUserInfoRequest(
    val loginId: String,
    val password: String,
    val verifyCode: String,
    val deviceId: String,
    val gpsLocation: String,
    val phoneNumber: String
) {

}
