package tv.melnolia.common.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import kotlin.math.max
import kotlin.math.min

/**
 * Calls callback with the receiver on every property change. With callImmediately it is also
 * called once right away, with the current state. The returned callback can be passed to
 * removeOnPropertyChangedCallback. A null receiver (as after a safe call) does nothing and gives
 * null.
 */
fun <T : Observable> T?.addOnPropertyChangedCallback(
    callImmediately: Boolean = false,
    callback: (T) -> Unit
): Observable.OnPropertyChangedCallback? {
    val observable = this ?: return null
    val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            callback(observable)
        }
    }
    observable.addOnPropertyChangedCallback(propertyCallback)
    if (callImmediately) {
        callback(observable)
    }
    return propertyCallback
}

/**
 * The receiver, or the fallback's result when the receiver is null.
 */
inline fun <T> T?.or(fallback: () -> T): T = this ?: fallback()

/**
 * Density-independent pixels to pixels, e.g. 10 at density 2.0 gives 20f.
 */
fun Int.toPx(resources: Resources): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), resources.displayMetrics)

/**
 * Density-independent pixels to pixels, e.g. 10 at density 2.0 gives 20f.
 */
fun Int.toPixels(resources: Resources): Float = toPx(resources)

/**
 * Same as value.toPixels(resources).
 */
@JvmName("toPixelsOf")
fun toPixels(value: Int, resources: Resources): Float = value.toPixels(resources)

/**
 * The dimension in pixels, not rounded.
 */
fun getDimension(context: Context, @DimenRes dimenRes: Int): Float =
    context.resources.getDimension(dimenRes)

fun Context.getCompatColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * The valid indices, e.g. 0..4 for five items and the empty range 0..-1 for none.
 */
fun Collection<*>.getBounds(): IntRange = indices

/**
 * Clamps to the range, e.g. -1 to 0 and 7 to 4 for 0..4. An empty range gives its first value.
 */
fun Int.boundTo(bounds: IntRange): Int = max(bounds.first, min(this, bounds.last))

/**
 * Appends the value, preceded by the delimiter unless the builder is still empty, so
 * appending 1, 2 and 3 gives "1,2,3".
 */
fun StringBuilder.appendWithDelimiter(value: String, delimiter: String = ","): StringBuilder {
    if (isNotEmpty()) {
        append(delimiter)
    }
    return append(value)
}

/**
 * Calls the listener once the view has been laid out: right away if it already is and no new
 * layout is pending, otherwise after the next layout pass.
 */
fun <T : View> T.setOnLayoutReadyListener(listener: (T) -> Unit) {
    val view = this
    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
        listener(view)
        return
    }
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            listener(view)
        }
    })
}

/**
 * Hides the soft keyboard of the fragment's window. Does nothing while the fragment has no
 * activity or no view.
 */
fun Fragment.hideKeyboard() {
    val activity = activity ?: return
    val windowToken = (activity.currentFocus ?: view)?.windowToken ?: return
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Same as fragment.hideKeyboard().
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

/**
 * Edits the view's layout params and sets them back, which requests a new layout. The view must
 * be a child of a ConstraintLayout.
 */
inline fun View.editLayoutParams(edit: ConstraintLayout.LayoutParams.() -> Unit) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.edit()
    layoutParams = params
}

/**
 * Runs the block in a new transaction of the support fragment manager and commits it.
 */
inline fun FragmentActivity.fragmentTransaction(block: FragmentTransaction.() -> Unit) {
    supportFragmentManager.beginTransaction().apply(block).commit()
}
