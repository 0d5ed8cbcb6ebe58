/*
 * Shows a settings dialog whose values come from SettingPresenter and whose changes go back to it.
 * onCreateView inflates and binds the layout, then onViewCreated asks the presenter to initialise.
 * initView fills the fields and attaches listeners that report switch and country changes to the
 * presenter. The language picker is different: it saves the chosen code to shared preferences and
 * logs the user out.
 */
package com.zennetro.eima.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.custom.CountryDialogHelper
import com.zennetro.eima.databinding.FragmentSettingBinding
import com.zennetro.eima.iclass.view.SettingView
import com.zennetro.eima.util.*

class SettingFragment : MvpKtDialogFragment<SettingPresenter>(), SettingView {
    private val listLanguage: List<String> = listOf("English", "Cambodia")
    // Position in listLanguage: 0 is English and 1 is Cambodia. initView sets it from the stored
    // preference, and it becomes the picker's initial selection.
    private var indexSelectedLanguage: Int = 0
    private lateinit var bindingSetting: FragmentSettingBinding

    override fun createPresenter(): SettingPresenter {
        return SettingPresenter(this)
    }

    private fun chooseLanguage() {
        val dialog = MaterialDialog(requireContext()).apply {
            listItemsSingleChoice(items = listLanguage, initialSelection = indexSelectedLanguage) { _, index, _ ->
                val chooseLanguage = if (listLanguage[index] == "English") "en" else "km"
                indexSelectedLanguage = index
                // This writes the same "eb_android" file and "language_selected" key that initView
                // reads back; apply() saves asynchronously.
                val editor = requireContext().getSharedPreferences("eb_android", Context.MODE_PRIVATE).edit()
                editor.putString("language_selected", chooseLanguage)
                editor.apply()

                val userStateController by lazy { EimaApp.userStateController }
                // Every confirmed choice ends the session, including re-picking the current
                // language.
                userStateController.logOut(requireContext())
            }
        }

        // Resets the base context's resources to getDefaultLangConfig() just before showing;
        // showCountryDialog repeats this step.
        activity!!.baseContext.resources.updateConfiguration(
            getDefaultLangConfig(),
            activity!!.baseContext.resources.displayMetrics
        )
        dialog.show()
    }

    override fun initView(ccText: String, mobileData: Boolean, printDiscountPrice: Boolean) {
        // The language row is made visible only for these login-user ids; otherwise its layout
        // visibility is left unchanged.
        if (requireContext().getLoginUser().companyId == 1154
            || requireContext().getLoginUser().countryId == 11 || requireContext().getLoginUser().countryId == 6) {
            bindingSetting.viewChooseLanguageTil.visibility = View.VISIBLE

            // Only an exact "en" gives 0, so a missing value (default "") or "km" selects index 1.
            indexSelectedLanguage = if (getApplicationContext().getSharedPreferences("eb_android", Context.MODE_PRIVATE)
                    .getString("language_selected", "") == "en") 0 else 1
        }

        bindingSetting.viewCompanyCountryTil.editText?.setText(ccText)
        bindingSetting.viewCompanyCountryTil.editText?.setOnClickListener {
            showCountryDialog()
        }

        bindingSetting.viewSwitchMobileData.isChecked = mobileData
        // The listener is attached after isChecked is set, so loading the initial value does not
        // trigger a toggle call.
        bindingSetting.viewSwitchMobileData.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.toggleForceMobileData(context!!, isChecked)
        }

        bindingSetting.viewSwitchPrintDiscountPrice.isChecked = printDiscountPrice
        bindingSetting.viewSwitchPrintDiscountPrice.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.togglePrintDiscountPrice(context!!, isChecked)
        }

        bindingSetting.viewChooseLanguageTil.editText?.setOnClickListener { chooseLanguage() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.fragment_setting, container, false)
        // This must be set before onViewCreated, because initView dereferences bindingSetting.
        bindingSetting = FragmentSettingBinding.bind(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.initView(context!!)
    }

    private fun showCountryDialog() {
        val dialog = CountryDialogHelper(context!!)
        dialog.apply {
            // The picked country is passed to the presenter along with this fragment's context.
            onCcSelectedListener = {
                presenter.onCountryCompanySelected(this@SettingFragment.context!!, it)
            }

            cancelable = true
        }

        activity!!.baseContext.resources.updateConfiguration(
            getDefaultLangConfig(),
            activity!!.baseContext.resources.displayMetrics
        )
        dialog.create().show()
    }
}
