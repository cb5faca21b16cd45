/*
 * Holds the list of featured-article categories, each with its id, name and paging counters.
 */
package com.bralavan.wine.bean;

import java.util.List;

/**
 * Describe: 精选文章 分类实体类
 */
public class FeaturedArticlesCategoryBean {

    public Boolean success;
    public Integer code;
    public String msg;
    public List<BodyBean> body;

    public static class BodyBean {

        public Integer currPage;
        public Integer id;
        public Integer nowPage;
        public String name;
        public Integer pageSize;
        public Integer rowIndex;
        public Integer totalCount;
        public Integer totalPage;
    }
}
