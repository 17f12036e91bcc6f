package config

/**
 * Switch set by RobiApp when the process starts; nothing else reads it.
 */
object ApiClientProvider {
    private var enabled = false

    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
