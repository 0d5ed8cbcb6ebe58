/*
 * Holds a list of TOReserveList entries, starting empty.
 */
package com.zennetro.eima.data

class TOReservedListParent {
    var reservedList: List<TOReserveList> = arrayListOf()
}
