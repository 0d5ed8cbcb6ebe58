/*
 * Wraps a list of TOTransferSeatReport, empty by default until assigned.
 */
package com.zennetro.eima.data

class TOTransferSeatReportParent {
    var transferSeatReport: List<TOTransferSeatReport> = ArrayList()
}
