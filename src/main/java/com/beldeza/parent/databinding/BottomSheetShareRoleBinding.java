/*
 * Binds the share-role bottom sheet, three text buttons for admin, cancel and view-only under a
 * LinearLayout root. Inflation goes through the two inflate methods into bind. bind searches the
 * root for each button by id. It builds the binding only when admin, cancel and view-only are all
 * found, in that order.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class BottomSheetShareRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdmin;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnViewOnly;

  private BottomSheetShareRoleBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdmin,
      @NonNull TextView btnCancel, @NonNull TextView btnViewOnly) {
    this.rootView = rootView;
    this.btnAdmin = btnAdmin;
    this.btnCancel = btnCancel;
    this.btnViewOnly = btnViewOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; no layout params come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself, and parent, if given,
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_share_role, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareRoleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.btnAdmin;
      TextView btnAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnAdmin == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnViewOnly;
      TextView btnViewOnly = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOnly == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new BottomSheetShareRoleBinding((LinearLayout) rootView, btnAdmin, btnCancel,
          btnViewOnly);
    }
    // Names the first id whose lookup returned null. For example, with btnAdmin found but
    // btnCancel missing, id is R.id.btnCancel and btnViewOnly is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
