/*
 * Shows the parcel feature home screen. Its check-in button opens the check-in activity, and setup
 * asks for camera permission when it has not been granted yet. The binding is inflated in
 * onCreateView and used in initComponents, so onCreateView has to run first.
 */
package com.zennetro.eima.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.databinding.FragmentParcelfeaturesBinding

class ParcelFeatureHomeFragment : AppFragment() {
    companion object {
        private fun openParcelCheckIn(fragment: ParcelFeatureHomeFragment, view: View) {
            // Does nothing when the fragment is no longer attached to an activity.
            fragment.activity?.also { it.startActivity(Intent(it, ParcelCheckInActivity::class.java)) }
        }
    }

    lateinit var binding: FragmentParcelfeaturesBinding

    override fun initComponents() {

        binding.viewCheckInParcelBtn.setOnClickListener { view1 ->
            openParcelCheckIn(this, view1)
        }

        requireActivity().also {
            // The request is made only when camera permission is missing. The activity makes it,
            // so the result goes back to the activity under request code 99, not to this fragment.
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
            ){
                ActivityCompat.requestPermissions(it,
                    arrayOf(Manifest.permission.CAMERA),
                    99
                )
            }

        }
    }

    override fun initObservation() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        this.binding = FragmentParcelfeaturesBinding.inflate(inflater, container, false)
        return binding.root
    }
}
