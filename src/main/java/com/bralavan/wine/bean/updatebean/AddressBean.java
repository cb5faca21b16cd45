/*
 * Models a region tree in which each node has names, a code, a numeric id, a parent id and a child
 * list of the same type, so Gson builds the whole hierarchy recursively from nested Child arrays.
 * Getters and setters pass values through unchanged, and a null stays null.
 */
package com.bralavan.wine.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressBean implements Serializable {
    /**
     * AgentName : 北京市
     * AgentFullName : 北京市
     * Id : 1
     * PID : 0
     * AgentCode : 110000000000
     * AgentType : 1
     * Child : []
     */
    private String AgentName;
    private String AgentFullName;
    private String AgentCode;
    private Integer Id;
    /**
     * Only pid and child have explicit names; the other fields rely on Gson matching their exact spelling.
     */
    @SerializedName("PID")
    private Integer pid;
    private Integer AgentType;
    private Boolean IsBuy;
    /**
     * The alternate name lets Gson fill this list from either a Child or a child key, so both
     * spellings produce the same tree.
     */
    @SerializedName(value = "Child", alternate = {"child"})
    private ArrayList<AddressBean> child;

    public String getAgentName() {
        return AgentName;
    }

    public void setAgentName(String agentName) {
        AgentName = agentName;
    }

    public String getAgentFullName() {
        return AgentFullName;
    }

    public void setAgentFullName(String agentFullName) {
        AgentFullName = agentFullName;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public String getAgentCode() {
        return AgentCode;
    }

    public void setAgentCode(String agentCode) {
        AgentCode = agentCode;
    }

    public Integer getAgentType() {
        return AgentType;
    }

    public void setAgentType(Integer agentType) {
        AgentType = agentType;
    }

    /**
     * The accessor names drop the Is prefix of IsBuy; the value may be null when the key is
     * absent.
     */
    public Boolean getBuy() {
        return IsBuy;
    }

    public void setBuy(Boolean buy) {
        IsBuy = buy;
    }

    public ArrayList<AddressBean> getChild() {
        return child;
    }

    public void setChild(ArrayList<AddressBean> child) {
        this.child = child;
    }

    @Override
    public String toString() {
        // Prints only whether child is null and its size, not the children themselves, so logging
        // a node with 3 children yields childIsNull=false, childSize=3 and never walks the
        // subtree.
        return "AddressBean{" +
                "AgentName='" + AgentName + '\'' +
                ", AgentFullName='" + AgentFullName + '\'' +
                ", Id=" + Id +
                ", pid=" + pid +
                ", AgentCode='" + AgentCode + '\'' +
                ", AgentType=" + AgentType +
                ", IsBuy=" + IsBuy +
                ", childIsNull=" + (child == null) +
                ", childSize=" + ((child == null) ? 0 : child.size()) +
                '}';
    }
}
