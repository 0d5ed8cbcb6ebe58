/*
 * Hosts the grouped ticket list as a dialog fragment. After the view is inflated, onViewCreated
 * asks the presenter to build the groups, and the presenter calls initList back with them. A row
 * tap goes through the presenter, which calls moveToTicketInfoPage to open TicketInfoV2Activity.
 * onCreateView must set the binding first, because initList writes to it.
 */
package com.zennetro.eima.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOTicketInfoV2
import com.zennetro.eima.databinding.FragmentTicketlistv2Binding
import com.zennetro.eima.iclass.view.ListTicketV2View

import com.zennetro.eima.util.*

class ListTicketV2Fragment : MvpKtDialogFragment<ListTicketV2Presenter>(), ListTicketV2View {
    private lateinit var bindingListTicketV2: FragmentTicketlistv2Binding
    private lateinit var _adapter: ListTicketV2Adapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        bindingListTicketV2 = FragmentTicketlistv2Binding.inflate(inflater, container, false)
        return bindingListTicketV2.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.initView()
    }

    override fun initList(ticketInfoGroups: List<Pair<String, List<TOTicketInfoV2>>>) {
        // Each call builds a new adapter over the given groups and gives the list a vertical
        // linear layout.
        _adapter = ListTicketV2Adapter(ticketInfoGroups, presenter)
        bindingListTicketV2.viewListTickets.layoutManager = LinearLayoutManager(context)
        bindingListTicketV2.viewListTickets.adapter = _adapter
    }

    override fun moveToTicketInfoPage() {
        // activity!! throws if the fragment is not attached to an activity when this runs.
        val loginIntent = Intent(activity!!, TicketInfoV2Activity::class.java)
        startActivity(loginIntent)
    }

    fun showInternetErrDialog() {
        showInternetErrDialog(this)
    }

    fun showNoInternetErrDialog() {
        showNoInternetErrDialog(this)
    }

    override fun createPresenter() = ListTicketV2Presenter(this)
}
