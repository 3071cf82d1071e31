/*
 * Binds the content_time_limit layout, a LinearLayout holding two menu rows that are each exposed
 * as an ItemMenuRowBinding rather than a plain view. inflate creates the view tree and delegates
 * to bind. bind requires rowAppLimit and then rowDaily to be present, wraps each one in its nested
 * binding, and throws NullPointerException naming the first id it cannot find.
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
 * 时长限制内容视图绑定类。
 * <p>
 * 显示每日使用时长限制和各应用单独限制的入口项。
 */
public final class ContentTimeLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the rowAppLimit row; it is set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final ItemMenuRowBinding rowAppLimit;

  @NonNull
  public final ItemMenuRowBinding rowDaily;

  private ContentTimeLimitBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMenuRowBinding rowAppLimit, @NonNull ItemMenuRowBinding rowDaily) {
    this.rootView = rootView;
    this.rowAppLimit = rowAppLimit;
    this.rowDaily = rowDaily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTimeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTimeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.content_time_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTimeLimitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run with rowAppLimit first, so if both rows are absent the error names
      // rowAppLimit.
      id = R.id.rowAppLimit;
      View rowAppLimit = ViewBindings.findChildViewById(rootView, id);
      if (rowAppLimit == null) {
        break missingId;
      }
      ItemMenuRowBinding binding_rowAppLimit = ItemMenuRowBinding.bind(rowAppLimit);

      id = R.id.rowDaily;
      View rowDaily = ViewBindings.findChildViewById(rootView, id);
      if (rowDaily == null) {
        break missingId;
      }
      ItemMenuRowBinding binding_rowDaily = ItemMenuRowBinding.bind(rowDaily);

      // Only reached after both rows are found and bound; the cast requires the root to be a
      // LinearLayout.
      return new ContentTimeLimitBinding((LinearLayout) rootView, binding_rowAppLimit,
          binding_rowDaily);
    }
    // id still holds the value set just before the failed lookup, which is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
