/*
 * Ties the item_sub_company layout to a ConstraintLayout root and one TextView. inflate creates
 * the tree unattached, adds it to a parent only on request, and passes it to bind, which finds the
 * text view by id or throws a NullPointerException naming it.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class ItemSubCompanyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNameSubCompany;

  public ItemSubCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNameSubCompany) {
    this.rootView = rootView;
    this.tvNameSubCompany = tvNameSubCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_company, parent, false);
    // A true attachToParent with a null parent fails here, after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only tvNameSubCompany to find, the throw is reached only when that id is absent under
   * rootView; a root that is not a ConstraintLayout fails the cast instead.
   */
  @NonNull
  public static ItemSubCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNameSubCompany;
      TextView tvNameSubCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSubCompany == null) {
        break missingId;
      }

      return new ItemSubCompanyBinding((ConstraintLayout) rootView, tvNameSubCompany);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
