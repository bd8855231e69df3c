/*
 * Shows one channel group as a text row: its name, and a selected look that follows an observable
 * flag. A click passes the group's entity to the HomePresenter. Setters mark dirty bits and ask
 * for a rebind. The selected flag is observed through slot 0, so toggling it redraws the row
 * without any setter being called. executeBindings clears the bits under the lock and updates only
 * the parts the bits cover.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one side bar row to a GroupRVItem (`group`) and the HomePresenter. Dirty bits: 0x1
 * group.selected, 0x2 group, 0x4 presenter, 0x8 full rebind.
 */
public class ItemGroupSidebarBindingImpl extends ItemGroupSidebarBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemGroupSidebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects a single tagged view, the root TextView, into slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemGroupSidebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is group.selected.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x8; the all-ones initializer at the end of the class has already run
        // by this point, so 0x8 is what the first rebind sees.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces any earlier bits; every mask in executeBindings contains it, so
                // everything is redrawn.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: group, 16: presenter
        if (4 == variableId) {
            setGroup((tv.melnolia.android.util.GroupRVItem) variable);
        }
        else if (16 == variableId) {
            setPresenter((tv.melnolia.android.ui.home.HomePresenter) variable);
        }
        else {
            // Any other id is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable tv.melnolia.android.util.GroupRVItem Group) {
        this.mGroup = Group;
        synchronized(this) {
            // 0x2 is in both the 0xb and 0xa masks, so a new group resets both the selected state
            // and the name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable tv.melnolia.android.ui.home.HomePresenter Presenter) {
        // Only read at click time, so no view value depends on it.
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 lies in none of executeBindings' masks, so this rebind changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupSelected(androidx.databinding.ObservableBoolean GroupSelected, int fieldId) {
        // Field id 0 means the whole ObservableBoolean changed. Setting 0x1 and returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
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
        tv.melnolia.android.util.GroupRVItem group = mGroup;
        androidx.databinding.ObservableBoolean groupSelected = null;
        boolean groupSelectedGet = false;
        tv.melnolia.common.model.entity.GroupCh groupItem = null;
        java.lang.String groupItemName = null;

        // 0xb = group.selected, group or full rebind.
        if ((dirtyFlags & 0xbL) != 0) {

            // 0xa is a group change or a full rebind. A selected toggle alone (0x1) skips this, so
            // the name is not read again.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (group != null) {
                        // read group.item
                        groupItem = group.getItem();
                    }
                    if (groupItem != null) {
                        // read group.item.name
                        groupItemName = groupItem.getName();
                    }
            }

                // Reaches this point for 0x1 too, so the flag's current value is read again after
                // each toggle.
                if (group != null) {
                    // read group.selected
                    groupSelected = group.getSelected();
                }
                // Moves the slot 0 observation onto the current group's flag, so a new group's
                // flag is observed from then on.
                updateRegistration(0, groupSelected);


                // With no group or no flag, false is passed to setItemSelected.
                if (groupSelected != null) {
                    // read group.selected.get()
                    groupSelectedGet = groupSelected.get();
                }
        }
        // For example, a toggle gives dirtyFlags 0x1: 0x1 & 0xb is nonzero, so the selected look
        // is set, and 0x1 & 0xa is 0, so the text is left as it is.
        if ((dirtyFlags & 0xbL) != 0) {

            tv.melnolia.android.util.DataBindingAdaptersKt.setItemSelected(this.mboundView0, groupSelectedGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // groupItemName stays null when the group or its item is missing.
            this.mboundView0.setText(groupItemName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        tv.melnolia.android.ui.home.HomePresenter presenter = mPresenter;
        // group
        tv.melnolia.android.util.GroupRVItem group = mGroup;
        // group.item
        tv.melnolia.common.model.entity.GroupCh groupItem = null;



        // The presenter and group are read once into locals, so the check and the call use the
        // same values. group.getItem() is passed on as is, null included.
        if ((presenter) != (null) && (group) != (null)) {
            // read group.item
            groupItem = group.getItem();

            presenter.onGroupItemClicked(groupItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
