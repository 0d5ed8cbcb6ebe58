package com.zennetro.eima.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the branch daily sales views under a ScrollView root.
 */
public final class FragmentBranchdailysalesBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextInputLayout viewBranchText;

    @NonNull
    public final AppCompatButton viewSalesReportBtn;

    @NonNull
    public final TextInputLayout viewUserText;

    /**
     * Parameter order differs from field order: the button comes before both text layouts.
     */
    public FragmentBranchdailysalesBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton viewSalesReportBtn,
            @NonNull TextInputLayout viewBranchText,
            @NonNull TextInputLayout viewUserText) {
        this.rootView = rootView;
        this.viewBranchText = viewBranchText;
        this.viewSalesReportBtn = viewSalesReportBtn;
        this.viewUserText = viewUserText;
    }
}
