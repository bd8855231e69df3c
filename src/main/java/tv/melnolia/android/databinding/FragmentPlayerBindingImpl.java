/*
 * Drives the player screen from a player presenter and its view model. Three observable text
 * fields of the view model are watched in slots 0 to 2; when one changes, onFieldChange sets its
 * own dirty bit and the next executeBindings re-reads and sets only the texts that bit covers. Ten
 * click listeners are built once in the constructor, attached on a full rebind, and sent by source
 * id to a presenter method in _internalCallbackOnClick, which reads the presenter only when the
 * click happens.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;

/**
 * Binds the player screen to a PlayerPresenter and its ViewModel: the channel name and the
 * programme texts (observed fields) and the control clicks. Dirty bits: 0x1 titleSmallRadio,
 * 0x2 titleSmallTV, 0x4 subtitleSmallTV, 0x8 presenter, 0x10 view model, 0x20 full rebind.
 */
public class FragmentPlayerBindingImpl extends FragmentPlayerBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no expression are found by id and get the fixed slots 16 to 22 of the mapped
        // array; the root and the bound views take slots 0 to 15.
        sViewsWithIds.put(R.id.player_constraint, 16);
        sViewsWithIds.put(R.id.player_surface, 17);
        sViewsWithIds.put(R.id.player_controls, 18);
        sViewsWithIds.put(R.id.tv_player_position, 19);
        sViewsWithIds.put(R.id.sb_player_progress, 20);
        sViewsWithIds.put(R.id.iv_player_settings, 21);
        sViewsWithIds.put(R.id.rv_bottom_panel, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener field is final and built once; only a full rebind attaches them to their
     * views.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 0 the root, 1 to 15 the views with bindings, 16 to 22 the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one for each watched text field. The indices here must line up
        // with the base constructor's parameter order: for example bindings[2] becomes
        // ivPlayerBack and bindings[21] ivPlayerSettings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.SurfaceView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the layout tags of the views that carry bindings or listeners.
        this.ivPlayerBack.setTag(null);
        this.ivPlayerClose.setTag(null);
        this.ivPlayerDetail.setTag(null);
        this.ivPlayerMinimize.setTag(null);
        this.ivPlayerNext.setTag(null);
        this.ivPlayerPlayPause.setTag(null);
        this.ivPlayerPrev.setTag(null);
        this.ivPlayerRecord.setTag(null);
        this.ivSmallPlayerPlayPause.setTag(null);
        this.llSmallTexts.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlayerChannel.setTag(null);
        this.tvPlayerSubtitle.setTag(null);
        this.tvPlayerTitle.setTag(null);
        this.tvSmallSubtitle.setTag(null);
        this.tvSmallTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        // Together with mCallback1 above, each listener carries a source id from 1 to 10; the ids
        // match both the view it is attached to in executeBindings and the case that handles it in
        // _internalCallbackOnClick.
        mCallback2 = new tv.melnolia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new tv.melnolia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new tv.melnolia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new tv.melnolia.android.generated.callback.OnClickListener(this, 5);
        mCallback6 = new tv.melnolia.android.generated.callback.OnClickListener(this, 6);
        mCallback7 = new tv.melnolia.android.generated.callback.OnClickListener(this, 7);
        mCallback8 = new tv.melnolia.android.generated.callback.OnClickListener(this, 8);
        mCallback9 = new tv.melnolia.android.generated.callback.OnClickListener(this, 9);
        mCallback10 = new tv.melnolia.android.generated.callback.OnClickListener(this, 10);
        // Comes after the listeners are built, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask in executeBindings, so the next pass re-reads all three
                // texts and attaches every listener.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (16 == variableId) {
            setPresenter((tv.melnolia.android.ui.player.PlayerPresenter) variable);
        }
        else if (28 == variableId) {
            setViewModel((tv.melnolia.android.ui.player.PlayerPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable tv.melnolia.android.ui.player.PlayerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only marks dirty: the presenter is read at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable tv.melnolia.android.ui.player.PlayerPresenter.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in all three text masks, so a new view model re-reads and re-registers
            // each text field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 titleSmallRadio, 1 titleSmallTV,
        // 2 subtitleSmallTV.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField(0x1L, fieldId);
            case 1 :
                return onChangeViewModelField(0x2L, fieldId);
            case 2 :
                return onChangeViewModelField(0x4L, fieldId);
        }
        return false;
    }
    /**
     * Sets the slot's own bit only for the field id BR._all, the whole observable; any other field
     * id returns false and requests no rebind.
     */
    private boolean onChangeViewModelField(long flag, int fieldId) {
        if (fieldId == tv.melnolia.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit set by a setter or field change during
            // the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.melnolia.android.ui.player.PlayerPresenter.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleSmallRadio = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleSmallTV = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleSmallTV = null;
        java.lang.String viewModelTitleSmallRadioGet = null;
        java.lang.String viewModelTitleSmallTVGet = null;
        java.lang.String viewModelSubtitleSmallTVGet = null;

        // 0x31 is titleSmallRadio's bit, the view model or a full rebind. Example: only
        // titleSmallTV changes, so flags are 0x2; 0x2 & 0x31 is zero and the radio title is
        // neither re-read nor re-registered.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleSmallRadio
                    viewModelTitleSmallRadio = viewModel.getTitleSmallRadio();
                }
                // Re-registering moves the watch in slot 0 to the current view model's field; a
                // null field drops the watch.
                updateRegistration(0, viewModelTitleSmallRadio);
                if (viewModelTitleSmallRadio != null) {
                    // With a null view model or field the text stays null, and the matching
                    // setText below receives null.
                    viewModelTitleSmallRadioGet = viewModelTitleSmallRadio.get();
                }
        }
        // Same pattern as above for slot 1, with mask 0x32.
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleSmallTV
                    viewModelTitleSmallTV = viewModel.getTitleSmallTV();
                }
                updateRegistration(1, viewModelTitleSmallTV);
                if (viewModelTitleSmallTV != null) {
                    viewModelTitleSmallTVGet = viewModelTitleSmallTV.get();
                }
        }
        // Same pattern for slot 2, with mask 0x34.
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitleSmallTV
                    viewModelSubtitleSmallTV = viewModel.getSubtitleSmallTV();
                }
                updateRegistration(2, viewModelSubtitleSmallTV);
                if (viewModelSubtitleSmallTV != null) {
                    viewModelSubtitleSmallTVGet = viewModelSubtitleSmallTV.get();
                }
        }
        // Each setText uses the same mask as its read above, so a view is only set when its value
        // was just re-read and never with a stale null.
        if ((dirtyFlags & 0x31L) != 0) {
            this.tvPlayerChannel.setText(viewModelTitleSmallRadioGet);
        }
        // The full and the small player share the one TV title, and below the one subtitle.
        if ((dirtyFlags & 0x32L) != 0) {
            this.tvPlayerTitle.setText(viewModelTitleSmallTVGet);
            this.tvSmallTitle.setText(viewModelTitleSmallTVGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.tvPlayerSubtitle.setText(viewModelSubtitleSmallTVGet);
            this.tvSmallSubtitle.setText(viewModelSubtitleSmallTVGet);
        }
        // The click listeners are fixed objects, attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            // Listener n goes on the view whose click case n handles; for example mCallback4 is on
            // the previous button and mCallback6 on next.
            this.ivSmallPlayerPlayPause.setOnClickListener(mCallback1);
            this.ivPlayerBack.setOnClickListener(mCallback2);
            this.ivPlayerClose.setOnClickListener(mCallback3);
            this.ivPlayerPrev.setOnClickListener(mCallback4);
            this.ivPlayerPlayPause.setOnClickListener(mCallback5);
            this.ivPlayerNext.setOnClickListener(mCallback6);
            this.ivPlayerDetail.setOnClickListener(mCallback7);
            this.ivPlayerRecord.setOnClickListener(mCallback8);
            this.ivPlayerMinimize.setOnClickListener(mCallback9);
            this.llSmallTexts.setOnClickListener(mCallback10);
        }
    }

    /**
     * Called by a listener with its source id; a click that arrives while no presenter is set is
     * dropped.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.melnolia.android.ui.player.PlayerPresenter presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        switch(sourceId) {
            case 1:
            // Ids 1 and 5 are the small and the full play/pause buttons, and both make the same
            // call.
            case 5: {
                presenter.onPlayPauseClick();
                break;
            }
            case 2: {
                presenter.onBackClicked();
                break;
            }
            case 3: {
                presenter.closePlayer();
                break;
            }
            case 4:
            // Ids 4 and 6 are the previous and next buttons; they share the lookup of the current
            // programme and differ only in which archive call follows.
            case 6: {
                // presenter.channel.currentEpg, read at click time
                tv.melnolia.common.model.entity.Epg presenterChannelCurrentEpg = presenter.getChannel().getCurrentEpg();
                // With no current programme on the channel the click does nothing.
                if (presenterChannelCurrentEpg != null) {
                    if (sourceId == 4) {
                        presenter.playPrevArchive(presenterChannelCurrentEpg);
                    } else {
                        presenter.playNextArchive(presenterChannelCurrentEpg);
                    }
                }
                break;
            }
            case 7: {
                presenter.onDetailClick();
                break;
            }
            case 8: {
                presenter.onRecordedClick();
                break;
            }
            case 9: {
                presenter.onMinimizeMaximizeClick();
                break;
            }
            case 10: {
                // Id 10 is the small-texts container, so a tap anywhere on the two small texts
                // lands here.
                presenter.onSmallPlayerTextClicked();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
