package app.ad.net;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class TimeoutHttpClient {

    public OkHttpClient client = null;

    /**
     * A default client without a cache, with 15 second connect, read and write timeouts.
     */
    public TimeoutHttpClient() {
        // 基于默认的 okHttp 配置构造一个自定义 Timeout 的 client
        client = new OkHttpClient.Builder().cache(null)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .build();
    }
}
