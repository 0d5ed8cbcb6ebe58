/*
 * Builds an alert dialog whose custom view lets the user either tap one of eight fixed countries
 * or type a company code. Either choice reaches onCcSelectedListener as a string. The child views
 * are resolved lazily from dialogView when init first touches them. The finished builder is handed
 * to BaseDialogHelper through getBuilder.
 */
package com.zennetro.eima.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.data.TOCountry
import com.zennetro.eima.util.EbPara
import com.google.android.material.textfield.TextInputLayout

class CountryDialogHelper(context: Context) : BaseDialogHelper() {
    /**
     * Created on first access, which happens in init when countryList is resolved; every view
     * looked up below comes from it.
     */
    val dialogView: View by lazy(MvpKtActivityLambda0(4, context)) as Lazy<View>

    private val companyTil by lazy { dialogView.findViewById<TextInputLayout>(R.id.viewCountryCompanyCodeTil) }

    private val countryList by lazy { dialogView.findViewById<RecyclerView>(R.id.viewCountryList) }
    private val submitBtn by lazy { dialogView.findViewById<ImageButton>(R.id.viewSubmitBtn) }

    /**
     * Receives either a country's ISO code from a list tap or the typed company code from the
     * submit button; while null, both are dropped.
     */
    var onCcSelectedListener: ((String) -> Unit)? = null
    /**
     * Adapter callback that maps the tapped TOCountry to its code, so a tap on Singapore delivers
     * "sg".
     */
    private val onCcSelected = { country: TOCountry ->
        onCcSelectedListener?.invoke(country.countryIsoCode)
    }

    /**
     * Assigned at the end of init, after the list and button handlers are attached to the view it
     * wraps.
     */
    private val builder: AlertDialog.Builder

    override fun getBuilder() = builder

    init {
        countryList.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        EbPara.companyId.let { cc ->
            val list = arrayListOf(
                TOCountry("Malaysia", "my", R.drawable.malaysia),
                TOCountry("Singapore", "sg", R.drawable.singapore),
                TOCountry("Indonesia", "id", R.drawable.indonesia),
                TOCountry("Cambodia", "kh", R.drawable.cambodia),
                TOCountry("Thailand", "th", R.drawable.thailand),
                TOCountry("Myanmar", "mm", R.drawable.myanmar),
                TOCountry("Vietnam", "vn", R.drawable.vietnam),
                TOCountry("Philippines", "ph", R.drawable.philippines)
            )
            // The list is rebuilt for each helper, so every dialog shows the same eight countries
            // in this order.
            countryList.adapter = AccountListAdapter(list, onCcSelected, 1)
        }

        // The submit button sends the typed company code, then dismisses the dialog.
        submitBtn.setOnClickListener {
            onCcSelectedListener?.invoke(companyTil.editText?.text.toString())
            // Since dialog is nullable, a click before any dialog exists still reports the code
            // but closes nothing.
            dialog?.dismiss()
        }

        builder = AlertDialog.Builder(context).apply {
            // the builder's params hold the custom dialog view
            setView(dialogView)
        }
    }
}
