/*
 * Answers platform-channel messages for video capture, with kind choosing one of three operations:
 * building and registering a capture use case, reading its current state, or applying a target
 * value. Each message is a list of arguments read by position. Each branch sends exactly one
 * reply, which is a one-element list on success or a three-element error list when anything in the
 * try block throws.
 */
package app.camera.pigeon

import camera2.CaptureOptions
import cameracore.ImmutableConfig
import cameracore.OptionPriority
import cameracore.Outlines
import messaging.MessageHandler
import util.MessageReply
import video.OutputTarget
import video.VideoCaptureBuilder
import video.VideoCaptureUseCase
import videoconfig.CaptureConfig

import android.hardware.camera2.CaptureRequest
import android.util.Log
import android.util.Range

/**
 * bridge supplies the registrar whose instance manager stores new use cases; kind is fixed per
 * handler and only selects the branch.
 */
class VideoRecordHandler(
    val bridge: VideoCaptureApi,
    val kind: Int,
) : MessageHandler {

    override fun onMessage(message: Any?, reply: MessageReply) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val args = message as List<Any?>
                val pigeonId = args[0] as Long
                val output = args[1] as OutputTarget
                // Expected arguments are an identifier, an output target and an optional frame
                // rate range.
                val fpsRange = args[2] as Range<*>?
                val wrapped: List<Any?> = try {
                    val instanceManager = bridge.registrar.instanceManager
                    val config = VideoCaptureBuilder(output).mutableConfig
                    // The frame rate option is inserted at ALWAYS_OVERRIDE priority only when a
                    // range was sent; with a null range this call adds no such option to the
                    // config.
                    if (fpsRange != null) {
                        config.insertOption(
                            CaptureOptions.createOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE),
                            OptionPriority.ALWAYS_OVERRIDE,
                            fpsRange,
                        )
                    }
                    // The use case is built from the finished config and stored in the instance
                    // manager under the caller's pigeonId.
                    instanceManager.addInstance(
                        pigeonId,
                        VideoCaptureUseCase(
                            CaptureConfig(ImmutableConfig.from(config)),
                        ),
                    )
                    // Success is a list holding a single null.
                    listOf(null)
                } catch (e: Throwable) {
                    // An ApiError keeps its own code, message and details; any other throwable is
                    // reported by simple class name, string form, and its cause followed by the
                    // stack trace.
                    if (e is ApiError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            Outlines.concat("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e)),
                        )
                    }
                }
                reply.reply(wrapped)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val args = message as List<Any?>
                val instance = args[0] as VideoCaptureUseCase
                val wrapped: List<Any?> = try {
                    // Kind 1 replies with the use case's current state as the only element.
                    listOf(instance.currentState())
                } catch (e: Throwable) {
                    if (e is ApiError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            Outlines.concat("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e)),
                        )
                    }
                }
                reply.reply(wrapped)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val args = message as List<Any?>
                val instance = args[0] as VideoCaptureUseCase
                val value = args[1] as Long
                val wrapped: List<Any?> = try {
                    // The Long is narrowed with toInt, which keeps the low 32 bits, so 4294967297
                    // becomes 1; notifyChanged runs only when applyTargetValue returns true.
                    if (instance.applyTargetValue(value.toInt())) {
                        instance.notifyChanged()
                    }
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is ApiError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            Outlines.concat("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e)),
                        )
                    }
                }
                reply.reply(wrapped)
            }
        }
    }
}
