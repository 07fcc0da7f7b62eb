package com.telnelio.isadanislam.model;

/**
 * A book category, read from the category table by DbConnection (columns 0 to 5 in field order)
 * or from the server's category JSON through Gson. All values are kept as strings.
 */
public class Category {

    public String id;
    public String name;
    public String image;
    public String description;
    public String status;
    public String order;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * An http(s) URL for server categories, an asset path such as "category/faith.png" for the
     * seeded ones.
     */
    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
