// Stand-in for the camera library's mapped result type.
package mapping;

public class MappedValue {
}
