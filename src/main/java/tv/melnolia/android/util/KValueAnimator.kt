package tv.melnolia.android.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator

/**
 * A typed builder over [ValueAnimator]: values go to [listener], and [toSet] wraps it in an
 * [AnimatorSet] that takes the duration and the start/end listeners.
 */
class KValueAnimator<T> private constructor(private val animator: ValueAnimator) {

    @Suppress("UNCHECKED_CAST")
    fun listener(update: (T) -> Unit): KValueAnimator<T> = apply {
        animator.addUpdateListener { update(it.animatedValue as T) }
    }

    fun toSet(): Set = Set(AnimatorSet().apply { play(animator) })

    class Set(private val set: AnimatorSet) {

        fun duration(millis: Long): Set = apply { set.duration = millis }

        /** Each callback gets the animator and whether it runs in reverse. */
        fun listener(
            onCancel: ((Animator, Boolean) -> Unit)?,
            onEnd: ((Animator, Boolean) -> Unit)?,
            onRepeat: ((Animator, Boolean) -> Unit)?,
            onStart: ((Animator, Boolean) -> Unit)?,
        ): Set = apply {
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) { onStart?.invoke(animation, false) }
                override fun onAnimationEnd(animation: Animator) { onEnd?.invoke(animation, false) }
                override fun onAnimationCancel(animation: Animator) { onCancel?.invoke(animation, false) }
                override fun onAnimationRepeat(animation: Animator) { onRepeat?.invoke(animation, false) }
            })
        }

        fun start() = set.start()
    }

    companion object {
        fun of(values: IntArray): KValueAnimator<Int> = KValueAnimator(ValueAnimator.ofInt(*values))
    }
}
