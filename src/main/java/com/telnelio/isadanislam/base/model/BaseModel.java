package com.telnelio.isadanislam.base.model;

/**
 * Base of the row models that carry a type key and a display name. Subclasses such as
 * HomeCategory override the setters to keep the values in their own fields.
 */
public class BaseModel {

    private String type;
    private String name;

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }
}
