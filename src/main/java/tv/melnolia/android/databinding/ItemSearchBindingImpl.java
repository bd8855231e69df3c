/*
 * Binds one search-result card to an Epg entry and a presenter, using the androidx ViewDataBinding
 * base class. The constructor locates eight views, creates one click callback and calls
 * invalidateAll. setInner and setPresenter then set dirty bits and request a rebind, and
 * executeBindings copies the title, subtitles, poster and rating from the Epg into the views. A
 * click on the inner layout goes through _internalCallbackOnClick, which reads inner and presenter
 * as they are at that moment. mDirtyFlags is the state shared between the setters and
 * executeBindings, and every change to it is made under the object's lock.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import tv.melnolia.android.R;

public class ItemSearchBindingImpl extends ItemSearchBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The poster container has an id but no binding expression, so it is found by that id and
        // placed in slot 7 of the eight-slot bindings array.
        sViewsWithIds.put(R.id.search_poster_constraint, 7);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final tv.melnolia.android.generated.callback.OnClickListener mCallback40;

    public ItemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the count of observed fields: nothing here is observable, so
        // onFieldChange never has work to do. The slot indices pick the superclass fields, for
        // example bindings[2] for the poster image and bindings[7] for the poster container.
        super(bindingComponent, root, 0
            , (tv.melnolia.common.view.LetterCapTextView) bindings[5]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // mapBindings has already located these views, so their tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.searchDescription.setTag(null);
        this.searchDescription2.setTag(null);
        this.searchPoster.setTag(null);
        this.searchTitle.setTag(null);
        this.tvRatingSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones field initializer with 0x8 alone. The first executeBindings then
        // attaches the click listener and fills the views from mInner, because mask 0xa contains
        // 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full refresh. Bits 0x2 and 0x4 belong to inner and
                // presenter.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setter or invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not applied.
        boolean variableSet = true;
        // 7: item, 5: inner, 16: presenter
        if (7 == variableId) {
            setItem((tv.melnolia.android.util.SearchRVItem) variable);
        }
        else if (5 == variableId) {
            setInner((tv.melnolia.common.model.entity.Epg) variable);
        }
        else if (16 == variableId) {
            setPresenter((tv.melnolia.android.util.ipresenter.ISearchSimilar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(tv.melnolia.android.util.SearchRVItem Item) {
        // Stores the item without touching mDirtyFlags or requesting a rebind. Neither
        // executeBindings nor the click handler reads mItem.
        this.mItem = Item;
    }
    @Override
    public void setInner(tv.melnolia.common.model.entity.Epg Inner) {
        this.mInner = Inner;
        synchronized(this) {
            // Bit 0x2 selects the Epg-driven views in executeBindings, through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(tv.melnolia.android.util.ipresenter.ISearchSimilar Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is in no mask in executeBindings. The presenter is read only when a click
            // arrives, so setting it changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means bits set by a setter during the bind
            // are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        java.lang.String inner5RatingJavaLangStringEmpty = null;
        java.lang.String innerProgramTitle = null;
        boolean innerCsfdLt1 = false;
        tv.melnolia.common.model.entity.Epg inner = mInner;
        java.lang.String innerPoster = null;
        java.lang.String innerSearchSubtitle = null;
        java.lang.String innerSearchSubtitle2 = null;
        tv.melnolia.android.util.ipresenter.ISearchSimilar presenter = mPresenter;
        int innerCsfd = 0;

        // Mask 0xa is 0x2 (inner set) or 0x8 (invalidateAll). With a null inner every string stays
        // null and csfd stays 0, so the texts and poster receive null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (inner != null) {
                    // read inner.csfd
                    innerCsfd = inner.getCsfd();
                    // read inner.searchSubtitle
                    innerSearchSubtitle = inner.getSearchSubtitle();
                    // read inner.rating
                    inner5RatingJavaLangStringEmpty = inner.getRating();
                    // read inner.poster
                    innerPoster = inner.getPoster();
                    // read inner.programTitle
                    innerProgramTitle = inner.getProgramTitle();
                    // read inner.searchSubtitle2
                    innerSearchSubtitle2 = inner.getSearchSubtitle2();
                }


                // read inner.csfd < 1
                innerCsfdLt1 = (innerCsfd) < (1);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only invalidateAll sets 0x8, so the listener is attached once and not again on every
            // Epg change.
            this.mboundView1.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchDescription, innerSearchSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchDescription2, innerSearchSubtitle2);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGlideImage(this.searchPoster, innerPoster);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchTitle, innerProgramTitle);
            // The rating view takes its background from the numeric csfd and its text from the
            // separate rating string.
            tv.melnolia.android.util.DataBindingAdaptersKt.setRatingBackground(this.tvRatingSearch, innerCsfd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatingSearch, inner5RatingJavaLangStringEmpty);
            // Passes csfd < 1 to setGone. For example, csfd 0 or a null inner passes true, and
            // csfd 70 passes false.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.tvRatingSearch, innerCsfdLt1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // inner
        tv.melnolia.common.model.entity.Epg inner = mInner;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        tv.melnolia.android.util.ipresenter.ISearchSimilar presenter = mPresenter;



        // With a null presenter the click does nothing. Inner is passed on even when it is null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onResultClicked(inner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
