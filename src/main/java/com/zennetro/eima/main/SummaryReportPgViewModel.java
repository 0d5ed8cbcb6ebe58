/*
 * AndroidX ViewModel subclass that adds no fields or methods.
 */
package com.zennetro.eima.main;

import androidx.lifecycle.ViewModel;

public final class SummaryReportPgViewModel extends ViewModel {

}
