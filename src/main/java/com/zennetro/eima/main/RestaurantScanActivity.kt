/*
 * Shows the auto-mode scan sub-fragment in the base frame and asks RestaurantPresenter for
 * restaurant info. The answer is exposed through restaurantData LiveData as a map of TORestoCoach
 * keyed by string.
 */
package com.zennetro.eima.main

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.zennetro.eima.R
import com.zennetro.eima.data.TORestaurantData
import com.zennetro.eima.data.container.TORestoCoach
import com.zennetro.eima.iclass.view.RestaurantView
import com.zennetro.eima.main.RestaurantScanSubFragment.TYPE

class RestaurantScanActivity : BaseActivity(), RestaurantView {
    private val restaurantPresenter: RestaurantPresenter = RestaurantPresenter(this)
    val restaurantData: MutableLiveData<HashMap<String,TORestoCoach>> = MutableLiveData<HashMap<String,TORestoCoach>>()
    var restaurantDataRaw: TORestaurantData? = null

    /**
     * Starts with an empty map, so readers never see a null value before the presenter answers.
     */
    init {
        this.restaurantData.value = HashMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        replaceFrameBase(RestaurantScanSubFragment(TYPE.AUTO), getString(R.string.restaurantSystem))

        restaurantPresenter.getRestaurantInfo(this)
    }

    override fun onSuccessGetRestaurantData(data: HashMap<String,TORestoCoach>) {
        restaurantData.value = data
    }
}
