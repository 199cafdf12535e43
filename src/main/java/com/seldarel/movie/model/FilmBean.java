/*
 * Read-only film record in which every field is a string, including duration and myscores, so any
 * numeric use needs parsing first.
 */
package com.seldarel.movie.model;

/**
 * A film in a list.
 */
public class FilmBean {
    /**
     * aid is the identifier TwoKmFragment sends as the film_id extra when a film is tapped.
     */
    private String aid;
    private String title;
    private String litpic;
    private String director;
    private String artist;
    private String show_date;
    private String duration;
    private String myscores;

    public String getAid() {
        return aid;
    }

    public String getTitle() {
        return title;
    }

    public String getLitpic() {
        return litpic;
    }

    public String getDirector() {
        return director;
    }

    public String getArtist() {
        return artist;
    }

    public String getShow_date() {
        return show_date;
    }

    public String getDuration() {
        return duration;
    }

    public String getMyscores() {
        return myscores;
    }
}
