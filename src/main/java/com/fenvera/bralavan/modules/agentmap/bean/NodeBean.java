package com.fenvera.bralavan.modules.agentmap.bean;

import java.util.List;

/**
 * The texts of the agency programme's tabs, read from assets/nodes.json: one list of titled
 * paragraphs per tier (region, province, city, county).
 */
public class NodeBean {
    private List<NodeItemDTO> region;
    private List<NodeItemDTO> province;
    private List<NodeItemDTO> city;
    private List<NodeItemDTO> area;

    public List<NodeItemDTO> getRegion() {
        return region;
    }

    public List<NodeItemDTO> getProvince() {
        return province;
    }

    public List<NodeItemDTO> getCity() {
        return city;
    }

    public List<NodeItemDTO> getArea() {
        return area;
    }

    public static class NodeItemDTO {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
