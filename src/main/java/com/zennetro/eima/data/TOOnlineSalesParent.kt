/*
 * Wraps a mutable list of online sales, which starts empty.
 */
package com.zennetro.eima.data

class TOOnlineSalesParent {
    var onlineSales: MutableList<TOOnlineSale> = ArrayList()
}
