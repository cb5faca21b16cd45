/*
 * Mirrors a paged article-list response: a status envelope of code, msg and success wraps a body
 * whose page holds the paging counters and the list of articles. All fields are public and set
 * directly by the mapper or caller.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

public class ArticlesListBean implements Serializable {

    public BodyBean body;
    public Integer code;
    public String msg;
    public Boolean success;

    public static class BodyBean implements Serializable {

        public PageBean page;

        public static class PageBean implements Serializable {

            /**
             * Paging counters are boxed and null when absent; nothing checks that the list size
             * matches pageSize or that currPage lies within totalPage.
             */
            public Integer currPage;
            public Integer pageSize;
            public Integer totalCount;
            public Integer totalPage;
            public List<ArticlesBean> list;

            public static class ArticlesBean implements Serializable {

                public Integer articleId;
                public String category;
                public Integer categoryId;
                public Integer commentsNumber;
                public String content;
                public String createTime;
                /**
                 * Each article repeats its own paging fields, stored independently of the PageBean
                 * counters.
                 */
                public Integer currPage;
                public Integer likesNumber;
                public Integer nowPage;
                public Integer pageSize;
                public Integer rowIndex;
                public String secTitle;
                public Integer sort;
                public String title;
                public String titleImageName;
                public String titleImageUrl;
                public String titleLargeImageUrl;
                public Integer totalCount;
                public Integer totalPage;
                public String videoName1;
                public String videoName2;
                public String videoUrl1;
                public String videoUrl2;
                /**
                 * Primitive, so it is false when the value is absent, unlike the boxed fields
                 * around it.
                 */
                public boolean likesFlag;

            }
        }
    }
}
