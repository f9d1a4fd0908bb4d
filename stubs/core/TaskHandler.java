/* Stand-in for code of a service the project does not have (not served): plain, only the members the project calls. */
package core;

import com.google.android.gms.tasks.Task;

public class TaskHandler {
    public Task<?> lastTask;
    public static void handleTaskComplete(TaskHandler handler, Task<?> task) { handler.lastTask = task; }
}
