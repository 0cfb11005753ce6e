package okhttp;

/** Stand-in name for OkHttp's client: holds the real okhttp3.OkHttpClient that calls run on. */
public class OkHttpClient {
    public final okhttp3.OkHttpClient client;

    public OkHttpClient(okhttp3.OkHttpClient client) {
        this.client = client;
    }
}
