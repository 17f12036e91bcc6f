/*
 * Collects class and initializer pairs in registration order and passes them to
 * InitializerViewModelFactory. A later registration for the same class therefore overrides an
 * earlier one.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class InitializerViewModelFactoryBuilder {
    val initializers = mutableListOf<InitializerEntry>()

    fun addInitializer(clazz: KClass<*>, initializer: (ViewModelExtras) -> Any?) {
        initializers.add(InitializerEntry(clazz.java, initializer))
    }

    /**
     * toTypedArray copies the list, so initializers added after build do not reach an already
     * built factory.
     */
    fun build(): ViewModelProvider.Factory {
        return InitializerViewModelFactory(*initializers.toTypedArray())
    }
}
