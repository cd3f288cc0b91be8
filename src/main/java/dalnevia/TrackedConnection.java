/*
 * Wraps an HttpURLConnection so that one NetworkMetrics record follows a request from start to
 * end. Most accessors first call recordRequest, which starts the shared Timer once and sets the
 * HTTP method. Response accessors mark the response start once, and returned streams are wrapped
 * in MeteredInputStream or MeteredOutputStream sharing the same metrics and timer. An IOException
 * from the connection records the end time, sends the metrics through NetworkReporter and is
 * rethrown, while disconnect and non-stream content mark the record complete instead.
 */
package dalnevia;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.Permission;

import ad.Timer;
import tc.Logger;
import uc.NetworkMetrics;

public final class TrackedConnection {
    public final HttpURLConnection connection;
    public static final Logger LOG = Logger.getLogger();
    public final NetworkMetrics metrics;
    public final Timer timer;
    /**
     * -1 means not started; connect and recordRequest set it only while it is -1, so later calls
     * keep the first start time.
     */
    public long requestStartTime = -1;
    /**
     * -1 until the first getResponseCode or getResponseMessage call, which stores the timer's
     * elapsed value here.
     */
    public long responseStartTime = -1;

    public TrackedConnection(HttpURLConnection connection, Timer timer, NetworkMetrics metrics) {
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;
        // The URL is read at construction, so it is on the record even if no other method is
        // called.
        metrics.setUrl(connection.getURL().toString());
    }

    public void connect() throws IOException {
        if (this.requestStartTime == -1) {
            // The timer is reset only on the first call and its start time becomes the request
            // start; a second connect skips this block.
            this.timer.reset();
            this.requestStartTime = this.timer.startTime;
            this.metrics.recordRequestStart(this.requestStartTime);
        }
        try {
            this.connection.connect();
        } catch (IOException e) {
            this.metrics.recordRequestEnd(this.timer.elapsed());
            NetworkReporter.send(this.metrics);
            throw e;
        }
    }

    public void recordRequest() {
        if (this.requestStartTime == -1) {
            this.timer.reset();
            this.requestStartTime = this.timer.startTime;
            this.metrics.recordRequestStart(this.requestStartTime);
        }
        // Runs on every call, unlike the start time, so a method set on the connection later is
        // picked up by the next accessor.
        String method = getRequestMethod();
        if (method != null) {
            this.metrics.setMethod(method);
        } else if (isDoOutput()) {
            this.metrics.setMethod("POST");
        } else {
            this.metrics.setMethod("GET");
        }
    }

    public void disconnect() {
        // Records the end and completes the metrics before disconnecting; no NetworkReporter.send
        // happens here.
        this.metrics.recordRequestEnd(this.timer.elapsed());
        this.metrics.complete();
        this.connection.disconnect();
    }

    public Object getContent() throws IOException {
        recordRequest();
        this.metrics.setResponseCode(this.connection.getResponseCode());
        try {
            Object content = this.connection.getContent();
            // A stream result is returned wrapped, with no end time recorded here; any other
            // content sets type and length and completes the record before it is returned.
            if (content instanceof InputStream) {
                this.metrics.setContentType(this.connection.getContentType());
                return new MeteredInputStream((InputStream) content, this.metrics, this.timer);
            }
            this.metrics.setContentType(this.connection.getContentType());
            this.metrics.setContentLength(this.connection.getContentLength());
            this.metrics.recordRequestEnd(this.timer.elapsed());
            this.metrics.complete();
            return content;
        } catch (IOException e) {
            this.metrics.recordRequestEnd(this.timer.elapsed());
            NetworkReporter.send(this.metrics);
            throw e;
        }
    }

    public Object getContent(Class[] types) throws IOException {
        recordRequest();
        this.metrics.setResponseCode(this.connection.getResponseCode());
        try {
            Object content = this.connection.getContent(types);
            if (content instanceof InputStream) {
                this.metrics.setContentType(this.connection.getContentType());
                return new MeteredInputStream((InputStream) content, this.metrics, this.timer);
            }
            this.metrics.setContentType(this.connection.getContentType());
            this.metrics.setContentLength(this.connection.getContentLength());
            this.metrics.recordRequestEnd(this.timer.elapsed());
            this.metrics.complete();
            return content;
        } catch (IOException e) {
            this.metrics.recordRequestEnd(this.timer.elapsed());
            NetworkReporter.send(this.metrics);
            throw e;
        }
    }

