package com.bralavan.wine.net;

import com.bralavan.wine.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client of the app: HttpHeaderInterceptor routes tagged requests to their
 * host and adds the token headers, MyLogger logs the JSON bodies.
 * <p>
 * The system property {@code bralavan.backend} (for example http://127.0.0.1:8080) points every
 * backend host at that server, the backend stand-in; the hosts in BuildConfig stay as they are.
 */
public class RetrofitHelper {

    public static final String BACKEND_PROPERTY = "bralavan.backend";

    private static volatile RetrofitHelper instance;

    private final ApiService apiService;
    private final ApiJavaService apiJavaService;

    private RetrofitHelper() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.HOST_URL)
                .client(client())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
        apiJavaService = retrofit.create(ApiJavaService.class);
    }

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public ApiJavaService getApiJavaService() {
        return apiJavaService;
    }

    private static OkHttpClient client() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(NetConstant.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(NetConstant.READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new HttpHeaderInterceptor());
        HttpUrl backend = HttpUrl.parse(System.getProperty(BACKEND_PROPERTY, ""));
        if (backend != null) {
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        return builder
                .addInterceptor(new HttpLoggingInterceptor(new MyLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
    }
}
