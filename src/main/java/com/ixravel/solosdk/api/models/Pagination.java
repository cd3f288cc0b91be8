/*
 * Reads the paging numbers from a list response, so callers can compare the current page with the
 * total to tell whether more pages exist.
 */
package com.ixravel.solosdk.api.models;

import org.json.JSONObject;

/** The paging part ("meta": {"pagination": {...}}) of a list response. */
public class Pagination {

    private int currentPage = 1;
    private int totalPages = 1;

    /**
     * A missing meta, a missing pagination or a missing key each fall back to 1, so a response
     * without paging reads as page 1 of 1.
     */
    public static Pagination parse(JSONObject json) {
        Pagination pagination = new Pagination();
        JSONObject meta = json.optJSONObject("meta");
        JSONObject paging = meta != null ? meta.optJSONObject("pagination") : null;
        if (paging != null) {
            pagination.currentPage = paging.optInt("current-page", 1);
            pagination.totalPages = paging.optInt("total-pages", 1);
        }
        return pagination;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
