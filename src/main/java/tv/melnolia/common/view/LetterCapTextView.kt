/*
 * Upper-cases the first character of the text the view is given by rewriting it in setText before
 * the base view stores it.
 */
package tv.melnolia.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/** A text view that shows its text with the first letter in upper case. */
class LetterCapTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(capitalize(text), type)
    }

    private fun capitalize(text: CharSequence?): CharSequence? {
        // Null, empty text, or text whose first character is not lower case (a digit, an
        // upper-case letter) is returned as given.
        if (text.isNullOrEmpty() || !text[0].isLowerCase()) return text
        // The result is a plain String, so styling spans survive only when the text is returned
        // unchanged.
        return text[0].titlecase(Locale.getDefault()) + text.subSequence(1, text.length)
    }
}
