/*
 * Draws a small channel tile from one GridItemChannel and routes its click and long click to a
 * GridPresenterInterface. The channel comes from inner when bound, otherwise from the item's inner
 * value, and drawing and both click handlers pick it the same way through shownChannel. Setters
 * mark dirty bits under the object lock and request a rebind; executeBindings snapshots the bits,
 * redraws poster and texts when item, inner or a full rebind is pending, and attaches both
 * listeners only on a full rebind. No observable fields are watched, so changes inside a channel
 * object reach the views only when a setter is called again.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one small channel tile to a GridItemChannel (`inner`) and a GridPresenterInterface. Dirty
 * bits: 0x1 item, 0x2 inner, 0x4 presenter, 0x8 full rebind.
 */
public class ItemDashboardSmallBindingImpl extends ItemDashboardSmallBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener, tv.melnolia.android.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDashboardSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views: the root layout at 0, poster at 1, title at 2 and
        // subtitle at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDashboardSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 goes to the subtitle parameter and 2 to the title, following the constructor's
        // parameter order rather than the index order; 0 observed fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once mapBindings has located each view.
        this.itemDashboardSmallPoster.setTag(null);
        this.itemDashboardSmallSubtitle.setTag(null);
        this.itemDashboardSmallTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are handed to the callbacks, which report back through
        // _internalCallbackOnClick and _internalCallbackOnLongClick; those methods ignore the id.
        mCallback2 = new tv.melnolia.android.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, since both masks in executeBindings, 0xb and 0x8, include
                // it.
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
        // 7: item, 5: inner, 16: presenter
        if (7 == variableId) {
            setItem((tv.melnolia.android.util.GridRVItem) variable);
        }
        else if (5 == variableId) {
            setInner((tv.melnolia.android.ui.base.GridItemChannel) variable);
        }
        else if (16 == variableId) {
            setPresenter((tv.melnolia.android.ui.base.GridPresenterInterface) variable);
        }
        else {
            // An id outside this layout returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The tile shows its inner value; when a list binds the item alone, executeBindings falls
     * back to the item's value.
     */
    @Override
    public void setItem(@Nullable tv.melnolia.android.util.GridRVItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setInner(@Nullable tv.melnolia.android.ui.base.GridItemChannel Inner) {
        this.mInner = Inner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable tv.melnolia.android.ui.base.GridPresenterInterface Presenter) {
        // Read only at click time, so no view needs redrawing.
        this.mPresenter = Presenter;
        // Bit 0x4 lies outside both masks 0xb and 0x8, so a presenter-only change leaves every
        // view as it is.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever calls for a rebind.
        return false;
    }

    /** The bound inner value, else the item's own. */
    @Nullable
    private tv.melnolia.android.ui.base.GridItemChannel shownChannel() {
        tv.melnolia.android.ui.base.GridItemChannel inner = mInner;
        tv.melnolia.android.util.GridRVItem item = mItem;
        // Example: inner null and an item holding channel C give C; inner D with that same item
        // gives D; both null give null, which blanks the texts and makes clicks do nothing.
        return inner != null ? inner : (item != null ? item.getItem() : null);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a bit set by a setter during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String innerImageUrl = null;
        java.lang.String innerTitle = null;
        java.lang.String innerSubtitle = null;

        // 0xb: item, inner or a full rebind
        if ((dirtyFlags & 0xbL) != 0) {
                // Example: setItem alone gives 0x1, and 0x1 & 0xb is nonzero, so the tile redraws
                // from shownChannel even though inner did not change.
                tv.melnolia.android.ui.base.GridItemChannel inner = shownChannel();
                if (inner != null) {
                    // read inner.imageUrl
                    innerImageUrl = inner.getImageUrl();
                    // read inner.title
                    innerTitle = inner.getTitle();
                    // read inner.subtitle
                    innerSubtitle = inner.getSubtitle();
                }
            // With no channel, a null URL goes to setGlideImage and both texts are set to null, so
            // no earlier channel's title or subtitle stays visible.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGlideImage(this.itemDashboardSmallPoster, innerImageUrl);
            this.itemDashboardSmallTitle.setText(innerTitle);
            this.itemDashboardSmallSubtitle.setText(innerSubtitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Both listeners read presenter and channel at event time, so attaching them once on a
            // full rebind is enough.
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView0.setOnLongClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        tv.melnolia.android.ui.base.GridPresenterInterface presenter = mPresenter;
        tv.melnolia.android.ui.base.GridItemChannel inner = shownChannel();
        // A missing presenter or channel makes the click a no-op.
        if (presenter != null && inner != null) {
            presenter.onItemClicked(inner);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        tv.melnolia.android.ui.base.GridPresenterInterface presenter = mPresenter;
        tv.melnolia.android.ui.base.GridItemChannel inner = shownChannel();
        if (presenter != null && inner != null) {
            // Returns the presenter's answer; with no presenter or channel the method returns
            // false, so the long click is reported as not handled.
            return presenter.onLongItemClick(inner);
        }
        return false;
    }
}
