/*
 * Declares the typed base binding for the item_genre layout: it exposes the layout's card, image,
 * main container and title views, and it holds the item, tag (inner) and dashboard presenter
 * variables that the binding reads. Its static factories inflate the layout or bind an existing
 * view, and they use the default binding component unless one is passed in. Subclasses provide the
 * setters, which store the value and schedule a rebind.
 */
package tv.melnolia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.dashboard.DashboardPresenter;
import tv.melnolia.android.util.TagRVItem;
import tv.melnolia.common.model.entity.Tag;

/**
 * The view fields are final and are assigned once from the views the concrete binding locates.
 */
public abstract class ItemGenreBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardItemBottom;

  @NonNull
  public final AppCompatImageView ivItemBottom;

  @NonNull
  public final ConstraintLayout layoutItemGenreMain;

  @NonNull
  public final TextView tvTitleItemBottom;

  /**
   * Annotated as bindable so property-change notifications can use generated ids for these
   * variables.
   */
  @Bindable
  protected TagRVItem mItem;

  @Bindable
  protected Tag mInner;

  @Bindable
  protected DashboardPresenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete binding uses.
   */
  protected ItemGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardItemBottom, AppCompatImageView ivItemBottom,
      ConstraintLayout layoutItemGenreMain, TextView tvTitleItemBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItemBottom = cardItemBottom;
    this.ivItemBottom = ivItemBottom;
    this.layoutItemGenreMain = layoutItemGenreMain;
    this.tvTitleItemBottom = tvTitleItemBottom;
  }

  public abstract void setItem(@Nullable TagRVItem item);

  @Nullable
  public TagRVItem getItem() {
    return mItem;
  }

  public abstract void setInner(@Nullable Tag inner);

  @Nullable
  public Tag getInner() {
    return mInner;
  }

  public abstract void setPresenter(@Nullable DashboardPresenter presenter);

  @Nullable
  public DashboardPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_genre into root and returns the binding created for
    // it. When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ItemGenreBinding>inflateInternal(inflater, R.layout.item_genre, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated with no parent-supplied layout parameters and is not
    // attached.
    return ViewDataBinding.<ItemGenreBinding>inflateInternal(inflater, R.layout.item_genre, null, false, component);
  }

  public static ItemGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated item_genre view and casts the generic result to this type.
    return (ItemGenreBinding)bind(component, view, R.layout.item_genre);
  }
}
