/*
 * Holds the name view of a radio tile and two bindable variables: the RadioRVItem and the live
 * view model. Storing a value and scheduling a rebind are left to a subclass through the abstract
 * setters. inflate builds the tile from R.layout.item_live_radio, and bind wraps a view already
 * inflated from that layout. The shorter overloads of both use DataBindingUtil's default
 * component.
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
import tv.melnolia.android.ui.live.LivePresenter;
import tv.melnolia.android.util.RadioRVItem;

/**
 * Views of one radio tile and its variables: the tile item and the live view model.
 */
public abstract class ItemLiveRadioBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView liveRadioName;

  @Bindable
  protected RadioRVItem mItem;

  @Bindable
  protected LivePresenter.ViewModel mViewModel;

  /**
   * The name view is already looked up by the subclass. The radio tile passes 1 for
   * _localFieldCount because it observes its channel in one slot.
   */
  protected ItemLiveRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView liveRadioName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveRadioName = liveRadioName;
  }

  public abstract void setItem(@Nullable RadioRVItem item);

  @Nullable
  public RadioRVItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable LivePresenter.ViewModel viewModel);

  @Nullable
  public LivePresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLiveRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters; the caller, typically a
    // list adapter, adds the view later.
    return ViewDataBinding.<ItemLiveRadioBinding>inflateInternal(inflater, R.layout.item_live_radio, root, attachToRoot, component);
  }

  public static ItemLiveRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from item_live_radio.
    return (ItemLiveRadioBinding)bind(component, view, R.layout.item_live_radio);
  }
}
