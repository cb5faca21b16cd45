/*
 * Holds an H5 login result that mixes lower-camel fields (member, token and third-party profile)
 * with capitalized Id, Data, Success, Message and Code. Both groups live on one flat object. Any
 * field can be null because every field is a reference type.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class H5LoginResponse implements Serializable {

    public String memberId;
    public String memberName;
    public String token;
    public String inviteId;
    public Integer Id;
    public String Data;
    public Boolean Success;
    public String Message;
    public Integer Code;
    public String accessToken;
    public String openId;
    public String unionId;
    public String nickname;
    public String headImgUrl;
    public Integer status;


    @Override
    public String toString() {
        return "H5LoginResponse{" +
                "memberId=" + memberId +
                ", memberName='" + memberName + '\'' +
                ", token='" + token + '\'' +
                ", inviteId=" + inviteId +
                ", Id=" + Id +
                ", Data=" + Data +
                ", Success=" + Success +
                ", Message='" + Message + '\'' +
                ", Code=" + Code +
                ", accessToken='" + accessToken + '\'' +
                ", openId='" + openId + '\'' +
                ", unionId='" + unionId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", status=" + status +
                '}';
    }
}
