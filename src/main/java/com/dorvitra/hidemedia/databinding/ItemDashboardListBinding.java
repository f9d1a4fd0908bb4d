/*
 * Binds item_dashboard_list, whose RelativeLayout root carries nine required children, among them
 * a CardView, a GaugeView, three TextViews, two LinearLayouts and two RelativeLayouts. inflate
 * builds the view tree and passes it to bind, which resolves each child by id in declaration
 * order. Binding succeeds only if every lookup returns a view; the first one that does not ends
 * binding with a NullPointerException naming that id. Callers then reach each view through its
 * public final field and the root through getRoot.
 */
package com.dorvitra.hidemedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvitra.hidemedia.R;

/**
 * ViewBinding for layout item_dashboard_list.
 */
public final class ItemDashboardListBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final androidx.cardview.widget.CardView storageCard;

  @NonNull
  public final com.dorvitra.hidemedia.main.util.GaugeView gaugeView;

  @NonNull
  public final android.widget.TextView tvDashStoragetext;

  @NonNull
  public final android.widget.TextView tvFreeStorage;

  @NonNull
  public final android.widget.TextView tvUsedStorage;

  @NonNull
  public final android.widget.RelativeLayout rlAdsView;

  @NonNull
  public final android.widget.LinearLayout nativeAdsholder;

  @NonNull
  public final android.widget.LinearLayout nativeAdsbanner;

  @NonNull
  public final android.widget.RelativeLayout rlMoreApp;

  private ItemDashboardListBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull androidx.cardview.widget.CardView storageCard, @NonNull com.dorvitra.hidemedia.main.util.GaugeView gaugeView, @NonNull android.widget.TextView tvDashStoragetext, @NonNull android.widget.TextView tvFreeStorage, @NonNull android.widget.TextView tvUsedStorage, @NonNull android.widget.RelativeLayout rlAdsView, @NonNull android.widget.LinearLayout nativeAdsholder, @NonNull android.widget.LinearLayout nativeAdsbanner, @NonNull android.widget.RelativeLayout rlMoreApp) {
    this.rootView = rootView;
    this.storageCard = storageCard;
    this.gaugeView = gaugeView;
    this.tvDashStoragetext = tvDashStoragetext;
    this.tvFreeStorage = tvFreeStorage;
    this.tvUsedStorage = tvUsedStorage;
    this.rlAdsView = rlAdsView;
    this.nativeAdsholder = nativeAdsholder;
    this.nativeAdsbanner = nativeAdsbanner;
    this.rlMoreApp = rlMoreApp;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing the
    // returned root into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams during inflation; attaching is left to the addView call
    // below, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_dashboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a break leaves this block it still holds the
    // id that failed. For example, with the first seven views present and nativeAdsbanner absent,
    // the exception names nativeAdsbanner.
    missingId: {
      id = R.id.storage_card;
      androidx.cardview.widget.CardView storageCard = rootView.findViewById(id);
      if (storageCard == null) {
        break missingId;
      }
      id = R.id.gauge_view;
      // findViewById's result is cast to GaugeView at this assignment, so a view with id
      // gauge_view of another class throws ClassCastException here rather than returning null.
      com.dorvitra.hidemedia.main.util.GaugeView gaugeView = rootView.findViewById(id);
      if (gaugeView == null) {
        break missingId;
      }
      id = R.id.tv_dash_storagetext;
      android.widget.TextView tvDashStoragetext = rootView.findViewById(id);
      if (tvDashStoragetext == null) {
        break missingId;
      }
      id = R.id.tv_free_storage;
      android.widget.TextView tvFreeStorage = rootView.findViewById(id);
      if (tvFreeStorage == null) {
        break missingId;
      }
      id = R.id.tv_used_storage;
      android.widget.TextView tvUsedStorage = rootView.findViewById(id);
      if (tvUsedStorage == null) {
        break missingId;
      }
      id = R.id.rl_ads_view;
      android.widget.RelativeLayout rlAdsView = rootView.findViewById(id);
      if (rlAdsView == null) {
        break missingId;
      }
      id = R.id.nativeAdsholder;
      android.widget.LinearLayout nativeAdsholder = rootView.findViewById(id);
      if (nativeAdsholder == null) {
        break missingId;
      }
      id = R.id.nativeAdsbanner;
      android.widget.LinearLayout nativeAdsbanner = rootView.findViewById(id);
      if (nativeAdsbanner == null) {
        break missingId;
      }
      id = R.id.rl_more_app;
      android.widget.RelativeLayout rlMoreApp = rootView.findViewById(id);
      if (rlMoreApp == null) {
        break missingId;
      }
      // A root that is not a RelativeLayout fails this cast with ClassCastException even when
      // every child was found.
      return new ItemDashboardListBinding((android.widget.RelativeLayout) rootView, storageCard, gaugeView, tvDashStoragetext, tvFreeStorage, tvUsedStorage, rlAdsView, nativeAdsholder, nativeAdsbanner, rlMoreApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
