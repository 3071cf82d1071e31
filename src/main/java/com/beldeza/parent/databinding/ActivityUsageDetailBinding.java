/*
 * Binds the activity_usage_detail layout to a holder with fourteen typed references: a back
 * button, a title, a RecyclerView, a horizontally scrolling container of four tab TextViews, and
 * four plain Views paired by name with those tabs. inflate creates the tree and delegates to bind.
 * bind resolves every id from the root in a fixed order and fails fast on the first one that is
 * absent. Once an instance exists, every field is non-null and refers to a view inside getRoot().
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class ActivityUsageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The ind fields are held as plain View, so the layout may use any view type under these ids
   * without affecting bind. Only the tab and container fields demand specific classes.
   */
  @NonNull
  public final View indBeforeYesterday;

  @NonNull
  public final View indToday;

  @NonNull
  public final View indWeek;

  @NonNull
  public final View indYesterday;

  @NonNull
  public final RecyclerView rvUsage;

  @NonNull
  public final TextView tabBeforeYesterday;

  /**
   * tabContainer and tabScroll are looked up directly from the root, not through each other. Each
   * needs only to be somewhere under the root with its id.
   */
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final TextView tabToday;

  @NonNull
  public final TextView tabWeek;

  @NonNull
  public final TextView tabYesterday;

  @NonNull
  public final TextView tvTitle;

  private ActivityUsageDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull View indBeforeYesterday, @NonNull View indToday, @NonNull View indWeek,
      @NonNull View indYesterday, @NonNull RecyclerView rvUsage,
      @NonNull TextView tabBeforeYesterday, @NonNull LinearLayout tabContainer,
      @NonNull HorizontalScrollView tabScroll, @NonNull TextView tabToday,
      @NonNull TextView tabWeek, @NonNull TextView tabYesterday, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.indBeforeYesterday = indBeforeYesterday;
    this.indToday = indToday;
    this.indWeek = indWeek;
    this.indYesterday = indYesterday;
    this.rvUsage = rvUsage;
    this.tabBeforeYesterday = tabBeforeYesterday;
    this.tabContainer = tabContainer;
    this.tabScroll = tabScroll;
    this.tabToday = tabToday;
    this.tabWeek = tabWeek;
    this.tabYesterday = tabYesterday;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent. The root is therefore measured without params from a container,
    // and the caller must attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at this call so that attaching stays under the attachToParent flag
    // below. That flag with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.activity_usage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsageDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks follow the order of the fields, and only the first miss is reported. If both
    // rvUsage and tvTitle are missing, the exception names rvUsage, because its check comes first.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.indBeforeYesterday;
      View indBeforeYesterday = ViewBindings.findChildViewById(rootView, id);
      if (indBeforeYesterday == null) {
        break missingId;
      }

      id = R.id.indToday;
      View indToday = ViewBindings.findChildViewById(rootView, id);
      if (indToday == null) {
        break missingId;
      }

      id = R.id.indWeek;
      View indWeek = ViewBindings.findChildViewById(rootView, id);
      if (indWeek == null) {
        break missingId;
      }

      id = R.id.indYesterday;
      View indYesterday = ViewBindings.findChildViewById(rootView, id);
      if (indYesterday == null) {
        break missingId;
      }

      id = R.id.rvUsage;
      // The lookup's generic result is cast to the declared type on assignment. A view of another
      // class under this id therefore throws ClassCastException, not the missing-id error.
      RecyclerView rvUsage = ViewBindings.findChildViewById(rootView, id);
      if (rvUsage == null) {
        break missingId;
      }

      id = R.id.tabBeforeYesterday;
      TextView tabBeforeYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tabBeforeYesterday == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabScroll;
      HorizontalScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      id = R.id.tabToday;
      TextView tabToday = ViewBindings.findChildViewById(rootView, id);
      if (tabToday == null) {
        break missingId;
      }

      id = R.id.tabWeek;
      TextView tabWeek = ViewBindings.findChildViewById(rootView, id);
      if (tabWeek == null) {
        break missingId;
      }

      id = R.id.tabYesterday;
      TextView tabYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tabYesterday == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view has another class fails
      // here even when all fourteen children were found.
      return new ActivityUsageDetailBinding((ConstraintLayout) rootView, btnBack,
          indBeforeYesterday, indToday, indWeek, indYesterday, rvUsage, tabBeforeYesterday,
          tabContainer, tabScroll, tabToday, tabWeek, tabYesterday, tvTitle);
    }
    // getResourceName turns the last id tried into its package:type/entry name. For a missing
    // tabWeek, the message ends in id/tabWeek.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
