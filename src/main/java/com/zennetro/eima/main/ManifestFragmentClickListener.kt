/*
 * Lets one listener class serve eight different ManifestFragment clicks, passing the fragment and
 * the clicked view to a static handler.
 */
package com.zennetro.eima.main

import android.view.View

// Click listener for ManifestFragment; classId selects the handler.
class ManifestFragmentClickListener(
	@JvmField val fragment: ManifestFragment,
	@JvmField val classId: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		// Values 0 to 6 map one-to-one; any other value, negatives included, goes to
		// onDownloadClick.
		when (classId) {
			0 -> ManifestFragment.onOriginClick(fragment, view)
			1 -> ManifestFragment.onDestinationClick(fragment, view)
			2 -> ManifestFragment.onDateClick(fragment, view)
			3 -> ManifestFragment.onCoachRouteClick(fragment, view)
			4 -> ManifestFragment.onGetScheduleClick(fragment, view)
			5 -> ManifestFragment.onScheduleClick(fragment, view)
			6 -> ManifestFragment.onSearchClick(fragment, view)
			else -> ManifestFragment.onDownloadClick(fragment, view)
		}
	}
}
