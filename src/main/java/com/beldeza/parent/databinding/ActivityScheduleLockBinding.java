/*
 * Written by hand in the form of the generated bindings beside it: holds the views of activity_schedule_lock.xml.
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
 * Keeps one non-null reference to each required view of activity_schedule_lock. Every instance
 * comes from bind, which both inflate overloads end in, so no field is ever null.
 */
public final class ActivityScheduleLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout detailPanel;

  @NonNull
  public final RecyclerView rvSchedules;

  @NonNull
  public final TextView tvDetailPlaceholder;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so the only way to get an instance is through bind, after all six lookups have
   * succeeded.
   */
  private ActivityScheduleLockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAdd, @NonNull ImageView btnBack, @NonNull FrameLayout detailPanel, @NonNull RecyclerView rvSchedules, @NonNull TextView tvDetailPlaceholder, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.detailPanel = detailPanel;
    this.rvSchedules = rvSchedules;
    this.tvDetailPlaceholder = tvDetailPlaceholder;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of ViewBinding to the concrete ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static ActivityScheduleLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false still gives the root layout params from
   * parent. The root is then added by hand, so attachToParent true needs a non-null parent or
   * addView throws.
   */
  @NonNull
  public static ActivityScheduleLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleLockBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view.
    // Views are checked in the order btnAdd, btnBack, detailPanel, rvSchedules,
    // tvDetailPlaceholder, tvEmpty.
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. A match of the wrong class fails with
      // ClassCastException at this assignment.
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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

      id = R.id.rvSchedules;
      RecyclerView rvSchedules = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedules == null) {
        break missingId;
      }

      id = R.id.tvDetailPlaceholder;
      TextView tvDetailPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityScheduleLockBinding((ConstraintLayout) rootView, btnAdd, btnBack, detailPanel, rvSchedules, tvDetailPlaceholder, tvEmpty);
    }
    // Reached only through a break. If only tvEmpty is missing, the message ends with its resource
    // name in the form package:id/tvEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
