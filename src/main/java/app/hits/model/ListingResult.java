package app.hits.model;

import java.util.List;

public class ListingResult {
    public List<SliderItem> sliders = null;
    public List<HeadingGroup> headings = null;


    /**
     * Only sliders and headings are stored, by reference; either may be null.
     */
    public ListingResult(List<SliderItem> sliders, List<ChannelVideo> channelVideos, List<Language> languages, List<VideoEntry> myList, List<HeadingGroup> headings, int sortOrder) {
        this.sliders = sliders;
        this.headings = headings;
    }


}
