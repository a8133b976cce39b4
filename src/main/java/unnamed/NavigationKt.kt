package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * Throws IllegalStateException when no NavController is found for this fragment.
 */
fun Fragment.navigateTo(directions: NavDirections) {
    NavHostFragment.findNavController(this).navigate(directions)
}

/**
 * The Boolean from navigateUp is dropped, so a failed up-navigation goes unnoticed.
 */
fun Fragment.navigateUp(){
    NavHostFragment.findNavController(this).navigateUp()
}
