/*
 * Draws one live channel row from a ChannelRVItem: the channel name, the current programme, the
 * progress and a recorded mark. The row stays current by observing the channel itself, so a change
 * it notifies redraws the row without any setter being called. Clicks and long clicks are
 * forwarded to a LivePresenter. That presenter is looked up from the root view at click time
 * rather than held as a variable. Dirty bits are cleared under the lock in executeBindings before
 * any view is touched.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;

/**
 * Binds one live channel row: its name, current programme, progress and recorded mark, redrawn
 * whenever the channel notifies a change. A click plays the channel, a long click opens the detail.
 * Dirty bits: 0x1 channel changed, 0x2 item, 0x4 viewModel, 0x8 full rebind.
 */
public class ItemLiveChannelBindingImpl extends ItemLiveChannelBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener, tv.melnolia.android.generated.callback.OnLongClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views beyond the five tagged ones.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnLongClickListener mCallback2;

    public ItemLiveChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 root, 1 name, 2 recorded mark, 3 programme text, 4
        // progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLiveChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which executeBindings points at the current channel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.liveChannelEpg.setTag(null);
        this.liveChannelName.setTag(null);
        this.liveChannelProgress.setTag(null);
        this.liveChannelRecorded.setTag(null);
        setRootTag(root);
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new tv.melnolia.android.generated.callback.OnLongClickListener(this, 2);
        // Sets the flags to 0x8, so the first rebind draws every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces any pending bits and falls in both masks of executeBindings.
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
        // The ids are 7 for item and 28 for viewModel; other ids return false.
        if (7 == variableId) {
            setItem((tv.melnolia.android.util.ChannelRVItem) variable);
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
    public void setItem(@Nullable tv.melnolia.android.util.ChannelRVItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 is inside the 0xb mask, so a new item redraws the row.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.melnolia.android.ui.live.LivePresenter.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is outside both masks, so setting the view model triggers a rebind that changes
            // no view.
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
        tv.melnolia.android.util.ChannelRVItem item = mItem;
        tv.melnolia.common.model.entity.Channel channel = null;
        java.lang.String channelName = null;
        java.lang.String epgName = null;
        long progress = 0;
        boolean notRecorded = true;

        // 0xb covers a channel change notice, a new item or a full rebind. For example,
        // setViewModel alone gives 0x4 & 0xb = 0 and 0x4 & 0x8 = 0, so nothing is drawn.
        if ((dirtyFlags & 0xbL) != 0) {
                if (item != null) {
                    // read item.item
                    channel = item.getItem();
                }
                // Observes whichever channel the item now holds, so its later notices reach
                // onFieldChange.
                updateRegistration(0, channel);
                if (channel != null) {
                    channelName = channel.getName();
                    // updateProgress is called on every pass through this block, and its result
                    // feeds the progress bar; it stays 0 when there is no channel.
                    progress = channel.updateProgress();
                    if (channel.getCurrentEpg() != null) {
                        epgName = channel.getCurrentEpg().getName();
                        // With no current programme the text stays null and notRecorded stays
                        // true.
                        notRecorded = !channel.getCurrentEpg().isRecorded();
                    }
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveChannelName, channelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveChannelEpg, epgName);
            tv.melnolia.android.util.DataBindingAdaptersKt.setProgress(this.liveChannelProgress, progress);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.liveChannelRecorded, notRecorded);
        }
        // The two listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView0.setOnLongClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        tv.melnolia.android.util.ChannelRVItem item = mItem;
        // The presenter comes from FragmentLiveBinding.presenterOf on the root view, not from a
        // bound variable.
        tv.melnolia.android.ui.live.LivePresenter presenter = FragmentLiveBinding.presenterOf(getRoot());
        if (presenter != null && item != null) {
            // There is one click source, so sourceId is not checked.
            presenter.onChannelClicked(item.getItem());
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        tv.melnolia.android.util.ChannelRVItem item = mItem;
        tv.melnolia.android.ui.live.LivePresenter presenter = FragmentLiveBinding.presenterOf(getRoot());
        if (presenter != null && item != null) {
            // Returns the presenter's answer; without a presenter or an item the long click is
            // reported as not handled.
            return presenter.onChannelLongClicked(item.getItem());
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
