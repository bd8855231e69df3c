/*
 * Keeps the guide screen in step with an ObsoleteEpgPresenter.ViewModel. Observable changes, a new
 * view model or presenter, and full invalidation each set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Observables are watched through five numbered slots whose change reports arrive
 * in onFieldChange and become the same bits. Clicks on three views go through callback listeners
 * into _internalCallbackOnClick, which reads the presenter only at click time, and the pager page
 * is two-way: setCurrentItem pushes the model value in and an inverse listener writes swiped pages
 * back.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.melnolia.android.R;

/**
 * Binds an ObsoleteEpgPresenter and its ViewModel to the guide screen. mDirtyFlags bits: 0x1
 * viewModel.isDetailVisible, 0x2 viewModel.items, 0x4 viewModel.currentItem, 0x8
 * viewModel.calendarItems, 0x10 viewModel, 0x20 presenter, 0x40 full rebind.
 */
public class FragmentEpgObsoleteBindingImpl extends FragmentEpgObsoleteBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so hasPendingBindings only has this binding's own flags to
        // check.
        sIncludes = null;
        // The guide view has an id and no expressions, so it is found by id at slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.epg_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 8; its clicks go to callback id 3, which hands the current page's item to
     * onEpgDetailClicked.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse of viewModel.currentItem: a page swiped by the user is written back.
    private androidx.databinding.InverseBindingListener epgDetailViewpagercurrentItemAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Invoked through whatever setCurrentItemAttrChanged wires to the pager; writing the page
        // into currentItem marks slot 2 dirty, so the next pass calls setCurrentItem with the page
        // the pager already shows.
        @Override
        public void onChange() {
            int callbackArg_0 = tv.melnolia.android.util.DataBindingAdaptersKt.getCurrentItem(epgDetailViewpager);
            tv.melnolia.android.ui.epg.ObsoleteEpgPresenter.ViewModel viewModel = mViewModel;
            // With no view model, or no currentItem observable, the swiped page is dropped and the
            // model keeps its old value.
            if (viewModel != null) {
                androidx.databinding.ObservableInt viewModelCurrentItem = viewModel.getCurrentItem();
                if (viewModelCurrentItem != null) {
                    viewModelCurrentItem.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Maps the 9 view slots of the layout into an array: tagged views land at their tag index and
     * epg_view at 7 through sViewsWithIds.
     */
    public FragmentEpgObsoleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEpgObsoleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4: isDetailVisible, items, currentItem, calendarItems, viewModel.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (tv.melnolia.common.view.epg.EpgView) bindings[7]
            );
        // mapBindings found these views by their binding tags, and the tags are cleared once the
        // references are held; epgView, found by id, is left alone.
        this.epgCalendarScrollview.setTag(null);
        this.epgDetailOverlay.setTag(null);
        this.epgDetailViewpager.setTag(null);
        this.epgPlayButtonArrow.setTag(null);
        this.epgRecordButtonDetail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so a later bind or DataBindingUtil.getBinding on
        // that root returns this instance.
        setRootTag(root);
        // listeners: 1 play, 2 record, 3 detail
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new tv.melnolia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new tv.melnolia.android.generated.callback.OnClickListener(this, 3);
        // Narrows the all-ones initial value of mDirtyFlags to just 0x40, the full-rebind bit, and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is part of every mask executeBindings tests, so
                // every view is redone anyway, and the dropped 0x20 bit is tested nowhere.
                mDirtyFlags = 0x40L;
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
        // Returns false for any id other than 16 and 28, so a caller learns this layout does not
        // use that variable; a value of the wrong type for either id throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        // 16: presenter, 28: viewModel
        if (16 == variableId) {
            setPresenter((tv.melnolia.android.ui.epg.ObsoleteEpgPresenter) variable);
        }
        else if (28 == variableId) {
            setViewModel((tv.melnolia.android.ui.epg.ObsoleteEpgPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable tv.melnolia.android.ui.epg.ObsoleteEpgPresenter Presenter) {
        // No view value reads the presenter; it is read at click time.
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x20 appears in no mask tested by executeBindings, so the rebind requested here
            // updates no view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.melnolia.android.ui.epg.ObsoleteEpgPresenter.ViewModel ViewModel) {
        // Moves slot 4 to the new view model and drops the registration on the old one; a null
        // model leaves the slot empty.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of all four read masks 0x51, 0x52, 0x54 and 0x58, so the next pass
            // re-reads isDetailVisible, items, currentItem and calendarItems from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of the observable in slot n sets bit 1 << n.
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so bits set while views are being
            // updated are kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null view model leaves every value at its default: visibility false, page 0, and null
        // lists and item bindings.
        tv.melnolia.android.ui.epg.ObsoleteEpgPresenter.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsDetailVisible = null;
        boolean viewModelIsDetailVisibleGet = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.EpgDetailRVItem> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<tv.melnolia.android.util.EpgDetailRVItem> viewModelItemBinding = null;
        androidx.databinding.ObservableInt viewModelCurrentItem = null;
        int viewModelCurrentItemGet = 0;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.BaseCalendarRVItem> viewModelCalendarItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<tv.melnolia.android.util.BaseCalendarRVItem> viewModelCalendarItemBinding = null;

        // 0x5f is every bit except 0x20, so a change of the presenter alone skips all reads.
        if ((dirtyFlags & 0x5fL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDetailVisible
                    viewModelIsDetailVisible = viewModel.isDetailVisible();
                }
                // Called even with null, so the observable previously in slot 0 stops reporting
                // once it is replaced or gone; the same holds for slots 1 to 3.
                updateRegistration(0, viewModelIsDetailVisible);
                if (viewModelIsDetailVisible != null) {
                    viewModelIsDetailVisibleGet = viewModelIsDetailVisible.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding, viewModel.items
                    viewModelItemBinding = viewModel.getItemBinding();
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(1, viewModelItems);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentItem
                    viewModelCurrentItem = viewModel.getCurrentItem();
                }
                updateRegistration(2, viewModelCurrentItem);
                if (viewModelCurrentItem != null) {
                    viewModelCurrentItemGet = viewModelCurrentItem.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (viewModel != null) {
                    // read viewModel.calendarItemBinding, viewModel.calendarItems
                    viewModelCalendarItemBinding = viewModel.getCalendarItemBinding();
                    viewModelCalendarItems = viewModel.getCalendarItems();
                }
                updateRegistration(3, viewModelCalendarItems);
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.epgCalendarScrollview, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelCalendarItemBinding), viewModelCalendarItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // setGone receives the negation: isDetailVisible false, or no view model, passes true
            // for both the overlay and mboundView1.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.epgDetailOverlay, !viewModelIsDetailVisibleGet);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.mboundView1, !viewModelIsDetailVisibleGet);
        }
        // The pager gets its items before it is paged.
        if ((dirtyFlags & 0x52L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.epgDetailViewpager, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, null, null);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Example: currentItem set to 2 sets bit 0x4, and this block passes 2 to
            // setCurrentItem without touching any other view.
            tv.melnolia.android.util.DataBindingAdaptersKt.setCurrentItem(this.epgDetailViewpager, viewModelCurrentItemGet);
        }
        // The listeners never change, so they are attached only on a full rebind, after
        // construction or invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            tv.melnolia.android.util.DataBindingAdaptersKt.setCurrentItemAttrChanged(this.epgDetailViewpager, epgDetailViewpagercurrentItemAttrChanged);
            this.epgPlayButtonArrow.setOnClickListener(mCallback1);
            this.epgRecordButtonDetail.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        tv.melnolia.android.ui.epg.ObsoleteEpgPresenter presenter = mPresenter;
        // With no presenter every click is ignored, the detail click included.
        if (presenter != null) {
            if (sourceId == 1) {
                presenter.onPlayClicked();
            }
            else if (sourceId == 2) {
                presenter.onRecordClicked();
            }
            else if (sourceId == 3) {
                // viewModel.items[viewModel.currentItem].item, read at click time
                tv.melnolia.android.ui.epg.ObsoleteEpgPresenter.ViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Example: with 3 items, index 3 or -1 calls nothing, while index 2 passes the
                    // third item's getItem() to onEpgDetailClicked.
                    int index = viewModel.getCurrentItem().get();
                    if (index >= 0 && index < viewModel.getItems().size()) {
                        presenter.onEpgDetailClicked(viewModel.getItems().get(index).getItem());
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
