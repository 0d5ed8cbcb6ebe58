/*
 * Inflates the fragment_system_voucher_agent layout and keeps typed references to its
 * ConstraintLayout root and fifteen children: three Buttons, a CurrencyEditText, an EditText, a
 * Spinner and nine TextViews. Callers go through one of the inflate overloads, which build the
 * tree unattached, attach it only on request and hand the root to bind. bind looks up the fifteen
 * ids in the same order as the constructor parameters. It returns the filled holder when all are
 * present and otherwise throws a NullPointerException naming the first id it could not find. No
 * field is reassigned after construction.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;
import com.zennetro.eima.custom.p25.CurrencyEditText;

/**
 * Holds the root ConstraintLayout and these fifteen child views.
 */
public final class FragmentSystemVoucherAgentBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button frgSystemVoucherAgentBtnDetailLaporanVoucher;

  @NonNull
  public final Button frgSystemVoucherAgentBtnHistoriPenukaranVoucher;

  @NonNull
  public final Button frgSystemVoucherAgentBtnRequestPenukaranVoucher;

  /**
   * Typed as the app's own CurrencyEditText rather than plain EditText, so callers can use that
   * class's members directly; bind requires the view under this id to be one.
   */
  @NonNull
  public final CurrencyEditText frgSystemVoucherAgentEtNilaiTransfer;

  @NonNull
  public final EditText frgSystemVoucherAgentEtValueCatatanTransfer;

  /**
   * Held as a bare reference; this class sets no adapter or selection on it.
   */
  @NonNull
  public final Spinner frgSystemVoucherAgentSpValueBankTujuan;

  @NonNull
  public final TextView frgSystemVoucherAgentTvDateTime;

  @NonNull
  public final TextView frgSystemVoucherAgentTvValueMinimalTukar;

  @NonNull
  public final TextView frgSystemVoucherAgentTvValueNamaAgent;

  @NonNull
  public final TextView frgSystemVoucherAgentTvValuePenukaran;

  @NonNull
  public final TextView frgSystemVoucherAgentTvValuePeriodeAktif;

  @NonNull
  public final TextView frgSystemVoucherAgentTvValueSaldoVoucher;

  @NonNull
  public final TextView frgSystemVoucherAgentTvValueTerjualHariIni;

  @NonNull
  public final TextView frgSystemVoucherAgentTvValueTunaiDiAgent;

  @NonNull
  public final TextView frgSystemVoucherAgentTvValueTunaiTersisa;

  public FragmentSystemVoucherAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button frgSystemVoucherAgentBtnDetailLaporanVoucher,
      @NonNull Button frgSystemVoucherAgentBtnHistoriPenukaranVoucher,
      @NonNull Button frgSystemVoucherAgentBtnRequestPenukaranVoucher,
      @NonNull CurrencyEditText frgSystemVoucherAgentEtNilaiTransfer,
      @NonNull EditText frgSystemVoucherAgentEtValueCatatanTransfer,
      @NonNull Spinner frgSystemVoucherAgentSpValueBankTujuan,
      @NonNull TextView frgSystemVoucherAgentTvDateTime,
      @NonNull TextView frgSystemVoucherAgentTvValueMinimalTukar,
      @NonNull TextView frgSystemVoucherAgentTvValueNamaAgent,
      @NonNull TextView frgSystemVoucherAgentTvValuePenukaran,
      @NonNull TextView frgSystemVoucherAgentTvValuePeriodeAktif,
      @NonNull TextView frgSystemVoucherAgentTvValueSaldoVoucher,
      @NonNull TextView frgSystemVoucherAgentTvValueTerjualHariIni,
      @NonNull TextView frgSystemVoucherAgentTvValueTunaiDiAgent,
      @NonNull TextView frgSystemVoucherAgentTvValueTunaiTersisa) {
    this.rootView = rootView;
    this.frgSystemVoucherAgentBtnDetailLaporanVoucher = frgSystemVoucherAgentBtnDetailLaporanVoucher;
    this.frgSystemVoucherAgentBtnHistoriPenukaranVoucher = frgSystemVoucherAgentBtnHistoriPenukaranVoucher;
    this.frgSystemVoucherAgentBtnRequestPenukaranVoucher = frgSystemVoucherAgentBtnRequestPenukaranVoucher;
    this.frgSystemVoucherAgentEtNilaiTransfer = frgSystemVoucherAgentEtNilaiTransfer;
    this.frgSystemVoucherAgentEtValueCatatanTransfer = frgSystemVoucherAgentEtValueCatatanTransfer;
    this.frgSystemVoucherAgentSpValueBankTujuan = frgSystemVoucherAgentSpValueBankTujuan;
    this.frgSystemVoucherAgentTvDateTime = frgSystemVoucherAgentTvDateTime;
    this.frgSystemVoucherAgentTvValueMinimalTukar = frgSystemVoucherAgentTvValueMinimalTukar;
    this.frgSystemVoucherAgentTvValueNamaAgent = frgSystemVoucherAgentTvValueNamaAgent;
    this.frgSystemVoucherAgentTvValuePenukaran = frgSystemVoucherAgentTvValuePenukaran;
    this.frgSystemVoucherAgentTvValuePeriodeAktif = frgSystemVoucherAgentTvValuePeriodeAktif;
    this.frgSystemVoucherAgentTvValueSaldoVoucher = frgSystemVoucherAgentTvValueSaldoVoucher;
    this.frgSystemVoucherAgentTvValueTerjualHariIni = frgSystemVoucherAgentTvValueTerjualHariIni;
    this.frgSystemVoucherAgentTvValueTunaiDiAgent = frgSystemVoucherAgentTvValueTunaiDiAgent;
    this.frgSystemVoucherAgentTvValueTunaiTersisa = frgSystemVoucherAgentTvValueTunaiTersisa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its concrete type, so callers get a ConstraintLayout without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentSystemVoucherAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemVoucherAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; with true the inflater would
    // return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_system_voucher_agent, parent, false);
    // Attaching is manual; a null parent with attachToParent true makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so every lookup below searches this new tree.
    return bind(root);
  }

  @NonNull
  public static FragmentSystemVoucherAgentBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a lookup returns null and breaks out, id still names that
    // view.
    int id;
    // Labeled block: any break skips the return and falls through to the throw after the block.
    missingId: {
      id = R.id.frgSystemVoucherAgentBtnDetailLaporanVoucher;
      // findChildViewById searches only the views below rootView, and each call walks the tree
      // again, so bind does fifteen searches on success.
      Button frgSystemVoucherAgentBtnDetailLaporanVoucher = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSystemVoucherAgentBtnDetailLaporanVoucher == null) {
        break missingId;
      }
      id = R.id.frgSystemVoucherAgentBtnHistoriPenukaranVoucher;
      Button frgSystemVoucherAgentBtnHistoriPenukaranVoucher = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSystemVoucherAgentBtnHistoriPenukaranVoucher == null) {
        break missingId;
      }
      id = R.id.frgSystemVoucherAgentBtnRequestPenukaranVoucher;
      Button frgSystemVoucherAgentBtnRequestPenukaranVoucher = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSystemVoucherAgentBtnRequestPenukaranVoucher == null) {
        break missingId;
      }
      id = R.id.frgSystemVoucherAgentEtNilaiTransfer;
      // The generic lookup casts at this assignment, so any view under this id that is not a
      // CurrencyEditText throws ClassCastException here instead of being accepted.
      CurrencyEditText frgSystemVoucherAgentEtNilaiTransfer = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSystemVoucherAgentEtNilaiTransfer == null) {
        break missingId;
      }
      id = R.id.frgSystemVoucherAgentEtValueCatatanTransfer;
      EditText frgSystemVoucherAgentEtValueCatatanTransfer = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSystemVoucherAgentEtValueCatatanTransfer == null) {
        break missingId;
      }
      id = R.id.frgSystemVoucherAgentSpValueBankTujuan;
      // A view under this id that is not a Spinner throws ClassCastException here.
      Spinner frgSystemVoucherAgentSpValueBankTujuan = ViewBindings.findChildViewById(rootView, id);
      if (frgSystemVoucherAgentSpValueBankTujuan == null) {
        break missingId;
      }
      id = R.id.frgSystemVoucherAgentTvDateTime;
      // The nine TextView lookups from here on require only a TextView or a subclass; nothing
      // about the text is checked.
      TextView frgSystemVoucherAgentTvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (frgSystemVoucherAgentTvDateTime == null) {
        break missingId;
      }
      id = R.id.frgSystemVoucherAgentTvValueMinimalTukar;
      TextView frgSystemVoucherAgentTvValueMinimalTukar = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSystemVoucherAgentTvValueMinimalTukar == null) {
        break missingId;
      }
      id = R.id.frgSystemVoucherAgentTvValueNamaAgent;
      TextView frgSystemVoucherAgentTvValueNamaAgent = ViewBindings.findChildViewById(rootView, id);
      if (frgSystemVoucherAgentTvValueNamaAgent == null) {
        break missingId;
      }
      id = R.id.frgSystemVoucherAgentTvValuePenukaran;
      TextView frgSystemVoucherAgentTvValuePenukaran = ViewBindings.findChildViewById(rootView, id);
      if (frgSystemVoucherAgentTvValuePenukaran == null) {
        break missingId;
      }
      id = R.id.frgSystemVoucherAgentTvValuePeriodeAktif;
      TextView frgSystemVoucherAgentTvValuePeriodeAktif = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSystemVoucherAgentTvValuePeriodeAktif == null) {
        break missingId;
      }
      id = R.id.frgSystemVoucherAgentTvValueSaldoVoucher;
      TextView frgSystemVoucherAgentTvValueSaldoVoucher = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSystemVoucherAgentTvValueSaldoVoucher == null) {
        break missingId;
      }
      id = R.id.frgSystemVoucherAgentTvValueTerjualHariIni;
      TextView frgSystemVoucherAgentTvValueTerjualHariIni = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSystemVoucherAgentTvValueTerjualHariIni == null) {
        break missingId;
      }
      id = R.id.frgSystemVoucherAgentTvValueTunaiDiAgent;
      TextView frgSystemVoucherAgentTvValueTunaiDiAgent = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSystemVoucherAgentTvValueTunaiDiAgent == null) {
        break missingId;
      }
      id = R.id.frgSystemVoucherAgentTvValueTunaiTersisa;
      TextView frgSystemVoucherAgentTvValueTunaiTersisa = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSystemVoucherAgentTvValueTunaiTersisa == null) {
        break missingId;
      }
      // Reached only when all fifteen lookups found a view; the ConstraintLayout cast fails with
      // ClassCastException if bind got another root type.
      return new FragmentSystemVoucherAgentBinding((ConstraintLayout) rootView,
          frgSystemVoucherAgentBtnDetailLaporanVoucher,
          frgSystemVoucherAgentBtnHistoriPenukaranVoucher,
          frgSystemVoucherAgentBtnRequestPenukaranVoucher, frgSystemVoucherAgentEtNilaiTransfer,
          frgSystemVoucherAgentEtValueCatatanTransfer, frgSystemVoucherAgentSpValueBankTujuan,
          frgSystemVoucherAgentTvDateTime, frgSystemVoucherAgentTvValueMinimalTukar,
          frgSystemVoucherAgentTvValueNamaAgent, frgSystemVoucherAgentTvValuePenukaran,
          frgSystemVoucherAgentTvValuePeriodeAktif, frgSystemVoucherAgentTvValueSaldoVoucher,
          frgSystemVoucherAgentTvValueTerjualHariIni, frgSystemVoucherAgentTvValueTunaiDiAgent,
          frgSystemVoucherAgentTvValueTunaiTersisa);
    }
    // The message carries the resource name of the failed id, e.g. naming
    // frgSystemVoucherAgentSpValueBankTujuan when the spinner is absent; the lookup order above
    // decides which view is reported when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
