/*
 * Base type for the tile-grid layout binding: it holds the one RecyclerView and the presenter and
 * view model fields, and leaves the setters to the Impl subclass, which turns them into dirty bits
 * and rebinds. The static inflate and bind methods create a binding for R.layout.fragment_grid or
 * attach one to an inflated view, with the default binding component unless one is passed.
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
import tv.melnolia.android.ui.grid.GridPresenter;

/**
 * Views of fragment_grid (the tile grid) and its presenter and view model.
 */
public abstract class FragmentGridBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views and never replaced.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView genreList;

  @Bindable
  protected GridPresenter mPresenter;

  @Bindable
  protected GridPresenter.ViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches and is handed straight
   * to ViewDataBinding.
   */
  protected FragmentGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView genreList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genreList = genreList;
  }

  public abstract void setPresenter(@Nullable GridPresenter presenter);

  @Nullable
  public GridPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable GridPresenter.ViewModel viewModel);

  @Nullable
  public GridPresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which the four-argument overload then hands to
    // inflateInternal with the fragment_grid layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGridBinding>inflateInternal(inflater, R.layout.fragment_grid, root, attachToRoot, component);
  }

  public static FragmentGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_grid; the cast relies on that layout id.
    return (FragmentGridBinding)bind(component, view, R.layout.fragment_grid);
  }
}
