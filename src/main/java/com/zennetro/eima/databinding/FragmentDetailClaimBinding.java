/*
 * Binds the claim detail layout from R.layout.fragment_detail_claim: a button, a TableLayout and
 * seven TextViews under a NestedScrollView root. inflate builds the tree and always ends in bind.
 * bind resolves the nine children one at a time in declaration order and builds the binding only
 * if every lookup succeeds. The first absent ID aborts the rest and is named in a
 * NullPointerException, so callers can use every field without null checks.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds the claim detail views under a NestedScrollView root.
 */
public final class FragmentDetailClaimBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Resolved first in bind; if it is absent, none of the eight lookups after it run.
   */
  @NonNull
  public final AppCompatButton frgDetailClaimBtnPerhitunganPelunasan;

  /**
   * The class only keeps a reference to this table; nothing here adds or removes its rows.
   */
  @NonNull
  public final TableLayout frgDetailClaimTlDetailClaim;

  /**
   * Declared as a plain TextView, so any TextView subclass carrying this ID can be assigned.
   */
  @NonNull
  public final TextView frgDetailClaimTvTitleClaim;

  /**
   * This and the five TextViews after it are resolved in declaration order, which is also the
   * constructor's parameter order.
   */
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
   * Nine child views plus the root, passed positionally. Seven parameters share the TextView type,
   * so a swap in the call in bind would compile and silently misbind.
   */
  public FragmentDetailClaimBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton frgDetailClaimBtnPerhitunganPelunasan,
      @NonNull TableLayout frgDetailClaimTlDetailClaim, @NonNull TextView frgDetailClaimTvTitleClaim,
      @NonNull TextView frgDetailClaimTvValueCicilan, @NonNull TextView frgDetailClaimTvValueKekurangan,
      @NonNull TextView frgDetailClaimTvValueKlaimOleh,
      @NonNull TextView frgDetailClaimTvValueTanggalKlaim,
      @NonNull TextView frgDetailClaimTvValueTanggalLunas,
      @NonNull TextView frgDetailClaimTvValueTotalClaim) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_claim, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailClaimBinding bind(@NonNull View rootView) {
    // Updated before every one of the nine lookups, so it always names the view whose lookup
    // failed.
    int id;
    // Any break skips the constructor call and falls through to the throw.
    missingId: {
      id = R.id.frgDetailClaimBtnPerhitunganPelunasan;
      // The result is assigned to AppCompatButton, so a differently typed view with this ID fails
      // with ClassCastException.
      AppCompatButton frgDetailClaimBtnPerhitunganPelunasan = ViewBindings.findChildViewById(rootView,
          id);
      if (frgDetailClaimBtnPerhitunganPelunasan == null) {
        break missingId;
      }
      // The TableLayout is the second lookup; a missing title or value text is only detected after
      // it succeeds.
      id = R.id.frgDetailClaimTlDetailClaim;
      TableLayout frgDetailClaimTlDetailClaim = ViewBindings.findChildViewById(rootView, id);
      if (frgDetailClaimTlDetailClaim == null) {
        break missingId;
      }
      id = R.id.frgDetailClaimTvTitleClaim;
      TextView frgDetailClaimTvTitleClaim = ViewBindings.findChildViewById(rootView, id);
      if (frgDetailClaimTvTitleClaim == null) {
        break missingId;
      }
      id = R.id.frgDetailClaimTvValueCicilan;
      TextView frgDetailClaimTvValueCicilan = ViewBindings.findChildViewById(rootView, id);
      if (frgDetailClaimTvValueCicilan == null) {
        break missingId;
      }
      id = R.id.frgDetailClaimTvValueKekurangan;
      TextView frgDetailClaimTvValueKekurangan = ViewBindings.findChildViewById(rootView, id);
      if (frgDetailClaimTvValueKekurangan == null) {
        break missingId;
      }
      id = R.id.frgDetailClaimTvValueKlaimOleh;
      TextView frgDetailClaimTvValueKlaimOleh = ViewBindings.findChildViewById(rootView, id);
      if (frgDetailClaimTvValueKlaimOleh == null) {
        break missingId;
      }
      id = R.id.frgDetailClaimTvValueTanggalKlaim;
      TextView frgDetailClaimTvValueTanggalKlaim = ViewBindings.findChildViewById(rootView, id);
      if (frgDetailClaimTvValueTanggalKlaim == null) {
        break missingId;
      }
      id = R.id.frgDetailClaimTvValueTanggalLunas;
      TextView frgDetailClaimTvValueTanggalLunas = ViewBindings.findChildViewById(rootView, id);
      if (frgDetailClaimTvValueTanggalLunas == null) {
        break missingId;
      }
      id = R.id.frgDetailClaimTvValueTotalClaim;
      TextView frgDetailClaimTvValueTotalClaim = ViewBindings.findChildViewById(rootView, id);
      if (frgDetailClaimTvValueTotalClaim == null) {
        break missingId;
      }
      // Reached only when all nine lookups returned non-null. The cast requires the root to be a
      // NestedScrollView.
      return new FragmentDetailClaimBinding((NestedScrollView) rootView,
          frgDetailClaimBtnPerhitunganPelunasan, frgDetailClaimTlDetailClaim,
          frgDetailClaimTvTitleClaim, frgDetailClaimTvValueCicilan, frgDetailClaimTvValueKekurangan,
          frgDetailClaimTvValueKlaimOleh, frgDetailClaimTvValueTanggalKlaim,
          frgDetailClaimTvValueTanggalLunas, frgDetailClaimTvValueTotalClaim);
    }
    // Example: if the table and the last value text are both missing, the message names
    // frgDetailClaimTlDetailClaim, because it is checked second and stops the sequence there.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
