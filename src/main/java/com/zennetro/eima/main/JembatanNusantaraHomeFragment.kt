/*
 * Shows a home screen with today's date and three buttons that each open
 * JembatanNusantaraHomeSecondActivity with a different "mode" extra: "find-pnp", "boarding" or
 * "check-in". onCreateView inflates and binds the layout, and initComponents then reads that
 * binding, so the binding must exist before initComponents runs. initComponents also requests
 * camera permission if it has not been granted.
 */
package com.zennetro.eima.main

import com.zennetro.eima.base.MvpKtActivityLambda0
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zennetro.eima.R
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.databinding.FragmentJembatanhomepageBinding
import java.text.SimpleDateFormat
import java.util.Date
import com.zennetro.eima.util.*

class JembatanNusantaraHomeFragment : AppFragment() {

    // Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var bindingJembatanNusantaraHome: FragmentJembatanhomepageBinding

    private var startDate: Date? = null
    private var endDate: Date? = null

    private val viewModel: JembatanNusantaraHomeViewModel by lazy(MvpKtActivityLambda0(8, this)) as Lazy<JembatanNusantaraHomeViewModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_jembatanhomepage, container, false)

        bindingJembatanNusantaraHome = FragmentJembatanhomepageBinding.bind(view)

        return view
    }

    override fun initObservation() {

    }

    override fun initComponents() {
        // Gives the abbreviated weekday, a two-digit day, the short month name and a four-digit
        // year, using the default locale.
        val formatDate = SimpleDateFormat("E, dd MMM yyyy")
        val dateFormat = formatDate.format(Date())
        bindingJembatanNusantaraHome.viewWelcomeDate.text = dateFormat

        with(bindingJembatanNusantaraHome){
            viewFindPNPButton.setOnClickListener{
                // If the fragment is detached, activity is null and the click does nothing.
                activity?.let { it1 ->
                    internalStartActivity(it1,
                        JembatanNusantaraHomeSecondActivity::class.java, params = arrayOf(Pair("mode", "find-pnp")))
                }
            }

            viewBoardingBtn.setOnClickListener{
                activity?.let { it1 ->
                    internalStartActivity(it1,
                        JembatanNusantaraHomeSecondActivity::class.java, params = arrayOf(Pair("mode", "boarding")))
                }
            }

            viewCheckInBtn.setOnClickListener{
                activity?.let { it1 ->
                    internalStartActivity(it1,
                        JembatanNusantaraHomeSecondActivity::class.java, params = arrayOf(Pair("mode", "check-in")))
                }
            }
        }

        // Ask for camera access up front if it has not been granted yet
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The result comes back with request code 99; activity!! throws if the fragment is not
            // attached at this point.
            ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.CAMERA), 99)
        }
    }

    companion object {
        /**
         * Exposes the lookup as a static method for Java callers; ViewModelProvider(x) scopes the
         * view model to this fragment.
         */
        @JvmStatic
        fun lazyValue(x: JembatanNusantaraHomeFragment) = ViewModelProvider(x).get(JembatanNusantaraHomeViewModel::class.java)
    }
}
