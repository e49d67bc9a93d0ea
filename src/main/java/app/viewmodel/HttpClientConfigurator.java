/*
 * Client setup callback that sets both the read timeout and the connect timeout of an OkHttp
 * builder to 60 seconds, leaving its other settings as they were. The shared INSTANCE holds no
 * state.
 */
package app.viewmodel;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientConfigurator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final HttpClientConfigurator INSTANCE = new HttpClientConfigurator();

    public HttpClientConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        OkHttpClient.Builder builder = (OkHttpClient.Builder) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$setClient");
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.readTimeout(60L, timeUnit);
        builder.connectTimeout(60L, timeUnit);
        return kotlin.Unit.INSTANCE;
    }
}
