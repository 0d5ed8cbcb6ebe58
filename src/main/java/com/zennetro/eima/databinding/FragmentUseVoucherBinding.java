/*
 * Connects the fragment_use_voucher layout to typed view references. A caller either inflates the
 * layout through an inflate overload or hands an already inflated view to bind. bind looks up each
 * required child by ID and builds an instance whose final fields expose the NestedScrollView root,
 * two buttons, a RecyclerView, thirteen TextViews and a WebView. Both inflate overloads end in
 * bind, so a missing child produces the same NullPointerException from every entry point. The
 * fields are assigned once in the constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing the concrete layout.
 * Instances come from bind, directly or through inflate, unless a caller invokes the public
 * constructor with views it found itself.
 */
public final class FragmentUseVoucherBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; it is reached through getRoot, which returns it typed as
   * NestedScrollView rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public child field is final and marked non-null because bind refuses to build an
   * instance when any of these views is absent from the layout.
   */
  @NonNull
  public final AppCompatButton frgUseVoucherBtnLanjutCetak;

  @NonNull
  public final AppCompatButton frgUseVoucherBtnPakaiVoucher;

  /**
   * Only the list widget is referenced; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView frgUseVoucherRcvSelectVoucher;

  @NonNull
  public final TextView frgUseVoucherTvValueBonusPenjualan;

  @NonNull
  public final TextView frgUseVoucherTvValueDisetorDenganVoucher;

  @NonNull
  public final TextView frgUseVoucherTvValueJumlah;

  @NonNull
  public final TextView frgUseVoucherTvValueJumlahBatalTiket;

  @NonNull
  public final TextView frgUseVoucherTvValueJumlahKursiHangus;

  @NonNull
  public final TextView frgUseVoucherTvValueJumlahPenjualanSuperCS;

  @NonNull
  public final TextView frgUseVoucherTvValueJumlahPindahKursi;

  @NonNull
  public final TextView frgUseVoucherTvValueJumlahTiketBayarDenganOVO;

  @NonNull
  public final TextView frgUseVoucherTvValueJumlahTiketOnline;

  @NonNull
  public final TextView frgUseVoucherTvValueKeberangkatan;

  @NonNull
  public final TextView frgUseVoucherTvValueKodePerjalanan;

  @NonNull
  public final TextView frgUseVoucherTvValuePotonganHargaUntukAgen;

  @NonNull
  public final TextView frgUseVoucherTvValueYangDisetorkan;

  /**
   * Found by ID like the other children; nothing here loads content into it or changes its
   * settings.
   */
  @NonNull
  public final WebView frgUseVoucherWebViewDetail;

  /**
   * Every argument is stored in the field of the same name.
   */
  public FragmentUseVoucherBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton frgUseVoucherBtnLanjutCetak,
      @NonNull AppCompatButton frgUseVoucherBtnPakaiVoucher,
      @NonNull RecyclerView frgUseVoucherRcvSelectVoucher,
      @NonNull TextView frgUseVoucherTvValueBonusPenjualan,
      @NonNull TextView frgUseVoucherTvValueDisetorDenganVoucher,
      @NonNull TextView frgUseVoucherTvValueJumlah,
      @NonNull TextView frgUseVoucherTvValueJumlahBatalTiket,
      @NonNull TextView frgUseVoucherTvValueJumlahKursiHangus,
      @NonNull TextView frgUseVoucherTvValueJumlahPenjualanSuperCS,
      @NonNull TextView frgUseVoucherTvValueJumlahPindahKursi,
      @NonNull TextView frgUseVoucherTvValueJumlahTiketBayarDenganOVO,
      @NonNull TextView frgUseVoucherTvValueJumlahTiketOnline,
      @NonNull TextView frgUseVoucherTvValueKeberangkatan,
      @NonNull TextView frgUseVoucherTvValueKodePerjalanan,
      @NonNull TextView frgUseVoucherTvValuePotonganHargaUntukAgen,
      @NonNull TextView frgUseVoucherTvValueYangDisetorkan,
      @NonNull WebView frgUseVoucherWebViewDetail) {
    // The constructor performs no checks of its own; the non-null annotations are lint hints only,
    // so a direct caller that passes null gets a binding holding null.
    this.rootView = rootView;
    this.frgUseVoucherBtnLanjutCetak = frgUseVoucherBtnLanjutCetak;
    this.frgUseVoucherBtnPakaiVoucher = frgUseVoucherBtnPakaiVoucher;
    this.frgUseVoucherRcvSelectVoucher = frgUseVoucherRcvSelectVoucher;
    this.frgUseVoucherTvValueBonusPenjualan = frgUseVoucherTvValueBonusPenjualan;
    this.frgUseVoucherTvValueDisetorDenganVoucher = frgUseVoucherTvValueDisetorDenganVoucher;
    this.frgUseVoucherTvValueJumlah = frgUseVoucherTvValueJumlah;
    this.frgUseVoucherTvValueJumlahBatalTiket = frgUseVoucherTvValueJumlahBatalTiket;
    this.frgUseVoucherTvValueJumlahKursiHangus = frgUseVoucherTvValueJumlahKursiHangus;
    this.frgUseVoucherTvValueJumlahPenjualanSuperCS = frgUseVoucherTvValueJumlahPenjualanSuperCS;
    this.frgUseVoucherTvValueJumlahPindahKursi = frgUseVoucherTvValueJumlahPindahKursi;
    this.frgUseVoucherTvValueJumlahTiketBayarDenganOVO = frgUseVoucherTvValueJumlahTiketBayarDenganOVO;
    this.frgUseVoucherTvValueJumlahTiketOnline = frgUseVoucherTvValueJumlahTiketOnline;
    this.frgUseVoucherTvValueKeberangkatan = frgUseVoucherTvValueKeberangkatan;
    this.frgUseVoucherTvValueKodePerjalanan = frgUseVoucherTvValueKodePerjalanan;
    this.frgUseVoucherTvValuePotonganHargaUntukAgen = frgUseVoucherTvValuePotonganHargaUntukAgen;
    this.frgUseVoucherTvValueYangDisetorkan = frgUseVoucherTvValueYangDisetorkan;
    this.frgUseVoucherWebViewDetail = frgUseVoucherWebViewDetail;
  }

  /**
   * Returns the same view that was handed to bind, already cast, so callers get the scrolling
   * container without another cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentUseVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to resolve layout params, and attachToRoot is always
   * false. With true, LayoutInflater returns the parent instead of the new root, and bind would
   * search the wrong tree. The manual addView does the attaching, so attachToParent true with a
   * null parent throws a NullPointerException at that call.
   */
  @NonNull
  public static FragmentUseVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_use_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and returns a binding only when all are found;
   * the first absent one ends the search. Example: if the layout lacks frgUseVoucherTvValueJumlah,
   * the two buttons, the list and two earlier text views are found, id is left at
   * R.id.frgUseVoucherTvValueJumlah, and the exception message ends with that ID's resource name.
   */
  @NonNull
  public static FragmentUseVoucherBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can still read the ID of the lookup
    // that failed.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, which
    // avoids deeply nested if statements.
    missingId: {
      // Each step stores the ID in id before the lookup, which is what makes the reported ID match
      // the view that was missing.
      id = R.id.frgUseVoucherBtnLanjutCetak;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when the ID is absent or rootView is not a ViewGroup. The result is cast to
      // the declared type at this assignment, so a view of another class under this ID throws
      // ClassCastException.
      AppCompatButton frgUseVoucherBtnLanjutCetak = ViewBindings.findChildViewById(rootView, id);
      if (frgUseVoucherBtnLanjutCetak == null) {
        break missingId;
      }
      id = R.id.frgUseVoucherBtnPakaiVoucher;
      AppCompatButton frgUseVoucherBtnPakaiVoucher = ViewBindings.findChildViewById(rootView, id);
      if (frgUseVoucherBtnPakaiVoucher == null) {
        break missingId;
      }
      id = R.id.frgUseVoucherRcvSelectVoucher;
      RecyclerView frgUseVoucherRcvSelectVoucher = ViewBindings.findChildViewById(rootView, id);
      if (frgUseVoucherRcvSelectVoucher == null) {
        break missingId;
      }
      id = R.id.frgUseVoucherTvValueBonusPenjualan;
      TextView frgUseVoucherTvValueBonusPenjualan = ViewBindings.findChildViewById(rootView, id);
      if (frgUseVoucherTvValueBonusPenjualan == null) {
        break missingId;
      }
      id = R.id.frgUseVoucherTvValueDisetorDenganVoucher;
      TextView frgUseVoucherTvValueDisetorDenganVoucher = ViewBindings.findChildViewById(rootView,
          id);
      if (frgUseVoucherTvValueDisetorDenganVoucher == null) {
        break missingId;
      }
      id = R.id.frgUseVoucherTvValueJumlah;
      TextView frgUseVoucherTvValueJumlah = ViewBindings.findChildViewById(rootView, id);
      if (frgUseVoucherTvValueJumlah == null) {
        break missingId;
      }
      id = R.id.frgUseVoucherTvValueJumlahBatalTiket;
      TextView frgUseVoucherTvValueJumlahBatalTiket = ViewBindings.findChildViewById(rootView, id);
      if (frgUseVoucherTvValueJumlahBatalTiket == null) {
        break missingId;
      }
      id = R.id.frgUseVoucherTvValueJumlahKursiHangus;
      TextView frgUseVoucherTvValueJumlahKursiHangus = ViewBindings.findChildViewById(rootView, id);
      if (frgUseVoucherTvValueJumlahKursiHangus == null) {
        break missingId;
      }
      id = R.id.frgUseVoucherTvValueJumlahPenjualanSuperCS;
      TextView frgUseVoucherTvValueJumlahPenjualanSuperCS = ViewBindings.findChildViewById(rootView,
          id);
      if (frgUseVoucherTvValueJumlahPenjualanSuperCS == null) {
        break missingId;
      }
      id = R.id.frgUseVoucherTvValueJumlahPindahKursi;
      TextView frgUseVoucherTvValueJumlahPindahKursi = ViewBindings.findChildViewById(rootView, id);
      if (frgUseVoucherTvValueJumlahPindahKursi == null) {
        break missingId;
      }
      id = R.id.frgUseVoucherTvValueJumlahTiketBayarDenganOVO;
      TextView frgUseVoucherTvValueJumlahTiketBayarDenganOVO = ViewBindings.findChildViewById(rootView,
          id);
      if (frgUseVoucherTvValueJumlahTiketBayarDenganOVO == null) {
        break missingId;
      }
      id = R.id.frgUseVoucherTvValueJumlahTiketOnline;
      TextView frgUseVoucherTvValueJumlahTiketOnline = ViewBindings.findChildViewById(rootView, id);
      if (frgUseVoucherTvValueJumlahTiketOnline == null) {
        break missingId;
      }
      id = R.id.frgUseVoucherTvValueKeberangkatan;
      TextView frgUseVoucherTvValueKeberangkatan = ViewBindings.findChildViewById(rootView, id);
      if (frgUseVoucherTvValueKeberangkatan == null) {
        break missingId;
      }
      id = R.id.frgUseVoucherTvValueKodePerjalanan;
      TextView frgUseVoucherTvValueKodePerjalanan = ViewBindings.findChildViewById(rootView, id);
      if (frgUseVoucherTvValueKodePerjalanan == null) {
        break missingId;
      }
      id = R.id.frgUseVoucherTvValuePotonganHargaUntukAgen;
      TextView frgUseVoucherTvValuePotonganHargaUntukAgen = ViewBindings.findChildViewById(rootView,
          id);
      if (frgUseVoucherTvValuePotonganHargaUntukAgen == null) {
        break missingId;
      }
      id = R.id.frgUseVoucherTvValueYangDisetorkan;
      TextView frgUseVoucherTvValueYangDisetorkan = ViewBindings.findChildViewById(rootView, id);
      if (frgUseVoucherTvValueYangDisetorkan == null) {
        break missingId;
      }
      // This is the last lookup; reaching the return below means every required child exists.
      id = R.id.frgUseVoucherWebViewDetail;
      WebView frgUseVoucherWebViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (frgUseVoucherWebViewDetail == null) {
        break missingId;
      }
      // The unchecked cast throws ClassCastException if the layout's top view is not a
      // NestedScrollView. The arguments follow the constructor's parameter order, so any
      // reordering of the constructor must be mirrored here.
      return new FragmentUseVoucherBinding((NestedScrollView) rootView, frgUseVoucherBtnLanjutCetak,
          frgUseVoucherBtnPakaiVoucher, frgUseVoucherRcvSelectVoucher,
          frgUseVoucherTvValueBonusPenjualan, frgUseVoucherTvValueDisetorDenganVoucher,
          frgUseVoucherTvValueJumlah, frgUseVoucherTvValueJumlahBatalTiket,
          frgUseVoucherTvValueJumlahKursiHangus, frgUseVoucherTvValueJumlahPenjualanSuperCS,
          frgUseVoucherTvValueJumlahPindahKursi, frgUseVoucherTvValueJumlahTiketBayarDenganOVO,
          frgUseVoucherTvValueJumlahTiketOnline, frgUseVoucherTvValueKeberangkatan,
          frgUseVoucherTvValueKodePerjalanan, frgUseVoucherTvValuePotonganHargaUntukAgen,
          frgUseVoucherTvValueYangDisetorkan, frgUseVoucherWebViewDetail);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, and throws Resources.NotFoundException if the ID has no name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
