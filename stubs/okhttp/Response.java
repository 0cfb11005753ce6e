package okhttp;

import java.io.Closeable;

/** Stand-in name for okhttp3.Response: its status code and body, closed with it. */
public final class Response implements Closeable {
    public final int code;
    public final okhttp3.ResponseBody body;
    private final okhttp3.Response response;

    public Response(okhttp3.Response response) {
        this.response = response;
        this.code = response.code();
        this.body = response.body();
    }

    @Override
    public void close() {
        response.close();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
