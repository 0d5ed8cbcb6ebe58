/*
 * Lets a ViewModelProvider build ReportViewModel with a constructor argument, passing along the
 * isBranchNeeded flag given to the factory.
 */
package com.zennetro.eima.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ReportViewModelFactory(private val isBranchNeeded: Boolean) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also matches when a supertype such as ViewModel is requested; any unrelated class falls
        // through to the exception.
        if (modelClass.isAssignableFrom(ReportViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ReportViewModel(isBranchNeeded) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
