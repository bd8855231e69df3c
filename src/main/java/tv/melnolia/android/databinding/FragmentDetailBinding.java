/*
 * Gives typed access to the detail layout's views, from the poster and header texts to the action
 * buttons, tabs and pager, and to the DetailPresenter and its ViewModel bound into it. The binding
 * is created only through the static inflate and bind methods, which all resolve to
 * R.layout.fragment_detail and return the concrete binding that DataBindingUtil supplies for that
 * layout. The presenter and view model setters are abstract, and the getters just return the
 * @Bindable fields.
 */
package tv.melnolia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;

/**
 * Base of the phone detail binding: header, action buttons and the tab pager.
 */
public abstract class FragmentDetailBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get the base View API unless they cast; the same holds for
   * detailPosterLargeShadow and detailViewHelperLandscape.
   */
  @NonNull
  public final android.view.View bgDetailPoster;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView detailActionButtonPlay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView detailActionButtonPlayFromBeginning;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView detailActionButtonRecord;

  @NonNull
  public final android.widget.LinearLayout detailBottom;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView detailBottomArrow;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout detailContainer;

  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView detailErrorMessage;

  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView detailGenre;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility and elevation are applied to the
   * views it references, so changing it changes them all at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group detailInvalidGroup;

  /**
   * Declared with this app's own scroll view type, so callers can use its members directly without
   * a cast.
   */
  @NonNull
  public final tv.melnolia.android.view.detail.DetailMainScrollView detailNestedScrollView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager detailPager;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView detailPendingIcon;

  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView detailPendingMessage;

  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView detailPendingTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView detailPoster;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView detailPosterLarge;

  @NonNull
  public final android.view.View detailPosterLargeShadow;

  @NonNull
  public final android.widget.ProgressBar detailProgress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView detailRating;

  @NonNull
  public final com.google.android.material.tabs.TabLayout detailTab;

  /**
   * TabLayout turns each TabItem into a tab while the layout is inflated and does not keep the
   * item as a child, so this reference and the two after it are not the tab views shown on screen.
   */
  @NonNull
  public final com.google.android.material.tabs.TabItem detailTab1;

  @NonNull
  public final com.google.android.material.tabs.TabItem detailTab2;

  @NonNull
  public final com.google.android.material.tabs.TabItem detailTab3;

  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView detailTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout detailTop1;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout detailTop2;

  @NonNull
  public final android.view.View detailViewHelperLandscape;

  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView detailYearCountry;

  @NonNull
  public final android.widget.LinearLayout llDetailActionButtons;

  @Bindable
  protected tv.melnolia.android.ui.detail.DetailPresenter mPresenter;

  @Bindable
  protected tv.melnolia.android.ui.detail.DetailPresenter.ViewModel mViewModel;

  /**
   * Several arguments share a type, such as the seven AppCompatImageView views and the six
   * LetterCapTextView views, so a caller that swaps two of them still compiles but fills the wrong
   * fields; arguments must be passed in the declared order.
   */
  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bgDetailPoster,
      androidx.appcompat.widget.AppCompatImageView detailActionButtonPlay,
      androidx.appcompat.widget.AppCompatImageView detailActionButtonPlayFromBeginning,
      androidx.appcompat.widget.AppCompatImageView detailActionButtonRecord,
      android.widget.LinearLayout detailBottom,
      androidx.appcompat.widget.AppCompatImageView detailBottomArrow,
      androidx.constraintlayout.widget.ConstraintLayout detailContainer,
      tv.melnolia.common.view.LetterCapTextView detailErrorMessage,
      tv.melnolia.common.view.LetterCapTextView detailGenre,
      androidx.constraintlayout.widget.Group detailInvalidGroup,
      tv.melnolia.android.view.detail.DetailMainScrollView detailNestedScrollView,
      androidx.viewpager.widget.ViewPager detailPager,
      androidx.appcompat.widget.AppCompatImageView detailPendingIcon,
      tv.melnolia.common.view.LetterCapTextView detailPendingMessage,
      tv.melnolia.common.view.LetterCapTextView detailPendingTitle,
      androidx.appcompat.widget.AppCompatImageView detailPoster,
      androidx.appcompat.widget.AppCompatImageView detailPosterLarge,
      android.view.View detailPosterLargeShadow,
      android.widget.ProgressBar detailProgress,
      androidx.appcompat.widget.AppCompatTextView detailRating,
      com.google.android.material.tabs.TabLayout detailTab,
      com.google.android.material.tabs.TabItem detailTab1,
      com.google.android.material.tabs.TabItem detailTab2,
      com.google.android.material.tabs.TabItem detailTab3,
      tv.melnolia.common.view.LetterCapTextView detailTitle,
      androidx.constraintlayout.widget.ConstraintLayout detailTop1,
      androidx.constraintlayout.widget.ConstraintLayout detailTop2,
      android.view.View detailViewHelperLandscape,
      tv.melnolia.common.view.LetterCapTextView detailYearCountry,
      android.widget.LinearLayout llDetailActionButtons) {
    // ViewDataBinding sizes its array of per-slot observable listeners from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgDetailPoster = bgDetailPoster;
    this.detailActionButtonPlay = detailActionButtonPlay;
    this.detailActionButtonPlayFromBeginning = detailActionButtonPlayFromBeginning;
    this.detailActionButtonRecord = detailActionButtonRecord;
    this.detailBottom = detailBottom;
    this.detailBottomArrow = detailBottomArrow;
    this.detailContainer = detailContainer;
    this.detailErrorMessage = detailErrorMessage;
    this.detailGenre = detailGenre;
    this.detailInvalidGroup = detailInvalidGroup;
    this.detailNestedScrollView = detailNestedScrollView;
    this.detailPager = detailPager;
    this.detailPendingIcon = detailPendingIcon;
    this.detailPendingMessage = detailPendingMessage;
    this.detailPendingTitle = detailPendingTitle;
    this.detailPoster = detailPoster;
    this.detailPosterLarge = detailPosterLarge;
    this.detailPosterLargeShadow = detailPosterLargeShadow;
    this.detailProgress = detailProgress;
    this.detailRating = detailRating;
    this.detailTab = detailTab;
    this.detailTab1 = detailTab1;
    this.detailTab2 = detailTab2;
    this.detailTab3 = detailTab3;
    this.detailTitle = detailTitle;
    this.detailTop1 = detailTop1;
    this.detailTop2 = detailTop2;
    this.detailViewHelperLandscape = detailViewHelperLandscape;
    this.detailYearCountry = detailYearCountry;
    this.llDetailActionButtons = llDetailActionButtons;
  }

  /**
   * Abstract: storing the presenter, setting a dirty bit and requesting a rebind are left to the
   * concrete binding, as FragmentEpgObsoleteBindingImpl does for its own layout.
   */
  public abstract void setPresenter(@Nullable tv.melnolia.android.ui.detail.DetailPresenter presenter);

  @Nullable
  public tv.melnolia.android.ui.detail.DetailPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable tv.melnolia.android.ui.detail.DetailPresenter.ViewModel viewModel);

  @Nullable
  public tv.melnolia.android.ui.detail.DetailPresenter.ViewModel getViewModel() {
    // Null until a view model is stored; nothing in this class observes it.
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), null unless a default was set, and delegates
    // to the deprecated overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view
    // stays unattached.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent at all, so layout_ attributes on the layout's root element are
    // ignored and the caller must add binding.getRoot() to a parent.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, null, false, component);
  }

  public static FragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_detail; a binding of another type
    // throws ClassCastException.
    return (FragmentDetailBinding)bind(component, view, R.layout.fragment_detail);
  }
}
