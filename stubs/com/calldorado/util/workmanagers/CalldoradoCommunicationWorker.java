/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.util.workmanagers;

public class CalldoradoCommunicationWorker {
    public boolean requestFailed;
    public boolean finished;

    public void onRequestFinished() {
        finished = true;
    }
}
