package app.camera.pigeon

import java.nio.charset.Charset

/** Encodes a pending sample's payload with its codec. */
object SampleEncoding {
    /**
     * Both casts throw unless the payload is a String and the codec a Charset.
     */
    fun encode(payload: Any?, codec: Any?): ByteArray = (payload as String).toByteArray(codec as Charset)
}
