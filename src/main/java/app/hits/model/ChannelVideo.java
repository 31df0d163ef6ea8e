/*
 * Holds nothing: the constructor takes twenty arguments and stores none of them, and the class
 * declares no fields.
 */
package app.hits.model;

public class ChannelVideo{

    public ChannelVideo(Integer id, String title, String sectionCategoryName, String sectionCategoryId, String categoryId, Integer countryId, Integer stateId, Float rating, Boolean isActive, String image, String createdBy, int adsStatus, String fileType, String videoUrl, String continueWatchingTime, String paid, String price, String section, String subcategoryColor, String state) {
    }
}
