/*
 * Fills a select-channel dialog row with the channel's name and the name of its current programme,
 * both taken from the bound item's inner Channel. setItem marks bit 0x1 and requests a rebind;
 * executeBindings clears the bits and rewrites both texts for bit 0x1 or the full-rebind bit 0x2.
 * The view model is only stored, so setting it never schedules a pass.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one channel row of a select-channel dialog to a SelectChannelRVItem: the channel's name
 * and the programme it offers. Dirty bits: 0x1 item, 0x2 full rebind.
 */
public class ItemDialogChannelBindingImpl extends ItemDialogChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDialogChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root layout at 0, the name at 1 and the programme at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDialogChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tv.melnolia.common.view.LetterCapTextView) bindings[1]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[2]
            );
        this.channelName.setTag(null);
        this.channelProgramme.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit alone is enough, as it lies inside mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Same ids as the calendar binding, 7 for item and 28 for viewModel; any other id returns
        // false.
        if (7 == variableId) {
            setItem((tv.melnolia.android.util.SelectChannelRVItem) variable);
        }
        else if (28 == variableId) {
            setViewModel((tv.melnolia.android.view.detail.dialog.DialogSelectChannelViewModelInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable tv.melnolia.android.util.SelectChannelRVItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.melnolia.android.view.detail.dialog.DialogSelectChannelViewModelInterface value) {
        // No view reads it: clicks are handled by the dialog.
        this.mViewModel = value;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setItem landing during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.melnolia.android.util.SelectChannelRVItem item = mItem;
        java.lang.String channelNameText = null;
        java.lang.String programmeText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item or a null inner channel leaves both strings null, and null is what
                // reaches both text setters.
                tv.melnolia.common.model.entity.Channel itemItem = item != null ? item.getItem() : null;
                // The programme is null when the channel has no current Epg, while the name is
                // still read.
                if (itemItem != null) {
                    // read item.item.name
                    channelNameText = itemItem.getName();
                    // read item.item.currentEpg.name
                    programmeText = itemItem.getCurrentEpg() != null ? itemItem.getCurrentEpg().getName() : null;
                }
        }
        // Same mask as the block above, so the texts are set exactly when they were recomputed; a
        // pass with no bits set changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // The name goes through the library's TextViewBindingAdapter.setText, the programme
            // through the app's DataBindingAdaptersKt.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, channelNameText);
            tv.melnolia.android.util.DataBindingAdaptersKt.setText(this.channelProgramme, programmeText);
        }
    }
}
