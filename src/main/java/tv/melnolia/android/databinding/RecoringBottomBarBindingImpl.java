/*
 * Binds the recording bottom bar to a HomePresenter.ViewModel: a progress bar for remaining
 * capacity, two texts formatted from string resources, and visibility driven by an
 * ObservableBoolean. setViewModel registers the view model as observed field 1, and
 * executeBindings registers its shouldBeVisible as field 0. Change events from either arrive in
 * onFieldChange, which turns them into dirty bits. executeBindings then recomputes only the views
 * whose mask overlaps those bits. mDirtyFlags uses six bits: 0x1 for the boolean, 0x2 for the
 * whole view model, 0x4, 0x8 and 0x10 for single properties, and 0x20 for invalidateAll.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import tv.melnolia.android.R;

public class RecoringBottomBarBindingImpl extends RecoringBottomBarBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The hours container has no binding expression here, so it is found by id into slot 4 of
        // the five-slot bindings array.
        sViewsWithIds.put(R.id.constraint_recording_hours, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public RecoringBottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecoringBottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: slot 0 holds shouldBeVisible and slot 1 holds the
        // view model. The root LinearLayout is bindings[0] and is kept as mboundView0.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[3]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRecordingProgress.setTag(null);
        this.tvRecordingSum.setTag(null);
        this.tvRecordingUsed.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x20. Every mask in executeBindings contains
        // 0x20, so the first pass fills all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 28: viewModel
        if (28 == variableId) {
            setViewModel((tv.melnolia.android.ui.home.HomePresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(tv.melnolia.android.ui.home.HomePresenter.ViewModel ViewModel) {
        // Moves the change listener to the new view model in slot 1, so later property changes
        // reach onChangeViewModel. A null argument drops the listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in every mask in executeBindings, so a new view model refreshes all four
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration. A true result reports that
        // the change was recorded in mDirtyFlags.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShouldBeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((tv.melnolia.android.ui.home.HomePresenter.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShouldBeVisible(androidx.databinding.ObservableBoolean ViewModelShouldBeVisible, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 appears only in mask 0x23, so a change of the boolean refreshes
                    // visibility alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(tv.melnolia.android.ui.home.HomePresenter.ViewModel ViewModel, int fieldId) {
        // 0: the whole object changed; 20, 25 and 26: single properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    // Property 20 sets 0x4, which is only in mask 0x26, so it refreshes only the
                    // progress bar.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    // Properties 25 and 26 set 0x8 and 0x10. Both are only in mask 0x3a, so either
                    // one rebuilds the used-space text from hours and minutes together.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property id is ignored. The sum text, under mask 0x22, therefore refreshes
        // only on 0x2 or 0x20.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        long viewModelUsedMinutes = 0;
        boolean viewModelShouldBeVisibleJavaLangObjectNull = false;
        long viewModelRemainingCapacityPerc = 0;
        boolean viewModelShouldBeVisibleGet = false;
        boolean notViewModelShouldBeVisibleGet = false;
        java.lang.String viewModelStringOfTvRecordingUsedAndroidStringRecordedUsedSpace = null;
        long viewModelAvailableHours = 0;
        java.lang.String viewModelStringOfTvRecordingSumAndroidStringRecordedMaxSpace = null;
        tv.melnolia.android.ui.home.HomePresenter.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShouldBeVisible = null;
        long viewModelUsedHours = 0;

        // 0x3f is the union of all six bits, and each inner block tests its own subset.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x26 is 0x2|0x4|0x20. A null view model leaves the percentage at 0.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainingCapacityPerc
                        viewModelRemainingCapacityPerc = viewModel.getRemainingCapacityPerc();
                    }
            }
            // Mask 0x3a is 0x2|0x8|0x10|0x20. The resource is formatted with hours first, then
            // minutes: for 3 h 15 min it gets 3 and 15. With a null view model both stay 0 and
            // formatting still runs.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.usedMinutes
                        viewModelUsedMinutes = viewModel.getUsedMinutes();
                        // read viewModel.usedHours
                        viewModelUsedHours = viewModel.getUsedHours();
                    }


                    // read @string/recorded_used_space
                    viewModelStringOfTvRecordingUsedAndroidStringRecordedUsedSpace = String.format(tvRecordingUsed.getResources().getString(R.string.recorded_used_space), viewModelUsedHours, viewModelUsedMinutes);
            }
            // Mask 0x22 is 0x2|0x20. The sum format receives a single value, availableHours, which
            // is 0 when the view model is null.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableHours
                        viewModelAvailableHours = viewModel.getAvailableHours();
                    }


                    // read @string/recorded_max_space
                    viewModelStringOfTvRecordingSumAndroidStringRecordedMaxSpace = String.format(tvRecordingSum.getResources().getString(R.string.recorded_max_space), viewModelAvailableHours);
            }
            // Mask 0x23 is 0x1|0x2|0x20. The boolean is read again from the current view model and
            // registered again in slot 0, so a replaced ObservableBoolean gets the listener and a
            // null one drops it.
            if ((dirtyFlags & 0x23L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.shouldBeVisible
                        viewModelShouldBeVisible = viewModel.getShouldBeVisible();
                    }
                    updateRegistration(0, viewModelShouldBeVisible);


                    // A null view model or a null boolean leaves the value at false, so its
                    // inverse is true.
                    viewModelShouldBeVisibleJavaLangObjectNull = (viewModelShouldBeVisible) != (null);
                if(viewModelShouldBeVisibleJavaLangObjectNull) {
                    // read viewModel.shouldBeVisible.get()
                    viewModelShouldBeVisibleGet = viewModelShouldBeVisible.get();
                }
                    // read !viewModel.shouldBeVisible.get()
                    notViewModelShouldBeVisibleGet = !viewModelShouldBeVisibleGet;
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The whole root LinearLayout gets the inverse of shouldBeVisible: true yields false,
            // and false or null yields true.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.mboundView0, notViewModelShouldBeVisibleGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Passes the long percentage unchanged, or 0 when the view model is null.
            tv.melnolia.android.util.DataBindingAdaptersKt.setProgress(this.tvRecordingProgress, viewModelRemainingCapacityPerc);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordingSum, viewModelStringOfTvRecordingSumAndroidStringRecordedMaxSpace);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordingUsed, viewModelStringOfTvRecordingUsedAndroidStringRecordedUsedSpace);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
