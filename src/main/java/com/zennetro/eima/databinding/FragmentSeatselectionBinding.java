/*
 * Gives typed access to the views of the seat-selection fragment layout. The inflate overloads
 * build R.layout.fragment_seatselection, attach it to a parent if asked, and pass the root to
 * bind. bind looks up each required id under that root, casts each view to the widget type the
 * code expects, and passes the results to the constructor, which stores them in public final
 * fields. If any required id cannot be found, bind throws a NullPointerException that names that
 * id, so callers never get a partly filled binding. The fields are final and set once, so a
 * binding stays tied to the view tree it was built from, and a new tree needs a fresh inflate or
 * bind.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;
import com.zennetro.eima.custom.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Meets the ViewBinding contract by returning the scroll view root from getRoot. The class is
 * final and has no setters, so its whole state is the set of views captured when it is built.
 */
public final class FragmentSeatselectionBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns. bind gets it by casting the view it
     * was given, so it is the same object as nestedScrollViewParent.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Holds the same NestedScrollView as rootView, because bind makes it by casting rootView
     * itself rather than searching the children. Scrolling or changing layout through either field
     * acts on one view.
     */
    @NonNull
    public final NestedScrollView nestedScrollViewParent;

    /**
     * Only four radio buttons are kept as fields. bind also requires radioCash, radioFemale and
     * radioNonCash to be present but passes none of them to the constructor, so code that needs
     * those buttons must find them through getRoot().
     */
    @NonNull
    public final RadioButton radioDomestic;

    @NonNull
    public final RadioButton radioForeigner;

    @NonNull
    public final RadioButton radioMale;

    @NonNull
    public final RadioButton radioUnspecified;

    /**
     * This field and the other AppCompatButton fields must be AppCompatButton or a subclass in the
     * layout. Any other type makes the cast in bind throw ClassCastException before a binding
     * exists.
     */
    @NonNull
    public final AppCompatButton viewBlockSeat;

    @NonNull
    public final TextView viewBookingList;

    @NonNull
    public final AppCompatButton viewBuyBtn;

    @NonNull
    public final AppCompatTextView viewCategoryText;

    /**
     * TextInputLayout fields point at the wrapper, not at the inner edit text. Typed text is
     * reached through the wrapper's getEditText(), which returns null when the wrapper holds no
     * EditText.
     */
    @NonNull
    public final TextInputLayout viewCsdText;

    @NonNull
    public final TextInputLayout viewDiscount;

    @NonNull
    public final TextInputLayout viewDiscountReason;

    @NonNull
    public final TextInputLayout viewDropOffDescText;

    /**
     * A ConstraintLayout container, so changing its visibility shows or hides all of its children
     * at once without touching each field.
     */
    @NonNull
    public final ConstraintLayout viewFreeSeatSection;

    @NonNull
    public final AppCompatTextView viewGenderText;

    @NonNull
    public final TextInputLayout viewInformationText;

    /**
     * The three AppCompatCheckBox fields keep their own checked state. bind also requires a fourth
     * checkbox, viewPassengerForeigner, but stores no field for it.
     */
    @NonNull
    public final AppCompatCheckBox viewIsBdb;

    @NonNull
    public final TextView viewLegendSeat;

    @NonNull
    public final TextView viewLegendSeatPrice;

    @NonNull
    public final TextView viewNoSeatWarning;

    @NonNull
    public final TextInputLayout viewNumOfSeats;

    @NonNull
    public final TextInputLayout viewPassengerAge;

    @NonNull
    public final TextInputLayout viewPassengerContact;

    /**
     * A LinearLayout that is kept apart from viewPassengerDOBText, which is a TextInputLayout; the
     * two are looked up under separate ids.
     */
    @NonNull
    public final LinearLayout viewPassengerDOB;

    @NonNull
    public final TextInputLayout viewPassengerDOBText;

    @NonNull
    public final AppCompatCheckBox viewPassengerFreeSeatBDB;

    /**
     * A CardView container; bind looks it up by id like any other child and checks only that it is
     * present and of this type.
     */
    @NonNull
    public final CardView viewPassengerGroup;

    @NonNull
    public final TextInputLayout viewPassengerInfantName;

    /**
     * A RecyclerView shows nothing until callers set an adapter and a layout manager, and nothing
     * in this class sets either.
     */
    @NonNull
    public final RecyclerView viewPassengerInfoList;

    @NonNull
    public final AppCompatCheckBox viewPassengerMultiSeatBDB;

    @NonNull
    public final LinearLayout viewPassengerMultiple;

    @NonNull
    public final TextInputLayout viewPassengerNRIC;

    @NonNull
    public final TextInputLayout viewPassengerName;

    @NonNull
    public final TextInputLayout viewPassengerNationality;

    /**
     * Typed as RecyclerView, so it has no ViewPager API. Any paging behaviour must come from the
     * adapter and layout manager that callers attach.
     */
    @NonNull
    public final RecyclerView viewPassengerPager;

    @NonNull
    public final TextInputLayout viewPassengerPassport;

    @NonNull
    public final LinearLayout viewPassengerSingle;

    /**
     * The two TabLayout fields are stored on their own. This class links neither of them to a
     * pager or list, so any tab-to-page sync has to be set up by the code that uses the binding.
     */
    @NonNull
    public final TabLayout viewPassengerTab;

    @NonNull
    public final TextInputLayout viewPassengerTicketReference;

    @NonNull
    public final TextInputLayout viewPassengerType;

    @NonNull
    public final AppCompatTextView viewPaymentModeText;

    @NonNull
    public final TextInputLayout viewPickupDescText;

    @NonNull
    public final TextInputLayout viewPriceType;

    @NonNull
    public final AppCompatButton viewPurchaseReserveTicket;

    /**
     * For the three RadioGroup fields, getCheckedRadioButtonId() returns -1 while no child is
     * checked, so callers reading a choice must handle that case.
     */
    @NonNull
    public final RadioGroup viewRadioForeigner;

    @NonNull
    public final RadioGroup viewRadioGender;

    @NonNull
    public final RadioGroup viewRadioPayment;

    @NonNull
    public final AppCompatButton viewReserveTicket;

    @NonNull
    public final TextInputLayout viewRoute;

    /**
     * Its type is the app's own CustomViewPager. The cast in bind requires the layout to declare
     * that class or a subclass at this id.
     */
    @NonNull
    public final CustomViewPager viewSeatPlanPager;

    @NonNull
    public final TabLayout viewSeatPlanTab;

    @NonNull
    public final ConstraintLayout viewSeatSelectionSection;

    /**
     * Spinner.getSelectedItem() returns null while nothing is selected, for example when its
     * adapter is empty.
     */
    @NonNull
    public final Spinner viewSpinnerPayment;

    @NonNull
    public final AppCompatTextView viewTopCochInfo;

    @NonNull
    public final AppCompatTextView viewTopTextInfo;

    @NonNull
    public final TextInputLayout viewTotalTicketText;

    @NonNull
    public final AppCompatButton viewTransferSeat;

    @NonNull
    public final AppCompatButton viewUnblockSeat;

    /**
     * Takes every stored view by position. Many parameters share a type, for instance about twenty
     * TextInputLayouts, so swapping two arguments would still compile but would wire the wrong
     * views. bind's final call must follow this exact order.
     */
    public FragmentSeatselectionBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView nestedScrollViewParent,
            @NonNull RadioButton radioDomestic,
            @NonNull RadioButton radioForeigner,
            @NonNull RadioButton radioMale,
            @NonNull RadioButton radioUnspecified,
            @NonNull AppCompatButton viewBlockSeat, @NonNull TextView viewBookingList,
            @NonNull AppCompatButton viewBuyBtn, @NonNull AppCompatTextView viewCategoryText,
            @NonNull TextInputLayout viewCsdText, @NonNull TextInputLayout viewDiscount,
            @NonNull TextInputLayout viewDiscountReason,
            @NonNull TextInputLayout viewDropOffDescText,
            @NonNull ConstraintLayout viewFreeSeatSection,
            @NonNull AppCompatTextView viewGenderText, @NonNull TextInputLayout viewInformationText,
            @NonNull AppCompatCheckBox viewIsBdb, @NonNull TextView viewLegendSeat,
            @NonNull TextView viewLegendSeatPrice, @NonNull TextView viewNoSeatWarning,
            @NonNull TextInputLayout viewNumOfSeats, @NonNull TextInputLayout viewPassengerAge,
            @NonNull TextInputLayout viewPassengerContact, @NonNull LinearLayout viewPassengerDOB,
            @NonNull TextInputLayout viewPassengerDOBText,
            @NonNull AppCompatCheckBox viewPassengerFreeSeatBDB,
            @NonNull CardView viewPassengerGroup,
            @NonNull TextInputLayout viewPassengerInfantName,
            @NonNull RecyclerView viewPassengerInfoList,
            @NonNull AppCompatCheckBox viewPassengerMultiSeatBDB,
            @NonNull LinearLayout viewPassengerMultiple, @NonNull TextInputLayout viewPassengerNRIC,
            @NonNull TextInputLayout viewPassengerName,
            @NonNull TextInputLayout viewPassengerNationality,
            @NonNull RecyclerView viewPassengerPager,
            @NonNull TextInputLayout viewPassengerPassport,
            @NonNull LinearLayout viewPassengerSingle, @NonNull TabLayout viewPassengerTab,
            @NonNull TextInputLayout viewPassengerTicketReference,
            @NonNull TextInputLayout viewPassengerType,
            @NonNull AppCompatTextView viewPaymentModeText,
            @NonNull TextInputLayout viewPickupDescText, @NonNull TextInputLayout viewPriceType,
            @NonNull AppCompatButton viewPurchaseReserveTicket,
            @NonNull RadioGroup viewRadioForeigner, @NonNull RadioGroup viewRadioGender,
            @NonNull RadioGroup viewRadioPayment, @NonNull AppCompatButton viewReserveTicket,
            @NonNull TextInputLayout viewRoute, @NonNull CustomViewPager viewSeatPlanPager,
            @NonNull TabLayout viewSeatPlanTab, @NonNull ConstraintLayout viewSeatSelectionSection,
            @NonNull Spinner viewSpinnerPayment, @NonNull AppCompatTextView viewTopCochInfo,
            @NonNull AppCompatTextView viewTopTextInfo,
            @NonNull TextInputLayout viewTotalTicketText, @NonNull AppCompatButton viewTransferSeat,
            @NonNull AppCompatButton viewUnblockSeat) {
        // Each field is assigned exactly once here, and the @NonNull fields rely on bind having
        // checked every argument first.
        this.rootView = rootView;
        this.nestedScrollViewParent = nestedScrollViewParent;
        this.radioDomestic = radioDomestic;
        this.radioForeigner = radioForeigner;
        this.radioMale = radioMale;
        this.radioUnspecified = radioUnspecified;
        this.viewBlockSeat = viewBlockSeat;
        this.viewBookingList = viewBookingList;
        this.viewBuyBtn = viewBuyBtn;
        this.viewCategoryText = viewCategoryText;
        this.viewCsdText = viewCsdText;
        this.viewDiscount = viewDiscount;
        this.viewDiscountReason = viewDiscountReason;
        this.viewDropOffDescText = viewDropOffDescText;
        this.viewFreeSeatSection = viewFreeSeatSection;
        this.viewGenderText = viewGenderText;
        this.viewInformationText = viewInformationText;
        this.viewIsBdb = viewIsBdb;
        this.viewLegendSeat = viewLegendSeat;
        this.viewLegendSeatPrice = viewLegendSeatPrice;
        this.viewNoSeatWarning = viewNoSeatWarning;
        this.viewNumOfSeats = viewNumOfSeats;
        this.viewPassengerAge = viewPassengerAge;
        this.viewPassengerContact = viewPassengerContact;
        this.viewPassengerDOB = viewPassengerDOB;
        this.viewPassengerDOBText = viewPassengerDOBText;
        this.viewPassengerFreeSeatBDB = viewPassengerFreeSeatBDB;
        this.viewPassengerGroup = viewPassengerGroup;
        this.viewPassengerInfantName = viewPassengerInfantName;
        this.viewPassengerInfoList = viewPassengerInfoList;
        this.viewPassengerMultiSeatBDB = viewPassengerMultiSeatBDB;
        this.viewPassengerMultiple = viewPassengerMultiple;
        this.viewPassengerNRIC = viewPassengerNRIC;
        this.viewPassengerName = viewPassengerName;
        this.viewPassengerNationality = viewPassengerNationality;
        this.viewPassengerPager = viewPassengerPager;
        this.viewPassengerPassport = viewPassengerPassport;
        this.viewPassengerSingle = viewPassengerSingle;
        this.viewPassengerTab = viewPassengerTab;
        this.viewPassengerTicketReference = viewPassengerTicketReference;
        this.viewPassengerType = viewPassengerType;
        this.viewPaymentModeText = viewPaymentModeText;
        this.viewPickupDescText = viewPickupDescText;
        this.viewPriceType = viewPriceType;
        this.viewPurchaseReserveTicket = viewPurchaseReserveTicket;
        this.viewRadioForeigner = viewRadioForeigner;
        this.viewRadioGender = viewRadioGender;
        this.viewRadioPayment = viewRadioPayment;
        this.viewReserveTicket = viewReserveTicket;
        this.viewRoute = viewRoute;
        this.viewSeatPlanPager = viewSeatPlanPager;
        this.viewSeatPlanTab = viewSeatPlanTab;
        this.viewSeatSelectionSection = viewSeatSelectionSection;
        this.viewSpinnerPayment = viewSpinnerPayment;
        this.viewTopCochInfo = viewTopCochInfo;
        this.viewTopTextInfo = viewTopTextInfo;
        this.viewTotalTicketText = viewTotalTicketText;
        this.viewTransferSeat = viewTransferSeat;
        this.viewUnblockSeat = viewUnblockSeat;
    }

    /**
     * Returns the same NestedScrollView that bind received, so a fragment can return it as its
     * content view.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. With a null root, LayoutInflater does not create LayoutParams from
     * the root element's layout_ attributes, so those attributes take effect only once a container
     * adds the view.
     */
    @NonNull
    public static FragmentSeatselectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only to build LayoutParams for the root and never attaches the view, which suits
     * fragments whose container adds the view later.
     */
    @NonNull
    public static FragmentSeatselectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * The inflater is always called with attachToRoot false. With true, LayoutInflater would
     * return parent instead of the new root, and bind would then get the wrong view.
     */
    @NonNull
    public static FragmentSeatselectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflated view is not added to parent.
        View rootView = inflater.inflate(R.layout.fragment_seatselection, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException after the layout has been built.
        if (attachToParent) {
            // Adding the view by hand gives the same tree as letting the inflater attach it, while
            // keeping the new root for bind.
            parent.addView(rootView);
        }
        // Every inflate path ends here, so the required-view checks and the error message are the
        // same whichever overload a caller uses.
        return bind(rootView);
    }

    /**
     * Works with any view already inflated from this layout, for example one created by a
     * fragment. The view must be a NestedScrollView, or the cast at the start throws
     * ClassCastException before any lookup runs.
     */
    @NonNull
    public static FragmentSeatselectionBinding bind(@NonNull View rootView) {
        // Every listed child view is required; the first missing id is reported.
        int id;
        // A labelled block: each break skips the return at its end and drops to the error path
        // below, so the binding is built only after every check has passed.
        missingId: {
            // Taken from rootView itself by a cast, not found by id, so it can never be missing.
            NestedScrollView nestedScrollViewParent = (NestedScrollView) rootView;
            // ViewBindings.findChildViewById returns null when the id is absent. The order of
            // these checks decides which id is reported: if both viewBuyBtn and viewUnblockSeat
            // were missing, the message would name viewBuyBtn, because its check runs first.
            id = R.id.radioCash;
            RadioButton radioCash = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioCash == null) {
                break missingId;
            }

            id = R.id.radioDomestic;
            RadioButton radioDomestic = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioDomestic == null) {
                break missingId;
            }

            // Required for bind to succeed, like radioCash, even though the result is not passed
            // on.
            id = R.id.radioFemale;
            RadioButton radioFemale = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioFemale == null) {
                break missingId;
            }

            id = R.id.radioForeigner;
            RadioButton radioForeigner = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioForeigner == null) {
                break missingId;
            }

            id = R.id.radioMale;
            RadioButton radioMale = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioMale == null) {
                break missingId;
            }

            // Also required but not stored; removing this id from the layout makes every bind fail
            // with this id in the message.
            id = R.id.radioNonCash;
            RadioButton radioNonCash = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioNonCash == null) {
                break missingId;
            }

            id = R.id.radioUnspecified;
            RadioButton radioUnspecified = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioUnspecified == null) {
                break missingId;
            }

            // The view with this id must exist and be a ConstraintLayout, yet the result is only
            // checked, never passed on.
            id = R.id.topSection;
            ConstraintLayout topSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topSection == null) {
                break missingId;
            }

            // A Barrier is a ConstraintLayout helper. Its presence is checked like any other
            // view's, but no field holds it.
            id = R.id.viewBarrier;
            Barrier viewBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (viewBarrier == null) {
                break missingId;
            }

            // From here to the end, most found views go straight to the constructor. The
            // exceptions are four edit texts and a checkbox whose presence is checked but whose
            // references are not kept.
            id = R.id.viewBlockSeat;
            AppCompatButton viewBlockSeat = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (viewBlockSeat == null) {
                break missingId;
            }

            id = R.id.viewBookingList;
            TextView viewBookingList = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewBookingList == null) {
                break missingId;
            }

            id = R.id.viewBuyBtn;
            AppCompatButton viewBuyBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (viewBuyBtn == null) {
                break missingId;
            }

            id = R.id.viewCategoryText;
            AppCompatTextView viewCategoryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewCategoryText == null) {
                break missingId;
            }

            id = R.id.viewCsdText;
            TextInputLayout viewCsdText = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewCsdText == null) {
                break missingId;
            }

            id = R.id.viewDiscount;
            TextInputLayout viewDiscount = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewDiscount == null) {
                break missingId;
            }

            id = R.id.viewDiscountReason;
            TextInputLayout viewDiscountReason = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewDiscountReason == null) {
                break missingId;
            }

            id = R.id.viewDropOffDescText;
            TextInputLayout viewDropOffDescText = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewDropOffDescText == null) {
                break missingId;
            }

            id = R.id.viewFreeSeatSection;
            ConstraintLayout viewFreeSeatSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewFreeSeatSection == null) {
                break missingId;
            }

            id = R.id.viewGenderText;
            AppCompatTextView viewGenderText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewGenderText == null) {
                break missingId;
            }

            id = R.id.viewInformationText;
            TextInputLayout viewInformationText = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewInformationText == null) {
                break missingId;
            }

            id = R.id.viewIsBdb;
            AppCompatCheckBox viewIsBdb = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (viewIsBdb == null) {
                break missingId;
            }

            id = R.id.viewLegendSeat;
            TextView viewLegendSeat = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewLegendSeat == null) {
                break missingId;
            }

            id = R.id.viewLegendSeatPrice;
            TextView viewLegendSeatPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewLegendSeatPrice == null) {
                break missingId;
            }

            id = R.id.viewNoSeatWarning;
            TextView viewNoSeatWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewNoSeatWarning == null) {
                break missingId;
            }

            id = R.id.viewNumOfSeats;
            TextInputLayout viewNumOfSeats = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewNumOfSeats == null) {
                break missingId;
            }

            id = R.id.viewPassengerAge;
            TextInputLayout viewPassengerAge = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerAge == null) {
                break missingId;
            }

            // An edit text checked apart from its wrapper viewPassengerAge. Only the wrapper is
            // stored, so callers reach it through the wrapper's getEditText() or getRoot().
            id = R.id.viewPassengerAgeEdit;
            AppCompatEditText viewPassengerAgeEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerAgeEdit == null) {
                break missingId;
            }

            id = R.id.viewPassengerContact;
            TextInputLayout viewPassengerContact = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerContact == null) {
                break missingId;
            }

            id = R.id.viewPassengerDOB;
            LinearLayout viewPassengerDOB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerDOB == null) {
                break missingId;
            }

            id = R.id.viewPassengerDOBText;
            TextInputLayout viewPassengerDOBText = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerDOBText == null) {
                break missingId;
            }

            // An AppCompatCheckBox kept apart from radioForeigner and viewRadioForeigner. It must
            // exist, but no field refers to it.
            id = R.id.viewPassengerForeigner;
            AppCompatCheckBox viewPassengerForeigner = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerForeigner == null) {
                break missingId;
            }

            id = R.id.viewPassengerFreeSeatBDB;
            AppCompatCheckBox viewPassengerFreeSeatBDB = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerFreeSeatBDB == null) {
                break missingId;
            }

            id = R.id.viewPassengerGroup;
            CardView viewPassengerGroup = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerGroup == null) {
                break missingId;
            }

            id = R.id.viewPassengerInfantName;
            TextInputLayout viewPassengerInfantName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerInfantName == null) {
                break missingId;
            }

            id = R.id.viewPassengerInfoList;
            RecyclerView viewPassengerInfoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerInfoList == null) {
                break missingId;
            }

            id = R.id.viewPassengerMultiSeatBDB;
            AppCompatCheckBox viewPassengerMultiSeatBDB = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerMultiSeatBDB == null) {
                break missingId;
            }

            id = R.id.viewPassengerMultiple;
            LinearLayout viewPassengerMultiple = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerMultiple == null) {
                break missingId;
            }

            id = R.id.viewPassengerNRIC;
            TextInputLayout viewPassengerNRIC = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerNRIC == null) {
                break missingId;
            }

            id = R.id.viewPassengerName;
            TextInputLayout viewPassengerName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerName == null) {
                break missingId;
            }

            id = R.id.viewPassengerNationality;
            TextInputLayout viewPassengerNationality = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerNationality == null) {
                break missingId;
            }

            // A required AppCompatEditText with no field of its own; the stored
            // viewPassengerNationality wrapper is the way to reach its text.
            id = R.id.viewPassengerNationalityText;
            AppCompatEditText viewPassengerNationalityText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerNationalityText == null) {
                break missingId;
            }

            id = R.id.viewPassengerPager;
            RecyclerView viewPassengerPager = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerPager == null) {
                break missingId;
            }

            id = R.id.viewPassengerPassport;
            TextInputLayout viewPassengerPassport = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerPassport == null) {
                break missingId;
            }

            id = R.id.viewPassengerSingle;
            LinearLayout viewPassengerSingle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerSingle == null) {
                break missingId;
            }

            id = R.id.viewPassengerTab;
            TabLayout viewPassengerTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerTab == null) {
                break missingId;
            }

            id = R.id.viewPassengerTicketReference;
            TextInputLayout viewPassengerTicketReference = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerTicketReference == null) {
                break missingId;
            }

            id = R.id.viewPassengerType;
            TextInputLayout viewPassengerType = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerType == null) {
                break missingId;
            }

            // Required like the other unstored edit texts; only the wrapper viewPassengerType is
            // passed on.
            id = R.id.viewPassengerTypeText;
            AppCompatEditText viewPassengerTypeText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (viewPassengerTypeText == null) {
                break missingId;
            }

            id = R.id.viewPaymentModeText;
            AppCompatTextView viewPaymentModeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewPaymentModeText == null) {
                break missingId;
            }

            id = R.id.viewPickupDescText;
            TextInputLayout viewPickupDescText = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPickupDescText == null) {
                break missingId;
            }

            id = R.id.viewPriceType;
            TextInputLayout viewPriceType = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPriceType == null) {
                break missingId;
            }

            id = R.id.viewPurchaseReserveTicket;
            AppCompatButton viewPurchaseReserveTicket = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (viewPurchaseReserveTicket == null) {
                break missingId;
            }

            id = R.id.viewRadioForeigner;
            RadioGroup viewRadioForeigner = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (viewRadioForeigner == null) {
                break missingId;
            }

            id = R.id.viewRadioGender;
            RadioGroup viewRadioGender = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (viewRadioGender == null) {
                break missingId;
            }

            id = R.id.viewRadioPayment;
            RadioGroup viewRadioPayment = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (viewRadioPayment == null) {
                break missingId;
            }

            id = R.id.viewReserveTicket;
            AppCompatButton viewReserveTicket = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (viewReserveTicket == null) {
                break missingId;
            }

            id = R.id.viewRoute;
            TextInputLayout viewRoute = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewRoute == null) {
                break missingId;
            }

            // A view at this id that is not CustomViewPager or a subclass makes the cast throw
            // ClassCastException, not the missing-view NullPointerException.
            id = R.id.viewSeatPlanPager;
            CustomViewPager viewSeatPlanPager = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewSeatPlanPager == null) {
                break missingId;
            }

            id = R.id.viewSeatPlanTab;
            TabLayout viewSeatPlanTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewSeatPlanTab == null) {
                break missingId;
            }

            id = R.id.viewSeatSelectionSection;
            ConstraintLayout viewSeatSelectionSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewSeatSelectionSection == null) {
                break missingId;
            }

            id = R.id.viewSpinnerPayment;
            Spinner viewSpinnerPayment = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (viewSpinnerPayment == null) {
                break missingId;
            }

            id = R.id.viewTopCochInfo;
            AppCompatTextView viewTopCochInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewTopCochInfo == null) {
                break missingId;
            }

            id = R.id.viewTopTextInfo;
            AppCompatTextView viewTopTextInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewTopTextInfo == null) {
                break missingId;
            }

            id = R.id.viewTotalTicketText;
            TextInputLayout viewTotalTicketText = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewTotalTicketText == null) {
                break missingId;
            }

            id = R.id.viewTransferSeat;
            AppCompatButton viewTransferSeat = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (viewTransferSeat == null) {
                break missingId;
            }

            // The last check; after it every local variable passed to the constructor is known to
            // be non-null.
            id = R.id.viewUnblockSeat;
            AppCompatButton viewUnblockSeat = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (viewUnblockSeat == null) {
                break missingId;
            }

            // rootView is cast again here and nestedScrollViewParent comes from the same cast, so
            // both arguments are one object. The argument list must keep the constructor's
            // parameter order.
            return new FragmentSeatselectionBinding((NestedScrollView) rootView, nestedScrollViewParent,
                    radioDomestic, radioForeigner, radioMale, radioUnspecified, viewBlockSeat,
                    viewBookingList, viewBuyBtn, viewCategoryText, viewCsdText, viewDiscount,
                    viewDiscountReason, viewDropOffDescText, viewFreeSeatSection, viewGenderText,
                    viewInformationText, viewIsBdb, viewLegendSeat, viewLegendSeatPrice,
                    viewNoSeatWarning, viewNumOfSeats, viewPassengerAge, viewPassengerContact,
                    viewPassengerDOB, viewPassengerDOBText, viewPassengerFreeSeatBDB,
                    viewPassengerGroup, viewPassengerInfantName, viewPassengerInfoList,
                    viewPassengerMultiSeatBDB, viewPassengerMultiple, viewPassengerNRIC,
                    viewPassengerName, viewPassengerNationality, viewPassengerPager,
                    viewPassengerPassport, viewPassengerSingle, viewPassengerTab,
                    viewPassengerTicketReference, viewPassengerType, viewPaymentModeText,
                    viewPickupDescText, viewPriceType, viewPurchaseReserveTicket, viewRadioForeigner,
                    viewRadioGender, viewRadioPayment, viewReserveTicket, viewRoute,
                    viewSeatPlanPager, viewSeatPlanTab, viewSeatSelectionSection,
                    viewSpinnerPayment, viewTopCochInfo, viewTopTextInfo, viewTotalTicketText,
                    viewTransferSeat, viewUnblockSeat);
        }
        // Reached only through a break, so id holds the first id that could not be found.
        // getResourceName returns the package:type/entry form, for example
        // com.zennetro.eima:id/viewBuyBtn when viewBuyBtn is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers that want to recover
        // must catch that type. A wrong view type shows up instead as ClassCastException from the
        // casts above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
