/*
 * Maps a paged article response through three nested levels: the outer code, msg and success wrap
 * a body, whose page holds the paging counters and a list of ListBean articles. Every field is a
 * public boxed type, so a key missing from the JSON reads as null at the level where it was lost,
 * and callers must check body and page before reaching list.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;
import java.util.List;

public class FeaturedArticlesListBean implements Serializable {

    /**
     * code : 10000
     * msg : 成功！
     * success : true
     * body : {"page":{...}}
     */

    public Integer code;
    public String msg;
    public Boolean success;
    public BodyBean body;


    public static class BodyBean implements Serializable {

        public PageBean page;

        public static class PageBean implements Serializable {
            /**
             * totalPage : 1
             * totalCount : 2
             * pageSize : 10
             * currPage : 1
             * list : [...]
             */

            public Integer totalPage;
            public Integer totalCount;
            public Integer pageSize;
            public Integer currPage;
            public List<ListBean> list;

            /**
             * Each article carries its own text, category, image and video fields, and repeats
             * page counters such as totalPage and currPage alongside rowIndex; content holds HTML
             * markup, as in the sample above.
             */
            public static class ListBean implements Serializable {
                /**
                 * articleId : 1
                 * title : 社区技术
                 * content : <p>
                 葫芦岛市社区(街道)综合服务图示
                 </p>
                 * categoryId : 0
                 * category : 社区技术
                 * secTitle : 社区技术
                 * titleImageUrl : http://localhost:8083/data/images/info/c7d42c57-4873-4941-b981-7ef427d62018.png
                 * videoUrl1 :
                 * videoUrl2 :
                 * sort : 1
                 * createTime : 2023-03-10 18:59:59
                 * videoName1 :
                 * videoName2 :
                 * titleImageName :
                 * nowPage : 1
                 * totalPage : 1
                 * totalCount : 2
                 * pageSize : 10
                 * currPage : 1
                 * rowIndex : 0
                 */

                public Integer articleId;
                public String title;
                public String content;
                public Integer categoryId;
                public String category;
                public String secTitle;
                public String titleImageUrl;
                public String videoUrl1;
                public String videoUrl2;
                /**
                 * sort and createTime are kept as received, and createTime is a string rather than
                 * a parsed date.
                 */
                public Integer sort;
                public String createTime;
                public String videoName1;
                public String videoName2;
                public String titleImageName;
                public Integer nowPage;
                public Integer totalPage;
                public Integer totalCount;
                public Integer pageSize;
                public Integer currPage;
                public Integer rowIndex;
            }
        }
    }
}
