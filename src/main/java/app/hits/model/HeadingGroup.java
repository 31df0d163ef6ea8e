package app.hits.model;

import java.util.ArrayList;
import java.util.List;

public class HeadingGroup {
    public String headingName;
    public String headingId;
    public String summary;
    public String footer;
    /**
     * Starts as an empty list, but the constructor always overwrites it, so it is null if null is
     * passed.
     */
    public List<VideoEntry> entries = new ArrayList<>();

    public HeadingGroup(String headingName, String headingId, List<VideoEntry> entries, String summary, String footer) {
        this.headingName = headingName;
        this.headingId = headingId;
        this.entries = entries;
        this.summary = summary;
        this.footer = footer;
    }
}
