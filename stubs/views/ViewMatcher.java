// Stand-in for the test library's view matcher.
package views;

import android.view.View;

public interface ViewMatcher {
    boolean matchesAnyType(View view);
}
