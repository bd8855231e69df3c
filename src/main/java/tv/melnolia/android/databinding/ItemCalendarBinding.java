/*
 * Serves as the typed base for bindings of the item_calendar layout, holding a BaseCalendarRVItem
 * and an ObsoleteEpgPresenter.ViewModel for a subclass to apply. It exposes no view fields, so the
 * layout's views are reached only through what the subclass binds. The inflate and bind factories
 * resolve R.layout.item_calendar, and those without a component use DataBindingUtil's default one.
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
import tv.melnolia.android.ui.epg.ObsoleteEpgPresenter;
import tv.melnolia.android.util.BaseCalendarRVItem;

/**
 * Base for the item_calendar binding: the bindable item and the guide's view model.
 */
public abstract class ItemCalendarBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setItem stores an item; getItem returns the value last stored.
   */
  @Bindable
  protected BaseCalendarRVItem mItem;

  @Bindable
  protected ObsoleteEpgPresenter.ViewModel mViewModel;

  /**
   * Takes no views, only the number of observable slots the subclass will use.
   */
  protected ItemCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BaseCalendarRVItem item);

  @Nullable
  public BaseCalendarRVItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ObsoleteEpgPresenter.ViewModel viewModel);

  @Nullable
  public ObsoleteEpgPresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated row.
    return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root carries no parent layout
    // parameters.
    return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, null, false, component);
  }

  public static ItemCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes it came from item_calendar.
    return (ItemCalendarBinding)bind(component, view, R.layout.item_calendar);
  }
}
