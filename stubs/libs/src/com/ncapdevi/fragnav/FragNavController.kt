// Stand-in for FragNav (not served by any registry here): one fragment stack per tab in a
// container, with the members HomeActivity calls. Fragments are really added, shown, hidden and
// removed, each transaction committed at once.
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

class FragNavController(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int) {

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    enum class TransactionType { PUSH, POP, REPLACE }

    /** The root fragment of each tab, in tab order; a tab's root is added on its first use. */
    var rootFragments: List<Fragment>? = null

    var transactionListener: TransactionListener? = null

    var defaultTransactionOptions: FragNavTransactionOptions? = null

    /** Tags of the fragments of each tab, bottom first. */
    private val stacks = mutableListOf<MutableList<String>>()

    private var tagCount = 0

    var currentStackIndex = NO_TAB
        private set

    val currentFrag: Fragment?
        get() = stacks.getOrNull(currentStackIndex)?.lastOrNull()?.let { fragmentManager.findFragmentByTag(it) }

    val isRootFragment: Boolean
        get() = (stacks.getOrNull(currentStackIndex)?.size ?: 0) <= 1

    /**
     * Shows tab [index], or after a restore the tab and stacks saved in [savedInstanceState]
     * (their fragments are the ones the fragment manager has recreated).
     */
    fun initialize(index: Int, savedInstanceState: Bundle?) {
        val roots = checkNotNull(rootFragments) { "rootFragments must be set before initialize" }
        stacks.clear()
        repeat(roots.size) { stacks.add(mutableListOf()) }
        val saved = savedInstanceState?.getBundle(KEY_STATE)
        if (saved != null) {
            tagCount = saved.getInt(KEY_TAG_COUNT)
            stacks.forEachIndexed { tab, stack ->
                saved.getStringArrayList(KEY_STACK + tab)?.let { tags ->
                    stack.addAll(tags.filter { fragmentManager.findFragmentByTag(it) != null })
                }
            }
            currentStackIndex = saved.getInt(KEY_INDEX, index)
            if (stacks[currentStackIndex].isEmpty()) {
                val stack = stacks[currentStackIndex]
                commit { addFragment(roots[currentStackIndex], currentStackIndex, stack) }
            }
        } else {
            currentStackIndex = index
            commit { addFragment(roots[index], index, stacks[index]) }
        }
    }

    /** Hides the current tab's top fragment and shows the top of tab [index]. */
    fun switchTab(index: Int) {
        if (index == currentStackIndex || index !in stacks.indices) return
        val previous = currentFrag
        currentStackIndex = index
        val stack = stacks[index]
        commit {
            previous?.let { leave(it) }
            val top = stack.lastOrNull()?.let { fragmentManager.findFragmentByTag(it) }
            if (top != null) enter(top) else addFragment(rootFragments!![index], index, stack)
        }
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    /** Puts [fragment] on top of the current tab's stack. */
    fun pushFragment(fragment: Fragment) {
        val previous = currentFrag
        commit {
            previous?.let { leave(it) }
            addFragment(fragment, currentStackIndex, stacks[currentStackIndex])
        }
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.PUSH)
    }

    /** Removes the current tab's top fragment; false when it is the tab's root. */
    fun popFragment(): Boolean {
        if (isRootFragment) return false
        val stack = stacks[currentStackIndex]
        val top = fragmentManager.findFragmentByTag(stack.removeAt(stack.lastIndex))
        commit {
            top?.let { remove(it) }
            stack.lastOrNull()?.let { fragmentManager.findFragmentByTag(it) }?.let { enter(it) }
        }
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
        return true
    }

    /** Pops the current tab down to its root fragment. */
    fun clearStack() {
        if (isRootFragment) return
        val stack = stacks[currentStackIndex]
        val removed = stack.subList(1, stack.size).mapNotNull { fragmentManager.findFragmentByTag(it) }
        stack.subList(1, stack.size).clear()
        commit {
            removed.forEach { remove(it) }
            fragmentManager.findFragmentByTag(stack[0])?.let { enter(it) }
        }
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle(KEY_STATE, Bundle().apply {
            putInt(KEY_INDEX, currentStackIndex)
            putInt(KEY_TAG_COUNT, tagCount)
            stacks.forEachIndexed { tab, stack -> putStringArrayList(KEY_STACK + tab, ArrayList(stack)) }
        })
    }

    // FragNav's default strategy detaches the fragment it leaves, so a tab shown again is resumed
    // again; here it stays in place, hidden, and is paused and resumed.
    private fun FragmentTransaction.leave(fragment: Fragment) {
        hide(fragment)
        setMaxLifecycle(fragment, Lifecycle.State.STARTED)
    }

    private fun FragmentTransaction.enter(fragment: Fragment) {
        show(fragment)
        setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
    }

    private fun FragmentTransaction.addFragment(fragment: Fragment, tab: Int, stack: MutableList<String>) {
        val tag = "fragnav_${tab}_${tagCount++}"
        add(containerId, fragment, tag)
        stack.add(tag)
    }

    private fun commit(block: FragmentTransaction.() -> Unit) {
        val transaction = fragmentManager.beginTransaction()
        defaultTransactionOptions?.let { transaction.setCustomAnimations(it.enterAnimation, it.exitAnimation) }
        transaction.block()
        if (fragmentManager.isStateSaved) transaction.commitNowAllowingStateLoss() else transaction.commitNow()
    }

    companion object {
        const val NO_TAB = -1
        const val TAB1 = 0
        const val TAB2 = 1
        const val TAB3 = 2
        const val TAB4 = 3
        const val TAB5 = 4
        const val TAB6 = 5
        const val TAB7 = 6
        const val TAB8 = 7

        private const val KEY_STATE = "fragnav_state"
        private const val KEY_INDEX = "index"
        private const val KEY_TAG_COUNT = "tag_count"
        private const val KEY_STACK = "stack_"
    }
}
