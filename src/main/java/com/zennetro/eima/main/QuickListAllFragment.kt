/*
 * Dialog fragment that lists quick trips by route. The presenter fills the header text through
 * initView and the route spinner through setRouteList. Picking a route asks the presenter for that
 * route's trips and shows them in a recycler list, and the refresh button repeats the presenter's
 * load. goToByTimePage puts the chosen trip and time into shared EbPara fields and then starts
 * QuickListByTimeActivity without extras, so those fields are the only way the values pass.
 */
package com.zennetro.eima.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOQuickTrip
import com.zennetro.eima.databinding.FragmentQuicklistallBinding
import com.zennetro.eima.iclass.view.QuickListAllView
import com.zennetro.eima.util.EbPara
import org.jetbrains.anko.startActivity
import java.util.Date

class QuickListAllFragment : MvpKtDialogFragment<QuickListAllPresenter>(), QuickListAllView {
    override fun initView(date: String, agentName: String, time: String) {
        bindingQuickListAll.viewDateText.text = date
        bindingQuickListAll.viewUserAgentText.text = agentName
        bindingQuickListAll.viewTimeText.text = time
    }

    private lateinit var bindingQuickListAll : FragmentQuicklistallBinding

    private var _quickListAdapter: QuickTripListAdapter? = null

    override fun createPresenter(): QuickListAllPresenter {
        return QuickListAllPresenter(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        var view: View = inflater.inflate(R.layout.fragment_quicklistall, container, false)

        // The binding is lateinit, so initView and setRouteList must not run before this
        // assignment.
        bindingQuickListAll = FragmentQuicklistallBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts here rather than in onCreateView, so the binding already exists when the
        // presenter's callbacks fill the views.
        presenter.initView(context!!)

        bindingQuickListAll.viewRefreshBtn.setOnClickListener {
            presenter.initView(context!!)
        }
    }

    override fun setRouteList(routeTitles: List<String>) {
        val aa = ArrayAdapter(activity!!, R.layout.item_routespinner, routeTitles)
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        bindingQuickListAll.viewSpinnerRoute.adapter = aa
        bindingQuickListAll.viewSpinnerRoute.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parentView: AdapterView<*>) = run {}
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View, position: Int, id: Long) {
                // The item id becomes the route index passed to the presenter; with an
                // ArrayAdapter the id equals the position, so the third title gives 2.
                var qT = presenter.selectRoute(id.toInt())
                // A new adapter and layout manager are built on every selection, replacing the
                // previous list.
                val quickListAdapter = QuickTripListAdapter(activity!!.applicationContext, qT)
                bindingQuickListAll.viewListDepartTime.adapter = quickListAdapter
                bindingQuickListAll.viewListDepartTime.layoutManager = LinearLayoutManager(context)
            }
        }
    }

    override fun goToByTimePage(tempQuickTrip: TOQuickTrip, tempQuickTime: Date) {
        // Both fields must be set before the next activity starts, because it reads nothing from
        // the intent.
        EbPara.tempQuickTrip = tempQuickTrip
        EbPara.tempQuickTime = tempQuickTime
        context!!.startActivity<QuickListByTimeActivity>()
    }
}
