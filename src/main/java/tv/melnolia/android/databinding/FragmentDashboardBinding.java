/*
 * Gives typed access to the dashboard layout's views and to the presenter and view model bound
 * into it. The binding is created either by inflating R.layout.fragment_dashboard or by attaching
 * to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload casts the result of ViewDataBinding.bind
 * for the same layout. The setters are abstract, so the concrete binding decides how a new
 * presenter or view model reaches the views, while the getters only return the stored fields.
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
import androidx.recyclerview.widget.RecyclerView;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.dashboard.DashboardPresenter;
import tv.melnolia.android.view.dashboard.TipsPager;
import tv.melnolia.common.view.LetterCapTextView;

/**
 * Base for the dashboard binding: the tips pager, the three lists and their titles, and the
 * bindable presenter and view model.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bestRatedList;

  @NonNull
  public final RecyclerView genreList;

  @NonNull
  public final RecyclerView recentlyWatchedList;

  @NonNull
  public final TipsPager tipsPager;

  @NonNull
  public final LetterCapTextView titleBestRatedTv;

  @NonNull
  public final LetterCapTextView titleLastWatchedTv;

  @Bindable
  protected DashboardPresenter mPresenter;

  @Bindable
  protected DashboardPresenter.ViewModel mViewModel;

  /**
   * Stores each view argument into the public final field of the same name, so the references stay
   * fixed for the binding's lifetime; _localFieldCount tells ViewDataBinding how many observable
   * slots to reserve.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bestRatedList, RecyclerView genreList, RecyclerView recentlyWatchedList,
      TipsPager tipsPager, LetterCapTextView titleBestRatedTv,
      LetterCapTextView titleLastWatchedTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestRatedList = bestRatedList;
    this.genreList = genreList;
    this.recentlyWatchedList = recentlyWatchedList;
    this.tipsPager = tipsPager;
    this.titleBestRatedTv = titleBestRatedTv;
    this.titleLastWatchedTv = titleLastWatchedTv;
  }

  public abstract void setPresenter(@Nullable DashboardPresenter presenter);

  @Nullable
  public DashboardPresenter getPresenter() {
    // Returns the field as is: null until a presenter has been stored.
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable DashboardPresenter.ViewModel viewModel);

  @Nullable
  public DashboardPresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), which is null unless a default component was
    // set, and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the new root view detached, so the caller adds
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to fragment_dashboard; one of
    // another type throws ClassCastException here.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
