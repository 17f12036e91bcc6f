/*
 * Creates view models by running every initializer whose class matches the requested one and
 * keeping the last result. The no-extras path passes a new, empty ViewModelExtras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerViewModelFactory(
    vararg val initializers: InitializerEntry
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return create(modelClass, ViewModelExtras())
    }

    /**
     * Matching is exact class equality, so subclasses never match. Every matching initializer
     * runs, not only the last one. A null or non-ViewModel result counts as no initializer and
     * throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: ViewModelExtras
    ): T {
        var viewModel: ViewModel? = null
        // The last initializer registered for the class wins
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? ViewModel
            }
        }
        return (viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")) as T
    }
}
