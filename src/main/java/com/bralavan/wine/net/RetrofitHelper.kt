package com.bralavan.wine.net

import com.bralavan.wine.BuildConfig
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the one Retrofit client of the app: HttpHeaderInterceptor routes tagged requests to their
 * host and adds the token headers, MyLogger logs the JSON bodies.
 *
 * The system property `bralavan.backend` (for example http://127.0.0.1:8080) points every backend
 * host at that server, the backend stand-in; the hosts in BuildConfig stay as they are.
 */
class RetrofitHelper private constructor() {

    companion object {
        const val BACKEND_PROPERTY = "bralavan.backend"

        @Volatile
        private var instance: RetrofitHelper? = null

        @JvmStatic
        fun getInstance(): RetrofitHelper =
            instance ?: synchronized(this) { instance ?: RetrofitHelper().also { instance = it } }
    }

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.HOST_URL)
        .client(client())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()

    val apiService: ApiService = retrofit.create(ApiService::class.java)

    val apiJavaService: ApiJavaService = retrofit.create(ApiJavaService::class.java)

    private fun client(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(NetConstant.CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(NetConstant.READ_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(HttpHeaderInterceptor())
        HttpUrl.parse(System.getProperty(BACKEND_PROPERTY, ""))?.let { backend ->
            builder.addInterceptor { chain ->
                val url = chain.request().url().newBuilder()
                    .scheme(backend.scheme()).host(backend.host()).port(backend.port()).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
        return builder
            .addInterceptor(HttpLoggingInterceptor(MyLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()
    }
}
