// Stand-in for the camera core's surface sorter: the owner of the surface ordering.
package cameracore;

public class SurfaceSorter {
}
