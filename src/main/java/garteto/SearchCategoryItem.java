/*
 * Field names differ from the columns they take. iconName holds main_image, englishDescription and
 * localDescription hold main_header and main_header_bangla, and extraText holds main_description.
 */
package garteto;

/**
 * A main_category row as getMainCategory returns it: main_id, main_title, main_title_bangla, main_image, main_header, main_header_bangla, main_description.
 */
public class SearchCategoryItem {

    public final String categoryId;

    public final String englishName;

    public final String localName;

    public final String iconName;

    public final String englishDescription;

    public final String localDescription;

    public final String extraText;

    public SearchCategoryItem(String categoryId, String englishName, String localName, String iconName, String englishDescription, String localDescription, String extraText) {
        this.categoryId = categoryId;
        this.englishName = englishName;
        this.localName = localName;
        this.iconName = iconName;
        this.englishDescription = englishDescription;
        this.localDescription = localDescription;
        this.extraText = extraText;
    }
}
