// Stand-in for Firebase Storage (firebase-storage, not served here): a download from the local
// bucket, done before the task is returned, so each listener runs as soon as it is added.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileDownloadTask {
    private final TaskSnapshot snapshot = new TaskSnapshot();
    private Exception failure;

    FileDownloadTask(File object, File destinationFile) {
        try {
            Files.copy(object.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            failure = e;
        }
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (failure == null) {
            listener.onSuccess(snapshot);
        }
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }

    public class TaskSnapshot {
        private TaskSnapshot() {}
    }
}
