package com.zennetro.eima.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennetro.eima.custom.p25.CurrencyEditText;

/**
 * The root ConstraintLayout is not stored; callers reach only these fifteen child views.
 */
public final class FragmentSystemVoucherAgentBinding {
  @NonNull
  public final Button frgSystemVoucherAgentBtnDetailLaporanVoucher;

  @NonNull
  public final Button frgSystemVoucherAgentBtnHistoriPenukaranVoucher;

  @NonNull
  public final Button frgSystemVoucherAgentBtnRequestPenukaranVoucher;

  /**
   * The transfer amount field uses the project's CurrencyEditText rather than a plain EditText, so
   * any code that reads it must handle that type.
   */
  @NonNull
  public final CurrencyEditText frgSystemVoucherAgentEtNilaiTransfer;

  @NonNull
  public final EditText frgSystemVoucherAgentEtValueCatatanTransfer;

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

  /**
   * Fifteen children in one signature, eleven of them TextViews. Arguments are matched by position
   * only, so a misordered TextView compiles and shows data in the wrong place.
   */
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
}
