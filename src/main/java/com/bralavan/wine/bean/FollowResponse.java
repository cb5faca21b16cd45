/*
 * Holds one page of followed entries, each with an id, a name, image names and their URLs, plus
 * paging data. Its sort and pageable blocks match those of the other paged responses, but they are
 * separate types.
 */
package com.bralavan.wine.bean;

import java.util.ArrayList;
import java.util.List;

public class FollowResponse {

    public int totalPages;
    public int totalElements;
    public boolean last;
    public SortBeanX sort;
    public int size;
    public List<ContentBean> content;
    public boolean first;
    public int number;
    public int numberOfElements;
    public PageableBean pageable;
    public boolean empty;

    public static class ContentBean {

        public int id;
        public String name;
        public String memberAvatar;
        public String logo;
        public String memberAvatarUrl;
        public String logoUrl;
        /**
         * Declared as ArrayList rather than List, so only an ArrayList or a subclass can be
         * assigned to it.
         */
        public ArrayList<String> avatarUrl;
    }

    public static class SortBeanX {

        public boolean sorted;
        public boolean unsorted;
        public boolean empty;
    }

    public static class PageableBean {

        public SortBean sort;
        public int pageSize;
        public int pageNumber;
        public int offset;
        public boolean unpaged;
        public boolean paged;

        public static class SortBean {

            public boolean sorted;
            public boolean unsorted;
            public boolean empty;
        }
    }
}
