/*
 * Lets the ViewModel framework build CttLumutScanViewModel with a given schedule id, which a
 * no-argument factory cannot supply. Any other requested class throws IllegalArgumentException.
 */
package com.zennetro.eima.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class CttLumutScanViewModelFactory(private val coachScheduleId: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CttLumutScanViewModel::class.java)) {
            return CttLumutScanViewModel(coachScheduleId) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
