package app.wallpaper.model;

/**
 * Pairs a numeric category id with its name.
 */
public class Category {

    public int categoryId;
    public String categoryName;

    public Category(int categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

}
