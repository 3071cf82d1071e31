/*
 * Inflates the bottom_sheet_schedule_edit layout, whose root is a LinearLayout, and exposes close
 * and confirm images, a rowRepeat container, an included duration picker, and two TextViews.
 * inflate delegates to bind. bind finds each id under the root and wraps the timePicker view in an
 * IncludeDurationTimePickerBinding. If any id is missing, bind throws a NullPointerException
 * naming that id instead of returning a partly filled holder.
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

public final class BottomSheetScheduleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final LinearLayout rowRepeat;

  /**
   * This nested holder is built from the view found under timePicker. The picker's own children
   * are reached through it, not through fields here.
   */
  @NonNull
  public final IncludeDurationTimePickerBinding timePicker;

  @NonNull
  public final TextView tvEditTitle;

  @NonNull
  public final TextView tvRepeatValue;

  private BottomSheetScheduleEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnConfirm, @NonNull LinearLayout rowRepeat,
      @NonNull IncludeDurationTimePickerBinding timePicker, @NonNull TextView tvEditTitle,
      @NonNull TextView tvRepeatValue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.rowRepeat = rowRepeat;
    this.timePicker = timePicker;
    this.tvEditTitle = tvEditTitle;
    this.tvRepeatValue = tvRepeatValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no container params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens below when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_schedule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetScheduleEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at the missing
    // view. For example, with rowRepeat absent the report names rowRepeat even if later views are
    // also absent.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rowRepeat;
      LinearLayout rowRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rowRepeat == null) {
        break missingId;
      }

      id = R.id.timePicker;
      View timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }
      // The nested bind runs only after timePicker was found. Errors inside it come from that
      // holder's own lookups.
      IncludeDurationTimePickerBinding binding_timePicker = IncludeDurationTimePickerBinding.bind(timePicker);

      id = R.id.tvEditTitle;
      TextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      id = R.id.tvRepeatValue;
      TextView tvRepeatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BottomSheetScheduleEditBinding((LinearLayout) rootView, btnClose, btnConfirm,
          rowRepeat, binding_timePicker, tvEditTitle, tvRepeatValue);
    }
    // For a missing tvRepeatValue, the message ends in id/tvRepeatValue, from getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
