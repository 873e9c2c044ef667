// Stand-in for the camera library's quirk for devices writing wrong JPEG metadata.
package androidx.camera.core.internal.compat.quirk;

public class IncorrectJpegMetadataQuirk {
}
