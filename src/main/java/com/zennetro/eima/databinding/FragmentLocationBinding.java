package com.zennetro.eima.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the location list and search box; the LinearLayout root is not stored.
 */
public final class FragmentLocationBinding {
    @NonNull
    public final RecyclerView viewLocationList;

    @NonNull
    public final AppCompatEditText viewSearchTxt;

    public FragmentLocationBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView viewLocationList,
            @NonNull AppCompatEditText viewSearchTxt) {
        this.viewLocationList = viewLocationList;
        this.viewSearchTxt = viewSearchTxt;
    }
}
