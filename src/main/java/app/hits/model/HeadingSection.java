/*
 * Holds a section title and the list of Movie objects shown under it.
 */
package app.hits.model;

import java.util.ArrayList;

public class HeadingSection {


    public String title;
    public ArrayList<Movie> movies;

    public HeadingSection(String title, ArrayList<Movie> movies) {
        this.title = title;
        this.movies = movies;
    }
}
