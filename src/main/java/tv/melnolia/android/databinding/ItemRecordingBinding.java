/*
 * Holds the name, info and delete views of a record row, plus two bindable variables: the
 * RecordItem and the RecordingPresenter. The abstract setters leave storing the value and
 * scheduling a rebind to a subclass. inflate builds the row from R.layout.item_recording, and bind
 * wraps a view already inflated from that layout. The shorter overloads of both use
 * DataBindingUtil's default component.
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
 * Views of one record row and its variables: the row item and the recording presenter.
 */
public abstract class ItemRecordingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView recordingDelete;

  @NonNull
  public final android.widget.TextView recordingInfo;

  @NonNull
  public final android.widget.TextView recordingName;

  @Bindable
  protected RecordingPresenter.RecordItem mItem;

  @Bindable
  protected RecordingPresenter mPresenter;

  /**
   * The three views are passed in already found by the subclass, which uses no observable slots
   * and therefore passes 0 for _localFieldCount.
   */
  protected ItemRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView recordingDelete,
      android.widget.TextView recordingInfo,
      android.widget.TextView recordingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordingDelete = recordingDelete;
    this.recordingInfo = recordingInfo;
    this.recordingName = recordingName;
  }

  public abstract void setItem(@Nullable RecordingPresenter.RecordItem item);

  @Nullable
  public RecordingPresenter.RecordItem getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable RecordingPresenter presenter);

  @Nullable
  public RecordingPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent is needed for layout parameters even when attachToRoot is false, as in a list
    // adapter creating rows.
    return ViewDataBinding.<ItemRecordingBinding>inflateInternal(inflater, R.layout.item_recording, root, attachToRoot, component);
  }

  public static ItemRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_recording.
    return (ItemRecordingBinding)bind(component, view, R.layout.item_recording);
  }
}
