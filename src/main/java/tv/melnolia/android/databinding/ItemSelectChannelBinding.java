/*
 * Declares the name and programme views of a channel row in a select-channel dialog, with two
 * bindable variables: a SelectChannelRVItem and an EpisodesPresenter. The abstract setters leave
 * storing and rebinding to a subclass, and the getters return the stored fields. Three inflate
 * forms build the row from R.layout.item_select_channel: under a parent, with no parent at all, or
 * with an explicit component. The bind methods wrap a view already inflated from that layout.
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
 * Base of one channel row of the episodes' select-channel dialog.
 */
public abstract class ItemSelectChannelBinding extends ViewDataBinding {
  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView channelName;

  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView channelProgramme;

  /**
   * The variable types are written fully qualified here instead of imported, so the matching
   * setters and getters repeat the full names.
   */
  @Bindable
  protected tv.melnolia.android.util.SelectChannelRVItem mItem;

  @Bindable
  protected tv.melnolia.android.ui.detail.EpisodesPresenter mPresenter;

  /**
   * Both text views are found by the subclass; _localFieldCount is the number of observable slots
   * it uses.
   */
  protected ItemSelectChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setPresenter(@Nullable tv.melnolia.android.ui.detail.EpisodesPresenter presenter);

  @Nullable
  public tv.melnolia.android.ui.detail.EpisodesPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemSelectChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root is used only for layout parameters when attachToRoot is false.
    return ViewDataBinding.<ItemSelectChannelBinding>inflateInternal(inflater, R.layout.item_select_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // This form suits a dialog that sets the row as its content directly, since no parent is
    // available when inflating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no layout parameters from
    // a parent until it is added to one.
    return ViewDataBinding.<ItemSelectChannelBinding>inflateInternal(inflater, R.layout.item_select_channel, null, false, component);
  }

  public static ItemSelectChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from item_select_channel.
    return (ItemSelectChannelBinding)bind(component, view, R.layout.item_select_channel);
  }
}
