/*
 * Binds one app-limit row: a LinearLayout root holding an app icon ImageView and two TextViews,
 * tvAppName and tvLimitStatus. inflate creates the row and calls bind, which looks the three views
 * up in order and returns a binding only when all exist. Otherwise it throws NullPointerException
 * with the resource name of the first one missing.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class ItemAppLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvLimitStatus;

  private ItemAppLimitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull TextView tvAppName, @NonNull TextView tvLimitStatus) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.tvLimitStatus = tvLimitStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the row is added
    // with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_app_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppLimitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // ivAppIcon is looked up first; if it and tvLimitStatus are both absent, only ivAppIcon is
      // reported.
      id = R.id.ivAppIcon;
      // The result is assigned to ImageView, so a view with this id of another type throws
      // ClassCastException here instead of breaking out.
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvLimitStatus;
      TextView tvLimitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemAppLimitBinding((LinearLayout) rootView, ivAppIcon, tvAppName, tvLimitStatus);
    }
    // getResourceName gives a text form such as package:id/tvAppName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
