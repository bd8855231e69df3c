/*
 * Keeps the error text in step with the view model's error field and sends clicks to the
 * presenter: unlock with the typed PIN, or cancel. Setters and the error-field callback OR bits
 * into mDirtyFlags and request a rebind, and executeBindings takes and clears those bits under the
 * lock before touching views. Only the error field is observed, in slot 0; the view model itself
 * is not registered, so only setViewModel or a full rebind re-reads which field it holds.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;

/**
 * Binds the error text (shown only when not empty) and the two buttons: unlock with the typed PIN
 * (callback 1) and cancel (callback 2). Dirty bits: 0x1 viewModel.error, 0x2 presenter,
 * 0x4 viewModel, 0x8 full rebind.
 */
public class ActivityUnlockBindingImpl extends ActivityUnlockBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the PIN field is found by id, in slot 4; slots 1 to 3 are the error text and the
        // two buttons as unpacked below.
        sViewsWithIds.put(R.id.et_unlock_pin, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the error field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing tags on the bound views removes the markers mapBindings located them by; the
        // id-found PIN field keeps its tag.
        this.btnUnlock.setTag(null);
        this.btnUnlockCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUnlockError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 match the unlock and cancel cases in _internalCallbackOnClick.
        mCallback2 = new tv.melnolia.android.generated.callback.OnClickListener(this, 2);
        // A full rebind is scheduled so the listeners are attached and the error view starts
        // hidden even with no variables set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 alone; both masks in executeBindings include 0x8, so this bit
     * refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 16 selects setPresenter and 28 setViewModel; other ids change nothing and return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setPresenter((tv.melnolia.android.ui.unlock.UnlockScreenPresenter) variable);
        }
        else if (28 == variableId) {
            setViewModel((tv.melnolia.android.ui.unlock.UnlockScreenPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in no mask executeBindings tests, so a new presenter only takes effect on the
     * next click.
     */
    public void setPresenter(@Nullable tv.melnolia.android.ui.unlock.UnlockScreenPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Marks 0x4 so the next pass reads the error field from the new view model and moves slot 0 to
     * it.
     */
    public void setViewModel(@Nullable tv.melnolia.android.ui.unlock.UnlockScreenPresenter.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Any notification from the error field marks 0x1 so the text and visibility are re-read.
     */
    private boolean onChangeViewModelError(androidx.databinding.ObservableField<java.lang.String> ViewModelError, int fieldId) {
        if (fieldId == tv.melnolia.android.BR._all) {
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
        // Taking and zeroing the flags in one locked step means a change during binding sets new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.melnolia.android.ui.unlock.UnlockScreenPresenter.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelError = null;
        java.lang.String viewModelErrorGet = null;
        int errorVisibility = android.view.View.GONE;

        // 0xd is error, view model or full rebind, the three reasons to recompute the error view.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.error
                viewModelError = viewModel.getError();
            }
            // Re-registering each pass keeps slot 0 watching the field of the current view model.
            updateRegistration(0, viewModelError);
            if (viewModelError != null) {
                // read viewModel.error.get()
                viewModelErrorGet = viewModelError.get();
            }
            // viewModel.error.get().isEmpty() ? View.GONE : View.VISIBLE
            if (viewModelErrorGet != null && !viewModelErrorGet.isEmpty()) {
                // Example: "Wrong PIN" gives VISIBLE; null or "" keeps GONE.
                errorVisibility = android.view.View.VISIBLE;
            }
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnUnlock.setOnClickListener(mCallback1);
            this.btnUnlockCancel.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnlockError, viewModelErrorGet);
            this.tvUnlockError.setVisibility(errorVisibility);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.melnolia.android.ui.unlock.UnlockScreenPresenter presenter = mPresenter;
        android.widget.EditText etUnlockPin = this.etUnlockPin;

        // Without a presenter both buttons do nothing.
        if ((presenter) == (null)) {
            return;
        }
        // Source 1 passes the PIN text as typed, possibly empty; source 2 cancels; any other id is
        // ignored.
        switch(sourceId) {
            case 1: {
                // presenter.unlock(etUnlockPin.getText().toString())
                presenter.unlock(etUnlockPin.getText().toString());
                break;
            }
            case 2: {
                // presenter.cancel()
                presenter.cancel();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
