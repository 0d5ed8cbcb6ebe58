/*
 * Binds the fragment_settlement layout, rooted at a ScrollView, to fourteen children: a
 * ConstraintLayout, three AppCompatEditTexts, a CurrencyEditText from the app's custom package, an
 * ImageView, a RecyclerView and seven TextViews. bind looks up each by id in constructor order and
 * breaks to a NullPointerException naming the first absent id, so only a complete set reaches the
 * constructor. inflate creates the detached tree and hands it to bind, so every field of a
 * returned binding is non-null.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;
import com.zennetro.eima.custom.p25.CurrencyEditText;

public final class FragmentSettlementBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout frgSettlementClInput;

  /**
   * frgSettlementEtRemark is an AppCompatEditText, as are frgSettlementTvCurrentDateTime and
   * frgSettlementTvUserId despite their Tv prefix, so these three can be swapped without a compile
   * error.
   */
  @NonNull
  public final AppCompatEditText frgSettlementEtRemark;

  /**
   * A CurrencyEditText, a custom view type; the cast at its assignment in bind rejects any other
   * class under this id with ClassCastException.
   */
  @NonNull
  public final CurrencyEditText frgSettlementEtValueOfInstallmentPayment;

  @NonNull
  public final ImageView frgSettlementImgStatus;

  /**
   * This binding sets no adapter or other state on the RecyclerView; it only holds the reference.
   */
  @NonNull
  public final RecyclerView frgSettlementRcvInstallmentPayment;

  /**
   * Typed AppCompatEditText even though the name starts with Tv. Code expecting a TextView still
   * accepts it, since EditText extends TextView.
   */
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
   * The root is a ScrollView. The seven TextViews and three AppCompatEditTexts are not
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
    // The assignments mirror the parameter list one to one; no view is checked or changed here.
    this.rootView = rootView;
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root layout parameters from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the ScrollView as the return value, so the cast in bind holds.
    View root = inflater.inflate(R.layout.fragment_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettlementBinding bind(@NonNull View rootView) {
    // Id of the lookup under way; the throw after the block reads it.
    int id;
    // Fourteen lookups run in the constructor's order; the first null breaks out and the rest are
    // skipped.
    missingId: {
      id = R.id.frgSettlementClInput;
      ConstraintLayout frgSettlementClInput = ViewBindings.findChildViewById(rootView, id);
      if (frgSettlementClInput == null) {
        break missingId;
      }
      id = R.id.frgSettlementEtRemark;
      AppCompatEditText frgSettlementEtRemark = ViewBindings.findChildViewById(rootView, id);
      if (frgSettlementEtRemark == null) {
        break missingId;
      }
      id = R.id.frgSettlementEtValueOfInstallmentPayment;
      CurrencyEditText frgSettlementEtValueOfInstallmentPayment = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSettlementEtValueOfInstallmentPayment == null) {
        break missingId;
      }
      id = R.id.frgSettlementImgStatus;
      ImageView frgSettlementImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (frgSettlementImgStatus == null) {
        break missingId;
      }
      id = R.id.frgSettlementRcvInstallmentPayment;
      RecyclerView frgSettlementRcvInstallmentPayment = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSettlementRcvInstallmentPayment == null) {
        break missingId;
      }
      id = R.id.frgSettlementTvCurrentDateTime;
      AppCompatEditText frgSettlementTvCurrentDateTime = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSettlementTvCurrentDateTime == null) {
        break missingId;
      }
      // For example, if frgSettlementTvTitleClaim is absent, the six lookups above pass, id
      // becomes R.id.frgSettlementTvTitleClaim, and the remaining seven lookups are skipped.
      id = R.id.frgSettlementTvTitleClaim;
      TextView frgSettlementTvTitleClaim = ViewBindings.findChildViewById(rootView, id);
      if (frgSettlementTvTitleClaim == null) {
        break missingId;
      }
      id = R.id.frgSettlementTvUserId;
      AppCompatEditText frgSettlementTvUserId = ViewBindings.findChildViewById(rootView, id);
      if (frgSettlementTvUserId == null) {
        break missingId;
      }
      id = R.id.frgSettlementTvValueCicilan;
      TextView frgSettlementTvValueCicilan = ViewBindings.findChildViewById(rootView, id);
      if (frgSettlementTvValueCicilan == null) {
        break missingId;
      }
      id = R.id.frgSettlementTvValueKekurangan;
      TextView frgSettlementTvValueKekurangan = ViewBindings.findChildViewById(rootView, id);
      if (frgSettlementTvValueKekurangan == null) {
        break missingId;
      }
      id = R.id.frgSettlementTvValueKlaimOleh;
      TextView frgSettlementTvValueKlaimOleh = ViewBindings.findChildViewById(rootView, id);
      if (frgSettlementTvValueKlaimOleh == null) {
        break missingId;
      }
      id = R.id.frgSettlementTvValueTanggalKlaim;
      TextView frgSettlementTvValueTanggalKlaim = ViewBindings.findChildViewById(rootView, id);
      if (frgSettlementTvValueTanggalKlaim == null) {
        break missingId;
      }
      id = R.id.frgSettlementTvValueTanggalLunas;
      TextView frgSettlementTvValueTanggalLunas = ViewBindings.findChildViewById(rootView, id);
      if (frgSettlementTvValueTanggalLunas == null) {
        break missingId;
      }
      id = R.id.frgSettlementTvValueTotalClaim;
      TextView frgSettlementTvValueTotalClaim = ViewBindings.findChildViewById(rootView, id);
      if (frgSettlementTvValueTotalClaim == null) {
        break missingId;
      }
      // The ScrollView cast requires the layout root to be one; the fourteen other arguments
      // follow the lookup order above.
      return new FragmentSettlementBinding((ScrollView) rootView, frgSettlementClInput,
          frgSettlementEtRemark, frgSettlementEtValueOfInstallmentPayment, frgSettlementImgStatus,
          frgSettlementRcvInstallmentPayment, frgSettlementTvCurrentDateTime,
          frgSettlementTvTitleClaim, frgSettlementTvUserId, frgSettlementTvValueCicilan,
          frgSettlementTvValueKekurangan, frgSettlementTvValueKlaimOleh,
          frgSettlementTvValueTanggalKlaim, frgSettlementTvValueTanggalLunas,
          frgSettlementTvValueTotalClaim);
    }
    // Reached only through a break, and the resource name gives the missing id in full
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
