package app.camera.pigeon

/** The caller's mapping of one value to another. */
fun interface ValueMapper {
    /**
     * Both the input and the result may be null.
     */
    fun map(input: Any?): Any?
}
