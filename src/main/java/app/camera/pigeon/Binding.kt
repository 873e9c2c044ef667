package app.camera.pigeon

/** A binding; after [Bindings.bind] it knows its handle. */
class Binding {
    /**
     * Null until Bindings.bind sets it.
     */
    var handle: Handle? = null
}
