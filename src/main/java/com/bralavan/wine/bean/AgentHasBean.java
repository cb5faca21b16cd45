package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * The regions already taken by agents, as display text per level.
 */
public class AgentHasBean implements Serializable {

    private String ShowHasBeenAgentProvince;
    private String ShowHasBeenAgentCity;
    private String ShowHasBeenAgentArea;

    public String getShowHasBeenAgentProvince() {
        return ShowHasBeenAgentProvince;
    }

    public String getShowHasBeenAgentCity() {
        return ShowHasBeenAgentCity;
    }

    public String getShowHasBeenAgentArea() {
        return ShowHasBeenAgentArea;
    }
}
