/*
 * Holds one lesson of a course and passes it between Android components as a Parcelable.
 * writeToParcel writes its ten fields, five ints and then five strings. The protected constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.syradex.one.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are public and have no accessors, so callers read and write them directly before
 * parcelling.
 */
public class UserLessonBean implements Parcelable {
    public int id;
    public int course_id;
    public int lesson_id;
    public int is_free;
    public int sort;
    public String lesson_desc;
    public String lesson_title1;
    public String lesson_title2;
    public String lesson_img;
    public String src;

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to this sequence must be made identically in the Parcel constructor; otherwise
     * every later field is read with the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.course_id);
        dest.writeInt(this.lesson_id);
        dest.writeInt(this.is_free);
        dest.writeInt(this.sort);
        dest.writeString(this.lesson_desc);
        dest.writeString(this.lesson_title1);
        dest.writeString(this.lesson_title2);
        dest.writeString(this.lesson_img);
        dest.writeString(this.src);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one; fields
     * start as 0 and null.
     */
    public UserLessonBean() {
    }

    protected UserLessonBean(Parcel in) {
        this.id = in.readInt();
        this.course_id = in.readInt();
        this.lesson_id = in.readInt();
        this.is_free = in.readInt();
        this.sort = in.readInt();
        this.lesson_desc = in.readString();
        this.lesson_title1 = in.readString();
        this.lesson_title2 = in.readString();
        this.lesson_img = in.readString();
        this.src = in.readString();
    }

    /**
     * Must stay public, static, final and named CREATOR so that Android can find it when
     * unparcelling.
     */
    public static final Parcelable.Creator<UserLessonBean> CREATOR = new Parcelable.Creator<UserLessonBean>() {
        @Override
        public UserLessonBean createFromParcel(Parcel source) {
            return new UserLessonBean(source);
        }

        @Override
        public UserLessonBean[] newArray(int size) {
            return new UserLessonBean[size];
        }
    };
}
