/*
 * Inflates or wraps the fragment_quicklistbytime layout and exposes eight of its child views as
 * typed final fields. Both inflate overloads end in bind, which looks up each view by id in a
 * fixed order and calls the constructor only after all are found, so a returned binding never
 * holds a null view. The root is kept as the ConstraintLayout that bind casts it to, and getRoot
 * hands it back for the fragment to use as its content.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zennetro.eima.R;
import com.zennetro.eima.custom.ConnectPrinterLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete class.
 */
public final class FragmentQuicklistbytimeBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot, while the eight view fields below are
   * public and final.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton viewBtnCloseTicket;

  /**
   * If the layout's view with this id is of another class, the cast at the assignment in bind
   * throws ClassCastException rather than the NullPointerException used for missing views.
   */
  @NonNull
  public final ConnectPrinterLayout viewConnectPrinter;

  @NonNull
  public final AppCompatTextView viewDateText;

  @NonNull
  public final ViewPager viewPagerBottom;

  @NonNull
  public final AppCompatTextView viewRouteText;

  @NonNull
  public final AppCompatTextView viewSalesCountText;

  @NonNull
  public final TabLayout viewTabLayout;

  @NonNull
  public final AppCompatTextView viewUserAgentText;

  /**
   * Callers must pass a non-null view for every parameter.
   */
  public FragmentQuicklistbytimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnCloseTicket,
      @NonNull ConnectPrinterLayout viewConnectPrinter, @NonNull AppCompatTextView viewDateText,
      @NonNull ViewPager viewPagerBottom, @NonNull AppCompatTextView viewRouteText,
      @NonNull AppCompatTextView viewSalesCountText, @NonNull TabLayout viewTabLayout,
      @NonNull AppCompatTextView viewUserAgentText) {
    // Stores each reference as given with no checks, so the null checks in bind are what back the
    // @NonNull contract.
    this.rootView = rootView;
    this.viewBtnCloseTicket = viewBtnCloseTicket;
    this.viewConnectPrinter = viewConnectPrinter;
    this.viewDateText = viewDateText;
    this.viewPagerBottom = viewPagerBottom;
    this.viewRouteText = viewRouteText;
    this.viewSalesCountText = viewSalesCountText;
    this.viewTabLayout = viewTabLayout;
    this.viewUserAgentText = viewUserAgentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuicklistbytimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the XML root are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuicklistbytimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the parent type
    // without attaching, and inflate then returns the layout's own root rather than parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_quicklistbytime, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuicklistbytimeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that when a lookup fails the exception below can name that
    // exact view.
    int id;
    // Each lookup either succeeds or breaks out of this labelled block, and only eight successes
    // in a row reach the constructor call.
    missingId: {
      id = R.id.viewBtnCloseTicket;
      AppCompatButton viewBtnCloseTicket = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnCloseTicket == null) {
        break missingId;
      }
      id = R.id.viewConnectPrinter;
      ConnectPrinterLayout viewConnectPrinter = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectPrinter == null) {
        break missingId;
      }
      id = R.id.viewDateText;
      AppCompatTextView viewDateText = ViewBindings.findChildViewById(rootView, id);
      if (viewDateText == null) {
        break missingId;
      }
      id = R.id.viewPagerBottom;
      ViewPager viewPagerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBottom == null) {
        break missingId;
      }
      id = R.id.viewRouteText;
      AppCompatTextView viewRouteText = ViewBindings.findChildViewById(rootView, id);
      if (viewRouteText == null) {
        break missingId;
      }
      id = R.id.viewSalesCountText;
      AppCompatTextView viewSalesCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewSalesCountText == null) {
        break missingId;
      }
      id = R.id.viewTabLayout;
      TabLayout viewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLayout == null) {
        break missingId;
      }
      id = R.id.viewUserAgentText;
      AppCompatTextView viewUserAgentText = ViewBindings.findChildViewById(rootView, id);
      if (viewUserAgentText == null) {
        break missingId;
      }
      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentQuicklistbytimeBinding((ConstraintLayout) rootView, viewBtnCloseTicket,
          viewConnectPrinter, viewDateText, viewPagerBottom, viewRouteText, viewSalesCountText,
          viewTabLayout, viewUserAgentText);
    }
    // Reached only through a break. For example, if viewRouteText is absent, the first four
    // lookups succeed, id holds R.id.viewRouteText, and the message ends with that id's full
    // resource name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
