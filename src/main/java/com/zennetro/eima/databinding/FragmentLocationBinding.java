/*
 * Binds R.layout.fragment_location: a RecyclerView and an edit text under a LinearLayout root.
 * bind finds the list first, then the search field, and builds the binding only if both exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds the location list and search box under a LinearLayout root.
 */
public final class FragmentLocationBinding implements ViewBinding {
    /**
     * Private; returned by getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView viewLocationList;

    @NonNull
    public final AppCompatEditText viewSearchTxt;

    /**
     * Takes the list before the search field, in the same order bind resolves them.
     */
    public FragmentLocationBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView viewLocationList,
            @NonNull AppCompatEditText viewSearchTxt) {
        this.rootView = rootView;
        this.viewLocationList = viewLocationList;
        this.viewSearchTxt = viewSearchTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_location, parent, false);
        // attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocationBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, for the exception after the block.
        int id;
        missingId: {
            id = R.id.viewLocationList;
            RecyclerView viewLocationList = ViewBindings.findChildViewById(rootView, id);
            if (viewLocationList == null) {
                break missingId;
            }
            id = R.id.viewSearchTxt;
            AppCompatEditText viewSearchTxt = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchTxt == null) {
                break missingId;
            }
            // Reached only after both lookups succeed. The cast requires a LinearLayout root.
            return new FragmentLocationBinding((LinearLayout) rootView, viewLocationList,
                    viewSearchTxt);
        }
        // If the list is missing, the message names viewLocationList and the search field is never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
