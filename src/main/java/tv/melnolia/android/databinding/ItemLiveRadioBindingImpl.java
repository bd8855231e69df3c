/*
 * Shows a radio channel's name in a card and sends clicks on the card to the live presenter.
 * Setters and channel notifications set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes the bits, rewrites the name when the item, the channel or everything
 * changed, and attaches the click listener on the full pass. Unlike the grid tile, it keeps
 * observing the shown channel, so a change to the channel object itself redraws the name without a
 * new setItem.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;

/**
 * Binds one radio tile: the channel name; a click plays the channel.
 * Dirty bits: 0x1 channel changed, 0x2 item, 0x4 viewModel, 0x8 full rebind.
 */
public class ItemLiveRadioBindingImpl extends ItemLiveRadioBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ItemLiveRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: index 0 is the root CardView and index 1 is the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLiveRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves the single observable slot that executeBindings fills with the item's
        // channel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.liveRadioName.setTag(null);
        setRootTag(root);
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x8 alone is enough because 0x8 is part of both masks
                // executeBindings tests.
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
        // Ids 7 and 28 match the ids each setter reports to notifyPropertyChanged; any other id
        // returns false.
        if (7 == variableId) {
            setItem((tv.melnolia.android.util.RadioRVItem) variable);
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
    public void setItem(@Nullable tv.melnolia.android.util.RadioRVItem Item) {
        this.mItem = Item;
        synchronized(this) {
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
        // Slot 0 observes the shown channel; its notifyChange redraws the row.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind. Any other slot or field id
            // returns false and triggers nothing.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.melnolia.android.util.RadioRVItem item = mItem;
        tv.melnolia.common.model.entity.Channel channel = null;
        java.lang.String channelName = null;

        // 0xb covers channel change (0x1), item (0x2) and full rebind (0x8), so a view-model
        // change alone skips this block.
        if ((dirtyFlags & 0xbL) != 0) {
                if (item != null) {
                    channel = item.getItem();
                }
                // updateRegistration re-points slot 0 at the current channel, including null,
                // before the null check. A notification from the new channel then arrives through
                // onFieldChange, and a recycled tile follows only the channel it now shows.
                updateRegistration(0, channel);
                if (channel != null) {
                    channelName = channel.getName();
                }
            // With no item or no channel, channelName stays null and the text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveRadioName, channelName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        tv.melnolia.android.util.RadioRVItem item = mItem;
        // The presenter comes from the root view at click time rather than from mViewModel. With
        // no presenter or no item the click does nothing; otherwise the item's channel goes to
        // onChannelClicked.
        tv.melnolia.android.ui.live.LivePresenter presenter = FragmentLiveBinding.presenterOf(getRoot());
        if (presenter != null && item != null) {
            presenter.onChannelClicked(item.getItem());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
