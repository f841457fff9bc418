/*
 * Builds a multipart form through the chained setters; startUpload then gives it to a background
 * thread whose loop posts it and reports each outcome through report. report checks the delegate
 * only when the posted call runs on the main thread, and drops the call if none is set.
 */
package net.gotev.uploadservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Stand-in for uploadservice 3.x's MultipartUploadRequest: startUpload sends the multipart POST
 * with OkHttp on a background thread, trying again after an I/O failure up to maxRetries times,
 * and tells the delegate on the main thread. A reply with status 200-399 completes the upload;
 * any other status is an error with that response and no exception; an I/O failure on the last
 * try is an error with the exception and no response. UploadService.hostOverride redirects it.
 */
public class MultipartUploadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final String serverUrl;
    private final String uploadId = UUID.randomUUID().toString();
    private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private int maxRetries;
    private UploadStatusDelegate delegate;
    private int lastPercent = -1;

    public MultipartUploadRequest(Context context, String serverUrl) {
        this.context = context;
        this.serverUrl = serverUrl;
    }

    public MultipartUploadRequest addFileToUpload(String path, String parameterName, String fileName) throws FileNotFoundException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
        }
        String type = URLConnection.guessContentTypeFromName(fileName);
        body.addFormDataPart(parameterName, fileName,
                RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        return this;
    }

    public MultipartUploadRequest addParameter(String name, String value) {
        body.addFormDataPart(name, value);
        return this;
    }

    /**
     * The config is ignored and no notification is ever shown, whereas the library shows upload
     * notifications built from it.
     */
    public MultipartUploadRequest setNotificationConfig(UploadNotificationConfig config) {
        return this;
    }

    public MultipartUploadRequest setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public MultipartUploadRequest setDelegate(UploadStatusDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    /**
     * Starts the upload and returns its id.
     */
    public String startUpload() {
        final MultipartBody multipart = body.build();
        new Thread(() -> upload(multipart), "upload-" + uploadId).start();
        return uploadId;
    }

    private void upload(MultipartBody multipart) {
        long total;
        try {
            total = multipart.contentLength();
        } catch (IOException e) {
            total = -1;
        }
        final UploadInfo done = new UploadInfo(total, total);
        // A failed try is repeated at once with no wait, unlike the library, which waits between
        // retries with a growing back-off delay.
        for (int attempt = 0; ; attempt++) {
            try {
                Request request = new Request.Builder().url(target()).post(new Counting(multipart, total)).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    final ServerResponse reply = new ServerResponse(response.code(), response.body().string());
                    if (response.code() >= 200 && response.code() < 400) {
                        report(() -> delegate.onCompleted(context, done, reply));
                    } else {
                        report(() -> delegate.onError(context, done, reply, null));
                    }
                    return;
                }
            } catch (final IOException | IllegalArgumentException e) {
                if (attempt >= maxRetries || e instanceof IllegalArgumentException) {
                    report(() -> delegate.onError(context, new UploadInfo(0, 0), null, e));
                    return;
                }
            }
        }
    }

    private HttpUrl target() {
        HttpUrl url = HttpUrl.get(serverUrl);
        if (UploadService.hostOverride == null) {
            return url;
        }
        HttpUrl host = HttpUrl.get(UploadService.hostOverride);
        return url.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
    }

    private void report(Runnable call) {
        mainThread.post(() -> {
            if (delegate != null) {
                call.run();
            }
        });
    }

    private void progress(long sent, long total) {
        final UploadInfo info = new UploadInfo(sent, total);
        int percent = info.getProgressPercent();
        if (percent != lastPercent) {
            lastPercent = percent;
            report(() -> delegate.onProgress(context, info));
        }
    }

    /**
     * The request body, counting the bytes written to report progress.
     */
    private class Counting extends RequestBody {
        private final RequestBody body;
        private final long total;

        Counting(RequestBody body, long total) {
            this.body = body;
            this.total = total;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return total;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long sent;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    progress(sent, total);
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
