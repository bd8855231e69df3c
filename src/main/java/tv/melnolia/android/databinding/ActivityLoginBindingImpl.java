/*
 * Turns the presenter and view model into view state: the loading flag enables or disables the
 * login button and shows the progress bar, and the error field sets the error text and its
 * visibility. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. The view model and its error field are both registered as observables, so
 * changes to either arrive through onFieldChange. A click reads the presenter at that moment and
 * hands it the typed pairing code.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;

/**
 * Binds the error text (shown only when not empty), the progress (while loading) and the login
 * button (disabled while loading; a click logs in with the typed code). Dirty bits: 0x1 viewModel,
 * 0x2 viewModel.error, 0x4 presenter, 0x8 full rebind.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the pairing-code field is found by id, into slot 4; slots 0 to 3 hold the root
        // layout, error text, button and progress bar as unpacked in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_pairing_code, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the view model and 1 for its error field.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing tags on the bound views removes the markers mapBindings located them by; the
        // id-found pairing-code field keeps its tag.
        this.btnLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbLogin.setTag(null);
        this.tvLoginError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        // A full rebind is scheduled here, so with no variables set the listener is attached, the
        // button enabled and both the progress bar and error text hidden.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags; every mask in executeBindings includes 0x8, so this
     * bit alone refreshes all views.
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
     * Id 16 goes to setPresenter and 28 to setViewModel; any other id changes nothing and returns
     * false, and a wrong object type for a matching id fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setPresenter((tv.melnolia.android.ui.login.LoginPresenter) variable);
        }
        else if (28 == variableId) {
            setViewModel((tv.melnolia.android.ui.login.LoginPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in no mask executeBindings tests, so a new presenter updates no view and only
     * takes effect on the next click.
     */
    public void setPresenter(@Nullable tv.melnolia.android.ui.login.LoginPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable tv.melnolia.android.ui.login.LoginPresenter.ViewModel ViewModel) {
        // Puts the new view model in observable slot 0 so its later property changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Slots match the updateRegistration calls; returning true tells the base class a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((tv.melnolia.android.ui.login.LoginPresenter.ViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice or a loading change marks 0x1; other view-model properties are
     * ignored because nothing here binds them.
     */
    private boolean onChangeViewModel(tv.melnolia.android.ui.login.LoginPresenter.ViewModel ViewModel, int fieldId) {
        // notifyChange (_all) or a change of loading
        if (fieldId == tv.melnolia.android.BR._all || fieldId == tv.melnolia.android.BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableField<java.lang.String> ViewModelError, int fieldId) {
        if (fieldId == tv.melnolia.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a change arriving during binding sets
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.melnolia.android.ui.login.LoginPresenter.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelError = null;
        java.lang.String viewModelErrorGet = null;
        boolean viewModelLoading = false;
        // GONE covers a null view model, a null error field, null text and empty text alike.
        int errorVisibility = android.view.View.GONE;

        // 0xb is view model, error or full rebind, any of which means the error text must be
        // recomputed.
        if ((dirtyFlags & 0xbL) != 0) {
            // On an error-only change loading stays false here but is never applied, because the
            // block that uses it tests the same 0x9 mask.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
            }
            if (viewModel != null) {
                // read viewModel.error
                viewModelError = viewModel.getError();
            }
            // Re-registering slot 1 each pass keeps it watching the error field of the current
            // view model after that model is replaced.
            updateRegistration(1, viewModelError);
            if (viewModelError != null) {
                // read viewModel.error.get()
                viewModelErrorGet = viewModelError.get();
            }
            // viewModel.error.get().isEmpty() ? View.GONE : View.VISIBLE
            if (viewModelErrorGet != null && !viewModelErrorGet.isEmpty()) {
                // Example: "Invalid code" gives VISIBLE, while null or "" keeps GONE.
                errorVisibility = android.view.View.VISIBLE;
            }
        }
        // Example: loading true disables the button and shows the bar; false or a null view model
        // enables it and hides the bar.
        if ((dirtyFlags & 0x9L) != 0) {
            this.btnLogin.setEnabled(!viewModelLoading);
            this.pbLogin.setVisibility(viewModelLoading ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnLogin.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginError, viewModelErrorGet);
            this.tvLoginError.setVisibility(errorVisibility);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.melnolia.android.ui.login.LoginPresenter presenter = mPresenter;
        // Reading each field once means a concurrent presenter change cannot land between the null
        // check and the call.
        android.widget.EditText etPairingCode = this.etPairingCode;

        // With no presenter the click does nothing; otherwise the field text, possibly empty, goes
        // to login.
        if ((presenter) != (null)) {
            // presenter.login(etPairingCode.getText().toString())
            presenter.login(etPairingCode.getText().toString());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
