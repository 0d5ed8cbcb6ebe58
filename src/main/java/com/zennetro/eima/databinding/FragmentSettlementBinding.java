package com.zennetro.eima.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetro.eima.custom.p25.CurrencyEditText;

/**
 * Holds the settlement screen: the input area, the remark and installment amount fields, the
 * status image, the installment list and the claim summary text views.
 */
public final class FragmentSettlementBinding {
  @NonNull
  public final ConstraintLayout frgSettlementClInput;

  @NonNull
  public final AppCompatEditText frgSettlementEtRemark;

  /**
   * This is the only view typed as CurrencyEditText. Passing a plain edit text here will not
   * compile.
   */
  @NonNull
  public final CurrencyEditText frgSettlementEtValueOfInstallmentPayment;

  @NonNull
  public final ImageView frgSettlementImgStatus;

  @NonNull
  public final RecyclerView frgSettlementRcvInstallmentPayment;

  @NonNull
  public final AppCompatEditText frgSettlementTvCurrentDateTime;

  @NonNull
  public final TextView frgSettlementTvTitleClaim;

  @NonNull
  public final AppCompatEditText frgSettlementTvUserId;

  @NonNull
  public final TextView frgSettlementTvValueCicilan;

  @NonNull
  public final TextView frgSettlementTvValueKekurangan;

  @NonNull
  public final TextView frgSettlementTvValueKlaimOleh;

  @NonNull
  public final TextView frgSettlementTvValueTanggalKlaim;

  @NonNull
  public final TextView frgSettlementTvValueTanggalLunas;

  @NonNull
  public final TextView frgSettlementTvValueTotalClaim;

  /**
   * The ScrollView root is not stored. The seven TextViews and three AppCompatEditTexts are not
   * type-checked against one another, so the summary values must be passed in the listed order:
   * the claim title first, then the installment, shortfall, claimant, claim date, paid-off date
   * and total claim values.
   */
  public FragmentSettlementBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout frgSettlementClInput,
      @NonNull AppCompatEditText frgSettlementEtRemark,
      @NonNull CurrencyEditText frgSettlementEtValueOfInstallmentPayment,
      @NonNull ImageView frgSettlementImgStatus,
      @NonNull RecyclerView frgSettlementRcvInstallmentPayment,
      @NonNull AppCompatEditText frgSettlementTvCurrentDateTime,
      @NonNull TextView frgSettlementTvTitleClaim,
      @NonNull AppCompatEditText frgSettlementTvUserId,
      @NonNull TextView frgSettlementTvValueCicilan,
      @NonNull TextView frgSettlementTvValueKekurangan,
      @NonNull TextView frgSettlementTvValueKlaimOleh,
      @NonNull TextView frgSettlementTvValueTanggalKlaim,
      @NonNull TextView frgSettlementTvValueTanggalLunas,
      @NonNull TextView frgSettlementTvValueTotalClaim) {
    // Each field is assigned once from its matching parameter. When a view is added or removed,
    // update the field, the parameter and this assignment together.
    this.frgSettlementClInput = frgSettlementClInput;
    this.frgSettlementEtRemark = frgSettlementEtRemark;
    this.frgSettlementEtValueOfInstallmentPayment = frgSettlementEtValueOfInstallmentPayment;
    this.frgSettlementImgStatus = frgSettlementImgStatus;
    this.frgSettlementRcvInstallmentPayment = frgSettlementRcvInstallmentPayment;
    this.frgSettlementTvCurrentDateTime = frgSettlementTvCurrentDateTime;
    this.frgSettlementTvTitleClaim = frgSettlementTvTitleClaim;
    this.frgSettlementTvUserId = frgSettlementTvUserId;
    this.frgSettlementTvValueCicilan = frgSettlementTvValueCicilan;
    this.frgSettlementTvValueKekurangan = frgSettlementTvValueKekurangan;
    this.frgSettlementTvValueKlaimOleh = frgSettlementTvValueKlaimOleh;
    this.frgSettlementTvValueTanggalKlaim = frgSettlementTvValueTanggalKlaim;
    this.frgSettlementTvValueTanggalLunas = frgSettlementTvValueTanggalLunas;
    this.frgSettlementTvValueTotalClaim = frgSettlementTvValueTotalClaim;
  }

}
