// Stand-in for Firebase Storage (firebase-storage, not served here): a download from the local
// bucket on a thread of its own; each listener runs on the executor given with it once it is done.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public class FileDownloadTask {
    private final CompletableFuture<TaskSnapshot> download;

    FileDownloadTask(File object, File destinationFile) {
        download = CompletableFuture.supplyAsync(() -> {
            try {
                Files.copy(object.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return new TaskSnapshot();
            } catch (IOException e) {
                throw new CompletionException(e);
            }
        });
    }

    public FileDownloadTask addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        download.thenAcceptAsync(listener::onSuccess, executor);
        return this;
    }

    public FileDownloadTask addOnFailureListener(Executor executor, OnFailureListener listener) {
        download.whenCompleteAsync((snapshot, failure) -> {
            if (failure != null) {
                listener.onFailure((Exception) failure.getCause());
            }
        }, executor);
        return this;
    }

    public class TaskSnapshot {
        private TaskSnapshot() {}
    }
}
