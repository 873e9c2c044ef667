// Stand-in for the camera core's immediate image surface (a surface container class).
package coreimpl;

public class ImageSurface {
}
