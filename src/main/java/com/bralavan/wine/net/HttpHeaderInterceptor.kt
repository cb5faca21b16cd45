/*
 * Rewrites outgoing OkHttp requests. A request carrying the header_extend marker has that marker
 * removed and its HOST_URL prefix swapped for the base URL the marker names. It then gets both a
 * vUserBaseInfo and a token header, read from DkSPUtils, while any other request only gets the
 * token header. Both paths proceed down the chain, and a response with status 500 or above is
 * reported to the crash reporter with the request method, URL and, when it looks like text, the
 * request body. The response is returned as received.
 */
package com.bralavan.wine.net

import android.util.Log
import com.alibaba.fastjson.util.IOUtils
import com.bralavan.wine.BuildConfig
import com.tencent.bugly.crashreport.CrashReport
import com.bralavan.wine.utils.DkSPUtils
import java.io.EOFException
import java.io.IOException
import java.util.Locale
import java.util.Objects
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * 配置请求头的拦截器
 */
class HttpHeaderInterceptor : Interceptor {

    /**
     * Lowercase marker values, compared against the lowercased header_extend value to pick a base
     * URL.
     */
    interface OtherHostTag {
        companion object {
            const val APP_API = "uniapi"
            const val PAY_API = "payapi"
            const val U_API = "uapi"
            const val V_SHOP = "vshop"
            const val CERT_API = "certapi"

        }


    }

    companion object {
        private const val TAG = "HttpHeaderInterceptor"
        /**
         * Callers add this header to choose a route; intercept strips it so it never reaches the
         * server.
         */
        const val Header_Extend = "header_extend"

        /**
         * Returns true if the body in question probably contains human readable text. Uses a small
         * sample of code points to detect unicode control characters commonly used in binary file
         * signatures.
         */
        fun isPlaintext(buffer: Buffer): Boolean {
            // Copies at most the first 64 bytes and decodes at most 16 code points from them. A
            // 10-byte ASCII body yields 10 plain code points and returns true. A body whose first
            // byte is 0 decodes to code point 0, an ISO control character that is not whitespace,
            // and returns false.
            return try {
                val prefix = Buffer()
                // copyTo leaves the source buffer unread, so the caller can still read the whole
                // body afterwards.
                buffer.copyTo(prefix, 0, if (buffer.size() < 64) buffer.size() else 64)
                var i = 0
                while (i < 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint: Int = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                    i++
                }
                true
            } catch (e: EOFException) {
                false // Truncated UTF-8 sequence.
            }
        }
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // 过滤掉使用用户信息的请求
        val headerU = original.headers(Header_Extend)
        val orgiResp: Response
        // Only the first header_extend value chooses the route, though removeHeader below drops
        // every value.
        if (headerU.size > 0) {
            //构建匹配请求路由
            val newestRequest: Request
            val requestBuilder = original.newBuilder()
            //移除自定义请求头
            requestBuilder.removeHeader(Header_Extend)
            val httpUrl = original.url().toString()
            // For example, a marker of VShop is lowercased to vshop and selects HOST_URL_VSHOP.
            val routeURl = when (headerU[0].lowercase(Locale.getDefault())) {
                // Only the HOST_URL prefix is swapped, so a URL on any other host keeps its
                // address.
                OtherHostTag.APP_API -> HttpUrl.parse(
                    httpUrl.replace(
                        BuildConfig.HOST_URL,
                        BuildConfig.HOST_URL_APPAPI
                    )
                )
                OtherHostTag.PAY_API -> HttpUrl.parse(
                    httpUrl.replace(
                        BuildConfig.HOST_URL,
                        BuildConfig.HOST_URL_PAYAPI
                    )
                )

                OtherHostTag.V_SHOP -> HttpUrl.parse(
                    httpUrl.replace(
                        BuildConfig.HOST_URL,
                        BuildConfig.HOST_URL_VSHOP
                    )
                )
                OtherHostTag.CERT_API -> HttpUrl.parse(
                    httpUrl.replace(
                        BuildConfig.HOST_URL,
                        BuildConfig.HOST_URL_CERTAPI
                    )
                )
                OtherHostTag.U_API -> HttpUrl.parse(
                    httpUrl.replace(
                        BuildConfig.HOST_URL,
                        BuildConfig.HOST_URL_UAPI
                    )
                )

                // 未匹配的标记保持原地址
                else -> HttpUrl.parse(httpUrl)

            }
            // HttpUrl.parse returns null for a URL it cannot parse, so a bad replacement fails
            // here with a NullPointerException instead of being sent.
            newestRequest = requestBuilder.url(Objects.requireNonNull(routeURl)).build()
            val token: String = DkSPUtils.getString("token_bralavan", "")
            Log.i(TAG, "new token present = " + token.isNotEmpty())
            Log.i(TAG, "new url = " + newestRequest.url())
            //添加特定的请求头信息
            val newestRequestBuilder = newestRequest.newBuilder()
                .header(
                    "vUserBaseInfo",
                    DkSPUtils.getString("token_bralavan", "")
                )
                .header(
                    "token",
                    DkSPUtils.getString("token", "")
                )
            // 组装请求，返回结果
            orgiResp = chain.proceed(newestRequestBuilder.build())
            // Only server errors of 500 and above are reported; 4xx responses go back to the
            // caller unreported.
            if (orgiResp.code() != 200 && orgiResp.code() >= 500) {
                Log.e(
                    TAG,
                    " url======:" + orgiResp.request().url() + "=======new code====" + orgiResp.code()
                )
                postCatchException(orgiResp)
            }
        } else {
            val token: String = DkSPUtils.getString("token", "")
            Log.i(TAG, "old token present = " + token.isNotEmpty())
            Log.i(TAG, "old url = " + original.url())
            //添加请求头（保证其没有多余的请求头信息）

            val request = original.newBuilder()
                .header("token", token)
                .build()
            //执行请求
            orgiResp = chain.proceed(request)
            if (orgiResp.code() != 200 && orgiResp.code() >= 500) {
                Log.e(
                    TAG,
                    " url======:" + orgiResp.request().url() + "=======old code====" + orgiResp.code()
                )
                postCatchException(orgiResp)
            }
        }
        return orgiResp
    }


    @Throws(IOException::class)
    private fun postCatchException(response: Response) {
        // Only the request body is captured; the response body is left unread for the caller.
        val bufferRequest = Buffer()
        val requestBody = response.request().body()
        if (requestBody != null) {
            requestBody.writeTo(bufferRequest)
            if (!isPlaintext(bufferRequest)) {
                // Binary bodies are cleared so the report's Body part is empty rather than raw
                // bytes.
                bufferRequest.clear()
            }
        }
        // With a plain-text body the message reads like "--> POST <url>  Code:502  Body:{...}";
        // readString empties the buffer as it builds the message.
        val mesg = (("--> "
                + response.request().method()
                + ' '.toString()
                + response.request().url()
                + "  Code:"
                + response.code()
                + "  Body:"
                + bufferRequest.readString(
            IOUtils.UTF8
        )
                ))
        CrashReport.postCatchedException(Throwable(mesg))
    }
}
