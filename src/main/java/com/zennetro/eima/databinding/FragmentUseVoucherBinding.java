package com.zennetro.eima.databinding;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the use-voucher screen: two buttons, a voucher list, a detail web view and
 * the value labels. Each field is final and set once in the constructor.
 */
public final class FragmentUseVoucherBinding {
  @NonNull
  public final AppCompatButton frgUseVoucherBtnLanjutCetak;

  @NonNull
  public final AppCompatButton frgUseVoucherBtnPakaiVoucher;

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

  @NonNull
  public final WebView frgUseVoucherWebViewDetail;

  /**
   * The scroll view root is accepted but not kept. Callers needing the root must hold their own
   * reference. Every other argument is stored in the field of the same name.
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

}
