/*
 * Written by hand in the form of the generated bindings beside it: holds the views of item_schedule_rule.xml.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.beldeza.parent.R;

/**
 * Holds contentBlock, switchEnable, tvRepeat and tvRuleTitle of item_schedule_rule under a
 * LinearLayout root; instances are built only by bind.
 */
public final class ItemScheduleRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root. Because lookups skip rootView itself, it must be a separate
   * descendant even though it shares the root's class.
   */
  @NonNull
  public final LinearLayout contentBlock;

  /**
   * A Material Components SwitchMaterial; a plain Switch with this id would fail the cast in bind.
   */
  @NonNull
  public final SwitchMaterial switchEnable;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRuleTitle;

  private ItemScheduleRuleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentBlock, @NonNull SwitchMaterial switchEnable, @NonNull TextView tvRepeat, @NonNull TextView tvRuleTitle) {
    this.rootView = rootView;
    this.contentBlock = contentBlock;
    this.switchEnable = switchEnable;
    this.tvRepeat = tvRepeat;
    this.tvRuleTitle = tvRuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params during inflation. The root is attached afterwards only if
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ItemScheduleRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleRuleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup in the order contentBlock, switchEnable, tvRepeat, tvRuleTitle,
    // so a break leaves it on the first missing view.
    missingId: {
      id = R.id.contentBlock;
      LinearLayout contentBlock = ViewBindings.findChildViewById(rootView, id);
      if (contentBlock == null) {
        break missingId;
      }

      id = R.id.switchEnable;
      SwitchMaterial switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvRuleTitle;
      TextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a LinearLayout.
      return new ItemScheduleRuleBinding((LinearLayout) rootView, contentBlock, switchEnable, tvRepeat, tvRuleTitle);
    }
    // Only a break reaches here, and the message names the resource in id, such as
    // package:id/switchEnable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
