/*
 * Wraps the inflated profile screen layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads inflate the layout and pass the root to
 * bind. bind finds every required child and wraps the four included menu rows in their own
 * ItemProfileMenuBinding objects. Only then does it build the instance, so a binding never exists
 * with a view missing.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final ItemProfileMenuBinding itemAbout;

  @NonNull
  public final ItemProfileMenuBinding itemFeedback;

  @NonNull
  public final ItemProfileMenuBinding itemManageChild;

  @NonNull
  public final ItemProfileMenuBinding itemSettings;

  @NonNull
  public final ImageView ivProfileAvatar;

  @NonNull
  public final LinearLayout layoutNickname;

  @NonNull
  public final TextView tvChildCount;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProfileStats;

  /**
   * Private, so bind is the only way to get an instance, and every field then refers to a view
   * that was found.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull TextView btnGuide,
      @NonNull ItemProfileMenuBinding itemAbout, @NonNull ItemProfileMenuBinding itemFeedback,
      @NonNull ItemProfileMenuBinding itemManageChild,
      @NonNull ItemProfileMenuBinding itemSettings, @NonNull ImageView ivProfileAvatar,
      @NonNull LinearLayout layoutNickname, @NonNull TextView tvChildCount,
      @NonNull TextView tvMemberCount, @NonNull TextView tvNickname,
      @NonNull TextView tvProfileStats) {
    this.rootView = rootView;
    this.btnGuide = btnGuide;
    this.itemAbout = itemAbout;
    this.itemFeedback = itemFeedback;
    this.itemManageChild = itemManageChild;
    this.itemSettings = itemSettings;
    this.ivProfileAvatar = ivProfileAvatar;
    this.layoutNickname = layoutNickname;
    this.tvChildCount = tvChildCount;
    this.tvMemberCount = tvMemberCount;
    this.tvNickname = tvNickname;
    this.tvProfileStats = tvProfileStats;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so the parent only supplies layout params
    // and addView below does the attaching. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in a fixed order, from btnGuide to tvProfileStats, and id is set before each
    // one. The id left on breaking out therefore belongs to the first absent view: if tvNickname
    // and tvProfileStats are both absent, only tvNickname is reported.
    missingId: {
      id = R.id.btnGuide;
      // findChildViewById returns null when nothing below rootView has this id, and that is the
      // only case that breaks out.
      TextView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.itemAbout;
      View itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }
      // The row is bound as soon as its container is found. An exception from
      // ItemProfileMenuBinding.bind propagates as is, not as the missing-view message.
      ItemProfileMenuBinding binditemAbout = ItemProfileMenuBinding.bind(itemAbout);

      id = R.id.itemFeedback;
      View itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }
      ItemProfileMenuBinding binditemFeedback = ItemProfileMenuBinding.bind(itemFeedback);

      id = R.id.itemManageChild;
      View itemManageChild = ViewBindings.findChildViewById(rootView, id);
      if (itemManageChild == null) {
        break missingId;
      }
      ItemProfileMenuBinding binditemManageChild = ItemProfileMenuBinding.bind(itemManageChild);

      id = R.id.itemSettings;
      View itemSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemSettings == null) {
        break missingId;
      }
      ItemProfileMenuBinding binditemSettings = ItemProfileMenuBinding.bind(itemSettings);

      id = R.id.ivProfileAvatar;
      ImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.layoutNickname;
      LinearLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = R.id.tvChildCount;
      TextView tvChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCount == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvProfileStats;
      TextView tvProfileStats = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileStats == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, not with the
      // missing-view message.
      return new FragmentProfileBinding((ScrollView) rootView, btnGuide, binditemAbout,
          binditemFeedback, binditemManageChild, binditemSettings, ivProfileAvatar, layoutNickname,
          tvChildCount, tvMemberCount, tvNickname, tvProfileStats);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
