/*
 * Exposes the unlock layout's two buttons, PIN field and error text as final fields, and holds a
 * presenter and its view model as bindable variables whose setters a subclass provides. Instances
 * come from the static inflate and bind methods, which pass layout activity_unlock to
 * ViewDataBinding. The getters return what the setters last stored, which may be null.
 */
package tv.melnolia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.unlock.UnlockScreenPresenter;

/**
 * Binding of the parental unlock screen: the PIN field, the error text and the two buttons.
 */
public abstract class ActivityUnlockBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final Button btnUnlockCancel;

  @NonNull
  public final EditText etUnlockPin;

  @NonNull
  public final TextView tvUnlockError;

  /**
   * Stored by the subclass setter and looked up on each button click, so a click before it is set
   * does nothing.
   */
  @Bindable
  protected UnlockScreenPresenter mPresenter;

  /**
   * Supplies the error field whose text and visibility the subclass binds.
   */
  @Bindable
  protected UnlockScreenPresenter.ViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass registers; it passes 1.
   */
  protected ActivityUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUnlock,
      Button btnUnlockCancel,
      EditText etUnlockPin,
      TextView tvUnlockError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlock = btnUnlock;
    this.btnUnlockCancel = btnUnlockCancel;
    this.etUnlockPin = etUnlockPin;
    this.tvUnlockError = tvUnlockError;
  }

  public abstract void setPresenter(@Nullable UnlockScreenPresenter presenter);

  @Nullable
  public UnlockScreenPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable UnlockScreenPresenter.ViewModel viewModel);

  @Nullable
  public UnlockScreenPresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.
   */
  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlockBinding>inflateInternal(inflater, R.layout.activity_unlock, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, via the overload passing null and false.
   */
  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlockBinding>inflateInternal(inflater, R.layout.activity_unlock, null, false, component);
  }

  /**
   * Wraps an existing activity_unlock root view with the default component.
   */
  public static ActivityUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnlockBinding)bind(component, view, R.layout.activity_unlock);
  }
}
