package app.camera.pigeon

/** An error to send back to the engine: a code, a message and optional details. */
class ApiError(
    val code: String,
    override val message: String? = null,
    val details: Any? = null,
) : Throwable(message)
