/*
 * Declares the small channel tile binding: three view references fixed at construction and three
 * bindable values, item, inner and presenter, each with a getter and an abstract setter. The
 * static inflate and bind overloads all end in the library's inflateInternal or bind with
 * R.layout.item_dashboard_small and cast the result to this type. The concrete subclass in this
 * document does the view work once a setter marks it dirty.
 */
package tv.melnolia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.base.GridItemChannel;
import tv.melnolia.android.ui.base.GridPresenterInterface;
import tv.melnolia.android.util.GridRVItem;

/**
 * Base for the small channel tile binding: poster, title and subtitle, with the bindable item,
 * its channel tile (inner) and the presenter that takes its clicks.
 */
public abstract class ItemDashboardSmallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemDashboardSmallPoster;

  @NonNull
  public final TextView itemDashboardSmallSubtitle;

  @NonNull
  public final TextView itemDashboardSmallTitle;

  /**
   * Used by the subclass only while mInner is null: its getItem() then supplies the tile's
   * channel.
   */
  @Bindable
  protected GridRVItem mItem;

  @Bindable
  protected GridItemChannel mInner;

  /**
   * Consulted on click and long click only, never for drawing.
   */
  @Bindable
  protected GridPresenterInterface mPresenter;

  /**
   * The subclass maps the views from the layout and passes 0 for _localFieldCount, since the tile
   * observes no fields.
   */
  protected ItemDashboardSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemDashboardSmallPoster, TextView itemDashboardSmallSubtitle,
      TextView itemDashboardSmallTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDashboardSmallPoster = itemDashboardSmallPoster;
    this.itemDashboardSmallSubtitle = itemDashboardSmallSubtitle;
    this.itemDashboardSmallTitle = itemDashboardSmallTitle;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on a
   * later pass, not during this call.
   */
  public abstract void setItem(@Nullable GridRVItem item);

  @Nullable
  public GridRVItem getItem() {
    return mItem;
  }

  public abstract void setInner(@Nullable GridItemChannel inner);

  @Nullable
  public GridItemChannel getInner() {
    return mInner;
  }

  public abstract void setPresenter(@Nullable GridPresenterInterface presenter);

  @Nullable
  public GridPresenterInterface getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemDashboardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; the deprecated overload takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDashboardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDashboardSmallBinding>inflateInternal(inflater, R.layout.item_dashboard_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDashboardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDashboardSmallBinding>inflateInternal(inflater, R.layout.item_dashboard_small, null, false, component);
  }

  public static ItemDashboardSmallBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_dashboard_small instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDashboardSmallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDashboardSmallBinding)bind(component, view, R.layout.item_dashboard_small);
  }
}
