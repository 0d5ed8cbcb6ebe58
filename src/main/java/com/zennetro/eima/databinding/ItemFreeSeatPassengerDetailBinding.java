package com.zennetro.eima.databinding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one passenger detail card: name, identity, contact, age, gender, nationality, type and
 * discount inputs, plus the seat checkboxes and the ticket price label.
 */
public final class ItemFreeSeatPassengerDetailBinding {

  @NonNull
  public final CardView rootView;

  /**
   * radioDomestic and radioForeigner are held both directly and through their group,
   * viewRadioForeigner.
   */
  @NonNull
  public final RadioButton radioDomestic;

  @NonNull
  public final RadioButton radioForeigner;

  @NonNull
  public final LinearLayout viewCategoryGroup;

  @NonNull
  public final TextInputLayout viewDiscount;

  @NonNull
  public final TextInputLayout viewPassengerAge;

  /**
   * viewPassengerAgeEdit is an edit text kept separately from its viewPassengerAge layout, so the
   * age can be read or set without going through the layout.
   */
  @NonNull
  public final AppCompatEditText viewPassengerAgeEdit;

  @NonNull
  public final TextInputLayout viewPassengerContactNo;

  @NonNull
  public final TextInputLayout viewPassengerDOBText;

  @NonNull
  public final AppCompatCheckBox viewPassengerFreeSeatBDB;

  @NonNull
  public final TextInputLayout viewPassengerGender;

  @NonNull
  public final TextInputLayout viewPassengerInfantName;

  @NonNull
  public final TextInputLayout viewPassengerNRIC;

  @NonNull
  public final TextInputLayout viewPassengerName;

  @NonNull
  public final TextInputLayout viewPassengerNationality;

  @NonNull
  public final TextView viewPassengerNum;

  @NonNull
  public final TextInputLayout viewPassengerPassport;

  @NonNull
  public final AppCompatCheckBox viewPassengerSeatBed;

  @NonNull
  public final TextInputLayout viewPassengerType;

  @NonNull
  public final RadioGroup viewRadioForeigner;

  @NonNull
  public final RadioGroup viewRadioGender;

  @NonNull
  public final TextView viewTicketPrice;

  /**
   * Twenty-two arguments, all stored in the field of the same name. Callers must pass them in
   * exactly this order, since many share the TextInputLayout type and a swap would still compile.
   */
  public ItemFreeSeatPassengerDetailBinding(@NonNull CardView rootView,
      @NonNull RadioButton radioDomestic, @NonNull RadioButton radioForeigner,
      @NonNull LinearLayout viewCategoryGroup, @NonNull TextInputLayout viewDiscount,
      @NonNull TextInputLayout viewPassengerAge,
      @NonNull AppCompatEditText viewPassengerAgeEdit,
      @NonNull TextInputLayout viewPassengerContactNo,
      @NonNull TextInputLayout viewPassengerDOBText,
      @NonNull AppCompatCheckBox viewPassengerFreeSeatBDB,
      @NonNull TextInputLayout viewPassengerGender,
      @NonNull TextInputLayout viewPassengerInfantName,
      @NonNull TextInputLayout viewPassengerNRIC, @NonNull TextInputLayout viewPassengerName,
      @NonNull TextInputLayout viewPassengerNationality, @NonNull TextView viewPassengerNum,
      @NonNull TextInputLayout viewPassengerPassport,
      @NonNull AppCompatCheckBox viewPassengerSeatBed,
      @NonNull TextInputLayout viewPassengerType, @NonNull RadioGroup viewRadioForeigner,
      @NonNull RadioGroup viewRadioGender, @NonNull TextView viewTicketPrice) {
    this.rootView = rootView;
    this.radioDomestic = radioDomestic;
    this.radioForeigner = radioForeigner;
    this.viewCategoryGroup = viewCategoryGroup;
    this.viewDiscount = viewDiscount;
    this.viewPassengerAge = viewPassengerAge;
    this.viewPassengerAgeEdit = viewPassengerAgeEdit;
    this.viewPassengerContactNo = viewPassengerContactNo;
    this.viewPassengerDOBText = viewPassengerDOBText;
    this.viewPassengerFreeSeatBDB = viewPassengerFreeSeatBDB;
    this.viewPassengerGender = viewPassengerGender;
    this.viewPassengerInfantName = viewPassengerInfantName;
    this.viewPassengerNRIC = viewPassengerNRIC;
    this.viewPassengerName = viewPassengerName;
    this.viewPassengerNationality = viewPassengerNationality;
    this.viewPassengerNum = viewPassengerNum;
    this.viewPassengerPassport = viewPassengerPassport;
    this.viewPassengerSeatBed = viewPassengerSeatBed;
    this.viewPassengerType = viewPassengerType;
    this.viewRadioForeigner = viewRadioForeigner;
    this.viewRadioGender = viewRadioGender;
    this.viewTicketPrice = viewTicketPrice;
  }

}
