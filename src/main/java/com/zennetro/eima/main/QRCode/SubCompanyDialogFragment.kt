/*
 * Shows a searchable list of sub-companies in a dialog and reports the tapped one to the caller.
 * Each edit to the search field rebuilds the list. Empty text brings back the full list. Any other
 * text fills a shared filter list with case-insensitive name matches and puts them in a fresh
 * adapter. A tap runs the caller's callback and then closes the dialog.
 */
package com.zennetro.eima.main.QRCode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtActualDialogFragment
import com.zennetro.eima.data.TOSubCompany
import com.zennetro.eima.databinding.DialogSubCompanyBinding

class SubCompanyDialogFragment(private val listSubCompany: List<TOSubCompany> = listOf(), private var subCompanySelected: ((position: Int, subCompany: TOSubCompany) -> Unit) = { _, _ -> }) : MvpKtActualDialogFragment<SubCompanyPresenter>(), SubCompanyView {
    private var subCompanyAdapter: SubCompanyAdapter? = null
    private lateinit var bindingSubCompanyDialog: DialogSubCompanyBinding

    // Holds the search results. afterTextChanged clears it before every search and
    // filterSubCompany only appends, so without that clear, matches from earlier keystrokes would
    // pile up.
    var subCompanyFilterList = ArrayList<TOSubCompany>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A dialog that the system restores has lost the caller's list and callback, so it closes.
        if (savedInstanceState != null) { dismiss(); return null }
        val view = inflater.inflate(R.layout.dialog_sub_company, container, false)
        bindingSubCompanyDialog = DialogSubCompanyBinding.bind(view)
        return bindingSubCompanyDialog.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdapter(listSubCompany)

        bindingSubCompanyDialog.viewSearchTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!subCompanyFilterList.isNullOrEmpty()) subCompanyFilterList.clear()
                // Empty text shows listSubCompany itself instead of filtering.
                if (s.toString().isEmpty()) {
                    initAdapter(listSubCompany)
                } else {
                    filterSubCompany(s.toString())
                }
            }
        })
    }

    private fun initAdapter(list: List<TOSubCompany>) {
        // Each call replaces the adapter. The click lambda hands the position and sub-company to
        // the caller's callback before it closes the dialog.
        subCompanyAdapter = SubCompanyAdapter(list){ position, subCompany ->
            subCompanySelected.invoke(position, subCompany)
            dialog?.dismiss()
        }
        bindingSubCompanyDialog.rcvSubCompany.adapter = subCompanyAdapter
        bindingSubCompanyDialog.rcvSubCompany.layoutManager = LinearLayoutManager(context)
    }

    override fun createPresenter(): SubCompanyPresenter {
        return SubCompanyPresenter(this)
    }

    fun filterSubCompany(keywordSearch: String) {
        for (subCompany in listSubCompany) {
            // A company whose name is null never matches. Both sides are lowercased, so the
            // keyword "Ab" matches the name "CRAB Ltd".
            subCompany.getCompanyName()
                ?.lowercase()
                ?.let {
                    if (it.contains(keywordSearch.lowercase())) {
                        subCompanyFilterList.add(subCompany)
                    }
                }
        }
        initAdapter(subCompanyFilterList)
    }

}
