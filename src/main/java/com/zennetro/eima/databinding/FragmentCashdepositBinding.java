package com.zennetro.eima.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the cash deposit text views; the ScrollView root is accepted but never stored.
 */
public final class FragmentCashdepositBinding {

  @NonNull
  public final AppCompatTextView viewBalanceText;

  @NonNull
  public final AppCompatTextView viewCreditLimitText;

  @NonNull
  public final AppCompatTextView viewCurrencyText;

  /**
   * Order is balance, credit limit, currency; all three share one type, so swapped arguments would
   * still compile.
   */
  public FragmentCashdepositBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView viewBalanceText, @NonNull AppCompatTextView viewCreditLimitText,
      @NonNull AppCompatTextView viewCurrencyText) {
    this.viewBalanceText = viewBalanceText;
    this.viewCreditLimitText = viewCreditLimitText;
    this.viewCurrencyText = viewCurrencyText;
  }

}
