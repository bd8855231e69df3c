/*
 * Keeps the home views in step with a HomePresenter.ViewModel and routes three click targets to a
 * HomePresenter. Setters and observable change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes all pending bits at once and reads only the view model
 * fields whose bits are set. It re-registers listeners on those fields and pushes their values to
 * the toolbar, search bar, no-internet text and group list. The presenter is never pushed into
 * views; the click callback reads it when a click arrives.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.melnolia.android.R;

/**
 * Binds a HomePresenter and its ViewModel to the home views. mDirtyFlags bits: 0x1
 * viewModel.toolbarTitle, 0x2 viewModel.isEpg, 0x4 viewModel.isInternetConnected, 0x8
 * viewModel.items, 0x10 viewModel, 0x20 presenter, 0x40 full rebind.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids and no expressions, found by id after the seven tagged ones.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.home_player, 9);
        sViewsWithIds.put(R.id.home_container, 10);
        sViewsWithIds.put(R.id.home_bottom_navigation, 11);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * DataBinderMapperImpl calls this constructor once the root tag has matched. 12 is the size of
     * the array that mapBindings fills, and every index cast in the private constructor must stay
     * below it.
     */
    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots: 0 toolbarTitle, 1 isEpg, 2 isInternetConnected, 3 items, 4 viewModel.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (tv.melnolia.android.view.base.search.SearchBarView) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (tv.melnolia.android.view.home.HomeContainerFrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // These views were located by their tags and are now held as fields, so the tags are
        // cleared. The root is homeConstraint, whose tag "layout/activity_home_0" the mapper
        // already checked; setRootTag then marks the root so the binding can later be found from
        // it.
        this.flLiveSearch.setTag(null);
        this.homeConstraint.setTag(null);
        this.homeGroupsButton.setTag(null);
        this.homeLogo.setTag(null);
        this.homeNoInternet.setTag(null);
        this.homeSearchButton.setTag(null);
        this.homeToolbar.setTag(null);
        this.rvGroups.setTag(null);
        setRootTag(root);
        // listeners: 1 search, 2 groups, 3 logo
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new tv.melnolia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new tv.melnolia.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value given at field initialisation with the full-rebind
                // bit alone. Every mask in executeBindings includes 0x40, so the next pass rereads
                // all view model fields. It also attaches the click listeners, which no other bit
                // does.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending, including 0x20 after setPresenter, even though that bit
        // leads to no view change.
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
            setPresenter((tv.melnolia.android.ui.home.HomePresenter) variable);
        }
        else if (28 == variableId) {
            setViewModel((tv.melnolia.android.ui.home.HomePresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False for any other id, such as BR.item (7), so a caller setting variables
            // generically can tell that this layout does not declare that variable.
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable tv.melnolia.android.ui.home.HomePresenter Presenter) {
        // Read only at click time.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.melnolia.android.ui.home.HomePresenter.ViewModel ViewModel) {
        // Slot 4 now watches the new view model object itself, in place of the one it watched
        // before.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four value masks, so a new view model refreshes the title, search
            // bar, no-internet text and group list together.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: slots 0 to 3 are the view model's
        // fields, registered during executeBindings, and slot 4 is the view model registered in
        // setViewModel. A true result means a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolbarTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEpg((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsInternetConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.GroupRVItem>) object, fieldId);
            case 4 :
                return onChangeViewModel((tv.melnolia.android.ui.home.HomePresenter.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        // Only notifications carrying field id 0 mark the title dirty; any other id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEpg(androidx.databinding.ObservableBoolean ViewModelIsEpg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInternetConnected(androidx.databinding.ObservableBoolean ViewModelIsInternetConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.GroupRVItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(tv.melnolia.android.ui.home.HomePresenter.ViewModel ViewModel, int fieldId) {
        // A notification naming one property of the view model (a non-zero id) is ignored. The
        // bindings read only its observable fields, and each of those is watched through its own
        // slot.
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
        // The bits are copied and cleared under the same lock the setters use. A change that
        // arrives while views are being updated sets fresh bits and is bound on a later pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.melnolia.android.ui.home.HomePresenter.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelToolbarTitle = null;
        java.lang.String viewModelToolbarTitleGet = null;
        androidx.databinding.ObservableBoolean viewModelIsEpg = null;
        boolean viewModelIsEpgGet = false;
        androidx.databinding.ObservableBoolean viewModelIsInternetConnected = null;
        boolean viewModelIsInternetConnectedGet = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<tv.melnolia.android.util.GroupRVItem> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<tv.melnolia.android.util.GroupRVItem> viewModelItemBinding = null;

        // 0x5f = any view model value, the view model itself or a full rebind.
        if ((dirtyFlags & 0x5fL) != 0) {

            // Worked mask: 0x51 is full rebind 0x40 plus new view model 0x10 plus title changed
            // 0x1. If only the connection flag flips, dirtyFlags is 0x4. Since 0x4 & 0x51 = 0, the
            // title is neither reread nor reset, and only the 0x54 block runs.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarTitle
                        viewModelToolbarTitle = viewModel.getToolbarTitle();
                    }
                    // This runs even when viewModel or its field is null. Slot 0 then watches
                    // nothing, so the previous view model's title field no longer marks this
                    // binding dirty, and the toolbar receives a null title.
                    updateRegistration(0, viewModelToolbarTitle);


                    if (viewModelToolbarTitle != null) {
                        // read viewModel.toolbarTitle.get()
                        viewModelToolbarTitleGet = viewModelToolbarTitle.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEpg
                        viewModelIsEpg = viewModel.isEpg();
                    }
                    updateRegistration(1, viewModelIsEpg);


                    if (viewModelIsEpg != null) {
                        // read viewModel.isEpg.get()
                        viewModelIsEpgGet = viewModelIsEpg.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInternetConnected
                        viewModelIsInternetConnected = viewModel.isInternetConnected();
                    }
                    updateRegistration(2, viewModelIsInternetConnected);


                    if (viewModelIsInternetConnected != null) {
                        // read viewModel.isInternetConnected.get()
                        viewModelIsInternetConnectedGet = viewModelIsInternetConnected.get();
                    }
            }
            // The item binding is read alongside the list but is not observed. A new item binding
            // is therefore picked up only when the list changes, the view model is replaced or
            // everything is rebound.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Only the list is registered in slot 3, so changes it reports reach
                    // onFieldChange case 3 and set bit 0x8.
                    updateRegistration(3, viewModelItems);
            }
        }
        // Execute bindings
        if ((dirtyFlags & 0x51L) != 0) {

            this.homeToolbar.setTitle(viewModelToolbarTitleGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The channel search bar filters the EPG, so it shows on that tab only.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.flLiveSearch, !viewModelIsEpgGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Unlike the search bar, this flag is passed without negation; with no view model it
            // stays false.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.homeNoInternet, viewModelIsInternetConnectedGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvGroups, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, null, null, null, null);
        }
        // Bit 0x20 appears in none of the masks, so setPresenter never leads to view updates here.
        // The listeners are attached only on a full rebind, because mCallback1 to mCallback3 never
        // change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.homeSearchButton.setOnClickListener(mCallback1);
            this.homeGroupsButton.setOnClickListener(mCallback2);
            this.homeLogo.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        tv.melnolia.android.ui.home.HomePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A click that arrives before setPresenter, or after the presenter is set to null, does
        // nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // 1: search button, 2: groups button, 3: logo
            if (sourceId == 1) {
                presenter.onSearchClicked();
            }
            else if (sourceId == 2) {
                presenter.onGroupsClicked();
            }
            else if (sourceId == 3) {
                presenter.onLogoClicked();
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
