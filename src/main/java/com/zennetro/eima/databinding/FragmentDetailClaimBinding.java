package com.zennetro.eima.databinding;

import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

/**
 * Holds the claim detail views under a NestedScrollView root, which is accepted but not kept.
 */
public final class FragmentDetailClaimBinding {

  @NonNull
  public final AppCompatButton frgDetailClaimBtnPerhitunganPelunasan;

  @NonNull
  public final TableLayout frgDetailClaimTlDetailClaim;

  @NonNull
  public final TextView frgDetailClaimTvTitleClaim;

  @NonNull
  public final TextView frgDetailClaimTvValueCicilan;

  @NonNull
  public final TextView frgDetailClaimTvValueKekurangan;

  @NonNull
  public final TextView frgDetailClaimTvValueKlaimOleh;

  @NonNull
  public final TextView frgDetailClaimTvValueTanggalKlaim;

  @NonNull
  public final TextView frgDetailClaimTvValueTanggalLunas;

  @NonNull
  public final TextView frgDetailClaimTvValueTotalClaim;

  /**
   * Seven TextView parameters share one type, so a swapped argument compiles silently; keep this
   * order in step with the fields.
   */
  public FragmentDetailClaimBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton frgDetailClaimBtnPerhitunganPelunasan,
      @NonNull TableLayout frgDetailClaimTlDetailClaim, @NonNull TextView frgDetailClaimTvTitleClaim,
      @NonNull TextView frgDetailClaimTvValueCicilan, @NonNull TextView frgDetailClaimTvValueKekurangan,
      @NonNull TextView frgDetailClaimTvValueKlaimOleh,
      @NonNull TextView frgDetailClaimTvValueTanggalKlaim,
      @NonNull TextView frgDetailClaimTvValueTanggalLunas,
      @NonNull TextView frgDetailClaimTvValueTotalClaim) {
    this.frgDetailClaimBtnPerhitunganPelunasan = frgDetailClaimBtnPerhitunganPelunasan;
    this.frgDetailClaimTlDetailClaim = frgDetailClaimTlDetailClaim;
    this.frgDetailClaimTvTitleClaim = frgDetailClaimTvTitleClaim;
    this.frgDetailClaimTvValueCicilan = frgDetailClaimTvValueCicilan;
    this.frgDetailClaimTvValueKekurangan = frgDetailClaimTvValueKekurangan;
    this.frgDetailClaimTvValueKlaimOleh = frgDetailClaimTvValueKlaimOleh;
    this.frgDetailClaimTvValueTanggalKlaim = frgDetailClaimTvValueTanggalKlaim;
    this.frgDetailClaimTvValueTanggalLunas = frgDetailClaimTvValueTanggalLunas;
    this.frgDetailClaimTvValueTotalClaim = frgDetailClaimTvValueTotalClaim;
  }

}
