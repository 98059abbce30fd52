package app.navigation.factory

import com.renralix.base.presentation.navigation.BaseNavigator
import kotlin.reflect.KClass

/**
 * A navigator made on first use by the factory that navigatorFactoryProducer gives. With a
 * lifecycleOwner the navigator belongs to that host: it is attached to it, and attached again
 * when the host has been destroyed and made anew. Without one it is a navigator of a host above,
 * which attaches it itself.
 */
class LazyProperty<T : BaseNavigator>(
    private val lifecycleOwner: ViewModelDependencies?,
    private val navigatorFactoryProducer: () -> BaseNavigator.NavigatorFactory,
    private val navigatorClass: KClass<T>
) : Lazy<T> {

    constructor(
        navigatorFactoryProducer: () -> BaseNavigator.NavigatorFactory,
        navigatorClass: KClass<T>
    ) : this(null, navigatorFactoryProducer, navigatorClass)

    private var cached: T? = null

    override val value: T
        get() {
            val navigator = cached ?: navigatorFactoryProducer().create(navigatorClass.java).also { cached = it }
            if (lifecycleOwner != null && navigator.host.get() == null) {
                navigator.attach(lifecycleOwner)
            }
            return navigator
        }

    override fun isInitialized(): Boolean = cached != null
}
