/*
 * AndroidX ViewModel with no state or methods of its own.
 */
package com.zennetro.eima.main;

import androidx.lifecycle.ViewModel;

public final class JembatanNusantaraHomeViewModel extends ViewModel {

}
