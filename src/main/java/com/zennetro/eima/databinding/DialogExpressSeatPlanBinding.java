/*
 * Binds the express seat plan dialog, whose root is a ScrollView wrapping one table resolved by
 * ID; bind throws if the table is absent.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class DialogExpressSeatPlanBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * The only child view kept; any rows are reached through this table rather than bound here.
   */
  @NonNull
  public final TableLayout viewSeatPlanTable;

  /**
   * Holds the seat plan table inside its scroll view.
   */
  public DialogExpressSeatPlanBinding(@NonNull ScrollView rootView,
      @NonNull TableLayout viewSeatPlanTable) {
    this.rootView = rootView;
    this.viewSeatPlanTable = viewSeatPlanTable;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpressSeatPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpressSeatPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the ScrollView root; with attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_express_seat_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpressSeatPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the sole lookup, so a failure here always names viewSeatPlanTable in the thrown
      // message.
      id = R.id.viewSeatPlanTable;
      TableLayout viewSeatPlanTable = ViewBindings.findChildViewById(rootView, id);
      if (viewSeatPlanTable == null) {
        break missingId;
      }

      // The root is cast to ScrollView, which throws ClassCastException for any other root type.
      return new DialogExpressSeatPlanBinding((ScrollView) rootView, viewSeatPlanTable);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
