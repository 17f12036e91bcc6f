/*
 * Pairs a class with the function that builds its instance from extras.
 */
package app.viewmodel

class InitializerEntry(
    val clazz: Class<*>,
    val initializer: (ViewModelExtras) -> Any?
)
