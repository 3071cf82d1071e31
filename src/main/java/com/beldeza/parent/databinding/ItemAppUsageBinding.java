/*
 * Binds one app-usage row: a LinearLayout root holding a divider view, an icon, a ProgressBar and
 * two TextViews for the app name and duration. inflate creates the row and calls bind, which
 * resolves all five children in a fixed order. The binding is returned only when every child is
 * found; otherwise NullPointerException names the first missing one.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class ItemAppUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so bind accepts any view type with this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * bind sets no maximum or progress on the bar; it only keeps the reference.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDuration;

  private ItemAppUsageBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAppIcon, @NonNull ProgressBar progressBar, @NonNull TextView tvAppName,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAppIcon = ivAppIcon;
    this.progressBar = progressBar;
    this.tvAppName = tvAppName;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the row.
    // addView below adds it, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppUsageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order is divider, ivAppIcon, progressBar, tvAppName, tvDuration. If only progressBar
      // and tvDuration are absent, the message names progressBar.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view with this id that is not a ProgressBar throws ClassCastException at this
      // assignment.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemAppUsageBinding((LinearLayout) rootView, divider, ivAppIcon, progressBar,
          tvAppName, tvDuration);
    }
    // getResourceName yields a name such as package:id/tvDuration for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
