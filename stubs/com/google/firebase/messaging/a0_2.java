package com.google.firebase.messaging;

import okhttp3.Request;
import okhttp3.RequestBody;

/** Stand-in for OkHttp's Request.Builder under an obfuscated name: h url, f header, g method, a build. */
public final class a0_2 {
    private final Request.Builder builder = new Request.Builder();

    public a0_2(int flags) {
    }

    public void h(String url) {
        builder.url(url);
    }

    public void f(String name, String value) {
        builder.header(name, value);
    }

    public void g(String method, RequestBody body) {
        builder.method(method, body);
    }

    public b0_2 a() {
        return new b0_2(builder.build());
    }
}
