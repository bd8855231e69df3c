/*
 * Holds the three views of a live grid tile as public final fields, plus two bindable variables:
 * the grid item and the live view model. The setters are abstract, so storing a value, marking it
 * dirty and scheduling a rebind is left to a subclass. The static inflate methods build a tile
 * from R.layout.item_live_grid, and the bind methods wrap a view already inflated from that
 * layout. The shorter forms of each pass DataBindingUtil's default component.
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
import tv.melnolia.android.util.GridRVItem;

/**
 * Views of one live channel tile of the tablet grid and its variables.
 */
public abstract class ItemLiveGridBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView liveGridImage;

  @NonNull
  public final android.widget.TextView liveGridSubtitle;

  @NonNull
  public final android.widget.TextView liveGridTitle;

  @Bindable
  protected GridRVItem mItem;

  @Bindable
  protected LivePresenter.ViewModel mViewModel;

  /**
   * The views arrive already looked up by the subclass constructor, so no caller has to search the
   * layout. _localFieldCount is the number of observable slots the subclass registers, and the
   * grid tile passes 0.
   */
  protected ItemLiveGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView liveGridImage,
      android.widget.TextView liveGridSubtitle,
      android.widget.TextView liveGridTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveGridImage = liveGridImage;
    this.liveGridSubtitle = liveGridSubtitle;
    this.liveGridTitle = liveGridTitle;
  }

  public abstract void setItem(@Nullable GridRVItem item);

  @Nullable
  public GridRVItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable LivePresenter.ViewModel viewModel);

  @Nullable
  public LivePresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLiveGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type. With
    // attachToRoot false, the root only supplies layout parameters and the tile is not added to
    // it.
    return ViewDataBinding.<ItemLiveGridBinding>inflateInternal(inflater, R.layout.item_live_grid, root, attachToRoot, component);
  }

  public static ItemLiveGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_live_grid.
    return (ItemLiveGridBinding)bind(component, view, R.layout.item_live_grid);
  }
}
