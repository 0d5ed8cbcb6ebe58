/*
 * Ties the item_singleticket layout to a ConstraintLayout root holding a button, an editable field
 * and a title text. inflate creates the tree unattached, adds it to a parent only on request, and
 * hands the root to bind, which finds the three children by id in field order and reports the
 * first missing one through a NullPointerException.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class ItemSingleticketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton viewBtnPrint;

  /**
   * The only editable view here; the binding holds it but reads and writes nothing in it.
   */
  @NonNull
  public final AppCompatEditText viewPhysicalTicketNo;

  @NonNull
  public final AppCompatTextView viewTvwTitle;

  public ItemSingleticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnPrint, @NonNull AppCompatEditText viewPhysicalTicketNo,
      @NonNull AppCompatTextView viewTvwTitle) {
    this.rootView = rootView;
    this.viewBtnPrint = viewBtnPrint;
    this.viewPhysicalTicketNo = viewPhysicalTicketNo;
    this.viewTvwTitle = viewTvwTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item's root, which bind then receives.
    View root = inflater.inflate(R.layout.item_singleticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root holding all three ids; any other root type fails the final
   * cast with a ClassCastException.
   */
  @NonNull
  public static ItemSingleticketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewBtnPrint;
      AppCompatButton viewBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnPrint == null) {
        break missingId;
      }

      id = R.id.viewPhysicalTicketNo;
      AppCompatEditText viewPhysicalTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (viewPhysicalTicketNo == null) {
        break missingId;
      }

      id = R.id.viewTvwTitle;
      AppCompatTextView viewTvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTvwTitle == null) {
        break missingId;
      }

      return new ItemSingleticketBinding((ConstraintLayout) rootView, viewBtnPrint,
          viewPhysicalTicketNo, viewTvwTitle);
    }
    // Reached only through a break, when id holds the missing view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
