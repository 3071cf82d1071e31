/*
 * Written by hand in the form of the generated bindings beside it: holds the views of activity_member_manage.xml.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

/**
 * Binds the member-management screen: back button, invite button, title text and the members
 * RecyclerView. inflate builds R.layout.activity_member_manage and passes the root to bind, which
 * looks the four views up by id and builds the instance only when all are found. The first missing
 * one ends binding with a NullPointerException carrying its resource name, so no field is ever
 * null.
 */
public final class ActivityMemberManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView tvTitle;

  private ActivityMemberManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnInvite, @NonNull RecyclerView rvMembers, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInvite = btnInvite;
    this.rvMembers = rvMembers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root without a parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the root get layout params suited to that parent, while
    // attachToRoot false leaves the adding step to the next lines.
    View root = inflater.inflate(R.layout.activity_member_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberManageBinding bind(@NonNull View rootView) {
    int id;
    // If rvMembers is absent, the break leaves id at R.id.rvMembers, so that id is named and
    // tvTitle is not searched even if it is also absent.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      TextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view has to be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityMemberManageBinding((LinearLayout) rootView, btnBack, btnInvite, rvMembers, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
