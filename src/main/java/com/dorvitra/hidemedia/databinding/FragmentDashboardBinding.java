/*
 * Holds direct references to the views of the fragment_dashboard layout so callers don't look them
 * up by id. inflate builds the layout and passes its root to bind, which looks up each required
 * view and throws if any is missing, so an instance only exists with every view field set. The
 * root must be a ScrollView. The images, videos, audios, docs and APKs sections each supply a
 * container and two text views, followed by the additional row, the RecyclerView and its page
 * indicator.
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
 * ViewBinding for layout fragment_dashboard.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is typed ScrollView because bind casts
   * the root to that class.
   */
  @NonNull
  private final android.widget.ScrollView rootView;

  /**
   * Image section container, bound from rl_images; its label and total views follow.
   */
  @NonNull
  public final android.widget.RelativeLayout rlImages;

  @NonNull
  public final android.widget.TextView tvImagesLabel;

  /**
   * Bound from tv_total_photos, the one total field whose id does not follow the section name.
   */
  @NonNull
  public final android.widget.TextView tvTotalPhotos;

  /**
   * Video section, bound from rl_videos, tv_videos_label and tv_total_videos.
   */
  @NonNull
  public final android.widget.RelativeLayout rlVideos;

  @NonNull
  public final android.widget.TextView tvVideosLabel;

  @NonNull
  public final android.widget.TextView tvTotalVideos;

  /**
   * Audio section, bound from rl_audios, tv_audios_label and tv_total_audios.
   */
  @NonNull
  public final android.widget.RelativeLayout rlAudios;

  @NonNull
  public final android.widget.TextView tvAudiosLabel;

  @NonNull
  public final android.widget.TextView tvTotalAudios;

  /**
   * Document section, bound from rl_docs, tv_docs_label and tv_total_docs.
   */
  @NonNull
  public final android.widget.RelativeLayout rlDocs;

  @NonNull
  public final android.widget.TextView tvDocsLabel;

  @NonNull
  public final android.widget.TextView tvTotalDocs;

  /**
   * APK section, bound from rl_apks, tv_apks_label and tv_total_apks.
   */
  @NonNull
  public final android.widget.RelativeLayout rlApks;

  @NonNull
  public final android.widget.TextView tvApksLabel;

  @NonNull
  public final android.widget.TextView tvTotalApks;

  /**
   * Bound from rl_additional; the two fields after it come from iv_more and tv_more.
   */
  @NonNull
  public final android.widget.RelativeLayout rlAdditional;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final android.widget.TextView tvMore;

  /**
   * Bound from rv_dashboard; the indicator after it is the app's own RecyclerPageIndicator view
   * class.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDashboard;

  @NonNull
  public final com.dorvitra.hidemedia.main.util.RecyclerPageIndicator indicator;

  /**
   * Private: only bind calls it, after every lookup succeeded, so no field is ever null.
   */
  private FragmentDashboardBinding(@NonNull android.widget.ScrollView rootView, @NonNull android.widget.RelativeLayout rlImages, @NonNull android.widget.TextView tvImagesLabel, @NonNull android.widget.TextView tvTotalPhotos, @NonNull android.widget.RelativeLayout rlVideos, @NonNull android.widget.TextView tvVideosLabel, @NonNull android.widget.TextView tvTotalVideos, @NonNull android.widget.RelativeLayout rlAudios, @NonNull android.widget.TextView tvAudiosLabel, @NonNull android.widget.TextView tvTotalAudios, @NonNull android.widget.RelativeLayout rlDocs, @NonNull android.widget.TextView tvDocsLabel, @NonNull android.widget.TextView tvTotalDocs, @NonNull android.widget.RelativeLayout rlApks, @NonNull android.widget.TextView tvApksLabel, @NonNull android.widget.TextView tvTotalApks, @NonNull android.widget.RelativeLayout rlAdditional, @NonNull android.widget.ImageView ivMore, @NonNull android.widget.TextView tvMore, @NonNull androidx.recyclerview.widget.RecyclerView rvDashboard, @NonNull com.dorvitra.hidemedia.main.util.RecyclerPageIndicator indicator) {
    this.rootView = rootView;
    this.rlImages = rlImages;
    this.tvImagesLabel = tvImagesLabel;
    this.tvTotalPhotos = tvTotalPhotos;
    this.rlVideos = rlVideos;
    this.tvVideosLabel = tvVideosLabel;
    this.tvTotalVideos = tvTotalVideos;
    this.rlAudios = rlAudios;
    this.tvAudiosLabel = tvAudiosLabel;
    this.tvTotalAudios = tvTotalAudios;
    this.rlDocs = rlDocs;
    this.tvDocsLabel = tvDocsLabel;
    this.tvTotalDocs = tvTotalDocs;
    this.rlApks = rlApks;
    this.tvApksLabel = tvApksLabel;
    this.tvTotalApks = tvTotalApks;
    this.rlAdditional = rlAdditional;
    this.ivMore = ivMore;
    this.tvMore = tvMore;
    this.rvDashboard = rvDashboard;
    this.indicator = indicator;
  }

  /**
   * Gives the inflated root, for example to return from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is inflated detached and gets no layout params from a parent.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent = true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and attaching
    // happens separately below, so bind still receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one made by inflate, since
   * findViewById also searches the root's descendants.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view.
    int id;
    // Each lookup breaks out of this block on null; reaching the end means all twenty views were
    // found.
    missingId: {
      id = R.id.rl_images;
      android.widget.RelativeLayout rlImages = rootView.findViewById(id);
      if (rlImages == null) {
        break missingId;
      }
      id = R.id.tv_images_label;
      android.widget.TextView tvImagesLabel = rootView.findViewById(id);
      if (tvImagesLabel == null) {
        break missingId;
      }
      id = R.id.tv_total_photos;
      android.widget.TextView tvTotalPhotos = rootView.findViewById(id);
      if (tvTotalPhotos == null) {
        break missingId;
      }
      id = R.id.rl_videos;
      android.widget.RelativeLayout rlVideos = rootView.findViewById(id);
      if (rlVideos == null) {
        break missingId;
      }
      id = R.id.tv_videos_label;
      android.widget.TextView tvVideosLabel = rootView.findViewById(id);
      if (tvVideosLabel == null) {
        break missingId;
      }
      id = R.id.tv_total_videos;
      android.widget.TextView tvTotalVideos = rootView.findViewById(id);
      if (tvTotalVideos == null) {
        break missingId;
      }
      id = R.id.rl_audios;
      android.widget.RelativeLayout rlAudios = rootView.findViewById(id);
      if (rlAudios == null) {
        break missingId;
      }
      id = R.id.tv_audios_label;
      android.widget.TextView tvAudiosLabel = rootView.findViewById(id);
      if (tvAudiosLabel == null) {
        break missingId;
      }
      id = R.id.tv_total_audios;
      android.widget.TextView tvTotalAudios = rootView.findViewById(id);
      if (tvTotalAudios == null) {
        break missingId;
      }
      id = R.id.rl_docs;
      android.widget.RelativeLayout rlDocs = rootView.findViewById(id);
      if (rlDocs == null) {
        break missingId;
      }
      id = R.id.tv_docs_label;
      android.widget.TextView tvDocsLabel = rootView.findViewById(id);
      if (tvDocsLabel == null) {
        break missingId;
      }
      id = R.id.tv_total_docs;
      android.widget.TextView tvTotalDocs = rootView.findViewById(id);
      if (tvTotalDocs == null) {
        break missingId;
      }
      id = R.id.rl_apks;
      android.widget.RelativeLayout rlApks = rootView.findViewById(id);
      if (rlApks == null) {
        break missingId;
      }
      id = R.id.tv_apks_label;
      android.widget.TextView tvApksLabel = rootView.findViewById(id);
      if (tvApksLabel == null) {
        break missingId;
      }
      id = R.id.tv_total_apks;
      android.widget.TextView tvTotalApks = rootView.findViewById(id);
      if (tvTotalApks == null) {
        break missingId;
      }
      id = R.id.rl_additional;
      android.widget.RelativeLayout rlAdditional = rootView.findViewById(id);
      if (rlAdditional == null) {
        break missingId;
      }
      id = R.id.iv_more;
      android.widget.ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }
      id = R.id.tv_more;
      android.widget.TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }
      id = R.id.rv_dashboard;
      androidx.recyclerview.widget.RecyclerView rvDashboard = rootView.findViewById(id);
      if (rvDashboard == null) {
        break missingId;
      }
      id = R.id.indicator;
      com.dorvitra.hidemedia.main.util.RecyclerPageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the root is not a ScrollView.
      return new FragmentDashboardBinding((android.widget.ScrollView) rootView, rlImages, tvImagesLabel, tvTotalPhotos, rlVideos, tvVideosLabel, tvTotalVideos, rlAudios, tvAudiosLabel, tvTotalAudios, rlDocs, tvDocsLabel, tvTotalDocs, rlApks, tvApksLabel, tvTotalApks, rlAdditional, ivMore, tvMore, rvDashboard, indicator);
    }
    // Turns the id into its full resource name, such as "<package>:id/rv_dashboard", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout that lacks a required view fails at bind time
    // rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
