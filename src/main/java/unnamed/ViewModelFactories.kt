/*
 * Wraps one existing ViewModel instance in a factory. The factory returns that same instance
 * whenever the requested class is the instance's class or a supertype of it, and throws
 * IllegalArgumentException otherwise.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object ViewModelFactories {

    fun <T: ViewModel> createFactory(model: T) : ViewModelProvider.Factory = SingleViewModelFactory(model)

    @Suppress("UNCHECKED_CAST")
    class SingleViewModelFactory(private val model: ViewModel) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Requesting ViewModel::class returns the model, but requesting an unrelated ViewModel
            // class throws.
            return if (modelClass.isAssignableFrom(model.javaClass)) {
                model as T
            } else {
                throw IllegalArgumentException("unexpected model class " + modelClass)
            }
        }
    }
}
