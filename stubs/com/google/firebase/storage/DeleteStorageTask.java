// Stand-in for Firebase Storage's DeleteStorageTask: deletes the file that a reference maps to and
// completes the task with success, or with failure when there is no such file.
package com.google.firebase.storage;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;

public class DeleteStorageTask implements Runnable {
    private final StorageReference reference;
    private final TaskCompletionSource<Void> task;

    public DeleteStorageTask(StorageReference reference, TaskCompletionSource<Void> task) {
        this.reference = reference;
        this.task = task;
    }

    @Override
    public void run() {
        File file = new File(reference.storage.root, reference.uri.getPath());
        if (file.isFile() && file.delete()) {
            task.setResult(null);
        } else {
            task.setException(new FileNotFoundException("Object does not exist at location: " + reference.uri));
        }
    }
}
