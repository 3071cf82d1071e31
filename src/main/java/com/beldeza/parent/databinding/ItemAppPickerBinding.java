/*
 * Binds one app-picker row: a LinearLayout root with an icon ImageView, a SwitchMaterial toggle
 * and a name TextView. inflate creates the row and hands it to bind, which finds the three views
 * in order and builds the binding only when all are present. A missing view makes bind throw with
 * that view's resource name.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemAppPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * A Material Components switch, so its checked state is read and set through the usual
   * CompoundButton methods.
   */
  @NonNull
  public final SwitchMaterial switchApp;

  @NonNull
  public final TextView tvAppName;

  private ItemAppPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull SwitchMaterial switchApp, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.switchApp = switchApp;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is unattached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false; the parent only shapes layout params, and addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppPickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.switchApp;
      // Assigning the generic result to SwitchMaterial means a plain view with this id throws
      // ClassCastException here, not the missing-view exception.
      SwitchMaterial switchApp = ViewBindings.findChildViewById(rootView, id);
      if (switchApp == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // ClassCastException if the inflated root is not a LinearLayout.
      return new ItemAppPickerBinding((LinearLayout) rootView, ivAppIcon, switchApp, tvAppName);
    }
    // Only reached by a break; the resource name turns the int id into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
