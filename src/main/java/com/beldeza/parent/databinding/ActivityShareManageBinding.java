/*
 * Written by hand in the form of the generated bindings beside it: holds the views of activity_share_manage.xml.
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
 * Holds the views of activity_share_manage. cardInvite is bound as a nested
 * CardShareInviteBinding, while btnBack, detailPanel, rvMembers and tvDetailPlaceholder are plain
 * view fields.
 */
public final class ActivityShareManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A nested binding built from the view with id cardInvite, not a view itself.
   */
  @NonNull
  public final CardShareInviteBinding cardInvite;

  @NonNull
  public final FrameLayout detailPanel;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView tvDetailPlaceholder;

  /**
   * Private; only bind constructs it, after all five lookups have returned non-null.
   */
  private ActivityShareManageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull CardShareInviteBinding cardInvite, @NonNull FrameLayout detailPanel, @NonNull RecyclerView rvMembers, @NonNull TextView tvDetailPlaceholder) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardInvite = cardInvite;
    this.detailPanel = detailPanel;
    this.rvMembers = rvMembers;
    this.tvDetailPlaceholder = tvDetailPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, but the root is attached only afterwards and
   * only when attachToParent is true. Passing true with a null parent makes addView throw.
   */
  @NonNull
  public static ActivityShareManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareManageBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break report the first missing view, in the order
    // btnBack, cardInvite, detailPanel, rvMembers, tvDetailPlaceholder.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardInvite;
      View cardInvite = ViewBindings.findChildViewById(rootView, id);
      if (cardInvite == null) {
        break missingId;
      }
      // Whatever CardShareInviteBinding.bind throws propagates out of this method uncaught, and
      // the remaining three views are then never looked up.
      CardShareInviteBinding binding_cardInvite = CardShareInviteBinding.bind(cardInvite);

      id = R.id.detailPanel;
      FrameLayout detailPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailPanel == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tvDetailPlaceholder;
      TextView tvDetailPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPlaceholder == null) {
        break missingId;
      }

      // ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityShareManageBinding((ConstraintLayout) rootView, btnBack, binding_cardInvite, detailPanel, rvMembers, tvDetailPlaceholder);
    }
    // Only reached by a break, with id naming the absent view, e.g. package:id/rvMembers when
    // rvMembers is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
