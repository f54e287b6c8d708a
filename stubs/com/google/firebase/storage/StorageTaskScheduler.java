// Stand-in for Firebase Storage's StorageTaskScheduler.
package com.google.firebase.storage;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class StorageTaskScheduler {
    /** runs storage commands one at a time, off the main thread */
    public static final Executor c_4 = Executors.newSingleThreadExecutor(command -> {
        Thread thread = new Thread(command, "storage");
        thread.setDaemon(true);
        return thread;
    });
}
