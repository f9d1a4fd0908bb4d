/* Stand-in for code of a service the project does not have (not served): plain, only the members the project calls. */
package core;

import android.view.View;

public class Loader {
    public interface Listener {
        void onItemClick(View view, int position);
    }
}
