// Stand-in for the loader's unit of loading (a type).
package loading;

public interface Loadable {
}
