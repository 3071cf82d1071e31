/*
 * Gives typed access to a layout with three NumberPicker children, pickerAmPm, pickerHour and
 * pickerMinute, inside a FrameLayout root. inflate creates the layout and delegates to bind. bind
 * builds the binding only when none of the three pickers is missing and otherwise throws naming
 * the first absent one.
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

public final class IncludeAmpmTimePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind only collects the pickers and sets no range, value or listener on any of them.
   */
  @NonNull
  public final NumberPicker pickerAmPm;

  @NonNull
  public final NumberPicker pickerHour;

  @NonNull
  public final NumberPicker pickerMinute;

  private IncludeAmpmTimePickerBinding(@NonNull FrameLayout rootView,
      @NonNull NumberPicker pickerAmPm, @NonNull NumberPicker pickerHour,
      @NonNull NumberPicker pickerMinute) {
    this.rootView = rootView;
    this.pickerAmPm = pickerAmPm;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAmpmTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root keeps no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAmpmTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens through addView,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_ampm_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAmpmTimePickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run pickerAmPm, pickerHour, pickerMinute. If both hour and minute are absent,
      // the break at pickerHour happens first, so only pickerHour is reported.
      id = R.id.pickerAmPm;
      NumberPicker pickerAmPm = ViewBindings.findChildViewById(rootView, id);
      if (pickerAmPm == null) {
        break missingId;
      }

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

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new IncludeAmpmTimePickerBinding((FrameLayout) rootView, pickerAmPm, pickerHour,
          pickerMinute);
    }
    // Produces a name of the form package:id/pickerHour for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
