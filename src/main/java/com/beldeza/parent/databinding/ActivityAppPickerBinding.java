/*
 * Holds references to the views of the activity_app_picker layout: a titled header with a back
 * button, a search field with its trigger, a progress bar, the list of apps and an empty-state
 * label. The same set appears in the app-limit binding plus a title text view. Creation always
 * passes through bind, whether it is called directly or from inflate. bind validates that every
 * child exists before the constructor runs, so all public fields of a returned instance are
 * non-null. There is no mutable state; every field is final and set once.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class ActivityAppPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerApps;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Present only in this picker layout, and looked up last in bind, so it is reported only if
   * every earlier view exists.
   */
  @NonNull
  public final TextView tvPickerTitle;

  private ActivityAppPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSearch, @NonNull EditText etSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerApps, @NonNull TextView tvEmpty,
      @NonNull TextView tvPickerTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.progressBar = progressBar;
    this.recyclerApps = recyclerApps;
    this.tvEmpty = tvEmpty;
    this.tvPickerTitle = tvPickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are taken from a container and nothing is attached; the
    // caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's root and not the parent.
    // Attaching is then done by hand only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break carries the failing id out of the
    // block. For example, if tvEmpty is absent, the six earlier views are found, the break happens
    // at tvEmpty, and tvPickerTitle is never searched for.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerApps;
      // The lookup is typed by the local variable, so a view with this id that is not a
      // RecyclerView fails with a cast error rather than reaching the null check.
      RecyclerView recyclerApps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerApps == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvPickerTitle;
      TextView tvPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityAppPickerBinding((LinearLayout) rootView, btnBack, btnSearch, etSearch,
          progressBar, recyclerApps, tvEmpty, tvPickerTitle);
    }
    // Only reached through a break, so id is always the id of a lookup that returned null.
    // getResourceName turns it into a name such as package:id/tvPickerTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
