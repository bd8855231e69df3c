/*
 * Writes the four text views of a programme card from an EpgDetailRVItem: name and description
 * come from its inner Epg, the time and info lines from the item itself. setItem marks bit 0x1 and
 * requests a rebind, and executeBindings rewrites all four texts when that bit or the full-rebind
 * bit 0x4 is set. setViewModel only stores the value and no field is observed, so nothing else
 * causes a redraw.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one programme card of the guide's detail pager: name, time, genre line and description.
 * Dirty bits: 0x1 item, 0x2 viewModel, 0x4 full rebind.
 */
public class ItemEpgDetailBindingImpl extends ItemEpgDetailBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemEpgDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views: the root LinearLayout at 0 and TextViews 1 to 4, which executeBindings fills
        // with name, time, info and description in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemEpgDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once mapBindings has located each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit alone suffices, as mask 0x5 in executeBindings includes it.
                mDirtyFlags = 0x4L;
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
        // 7: item, 28: viewModel
        if (7 == variableId) {
            setItem((tv.melnolia.android.util.EpgDetailRVItem) variable);
        }
        else if (28 == variableId) {
            setViewModel((tv.melnolia.android.ui.epg.ObsoleteEpgPresenter.ViewModel) variable);
        }
        else {
            // An id outside this layout returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable tv.melnolia.android.util.EpgDetailRVItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Sets no dirty bit, because no binding reads the view model.
     */
    @Override
    public void setViewModel(@Nullable tv.melnolia.android.ui.epg.ObsoleteEpgPresenter.ViewModel ViewModel) {
        // setVariable still reports id 28 as handled, and getViewModel returns this value.
        this.mViewModel = ViewModel;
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
            // Clearing under the lock keeps a setItem that lands during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        tv.melnolia.android.util.EpgDetailRVItem item = mItem;
        tv.melnolia.common.model.entity.Epg itemItem = null;
        java.lang.String itemItemName = null;
        java.lang.String itemTime = null;
        java.lang.String itemInfo = null;
        java.lang.String itemItemDescription = null;

        // Example: setItem alone gives 0x1, and 0x1 & 0x5 is nonzero, so all four texts are
        // rewritten; bit 0x2 never appears, as setViewModel raises no bit.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.item, item.time, item.info
                itemItem = item.getItem();
                itemTime = item.getTime();
                itemInfo = item.getInfo();
            }
            // An item without an inner Epg still shows its time and info, while name and
            // description are set to null.
            if (itemItem != null) {
                // read item.item.name, item.item.description
                itemItemName = itemItem.getName();
                itemItemDescription = itemItem.getDescription();
            }
            // A null item makes all four values null, so TextView.setText leaves the whole card
            // empty.
            this.mboundView1.setText(itemItemName);
            this.mboundView2.setText(itemTime);
            this.mboundView3.setText(itemInfo);
            this.mboundView4.setText(itemItemDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
