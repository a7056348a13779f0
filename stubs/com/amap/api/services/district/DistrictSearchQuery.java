/*
 * Stand-in for AMap's search SDK (its servers can't be reached): answers locally from the
 * gazetteer in seed.json. What a district search asks for: a region name, and whether to return
 * its boundary.
 */
package com.amap.api.services.district;

public class DistrictSearchQuery {
    private String keywords;
    private boolean showBoundary;

    public DistrictSearchQuery() {
    }

    /**
     * keywordsLevel and pageNum are ignored in this stub, unlike AMap, which keeps both on the
     * query and sends them with the search.
     */
    public DistrictSearchQuery(String keywords, String keywordsLevel, int pageNum) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public boolean isShowBoundary() {
        return showBoundary;
    }

    public void setShowBoundary(boolean showBoundary) {
        this.showBoundary = showBoundary;
    }
}
