/*
 * Holds the four views of the recoring_bottom_bar layout and the HomePresenter.ViewModel bound to
 * them. Callers get an instance from inflate, which builds the views from that layout, or from
 * bind, which wraps views that are already inflated. Both go through ViewDataBinding with a
 * binding component, and DataBindingUtil's default component is used when the caller gives none. A
 * concrete subclass supplies setViewModel, which stores into mViewModel for getViewModel to
 * return.
 */
package tv.melnolia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.home.HomePresenter;

/**
 * Views of the recording capacity bar (both layouts) and the home view model it shows.
 */
public abstract class RecoringBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintRecordingHours;

  @NonNull
  public final android.widget.ProgressBar tvRecordingProgress;

  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView tvRecordingSum;

  @NonNull
  public final tv.melnolia.common.view.LetterCapTextView tvRecordingUsed;

  /**
   * Null until setViewModel is first called; getViewModel returns it as is.
   */
  @Bindable
  protected HomePresenter.ViewModel mViewModel;

  /**
   * The subclass passes the views it found in the layout; they are stored once here and never
   * reassigned.
   */
  protected RecoringBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout constraintRecordingHours,
      android.widget.ProgressBar tvRecordingProgress,
      tv.melnolia.common.view.LetterCapTextView tvRecordingSum,
      tv.melnolia.common.view.LetterCapTextView tvRecordingUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRecordingHours = constraintRecordingHours;
    this.tvRecordingProgress = tvRecordingProgress;
    this.tvRecordingSum = tvRecordingSum;
    this.tvRecordingUsed = tvRecordingUsed;
  }

  public abstract void setViewModel(@Nullable HomePresenter.ViewModel viewModel);

  @Nullable
  public HomePresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecoringBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null, which the four-argument overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecoringBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true, the new views are added to root.
    return ViewDataBinding.<RecoringBottomBarBinding>inflateInternal(inflater, R.layout.recoring_bottom_bar, root, attachToRoot, component);
  }

  public static RecoringBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecoringBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecoringBottomBarBinding)bind(component, view, R.layout.recoring_bottom_bar);
  }
}
