/*
 * Written by hand in the form of the generated bindings beside it: holds the views of item_setting_row.xml.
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
 * Holds the views of item_setting_row. ActivitySettingsBinding binds four separate instances, one
 * per row, each searching only its own row.
 */
public final class ItemSettingRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivAvatar is looked up independently of this container, so bind does not check that it sits
   * inside avatarContainer.
   */
  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  /**
   * Private; reached only after bind has found all four views.
   */
  private ItemSettingRowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout avatarContainer, @NonNull ImageView ivAvatar, @NonNull TextView tvLabel, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.ivAvatar = ivAvatar;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params while the root is inflated detached. addView attaches it
   * afterwards only when attachToParent is true, which fails on a null parent.
   */
  @NonNull
  public static ItemSettingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. A break is taken at the first null in the order
    // avatarContainer, ivAvatar, tvLabel, tvValue, so id names that view.
    missingId: {
      id = R.id.avatarContainer;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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
      return new ItemSettingRowBinding((LinearLayout) rootView, avatarContainer, ivAvatar, tvLabel, tvValue);
    }
    // When called from ActivitySettingsBinding, this exception passes through its bind. The error
    // then names the missing child, such as tvValue, not the row that lacked it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
