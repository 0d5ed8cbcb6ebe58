/*
 * Wraps the fragment_releasephysicalticket layout, with three buttons and three TextInputLayout
 * fields under a ConstraintLayout root. inflate creates the tree and hands it to bind, which
 * resolves the six views by id in the same order as the constructor parameters and then builds the
 * binding. A missing view aborts the whole bind with an exception naming it, so no partly filled
 * binding is ever returned.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

/**
 * Holds only final view references, each taken from the one tree passed to bind.
 */
public final class FragmentReleasephysicalticketBinding implements ViewBinding {
  /**
   * Private, so it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton viewBtnDisablePhysical;

  @NonNull
  public final AppCompatButton viewBtnReleasePhysical;

  @NonNull
  public final AppCompatButton viewBtnReplacePhysical;

  /**
   * The three TextInputLayout fields are the Material wrapper views themselves, not the text
   * inputs placed inside them.
   */
  @NonNull
  public final TextInputLayout viewNewPhysicalTicketNo;

  @NonNull
  public final TextInputLayout viewPhysicalTicketNo;

  @NonNull
  public final TextInputLayout viewReason;

  /**
   * The three buttons come before the three text fields. Since several arguments share a type,
   * swapping two of them still compiles but wires the wrong view.
   */
  public FragmentReleasephysicalticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnDisablePhysical,
      @NonNull AppCompatButton viewBtnReleasePhysical,
      @NonNull AppCompatButton viewBtnReplacePhysical,
      @NonNull TextInputLayout viewNewPhysicalTicketNo,
      @NonNull TextInputLayout viewPhysicalTicketNo, @NonNull TextInputLayout viewReason) {
    // Plain assignments in parameter order. The @NonNull annotations are not enforced at run time,
    // so the null checks in bind are what guarantee them.
    this.rootView = rootView;
    this.viewBtnDisablePhysical = viewBtnDisablePhysical;
    this.viewBtnReleasePhysical = viewBtnReleasePhysical;
    this.viewBtnReplacePhysical = viewBtnReplacePhysical;
    this.viewNewPhysicalTicketNo = viewNewPhysicalTicketNo;
    this.viewPhysicalTicketNo = viewPhysicalTicketNo;
    this.viewReason = viewReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleasephysicalticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleasephysicalticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so layout parameters can be resolved. Attaching, if asked, happens in the
    // next step, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_releasephysicalticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleasephysicalticketBinding bind(@NonNull View rootView) {
    // Last looked-up id, read only by the throw after the block.
    int id;
    missingId: {
      // Buttons are looked up first. If viewBtnReleasePhysical were missing, the first lookup
      // passes, the second breaks, and the exception names R.id.viewBtnReleasePhysical without
      // searching for the remaining four views.
      id = R.id.viewBtnDisablePhysical;
      AppCompatButton viewBtnDisablePhysical = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnDisablePhysical == null) {
        break missingId;
      }
      id = R.id.viewBtnReleasePhysical;
      AppCompatButton viewBtnReleasePhysical = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnReleasePhysical == null) {
        break missingId;
      }
      id = R.id.viewBtnReplacePhysical;
      AppCompatButton viewBtnReplacePhysical = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnReplacePhysical == null) {
        break missingId;
      }
      id = R.id.viewNewPhysicalTicketNo;
      TextInputLayout viewNewPhysicalTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (viewNewPhysicalTicketNo == null) {
        break missingId;
      }
      id = R.id.viewPhysicalTicketNo;
      TextInputLayout viewPhysicalTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (viewPhysicalTicketNo == null) {
        break missingId;
      }
      id = R.id.viewReason;
      TextInputLayout viewReason = ViewBindings.findChildViewById(rootView, id);
      if (viewReason == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout, which holds only if that is the layout's top element;
      // otherwise ClassCastException is thrown.
      return new FragmentReleasephysicalticketBinding((ConstraintLayout) rootView,
          viewBtnDisablePhysical, viewBtnReleasePhysical, viewBtnReplacePhysical,
          viewNewPhysicalTicketNo, viewPhysicalTicketNo, viewReason);
    }
    // Builds the message from the resource name of id, so it identifies the view by name rather
    // than by a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
