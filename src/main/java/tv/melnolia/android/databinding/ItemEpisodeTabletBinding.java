/*
 * Gives typed access to the views and bindable variables of the tablet episode card layout. The
 * constructor stores three child views once: the record button, the subtitle and the title. It
 * also keeps three variables, item, inner and presenter; their setters are abstract, so a subclass
 * decides what each change redraws. The static inflate and bind methods build an instance for the
 * item_episode_tablet layout. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones that do the work.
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
 * Base of one episode card of the tablet detail.
 */
public abstract class ItemEpisodeTabletBinding extends ViewDataBinding {
  /**
   * The record button is set once by the constructor and never reassigned, like the two text views
   * below it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView episodeRecordButton;

  /**
   * The second text line of the card; ItemEpisodeTabletBindingImpl fills it with the channel name
   * and start time.
   */
  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView episodeSubtitle;

  /**
   * The first text line of the card; the subclass puts the programme name here.
   */
  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView episodeTitle;

  /**
   * Only the subclass setter writes this field, and the getter below returns it unchanged.
   */
  @Bindable
  protected tv.melnolia.android.util.EpisodeTabletRVItem mItem;

  /**
   * The programme shown on the card. The subclass reads it for both texts and the record button,
   * and again at click time.
   */
  @Bindable
  protected tv.melnolia.common.model.entity.Epg mInner;

  /**
   * Receives the card's clicks. The subclass reads it only when a click arrives, not while
   * drawing.
   */
  @Bindable
  protected tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   * ItemEpisodeTabletBindingImpl passes 0 because it observes nothing.
   */
  protected ItemEpisodeTabletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView episodeRecordButton,
      tv.melnolia.common.view.LetterCapTextView episodeSubtitle,
      tv.melnolia.common.view.LetterCapTextView episodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeRecordButton = episodeRecordButton;
    this.episodeSubtitle = episodeSubtitle;
    this.episodeTitle = episodeTitle;
  }

  public abstract void setItem(@Nullable tv.melnolia.android.util.EpisodeTabletRVItem item);

  @Nullable
  public tv.melnolia.android.util.EpisodeTabletRVItem getItem() {
    return mItem;
  }

  public abstract void setInner(@Nullable tv.melnolia.common.model.entity.Epg inner);

  @Nullable
  public tv.melnolia.common.model.entity.Epg getInner() {
    return mInner;
  }

  public abstract void setPresenter(@Nullable tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter presenter);

  @Nullable
  public tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static ItemEpisodeTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_episode_tablet under root, attaches it only when attachToRoot
    // is true, and returns the binding created for that layout.
    return ViewDataBinding.<ItemEpisodeTabletBinding>inflateInternal(inflater, R.layout.item_episode_tablet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEpisodeTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated card is left detached for a
    // caller to add later.
    return ViewDataBinding.<ItemEpisodeTabletBinding>inflateInternal(inflater, R.layout.item_episode_tablet, null, false, component);
  }

  public static ItemEpisodeTabletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEpisodeTabletBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_episode_tablet view; the binding found for that layout id is
    // cast to this type.
    return (ItemEpisodeTabletBinding)bind(component, view, R.layout.item_episode_tablet);
  }
}
