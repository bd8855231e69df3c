/*
 * Base type for the live screen binding: it holds the search bar and both lists, the presenter,
 * view model and coordinator fields, and the abstract setters the Impl subclass fills in.
 * presenterOf lets code in a list row reach the screen's presenter by climbing the view tree to
 * the nearest view that carries a FragmentLiveBinding. The static inflate and bind methods create
 * or attach the binding for R.layout.fragment_live.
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
import tv.melnolia.android.ui.home.SyncedCoordinator;
import tv.melnolia.android.ui.live.LivePresenter;
import tv.melnolia.android.view.base.search.SearchBarView;

/**
 * Views of fragment_live (channel list, radio grid, search bar) and its three variables.
 */
public abstract class FragmentLiveBinding extends ViewDataBinding {
  @NonNull
  public final SearchBarView flLiveSearch;

  @NonNull
  public final RecyclerView liveList;

  @NonNull
  public final RecyclerView liveListRadio;

  @Bindable
  protected LivePresenter mPresenter;

  @Bindable
  protected LivePresenter.ViewModel mViewModel;

  @Bindable
  protected SyncedCoordinator mCoordinator;

  /**
   * The three views arrive already mapped and are stored once; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchBarView flLiveSearch, RecyclerView liveList, RecyclerView liveListRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLiveSearch = flLiveSearch;
    this.liveList = liveList;
    this.liveListRadio = liveListRadio;
  }

  public abstract void setPresenter(@Nullable LivePresenter presenter);

  @Nullable
  public LivePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable LivePresenter.ViewModel viewModel);

  @Nullable
  public LivePresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCoordinator(@Nullable SyncedCoordinator coordinator);

  @Nullable
  public SyncedCoordinator getCoordinator() {
    return mCoordinator;
  }

  /**
   * The presenter of the live screen that shows the row with this root, or null when the row is
   * not inside one; the rows' click callbacks reach the presenter this way.
   */
  @Nullable
  static LivePresenter presenterOf(@NonNull View itemRoot) {
    // Starts at the parent, so a binding on itemRoot itself is not considered.
    android.view.ViewParent parent = itemRoot.getParent();
    // Stops when a parent is not a View, which covers a row with no parent and the non-View root
    // above a window's top view.
    while (parent instanceof View) {
      // getBinding returns the binding stored on that view or null, so only views that are binding
      // roots can match.
      ViewDataBinding binding = DataBindingUtil.getBinding((View) parent);
      if (binding instanceof FragmentLiveBinding) {
        // The first FragmentLiveBinding up the tree wins; its presenter is still null if none was
        // set.
        return ((FragmentLiveBinding) binding).getPresenter();
      }
      parent = parent.getParent();
    }
    return null;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the four-argument overload passes it to inflateInternal with the
    // fragment_live layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
  }

  public static FragmentLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_live; the cast relies on that layout.
    return (FragmentLiveBinding)bind(component, view, R.layout.fragment_live);
  }
}
