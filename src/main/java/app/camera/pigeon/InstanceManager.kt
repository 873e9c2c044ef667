package app.camera.pigeon

/** Keeps the instances created for the engine under their identifiers. */
open class InstanceManager {
    val instances = HashMap<Long, Any>()

    /**
     * Adding an identifier again replaces the earlier instance.
     */
    open fun addInstance(identifier: Long, instance: Any) {
        instances[identifier] = instance
    }
}
