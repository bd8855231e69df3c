/*
 * Fills a live grid tile from a GridRVItem and sends its clicks to the live presenter. Each setter
 * sets its bit in mDirtyFlags under the binding's lock and then requests a rebind. executeBindings
 * later takes the flags, zeroes them and redraws only the parts whose bits are set, so several
 * setter calls before one pass cost a single redraw. The click listener is built once in the
 * constructor and attached only on the full-rebind pass.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;

/**
 * Binds one tile of the live grid: programme image, title and subtitle; a click plays the channel.
 * Dirty bits: 0x1 unused, 0x2 item, 0x4 viewModel, 0x8 full rebind.
 */
public class ItemLiveGridBindingImpl extends ItemLiveGridBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ItemLiveGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views: index 0 is the root LinearLayout, 1 the image, 2 the
        // title and 3 the subtitle. That is why the super call passes bindings[3] before
        // bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLiveGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag removes the marker mapBindings matched it by. setRootTag then
        // tags the root with this binding, so a later bind() on the same view finds it.
        this.mboundView0.setTag(null);
        this.liveGridImage.setTag(null);
        this.liveGridSubtitle.setTag(null);
        this.liveGridTitle.setTag(null);
        setRootTag(root);
        // The listener carries source id 1, which _internalCallbackOnClick receives as sourceId.
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces every pending bit with the full-rebind bit,
                // and each mask tested in executeBindings includes that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 selects the item and 28 the view model, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (7 == variableId) {
            setItem((tv.melnolia.android.util.GridRVItem) variable);
        }
        else if (28 == variableId) {
            setViewModel((tv.melnolia.android.ui.live.LivePresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable tv.melnolia.android.util.GridRVItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set before requesting the rebind so the scheduled pass sees it. The lock
            // keeps it from racing with executeBindings zeroing the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.melnolia.android.ui.live.LivePresenter.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a setter called during the
            // redraw leaves fresh bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        tv.melnolia.android.util.GridRVItem item = mItem;
        tv.melnolia.android.ui.base.GridItemChannel tile = null;
        java.lang.String title = null;
        java.lang.String subtitle = null;
        java.lang.String imageUrl = null;

        // 0xa is item (0x2) or full rebind (0x8); a view-model change alone (0x4) passes neither
        // test. A null item, or an item whose tile is null, leaves all three values null. The
        // texts are then cleared and setGlideImage receives a null url.
        if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    tile = item.getItem();
                }
                if (tile != null) {
                    title = tile.getTitle();
                    subtitle = tile.getSubtitle();
                    imageUrl = tile.getImageUrl();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveGridTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveGridSubtitle, subtitle);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGlideImage(this.liveGridImage, imageUrl);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener depends on no variable, so it is attached only on the full rebind that
            // the constructor requests.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is looked up from the root view at click time through
        // FragmentLiveBinding.presenterOf, not taken from mViewModel. If either the presenter or
        // the item is null the click is ignored; otherwise the tile's GridItemChannel goes to
        // onItemClicked.
        tv.melnolia.android.util.GridRVItem item = mItem;
        tv.melnolia.android.ui.live.LivePresenter presenter = FragmentLiveBinding.presenterOf(getRoot());
        if (presenter != null && item != null) {
            presenter.onItemClicked(item.getItem());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
