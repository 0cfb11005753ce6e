package connection;

import java.io.IOException;

/** Stand-in name for OkHttp's RealCall: runs the request on the client, blocking. */
public class RealCall {
    public final okhttp.OkHttpClient client;
    public final com.google.firebase.messaging.b0_2 request;

    public RealCall(okhttp.OkHttpClient client, com.google.firebase.messaging.b0_2 request) {
        this.client = client;
        this.request = request;
    }

    public okhttp.Response execute() throws IOException {
        return new okhttp.Response(client.client.newCall(request.request).execute());
    }
}
