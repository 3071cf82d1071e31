/*
 * Written by hand in the form of the generated bindings beside it: holds the views of activity_time_limit.xml.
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
 * Holds the views of activity_time_limit. Apart from btnBack, every field is a nested binding, so
 * rowAppLimit, rowDaily and durationPicker each expose their own children.
 */
public final class ActivityTimeLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final IncludeDurationTimePickerBinding durationPicker;

  /**
   * An ItemMenuRowBinding whose tvChevron, tvLabel and tvValue are looked up only inside the
   * rowAppLimit view, kept apart from those of rowDaily.
   */
  @NonNull
  public final ItemMenuRowBinding rowAppLimit;

  @NonNull
  public final ItemMenuRowBinding rowDaily;

  /**
   * Private, so every instance passes through the checks in bind.
   */
  private ActivityTimeLimitBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull IncludeDurationTimePickerBinding durationPicker, @NonNull ItemMenuRowBinding rowAppLimit, @NonNull ItemMenuRowBinding rowDaily) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.durationPicker = durationPicker;
    this.rowAppLimit = rowAppLimit;
    this.rowDaily = rowDaily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root is left detached but still gets layout params from parent.
   * With true, parent must not be null, since the root is attached by addView.
   */
  @NonNull
  public static ActivityTimeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_time_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeLimitBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.durationPicker;
      View durationPicker = ViewBindings.findChildViewById(rootView, id);
      if (durationPicker == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and leaves the method before the
      // rows are looked up.
      IncludeDurationTimePickerBinding binding_durationPicker = IncludeDurationTimePickerBinding.bind(durationPicker);

      id = R.id.rowAppLimit;
      View rowAppLimit = ViewBindings.findChildViewById(rootView, id);
      if (rowAppLimit == null) {
        break missingId;
      }
      // ItemMenuRowBinding.bind casts this row to LinearLayout and throws its own
      // NullPointerException if tvChevron, tvLabel or tvValue is absent from it.
      ItemMenuRowBinding binding_rowAppLimit = ItemMenuRowBinding.bind(rowAppLimit);

      id = R.id.rowDaily;
      View rowDaily = ViewBindings.findChildViewById(rootView, id);
      if (rowDaily == null) {
        break missingId;
      }
      ItemMenuRowBinding binding_rowDaily = ItemMenuRowBinding.bind(rowDaily);

      return new ActivityTimeLimitBinding((LinearLayout) rootView, btnBack, binding_durationPicker, binding_rowAppLimit, binding_rowDaily);
    }
    // Reached only by a break; the message carries the full resource name of the id held at that
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
