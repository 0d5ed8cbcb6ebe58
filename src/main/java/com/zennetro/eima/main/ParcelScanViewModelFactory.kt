/*
 * Creates ParcelScanViewModel instances for a ViewModelProvider, throwing IllegalArgumentException
 * when the requested class is neither ParcelScanViewModel nor one of its supertypes.
 */
package com.zennetro.eima.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ParcelScanViewModelFactory : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		if(!modelClass.isAssignableFrom(ParcelScanViewModel::class.java)) {
			throw IllegalArgumentException("ViewModel Not Found")
		}
		return ParcelScanViewModel() as T
	}
}
