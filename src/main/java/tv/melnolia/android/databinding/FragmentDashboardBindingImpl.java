/*
 * Binds the dashboard layout to a DashboardPresenter and its ViewModel: setters and observed-value
 * callbacks set bits in mDirtyFlags and request a rebind, and executeBindings later consumes those
 * bits to refresh only the views they affect. The presenter's isPlayerVisible flag drives the tips
 * pager's top margin. The ViewModel's three DiffObservableLists feed the genre, best-rated and
 * recently-watched RecyclerViews, and an empty list hides its title or list. Each observed value
 * uses a numbered registration slot (0 to 4) that maps to dirty bits 0x1 to 0x10, while 0x20 marks
 * a new presenter and 0x40 a full rebind.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.melnolia.android.R;

/**
 * Implements the callback Listener so that both click listeners built in the constructor call back
 * into _internalCallbackOnClick, each with its own source id.
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings gets no included layouts and no extra views known only by
        // id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback45;
    /**
     * mCallback45 carries source id 1 and mCallback46 source id 2; they are created once and
     * attached only during a pass with bit 0x40 set.
     */
    private final android.view.View.OnClickListener mCallback46;
    // bit set of pending changes, see the onChange methods
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 7 views into the array that the private constructor
        // indexes, with index 0 as the root NestedScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observation slots, matching the registration ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (tv.melnolia.android.view.dashboard.TipsPager) bindings[1]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[5]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[6]
            );
        // Once mapBindings has located the views, each bound view and the root scroll view has its
        // tag cleared, and setRootTag then ties the root to this binding.
        this.bestRatedList.setTag(null);
        this.genreList.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recentlyWatchedList.setTag(null);
        this.tipsPager.setTag(null);
        this.titleBestRatedTv.setTag(null);
        this.titleLastWatchedTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        mCallback46 = new tv.melnolia.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass; until this call mDirtyFlags holds all ones, and
        // invalidateAll replaces that with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full refresh, because every mask tested in
                // executeBindings (0x61, 0x5e, 0x52, 0x54, 0x58, 0x40) includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change callback since the last
            // executeBindings cleared the field.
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
            setPresenter((tv.melnolia.android.ui.dashboard.DashboardPresenter) variable);
        }
        else if (28 == variableId) {
            setViewModel((tv.melnolia.android.ui.dashboard.DashboardPresenter.ViewModel) variable);
        }
        else {
            // An id other than 16 or 28 leaves all state untouched, and the method returns false
            // to report that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable tv.melnolia.android.ui.dashboard.DashboardPresenter Presenter) {
        // The presenter itself gets no registration slot; only its isPlayerVisible flag is
        // observed, and it is registered in executeBindings. Bit 0x20 makes the next pass re-read
        // that flag and the margin.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.melnolia.android.ui.dashboard.DashboardPresenter.ViewModel ViewModel) {
        // Registers the new ViewModel in slot 4 so that its own notifications reach
        // onChangeViewModel. Bit 0x10 then makes the next pass re-read all three lists and their
        // item bindings.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case sets that slot's
        // bit. For example, slot 2 (itemsTag) sets 0x4, which in executeBindings triggers only the
        // genre list block.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterIsPlayerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItemsBestRated((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.GridRVItem>) object, fieldId);
            case 2 :
                return onChangeViewModelItemsTag((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.TagRVItem>) object, fieldId);
            case 3 :
                return onChangeViewModelItemsRecentlyWatched((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.GridRVItem>) object, fieldId);
            case 4 :
                return onChangeViewModel((tv.melnolia.android.ui.dashboard.DashboardPresenter.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterIsPlayerVisible(androidx.databinding.ObservableBoolean PresenterIsPlayerVisible, int fieldId) {
        // This handler and the four after it act only on fieldId 0; any other fieldId marks
        // nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsBestRated(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.GridRVItem> ViewModelItemsBestRated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsTag(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.TagRVItem> ViewModelItemsTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsRecentlyWatched(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.GridRVItem> ViewModelItemsRecentlyWatched, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(tv.melnolia.android.ui.dashboard.DashboardPresenter.ViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them in one locked step, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.OnItemBind<tv.melnolia.android.util.GridRVItem> viewModelItemBestRatedBinding = null;
        tv.melnolia.android.ui.dashboard.DashboardPresenter presenter = mPresenter;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.GridRVItem> viewModelItemsBestRated = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<tv.melnolia.android.util.TagRVItem> viewModelItemTagBinding = null;
        boolean mPresenterIsPlayerVisibleGet = false;
        me.tatarka.bindingcollectionadapter2.OnItemBind<tv.melnolia.android.util.GridRVItem> viewModelItemRecentlyWatchedBinding = null;
        androidx.databinding.ObservableBoolean mPresenterIsPlayerVisible = null;
        float playerVisibleMarginTop = 0f;
        tv.melnolia.android.ui.dashboard.DashboardPresenter.ViewModel viewModel = mViewModel;
        boolean viewModelItemsBestRatedIsEmpty = false;
        boolean viewModelItemsRecentlyWatchedIsEmpty = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.TagRVItem> viewModelItemsTag = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.GridRVItem> viewModelItemsRecentlyWatched = null;

        // Runs when the presenter was replaced (0x20), its isPlayerVisible flag changed (0x1), or
        // on a full pass (0x40).
        if ((dirtyFlags & 0x61L) != 0) {



                if (presenter != null) {
                    // read presenter.isPlayerVisible
                    mPresenterIsPlayerVisible = presenter.isPlayerVisible();
                }
                // When there is no presenter, this registers null, which drops the earlier
                // observation in slot 0, and the flag then reads as false.
                updateRegistration(0, mPresenterIsPlayerVisible);


                if (mPresenterIsPlayerVisible != null) {
                    // read presenter.isPlayerVisible.get()
                    mPresenterIsPlayerVisibleGet = mPresenterIsPlayerVisible.get();
                }
            // Bits 0x100 (visible) and 0x80 (hidden) exist only in this local copy; they decide
            // whether the margin dimension has to be read at all.
            if((dirtyFlags & 0x61L) != 0) {
                if(mPresenterIsPlayerVisibleGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Example: with isPlayerVisible true, 0x100 is set and the margin becomes
            // presenter.getDimen(R.dimen.margin_generic); with it false, the margin stays 0f.
            if((dirtyFlags & 0x100L) != 0) {

                    if (presenter != null) {
                        // read getDimen(R.dimen.margin_generic)
                        playerVisibleMarginTop = presenter.getDimen(R.dimen.margin_generic);
                    }
            }
        }

        // 0x5e covers the ViewModel (0x10), the three lists (0x2, 0x4, 0x8) and a full pass; each
        // inner block re-reads only its own list.
        if ((dirtyFlags & 0x5eL) != 0) {

            // A null ViewModel or a null list counts as empty, because the size falls back to 0,
            // so the best-rated title ends up hidden.
            if((dirtyFlags & 0x52L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBestRatedBinding
                    viewModelItemBestRatedBinding = viewModel.getItemBestRatedBinding();
                }
                if (viewModel != null) {
                    // read viewModel.itemsBestRated
                    viewModelItemsBestRated = viewModel.getItemsBestRated();
                }
                // Slot 1 now follows the current best-rated list object, so replacing the list
                // moves the observation to the new one.
                updateRegistration(1, viewModelItemsBestRated);

                    // read viewModel.itemsBestRated != null ? viewModel.itemsBestRated.size() == 0 : true
                    viewModelItemsBestRatedIsEmpty = ((viewModelItemsBestRated != null ? viewModelItemsBestRated.size() : 0) == 0);
            }
            if((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemTagBinding
                    viewModelItemTagBinding = viewModel.getItemTagBinding();
                }
                if (viewModel != null) {
                    // read viewModel.itemsTag
                    viewModelItemsTag = viewModel.getItemsTag();
                }
                // The genre list has no emptiness check, so only its adapter is refreshed.
                updateRegistration(2, viewModelItemsTag);
            }
            // For recently watched, an empty or missing list hides both the list and its title.
            if((dirtyFlags & 0x58L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemRecentlyWatchedBinding
                    viewModelItemRecentlyWatchedBinding = viewModel.getItemRecentlyWatchedBinding();
                }
                if (viewModel != null) {
                    // read viewModel.itemsRecentlyWatched
                    viewModelItemsRecentlyWatched = viewModel.getItemsRecentlyWatched();
                }
                updateRegistration(3, viewModelItemsRecentlyWatched);

                    // read viewModel.itemsRecentlyWatched != null ? viewModel.itemsRecentlyWatched.size() == 0 : true
                    viewModelItemsRecentlyWatchedIsEmpty = ((viewModelItemsRecentlyWatched != null ? viewModelItemsRecentlyWatched.size() : 0) == 0);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // With a null presenter, the flag reads false and the tips pager gets a top margin of
            // 0f.
            tv.melnolia.android.util.DataBindingAdaptersKt.setMarginTop(this.tipsPager, mPresenterIsPlayerVisibleGet ? playerVisibleMarginTop : 0f);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Passes the ViewModel's OnItemBind, wrapped by toItemBinding, together with the list
            // to the library's adapter setter; the four trailing nulls supply no further adapter
            // options.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.genreList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemTagBinding), viewModelItemsTag, null, null, null, null);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.bestRatedList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBestRatedBinding), viewModelItemsBestRated, null, null, null, null);
            // Only the best-rated title is hidden when that list is empty; bestRatedList itself
            // keeps its visibility.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.titleBestRatedTv, viewModelItemsBestRatedIsEmpty);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.recentlyWatchedList, viewModelItemsRecentlyWatchedIsEmpty);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recentlyWatchedList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemRecentlyWatchedBinding), viewModelItemsRecentlyWatched, null, null, null, null);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.titleLastWatchedTv, viewModelItemsRecentlyWatchedIsEmpty);
        }
        // Click listeners are attached only on a full pass (0x40), because nothing else in this
        // binding changes them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.titleBestRatedTv.setOnClickListener(mCallback45);
            this.titleLastWatchedTv.setOnClickListener(mCallback46);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        tv.melnolia.android.ui.dashboard.DashboardPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read once into a local. With no presenter, a click is ignored, as is
        // any source id other than 1 or 2.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // 1: best rated title, 2: recently watched title
            if (sourceId == 1) {
                presenter.onBestRatedTitleClicked();
            }
            else if (sourceId == 2) {
                presenter.onRecentlyWatchedTitleClicked();
            }
        }
    }
}
