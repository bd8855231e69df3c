/*
 * Adds custom attributes to data-binding layouts; each function is registered under the name in
 * its @BindingAdapter and runs whenever the bound expression changes. Both image adapters go
 * through setGlideImage, and the grayscale one adds a colour filter afterwards. currentItem is
 * two-way: setCurrentItem writes the page, getCurrentItem reads it back, and
 * setCurrentItemAttrChanged tells the binding when to read.
 */
package tv.melnolia.android.util

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import tv.melnolia.android.R

/**
 * The binding adapters that the generated binding classes call.
 */
@BindingAdapter("gone")
fun setGone(view: View, gone: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
    view.visibility = if (gone) View.GONE else View.VISIBLE
}

@BindingAdapter("glideImage")
fun setGlideImage(view: ImageView, url: String?) {
    // A null, empty or whitespace-only URL shows the background colour at once and starts no Glide
    // request.
    if (url.isNullOrBlank()) {
        view.setImageResource(R.color.colorListBackground)
    } else {
        Glide.with(view).load(url).placeholder(R.color.colorListBackground).into(view)
    }
}

@BindingAdapter("glideGrayscaleImage")
fun setGlideGrayscaleImage(view: ImageView, url: String?) {
    setGlideImage(view, url)
    // Saturation 0 removes all colour; the filter stays on the view, and setGlideImage alone does
    // not clear it.
    view.colorFilter = android.graphics.ColorMatrixColorFilter(android.graphics.ColorMatrix().apply { setSaturation(0f) })
}

@BindingAdapter("itemSelected")
fun setItemSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

@BindingAdapter("marginTop")
fun setMarginTop(view: View, marginTop: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // The float is cut toward zero, so 12.7 becomes 12; views without MarginLayoutParams are
        // left unchanged.
        it.topMargin = marginTop.toInt()
        // Assigning the params back makes the view request a new layout, so the new margin takes
        // effect.
        view.layoutParams = it
    }
}

@BindingAdapter("progress")
fun setProgress(view: ProgressBar, progress: Long) {
    view.progress = progress.toInt()
}

/** Colours the rating by its value: high, middle and low ratings each have their colour. */
@BindingAdapter("ratingBackground")
fun setRatingBackground(view: TextView, rating: Int) {
    view.setBackgroundResource(
        when {
            // Both bounds are inclusive: 70 and above, then 30 to 69, and anything below 30
            // (negatives too) gets the default colour.
            rating >= 70 -> R.color.colorRating70
            rating >= 30 -> R.color.colorRating30
            else -> R.color.colorRating
        }
    )
}

@BindingAdapter("resource")
fun setResource(view: ImageView, resource: Int) {
    view.setImageResource(resource)
}

@BindingAdapter("text")
fun setText(view: TextView, text: String?) {
    view.text = text
}

/** Pages to the item unless it is shown already. */
@BindingAdapter("currentItem")
fun setCurrentItem(view: androidx.viewpager.widget.ViewPager, item: Int) {
    // When a page change the user made comes back through the binding as the same value, this
    // check leaves the pager as it is.
    if (view.currentItem != item) view.currentItem = item
}

@androidx.databinding.InverseBindingAdapter(attribute = "currentItem")
fun getCurrentItem(view: androidx.viewpager.widget.ViewPager): Int = view.currentItem

/** Tells two-way `currentItem` bindings when the user pages. */
@BindingAdapter("currentItemAttrChanged")
fun setCurrentItemAttrChanged(view: androidx.viewpager.widget.ViewPager, listener: androidx.databinding.InverseBindingListener?) {
    view.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // The listener can be null; onChange makes the binding call getCurrentItem and copy
            // the page into the bound field.
            listener?.onChange()
        }
    })
}
