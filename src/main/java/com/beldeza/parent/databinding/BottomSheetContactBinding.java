/*
 * Inflates the bottom_sheet_contact layout and keeps typed references to its cancel text, a
 * FrameLayout named btnDialService, and tvServicePhone. inflate passes the root to bind, which
 * looks up the three ids in order and either builds the holder or throws a NullPointerException
 * naming the first absent id.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class BottomSheetContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Declared as a FrameLayout, so the view under this id must be one or a subclass of one.
   * Otherwise the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final FrameLayout btnDialService;

  @NonNull
  public final TextView tvServicePhone;

  private BottomSheetContactBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull FrameLayout btnDialService, @NonNull TextView tvServicePhone) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDialService = btnDialService;
    this.tvServicePhone = tvServicePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attach is false. Attaching
    // waits for the flag below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss. If btnCancel and tvServicePhone are both absent, btnCancel
    // is reported.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDialService;
      FrameLayout btnDialService = ViewBindings.findChildViewById(rootView, id);
      if (btnDialService == null) {
        break missingId;
      }

      id = R.id.tvServicePhone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BottomSheetContactBinding((LinearLayout) rootView, btnCancel, btnDialService,
          tvServicePhone);
    }
    // Reports the missing view by its package:type/entry name, such as one ending in
    // id/btnDialService.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
