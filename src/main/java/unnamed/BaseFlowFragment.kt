/*
 * Base fragment for flow screens. It gets its view model by injection, sends system back presses
 * to the subclass's onBackPressed, and on exit updates the view model before passing the outcome
 * to the host activity.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.dalsavio.android.flow.FlowCore
import com.dalsavio.android.flow.ui.common.ExitListener
import javax.inject.Inject

abstract class BaseFlowFragment<T : BaseViewModel> : Fragment(), ExitListener {
    @Inject
    lateinit var viewModel: T

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit viewModel is set before any
        // lifecycle code reads it; reading it earlier throws.
        FlowCore.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers the injected view model with this fragment's ViewModelProvider through a
        // factory; the instance returned by get is not kept.
        val viewModelProvider = ViewModelProviders.of(this, ViewModelFactories.createFactory(viewModel))
        viewModelProvider.get(viewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it only intercepts back presses
        // while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    abstract fun onBackPressed()

    /**
     * The host activity must implement ExitListener, otherwise the cast throws ClassCastException.
     */
    override fun onExitWithResult(exitWithResult: ExitWithResult) {
        viewModel.reset()
        (requireActivity() as ExitListener).onExitWithResult(exitWithResult)
    }

    override fun onExitWithoutResult(exitWithoutResult: ExitWithoutResult) {
        viewModel.cancelVerification()
        (requireActivity() as ExitListener).onExitWithoutResult(exitWithoutResult)
    }

    fun onExitWithoutResult(throwable: Throwable? = null) {
        onExitWithoutResult(ExitWithoutResult(throwable))
    }
}
