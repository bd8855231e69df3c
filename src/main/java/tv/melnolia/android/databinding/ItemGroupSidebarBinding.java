/*
 * Defines the bindable variables of one channel group row in the home side bar: the row item and
 * the HomePresenter. It exposes no child views as fields; the subclass reaches its only view, the
 * root, through the layout bindings. The static inflate and bind methods build an instance for the
 * item_group_sidebar layout. The overloads without a component forward DataBindingUtil's default
 * component to the deprecated forms.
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
import tv.melnolia.android.ui.home.HomePresenter;
import tv.melnolia.android.util.GroupRVItem;

/**
 * Base for the channel group row of the home side bar: the bindable group row and presenter.
 */
public abstract class ItemGroupSidebarBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter. The subclass reads the group's name and its observable
   * selected flag from it.
   */
  @Bindable
  protected GroupRVItem mGroup;

  /**
   * The subclass reads this only when a row click arrives.
   */
  @Bindable
  protected HomePresenter mPresenter;

  /**
   * The local field count gives the number of observable slots. ItemGroupSidebarBindingImpl asks
   * for one, for the selected flag.
   */
  protected ItemGroupSidebarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the subclass chooses which dirty bits the new group sets.
   */
  public abstract void setGroup(@Nullable GroupRVItem group);

  @Nullable
  public GroupRVItem getGroup() {
    return mGroup;
  }

  /**
   * Abstract, like setGroup; the subclass stores the presenter and marks its own dirty bit.
   */
  public abstract void setPresenter(@Nullable HomePresenter presenter);

  @Nullable
  public HomePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Passes the default component on to the deprecated four-argument form.
   */
  @NonNull
  public static ItemGroupSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_group_sidebar under root and attaches it only if attachToRoot
    // is true.
    return ViewDataBinding.<ItemGroupSidebarBinding>inflateInternal(inflater, R.layout.item_group_sidebar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and there is no attaching, so the caller adds the row itself.
    return ViewDataBinding.<ItemGroupSidebarBinding>inflateInternal(inflater, R.layout.item_group_sidebar, null, false, component);
  }

  public static ItemGroupSidebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupSidebarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_group_sidebar and casts the binding found for that
    // layout.
    return (ItemGroupSidebarBinding)bind(component, view, R.layout.item_group_sidebar);
  }
}
