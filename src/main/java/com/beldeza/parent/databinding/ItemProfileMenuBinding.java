/*
 * Written by hand in the form of the generated bindings beside it: holds the views of item_profile_menu.xml.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

/**
 * Holds iconBg, ivMenuIcon and tvMenuTitle of item_profile_menu under a LinearLayout root, created
 * only through bind.
 */
public final class ItemProfileMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a FrameLayout; a view with this id of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout iconBg;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * Private, so construction always follows the three null checks in bind.
   */
  private ItemProfileMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout iconBg, @NonNull ImageView ivMenuIcon, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.iconBg = iconBg;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated against parent only for layout params; addView attaches the root afterwards when
   * attachToParent is true. parent may therefore be null only when that flag is false.
   */
  @NonNull
  public static ItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMenuBinding bind(@NonNull View rootView) {
    int id;
    // The order iconBg, ivMenuIcon, tvMenuTitle decides which view the error names when several
    // are missing. With ivMenuIcon and tvMenuTitle both absent, only ivMenuIcon is reported.
    missingId: {
      id = R.id.iconBg;
      // findChildViewById looks through the children of rootView and their subtrees, never
      // rootView itself, and returns null on no match.
      FrameLayout iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.ivMenuIcon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // ClassCastException unless rootView is a LinearLayout.
      return new ItemProfileMenuBinding((LinearLayout) rootView, iconBg, ivMenuIcon, tvMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
