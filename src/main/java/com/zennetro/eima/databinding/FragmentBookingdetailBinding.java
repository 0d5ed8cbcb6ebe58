package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennetro.eima.R;
import com.inqbarna.tablefixheaders.TableFixHeaders;

import kotlin.collections.CollectionsKt__CollectionsKt;

/**
 * Holds the views of the booking detail layout, whose root is a ConstraintLayout wrapping a
 * fixed-header table.
 */
public final class FragmentBookingdetailBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TableFixHeaders viewBookingTable;

    public FragmentBookingdetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TableFixHeaders viewBookingTable) {
        this.rootView = rootView;
        this.viewBookingTable = viewBookingTable;
    }

    @NonNull
    public static FragmentBookingdetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller must attach the returned
        // root itself.
        View root = inflater.inflate(R.layout.fragment_bookingdetail, null, false);
        TableFixHeaders viewBookingTable = (TableFixHeaders) CollectionsKt__CollectionsKt.findChildViewById(root,
                R.id.viewBookingTable);
        // A null lookup means the layout lacks this id; failing here names the missing resource
        // instead of a later blind crash.
        if (viewBookingTable == null) {
            String missingId = root.getResources().getResourceName(R.id.viewBookingTable);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout's root element is a ConstraintLayout; changing it would
        // throw ClassCastException.
        return new FragmentBookingdetailBinding((ConstraintLayout) root, viewBookingTable);
    }
}
