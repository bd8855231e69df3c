/*
 * Keeps one calendar-day TextView in step with a day item and the view model's selected day, and
 * turns a click on the view into a change of that selected day. Setters store the item or view
 * model, raise a dirty bit under the object lock and ask for a rebind. executeBindings later
 * snapshots and clears the bits and rewrites only the parts those bits touch. The selected day is
 * an ObservableLong watched through slot 0, so setting it, here on click or elsewhere, re-runs the
 * selection check without touching the title.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one calendar day: its title, whether it is the selected day, and a click that selects it.
 * Dirty bits: 0x1 viewModel.selectedDay, 0x2 item, 0x4 viewModel, 0x8 full rebind.
 */
public class ItemCalendarBindingImpl extends ItemCalendarBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both null: the layout has no included layouts and no views mapped by id alone, and
        // mapBindings receives them as such.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the single bound view, the root TextView, and returns a one-element
        // array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: viewModel.selectedDay.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // mapBindings has already located the view through its tag, so the tag is cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup from the view returns it.
        setRootTag(root);
        // listeners
        mCallback3 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        // Runs after the listener exists, so the first pass is a full bind that also attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of adding to them: 0x8 alone is enough, as the masks
                // 0xf and 0xa in executeBindings both contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed; there are no child bindings to ask.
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
            setItem((tv.melnolia.android.util.BaseCalendarRVItem) variable);
        }
        else if (28 == variableId) {
            setViewModel((tv.melnolia.android.ui.epg.ObsoleteEpgPresenter.ViewModel) variable);
        }
        else {
            // An unknown id leaves the binding untouched and returns false, telling the caller the
            // variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable tv.melnolia.android.util.BaseCalendarRVItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.melnolia.android.ui.epg.ObsoleteEpgPresenter.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model bit makes executeBindings fetch selectedDay again and move the slot 0
            // watch to the new view model's field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other slot reports no change.
                return onChangeViewModelSelectedDay((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDay(androidx.databinding.ObservableLong ViewModelSelectedDay, int fieldId) {
        // Only a notice with field id 0 counts; ObservableLong.set sends that, so it sets bit 0x1
        // and returning true lets the caller request a rebind.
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
            // Snapshot and clear under the lock, so a setter that runs during this pass sets its
            // bit afresh and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.melnolia.android.util.BaseCalendarRVItem item = mItem;
        tv.melnolia.android.ui.epg.ObsoleteEpgPresenter.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableLong viewModelSelectedDay = null;
        long viewModelSelectedDayGet = 0;
        long itemItemTime = 0;
        java.lang.String itemTitle = null;
        boolean isSelected = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xa is the item bit or the full rebind; a selected-day or view-model change alone,
            // 0x1 or 0x4, keeps the current title.
            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.getTitle(context)
                    itemTitle = item.getTitle(getRoot().getContext());
                }
            }
            if (viewModel != null) {
                // read viewModel.selectedDay
                viewModelSelectedDay = viewModel.getSelectedDay();
            }
            // Called even when the view model is null, so the watch on a previous view model's
            // selectedDay is dropped instead of still firing.
            updateRegistration(0, viewModelSelectedDay);
            if (viewModelSelectedDay != null) {
                viewModelSelectedDayGet = viewModelSelectedDay.get();
            }
            // An item with no inner value keeps time 0, so it counts as selected whenever the
            // selected day is also 0, including when no view model is bound.
            if (item != null && item.getItem() != null) {
                // read item.item.time
                itemItemTime = item.getItem().getTime();
            }
            // read item.item.time == viewModel.selectedDay.get()
            isSelected = item != null && itemItemTime == viewModelSelectedDayGet;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setText(itemTitle);
        }
        // Example: item time 1700 and selected day 1700 give true; setting the day to 1800 arrives
        // as bit 0x1, enters here since 0x1 & 0xf is nonzero and clears the selection, while the
        // title block is skipped since 0x1 & 0xa is 0.
        if ((dirtyFlags & 0xfL) != 0) {
            tv.melnolia.android.util.DataBindingAdaptersKt.setItemSelected(this.mboundView0, isSelected);
        }
        // The listener object never changes and reads item and view model at click time, so it is
        // attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }

    /**
     * Selects the clicked day; the presenter reloads the guide when the day changes.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        tv.melnolia.android.util.BaseCalendarRVItem item = mItem;
        tv.melnolia.android.ui.epg.ObsoleteEpgPresenter.ViewModel viewModel = mViewModel;
        // Does nothing while either value is unbound or the item has no inner value; otherwise the
        // set notifies slot 0, which marks bit 0x1 and rebinds the selection.
        if (viewModel != null && item != null && item.getItem() != null) {
            viewModel.getSelectedDay().set(item.getItem().getTime());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
