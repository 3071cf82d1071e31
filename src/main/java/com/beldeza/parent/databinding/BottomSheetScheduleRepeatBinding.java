/*
 * Binds the repeat-choice bottom sheet, a close icon and three text options (daily, weekday,
 * weekend) under a LinearLayout root. Both inflate methods inflate the layout and pass its root to
 * bind. A caller that already has the inflated view can call bind directly. bind looks up each
 * child by id and, once every lookup succeeds, keeps the views in final fields so callers reach
 * them without searching again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class BottomSheetScheduleRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView optionDaily;

  @NonNull
  public final TextView optionWeekday;

  @NonNull
  public final TextView optionWeekend;

  private BottomSheetScheduleRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView optionDaily,
      @NonNull TextView optionWeekday, @NonNull TextView optionWeekend) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.optionDaily = optionDaily;
    this.optionWeekday = optionWeekday;
    this.optionWeekend = optionWeekend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetScheduleRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetScheduleRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.bottom_sheet_schedule_repeat, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetScheduleRepeatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.optionDaily;
      TextView optionDaily = ViewBindings.findChildViewById(rootView, id);
      if (optionDaily == null) {
        break missingId;
      }

      id = R.id.optionWeekday;
      TextView optionWeekday = ViewBindings.findChildViewById(rootView, id);
      if (optionWeekday == null) {
        break missingId;
      }

      id = R.id.optionWeekend;
      TextView optionWeekend = ViewBindings.findChildViewById(rootView, id);
      if (optionWeekend == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new BottomSheetScheduleRepeatBinding((LinearLayout) rootView, btnClose, optionDaily,
          optionWeekday, optionWeekend);
    }
    // id still holds the lookup that failed. For example, with btnClose and optionDaily found, it
    // is R.id.optionWeekday, and optionWeekend is never searched for. getResourceName expands it
    // to the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
