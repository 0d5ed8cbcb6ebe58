/*
 * Fragment base whose onCreateView returns null, so a subclass that does not override it has no
 * view; onDestroy only defers to Fragment.
 */
package com.zennetro.eima.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseKtFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
