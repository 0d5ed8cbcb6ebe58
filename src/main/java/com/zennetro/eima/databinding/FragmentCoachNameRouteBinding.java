package com.zennetro.eima.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the coach name route list and its search box; the LinearLayout root is not stored.
 */
public final class FragmentCoachNameRouteBinding {

  @NonNull
  public final RecyclerView viewCoachNameRouteList;

  @NonNull
  public final AppCompatEditText viewSearchTxt;

  public FragmentCoachNameRouteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView viewCoachNameRouteList, @NonNull AppCompatEditText viewSearchTxt) {
    this.viewCoachNameRouteList = viewCoachNameRouteList;
    this.viewSearchTxt = viewSearchTxt;
  }

}
