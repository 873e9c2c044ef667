package app.camera.pigeon

import messaging.BinaryMessenger

/** The registrar an API holds: the engine's messenger and the instances created through it. */
class MessengerHolder(
    val binaryMessenger: BinaryMessenger,
    val instanceManager: InstanceManager = InstanceManager(),
)
