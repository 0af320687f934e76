/*
 * Carries a category between screens as a Parcelable. writeToParcel writes catid, id, image and
 * name in that order, and the Parcel constructor reads them back in the same order. CREATOR is the
 * entry point Android uses to rebuild it.
 */
package com.pritera.freewrestlingsongs.Pojo.FirebaseCategory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category of the cloud catalogue, stored in the Category table; id is the category's own id.
 */
public class Category implements Parcelable {
    public int catid;
    public String id;
    public String image;
    public String name;

    public Category() {
    }

    /**
     * The reading order must mirror writeToParcel exactly; a new field has to be added at the same
     * spot in both.
     */
    protected Category(Parcel in) {
        catid = in.readInt();
        id = in.readString();
        image = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(catid);
        dest.writeString(id);
        dest.writeString(image);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
