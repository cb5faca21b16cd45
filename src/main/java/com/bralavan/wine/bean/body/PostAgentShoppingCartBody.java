/*
 * Holds agent cart fields; IsLoan starts false and GuarantorUserName starts empty.
 */
package com.bralavan.wine.bean.body;

import java.io.Serializable;

public class PostAgentShoppingCartBody implements Serializable {
   public boolean IsLoan = false;
   public String GuarantorUserName = "";
    public boolean IsAgree;

    /**
     * A boxed Integer, so AgentType can stay null, while the primitive IsAgree defaults to false.
     */
    public Integer AgentType;
   public String AgentCode;
    public String AreaName;
   public String Pone;
   public String OfficeAddress;
   public String OfficeImgs;
}
