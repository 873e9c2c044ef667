// Stand-in for a collection builder created with an expected size.
package builders;

import java.util.ArrayList;

public class SizedBuilder extends ArrayList<Object> {
    public SizedBuilder(int expectedSize) {
        super(expectedSize);
    }
}
