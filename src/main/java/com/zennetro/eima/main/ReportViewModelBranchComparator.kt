/*
 * Orders branch items by the natural order of their subPlaceName values.
 */
package com.zennetro.eima.main

import com.zennetro.eima.data.TOBranch
import java.util.Comparator

class ReportViewModelBranchComparator<T> : Comparator<T> {
    override fun compare(selectivity1: T, selectivity2: T): Int {
        // Each argument is cast to TOBranch, so any other element type throws ClassCastException.
        return compareValues((selectivity1 as TOBranch).subPlaceName, (selectivity2 as TOBranch).subPlaceName)
    }

}
