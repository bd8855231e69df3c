/*
 * Holds the similar tab's single RecyclerView, plus a SimilarPresenter and its view model for a
 * concrete subclass to apply. Four inflate overloads and two bind overloads all end in
 * ViewDataBinding calls keyed by R.layout.fragment_similar. The overloads without a component pass
 * DataBindingUtil's default component. The two-argument inflate pair inflates with no parent,
 * whereas the four-argument pair lets the caller pick a parent and whether to attach. Getters
 * return whatever the abstract setters last stored.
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
 * Base of the similar tab binding: the list of similar programmes.
 */
public abstract class FragmentSimilarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView similarList;

  /**
   * Null until the subclass setter stores a presenter.
   */
  @Bindable
  protected tv.melnolia.android.ui.detail.SimilarPresenter mPresenter;

  @Bindable
  protected tv.melnolia.android.ui.detail.SimilarPresenter.ViewModel mViewModel;

  /**
   * Only one view is passed in, the list. The slot count goes straight to ViewDataBinding.
   */
  protected FragmentSimilarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView similarList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.similarList = similarList;
  }

  public abstract void setPresenter(@Nullable tv.melnolia.android.ui.detail.SimilarPresenter presenter);

  @Nullable
  public tv.melnolia.android.ui.detail.SimilarPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable tv.melnolia.android.ui.detail.SimilarPresenter.ViewModel viewModel);

  @Nullable
  public tv.melnolia.android.ui.detail.SimilarPresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSimilarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSimilarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's root and attach flag. With attachToRoot false, root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentSimilarBinding>inflateInternal(inflater, R.layout.fragment_similar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers without a parent view, such as code that adds the root
    // itself later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSimilarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere and gets no
    // parent layout parameters.
    return ViewDataBinding.<FragmentSimilarBinding>inflateInternal(inflater, R.layout.fragment_similar, null, false, component);
  }

  public static FragmentSimilarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimilarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_similar.
    return (FragmentSimilarBinding)bind(component, view, R.layout.fragment_similar);
  }
}
