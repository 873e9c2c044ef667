// Stand-in for the camera effect's surface (a surface container class).
package surfaceoutput;

public class SurfaceEffect {
}
