/*
 * Declares the views of a search result card and three bindable variables: the SearchRVItem, an
 * Epg called inner, and an ISearchSimilar presenter. The setters are abstract, so recording the
 * value and scheduling a rebind belong to a subclass, while the getters return the stored fields.
 * The inflate methods build the card from R.layout.item_search, and the bind methods wrap a view
 * already inflated from it. The shorter overloads pass DataBindingUtil's default component.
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
import tv.melnolia.android.util.SearchRVItem;
import tv.melnolia.android.util.ipresenter.ISearchSimilar;
import tv.melnolia.common.model.entity.Epg;

/**
 * Views of one search result card and its variables: the row item, its Epg (inner) and the presenter.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
  /**
   * The three text views with this type are searchDescription, searchDescription2 and searchTitle;
   * the poster and rating use AppCompat views.
   */
  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView searchDescription;

  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView searchDescription2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView searchPoster;

  /**
   * The constraint layout that holds the poster is exposed too, so code outside the binding can
   * reach it directly.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout searchPosterConstraint;

  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView searchTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRatingSearch;

  @Bindable
  protected SearchRVItem mItem;

  /**
   * Stored apart from mItem and set through its own setter, so the Epg shown can be chosen
   * separately from the row item.
   */
  @Bindable
  protected Epg mInner;

  /**
   * Typed by the ISearchSimilar interface rather than a concrete presenter, so any implementation
   * can receive the card's events.
   */
  @Bindable
  protected ISearchSimilar mPresenter;

  /**
   * All six views arrive already looked up, and _localFieldCount tells the base class how many
   * observable slots the subclass will use.
   */
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      tv.melnolia.common.view.LetterCapTextView searchDescription,
      tv.melnolia.common.view.LetterCapTextView searchDescription2,
      androidx.appcompat.widget.AppCompatImageView searchPoster,
      androidx.constraintlayout.widget.ConstraintLayout searchPosterConstraint,
      tv.melnolia.common.view.LetterCapTextView searchTitle,
      androidx.appcompat.widget.AppCompatTextView tvRatingSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchDescription = searchDescription;
    this.searchDescription2 = searchDescription2;
    this.searchPoster = searchPoster;
    this.searchPosterConstraint = searchPosterConstraint;
    this.searchTitle = searchTitle;
    this.tvRatingSearch = tvRatingSearch;
  }

  /**
   * Abstract, like setInner and setPresenter, so each is expected to store its field and request a
   * rebind in the subclass.
   */
  public abstract void setItem(@Nullable SearchRVItem item);

  @Nullable
  public SearchRVItem getItem() {
    return mItem;
  }

  public abstract void setInner(@Nullable Epg inner);

  @Nullable
  public Epg getInner() {
    return mInner;
  }

  public abstract void setPresenter(@Nullable ISearchSimilar presenter);

  @Nullable
  public ISearchSimilar getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_search and returns the binding cast to this type; with
    // attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  public static ItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_search.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
