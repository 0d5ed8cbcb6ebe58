package com.zennetro.eima.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AlertController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.R
import com.zennetro.eima.data.TOCountry
import com.zennetro.eima.util.EbPara
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.common.BitArray

/**
 * Views are inflated lazily from dialogView, so the init block below is the first thing that
 * touches the layout.
 */
class CountryDialogHelper(context: Context) : BaseDialogHelper() {
    val dialogView: View by lazy{ LayoutInflater.from(context).inflate(R.layout.dialog_country, null) }

    private val companyTil by lazy { dialogView.findViewById<TextInputLayout>(R.id.viewCountryCompanyCodeTil) }

    private val countryList by lazy { dialogView.findViewById<RecyclerView>(R.id.viewCountryList) }
    private val submitBtn by lazy { dialogView.findViewById<ImageButton>(R.id.viewSubmitBtn) }

    var onCcSelectedListener: ((String) -> Unit)? = null
    private val onCcSelected = { position: Int ->
        onCcSelectedListener?.invoke("Company Code")
    }

    override val builder: BitArray

    init {
        // The list is vertical, with one row per country.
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
            // The adapter receives the fixed country list and the onCcSelected callback, which
            // forwards to onCcSelectedListener if one is set.
            countryList.adapter = AccountListAdapter(list, onCcSelected, 1)
        }

        // The submit button only dismisses the dialog. It does nothing if no dialog has been
        // created yet.
        submitBtn.setOnClickListener {
            dialog?.dismiss()
        }

        // builder is assigned last, after dialogView and its children are set up, so the params
        // carry a fully configured view.
        builder = BitArray(context).apply {
            // the builder's params hold the custom dialog view
            (bits as AlertController.AlertParams).mView = dialogView
        }
    }
}
