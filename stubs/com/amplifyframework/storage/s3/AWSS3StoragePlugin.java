// Stands in for AWSS3StoragePlugin of com.amplifyframework:aws-storage-s3, which Maven Central does not
// serve (no version of aws-storage-s3 is listed there). A small working replacement: the real Amplify
// core's Storage category hands it uploadFile and downloadFile, and it keeps each object as a file at
// <app files dir>/<bucket>/<key>, with the bucket named in res/raw/amplifyconfiguration.json
// (storage.plugins.awsS3StoragePlugin.bucket). A transfer runs on the caller's thread: one progress
// report, then success, or the error when the key is not stored or the copy fails. The other calls of
// the category (URLs, streams, remove, list, paths) are not kept and throw UnsupportedOperationException.
package com.amplifyframework.storage.s3;

import android.content.Context;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.StoragePath;
import com.amplifyframework.storage.StoragePlugin;
import com.amplifyframework.storage.TransferState;
import com.amplifyframework.storage.operation.StorageDownloadFileOperation;
import com.amplifyframework.storage.operation.StorageGetUrlOperation;
import com.amplifyframework.storage.operation.StorageListOperation;
import com.amplifyframework.storage.operation.StorageRemoveOperation;
import com.amplifyframework.storage.operation.StorageTransferOperation;
import com.amplifyframework.storage.operation.StorageUploadFileOperation;
import com.amplifyframework.storage.operation.StorageUploadInputStreamOperation;
import com.amplifyframework.storage.options.StorageDownloadFileOptions;
import com.amplifyframework.storage.options.StorageGetUrlOptions;
import com.amplifyframework.storage.options.StorageListOptions;
import com.amplifyframework.storage.options.StoragePagedListOptions;
import com.amplifyframework.storage.options.StorageRemoveOptions;
import com.amplifyframework.storage.options.StorageUploadFileOptions;
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions;
import com.amplifyframework.storage.result.StorageDownloadFileResult;
import com.amplifyframework.storage.result.StorageGetUrlResult;
import com.amplifyframework.storage.result.StorageListResult;
import com.amplifyframework.storage.result.StorageRemoveResult;
import com.amplifyframework.storage.result.StorageTransferProgress;
import com.amplifyframework.storage.result.StorageTransferResult;
import com.amplifyframework.storage.result.StorageUploadFileResult;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

public final class AWSS3StoragePlugin extends StoragePlugin<Void> {
    private File bucket;

    @Override
    public String getPluginKey() {
        return "awsS3StoragePlugin";
    }

    @Override
    public void configure(JSONObject pluginConfiguration, Context context) throws StorageException {
        try {
            // Only the bucket is read, while Amplify's plugin also reads a region and sets up
            // credentials and an S3 client; none of that happens here.
            bucket = new File(context.getFilesDir(), pluginConfiguration.getString("bucket"));
        } catch (JSONException | NullPointerException e) {
            throw new StorageException("No bucket in the awsS3StoragePlugin configuration.", e,
                    "Name the bucket in res/raw/amplifyconfiguration.json.");
        }
    }

    @Override
    public Void getEscapeHatch() {
        // Returns null, while Amplify's plugin hands back its S3Client here, so code that reaches
        // for the escape hatch gets nothing to call.
        return null;
    }

