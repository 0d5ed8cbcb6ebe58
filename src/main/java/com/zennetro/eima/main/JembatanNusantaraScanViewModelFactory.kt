/*
 * Creates JembatanNusantaraScanViewModel with the mode string given to the factory, because the
 * provider cannot supply constructor arguments by itself.
 */
package com.zennetro.eima.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JembatanNusantaraScanViewModelFactory(private val mode: String):
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check accepts JembatanNusantaraScanViewModel or any supertype of it; any other class
        // throws.
        if (modelClass.isAssignableFrom(JembatanNusantaraScanViewModel::class.java)) {
            return JembatanNusantaraScanViewModel(mode) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
