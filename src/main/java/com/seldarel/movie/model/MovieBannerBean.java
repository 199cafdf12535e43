/*
 * Two read-only strings with getters only, both null until filled from outside.
 */
package com.seldarel.movie.model;

/**
 * A banner: image URL and target (http URL, CC_<filmId> or XQ_<filmId>).
 */
public class MovieBannerBean {
    private String logo;
    private String url;

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }
}
