/*
 * Binds the records screen layout, whose LinearLayout root holds an empty-state include and a
 * timeline RecyclerView. inflate passes the inflated root to bind, which returns an instance only
 * once both children are found, and it wraps the include in its own LayoutRecordsEmptyBinding.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class FragmentRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the empty-state include, so its children are reached through it rather
   * than by id.
   */
  @NonNull
  public final LayoutRecordsEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvTimeline;

  private FragmentRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRecordsEmptyBinding layoutEmpty, @NonNull RecyclerView rvTimeline) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvTimeline = rvTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a given parent only supplies layout params. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Bound before rvTimeline is looked up. An exception from LayoutRecordsEmptyBinding.bind is
      // not turned into the missing-view message.
      LayoutRecordsEmptyBinding binding_layoutEmpty = LayoutRecordsEmptyBinding.bind(layoutEmpty);

      id = R.id.rvTimeline;
      RecyclerView rvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeline == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentRecordsBinding((LinearLayout) rootView, binding_layoutEmpty, rvTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
