/*
 * Gives typed access to every view in the fragment_about layout, and holds the presenter and view
 * model variables whose setters a concrete subclass must supply. Callers get an instance from
 * inflate, which inflates R.layout.fragment_about, or from bind, which attaches to a view that is
 * already inflated. Both paths go through the ViewDataBinding helpers, which pick the
 * implementation registered for that layout. Views are assigned once in the constructor, while
 * mPresenter and mViewModel change at runtime and are read back through the getters.
 */
package tv.melnolia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.detail.AboutPresenter;
import tv.melnolia.common.view.LetterCapTextView;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aboutCast;

  @NonNull
  public final AppCompatTextView aboutCastTitle;

  @NonNull
  public final AppCompatTextView aboutDescription;

  @NonNull
  public final AppCompatTextView aboutDirector;

  @NonNull
  public final AppCompatTextView aboutDirectorTitle;

  @NonNull
  public final AppCompatTextView aboutEpgDescription;

  @NonNull
  public final AppCompatTextView aboutEpgSubtitle;

  @NonNull
  public final AppCompatTextView aboutEpgTitle;

  @NonNull
  public final Group aboutGroupCast;

  @NonNull
  public final AppCompatImageView aboutImage;

  @NonNull
  public final AppCompatTextView aboutTag;

  @NonNull
  public final AppCompatTextView aboutTagTitle;

  @NonNull
  public final LetterCapTextView aboutTrailer;

  @NonNull
  public final ConstraintLayout aboutTrailerConstraint;

  @NonNull
  public final AppCompatImageView aboutTrailerPlay;

  @Bindable
  protected AboutPresenter mPresenter;

  /**
   * Written by the subclass's setViewModel, which also starts observing the new object; null until
   * set.
   */
  @Bindable
  protected AboutPresenter.ViewModel mViewModel;

  /**
   * Views arrive already located by the subclass; _localFieldCount is how many observable slots
   * the subclass will register through updateRegistration.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aboutCast, AppCompatTextView aboutCastTitle,
      AppCompatTextView aboutDescription, AppCompatTextView aboutDirector,
      AppCompatTextView aboutDirectorTitle, AppCompatTextView aboutEpgDescription,
      AppCompatTextView aboutEpgSubtitle, AppCompatTextView aboutEpgTitle, Group aboutGroupCast,
      AppCompatImageView aboutImage, AppCompatTextView aboutTag, AppCompatTextView aboutTagTitle,
      LetterCapTextView aboutTrailer, ConstraintLayout aboutTrailerConstraint,
      AppCompatImageView aboutTrailerPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutCast = aboutCast;
    this.aboutCastTitle = aboutCastTitle;
    this.aboutDescription = aboutDescription;
    this.aboutDirector = aboutDirector;
    this.aboutDirectorTitle = aboutDirectorTitle;
    this.aboutEpgDescription = aboutEpgDescription;
    this.aboutEpgSubtitle = aboutEpgSubtitle;
    this.aboutEpgTitle = aboutEpgTitle;
    this.aboutGroupCast = aboutGroupCast;
    this.aboutImage = aboutImage;
    this.aboutTag = aboutTag;
    this.aboutTagTitle = aboutTagTitle;
    this.aboutTrailer = aboutTrailer;
    this.aboutTrailerConstraint = aboutTrailerConstraint;
    this.aboutTrailerPlay = aboutTrailerPlay;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the views update on
   * the next binding pass rather than immediately.
   */
  public abstract void setPresenter(@Nullable AboutPresenter presenter);

  @Nullable
  public AboutPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable AboutPresenter.ViewModel viewModel);

  @Nullable
  public AboutPresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; as with LayoutInflater, a non-null root with attachToRoot
   * false only supplies layout params.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_about layout; the cast below relies on the
   * helper returning a binding for that layout.
   */
  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
