package tv.melnolia.android.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.fragment.app.Fragment

/*
 * Function forms of the orientation and tablet checks of ExtensionFunctions.kt, as the screens
 * call them: isPortrait(this), isPortrait(newConfig), isTablet(context).
 */

fun isPortrait(configuration: Configuration) = configuration.isPortrait()

fun isPortrait(activity: Activity) = activity.isPortrait

fun isPortrait(fragment: Fragment) = fragment.isPortrait

fun isTablet(context: Context) = context.resources.isTablet()
