/*
 * Keeps the recording screen's text line and list in step with a RecordingPresenter.ViewModel by
 * collecting dirty bits and applying them in one pass. Setters and the watched capacity field OR
 * bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose mask matches. The capacity field is watched
 * through observable slot 0, which is registered again on each pass that reads it, so a new value
 * reaches onFieldChange without the view model being set again.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;

/**
 * Binds the capacity line to viewModel.capacity and the list to viewModel.items.
 * Dirty bits: 0x1 capacity changed, 0x2 presenter, 0x4 viewModel, 0x8 full rebind.
 */
public class FragmentRecordingBindingImpl extends FragmentRecordingBinding {

    /**
     * With both tables null, mapBindings fills its three slots from the layout's bound views
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that executeBindings uses for
        // viewModel.capacity. The array order is root at 0, text line at 1 and list at 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once the views are mapped, and the root is then tagged with this
        // binding so the binding can be found again from the view.
        this.mboundView0.setTag(null);
        this.recordingCapacity.setTag(null);
        this.recordingList.setTag(null);
        setRootTag(root);
        // Starts with a full rebind (0x8). With no view model yet, the first pass writes a null
        // capacity to the text line and skips the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 already satisfies both masks in
                // executeBindings, so earlier bits would add nothing.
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
        // 16 and 28 are the ids the two setters report through notifyPropertyChanged. Any other id
        // returns false, so the caller learns the variable is not part of this layout.
        if (16 == variableId) {
            setPresenter((tv.melnolia.android.ui.recording.RecordingPresenter) variable);
        }
        else if (28 == variableId) {
            setViewModel((tv.melnolia.android.ui.recording.RecordingPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable tv.melnolia.android.ui.recording.RecordingPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 lies outside both masks in executeBindings (0xd and 0xc), so a presenter
            // change alone leads to a pass that updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.melnolia.android.ui.recording.RecordingPresenter.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches both masks, so a new view model rewrites the text line and, if it is
            // non-null, resets the list adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 observes viewModel.capacity.
        if (localFieldId == 0 && fieldId == 0) {
            // Field id 0 is what an ObservableField reports when its value is set. Returning true
            // lets the base class schedule the rebind.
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
            // Bits are copied and cleared under the lock, so a bit set by another thread after
            // this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.melnolia.android.ui.recording.RecordingPresenter.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCapacity = null;
        java.lang.String capacity = null;

        // 0xd is 0x1|0x4|0x8. For example, a capacity change alone leaves dirtyFlags at 0x1, which
        // passes here but gives 0 against 0xc below, so only the text is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelCapacity = viewModel.getCapacity();
                }
                // Registers slot 0 on every pass that gets here, so the field being watched is the
                // one from the current view model.
                updateRegistration(0, viewModelCapacity);
                if (viewModelCapacity != null) {
                    capacity = viewModelCapacity.get();
                }
            // capacity is still null when the view model or its field is null, and that null is
            // what gets passed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordingCapacity, capacity);
        }
        // Skipped when the view model is null, so the list keeps whatever adapter and items it
        // already had.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recordingList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModel.getItemBinding()), viewModel.getItems(), null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
