package unnamed

/**
 * One-time process setup, called by each flow activity before it starts the flow. Later calls do
 * nothing, so the logger is planted once.
 */
object Startup {
    private var initialized = false

    @Synchronized
    fun initialize() {
        if (initialized) return
        initialized = true
        TimberLogger().plant()
    }
}
