/*
 * Opens the manifest screen with the manifest title: when the stored company in "eb_android"
 * preferences is 304, or the logged-in user's company is 3146 or 3094, it shows SearchTripFragment
 * in PRINT_MANIFEST mode, otherwise ManifestFragment.
 */
package com.zennetro.eima.main

import android.content.Context
import android.os.Bundle

import com.zennetro.eima.R
import com.zennetro.eima.util.SearchTripMode

import com.zennetro.eima.util.*

class ManifestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loginUser = getLoginUser(applicationContext)
        val sp = applicationContext.getSharedPreferences(
            "eb_android",
            Context.MODE_PRIVATE
        )
        // The stored preference and the login user's company are separate sources; either can
        // select the search-trip path.
        if(sp.getInt("sp_company", -1) == 304 || loginUser.companyId == 3146 || loginUser.companyId == 3094) {
            val fragment = SearchTripFragment()
            fragment.mode = SearchTripMode.PRINT_MANIFEST
            replaceFrameBase(fragment, getString(R.string.manifest))
        }
        else {
            replaceFrameBase(ManifestFragment(), getString(R.string.manifest))
        }
    }
}
