/*
 * Binds one episode row to an Epg entry (inner) and an EpisodesPresenter. It fills the title, two
 * description lines, the title colour, the record button's visibility and icon, and the row's
 * selected state, and it passes clicks and long clicks on the row and the record button to the
 * presenter. Setters and observable callbacks only set bits in mDirtyFlags under the object lock
 * and ask for a rebind. executeBindings later takes and clears those bits, evaluates only the
 * expression groups whose masks they hit, and writes the results to the views. Three presenter
 * observables are registered during binding so that their changes come back through onFieldChange.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;

public class ItemEpisodeBindingImpl extends ItemEpisodeBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener, tv.melnolia.android.generated.callback.OnLongClickListener.Listener {

    /**
     * Both are null, so the layout has no included layouts and no views looked up by id in the
     * six-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The inner row takes the play click and long click, and it shows the selected state;
     * mboundView0 is the card at the root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback51;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback49;

    /**
     * Maps the six views into array slots: 0 is the card, 1 the row, 2 the title, 3 and 4 the two
     * descriptions, and 5 the record button.
     */
    public ItemEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local observable slots 0 to 2, which are used by updateRegistration in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (tv.melnolia.common.view.LetterCapTextView) bindings[3]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[2]
            );
        // Clears the tags that were used to locate the views so they are not left on them after
        // binding.
        this.episodeDescription.setTag(null);
        this.episodeDescription2.setTag(null);
        this.episodeRecordButton.setTag(null);
        this.episodeTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new tv.melnolia.android.generated.callback.OnClickListener(this, 3);
        mCallback48 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        mCallback51 = new tv.melnolia.android.generated.callback.OnLongClickListener(this, 4);
        mCallback49 = new tv.melnolia.android.generated.callback.OnLongClickListener(this, 2);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs in the bit. 0x40 is part of every group mask in
                // executeBindings, so this one bit reruns all groups. It is also the only bit that
                // attaches the click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one set by a setter or an observable since the last
            // executeBindings, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps generated variable ids to setters: 7 is item, 16 is presenter and 5 is inner. Any other
     * id returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setItem((tv.melnolia.android.util.EpisodeRVItem) variable);
        }
        else if (16 == variableId) {
            setPresenter((tv.melnolia.android.ui.detail.EpisodesPresenter) variable);
        }
        else if (5 == variableId) {
            setInner((tv.melnolia.common.model.entity.Epg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the item. No dirty bit or rebind follows, because nothing in executeBindings
     * reads mItem.
     */
    public void setItem(@Nullable tv.melnolia.android.util.EpisodeRVItem Item) {
        this.mItem = Item;
    }
    /**
     * Bit 0x10 feeds the masks 0x73, 0x77, 0x74 and 0x70, so a new presenter recomputes the
     * selection, subtitle, lock and colour groups but not the record button.
     */
    public void setPresenter(@Nullable tv.melnolia.android.ui.detail.EpisodesPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in every group mask except the listener-only 0x40 test, so a new Epg refreshes
     * every view.
     */
    public void setInner(@Nullable tv.melnolia.common.model.entity.Epg Inner) {
        this.mInner = Inner;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots: 0 is the player channel id, 1 the player
        // broadcast id and 2 the unlocked flag. Returning true makes the caller schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterPlayerChannelId((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangePresenterPlayerBroadcastId((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangePresenterIsUnlocked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterPlayerChannelId(androidx.databinding.ObservableLong PresenterPlayerChannelId, int fieldId) {
        // Field id 0 is the catch-all property id an observable reports when its whole value
        // changes. Only that case sets bit 0x1, which feeds the selection mask 0x73.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterPlayerBroadcastId(androidx.databinding.ObservableLong PresenterPlayerBroadcastId, int fieldId) {
        // Sets 0x2, which also feeds the selection mask 0x73.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterIsUnlocked(androidx.databinding.ObservableBoolean PresenterIsUnlocked, int fieldId) {
        // Sets 0x4, which feeds the lock mask 0x74 and so the title text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setter or observable change that
        // arrives during binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent presenter and Epg for the whole pass even if a setter
        // runs on another thread.
        tv.melnolia.android.ui.detail.EpisodesPresenter presenter = mPresenter;
        tv.melnolia.common.model.entity.Epg inner = mInner;
        long presenterPlayerBroadcastIdGet = 0;

        // Mask 0x73 covers the full-invalidation, inner, presenter, broadcast-id and channel-id
        // bits. Registering the observable in slot 1 routes its later changes to
        // onChangePresenterPlayerBroadcastId.
        if ((dirtyFlags & 0x73L) != 0) {
                androidx.databinding.ObservableLong presenterPlayerBroadcastId = null;
                if (presenter != null) {
                    // read presenter.playerBroadcastId
                    presenterPlayerBroadcastId = presenter.getPlayerBroadcastId();
                }
                updateRegistration(1, presenterPlayerBroadcastId);

                if (presenterPlayerBroadcastId != null) {
                    // read presenter.playerBroadcastId.get()
                    presenterPlayerBroadcastIdGet = presenterPlayerBroadcastId.get();
                }
        }

        boolean innerCanRecordNot = false;
        int innerIsRecordedIcon = 0;
        java.lang.String innerEpisode_name = null;
        boolean innerIsPlayable = false;
        boolean innerEpisode_nameNull = false;
        boolean innerEpisode_nameNotNull = false;
        boolean innerIsLocked = false;
        boolean presenterPlayerBroadcastIdGetInnerId = false;

        if ((dirtyFlags & 0x77L) != 0) {

            // The record button depends only on the Epg and full invalidation (0x60), not on the
            // presenter.
            if ((dirtyFlags & 0x60L) != 0) {
                    boolean innerCanRecord = false;
                    boolean innerIsRecorded = false;
                    if (inner != null) {
                        // read inner.canRecord
                        innerCanRecord = inner.getCanRecord();
                        // read inner.isRecorded()
                        innerIsRecorded = inner.isRecorded();
                    }
                // Each derived condition sets one of a pair of bits in the local snapshot, so
                // later steps can test which branch it took. Here 0x400 means recorded and 0x200
                // means not recorded.
                if((dirtyFlags & 0x60L) != 0) {
                    if(innerIsRecorded) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // Negated because setGone hides the button when its flag is true, that is, when
                // the entry cannot be recorded.
                innerCanRecordNot = !innerCanRecord;
                // read inner.isRecorded() ? ic_delete_icon : ic_rec_episodes
                innerIsRecordedIcon = innerIsRecorded ? R.drawable.ic_delete_icon : R.drawable.ic_rec_episodes;
            }

            // These values come only from the Epg, but the group also runs on a presenter change
            // because the subtitle and colours built from them need the presenter.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (inner != null) {
                        // read inner.getEpisode_name()
                        innerEpisode_name = inner.getEpisode_name();
                        // read inner.isPlayable()
                        innerIsPlayable = inner.isPlayable();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(innerIsPlayable) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // Both polarities are recorded: 0x4000 and 0x2000 for null and non-null, and
                    // 0x100 and 0x80 for non-null and null. The subtitle step tests 0x4100, which
                    // is set in either case.
                    innerEpisode_nameNull = innerEpisode_name == null;
                    innerEpisode_nameNotNull = innerEpisode_name != null;
                if((dirtyFlags & 0x70L) != 0) {
                    if(innerEpisode_nameNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(innerEpisode_nameNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            // Mask 0x74 includes the unlocked observable's bit 0x4, so unlocking re-evaluates the
            // lock state and the title.
            if ((dirtyFlags & 0x74L) != 0) {
                    if (inner != null) {
                        // read inner.isLocked()
                        innerIsLocked = inner.isLocked();
                    }
                if((dirtyFlags & 0x74L) != 0) {
                    if(innerIsLocked) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }

            // A null Epg is compared as id 0L. For example, broadcast id 42 with inner.getId() 42
            // sets 0x40000, and any mismatch sets 0x20000.
            if ((dirtyFlags & 0x73L) != 0) {
                    // read presenter.playerBroadcastId.get() == inner.getId()
                    presenterPlayerBroadcastIdGetInnerId = presenterPlayerBroadcastIdGet == (inner != null ? inner.getId() : 0L);
                if((dirtyFlags & 0x73L) != 0) {
                    if(presenterPlayerBroadcastIdGetInnerId) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
        }

        java.lang.String innerDetailEpisodesSubtitle = null;
        long presenterPlayerChannelIdGet = 0;
        boolean presenterIsUnlockedGetNot = false;

        // 0x144100 is the union of the locked (0x100000), broadcast-match (0x40000), name-null
        // (0x4000) and name-present (0x100) bits, so this block runs if any of its three sub-steps
        // is needed.
        if ((dirtyFlags & 0x144100L) != 0) {

            // Runs whenever the name group ran, because either 0x4000 or 0x100 is then set.
            // Resources are null when there is no presenter.
            if ((dirtyFlags & 0x4100L) != 0) {
                    // read presenter.resources
                    android.content.res.Resources presenterGetResources = presenter != null ? presenter.getResources() : null;
                    if (inner != null) {
                        // read inner.detailEpisodesSubtitle(presenter.resources)
                        innerDetailEpisodesSubtitle = inner.detailEpisodesSubtitle(presenterGetResources);
                    }
            }

            // The channel id is needed only when the broadcast id already matches, because the
            // selection is the AND of both matches. This is also the only place slot 0 is
            // registered.
            if ((dirtyFlags & 0x40000L) != 0) {
                    androidx.databinding.ObservableLong presenterPlayerChannelId = null;
                    if (presenter != null) {
                        // read presenter.playerChannelId
                        presenterPlayerChannelId = presenter.getPlayerChannelId();
                    }
                    updateRegistration(0, presenterPlayerChannelId);

                    if (presenterPlayerChannelId != null) {
                        // read presenter.playerChannelId.get()
                        presenterPlayerChannelIdGet = presenterPlayerChannelId.get();
                    }
            }

            // The unlocked flag matters only for a locked entry. A missing observable counts as
            // not unlocked, so the entry stays shown as locked.
            if ((dirtyFlags & 0x100000L) != 0) {
                    androidx.databinding.ObservableBoolean presenterIsUnlocked = null;
                    if (presenter != null) {
                        // read presenter.isUnlocked()
                        presenterIsUnlocked = presenter.isUnlocked();
                    }
                    updateRegistration(2, presenterIsUnlocked);

                    // read !presenter.isUnlocked().get()
                    presenterIsUnlockedGetNot = !(presenterIsUnlocked != null ? presenterIsUnlocked.get() : false);
            }
        }

        // read presenter.playerChannelId.get() == inner.getChannelId()
        boolean presenterPlayerChannelIdGetInnerChannelId = (dirtyFlags & 0x40000L) != 0 && presenterPlayerChannelIdGet == (inner != null ? inner.getChannelId() : 0L);
        // read inner.isBackwardsPlayable()
        boolean innerIsBackwardsPlayable = ((dirtyFlags & 0x200000L) != 0 && inner != null) ? inner.isBackwardsPlayable() : false;

        // innerIsBackwardsPlayable above is queried only when 0x200000 (not playable) is set,
        // mirroring the short-circuit of the OR below.
        java.lang.String innerEpisode_nameNotNullSubtitle = null;
        boolean innerIsPlayableOrBackwardsPlayable = false;
        if ((dirtyFlags & 0x70L) != 0) {
                // For example, name "Pilot" with subtitle "S1 E1" gives description "Pilot" and
                // description2 "S1 E1". A null name gives description "S1 E1" and description2
                // null.
                innerEpisode_nameNotNullSubtitle = innerEpisode_nameNotNull ? innerDetailEpisodesSubtitle : null;
                // an episode without its own name shows the subtitle in its place
                if (innerEpisode_nameNull) {
                    innerEpisode_name = innerDetailEpisodesSubtitle;
                }
                // 0x10000 selects the active colour and 0x8000 the inactive one, so only the
                // colour that is used gets read from the presenter.
                innerIsPlayableOrBackwardsPlayable = innerIsPlayable || innerIsBackwardsPlayable;
            if((dirtyFlags & 0x70L) != 0) {
                if(innerIsPlayableOrBackwardsPlayable) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        else {
                // When the name group did not run, the value is unused because the description
                // setText calls are guarded by the same 0x70 test.
                innerEpisode_name = null;
        }

        // the item is selected when both the broadcast and the channel match the player
        boolean itemSelected = (dirtyFlags & 0x73L) != 0 && presenterPlayerBroadcastIdGetInnerId && presenterPlayerChannelIdGetInnerChannelId;

        // The title is hidden only when the entry is locked and the presenter has not unlocked it.
        // 0x1000 marks hidden and 0x800 visible, and only 0x800 reads inner.getName().
        boolean innerIsLockedAndNotUnlocked = false;
        if ((dirtyFlags & 0x74L) != 0) {
                innerIsLockedAndNotUnlocked = innerIsLocked && presenterIsUnlockedGetNot;
            if((dirtyFlags & 0x74L) != 0) {
                if(innerIsLockedAndNotUnlocked) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // read inner.getName()
        java.lang.String innerName = ((dirtyFlags & 0x800L) != 0 && inner != null) ? inner.getName() : null;
        // Both colours fall back to 0 when there is no presenter or when their branch bit was not
        // set.
        int presenterGetColorColorTextInactive = ((dirtyFlags & 0x8000L) != 0 && presenter != null) ? presenter.getColor(R.color.colorTextInactive) : 0;
        int presenterGetColorColorTextActive = ((dirtyFlags & 0x10000L) != 0 && presenter != null) ? presenter.getColor(R.color.colorTextActive) : 0;

        java.lang.String episodeTitleText = null;
        if ((dirtyFlags & 0x74L) != 0) {
                // For a locked, not unlocked entry, the title shows the channel_epg_locked string
                // instead of the programme name.
                episodeTitleText = innerIsLockedAndNotUnlocked ? episodeTitle.getResources().getString(R.string.channel_epg_locked) : innerName;
        }

        int episodeTitleColor = 0;
        if ((dirtyFlags & 0x70L) != 0) {
                episodeTitleColor = innerIsPlayableOrBackwardsPlayable ? presenterGetColorColorTextActive : presenterGetColorColorTextInactive;
        }

        // Views are written only for the groups whose bits are set, so unchanged views keep their
        // last values.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeDescription, innerEpisode_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeDescription2, innerEpisode_nameNotNullSubtitle);
            this.episodeTitle.setTextColor(episodeTitleColor);
        }
        // Listeners are attached only on full invalidation (0x40). They read mPresenter and mInner
        // at click time, so later setter changes need no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.episodeRecordButton.setOnClickListener(mCallback50);
            this.episodeRecordButton.setOnLongClickListener(mCallback51);
            this.mboundView1.setOnClickListener(mCallback48);
            this.mboundView1.setOnLongClickListener(mCallback49);
        }
        // Visibility and icon: hidden when the entry cannot be recorded, the delete icon when it
        // is recorded, and the record icon otherwise.
        if ((dirtyFlags & 0x60L) != 0) {
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.episodeRecordButton, innerCanRecordNot);
            tv.melnolia.android.util.DataBindingAdaptersKt.setResource(this.episodeRecordButton, innerIsRecordedIcon);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, episodeTitleText);
        }
        // The row is selected only when both the broadcast id and the channel id equal the
        // presenter's player values.
        if ((dirtyFlags & 0x73L) != 0) {
            tv.melnolia.android.util.DataBindingAdaptersKt.setItemSelected(this.mboundView1, itemSelected);
        }
    }

    /**
     * Dispatches plain clicks by source id: 1 (row) calls onPlayClicked and 3 (record button)
     * calls onRecordClicked, each with the current Epg, which may be null. Nothing happens without
     * a presenter or for other ids.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // inner
        tv.melnolia.common.model.entity.Epg inner = mInner;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        tv.melnolia.android.ui.detail.EpisodesPresenter presenter = mPresenter;



        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {



                    presenter.onPlayClicked(inner);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {



                    presenter.onRecordClicked(inner);
                }
                break;
            }
        }
    }
    /**
     * Dispatches long clicks: 2 (row) calls onLongPlayClicked and 4 (record button) calls
     * onLongRecordClicked. It returns the presenter's answer, or false when there is no presenter.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // inner
        tv.melnolia.common.model.entity.Epg inner = mInner;
        // presenter
        tv.melnolia.android.ui.detail.EpisodesPresenter presenter = mPresenter;
        // presenter.onLongPlayClicked(inner)
        boolean presenterOnLongPlayClickedInner = false;
        // presenter != null ? presenter.onLongPlayClicked(inner) : false
        boolean presenterJavaLangObjectNullPresenterOnLongPlayClickedInnerFalse = false;
        // presenter.onLongRecordClicked(inner)
        boolean presenterOnLongRecordClickedInner = false;
        // presenter != null ? presenter.onLongRecordClicked(inner) : false
        boolean presenterJavaLangObjectNullPresenterOnLongRecordClickedInnerFalse = false;



        switch(sourceId) {
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {



                    // presenter.onLongPlayClicked(inner)
                    presenterOnLongPlayClickedInner = presenter.onLongPlayClicked(inner);
                }
                // presenter != null ? presenter.onLongPlayClicked(inner) : false
                presenterJavaLangObjectNullPresenterOnLongPlayClickedInnerFalse = ((presenterJavaLangObjectNull) ? (presenterOnLongPlayClickedInner) : (false));
                return presenterJavaLangObjectNullPresenterOnLongPlayClickedInnerFalse;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {



                    // presenter.onLongRecordClicked(inner)
                    presenterOnLongRecordClickedInner = presenter.onLongRecordClicked(inner);
                }
                // presenter != null ? presenter.onLongRecordClicked(inner) : false
                presenterJavaLangObjectNullPresenterOnLongRecordClickedInnerFalse = ((presenterJavaLangObjectNull) ? (presenterOnLongRecordClickedInner) : (false));
                return presenterJavaLangObjectNullPresenterOnLongRecordClickedInnerFalse;
            }
        }
        // Any other source id reports the long click as not handled.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
