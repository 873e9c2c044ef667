package app.camera.pigeon

/** Binds handles to bindings. */
object Bindings {
    /**
     * Overwrites any earlier handle, so the last bind wins.
     */
    fun bind(handle: Handle, binding: Binding) {
        binding.handle = handle
    }
}
