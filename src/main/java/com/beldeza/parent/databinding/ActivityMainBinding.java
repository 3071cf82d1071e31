/*
 * Written by hand in the form of the generated bindings beside it: holds the views of activity_main.xml.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

/**
 * Binds the main screen: a fragment container plus three navigation entries (home, records, mine).
 * Each entry has a LinearLayout, an icon, a label and a dot view, and home also has a FrameLayout
 * wrap and a second, inactive icon. inflate builds R.layout.activity_main and passes the root to
 * bind, which finds all fifteen views by id in alphabetical order of their ids and hands them to
 * the private constructor. Every field is final and non-null once built, and a missing view ends
 * binding with a NullPointerException naming its id.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a view of any class under this id binds here. The same holds for
   * dotMine and dotRecords.
   */
  @NonNull
  public final View dotHome;

  @NonNull
  public final View dotMine;

  @NonNull
  public final View dotRecords;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView iconHome;

  /**
   * Home is the only entry with two icon views and a FrameLayout wrap. The other entries have a
   * single ImageView each.
   */
  @NonNull
  public final ImageView iconHomeInactive;

  @NonNull
  public final FrameLayout iconHomeWrap;

  @NonNull
  public final ImageView iconMine;

  @NonNull
  public final ImageView iconRecords;

  @NonNull
  public final LinearLayout navHome;

  @NonNull
  public final LinearLayout navMine;

  @NonNull
  public final LinearLayout navRecords;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView textMine;

  @NonNull
  public final TextView textRecords;

  /**
   * Receives the views in the same order bind found them and stores them without checking them
   * again.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull View dotHome, @NonNull View dotMine, @NonNull View dotRecords, @NonNull FrameLayout fragmentContainer, @NonNull ImageView iconHome, @NonNull ImageView iconHomeInactive, @NonNull FrameLayout iconHomeWrap, @NonNull ImageView iconMine, @NonNull ImageView iconRecords, @NonNull LinearLayout navHome, @NonNull LinearLayout navMine, @NonNull LinearLayout navRecords, @NonNull TextView textHome, @NonNull TextView textMine, @NonNull TextView textRecords) {
    this.rootView = rootView;
    this.dotHome = dotHome;
    this.dotMine = dotMine;
    this.dotRecords = dotRecords;
    this.fragmentContainer = fragmentContainer;
    this.iconHome = iconHome;
    this.iconHomeInactive = iconHomeInactive;
    this.iconHomeWrap = iconHomeWrap;
    this.iconMine = iconMine;
    this.iconRecords = iconRecords;
    this.navHome = navHome;
    this.navMine = navMine;
    this.navRecords = navRecords;
    this.textHome = textHome;
    this.textMine = textMine;
    this.textRecords = textRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. Attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in turn, and the first null one breaks out. For example, if navRecords
    // is the only missing view, the preceding eleven succeed, id holds R.id.navRecords, and
    // textHome, textMine and textRecords are never searched.
    missingId: {
      id = R.id.dotHome;
      View dotHome = ViewBindings.findChildViewById(rootView, id);
      if (dotHome == null) {
        break missingId;
      }

      id = R.id.dotMine;
      View dotMine = ViewBindings.findChildViewById(rootView, id);
      if (dotMine == null) {
        break missingId;
      }

      id = R.id.dotRecords;
      View dotRecords = ViewBindings.findChildViewById(rootView, id);
      if (dotRecords == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iconHome;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.iconHomeInactive;
      ImageView iconHomeInactive = ViewBindings.findChildViewById(rootView, id);
      if (iconHomeInactive == null) {
        break missingId;
      }

      id = R.id.iconHomeWrap;
      FrameLayout iconHomeWrap = ViewBindings.findChildViewById(rootView, id);
      if (iconHomeWrap == null) {
        break missingId;
      }

      id = R.id.iconMine;
      ImageView iconMine = ViewBindings.findChildViewById(rootView, id);
      if (iconMine == null) {
        break missingId;
      }

      id = R.id.iconRecords;
      ImageView iconRecords = ViewBindings.findChildViewById(rootView, id);
      if (iconRecords == null) {
        break missingId;
      }

      id = R.id.navHome;
      LinearLayout navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.navMine;
      LinearLayout navMine = ViewBindings.findChildViewById(rootView, id);
      if (navMine == null) {
        break missingId;
      }

      id = R.id.navRecords;
      LinearLayout navRecords = ViewBindings.findChildViewById(rootView, id);
      if (navRecords == null) {
        break missingId;
      }

      id = R.id.textHome;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.textMine;
      TextView textMine = ViewBindings.findChildViewById(rootView, id);
      if (textMine == null) {
        break missingId;
      }

      id = R.id.textRecords;
      TextView textRecords = ViewBindings.findChildViewById(rootView, id);
      if (textRecords == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups succeeded. The root must be a LinearLayout for the cast
      // to succeed.
      return new ActivityMainBinding((LinearLayout) rootView, dotHome, dotMine, dotRecords, fragmentContainer, iconHome, iconHomeInactive, iconHomeWrap, iconMine, iconRecords, navHome, navMine, navRecords, textHome, textMine, textRecords);
    }
    // The name comes from the id left by the break, so the message points at the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