    public long getContentLength() {
        recordRequest();
        // Below SDK 24 the connection is not queried and 0 is returned.
        return Build.VERSION.SDK_INT >= 24 ? this.connection.getContentLengthLong() : 0;
    }

    @Override
    public boolean equals(Object object) {
        // Equality and hash code are those of the wrapped connection.
        return this.connection.equals(object);
    }

    public boolean isDoOutput() {
        return this.connection.getDoOutput();
    }

    public InputStream getErrorStream() {
        recordRequest();
        try {
            // A failed response-code read only logs a warning; the error stream is still fetched.
            this.metrics.setResponseCode(this.connection.getResponseCode());
        } catch (IOException e) {
            LOG.warn("IOException thrown trying to obtain the response code");
        }
        InputStream is = this.connection.getErrorStream();
        if (is != null) {
            // A null error stream is returned as is, not wrapped.
            return new MeteredInputStream(is, this.metrics, this.timer);
        }
        return is;
    }

    public long getHeaderLong(String fieldName, long defaultValue) {
        recordRequest();
        // Below SDK 24 the result is 0, not defaultValue.
        return Build.VERSION.SDK_INT >= 24 ? this.connection.getHeaderFieldLong(fieldName, defaultValue) : 0;
    }

    @Override
    public int hashCode() {
        return this.connection.hashCode();
    }

    public InputStream getInputStream() throws IOException {
        recordRequest();
        this.metrics.setResponseCode(this.connection.getResponseCode());
        this.metrics.setContentType(this.connection.getContentType());
        try {
            InputStream inputStream = this.connection.getInputStream();
            if (inputStream != null) {
                return new MeteredInputStream(inputStream, this.metrics, this.timer);
            }
            return inputStream;
        } catch (IOException e) {
            this.metrics.recordRequestEnd(this.timer.elapsed());
            NetworkReporter.send(this.metrics);
            throw e;
        }
    }

    public OutputStream getOutputStream() throws IOException {
        try {
            // Unlike the read accessors, this one does not call recordRequest, so it sets neither
            // start time nor method.
            OutputStream outputStream = this.connection.getOutputStream();
            if (outputStream != null) {
                return new MeteredOutputStream(outputStream, this.metrics, this.timer);
            }
            return outputStream;
        } catch (IOException e) {
            this.metrics.recordRequestEnd(this.timer.elapsed());
            NetworkReporter.send(this.metrics);
            throw e;
        }
    }

    public Permission getPermission() throws IOException {
        try {
            return this.connection.getPermission();
        } catch (IOException e) {
            this.metrics.recordRequestEnd(this.timer.elapsed());
            NetworkReporter.send(this.metrics);
            throw e;
        }
    }

    public String getRequestMethod() {
        return this.connection.getRequestMethod();
    }

    public int getResponseCode() throws IOException {
        recordRequest();
        if (this.responseStartTime == -1) {
            // The response start is the timer's elapsed value at the first response-code or
            // response-message request.
            this.responseStartTime = this.timer.elapsed();
            this.metrics.recordResponseStart(this.responseStartTime);
        }
        try {
            int responseCode = this.connection.getResponseCode();
            this.metrics.setResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            this.metrics.recordRequestEnd(this.timer.elapsed());
            NetworkReporter.send(this.metrics);
            throw e;
        }
    }

    public String getResponseMessage() throws IOException {
        recordRequest();
        if (this.responseStartTime == -1) {
            this.responseStartTime = this.timer.elapsed();
            this.metrics.recordResponseStart(this.responseStartTime);
        }
        try {
            String responseMessage = this.connection.getResponseMessage();
            // The response code is stored as well, so asking only for the message still fills it
            // in.
            this.metrics.setResponseCode(this.connection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            this.metrics.recordRequestEnd(this.timer.elapsed());
            NetworkReporter.send(this.metrics);
            throw e;
        }
    }

    @Override
    public String toString() {
        return this.connection.toString();
    }
}
