/*
 * Binds the fragment_way_bill layout. bind finds two RecyclerViews, six TextViews and a
 * TableLayout under a NestedScrollView root and stores them in final fields for the caller. Every
 * path, including both inflate overloads, goes through bind, so a binding exists only when all
 * nine children are present; otherwise the first missing one is reported by resource name.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class FragmentWayBillBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The two lists are bound as bare RecyclerViews; adapters and layout managers are not set here.
   */
  @NonNull
  public final RecyclerView rcvDropOff;

  @NonNull
  public final RecyclerView rcvPickUp;

  @NonNull
  public final TextView tvValueBusNo;

  @NonNull
  public final TextView tvValueCompany;

  @NonNull
  public final TextView tvValueDepartureDate;

  @NonNull
  public final TextView tvValueDepartureFrom;

  @NonNull
  public final TextView tvValueDepartureTime;

  @NonNull
  public final TextView tvValueDriver;

  /**
   * Only the table container is bound; none of its rows are referenced by this class.
   */
  @NonNull
  public final TableLayout viewDetailPassengerTable;

  /**
   * Keep the argument order in step with the field
   * assignments below.
   */
  public FragmentWayBillBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rcvDropOff,
      @NonNull RecyclerView rcvPickUp,
      @NonNull TextView tvValueBusNo,
      @NonNull TextView tvValueCompany,
      @NonNull TextView tvValueDepartureDate,
      @NonNull TextView tvValueDepartureFrom,
      @NonNull TextView tvValueDepartureTime,
      @NonNull TextView tvValueDriver,
      @NonNull TableLayout viewDetailPassengerTable) {
    this.rootView = rootView;
    this.rcvDropOff = rcvDropOff;
    this.rcvPickUp = rcvPickUp;
    this.tvValueBusNo = tvValueBusNo;
    this.tvValueCompany = tvValueCompany;
    this.tvValueDepartureDate = tvValueDepartureDate;
    this.tvValueDepartureFrom = tvValueDepartureFrom;
    this.tvValueDepartureTime = tvValueDepartureTime;
    this.tvValueDriver = tvValueDriver;
    this.viewDetailPassengerTable = viewDetailPassengerTable;
  }

  /**
   * Returns the root exactly as it was passed to bind, typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static FragmentWayBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned tree starts at the layout's own root, then attaches it
   * manually. When attachToParent is true, parent must be non-null because addView is called on
   * it.
   */
  @NonNull
  public static FragmentWayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_way_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine children in declaration order. Example: if rcvPickUp is missing, rcvDropOff is
   * found first, id then holds R.id.rcvPickUp, and that name appears in the exception.
   */
  @NonNull
  public static FragmentWayBillBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the throw can name the lookup that failed.
    int id;
    missingId: {
      // Setting id before each lookup keeps the reported ID in step with the view being searched
      // for.
      id = R.id.rcvDropOff;
      RecyclerView rcvDropOff = ViewBindings.findChildViewById(rootView, id);
      if (rcvDropOff == null) {
        break missingId;
      }
      id = R.id.rcvPickUp;
      RecyclerView rcvPickUp = ViewBindings.findChildViewById(rootView, id);
      if (rcvPickUp == null) {
        break missingId;
      }
      id = R.id.tvValueBusNo;
      TextView tvValueBusNo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBusNo == null) {
        break missingId;
      }
      id = R.id.tvValueCompany;
      TextView tvValueCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCompany == null) {
        break missingId;
      }
      id = R.id.tvValueDepartureDate;
      TextView tvValueDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDepartureDate == null) {
        break missingId;
      }
      id = R.id.tvValueDepartureFrom;
      TextView tvValueDepartureFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDepartureFrom == null) {
        break missingId;
      }
      id = R.id.tvValueDepartureTime;
      TextView tvValueDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDepartureTime == null) {
        break missingId;
      }
      id = R.id.tvValueDriver;
      TextView tvValueDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDriver == null) {
        break missingId;
      }
      id = R.id.viewDetailPassengerTable;
      TableLayout viewDetailPassengerTable = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailPassengerTable == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's top view is another type; the argument
      // order must match the constructor.
      return new FragmentWayBillBinding((NestedScrollView) rootView, rcvDropOff, rcvPickUp,
          tvValueBusNo, tvValueCompany, tvValueDepartureDate, tvValueDepartureFrom,
          tvValueDepartureTime, tvValueDriver, viewDetailPassengerTable);
    }
    // Reached only when a lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
