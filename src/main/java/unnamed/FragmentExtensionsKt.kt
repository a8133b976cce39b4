package unnamed

import androidx.fragment.app.Fragment

fun Fragment.getStringFromFragment(resId: Int): String {
    // Throws NullPointerException when the fragment is not attached to a context.
    return context!!.getString(resId)
}
