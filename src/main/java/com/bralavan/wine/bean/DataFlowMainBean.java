/*
 * Holds one data-flow summary response: a status envelope (code, success flag, message) around a
 * body of per-user totals and level information. All nested types implement Serializable too, so
 * the whole object graph can pass through Java serialization. The body stores its amounts as
 * BigDecimal, so compare them with compareTo rather than equals: 1.0 and 1.00 are equal by
 * compareTo but not by equals, because equals also checks scale.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Describe: 数据流总体实体类
 */
public class DataFlowMainBean implements Serializable {

    public Integer code;
    public Boolean success;
    public String msg;
    public BodyBean body;


    public static class BodyBean implements Serializable{

        public Integer UserId;
        public BigDecimal SumV;
        public BigDecimal ShopV;
        public BigDecimal GroupV;
        public BigDecimal OtherV;
        public BigDecimal CheckV;
        public BigDecimal Productamt;
        public BigDecimal Notreturnloandamt;
        public BigDecimal Returnloandamt;
        public BigDecimal Loandamt;
        public BigDecimal Notreturnamt;
        public BigDecimal Returnamt;
        public BigDecimal DanBaoAmt_Not;
        public BigDecimal DanBaoAmt_In;
        public BigDecimal DanBaoAmt;
        /**
         * The current, previous and next levels use three separate classes, so an instance of one
         * cannot be assigned to a field of another.
         */
        public CurrentUserLevelBean CurrentUserLevel;
        public PrevUserLevelBean PrevUserLevel;
        public NextUserLevelBean NextUserLevel;
        public BigDecimal NextMinGroupV;
        public BigDecimal NextGroupV;
        public BigDecimal Shop_Fanli;
        public BigDecimal Grop_Fanli;
        public BigDecimal Income_Total;

        public static class CurrentUserLevelBean implements Serializable{


            public Integer Level;
            public String LevelName;
            /**
             * Only this level class stores GroupV as a Double; the previous and next levels use
             * BigDecimal, so comparing across them needs a conversion such as
             * BigDecimal.valueOf(double).
             */
            public Double GroupV;
            public String Description;
        }

        public static class PrevUserLevelBean implements Serializable{
            public Integer Level;
            public String LevelName;
            public BigDecimal GroupV;

        }

        public static class NextUserLevelBean implements Serializable{
            public Integer Level;
            public String LevelName;
            public BigDecimal GroupV;
        }

    }

}
