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

/**
 * Steps back one screen on this fragment's back stack.
 */
fun Fragment.navigateUp2() {
    NavHostFragment.findNavController(this).popBackStack()
}

/**
 * Steps back one screen on this fragment's back stack; the system back press is not dispatched
 * again, so the fragment's own back handling does not run twice.
 */
fun Fragment.navigateBack() = navigateUp2()

@JvmName("navigateToFrom")
fun navigateTo(fragment: Fragment, directions: NavDirections) = fragment.navigateTo(directions)

@JvmName("navigateUpFrom")
fun navigateUp(fragment: Fragment) = fragment.navigateUp()

@JvmName("navigateUp2From")
fun navigateUp2(fragment: Fragment) = fragment.navigateUp2()

@JvmName("navigateBackFrom")
fun navigateBack(fragment: Fragment) = fragment.navigateBack()

/**
 * Leaves the flow without a result, as the fragment's own onExitWithoutResult does.
 */
fun onExitWithoutResult(fragment: BaseFlowFragment<*>) = fragment.onExitWithoutResult()
