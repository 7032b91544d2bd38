// Stand-in for Firebase Storage (firebase-storage, not served here): one object of the local bucket.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final File object;

    StorageReference(File object) {
        this.object = object;
    }

    /** Starts copying the object into destinationFile. */
    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(object, destinationFile);
    }
}
