/*
 * Holds one catalog item. Its fields are annotated for Gson, and it passes between Android
 * components as a Parcelable. Parcelling goes through writeToParcel and the Parcel constructor,
 * which must handle fields in the same order. The folder methods build epub and jpg paths under an
 * ebook_app directory, either in AppController's files directory or in the app's external
 * Documents directory. They create missing folders as a side effect, and the instance versions
 * record the last folder in folderFile. getModifiedDate turns the stored date strings into a Date,
 * with the epoch as fallback.
 */
package com.telnelio.isadanislam.model;

import android.content.Context;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.telnelio.isadanislam.AppController;
import com.telnelio.isadanislam.util.StringUtil;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Book implements Parcelable {

    public String id;
    public String title;
    public String author;
    public String publisher;
    public String description;
    public String type;
    public String attachment;

    @SerializedName("category_id")
    public String categoryId;
    public String category;
    public String status;
    public String image,dateHistory;
    public String image_banner;
    /**
     * Overwritten by each instance folder method, epub or image, so it holds whichever folder was
     * built last; it is never parcelled.
     */
    private File folderFile;

    public boolean is_new, is_history, is_bookmark;
    /**
     * Gson maps the JSON key "last chapter", space included, onto this field.
     */
    @SerializedName("last chapter")
    private int pageBookmark;

    /**
     * getModifiedDate parses both modified_date and created_date with this pattern.
     */
    public final static String DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public final static String TYPE_EBOOK = "ebook", TYPE_AUDIO = "audio", TYPE_VIDEO = "video", TYPE_YOUTUBE = "youtube";
    public static int DOWNLOAD_IMAGE = 1;
    public static int DOWNLOAD_BOOK = 2;
    /**
     * Not written to the Parcel, so an unparcelled copy has 0 here; modified_date and created_date
     * likewise come back null.
     */
    private int typeDownload;
    public String modified_date;
    public String created_date;


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * without the other shifts every later value. Any non-zero byte reads back as true.
     */
    protected Book(Parcel in) {
        id = in.readString();
        title = in.readString();
        author = in.readString();
        publisher = in.readString();
        description = in.readString();
        type = in.readString();
        attachment = in.readString();
        categoryId = in.readString();
        category = in.readString();
        status = in.readString();
        image = in.readString();
        dateHistory = in.readString();
        image_banner = in.readString();
        is_new = in.readByte() != 0;
        is_history = in.readByte() != 0;
        is_bookmark = in.readByte() != 0;
        pageBookmark = in.readInt();
    }

    /**
     * Each boolean goes out as one byte, 1 or 0, and pageBookmark goes last as an int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(publisher);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(attachment);
        dest.writeString(categoryId);
        dest.writeString(category);
        dest.writeString(status);
        dest.writeString(image);
        dest.writeString(dateHistory);
        dest.writeString(image_banner);
        dest.writeByte((byte) (is_new ? 1 : 0));
        dest.writeByte((byte) (is_history ? 1 : 0));
        dest.writeByte((byte) (is_bookmark ? 1 : 0));
        dest.writeInt(pageBookmark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<Book> CREATOR = new Parcelable.Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel in) {
            return new Book(in);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public void setDateHistory(String dateHistory) {
        this.dateHistory = dateHistory;
    }

    public String getDateHistory() {
        return dateHistory;
    }

    public String getImage_banner() {
        return image_banner;
    }

    public void setImage_banner(String image_banner) {
        this.image_banner = image_banner;
    }

    public int getPageBookmark() {
        return pageBookmark;
    }

    public void setPageBookmark(int pageBookmark) {
        this.pageBookmark = pageBookmark;
    }

    public boolean isIs_history() {
        return is_history;
    }

    public void setIs_history(boolean is_history) {
        this.is_history = is_history;
    }

    public boolean isIs_bookmark() {
        return is_bookmark;
    }

    public void setIs_bookmark(boolean is_bookmark) {
        this.is_bookmark = is_bookmark;
    }

    /**
     * Leaves every field at its default, null, false or 0, for Gson or callers to fill.
     */
    public Book() {

    }


    public int getTypeDownload() {
        return typeDownload;
    }

    public void setTypeDownload(int typeDownload) {
        this.typeDownload = typeDownload;
    }

    /**
     * Appends ".jpg" after passing the title through StringUtil.replaceSpace, whereas
     * getFileBookExtension passes the title with ".epub" already attached.
     */
    public String getImageExtension() {
        return StringUtil.replaceSpace(title) + ".jpg";
    }

    public String getFileBookExtension() {
        return StringUtil.replaceSpace(title + ".epub");
    }

    /**
     * Builds the same path as getSdcardURLBookInternal but returns it as a String; either call
     * creates ebook_app/epub when missing.
     */
    public String getSdcardURLBook() {
        String save = new File(getFolderEbookInternal(), StringUtil.replaceSpace(title) + ".epub").getPath();
        Log.e("Files", "save:" + save);
        return save;
    }
    public File getSdcardURLBookInternal() {
        File save = new File(getFolderEbookInternal(), StringUtil.replaceSpace(title) + ".epub");
        Log.e("Files", "" + save.getPath());
        return save;
    }
    /**
     * Resolves the given name inside the internal image folder, creating that folder first if
     * needed.
     */
    public File getSdcardURLImageInternal(String path) {
        File save = new File(getFolderImageInternal(),path);
        Log.e("Files", "" + save.getPath());

        return save;
    }

    /**
     * Joins "/" and the file name onto the external epub folder string, so this call creates that
     * folder when missing.
     */
    public String getSdcardURLBookExternal(Context context) {
        String save = getSdcardFolderBookExternal(context) + "/" + StringUtil.replaceSpace(title) + ".epub";
        Log.e("Files", "" + save);
        return save;
    }

    public String getSdcardURLImage() {
        String save = new File(getFolderImageInternal(), StringUtil.replaceSpace(title) + ".jpg").getPath();

        Log.e("Files", "" + save);

        return save;
    }
    /**
     * Being static, it takes the file name and a Context instead of using the title.
     */
    public static String getSdcardURLImageExternal(String name,Context context) {
        String save = new File(getSdcardFolderImageExternal(context), name).getPath();

        Log.e("Files", "" + save);

        return save;
    }

    /**
     * Root is the app's external Documents directory from Context.getExternalFilesDir. Folders are
     * made only when epub is missing, with ebook_app first, because File.mkdir creates a single
     * level and fails when the parent is absent. Also sets folderFile.
     */
    public String getSdcardFolderBookExternal(Context context) {
        File root = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

        File folder = new File(root+"/ebook_app");

        folderFile = new File(root+"/ebook_app/epub/");

        if (!folderFile.exists()) {
           folder.mkdir();
            folderFile.mkdir();
        }
        return folderFile.toString();

    }
    /**
     * Checks parent and child separately, so an existing ebook_app with a missing epub still gets
     * epub created. Returns the epub folder and records it in folderFile.
     */
    public File getFolderEbookInternal() {
        File folder = new File(AppController.getInstance().getFilesDir(), "ebook_app");
        folderFile = new File(folder, "epub");

        if (!folder.exists()) {
            folder.mkdir();
        }
        if (!folderFile.exists()) {
            folderFile.mkdir();
        }
        return folderFile;
    }

    /**
     * Same folder as getFolderEbookInternal, returned as its path string.
     */
    public String getSdcardFolderBook() {
        File folder = new File(AppController.getInstance().getFilesDir(), "ebook_app");
        folderFile = new File(folder, "epub");

        if (!folder.exists()) {
            folder.mkdir();
        }
        if (!folderFile.exists()) {
            folderFile.mkdir();
        }
        return folderFile.toString();
    }
    /**
     * Same create-when-missing logic as getSdcardFolderBookExternal, but for an image subfolder;
     * being static, it leaves folderFile untouched.
     */
    public static String getSdcardFolderImageExternal(Context context) {

        File root = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

        File folder = new File(root+"/ebook_app");

         File imageFolder = new File(root+"/ebook_app/image/");

        if (!imageFolder.exists()) {
            folder.mkdir();
            imageFolder.mkdir();
        }
        return imageFolder.toString();
    }
    public String getSdcardFolderImage() {
        File folder = new File(AppController.getInstance().getFilesDir(), "ebook_app");
        folderFile = new File(folder, "image");

        if (!folder.exists()) {
            folder.mkdir();
        }
        if (!folderFile.exists()) {
            folderFile.mkdir();
        }
        return folderFile.toString();
    }
    /**
     * File counterpart of getSdcardFolderImage; it also leaves folderFile pointing at the image
     * folder.
     */
    public File getFolderImageInternal() {
        File folder = new File(AppController.getInstance().getFilesDir(), "ebook_app");
         folderFile = new File(folder, "image");

        if (!folder.exists()) {
            folder.mkdir();
        }
        if (!folderFile.exists()) {
            folderFile.mkdir();
        }
        return folderFile;
    }

    /**
     * Uses modified_date first and falls back to created_date. A value counts as missing when it
     * is null, empty, or the text "null" in any letter case. If neither is usable, the result is
     * new Date(0). Example: modified_date "NULL" with a created_date matching the pattern gives
     * the parsed created date in the device's default time zone.
     */
    public Date getModifiedDate() {
        String dateStr = modified_date;
        if (dateStr == null || dateStr.equals("") || dateStr.toLowerCase().equals("null")) {
            dateStr = created_date;
            if (dateStr == null || dateStr.equals("") || dateStr.toLowerCase().equals("null"))
                dateStr = null;
        }
        try {
            Date date = new Date(0);
            if (dateStr == null || dateStr.equals("")) return date;
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_PATTERN);
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            Log.e("Book", "Failed to parse date: " + dateStr);
            return new Date(0);
        }
    }
}
