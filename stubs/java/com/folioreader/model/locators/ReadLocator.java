// Stand-in for the FolioReader epub library: the reading position handed back when the reader closes.
package com.folioreader.model.locators;

/**
 * Where the reader was in a book: the book's path and a position in it.
 */
public class ReadLocator {
    private final String bookPath;
    private final long position;

    public ReadLocator(String bookPath, long position) {
        this.bookPath = bookPath;
        this.position = position;
    }

    public String getBookPath() {
        return bookPath;
    }

    public long getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "ReadLocator{" + bookPath + ", " + position + "}";
    }
}
