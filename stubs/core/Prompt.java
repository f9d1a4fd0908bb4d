/* Stand-in for code of a service the project does not have (not served): plain, only the members the project calls. */
package core;

public class Prompt {
    public interface Listener {
        void onAccepted();
    }
}
