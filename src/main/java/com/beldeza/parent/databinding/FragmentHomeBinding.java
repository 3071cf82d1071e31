/*
 * Holds typed references to every view of the fragment_home layout that the screen code touches,
 * 31 in all. Seven of them are nested bindings: six ItemDeviceManageBinding tiles and one
 * LayoutEmptyUsageBinding. The others are plain views such as text views, images, a GridLayout, a
 * RecyclerView and a CardView. inflate builds the tree and delegates to bind, which looks up every
 * id in alphabetical order, wraps nested layouts as it goes, and passes the results to the private
 * constructor. If any lookup fails, nothing is returned; a NullPointerException names the first
 * missing id in that order.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

/**
 * 首页片段的视图绑定类（fragment_home.xml）。
 * <p>
 * 包含：状态卡片、绑定设备入口、设备管理功能区、使用时长列表等 UI 控件的引用。
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot returns; the screen's whole view tree hangs from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnBindChild;

  @NonNull
  public final TextView btnSwitchChild;

  /**
   * Typed as GridLayout, so the layout must declare deviceGrid with that class or bind fails with
   * a cast error.
   */
  @NonNull
  public final GridLayout deviceGrid;

  @NonNull
  public final LinearLayout heroTextBlock;

  /**
   * First of six nested ItemDeviceManageBinding fields; each gives access to the inner views of
   * one device-management tile rather than to the tile's outer view.
   */
  @NonNull
  public final ItemDeviceManageBinding itemAppManage;

  @NonNull
  public final ItemDeviceManageBinding itemRemote;

  @NonNull
  public final ItemDeviceManageBinding itemSchedule;

  @NonNull
  public final ItemDeviceManageBinding itemShare;

  @NonNull
  public final ItemDeviceManageBinding itemTimeLimit;

  @NonNull
  public final ItemDeviceManageBinding itemTimePeriod;

  @NonNull
  public final ImageView ivChildAvatar;

  @NonNull
  public final ImageView ivShield;

  @NonNull
  public final ImageView ivShieldArrow;

  /**
   * Nested binding for the empty-usage placeholder, kept alongside rvUsage.
   */
  @NonNull
  public final LayoutEmptyUsageBinding layoutEmptyUsage;

  /**
   * The RecyclerView for the usage list; bind only finds it, so an adapter and layout manager must
   * be set by the caller before any rows appear.
   */
  @NonNull
  public final RecyclerView rvUsage;

  @NonNull
  public final FrameLayout shieldWrap;

  /**
   * Requires the androidx CardView class, not a plain FrameLayout, at the statusCard id.
   */
  @NonNull
  public final CardView statusCard;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvConnectionAlert;

  @NonNull
  public final TextView tvHeroSubtitle;

  @NonNull
  public final TextView tvHeroTitle;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvLockHint;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalUsage;

  @NonNull
  public final TextView tvUninstallAlert;

  /**
   * Private, so instances come only from bind; the 32 parameters are the root plus the 31 found
   * references, in the same order as the fields.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBind,
      @NonNull TextView btnBindChild, @NonNull TextView btnSwitchChild,
      @NonNull GridLayout deviceGrid, @NonNull LinearLayout heroTextBlock,
      @NonNull ItemDeviceManageBinding itemAppManage,
      @NonNull ItemDeviceManageBinding itemRemote,
      @NonNull ItemDeviceManageBinding itemSchedule,
      @NonNull ItemDeviceManageBinding itemShare,
      @NonNull ItemDeviceManageBinding itemTimeLimit,
      @NonNull ItemDeviceManageBinding itemTimePeriod, @NonNull ImageView ivChildAvatar,
      @NonNull ImageView ivShield, @NonNull ImageView ivShieldArrow,
      @NonNull LayoutEmptyUsageBinding layoutEmptyUsage, @NonNull RecyclerView rvUsage,
      @NonNull FrameLayout shieldWrap, @NonNull CardView statusCard,
      @NonNull TextView tvAppVersion, @NonNull TextView tvBattery, @NonNull TextView tvChildName,
      @NonNull TextView tvConnectionAlert, @NonNull TextView tvHeroSubtitle,
      @NonNull TextView tvHeroTitle, @NonNull TextView tvLock, @NonNull TextView tvLockHint,
      @NonNull TextView tvOnline, @NonNull TextView tvScreen, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalUsage, @NonNull TextView tvUninstallAlert) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnBindChild = btnBindChild;
    this.btnSwitchChild = btnSwitchChild;
    this.deviceGrid = deviceGrid;
    this.heroTextBlock = heroTextBlock;
    this.itemAppManage = itemAppManage;
    this.itemRemote = itemRemote;
    this.itemSchedule = itemSchedule;
    this.itemShare = itemShare;
    this.itemTimeLimit = itemTimeLimit;
    this.itemTimePeriod = itemTimePeriod;
    this.ivChildAvatar = ivChildAvatar;
    this.ivShield = ivShield;
    this.ivShieldArrow = ivShieldArrow;
    this.layoutEmptyUsage = layoutEmptyUsage;
    this.rvUsage = rvUsage;
    this.shieldWrap = shieldWrap;
    this.statusCard = statusCard;
    this.tvAppVersion = tvAppVersion;
    this.tvBattery = tvBattery;
    this.tvChildName = tvChildName;
    this.tvConnectionAlert = tvConnectionAlert;
    this.tvHeroSubtitle = tvHeroSubtitle;
    this.tvHeroTitle = tvHeroTitle;
    this.tvLock = tvLock;
    this.tvLockHint = tvLockHint;
    this.tvOnline = tvOnline;
    this.tvScreen = tvScreen;
    this.tvTitle = tvTitle;
    this.tvTotalUsage = tvTotalUsage;
    this.tvUninstallAlert = tvUninstallAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; the binding never replaces its root.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, parent must be non-null
    // because addView is then called on it by hand.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, and id is updated before each one so that a break
      // reports the exact view that failed.
      id = R.id.btnBind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btnBindChild;
      TextView btnBindChild = ViewBindings.findChildViewById(rootView, id);
      if (btnBindChild == null) {
        break missingId;
      }

      id = R.id.btnSwitchChild;
      TextView btnSwitchChild = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchChild == null) {
        break missingId;
      }

      id = R.id.deviceGrid;
      GridLayout deviceGrid = ViewBindings.findChildViewById(rootView, id);
      if (deviceGrid == null) {
        break missingId;
      }

      id = R.id.heroTextBlock;
      LinearLayout heroTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (heroTextBlock == null) {
        break missingId;
      }

      id = R.id.itemAppManage;
      // Nested tiles are first found as plain Views and then wrapped, so only the tile's id is
      // checked here; its inner ids are checked by ItemDeviceManageBinding.bind.
      View itemAppManage = ViewBindings.findChildViewById(rootView, id);
      if (itemAppManage == null) {
        break missingId;
      }
      // Wrapping happens immediately, so a tile with a missing inner view throws from the nested
      // bind before itemRemote and the later ids are ever looked up.
      ItemDeviceManageBinding binding_itemAppManage = ItemDeviceManageBinding.bind(itemAppManage);

      id = R.id.itemRemote;
      View itemRemote = ViewBindings.findChildViewById(rootView, id);
      if (itemRemote == null) {
        break missingId;
      }
      ItemDeviceManageBinding binding_itemRemote = ItemDeviceManageBinding.bind(itemRemote);

      id = R.id.itemSchedule;
      View itemSchedule = ViewBindings.findChildViewById(rootView, id);
      if (itemSchedule == null) {
        break missingId;
      }
      ItemDeviceManageBinding binding_itemSchedule = ItemDeviceManageBinding.bind(itemSchedule);

      id = R.id.itemShare;
      View itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }
      ItemDeviceManageBinding binding_itemShare = ItemDeviceManageBinding.bind(itemShare);

      id = R.id.itemTimeLimit;
      View itemTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeLimit == null) {
        break missingId;
      }
      ItemDeviceManageBinding binding_itemTimeLimit = ItemDeviceManageBinding.bind(itemTimeLimit);

      id = R.id.itemTimePeriod;
      View itemTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (itemTimePeriod == null) {
        break missingId;
      }
      // The sixth and last tile; after this step all six ItemDeviceManageBinding fields have
      // values.
      ItemDeviceManageBinding binding_itemTimePeriod = ItemDeviceManageBinding.bind(itemTimePeriod);

      id = R.id.ivChildAvatar;
      ImageView ivChildAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChildAvatar == null) {
        break missingId;
      }

      id = R.id.ivShield;
      ImageView ivShield = ViewBindings.findChildViewById(rootView, id);
      if (ivShield == null) {
        break missingId;
      }

      id = R.id.ivShieldArrow;
      ImageView ivShieldArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShieldArrow == null) {
        break missingId;
      }

      id = R.id.layoutEmptyUsage;
      // The empty-usage layout is handled like the tiles: found by its outer id, then wrapped in
      // its own binding.
      View layoutEmptyUsage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyUsage == null) {
        break missingId;
      }
      LayoutEmptyUsageBinding binding_layoutEmptyUsage = LayoutEmptyUsageBinding.bind(layoutEmptyUsage);

      id = R.id.rvUsage;
      // The RecyclerView type is inferred from the assignment, so a different view class with this
      // id throws ClassCastException instead of returning null.
      RecyclerView rvUsage = ViewBindings.findChildViewById(rootView, id);
      if (rvUsage == null) {
        break missingId;
      }

      id = R.id.shieldWrap;
      FrameLayout shieldWrap = ViewBindings.findChildViewById(rootView, id);
      if (shieldWrap == null) {
        break missingId;
      }

      id = R.id.statusCard;
      // The CardView has no nested binding; only its outer view is kept.
      CardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvChildName;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tvConnectionAlert;
      TextView tvConnectionAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionAlert == null) {
        break missingId;
      }

      id = R.id.tvHeroSubtitle;
      TextView tvHeroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHeroTitle;
      TextView tvHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroTitle == null) {
        break missingId;
      }

      id = R.id.tvLock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tvLockHint;
      TextView tvLockHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLockHint == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvScreen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalUsage;
      TextView tvTotalUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUsage == null) {
        break missingId;
      }

      // This is the last lookup, number 31. If tvUninstallAlert alone is missing, all 30 earlier
      // lookups and all seven nested bindings have already run before the break.
      id = R.id.tvUninstallAlert;
      TextView tvUninstallAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallAlert == null) {
        break missingId;
      }

      // Reached only when all 31 views were found; the root must be a LinearLayout for the cast to
      // succeed.
      return new FragmentHomeBinding((LinearLayout) rootView, btnBind, btnBindChild,
          btnSwitchChild, deviceGrid, heroTextBlock, binding_itemAppManage, binding_itemRemote,
          binding_itemSchedule, binding_itemShare, binding_itemTimeLimit, binding_itemTimePeriod,
          ivChildAvatar, ivShield, ivShieldArrow, binding_layoutEmptyUsage, rvUsage, shieldWrap,
          statusCard, tvAppVersion, tvBattery, tvChildName, tvConnectionAlert, tvHeroSubtitle,
          tvHeroTitle, tvLock, tvLockHint, tvOnline, tvScreen, tvTitle, tvTotalUsage,
          tvUninstallAlert);
    }
    // id holds the value of the failed lookup, which getResourceName turns into the
    // package:id/name text of the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
