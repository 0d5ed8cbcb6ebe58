package com.zennetro.eima.databinding;

import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the manifest search and report views; the ScrollView root is accepted but never stored.
 */
public final class FragmentManifestBinding {
    @NonNull
    public final ConstraintLayout clCustomManifest;

    @NonNull
    public final ConstraintLayout clReport;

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

    @NonNull
    public final TableLayout viewReportTable;

    @NonNull
    public final AppCompatButton viewSearchBtn;

    @NonNull
    public final AppCompatTextView viewSelectedDateText;

    @NonNull
    public final AppCompatTextView viewUserAgentText;

    /**
     * Many parameters share TextInputLayout, AppCompatButton or AppCompatTextView types and follow
     * alphabetical order; swapped arguments of one type still compile, so keep this order in step
     * with the fields.
     */
    public FragmentManifestBinding(@NonNull ScrollView rootView,
            @NonNull ConstraintLayout clCustomManifest, @NonNull ConstraintLayout clReport,
            @NonNull AppCompatTextView viewBranchText, @NonNull TextInputLayout viewCoachNameRoute,
            @NonNull TextInputLayout viewDateText, @NonNull TextInputLayout viewDestinationLocation,
            @NonNull TextInputLayout viewDetailSchedule, @NonNull AppCompatButton viewDownloadManifestBtn,
            @NonNull AppCompatButton viewGetScheduleBtn, @NonNull TextInputLayout viewOriginLocation,
            @NonNull TableLayout viewReportTable, @NonNull AppCompatButton viewSearchBtn,
            @NonNull AppCompatTextView viewSelectedDateText, @NonNull AppCompatTextView viewUserAgentText) {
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
}
