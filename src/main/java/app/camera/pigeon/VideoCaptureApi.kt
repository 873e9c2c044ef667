package app.camera.pigeon

/** The video capture API, reached through its registrar. */
class VideoCaptureApi(
    val registrar: MessengerHolder,
)
