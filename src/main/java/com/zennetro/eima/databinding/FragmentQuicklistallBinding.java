package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds typed references to the departure list screen. The ConstraintLayout root is taken by the
 * constructor but not kept.
 */
public final class FragmentQuicklistallBinding {
  @NonNull
  public final AppCompatTextView viewDateText;

  @NonNull
  public final RecyclerView viewListDepartTime;

  @NonNull
  public final AppCompatButton viewRefreshBtn;

  @NonNull
  public final AppCompatSpinner viewSpinnerRoute;

  @NonNull
  public final AppCompatTextView viewTimeText;

  @NonNull
  public final AppCompatTextView viewUserAgentText;

  /**
   * Three parameters are AppCompatTextView: date, time and user agent. Their order matters,
   * because a swap would still compile.
   */
  public FragmentQuicklistallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView viewDateText, @NonNull RecyclerView viewListDepartTime,
      @NonNull AppCompatButton viewRefreshBtn, @NonNull AppCompatSpinner viewSpinnerRoute,
      @NonNull AppCompatTextView viewTimeText, @NonNull AppCompatTextView viewUserAgentText) {
    this.viewDateText = viewDateText;
    this.viewListDepartTime = viewListDepartTime;
    this.viewRefreshBtn = viewRefreshBtn;
    this.viewSpinnerRoute = viewSpinnerRoute;
    this.viewTimeText = viewTimeText;
    this.viewUserAgentText = viewUserAgentText;
  }

}
