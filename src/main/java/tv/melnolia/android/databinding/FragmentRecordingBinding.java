/*
 * Holds the two views of the fragment_recording layout, a text line and a RecyclerView, plus the
 * presenter and view model a concrete subclass applies to them. Both inflate and bind resolve
 * R.layout.fragment_recording and cast what ViewDataBinding returns. The overloads without a
 * component pass DataBindingUtil's default component to the ones that take one. Setters are
 * abstract, and the getters return the protected fields those setters fill.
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
import tv.melnolia.android.ui.recording.RecordingPresenter;

/**
 * Views of fragment_recording (capacity line and record list) and its presenter and view model.
 */
public abstract class FragmentRecordingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView recordingCapacity;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recordingList;

  /**
   * Filled only by the subclass setter; it stays null until that setter runs.
   */
  @Bindable
  protected RecordingPresenter mPresenter;

  @Bindable
  protected RecordingPresenter.ViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches and goes unchanged to
   * ViewDataBinding. The two views are taken as already located in the inflated tree.
   */
  protected FragmentRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView recordingCapacity,
      androidx.recyclerview.widget.RecyclerView recordingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordingCapacity = recordingCapacity;
    this.recordingList = recordingList;
  }

  public abstract void setPresenter(@Nullable RecordingPresenter presenter);

  @Nullable
  public RecordingPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable RecordingPresenter.ViewModel viewModel);

  @Nullable
  public RecordingPresenter.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. With attachToRoot false, root only lends layout
    // parameters and the view is not added to it.
    return ViewDataBinding.<FragmentRecordingBinding>inflateInternal(inflater, R.layout.fragment_recording, root, attachToRoot, component);
  }

  public static FragmentRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_recording. The cast assumes the view really came
    // from that layout.
    return (FragmentRecordingBinding)bind(component, view, R.layout.fragment_recording);
  }
}
