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

    private var binding: Binding? = null

    /**
     * Final so subclasses hook in through onAttachContext.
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
        // Fragment(layoutId) inflates the layout in super, so a null view can only come from a
        // zero layoutId, and that fails here rather than leaving binding unset.
        return requireNotNull(super.onCreateView(inflater, container, savedInstanceState)).also { view ->
            binding = bindingFactory.invoke(view)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be released while the fragment instance
        // lives on; getBinding throws from here until the next onCreateView.
        binding = null
    }

    final override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    final override val hostFragmentManager: FragmentManager
        get() = childFragmentManager

    override val navigator: BaseNavigator?
        get() = null

    fun ErrorChannel.collectEventAndExec(block: suspend (UiEvent) -> Unit): Unit = this.run {
        // CREATED keeps draining while the view is stopped, unlike the STARTED variant below.
        collectOnLifecycle(this, viewLifecycleOwner, Lifecycle.State.CREATED) { queue ->
            // Hands every pending event to the block in order
            while (queue.isNotEmpty()) {
                val state = queue.remove()
                block.invoke(state)
            }
        }
    }

    open fun onAttachContext(context: Context) {

    }

    open fun handleEvent(event: UiEvent) {
        val receiver = activity
        // When the activity is not a UiEventReceiver, the event is dropped.
        if (receiver is UiEventReceiver) {
            receiver.handleEvent(event)
        }
    }

    fun <T> Flow<T>.collectFlowAndExec(block: suspend (T) -> Unit): Unit = this.run {
        collectOnLifecycle(this, viewLifecycleOwner, Lifecycle.State.STARTED) {
            block.invoke(it)
        }
    }

    fun ErrorChannel.collectStartedEventAndExec(block: suspend (UiEvent) -> Unit): Unit = this.run {
        collectOnLifecycle(this, viewLifecycleOwner, Lifecycle.State.STARTED) { queue ->
            // Hands every pending event to the block in order
            while (queue.isNotEmpty()) {
                val state = queue.remove()
                block.invoke(state)
            }
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that it throws.
     */
    val getBinding: Binding
        get() = requireNotNull(binding)
}
