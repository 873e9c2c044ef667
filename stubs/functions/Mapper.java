// Stand-in for the camera library's mapping function.
package functions;

public interface Mapper {
    Object apply(Object input);
}
