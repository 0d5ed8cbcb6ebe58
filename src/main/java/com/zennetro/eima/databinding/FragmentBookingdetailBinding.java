/*
 * Wraps the booking detail layout: inflate builds the view tree from
 * R.layout.fragment_bookingdetail and passes it to bind. bind looks up the TableFixHeaders child
 * by ID and stores it with the ConstraintLayout root. A fresh tree and an existing one both go
 * through the same lookup, so a binding is only ever built with both views present.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;
import com.inqbarna.tablefixheaders.TableFixHeaders;

public final class FragmentBookingdetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TableFixHeaders viewBookingTable;

    /**
     * Stores the views as given; no lookup or check happens here, so non-null arguments are up to
     * the caller.
     */
    public FragmentBookingdetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TableFixHeaders viewBookingTable) {
        this.rootView = rootView;
        this.viewBookingTable = viewBookingTable;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookingdetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot make LayoutParams for the root's layout_*
        // attributes; use the three-argument form when the container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookingdetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the root is added to parent only when attachToParent is
        // set.
        View root = inflater.inflate(R.layout.fragment_bookingdetail, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookingdetailBinding bind(@NonNull View root) {
        // The explicit cast throws ClassCastException if the view carrying this ID is not a
        // TableFixHeaders.
        TableFixHeaders viewBookingTable = (TableFixHeaders) ViewBindings.findChildViewById(root,
                R.id.viewBookingTable);
        if (viewBookingTable == null) {
            String missingId = root.getResources().getResourceName(R.id.viewBookingTable);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast assumes the layout's top element is a ConstraintLayout; any other root
        // type fails here.
        return new FragmentBookingdetailBinding((ConstraintLayout) root, viewBookingTable);
    }
}
