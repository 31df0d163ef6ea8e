/*
 * The constructor ignores all eight arguments, so instances carry no data.
 */
package app.hits.model;

public class Language {
    public Language(Integer id, String name, String description, String image, String languageImage, String category,  String isActive, String createdBy) {
    }
}
