// Stand-in for Firebase Storage (firebase-storage, not served here): the bucket is the local folder
// that the system property storage.bucket names (the working folder when it is unset).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private final File bucket;

    private FirebaseStorage(File bucket) {
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance() {
        String folder = System.getProperty("storage.bucket");
        return new FirebaseStorage(folder == null ? null : new File(folder));
    }

    public StorageReference getReference(String path) {
        return new StorageReference(new File(bucket, path));
    }
}
