package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the sub-company list and the search field that goes with it.
 */
public final class DialogSubCompanyBinding {
  @NonNull
  public final RecyclerView rcvSubCompany;

  @NonNull
  public final AppCompatEditText viewSearchTxt;

  public DialogSubCompanyBinding(@NonNull RecyclerView rcvSubCompany,
      @NonNull AppCompatEditText viewSearchTxt) {
    this.rcvSubCompany = rcvSubCompany;
    this.viewSearchTxt = viewSearchTxt;
  }
}
