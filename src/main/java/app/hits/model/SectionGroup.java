/*
 * Pairs a section title with the list of UserItem entries shown under it.
 */
package app.hits.model;

import java.util.ArrayList;

public class SectionGroup {

    public String title;
    public ArrayList<UserItem> entries;

    public SectionGroup(String title, ArrayList<UserItem> entries) {
        this.title = title;
        this.entries = entries;
    }
}
