package app.hits.model;

public class ChannelVideo{

    public ChannelVideo(Integer id, String name, String categoryColor, String image, String categoryId, Integer countryId, Integer stateId, Float price, Boolean isActive, String createdOn, String createdBy, int adsStatus, String subcategoryName, String subcategoryId, String sizeName, String cityName, String categoryName, String section, String subcategoryColor, String state) {
    }
}
