/*
 * Base type for the player screen binding: it holds the twenty-two views of
 * R.layout.fragment_player as public final fields, plus the presenter and view model fields and
 * their abstract setters. The Impl subclass maps the views, sets their texts and click listeners,
 * and turns setter calls into dirty bits. The static inflate and bind methods create a binding
 * from the layout or attach one to a view already inflated from it, with the default binding
 * component unless one is given.
 */
package tv.melnolia.android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.player.PlayerPresenter;

/**
 * Base for the player screen binding: the video surface, its controls, the small-player texts and
 * the bottom panel of programmes, with the presenter and its view model.
 */
public abstract class FragmentPlayerBinding extends ViewDataBinding {
  /**
   * First of ten ImageView controls; the subclass attaches a click listener to each of them except
   * ivPlayerSettings.
   */
  @NonNull
  public final ImageView ivPlayerBack;

  @NonNull
  public final ImageView ivPlayerClose;

  @NonNull
  public final ImageView ivPlayerDetail;

  @NonNull
  public final ImageView ivPlayerMinimize;

  @NonNull
  public final ImageView ivPlayerNext;

  @NonNull
  public final ImageView ivPlayerPlayPause;

  @NonNull
  public final ImageView ivPlayerPrev;

  @NonNull
  public final ImageView ivPlayerRecord;

  @NonNull
  public final ImageView ivPlayerSettings;

  @NonNull
  public final ImageView ivSmallPlayerPlayPause;

  /**
   * Container of the two small-player texts; the subclass makes the whole container one click
   * target.
   */
  @NonNull
  public final LinearLayout llSmallTexts;

  /**
   * The two ConstraintLayouts, the surface, the bottom panel, the seek bar and the position text
   * are mapped by id only; the subclass binds no expression to them.
   */
  @NonNull
  public final ConstraintLayout playerConstraint;

  @NonNull
  public final ConstraintLayout playerControls;

  @NonNull
  public final SurfaceView playerSurface;

  @NonNull
  public final RecyclerView rvBottomPanel;

  @NonNull
  public final SeekBar sbPlayerProgress;

  /**
   * The channel, title and subtitle texts here and below are filled from the view model's
   * observable fields; tvPlayerPosition is the one text view that is only mapped.
   */
  @NonNull
  public final TextView tvPlayerChannel;

  @NonNull
  public final TextView tvPlayerPosition;

  @NonNull
  public final TextView tvPlayerSubtitle;

  @NonNull
  public final TextView tvPlayerTitle;

  @NonNull
  public final TextView tvSmallSubtitle;

  @NonNull
  public final TextView tvSmallTitle;

  /**
   * The subclass reads this at click time, so a new presenter takes effect on the next click
   * without a rebind.
   */
  @Bindable
  protected PlayerPresenter mPresenter;

  /**
   * Source of the three observed text fields.
   */
  @Bindable
  protected PlayerPresenter.ViewModel mViewModel;

  /**
   * The subclass passes the mapped views in exactly this order; swapping two views of the same
   * type would still compile and bind each to the other's field.
   */
  protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayerBack, ImageView ivPlayerClose, ImageView ivPlayerDetail,
      ImageView ivPlayerMinimize, ImageView ivPlayerNext, ImageView ivPlayerPlayPause,
      ImageView ivPlayerPrev, ImageView ivPlayerRecord, ImageView ivPlayerSettings,
      ImageView ivSmallPlayerPlayPause, LinearLayout llSmallTexts,
      ConstraintLayout playerConstraint, ConstraintLayout playerControls,
      SurfaceView playerSurface, RecyclerView rvBottomPanel, SeekBar sbPlayerProgress,
      TextView tvPlayerChannel, TextView tvPlayerPosition, TextView tvPlayerSubtitle,
      TextView tvPlayerTitle, TextView tvSmallSubtitle, TextView tvSmallTitle) {
    // Stores each view once; the fields never change after this.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayerBack = ivPlayerBack;
    this.ivPlayerClose = ivPlayerClose;
    this.ivPlayerDetail = ivPlayerDetail;
    this.ivPlayerMinimize = ivPlayerMinimize;
    this.ivPlayerNext = ivPlayerNext;
    this.ivPlayerPlayPause = ivPlayerPlayPause;
    this.ivPlayerPrev = ivPlayerPrev;
    this.ivPlayerRecord = ivPlayerRecord;
    this.ivPlayerSettings = ivPlayerSettings;
    this.ivSmallPlayerPlayPause = ivSmallPlayerPlayPause;
    this.llSmallTexts = llSmallTexts;
    this.playerConstraint = playerConstraint;
    this.playerControls = playerControls;
    this.playerSurface = playerSurface;
    this.rvBottomPanel = rvBottomPanel;
    this.sbPlayerProgress = sbPlayerProgress;
    this.tvPlayerChannel = tvPlayerChannel;
    this.tvPlayerPosition = tvPlayerPosition;
    this.tvPlayerSubtitle = tvPlayerSubtitle;
    this.tvPlayerTitle = tvPlayerTitle;
    this.tvSmallSubtitle = tvSmallSubtitle;
    this.tvSmallTitle = tvSmallTitle;
  }

  public abstract void setPresenter(@Nullable PlayerPresenter presenter);

  @Nullable
  public PlayerPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable PlayerPresenter.ViewModel viewModel);

  @Nullable
  public PlayerPresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent's layout params are applied to the
   * root.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
  }

  public static FragmentPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_player; the cast relies on that layout.
    return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
  }
}
