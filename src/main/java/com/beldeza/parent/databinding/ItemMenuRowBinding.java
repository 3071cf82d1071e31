/*
 * Written by hand in the form of the generated bindings beside it: holds the views of item_menu_row.xml.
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

/**
 * Holds tvChevron, tvLabel and tvValue of item_menu_row. ActivityTimeLimitBinding binds two
 * separate instances of it, one per row.
 */
public final class ItemMenuRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChevron;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private ItemMenuRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChevron, @NonNull TextView tvLabel, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvChevron = tvChevron;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent while the root stays detached. It is added afterwards only for
   * attachToParent true, which needs a non-null parent.
   */
  @NonNull
  public static ItemMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also called on an included row view, where only that row's descendants are searched. Several
   * rows with the same child ids therefore each resolve to their own views.
   */
  @NonNull
  public static ItemMenuRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view, checked in the
    // order tvChevron, tvLabel, tvValue.
    missingId: {
      id = R.id.tvChevron;
      TextView tvChevron = ViewBindings.findChildViewById(rootView, id);
      if (tvChevron == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // ClassCastException if the row root is not a LinearLayout.
      return new ItemMenuRowBinding((LinearLayout) rootView, tvChevron, tvLabel, tvValue);
    }
    // Reached only by a break; the message names the resource held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
