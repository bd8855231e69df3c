/*
 * Exposes the splash layout's logo, name and progress views as final fields and holds a presenter
 * and a LoadingViewModel as bindable variables, whose setters a subclass supplies. Instances come
 * from the static inflate and bind methods, which resolve layout activity_splash through
 * ViewDataBinding. The getters hand back whatever was last stored, possibly null.
 */
package tv.melnolia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.base.LoadingViewModel;
import tv.melnolia.android.ui.splash.SplashScreenPresenter;

/**
 * Binding of the launcher screen: logo, name and progress; nothing in it is bound.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final ProgressBar pbSplash;

  @NonNull
  public final TextView tvSplashName;

  /**
   * Stored by the subclass setter; the subclass never reads it while binding.
   */
  @Bindable
  protected SplashScreenPresenter mPresenter;

  /**
   * Stored the same way; getViewModel returns it unchanged.
   */
  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * The views are assigned once; _localFieldCount sets how many observable slots the subclass may
   * register.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSplashLogo,
      ProgressBar pbSplash,
      TextView tvSplashName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSplashLogo = ivSplashLogo;
    this.pbSplash = pbSplash;
    this.tvSplashName = tvSplashName;
  }

  public abstract void setPresenter(@Nullable SplashScreenPresenter presenter);

  @Nullable
  public SplashScreenPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component with the given parent and attach choice.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  /**
   * Inflates unattached, passing null as parent and false through the overload below.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * Wraps an existing activity_splash root view using the default component.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding result to this type.
   */
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
