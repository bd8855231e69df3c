/*
 * Shows either the channel list or the radio grid, chosen by the presenter's observable radio
 * flag, and fills both lists from one view model. Setters set dirty bits and request a rebind; a
 * change of the watched flag reaches onFieldChange and sets bit 0x1; executeBindings takes the
 * bits and redoes only the parts whose masks they hit. The flag is re-registered on each pass that
 * reads it, so a new presenter moves the watch from the old flag to the new one.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;

/**
 * Binds the channel list to viewModel.items and the radio grid to viewModel.itemsRadio; only the
 * one that matches presenter.isRadioGroupSelected is shown. Dirty bits: 0x1 isRadioGroupSelected,
 * 0x2 presenter, 0x4 viewModel, 0x8 coordinator, 0x10 full rebind.
 */
public class FragmentLiveBindingImpl extends FragmentLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The search bar has no expression: it is found by id, in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_live_search, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four mapped slots: 0 the root FrameLayout, 1 the channel list, 2 the radio grid, 3 the
        // search bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 holds presenter.isRadioGroupSelected.
        super(bindingComponent, root, 1
            , (tv.melnolia.android.view.base.search.SearchBarView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the layout tags of the views that carry expressions; the search bar, mapped only
        // by id, is left as it is.
        this.liveList.setTag(null);
        this.liveListRadio.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks, 0x13 and 0x14, so this one bit redoes the whole screen.
                mDirtyFlags = 0x10L;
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
        // 16: presenter, 28: viewModel
        if (16 == variableId) {
            setPresenter((tv.melnolia.android.ui.live.LivePresenter) variable);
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
    public void setPresenter(@Nullable tv.melnolia.android.ui.live.LivePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 lies only in the 0x13 mask: a new presenter re-reads the radio flag but leaves
            // both adapters as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.melnolia.android.ui.live.LivePresenter.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies only in the 0x14 mask: the adapters are reset but the list choice is not
            // re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * No view reads the coordinator, so it is only kept; BR has no id for it to notify.
     */
    @Override
    public void setCoordinator(@Nullable tv.melnolia.android.ui.home.SyncedCoordinator Coordinator) {
        this.mCoordinator = Coordinator;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot; a change there with field id 0 marks the flag dirty and returns
        // true so a rebind follows, while any other field id returns false and causes none.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a setter or a field change during
            // the pass stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.melnolia.android.ui.live.LivePresenter presenter = mPresenter;
        tv.melnolia.android.ui.live.LivePresenter.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean presenterIsRadioGroupSelected = null;
        // The value used when the flag cannot be read.
        boolean radio = false;

        // 0x13: the radio flag, the presenter or a full rebind decide which list shows.
        if ((dirtyFlags & 0x13L) != 0) {
                if (presenter != null) {
                    // read presenter.isRadioGroupSelected
                    presenterIsRadioGroupSelected = presenter.isRadioGroupSelected();
                }
                // Registers the flag in slot 0 so its changes reach onFieldChange; passing null,
                // when there is no presenter or no flag, drops the previous watch.
                updateRegistration(0, presenterIsRadioGroupSelected);
                // A missing flag counts as false.
                if (presenterIsRadioGroupSelected != null) {
                    radio = presenterIsRadioGroupSelected.get();
                }
            // The two lists always get opposite values. Example: with no presenter, radio is
            // false, so the channel list gets false and the radio grid true.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.liveList, radio);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.liveListRadio, !radio);
        }
        // 0x14: a new view model or a full rebind sets both adapters.
        if ((dirtyFlags & 0x14L) != 0 && viewModel != null) {
            // Skipped with a null view model, so both lists keep their previous content. Each list
            // has its own item binding: getItemBinding for channels, getItemRadioBinding for the
            // radio grid.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.liveList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModel.getItemBinding()), viewModel.getItems(), null, null, null, null);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.liveListRadio, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModel.getItemRadioBinding()), viewModel.getItemsRadio(), null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
