/*
 * Written by hand in the form of the generated bindings beside it: holds the views of item_member_manage.xml.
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
 * Holds the four TextViews of item_member_manage, including btnDelete, under a LinearLayout root;
 * bind is the only path to an instance.
 */
public final class ItemMemberManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelation;

  /**
   * Private; bind has checked all four arguments non-null before it runs.
   */
  private ItemMemberManageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete, @NonNull TextView tvAvatar, @NonNull TextView tvName, @NonNull TextView tvRelation) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvAvatar = tvAvatar;
    this.tvName = tvName;
    this.tvRelation = tvRelation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the root its layout params during inflation, but the root is attached only
   * afterwards and only when attachToParent is true. Passing true with a null parent throws at
   * addView.
   */
  @NonNull
  public static ItemMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberManageBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for reporting: btnDelete, tvAvatar, tvName, tvRelation. id is set before each
    // lookup, so a break names the first missing view.
    missingId: {
      id = R.id.btnDelete;
      // The generic lookup is cast to TextView on assignment, so a view of another class with this
      // id throws ClassCastException.
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemMemberManageBinding((LinearLayout) rootView, btnDelete, tvAvatar, tvName, tvRelation);
    }
    // For example, a layout lacking both tvName and tvRelation reports only tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
