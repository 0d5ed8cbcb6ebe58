/*
 * Binds the manifest layout from R.layout.fragment_manifest: two ConstraintLayout sections, three
 * text views, five TextInputLayouts, three buttons and a TableLayout under a ScrollView root.
 * inflate always ends in bind, which resolves these fourteen children one by one in declaration
 * order. bind builds the binding only when every lookup succeeds, so callers never see a null
 * field. The first absent ID stops the remaining lookups and is named in a NullPointerException.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

/**
 * Holds the manifest search and report views under a ScrollView root.
 */
public final class FragmentManifestBinding implements ViewBinding {
    /**
     * Private; callers get it through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Found by ID below the root like every other field; the binding does not record which views
     * sit inside this section.
     */
    @NonNull
    public final ConstraintLayout clCustomManifest;

    /**
     * A second ConstraintLayout, resolved right after clCustomManifest; a missing clCustomManifest
     * means this one is never looked up.
     */
    @NonNull
    public final ConstraintLayout clReport;

    /**
     * Typed as AppCompatTextView here, while R.layout.fragment_branchdailysales binds a
     * TextInputLayout under the same R.id name. Each binding casts to its own type, so the two
     * layouts can differ.
     */
    @NonNull
    public final AppCompatTextView viewBranchText;

    @NonNull
    public final TextInputLayout viewCoachNameRoute;

    @NonNull
    public final TextInputLayout viewDateText;

    @NonNull
    public final TextInputLayout viewDestinationLocation;

    @NonNull
    public final TextInputLayout viewDetailSchedule;

    @NonNull
    public final AppCompatButton viewDownloadManifestBtn;

    @NonNull
    public final AppCompatButton viewGetScheduleBtn;

    @NonNull
    public final TextInputLayout viewOriginLocation;

    /**
     * The only TableLayout; the binding keeps a reference and does not change its rows.
     */
    @NonNull
    public final TableLayout viewReportTable;

    @NonNull
    public final AppCompatButton viewSearchBtn;

    @NonNull
    public final AppCompatTextView viewSelectedDateText;

    @NonNull
    public final AppCompatTextView viewUserAgentText;

