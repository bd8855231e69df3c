/*
 * Draws one tablet episode card from an Epg and sends the card's clicks to a
 * DetailTabletPresenter. A setter records a dirty bit and asks for a rebind. executeBindings then
 * takes and clears the bits under the object lock, and redraws only the views whose inputs
 * changed. The click listeners are attached once, on the first full rebind. At click time they
 * read the current inner and presenter. The item variable is stored but changes nothing on screen.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;

/**
 * Binds one tablet episode card to an Epg (`inner`) and a DetailTabletPresenter: title, channel
 * and start time, and the record button. Dirty bits: 0x1 inner, 0x2 presenter, 0x4 full rebind.
 */
public class ItemEpisodeTabletBindingImpl extends ItemEpisodeTabletBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener, tv.melnolia.android.generated.callback.OnLongClickListener.Listener {

    /**
     * Null because the layout includes no other layouts; mapBindings gets it unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because the constructor reads no extra id-only views beyond the four tagged ones.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The card root, bindings slot 0; it carries the card click and long-click listeners.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners: 1 card click, 2 card long click, 3 record click, 4 record long click
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener keeps its number and calls back into the _internalCallback methods with it.
     * That number is what the switch statements there dispatch on.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects the four tagged views of the layout into an array. Slot 0 is the card,
     * 1 the title, 2 the subtitle, 3 the record button.
     */
    public ItemEpisodeTabletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEpisodeTabletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[2]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[1]
            );
        // Clearing the tags removes the binding markers set on the views, so they hold no stale
        // tag once the binding owns them.
        this.episodeRecordButton.setTag(null);
        this.episodeSubtitle.setTag(null);
        this.episodeTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new tv.melnolia.android.generated.callback.OnLongClickListener(this, 2);
        mCallback3 = new tv.melnolia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new tv.melnolia.android.generated.callback.OnLongClickListener(this, 4);
        // Sets the flags to 0x4 so the first executeBindings fills the texts and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any pending bits instead of adding to them. This is enough because
                // the 0x5 and 0x4 checks in executeBindings both include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a rebind has cleared every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are 7 for item, 5 for inner and 16 for presenter; any other id leaves the
        // binding unchanged and returns false.
        if (7 == variableId) {
            setItem((tv.melnolia.android.util.EpisodeTabletRVItem) variable);
        }
        else if (5 == variableId) {
            setInner((tv.melnolia.common.model.entity.Epg) variable);
        }
        else if (16 == variableId) {
            setPresenter((tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /** No view reads the item itself. */
    @Override
    public void setItem(@Nullable tv.melnolia.android.util.EpisodeTabletRVItem Item) {
        // Stores the item only: no dirty bit, no notifyPropertyChanged and no rebind.
        this.mItem = Item;
    }
    @Override
    public void setInner(@Nullable tv.melnolia.common.model.entity.Epg Inner) {
        this.mInner = Inner;
        synchronized(this) {
            // 0x1 falls inside the 0x5 mask in executeBindings, so a new programme redraws both
            // texts and the record button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 is in neither the 0x5 nor the 0x4 mask. For example, setPresenter alone gives
            // dirtyFlags 0x2, 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0, so no view changes. The new
            // presenter is picked up at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no outside change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together means a setter running during the redraw sets
            // fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.melnolia.common.model.entity.Epg inner = mInner;
        java.lang.String innerName = null;
        java.lang.String subtitle = null;
        // These defaults stand when inner is null: no texts, true passed to setGone for the
        // button, and the record icon.
        boolean innerCanRecordNot = true;
        int recordIcon = R.drawable.ic_rec_episodes;

        // 0x5 is inner changed or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
                if (inner != null) {
                    // read inner.name
                    innerName = inner.getName();
                    // channel name and start time
                    java.lang.String time = android.text.format.DateFormat.getTimeFormat(getRoot().getContext()).format(new java.util.Date(inner.getStartMillis()));
                    // Gives "channel · time" when the channel and its name are both present, and
                    // otherwise the time alone. For example, a channel named News starting at
                    // 20:00 gives "News · 20:00".
                    subtitle = inner.getChannel() != null && inner.getChannel().getName() != null ? inner.getChannel().getName() + " · " + time : time;
                    innerCanRecordNot = !inner.getCanRecord();
                    // A programme that is already recorded shows the delete icon on the button;
                    // any other shows the record icon.
                    recordIcon = inner.isRecorded() ? R.drawable.ic_delete_icon : R.drawable.ic_rec_episodes;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, innerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeSubtitle, subtitle);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.episodeRecordButton, innerCanRecordNot);
            tv.melnolia.android.util.DataBindingAdaptersKt.setResource(this.episodeRecordButton, recordIcon);
        }
        // Runs only on a full rebind, since mCallback1 to mCallback4 never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView0.setOnLongClickListener(mCallback2);
            this.episodeRecordButton.setOnClickListener(mCallback3);
            this.episodeRecordButton.setOnLongClickListener(mCallback4);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        tv.melnolia.common.model.entity.Epg inner = mInner;
        tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter presenter = mPresenter;
        // With either value missing the click is ignored.
        if (presenter == null || inner == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // Source 1 is a card click and source 3 is a record button click.
                presenter.onEpisodeClick(inner);
                break;
            }
            case 3: {
                presenter.onRecordClicked(inner);
                break;
            }
        }
    }
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        tv.melnolia.common.model.entity.Epg inner = mInner;
        tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter presenter = mPresenter;
        // Returning false reports the long click as not handled.
        if (presenter == null || inner == null) {
            return false;
        }
        switch(sourceId) {
            case 2: {
                // Sources 2 and 4 pass on the presenter's own answer about whether the long click
                // was handled.
                return presenter.onLongEpisodeClick(inner);
            }
            case 4: {
                return presenter.onLongRecordClick(inner);
            }
        }
        // Any other source id is not handled.
        return false;
    }
}
