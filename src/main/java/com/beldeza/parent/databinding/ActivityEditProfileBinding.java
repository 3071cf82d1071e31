/*
 * Written by hand in the form of the generated bindings beside it: holds the views of activity_edit_profile.xml.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

/**
 * Binds the profile-edit screen: a back button plus two rows, avatar and nickname, each exposed as
 * its own ItemSettingRowBinding rather than a plain view. inflate builds
 * R.layout.activity_edit_profile and hands the root to bind. bind finds each required view by id,
 * wraps the two rows and builds the instance. A missing id ends in a NullPointerException naming
 * it.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ItemSettingRowBinding rowAvatar;

  @NonNull
  public final ItemSettingRowBinding rowNickname;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull ItemSettingRowBinding rowAvatar, @NonNull ItemSettingRowBinding rowNickname) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rowAvatar = rowAvatar;
    this.rowNickname = rowNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rowAvatar;
      // Looked up as a plain View, because the row's own views are reached only through the
      // ItemSettingRowBinding built from it below.
      View rowAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rowAvatar == null) {
        break missingId;
      }
      // The avatar row is bound before the nickname lookup, so an exception thrown by this bind
      // comes out before rowNickname is checked.
      ItemSettingRowBinding binding_rowAvatar = ItemSettingRowBinding.bind(rowAvatar);

      id = R.id.rowNickname;
      View rowNickname = ViewBindings.findChildViewById(rootView, id);
      if (rowNickname == null) {
        break missingId;
      }
      ItemSettingRowBinding binding_rowNickname = ItemSettingRowBinding.bind(rowNickname);

      return new ActivityEditProfileBinding((LinearLayout) rootView, btnBack, binding_rowAvatar, binding_rowNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
