/*
 * Binds a FrameLayout layout holding two NumberPicker children, pickerHour and pickerMinute.
 * inflate creates the view tree and hands its root to bind. bind returns a binding only when both
 * pickers are found and otherwise throws NullPointerException naming the first missing id.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class IncludeDurationTimePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind leaves the picker's range and value untouched; the binding is only a typed reference.
   */
  @NonNull
  public final NumberPicker pickerHour;

  @NonNull
  public final NumberPicker pickerMinute;

  private IncludeDurationTimePickerBinding(@NonNull FrameLayout rootView,
      @NonNull NumberPicker pickerHour, @NonNull NumberPicker pickerMinute) {
    this.rootView = rootView;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDurationTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDurationTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent just shapes layout params. addView below attaches explicitly
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_duration_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDurationTimePickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // pickerHour is checked first, so when both pickers are absent the message names pickerHour.
      id = R.id.pickerHour;
      NumberPicker pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.pickerMinute;
      NumberPicker pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }

      // ClassCastException if the inflated root is not a FrameLayout.
      return new IncludeDurationTimePickerBinding((FrameLayout) rootView, pickerHour, pickerMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
