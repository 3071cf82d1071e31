/*
 * Wraps the activity_app_manage layout in an object with one typed field per required view,
 * including two setting rows that come from an included layout. inflate creates the view tree and
 * delegates to bind, and bind resolves the children by id in a fixed order, turning each included
 * row into an ItemSettingRowBinding as soon as it is found. The constructor runs only after every
 * lookup has succeeded. If any lookup fails, bind ends in an exception that names the missing id.
 * Fields are final and public, and only the root is kept private behind getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class ActivityAppManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A nested binding, not a view, so row contents are reached as rowBlacklist and then its own
   * fields.
   */
  @NonNull
  public final ItemSettingRowBinding rowBlacklist;

  @NonNull
  public final ItemSettingRowBinding rowWhitelist;

  /**
   * The container that holds the rows, kept as a LinearLayout so callers can add or reorder
   * children directly.
   */
  @NonNull
  public final LinearLayout rowsContainer;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityAppManageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ItemSettingRowBinding rowBlacklist, @NonNull ItemSettingRowBinding rowWhitelist,
      @NonNull LinearLayout rowsContainer, @NonNull TextView tvHint, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rowBlacklist = rowBlacklist;
    this.rowWhitelist = rowWhitelist;
    this.rowsContainer = rowsContainer;
    this.tvHint = tvHint;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is a detached tree without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps layout params correct while still
    // returning the layout root. The optional addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppManageBinding bind(@NonNull View rootView) {
    int id;
    // The block only exits normally by returning. Every null lookup breaks out with id holding
    // that lookup's id, which the code after the block turns into an error.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rowBlacklist;
      View rowBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rowBlacklist == null) {
        break missingId;
      }
      // The nested binding is created right after its row is found. If a later lookup such as
      // rowWhitelist fails, this object is simply dropped along with the rest.
      ItemSettingRowBinding binding_rowBlacklist = ItemSettingRowBinding.bind(rowBlacklist);

      id = R.id.rowWhitelist;
      View rowWhitelist = ViewBindings.findChildViewById(rootView, id);
      if (rowWhitelist == null) {
        break missingId;
      }
      ItemSettingRowBinding binding_rowWhitelist = ItemSettingRowBinding.bind(rowWhitelist);

      id = R.id.rowsContainer;
      LinearLayout rowsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowsContainer == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A ClassCastException is raised here if the layout root is not a ConstraintLayout.
      return new ActivityAppManageBinding((ConstraintLayout) rootView, btnBack, binding_rowBlacklist,
          binding_rowWhitelist, rowsContainer, tvHint, tvSubtitle, tvTitle);
    }
    // The full resource name, for example package:id/rowWhitelist, replaces the bare integer id so
    // the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
