/*
 * Gives typed access to the guide layout's calendar list, detail pager, overlay, play and record
 * buttons and guide view, plus the bindable ObsoleteEpgPresenter and its ViewModel.
 * FragmentEpgObsoleteBindingImpl extends it, filling the six view fields from its mapped slots and
 * implementing the two setters with dirty bits and rebinds. The static inflate and bind methods
 * all resolve to R.layout.fragment_epg_obsolete.
 */
package tv.melnolia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.epg.ObsoleteEpgPresenter;
import tv.melnolia.common.view.epg.EpgView;

/**
 * View holders for fragment_epg_obsolete plus the presenter and view model variables.
 */
public abstract class FragmentEpgObsoleteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView epgCalendarScrollview;

  @NonNull
  public final View epgDetailOverlay;

  @NonNull
  public final ViewPager epgDetailViewpager;

  @NonNull
  public final ImageView epgPlayButtonArrow;

  @NonNull
  public final ImageView epgRecordButtonDetail;

  /**
   * FragmentEpgObsoleteBindingImpl finds this view by its id at slot 7 rather than by a binding
   * tag, and it is the one field whose tag that class does not clear.
   */
  @NonNull
  public final EpgView epgView;

  @Bindable
  protected ObsoleteEpgPresenter mPresenter;

  @Bindable
  protected ObsoleteEpgPresenter.ViewModel mViewModel;

  /**
   * FragmentEpgObsoleteBindingImpl passes 5 observable slots and the views from its mapped slots
   * 2, 4, 3, 5, 6 and 7, in this parameter order.
   */
  protected FragmentEpgObsoleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView epgCalendarScrollview, View epgDetailOverlay, ViewPager epgDetailViewpager,
      ImageView epgPlayButtonArrow, ImageView epgRecordButtonDetail, EpgView epgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgCalendarScrollview = epgCalendarScrollview;
    this.epgDetailOverlay = epgDetailOverlay;
    this.epgDetailViewpager = epgDetailViewpager;
    this.epgPlayButtonArrow = epgPlayButtonArrow;
    this.epgRecordButtonDetail = epgRecordButtonDetail;
    this.epgView = epgView;
  }

  public abstract void setPresenter(@Nullable ObsoleteEpgPresenter presenter);

  @Nullable
  public ObsoleteEpgPresenter getPresenter() {
    // Returns the field that FragmentEpgObsoleteBindingImpl.setPresenter assigns; its click
    // handler reads the same field when a click happens.
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable ObsoleteEpgPresenter.ViewModel viewModel);

  @Nullable
  public ObsoleteEpgPresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEpgObsoleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpgObsoleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEpgObsoleteBinding>inflateInternal(inflater, R.layout.fragment_epg_obsolete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEpgObsoleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpgObsoleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the inflated root detached for the caller to add.
    return ViewDataBinding.<FragmentEpgObsoleteBinding>inflateInternal(inflater, R.layout.fragment_epg_obsolete, null, false, component);
  }

  public static FragmentEpgObsoleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpgObsoleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_epg_obsolete; a binding of another type throws
    // ClassCastException.
    return (FragmentEpgObsoleteBinding)bind(component, view, R.layout.fragment_epg_obsolete);
  }
}
