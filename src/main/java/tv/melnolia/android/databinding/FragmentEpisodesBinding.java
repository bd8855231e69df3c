/*
 * Holds the episode list view and the bindable EpisodesPresenter and its ViewModel for the
 * episodes layout. The binding is created by inflating that layout or by attaching to a root view
 * already inflated from it. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.fragment_episodes, and bind casts the binding found for a view to this type.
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
 * Base of the episodes tab binding: the episode list.
 */
public abstract class FragmentEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView episodesList;

  @Bindable
  protected tv.melnolia.android.ui.detail.EpisodesPresenter mPresenter;

  @Bindable
  protected tv.melnolia.android.ui.detail.EpisodesPresenter.ViewModel mViewModel;

  /**
   * Stores the list view and passes _localFieldCount, the number of observable slots the concrete
   * binding watches, to ViewDataBinding.
   */
  protected FragmentEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView episodesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodesList = episodesList;
  }

  /**
   * Abstract, so the concrete binding decides how a presenter reaches the list; getPresenter
   * returns mPresenter, which is null until one is stored.
   */
  public abstract void setPresenter(@Nullable tv.melnolia.android.ui.detail.EpisodesPresenter presenter);

  @Nullable
  public tv.melnolia.android.ui.detail.EpisodesPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable tv.melnolia.android.ui.detail.EpisodesPresenter.ViewModel viewModel);

  @Nullable
  public tv.melnolia.android.ui.detail.EpisodesPresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default
    // component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEpisodesBinding>inflateInternal(inflater, R.layout.fragment_episodes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached and the caller
    // attaches binding.getRoot().
    return ViewDataBinding.<FragmentEpisodesBinding>inflateInternal(inflater, R.layout.fragment_episodes, null, false, component);
  }

  public static FragmentEpisodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_episodes; a binding of another type
    // throws ClassCastException.
    return (FragmentEpisodesBinding)bind(component, view, R.layout.fragment_episodes);
  }
}
