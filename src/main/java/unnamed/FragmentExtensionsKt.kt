package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun Fragment.getStringFromFragment(resId: Int): String {
    // Throws NullPointerException when the fragment is not attached to a context.
    return context!!.getString(resId)
}

/**
 * The activity this fragment is attached to, or null before attach and after detach.
 */
fun Fragment.getLifecycleActivity(): FragmentActivity? = activity