    /**
     * Fourteen child parameters, several sharing a type: five TextInputLayouts, three buttons and
     * three text views. A swap among same-typed arguments in bind would compile and misbind, so
     * keep this order in step with the field list.
     */
    public FragmentManifestBinding(@NonNull ScrollView rootView,
            @NonNull ConstraintLayout clCustomManifest, @NonNull ConstraintLayout clReport,
            @NonNull AppCompatTextView viewBranchText, @NonNull TextInputLayout viewCoachNameRoute,
            @NonNull TextInputLayout viewDateText, @NonNull TextInputLayout viewDestinationLocation,
            @NonNull TextInputLayout viewDetailSchedule, @NonNull AppCompatButton viewDownloadManifestBtn,
            @NonNull AppCompatButton viewGetScheduleBtn, @NonNull TextInputLayout viewOriginLocation,
            @NonNull TableLayout viewReportTable, @NonNull AppCompatButton viewSearchBtn,
            @NonNull AppCompatTextView viewSelectedDateText, @NonNull AppCompatTextView viewUserAgentText) {
        this.rootView = rootView;
        this.clCustomManifest = clCustomManifest;
        this.clReport = clReport;
        this.viewBranchText = viewBranchText;
        this.viewCoachNameRoute = viewCoachNameRoute;
        this.viewDateText = viewDateText;
        this.viewDestinationLocation = viewDestinationLocation;
        this.viewDetailSchedule = viewDetailSchedule;
        this.viewDownloadManifestBtn = viewDownloadManifestBtn;
        this.viewGetScheduleBtn = viewGetScheduleBtn;
        this.viewOriginLocation = viewOriginLocation;
        this.viewReportTable = viewReportTable;
        this.viewSearchBtn = viewSearchBtn;
        this.viewSelectedDateText = viewSelectedDateText;
        this.viewUserAgentText = viewUserAgentText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManifestBinding inflate(@NonNull LayoutInflater inflater) {
        // Root inflated with no parent and left detached; its layout_* attributes get no parent
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManifestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_manifest, parent, false);
        // Precondition: parent is non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManifestBinding bind(@NonNull View rootView) {
        // Reassigned before each of the fourteen lookups, so at the throw it always holds the ID
        // that failed.
        int id;
        // Any failed lookup breaks out here, skipping the constructor and reaching the exception.
        missingId: {
            // The first lookup; a missing clCustomManifest makes bind throw without checking the
            // other thirteen views.
            id = R.id.clCustomManifest;
            ConstraintLayout clCustomManifest = ViewBindings.findChildViewById(rootView, id);
            if (clCustomManifest == null) {
                break missingId;
            }
            id = R.id.clReport;
            ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
            if (clReport == null) {
                break missingId;
            }
            id = R.id.viewBranchText;
            AppCompatTextView viewBranchText = ViewBindings.findChildViewById(rootView, id);
            if (viewBranchText == null) {
                break missingId;
            }
            id = R.id.viewCoachNameRoute;
            TextInputLayout viewCoachNameRoute = ViewBindings.findChildViewById(rootView, id);
            if (viewCoachNameRoute == null) {
                break missingId;
            }
            id = R.id.viewDateText;
            TextInputLayout viewDateText = ViewBindings.findChildViewById(rootView, id);
            if (viewDateText == null) {
                break missingId;
            }
            id = R.id.viewDestinationLocation;
            TextInputLayout viewDestinationLocation = ViewBindings.findChildViewById(rootView, id);
            if (viewDestinationLocation == null) {
                break missingId;
            }
            id = R.id.viewDetailSchedule;
            TextInputLayout viewDetailSchedule = ViewBindings.findChildViewById(rootView, id);
            if (viewDetailSchedule == null) {
                break missingId;
            }
            id = R.id.viewDownloadManifestBtn;
            AppCompatButton viewDownloadManifestBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewDownloadManifestBtn == null) {
                break missingId;
            }
            id = R.id.viewGetScheduleBtn;
            AppCompatButton viewGetScheduleBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewGetScheduleBtn == null) {
                break missingId;
            }
            id = R.id.viewOriginLocation;
            TextInputLayout viewOriginLocation = ViewBindings.findChildViewById(rootView, id);
            if (viewOriginLocation == null) {
                break missingId;
            }
            // A TableLayout is required; a view of another type under this ID fails with
            // ClassCastException.
            id = R.id.viewReportTable;
            TableLayout viewReportTable = ViewBindings.findChildViewById(rootView, id);
            if (viewReportTable == null) {
                break missingId;
            }
            id = R.id.viewSearchBtn;
            AppCompatButton viewSearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchBtn == null) {
                break missingId;
            }
            id = R.id.viewSelectedDateText;
            AppCompatTextView viewSelectedDateText = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectedDateText == null) {
                break missingId;
            }
            id = R.id.viewUserAgentText;
            AppCompatTextView viewUserAgentText = ViewBindings.findChildViewById(rootView, id);
            if (viewUserAgentText == null) {
                break missingId;
            }
            // Reached only after all fourteen lookups return non-null. The root cast requires the
            // layout's top element to be a ScrollView.
            return new FragmentManifestBinding((ScrollView) rootView, clCustomManifest, clReport,
                    viewBranchText, viewCoachNameRoute, viewDateText, viewDestinationLocation,
                    viewDetailSchedule, viewDownloadManifestBtn, viewGetScheduleBtn,
                    viewOriginLocation, viewReportTable, viewSearchBtn, viewSelectedDateText,
                    viewUserAgentText);
        }
        // Example: with viewDateText and viewReportTable both missing, the first four lookups
        // succeed and the fifth breaks, so the message names viewDateText and the table is never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
