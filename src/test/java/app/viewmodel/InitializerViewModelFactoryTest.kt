/*
 * Checks the factory from InitializerViewModelFactoryBuilder. When one class is registered twice,
 * the later initializer wins. A class with no initializer is refused with
 * IllegalArgumentException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class InitializerViewModelFactoryTest {

    class CounterViewModel(val start: Int) : ViewModel()
    class OtherViewModel : ViewModel()

    private fun factory() = InitializerViewModelFactoryBuilder().apply {
        addInitializer(CounterViewModel::class) { CounterViewModel(1) }
        /**
         * A second registration for the same class; the test below expects this one, with start 2,
         * to be used.
         */
        addInitializer(CounterViewModel::class) { CounterViewModel(2) }
    }.build()

    @Test
    fun providerCreatesTheViewModelOfTheLastRegistration() {
        val viewModel = ViewModelProvider(ViewModelStore(), factory()).get(CounterViewModel::class.java)

        assertEquals(2, viewModel.start)
    }

    @Test
    fun unregisteredClassIsRefused() {
        val provider = ViewModelProvider(ViewModelStore(), factory())

        assertThrows(IllegalArgumentException::class.java) { provider.get(OtherViewModel::class.java) }
    }
}
