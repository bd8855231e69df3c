/*
 * Holds the search layout's text input and results RecyclerView, plus a SearchPresenter and its
 * view model for a subclass to bind. Both inflate and bind work against R.layout.fragment_search
 * and cast the binding that ViewDataBinding produces. The shorter overloads pass DataBindingUtil's
 * default component on to the deprecated ones that accept it as an Object. Getters return the
 * fields that the abstract setters store.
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
import tv.melnolia.android.ui.search.SearchPresenter;

/**
 * Views of fragment_search (query field and results) and its presenter and view model.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText searchInput;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchList;

  /**
   * Stays null until the subclass setter stores a presenter.
   */
  @Bindable
  protected SearchPresenter mPresenter;

  @Bindable
  protected SearchPresenter.ViewModel mViewModel;

  /**
   * The views arrive in parameter order (input, then list), whatever slots they occupied in the
   * bindings array. The slot count goes straight to ViewDataBinding.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText searchInput,
      androidx.recyclerview.widget.RecyclerView searchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.searchList = searchList;
  }

  public abstract void setPresenter(@Nullable SearchPresenter presenter);

  @Nullable
  public SearchPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable SearchPresenter.ViewModel viewModel);

  @Nullable
  public SearchPresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_search and returns its binding. With attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_search.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
