package http;

import java.util.concurrent.TimeUnit;

/** Second stand-in name for OkHttp's client, built from HttpClientBuilder. */
public final class HttpClient extends okhttp.OkHttpClient {
    public HttpClient(HttpClientBuilder builder) {
        super(new okhttp3.OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeoutMillis, TimeUnit.MILLISECONDS)
                .build());
    }
}
