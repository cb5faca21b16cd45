/*
 * Holds a featured article's detail together with a list of recommended articles, inside the usual
 * response envelope.
 */
package com.bralavan.wine.bean;

import java.util.List;

/**
 * Describe: 精选文章详情实体类
 */
public class FearturedArticlesDetailBean {

    public Boolean success;
    public BodyBean body;
    public Integer code;
    public String msg;

    public static class BodyBean {

        /**
         * ArticleBean and TuiJianlistBean declare the same twenty fields, but they are separate
         * types, so turning one into the other means copying each field by hand.
         */
        public ArticleBean article;
        public List<TuiJianlistBean> tuiJianlist;

        public static class ArticleBean {

            /**
             * Paging counters sit on each article record itself, next to its content fields.
             */
            public String createTime;
            public Integer pageSize;
            public Integer nowPage;
            public Integer totalPage;
            public Integer rowIndex;
            public Integer currPage;
            public Integer totalCount;
            public String title;
            public Integer categoryId;
            public String secTitle;
            /**
             * Content is kept as a single String and is not processed here.
             */
            public String content;
            public Integer sort;
            public String videoName2;
            public String titleImageUrl;
            public Integer articleId;
            public String category;
            /**
             * Two video slots, each with its own name and URL; nothing here requires either one to
             * be filled.
             */
            public String videoName1;
            public String titleImageName;
            public String videoUrl1;
            public String videoUrl2;
        }

        public static class TuiJianlistBean {

            public String createTime;
            public Integer pageSize;
            public Integer nowPage;
            public Integer totalPage;
            public Integer rowIndex;
            public Integer currPage;
            public Integer totalCount;
            public String title;
            public Integer categoryId;
            public String secTitle;
            public String content;
            public Integer sort;
            public String videoName2;
            public String titleImageUrl;
            public Integer articleId;
            public String category;
            public String videoName1;
            public String titleImageName;
            public String videoUrl1;
            public String videoUrl2;
        }
    }
}
