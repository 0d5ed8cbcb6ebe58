/*
 * Binds the item_free_seat_passenger_detail card. bind walks twenty-one required children in a
 * fixed order and builds the binding only when all of them exist. They include radio buttons and
 * groups, text-input wrappers, an age edit field, checkboxes, a LinearLayout and two TextViews.
 * The result keeps each one as a final field under a CardView root. Nothing here reads or writes
 * their values, so the caller owns all input state. Both inflate overloads end in bind, so a
 * missing child is reported the same way whichever is used.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

public final class ItemFreeSeatPassengerDetailBinding implements ViewBinding {

  /**
   * Public and final; getRoot returns this same reference.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Bound by its own ID, independently of the RadioGroups bound below.
   */
  @NonNull
  public final RadioButton radioDomestic;

  @NonNull
  public final RadioButton radioForeigner;

  @NonNull
  public final LinearLayout viewCategoryGroup;

  /**
   * Text-input fields like this one are bound as the TextInputLayout wrapper, not as the inner
   * edit field. The text is reached through the wrapper's getEditText.
   */
  @NonNull
  public final TextInputLayout viewDiscount;

  @NonNull
  public final TextInputLayout viewPassengerAge;

  /**
   * The age input is bound both as the viewPassengerAge wrapper and as this AppCompatEditText with
   * its own ID. No other wrapper in this class has its edit field bound separately.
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

  /**
   * RadioGroup exposes getCheckedRadioButtonId for reading the selection; the individual
   * RadioButtons are also bound as fields.
   */
  @NonNull
  public final RadioGroup viewRadioForeigner;

  @NonNull
  public final RadioGroup viewRadioGender;

  @NonNull
  public final TextView viewTicketPrice;

  /**
   * Parameters are sorted by ID name, case-sensitively, so NRIC precedes Name. Adding a view means
   * inserting it at the matching position here, in the field list, in bind's lookups and in bind's
   * return.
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

  /**
   * Returns the card root without any further lookup.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeSeatPassengerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind searches the card's own tree, then attaches manually. A null parent
   * with attachToParent true throws at addView.
   */
  @NonNull
  public static ItemFreeSeatPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_seat_passenger_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all children in constructor order and stops at the first missing one. Example: if
   * viewPassengerNRIC is absent, the eleven lookups before it succeed, id stays at
   * R.id.viewPassengerNRIC, and getResourceName puts that name, with its package and type prefix,
   * into the message.
   */
  @NonNull
  public static ItemFreeSeatPassengerDetailBinding bind(@NonNull View rootView) {
    // Declared before the block so the throw can still read it after a break.
    int id;
    // A break from anywhere in this block skips the constructor call and goes straight to the
    // throw.
    missingId: {
      id = R.id.radioDomestic;
      RadioButton radioDomestic = ViewBindings.findChildViewById(rootView, id);
      if (radioDomestic == null) {
        break missingId;
      }

      id = R.id.radioForeigner;
      RadioButton radioForeigner = ViewBindings.findChildViewById(rootView, id);
      if (radioForeigner == null) {
        break missingId;
      }

      id = R.id.viewCategoryGroup;
      LinearLayout viewCategoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoryGroup == null) {
        break missingId;
      }

      id = R.id.viewDiscount;
      TextInputLayout viewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscount == null) {
        break missingId;
      }

      id = R.id.viewPassengerAge;
      TextInputLayout viewPassengerAge = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerAge == null) {
        break missingId;
      }

      // Looked up separately from viewPassengerAge, so both IDs must be present in the layout for
      // bind to succeed.
      id = R.id.viewPassengerAgeEdit;
      AppCompatEditText viewPassengerAgeEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerAgeEdit == null) {
        break missingId;
      }

      id = R.id.viewPassengerContactNo;
      TextInputLayout viewPassengerContactNo = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerContactNo == null) {
        break missingId;
      }

      id = R.id.viewPassengerDOBText;
      TextInputLayout viewPassengerDOBText = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerDOBText == null) {
        break missingId;
      }

      id = R.id.viewPassengerFreeSeatBDB;
      AppCompatCheckBox viewPassengerFreeSeatBDB = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerFreeSeatBDB == null) {
        break missingId;
      }

      id = R.id.viewPassengerGender;
      TextInputLayout viewPassengerGender = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerGender == null) {
        break missingId;
      }

      id = R.id.viewPassengerInfantName;
      TextInputLayout viewPassengerInfantName = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerInfantName == null) {
        break missingId;
      }

      id = R.id.viewPassengerNRIC;
      TextInputLayout viewPassengerNRIC = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerNRIC == null) {
        break missingId;
      }

      id = R.id.viewPassengerName;
      TextInputLayout viewPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerName == null) {
        break missingId;
      }

      id = R.id.viewPassengerNationality;
      TextInputLayout viewPassengerNationality = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerNationality == null) {
        break missingId;
      }

      id = R.id.viewPassengerNum;
      TextView viewPassengerNum = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerNum == null) {
        break missingId;
      }

      id = R.id.viewPassengerPassport;
      TextInputLayout viewPassengerPassport = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerPassport == null) {
        break missingId;
      }

      id = R.id.viewPassengerSeatBed;
      AppCompatCheckBox viewPassengerSeatBed = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerSeatBed == null) {
        break missingId;
      }

      id = R.id.viewPassengerType;
      TextInputLayout viewPassengerType = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerType == null) {
        break missingId;
      }

      id = R.id.viewRadioForeigner;
      RadioGroup viewRadioForeigner = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioForeigner == null) {
        break missingId;
      }

      id = R.id.viewRadioGender;
      RadioGroup viewRadioGender = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioGender == null) {
        break missingId;
      }

      // The final lookup; if it succeeds, all twenty-one children were found.
      id = R.id.viewTicketPrice;
      TextView viewTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the card layout's top view is not a CardView; the
      // argument order must match the constructor's.
      return new ItemFreeSeatPassengerDetailBinding((CardView) rootView, radioDomestic,
          radioForeigner, viewCategoryGroup, viewDiscount, viewPassengerAge, viewPassengerAgeEdit,
          viewPassengerContactNo, viewPassengerDOBText, viewPassengerFreeSeatBDB,
          viewPassengerGender, viewPassengerInfantName, viewPassengerNRIC, viewPassengerName,
          viewPassengerNationality, viewPassengerNum, viewPassengerPassport, viewPassengerSeatBed,
          viewPassengerType, viewRadioForeigner, viewRadioGender, viewTicketPrice);
    }
    // Runs only when some lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
