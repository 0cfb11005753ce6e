package http;

/** Stand-in name for okhttp3.OkHttpClient.Builder: the timeouts the app sets. */
public final class HttpClientBuilder {
    public int connectTimeoutMillis;
    public int readTimeoutMillis;
}
