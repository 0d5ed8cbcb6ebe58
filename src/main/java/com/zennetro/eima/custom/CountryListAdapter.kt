/*
 * Holds one country row's views, looking up its name text and country image once per inflated row
 * so later binding can reuse them.
 */
package com.zennetro.eima.custom

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.R

class CountryListAdapter {
    class CountryViewHolder(val parent: View) : RecyclerView.ViewHolder(parent) {
        val countryNameText: AppCompatTextView = parent.findViewById(R.id.viewCountryText)
        val countryImgView: ImageView = parent.findViewById(R.id.viewCountryImg)

    }
}
