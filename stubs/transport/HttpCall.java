package transport;

/** Second stand-in name for OkHttp's RealCall. */
public final class HttpCall extends connection.RealCall {
    public HttpCall(okhttp.OkHttpClient client, com.google.firebase.messaging.b0_2 request) {
        super(client, request);
    }
}
