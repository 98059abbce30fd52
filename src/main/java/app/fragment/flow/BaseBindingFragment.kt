/*
 * A base fragment that inflates its layout through the Fragment constructor, wraps the view in a
 * ViewBinding built by the supplied factory, and drops that binding in onDestroyView. It answers
 * ViewModelDependencies with the view lifecycle owner and the child fragment manager. Its helpers
 * collect flows and ErrorChannel queues through collectOnLifecycle, tied to viewLifecycleOwner at
 * CREATED or STARTED. Events travel from onEvent to handleEvent and then to the activity when it
 * is a UiEventReceiver.
 */
package app.fragment.flow

import activity.UiEventReceiver
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.concurrency.collectOnLifecycle
import app.navigation.factory.ViewModelDependencies
import com.renralix.base.presentation.navigation.BaseNavigator
import dialog2.ErrorChannel
import dialog2.UiEvent
import kotlinx.coroutines.flow.Flow

abstract class BaseBindingFragment<Binding : ViewBinding>(
    @LayoutRes layoutId: Int,
    private val bindingFactory: (View) -> Binding
) : Fragment(layoutId), ViewModelDependencies {

    /**
     * Set in onCreateView and cleared in onDestroyView; read it through binding.
     */
    private var nullableBinding: Binding? = null

    /**
     * Final, so subclasses hook in through onAttachContext, which runs after the superclass
     * attach.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // super.onCreateView inflates the constructor's layoutId; with a layoutId of 0 it returns
        // null and requireNotNull throws.
        return requireNotNull(super.onCreateView(inflater, container, savedInstanceState)).also { view ->
            nullableBinding = bindingFactory.invoke(view)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be released while the fragment instance
        // lives on; binding throws from here until the next onCreateView.
        nullableBinding = null
    }

    /**
     * The view's lifecycle, not the fragment's, so dependencies see it end at onDestroyView.
     */
    final override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    final override val hostFragmentManager: FragmentManager
        get() = childFragmentManager

    /**
     * Null unless a subclass overrides it.
     */
    override val navigator: BaseNavigator?
        get() = null

    infix fun ErrorChannel.collectQueueWhenCreated(block: suspend (UiEvent) -> Unit): Unit = this.run {
        // viewLifecycleOwner throws when there is no view, so call this only from onCreateView up
        // to onDestroyView.
        collectOnLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) { queue ->
            // Hands every pending event to the block in order
            while (queue.isNotEmpty()) {
                val state = queue.remove()
                block.invoke(state)
            }
        }
    }

    open fun onAttachContext(context: Context) {

    }

    /**
     * The infix extension compiles to the same JVM signature (ErrorChannel, block), so the member
     * needs its own JVM name to avoid a clash.
     */
    @JvmName("collectQueueOfWhenCreated")
    fun collectQueueWhenCreated(flow: ErrorChannel, block: suspend (UiEvent) -> Unit) = flow.collectQueueWhenCreated(block)

    @JvmName("collectQueueOfWhenStarted")
    fun collectQueueWhenStarted(flow: ErrorChannel, block: suspend (UiEvent) -> Unit) = flow.collectQueueWhenStarted(block)

    @JvmName("collectFlowWhenStarted")
    fun <T> collectWhenStarted(flow: Flow<T>, block: suspend (T) -> Unit) = flow.collectWhenStarted(block)

    /**
     * Screens override this or handleEvent; both end in handleEvent, which hands the event on to
     * the activity.
     */
    open fun onEvent(event: UiEvent) = handleEvent(event)

    open fun handleEvent(event: UiEvent) {
        // If the activity is null or is not a UiEventReceiver, the event is dropped without
        // notice.
        val receiver = activity
        if (receiver is UiEventReceiver) {
            receiver.handleEvent(event)
        }
    }

    infix fun <T> Flow<T>.collectWhenStarted(block: suspend (T) -> Unit): Unit = this.run {
        collectOnLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) {
            block.invoke(it)
        }
    }

    infix fun ErrorChannel.collectQueueWhenStarted(block: suspend (UiEvent) -> Unit): Unit = this.run {
        collectOnLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { queue ->
            // Hands every pending event to the block in order
            while (queue.isNotEmpty()) {
                val state = queue.remove()
                block.invoke(state)
            }
        }
    }

    /**
     * Throws IllegalArgumentException before onCreateView and after onDestroyView.
     */
    val binding: Binding
        get() = requireNotNull(nullableBinding)

    /**
     * The form some screens call: the block first, then the flow it collects while started.
     */
    @JvmName("collectBlockWhenStarted")
    fun <T> collectWhenStarted(action: suspend (T) -> Unit, source: Flow<T>) = source.collectWhenStarted(action)

    fun <T> observe(action: suspend (T) -> Unit, source: Flow<T>) = source.collectWhenStarted(action)
}