    @Override
    public String getVersion() {
        // A fixed "local", where Amplify's plugin reports its library version.
        return "local";
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local, StorageDownloadFileOptions options,
            Consumer<StorageTransferProgress> onProgress, Consumer<StorageDownloadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        Download operation = new Download(key, local, onProgress, onSuccess, onError);
        operation.start();
        return operation;
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local, StorageDownloadFileOptions options,
            Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        return downloadFile(key, local, options, progress -> { }, onSuccess, onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local,
            Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        return downloadFile(key, local, StorageDownloadFileOptions.defaultInstance(), onSuccess, onError);
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local, StorageUploadFileOptions options,
            Consumer<StorageTransferProgress> onProgress, Consumer<StorageUploadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        Upload operation = new Upload(key, local, onProgress, onSuccess, onError);
        operation.start();
        return operation;
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local, StorageUploadFileOptions options,
            Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        return uploadFile(key, local, options, progress -> { }, onSuccess, onError);
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local,
            Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        return uploadFile(key, local, StorageUploadFileOptions.defaultInstance(), onSuccess, onError);
    }

    // Copies one file to another, reporting the bytes as one progress step; the state and callbacks
    // of the operation follow the outcome.
    private static <T extends StorageTransferResult> TransferState transfer(String key, File from, File to,
            Consumer<StorageTransferProgress> onProgress, Consumer<T> onSuccess, T result,
            Consumer<StorageException> onError) {
        if (!from.isFile()) {
            onError.accept(new StorageException("Nothing is stored for " + key + ".",
                    "Check the key, or upload the file first."));
            return TransferState.FAILED;
        }
        try {
            File parent = to.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            onError.accept(new StorageException("Transfer of " + key + " failed.", e, "Check the local file."));
            return TransferState.FAILED;
        }
        onProgress.accept(new StorageTransferProgress(to.length(), to.length()));
        onSuccess.accept(result);
        return TransferState.COMPLETED;
    }

    private final class Download extends StorageDownloadFileOperation<String> {
        private final File local;
        private TransferState state = TransferState.WAITING;

        Download(String key, File local, Consumer<StorageTransferProgress> onProgress,
                Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
            super(key, UUID.randomUUID().toString(), onProgress, onSuccess, onError);
            this.local = local;
        }

        @Override
        public void start() {
            state = transfer(getRequest(), new File(bucket, getRequest()), local, getOnProgress(), getOnSuccess(),
                    StorageDownloadFileResult.fromFile(local), getOnError());
        }

        @Override
        public TransferState getTransferState() {
            return state;
        }

        // The copy has finished by the time the operation is handed back: nothing to pause or cancel.
        @Override
        public void pause() { }

        @Override
        public void resume() { }

        @Override
        public void cancel() { }
    }

    private final class Upload extends StorageUploadFileOperation<String> {
        private final File local;
        private TransferState state = TransferState.WAITING;

        Upload(String key, File local, Consumer<StorageTransferProgress> onProgress,
                Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
            super(key, UUID.randomUUID().toString(), onProgress, onSuccess, onError);
            this.local = local;
        }

        @Override
        public void start() {
            state = transfer(getRequest(), local, new File(bucket, getRequest()), getOnProgress(), getOnSuccess(),
                    StorageUploadFileResult.fromKey(getRequest()), getOnError());
        }

        @Override
        public TransferState getTransferState() {
            return state;
        }

        // The copy has finished by the time the operation is handed back: nothing to pause or cancel.
        @Override
        public void pause() { }

        @Override
        public void resume() { }

        @Override
        public void cancel() { }
    }

    // Calls of the category that the app does not make.

    @Override
    public StorageDownloadFileOperation<?> downloadFile(StoragePath path, File local,
            Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(StoragePath path, File local, StorageDownloadFileOptions options,
            Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(StoragePath path, File local, StorageDownloadFileOptions options,
            Consumer<StorageTransferProgress> onProgress, Consumer<StorageDownloadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(StoragePath path, File local,
            Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(StoragePath path, File local, StorageUploadFileOptions options,
            Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(StoragePath path, File local, StorageUploadFileOptions options,
            Consumer<StorageTransferProgress> onProgress, Consumer<StorageUploadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
            Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(StoragePath path, InputStream local,
            Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
            StorageUploadInputStreamOptions options, Consumer<StorageUploadInputStreamResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(StoragePath path, InputStream local,
            StorageUploadInputStreamOptions options, Consumer<StorageUploadInputStreamResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
            StorageUploadInputStreamOptions options, Consumer<StorageTransferProgress> onProgress,
            Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(StoragePath path, InputStream local,
            StorageUploadInputStreamOptions options, Consumer<StorageTransferProgress> onProgress,
            Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(String key, Consumer<StorageGetUrlResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(StoragePath path, Consumer<StorageGetUrlResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(String key, StorageGetUrlOptions options,
            Consumer<StorageGetUrlResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(StoragePath path, StorageGetUrlOptions options,
            Consumer<StorageGetUrlResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getTransfer(String transferId,
            Consumer<StorageTransferOperation<?, ? extends StorageTransferResult>> onReceived,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageRemoveOperation<?> remove(String key, Consumer<StorageRemoveResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageRemoveOperation<?> remove(StoragePath path, Consumer<StorageRemoveResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageRemoveOperation<?> remove(String key, StorageRemoveOptions options,
            Consumer<StorageRemoveResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageRemoveOperation<?> remove(StoragePath path, StorageRemoveOptions options,
            Consumer<StorageRemoveResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageListOperation<?> list(String path, Consumer<StorageListResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageListOperation<?> list(String path, StorageListOptions options,
            Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageListOperation<?> list(String path, StoragePagedListOptions options,
            Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageListOperation<?> list(StoragePath path, StoragePagedListOptions options,
            Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }
}
