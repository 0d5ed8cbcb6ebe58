/*
 * Ties the list_searchtrip_cid3260 layout to a LinearLayout root, a nested LinearLayout and two
 * TextViews. inflate creates the tree unattached, adds it to a parent only on request, and passes
 * the root to bind, which finds the three children by id in field order and reports the first
 * missing one through a NullPointerException.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class ListSearchtripCid3260Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by its own id, separately from rootView, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout listItemLocationContainer;

  @NonNull
  public final TextView listItemLocationName;

  @NonNull
  public final TextView listItemLocationPrice;

  public ListSearchtripCid3260Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listItemLocationContainer, @NonNull TextView listItemLocationName,
      @NonNull TextView listItemLocationPrice) {
    this.rootView = rootView;
    this.listItemLocationContainer = listItemLocationContainer;
    this.listItemLocationName = listItemLocationName;
    this.listItemLocationPrice = listItemLocationPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchtripCid3260Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchtripCid3260Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the item's own root, never the parent.
    View root = inflater.inflate(R.layout.list_searchtrip_cid3260, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root holding all three ids; another root type fails the final cast
   * with a ClassCastException.
   */
  @NonNull
  public static ListSearchtripCid3260Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listItemLocationContainer;
      LinearLayout listItemLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemLocationContainer == null) {
        break missingId;
      }

      id = R.id.listItemLocationName;
      TextView listItemLocationName = ViewBindings.findChildViewById(rootView, id);
      if (listItemLocationName == null) {
        break missingId;
      }

      id = R.id.listItemLocationPrice;
      TextView listItemLocationPrice = ViewBindings.findChildViewById(rootView, id);
      if (listItemLocationPrice == null) {
        break missingId;
      }

      return new ListSearchtripCid3260Binding((LinearLayout) rootView, listItemLocationContainer,
          listItemLocationName, listItemLocationPrice);
    }
    // id keeps the id of the failed lookup, so the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
