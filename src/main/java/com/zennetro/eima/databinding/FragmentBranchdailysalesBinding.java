/*
 * Binds the branch daily sales layout: inflate builds the tree from
 * R.layout.fragment_branchdailysales, and bind finds a button and two TextInputLayouts below the
 * ScrollView root. All three are kept in final fields for the caller. bind fails fast with a
 * NullPointerException naming the first ID it cannot find, so a finished binding never holds a
 * null view.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

public final class FragmentBranchdailysalesBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextInputLayout viewBranchText;

    @NonNull
    public final AppCompatButton viewSalesReportBtn;

    @NonNull
    public final TextInputLayout viewUserText;

    /**
     * Arguments are positional and differ from the field order: the button comes before the two
     * text fields. This matches the call in bind, so the two must be changed together.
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

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBranchdailysalesBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, not attached; the caller adds getRoot() to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBranchdailysalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_branchdailysales, parent, false);
        // Precondition: parent is non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBranchdailysalesBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up. When a lookup breaks out of the labeled block,
        // the exception below therefore names exactly that view.
        int id;
        // Lookups run as button, branch text, user text. If both the button and the branch text
        // are missing, only the button's ID is reported.
        missingId: {
            id = R.id.viewSalesReportBtn;
            AppCompatButton viewSalesReportBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewSalesReportBtn == null) {
                break missingId;
            }
            id = R.id.viewBranchText;
            TextInputLayout viewBranchText = ViewBindings.findChildViewById(rootView, id);
            if (viewBranchText == null) {
                break missingId;
            }
            id = R.id.viewUserText;
            TextInputLayout viewUserText = ViewBindings.findChildViewById(rootView, id);
            if (viewUserText == null) {
                break missingId;
            }
            return new FragmentBranchdailysalesBinding((ScrollView) rootView, viewSalesReportBtn,
                    viewBranchText, viewUserText);
        }
        // Reached only through break. getResourceName turns the integer ID into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
