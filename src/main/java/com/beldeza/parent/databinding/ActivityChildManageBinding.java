/*
 * Written by hand in the form of the generated bindings beside it: holds the views of activity_child_manage.xml.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

/**
 * Binds the child-management screen's views to typed final fields. inflate builds
 * R.layout.activity_child_manage and passes its root to bind, which finds each required view by id
 * and hands them to the private constructor. Since bind is the only caller of that constructor,
 * every field is non-null once an instance exists. A missing view stops binding with a
 * NullPointerException naming that id.
 */
public final class ActivityChildManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddChild;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout detailPanel;

  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final TextView tvDetailPlaceholder;

  private ActivityChildManageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddChild, @NonNull ImageView btnBack, @NonNull FrameLayout detailPanel, @NonNull RecyclerView rvChildren, @NonNull TextView tvDetailPlaceholder) {
    this.rootView = rootView;
    this.btnAddChild = btnAddChild;
    this.btnBack = btnBack;
    this.detailPanel = detailPanel;
    this.rvChildren = rvChildren;
    this.tvDetailPlaceholder = tvDetailPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater derive the root's layout params from
    // parent without adding it. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_child_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildManageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that view's id, so
    // only the first missing view in lookup order is reported. If btnBack is absent, btnBack's id
    // is named, and detailPanel, rvChildren and tvDetailPlaceholder are never looked up.
    missingId: {
      id = R.id.btnAddChild;
      TextView btnAddChild = ViewBindings.findChildViewById(rootView, id);
      if (btnAddChild == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.detailPanel;
      FrameLayout detailPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailPanel == null) {
        break missingId;
      }

      id = R.id.rvChildren;
      RecyclerView rvChildren = ViewBindings.findChildViewById(rootView, id);
      if (rvChildren == null) {
        break missingId;
      }

      id = R.id.tvDetailPlaceholder;
      TextView tvDetailPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPlaceholder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here with a
      // ClassCastException even after all five lookups succeed.
      return new ActivityChildManageBinding((ConstraintLayout) rootView, btnAddChild, btnBack, detailPanel, rvChildren, tvDetailPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
