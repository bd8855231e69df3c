/*
 * Binds one genre tile to a Tag (inner) and a DashboardPresenter: it loads the tag's poster as a
 * grayscale image, shows its name, and forwards a click on the tile to the presenter. Setters mark
 * bits in mDirtyFlags under the object lock and request a rebind, and executeBindings takes and
 * clears those bits, then writes only the views whose inputs changed. The layout has no observable
 * fields, so changes reach the views only through the setters.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;

public class ItemGenreBindingImpl extends ItemGenreBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by their ids in array slots 3 and 4. They get no bound values
        // and only become fields of the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_item_genre_main, 3);
        sViewsWithIds.put(R.id.card_item_bottom, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public ItemGenreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots: 0 is the root, 1 the title, 2 the image, and 3 and 4 the id-mapped
        // container and card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGenreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.ivItemBottom.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitleItemBottom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        // The constructor ends by marking everything dirty, so the first pass sets the image and
        // title and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks used in executeBindings, so it refreshes the content and
                // attaches the listener.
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

    /**
     * Generated variable ids: 7 is item, 5 is inner and 16 is presenter. Unknown ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setItem((tv.melnolia.android.util.TagRVItem) variable);
        }
        else if (5 == variableId) {
            setInner((tv.melnolia.common.model.entity.Tag) variable);
        }
        else if (16 == variableId) {
            setPresenter((tv.melnolia.android.ui.dashboard.DashboardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the item. No dirty bit is set and no rebind is requested, because
     * executeBindings never reads mItem.
     */
    public void setItem(@Nullable tv.melnolia.android.util.TagRVItem Item) {
        this.mItem = Item;
    }
    public void setInner(@Nullable tv.melnolia.common.model.entity.Tag Inner) {
        // Bit 0x2 triggers the image and title update.
        this.mInner = Inner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setPresenter(@Nullable tv.melnolia.android.ui.dashboard.DashboardPresenter Presenter) {
        // Sets 0x4, but no binding mask tests it. The presenter is read only when the tile is
        // clicked.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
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
            // The snapshot and clear happen under the same lock the setters use, so a change made
            // during binding sets fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.melnolia.common.model.entity.Tag inner = mInner;
        java.lang.String innerName = null;
        tv.melnolia.android.ui.dashboard.DashboardPresenter presenter = mPresenter;
        java.lang.String innerPosterUrl = null;

        // Mask 0xa is inner (0x2) or full invalidation (0x8). With a null tag, both the poster URL
        // and the name stay null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (inner != null) {
                    // read inner.posterUrl
                    innerPosterUrl = inner.getPosterUrl();
                    // read inner.name
                    innerName = inner.getName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Image and title are written together, so a tag change never leaves the poster and
            // name out of step.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGlideGrayscaleImage(this.ivItemBottom, innerPosterUrl);
            this.tvTitleItemBottom.setText(innerName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener goes on the root tile only on full invalidation. It reads mInner at
            // click time, so a later tag change needs no reattachment.
            this.mboundView0.setOnClickListener(mCallback34);
        }
    }

    /**
     * There is only one callback, so the source id is not checked. A click sends the current tag,
     * which may be null, to onTagItemClicked and is dropped when there is no presenter.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // inner
        tv.melnolia.common.model.entity.Tag inner = mInner;
        // presenter
        tv.melnolia.android.ui.dashboard.DashboardPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onTagItemClicked(inner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
