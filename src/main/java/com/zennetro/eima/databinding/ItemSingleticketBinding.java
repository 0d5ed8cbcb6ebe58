package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one single-ticket row: a print button, an editable physical ticket number and
 * a title.
 */
public final class ItemSingleticketBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton viewBtnPrint;

  @NonNull
  public final AppCompatEditText viewPhysicalTicketNo;

  @NonNull
  public final AppCompatTextView viewTvwTitle;

  /**
   * Arguments are typed distinctly after the root, so a misordered call fails to compile.
   */
  public ItemSingleticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnPrint, @NonNull AppCompatEditText viewPhysicalTicketNo,
      @NonNull AppCompatTextView viewTvwTitle) {
    this.rootView = rootView;
    this.viewBtnPrint = viewBtnPrint;
    this.viewPhysicalTicketNo = viewPhysicalTicketNo;
    this.viewTvwTitle = viewTvwTitle;
  }
}
