/*
 * Binds the Sw700dp recording bottom bar layout to a HomePresenter.ViewModel. It shows remaining
 * capacity as progress, used and maximum recording space as formatted text, and visibility from an
 * ObservableBoolean. The dirty bits, masks and observed-field slots match the default bar. The
 * differences are that the ConstraintLayout root is itself constraintRecordingHours, and that it
 * is the view hidden or shown. setViewModel and the observed boolean feed onFieldChange, which
 * sets bits that executeBindings consumes to update only the affected views.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import tv.melnolia.android.R;

public class RecoringBottomBarBindingSw700dpImpl extends RecoringBottomBarBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all four bound views come from the four binding slots, with the
     * root in slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public RecoringBottomBarBindingSw700dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecoringBottomBarBindingSw700dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 holds shouldBeVisible and slot 1 holds the view model.
        // bindings[0] is the root ConstraintLayout, so constraintRecordingHours is the root
        // itself.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[3]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[2]
            );
        this.constraintRecordingHours.setTag(null);
        this.tvRecordingProgress.setTag(null);
        this.tvRecordingSum.setTag(null);
        this.tvRecordingUsed.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x20, which is in every mask in
        // executeBindings, so the first pass fills every view.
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
        // Registers the new view model in slot 1 so its property changes reach onChangeViewModel.
        // A null view model drops the listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 appears in every mask below, so assigning a view model refreshes all four views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots passed to updateRegistration. A true result records the
        // change in mDirtyFlags.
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
                    // 0x1 is only in mask 0x23, so a change of the boolean redoes visibility and
                    // nothing else.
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
                    // Property 20 maps to 0x4, which only mask 0x26 (progress) contains.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    // Properties 25 and 26 map to 0x8 and 0x10. Only mask 0x3a (used text)
                    // contains them, so either one reformats hours and minutes together.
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
        // Other property ids are ignored, so the sum text under mask 0x22 changes only on 0x2 or
        // 0x20.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps bits set during the bind for the
            // next pass.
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

        // 0x3f covers all six bits, and each block below checks its own subset.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x26 is 0x2|0x4|0x20. The percentage stays 0 with a null view model.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainingCapacityPerc
                        viewModelRemainingCapacityPerc = viewModel.getRemainingCapacityPerc();
                    }
            }
            // Mask 0x3a is 0x2|0x8|0x10|0x20. Hours go in before minutes, so 3 h 15 min is
            // formatted with 3 and 15. A null view model formats 0 and 0.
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
            // Mask 0x22 is 0x2|0x20. availableHours is the only format argument and is 0 for a
            // null view model.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableHours
                        viewModelAvailableHours = viewModel.getAvailableHours();
                    }


                    // read @string/recorded_max_space
                    viewModelStringOfTvRecordingSumAndroidStringRecordedMaxSpace = String.format(tvRecordingSum.getResources().getString(R.string.recorded_max_space), viewModelAvailableHours);
            }
            // Mask 0x23 is 0x1|0x2|0x20. Reading shouldBeVisible again and registering it in slot
            // 0 moves the listener to a replacement boolean or drops it for null.
            if ((dirtyFlags & 0x23L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.shouldBeVisible
                        viewModelShouldBeVisible = viewModel.getShouldBeVisible();
                    }
                    updateRegistration(0, viewModelShouldBeVisible);


                    // A null view model or a null boolean leaves the value false, so the inverse
                    // passed on is true.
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

            // Passes the inverse of shouldBeVisible to setGone for the root container: visible
            // true yields false, and false or null yields true.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.constraintRecordingHours, notViewModelShouldBeVisibleGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The long percentage is passed unchanged.
            tv.melnolia.android.util.DataBindingAdaptersKt.setProgress(this.tvRecordingProgress, viewModelRemainingCapacityPerc);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The sum text is rebuilt only under mask 0x22.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordingSum, viewModelStringOfTvRecordingSumAndroidStringRecordedMaxSpace);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordingUsed, viewModelStringOfTvRecordingUsedAndroidStringRecordedUsedSpace);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
