/*
 * Declares the binding for one channel row of the select-channel dialog: two text views fixed at
 * construction, plus the bindable item and view model with getters and abstract setters. The
 * inflate and bind overloads all resolve to the library's inflateInternal or bind with
 * R.layout.item_dialog_channel and cast the result to this type, passing DataBindingUtil's default
 * component unless one is given. The subclass in this document draws the row from the item; the
 * view model is only stored.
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
 * Base of one channel row of the detail's select-channel dialog.
 */
public abstract class ItemDialogChannelBinding extends ViewDataBinding {
  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView channelName;

  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView channelProgramme;

  /**
   * Source of the row's text: the subclass reads the channel name and the current programme name
   * from its inner Channel.
   */
  @Bindable
  protected tv.melnolia.android.util.SelectChannelRVItem mItem;

  /**
   * getViewModel returns whatever was last set, though setting it never redraws the row.
   */
  @Bindable
  protected tv.melnolia.android.view.detail.dialog.DialogSelectChannelViewModelInterface mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount, since the row watches no observable fields.
   */
  protected ItemDialogChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      tv.melnolia.common.view.LetterCapTextView channelName,
      tv.melnolia.common.view.LetterCapTextView channelProgramme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelName = channelName;
    this.channelProgramme = channelProgramme;
  }

  public abstract void setItem(@Nullable tv.melnolia.android.util.SelectChannelRVItem item);

  @Nullable
  public tv.melnolia.android.util.SelectChannelRVItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable tv.melnolia.android.view.detail.dialog.DialogSelectChannelViewModelInterface viewModel);

  @Nullable
  public tv.melnolia.android.view.detail.dialog.DialogSelectChannelViewModelInterface getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDialogChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload accepts an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogChannelBinding>inflateInternal(inflater, R.layout.item_dialog_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemDialogChannelBinding>inflateInternal(inflater, R.layout.item_dialog_channel, null, false, component);
  }

  public static ItemDialogChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_dialog_channel rather than inflating a new one.
    return (ItemDialogChannelBinding)bind(component, view, R.layout.item_dialog_channel);
  }
}
