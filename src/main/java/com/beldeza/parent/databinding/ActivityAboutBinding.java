/*
 * Gives typed access to the views of the activity_about layout, so screen code does not have to
 * look each one up by id. A caller either goes through inflate, which builds the view tree and
 * then hands it to bind, or passes an already inflated root to bind directly. bind resolves every
 * required child before constructing anything, so a binding is never built with some views
 * missing. Three of the children are included row layouts, and each is wrapped in its own
 * ItemAboutRowBinding. All fields are final and set once, so an instance holds no changing state.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A nested binding for an included row rather than a plain view, so the row's own child views
   * are reached through this object.
   */
  @NonNull
  public final ItemAboutRowBinding rowLicense;

  @NonNull
  public final ItemAboutRowBinding rowRate;

  @NonNull
  public final ItemAboutRowBinding rowVersion;

  @NonNull
  public final TextView tvTitle;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ItemAboutRowBinding rowLicense, @NonNull ItemAboutRowBinding rowRate,
      @NonNull ItemAboutRowBinding rowVersion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rowLicense = rowLicense;
    this.rowRate = rowRate;
    this.rowVersion = rowVersion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens in the next step, so bind always receives the layout root itself. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves this block it still holds the id
    // that failed. The error below uses it. Lookups run in field order, and the first absent view
    // is the one reported.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rowLicense;
      View rowLicense = ViewBindings.findChildViewById(rootView, id);
      if (rowLicense == null) {
        break missingId;
      }
      // The row's view is found first and only then wrapped, so a missing row is reported under
      // its own include id.
      ItemAboutRowBinding binding_rowLicense = ItemAboutRowBinding.bind(rowLicense);

      id = R.id.rowRate;
      View rowRate = ViewBindings.findChildViewById(rootView, id);
      if (rowRate == null) {
        break missingId;
      }
      ItemAboutRowBinding binding_rowRate = ItemAboutRowBinding.bind(rowRate);

      id = R.id.rowVersion;
      View rowVersion = ViewBindings.findChildViewById(rootView, id);
      if (rowVersion == null) {
        break missingId;
      }
      ItemAboutRowBinding binding_rowVersion = ItemAboutRowBinding.bind(rowVersion);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, btnBack, binding_rowLicense,
          binding_rowRate, binding_rowVersion, tvTitle);
    }
    // getResourceName gives the full resource name, such as package:id/tvTitle, so the message
    // names the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
