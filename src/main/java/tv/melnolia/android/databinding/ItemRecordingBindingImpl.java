/*
 * Fills a record row from a RecordItem and sends clicks to the RecordingPresenter held in
 * mPresenter. Setters set dirty bits under a lock and request a rebind; executeBindings takes and
 * zeroes the bits, then rewrites the texts when the item or everything changed. Two listeners with
 * source ids 1 and 2 are attached on the full pass, and both land in _internalCallbackOnClick,
 * which picks the action by that id. Setting the presenter only changes which object the next
 * click reaches.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;

/**
 * Binds one record row: name, channel and time; a click plays the record, the delete button deletes
 * it. Dirty bits: 0x2 item, 0x4 presenter, 0x8 full rebind.
 */
public class ItemRecordingBindingImpl extends ItemRecordingBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public ItemRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: index 0 is the root LinearLayout, 1 the name, 2 the info text
        // and 3 the delete icon. The super call therefore passes them in the order 3, 2, 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recordingDelete.setTag(null);
        this.recordingInfo.setTag(null);
        this.recordingName.setTag(null);
        setRootTag(root);
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 come back as sourceId and decide between playing and deleting.
        mCallback2 = new tv.melnolia.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x8 covers every mask tested in executeBindings, so
                // each text and both listeners are set on the next pass.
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
        // 7 is the item and 16 the presenter, matching the ids the setters pass to
        // notifyPropertyChanged; other ids return false.
        if (7 == variableId) {
            setItem((tv.melnolia.android.ui.recording.RecordingPresenter.RecordItem) variable);
        }
        else if (16 == variableId) {
            setPresenter((tv.melnolia.android.ui.recording.RecordingPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable tv.melnolia.android.ui.recording.RecordingPresenter.RecordItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable tv.melnolia.android.ui.recording.RecordingPresenter Presenter) {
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
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the same lock keeps bits set by a concurrent setter for the following
            // pass.
            mDirtyFlags = 0;
        }
        tv.melnolia.android.ui.recording.RecordingPresenter.RecordItem item = mItem;
        java.lang.String name = null;
        java.lang.String info = null;

        // 0xa is item (0x2) or full rebind (0x8). A presenter change alone (0x4) redraws nothing,
        // since no text depends on the presenter.
        if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    name = item.getRecord().getName();
                    // "channel | start": the channel name when known, then the start time.
                    java.lang.String start = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT).format(new java.util.Date(item.getRecord().getStart() * 1000));
                    // The start computed above treats getStart() as seconds and scales it by 1000
                    // because Date takes milliseconds; a start of 60 becomes 60000 ms. SHORT style
                    // formats it in the device's default locale and time zone.
                    info = item.getChannelName() != null ? item.getChannelName() + " | " + start : start;
                }
            // Without an item both texts are set to null, which clears a recycled row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordingName, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordingInfo, info);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            // Both listeners depend on no variable, so they are attached once, on the full rebind
            // the constructor requests.
            this.recordingDelete.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        tv.melnolia.android.ui.recording.RecordingPresenter.RecordItem item = mItem;
        tv.melnolia.android.ui.recording.RecordingPresenter presenter = mPresenter;
        // The item and presenter are read at click time, so a row tapped before setPresenter or
        // setItem ignores the tap.
        if (presenter == null || item == null) return;
        // 1: the row plays the record, 2: the delete button deletes it.
        if (sourceId == 1) {
            // Any source id other than 1 falls to the delete branch.
            presenter.onRecordClicked(item.getRecord());
        } else {
            presenter.onDeleteClicked(item.getRecord());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
