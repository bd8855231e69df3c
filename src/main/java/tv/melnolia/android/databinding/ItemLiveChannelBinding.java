/*
 * Gives typed access to the views and bindable variables of one live channel row. The constructor
 * stores four child views once: the programme text, the name, the progress bar and the recorded
 * mark. It also keeps the row item and the live view model; their setters are abstract, so
 * ItemLiveChannelBindingImpl decides which changes redraw the row. The static inflate and bind
 * methods build an instance for the item_live_channel layout, and the overloads without a
 * component forward the default component.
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
import tv.melnolia.android.util.ChannelRVItem;

/**
 * Views of one live channel row and its variables: the row item and the live view model.
 */
public abstract class ItemLiveChannelBinding extends ViewDataBinding {
  /**
   * Text view for the current programme's name.
   */
  @NonNull
  public final android.widget.TextView liveChannelEpg;

  /**
   * Text view for the channel name.
   */
  @NonNull
  public final android.widget.TextView liveChannelName;

  /**
   * Progress bar that the subclass sets from the channel's progress value.
   */
  @NonNull
  public final android.widget.ProgressBar liveChannelProgress;

  /**
   * Icon that the subclass passes to setGone, with true unless the current programme is recorded.
   */
  @NonNull
  public final android.widget.ImageView liveChannelRecorded;

  /**
   * Holds the channel that the subclass observes through slot 0.
   */
  @Bindable
  protected ChannelRVItem mItem;

  /**
   * Stored by the subclass setter; the subclass reads it neither while drawing nor on a click.
   */
  @Bindable
  protected LivePresenter.ViewModel mViewModel;

  /**
   * The subclass passes one local field, for observing the channel.
   */
  protected ItemLiveChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView liveChannelEpg,
      android.widget.TextView liveChannelName,
      android.widget.ProgressBar liveChannelProgress,
      android.widget.ImageView liveChannelRecorded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveChannelEpg = liveChannelEpg;
    this.liveChannelName = liveChannelName;
    this.liveChannelProgress = liveChannelProgress;
    this.liveChannelRecorded = liveChannelRecorded;
  }

  /**
   * Abstract; the subclass marks the item dirty and registers the new channel on the next rebind.
   */
  public abstract void setItem(@Nullable ChannelRVItem item);

  @Nullable
  public ChannelRVItem getItem() {
    return mItem;
  }

  /**
   * Abstract, like setItem; it is paired with getViewModel below.
   */
  public abstract void setViewModel(@Nullable LivePresenter.ViewModel viewModel);

  @Nullable
  public LivePresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component on to the deprecated form.
   */
  @NonNull
  public static ItemLiveChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_live_channel under root and attaches it only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemLiveChannelBinding>inflateInternal(inflater, R.layout.item_live_channel, root, attachToRoot, component);
  }

  /**
   * For a row view already inflated from item_live_channel.
   */
  public static ItemLiveChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the item_live_channel layout id.
    return (ItemLiveChannelBinding)bind(component, view, R.layout.item_live_channel);
  }
}
