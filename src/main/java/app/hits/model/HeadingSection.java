package app.hits.model;

import java.util.ArrayList;

public class HeadingSection {


    public String title;
    public ArrayList<Movie> sections;

    /**
     * Title and list are kept as given; the list is not copied.
     */
    public HeadingSection(String title, ArrayList<Movie> sections) {
        this.title = title;
        this.sections = sections;
    }
}
