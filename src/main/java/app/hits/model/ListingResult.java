package app.hits.model;

import java.util.List;

public class ListingResult {
    public List<SliderItem> result = null;
    public List<HeadingGroup> headings = null;


    /**
     * Only result and headings are stored, by reference; either may be null.
     */
    public ListingResult(List<SliderItem> result, List<ProductInfo> productInfos, List<UserProfile> userProfiles, List<VideoEntry> myList, List<HeadingGroup> headings, int sortOrder) {
        this.result = result;
        this.headings = headings;
    }


}
