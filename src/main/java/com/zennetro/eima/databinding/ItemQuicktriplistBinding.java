/*
 * Binds the item_quicktriplist row: bind finds a single AppCompatTextView under a ConstraintLayout
 * root and throws a NullPointerException naming its ID when it is missing.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class ItemQuicktriplistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView viewTvwTitle;

  public ItemQuicktriplistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView viewTvwTitle) {
    this.rootView = rootView;
    this.viewTvwTitle = viewTvwTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuicktriplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the row to parent only when asked; that case needs a non-null
   * parent.
   */
  @NonNull
  public static ItemQuicktriplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quicktriplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, the exception can only ever name viewTvwTitle.
   */
  @NonNull
  public static ItemQuicktriplistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewTvwTitle;
      AppCompatTextView viewTvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTvwTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the top view is not a ConstraintLayout.
      return new ItemQuicktriplistBinding((ConstraintLayout) rootView, viewTvwTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
