/*
 * Bundles company, branch and login identifiers; both branch ids default to 0 when omitted.
 */
package com.zennetro.eima.data.container

data class GetLocationRequest(
    var companyId: Int,
    var branchId: Int = 0,
    var branchSubPlaceId: Int = 0,
    var loginId: String
){

}
