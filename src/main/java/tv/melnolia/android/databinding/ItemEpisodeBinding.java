/*
 * Declares the binding for one episode row of item_episode: references to the title, two
 * description views and a record button, fixed at construction, plus three bindable values, item,
 * presenter and inner, each with a getter and an abstract setter. The inflate and bind overloads
 * resolve to the library's inflateInternal or bind with R.layout.item_episode and cast to this
 * type, using DataBindingUtil's default component unless one is given. Subclasses supply the
 * setters and decide which views each value redraws.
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
 * Base of one episode row: title, two description lines and the record button.
 */
public abstract class ItemEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView episodeDescription;

  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView episodeDescription2;

  /**
   * An AppCompatImageView, so it has no button behaviour of its own beyond what is attached to it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView episodeRecordButton;

  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView episodeTitle;

  @Bindable
  protected tv.melnolia.android.util.EpisodeRVItem mItem;

  /**
   * Typed as the concrete EpisodesPresenter, not an interface, unlike the small channel tile's
   * presenter.
   */
  @Bindable
  protected tv.melnolia.android.ui.detail.EpisodesPresenter mPresenter;

  /**
   * Held apart from mItem, so the two can be set independently; each getter returns whatever its
   * setter last stored.
   */
  @Bindable
  protected tv.melnolia.common.model.entity.Epg mInner;

  /**
   * Parameters run description, description2, record button, title; a subclass must pass its
   * mapped views in this order.
   */
  protected ItemEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      tv.melnolia.common.view.LetterCapTextView episodeDescription,
      tv.melnolia.common.view.LetterCapTextView episodeDescription2,
      androidx.appcompat.widget.AppCompatImageView episodeRecordButton,
      tv.melnolia.common.view.LetterCapTextView episodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeDescription = episodeDescription;
    this.episodeDescription2 = episodeDescription2;
    this.episodeRecordButton = episodeRecordButton;
    this.episodeTitle = episodeTitle;
  }

  public abstract void setItem(@Nullable tv.melnolia.android.util.EpisodeRVItem item);

  @Nullable
  public tv.melnolia.android.util.EpisodeRVItem getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable tv.melnolia.android.ui.detail.EpisodesPresenter presenter);

  @Nullable
  public tv.melnolia.android.ui.detail.EpisodesPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setInner(@Nullable tv.melnolia.common.model.entity.Epg inner);

  @Nullable
  public tv.melnolia.common.model.entity.Epg getInner() {
    return mInner;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEpisodeBinding>inflateInternal(inflater, R.layout.item_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view itself.
    return ViewDataBinding.<ItemEpisodeBinding>inflateInternal(inflater, R.layout.item_episode, null, false, component);
  }

  public static ItemEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_episode rather than inflating a new one.
    return (ItemEpisodeBinding)bind(component, view, R.layout.item_episode);
  }
}
