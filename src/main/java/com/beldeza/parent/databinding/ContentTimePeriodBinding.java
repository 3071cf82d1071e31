/*
 * Binds the content_time_period layout, a LinearLayout with a single menu row exposed as an
 * ItemMenuRowBinding. inflate creates the view tree and delegates to bind. Because bind needs only
 * one lookup, it throws inline instead of going through a labeled block.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

/**
 * 时段管控内容视图绑定类。
 * <p>
 * 显示时间段配置的入口项。
 */
public final class ContentTimePeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemMenuRowBinding rowPeriod;

  private ContentTimePeriodBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMenuRowBinding rowPeriod) {
    this.rootView = rootView;
    this.rowPeriod = rowPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTimePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTimePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is added to it by
    // hand.
    View root = inflater.inflate(R.layout.content_time_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTimePeriodBinding bind(@NonNull View rootView) {
    int id = R.id.rowPeriod;
    View rowPeriod = ViewBindings.findChildViewById(rootView, id);
    if (rowPeriod == null) {
      // With only one required view there is no later id to track, so the message is built on the
      // spot from id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The row is wrapped in its own binding before the outer instance is built; an error inside
    // the row surfaces from ItemMenuRowBinding.bind.
    ItemMenuRowBinding binding_rowPeriod = ItemMenuRowBinding.bind(rowPeriod);

    // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
    return new ContentTimePeriodBinding((LinearLayout) rootView, binding_rowPeriod);
  }
}
