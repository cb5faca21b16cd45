/*
 * Retrofit interface whose calls return RxJava Observables. One call is a multipart POST built
 * from a map of named request-body parts. The other is a GET with a static header_extend header,
 * whose leading slash makes Retrofit resolve the path from the host root.
 */
package com.bralavan.wine.net;

import com.bralavan.wine.bean.AddAgainPageBean;
import com.bralavan.wine.bean.BaseResponseBean;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface ApiJavaService {

    /**
     * 评论
     * @param map
     * @return
     */
    @Multipart
    @POST("member/evaluate/info")
    Observable<BaseResponseBean<AddAgainPageBean>> evaluateAddAgainPage(@PartMap Map<String, RequestBody> map);

    /**
     * 获取待确认收货订单数量
     * @return
     */
    @GET("/v1/myEnsure/ensure/count")
    @Headers({"header_extend:uniapi"})
    Observable<BaseUpdateDataBean<List<Integer>>> getEnsureNoticeNum();

}
