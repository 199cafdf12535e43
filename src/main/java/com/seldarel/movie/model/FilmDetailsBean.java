/*
 * Holds one film's details as read-only values: every field is private with a getter and no
 * setter, so nothing in the class assigns them. Until they are filled from outside, the strings
 * and the list are null and state is 0.
 */
package com.seldarel.movie.model;

import java.util.ArrayList;

/**
 * Film details; state 1 means tickets are on sale, show_date is epoch seconds.
 */
public class FilmDetailsBean {
    private String title;
    private String director;
    private String artist;
    private String sort;
    private String runtime;
    private String scores;
    private String show_date;
    /**
     * state is the only numeric field; runtime, scores and show_date are kept as text, so callers
     * parse them where they need numbers.
     */
    private int state;
    private String description;
    private String litpic;
    private ArrayList<String> covers;

    public String getTitle() {
        return title;
    }

    public String getDirector() {
        return director;
    }

    public String getArtist() {
        return artist;
    }

    public String getSort() {
        return sort;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getScores() {
        return scores;
    }

    public String getShow_date() {
        return show_date;
    }

    public int getState() {
        return state;
    }

    public String getDescription() {
        return description;
    }

    public String getLitpic() {
        return litpic;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it change this bean.
     */
    public ArrayList<String> getCovers() {
        return covers;
    }
}
