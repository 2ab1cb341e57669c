package app.ad.net;

import a.b.k.p;

import e.b0;
import e.l0.c_2;

import java.util.concurrent.TimeUnit;

public class TimeoutHttpClient {

    public b0 client = null;

    /**
     * The builder copies every field of a default-constructed b0, except k, which is set to null.
     */
    public TimeoutHttpClient() {
        // 基于默认的 okHttp 配置构造一个自定义 Timeout 的 client
        b0 okHttpClient = new b0(new b0.a_2());
        b0.a_2 builder = new b0.a_2();
        builder.a = okHttpClient.a;
        builder.b = okHttpClient.b;
        p.E(builder.c, okHttpClient.c_4);
        p.E(builder.d_4, okHttpClient.d_4);
        builder.e_4 = okHttpClient.e_4;
        builder.f = okHttpClient.f;
        builder.g = okHttpClient.g;
        builder.h = okHttpClient.h;
        builder.i = okHttpClient.i;
        builder.j = okHttpClient.j;
        builder.k = null;
        builder.l = okHttpClient.l;
        builder.m = okHttpClient.m;
        builder.n = okHttpClient.n_2;
        builder.o = okHttpClient.o;
        builder.p = okHttpClient.p;
        builder.q_2 = okHttpClient.q_2;
        builder.r = okHttpClient.r;
        builder.s = okHttpClient.s;
        builder.t_2 = okHttpClient.t_2;
        builder.u_2 = okHttpClient.u_2;
        builder.v = okHttpClient.v;
        builder.w = okHttpClient.w;
        builder.x = okHttpClient.x;
        builder.y = okHttpClient.y;
        builder.z = okHttpClient.z;
        builder.A = okHttpClient.A;
        builder.B = okHttpClient.B;
        builder.C = okHttpClient.C;
        builder.D = okHttpClient.D;
        // These run after y, z and A were copied, so the copied values are overwritten. Each takes
        // c_2.d of 15 seconds.
        builder.y = c_2.d("timeout", 15L, TimeUnit.SECONDS);
        builder.z = c_2.d("timeout", 15L, TimeUnit.SECONDS);
        builder.A = c_2.d("timeout", 15L, TimeUnit.SECONDS);
        client = new b0(builder);
    }
}
