/*
 * Result holder for a content save: a flag and a list of category names, defaulting to false and
 * an empty list.
 */
package com.video.whatsapp.model;

import java.util.ArrayList;

/**
 * What HandleSharePref.saveJson found: whether there is new content, and the names of the
 * categories that have it.
 */
public class NewContent {
    boolean newContent = false;
    ArrayList<String> categories = new ArrayList<String>();

    public boolean getNewContent() {
        return newContent;
    }

    public void setNewContent(boolean newContent) {
        this.newContent = newContent;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<String> categories) {
        // Stores the given list itself, so later changes by the caller show through getCategories.
        this.categories = categories;
    }
}
