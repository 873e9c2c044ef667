package app.camera.pigeon

/** A handle that a binding can be bound to. */
class Handle
