package com.zennetro.eima.main

import android.view.View

// Click listener for ManifestFragment; classId selects the handler.
class ManifestFragmentLambda4(
	@JvmField val fragment: ManifestFragment,
	@JvmField val classId: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (classId) {
			0 -> ManifestFragment.handleClick0(fragment, view)
			1 -> ManifestFragment.handleClick1(fragment, view)
			2 -> ManifestFragment.handleClick2(fragment, view)
			3 -> ManifestFragment.handleClick3(fragment, view)
			4 -> ManifestFragment.handleClick4(fragment, view)
			5 -> ManifestFragment.handleClick5(fragment, view)
			6 -> ManifestFragment.handleClick6(fragment, view)
			else -> ManifestFragment.handleClick7(fragment, view)
		}
	}
}
