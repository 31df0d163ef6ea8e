/*
 * Data holder for one category: its id, name, type and design strings plus a list of VideoEntry
 * items. The constructor replaces the default empty list with the list passed in, which may be
 * null.
 */
package app.hits.model;

import java.util.ArrayList;
import java.util.List;

public class HeadingGroup {
    public String categoryId;
    public String categoryName;
    public String categoryType;
    public String categoryDesign;
    public List<VideoEntry> entries = new ArrayList<>();

    public HeadingGroup(String categoryId, String categoryName, List<VideoEntry> entries, String categoryType, String categoryDesign) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.entries = entries;
        this.categoryType = categoryType;
        this.categoryDesign = categoryDesign;
    }
}
