// Stand-in for FragNav (not served by any registry here): the transaction options HomeActivity sets.
package com.ncapdevi.fragnav

import androidx.annotation.AnimRes

/** Animations applied to the fragment transactions of a [FragNavController]. */
class FragNavTransactionOptions private constructor(builder: Builder) {

    @AnimRes
    val enterAnimation: Int = builder.enterAnimation

    @AnimRes
    val exitAnimation: Int = builder.exitAnimation

    class Builder {
        @AnimRes
        var enterAnimation = 0

        @AnimRes
        var exitAnimation = 0

        fun build() = FragNavTransactionOptions(this)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
