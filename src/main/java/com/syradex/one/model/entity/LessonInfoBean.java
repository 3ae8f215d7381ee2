/*
 * Lesson record made Parcelable so that CourseInfoBean can carry lists of it through
 * createTypedArrayList. writeToParcel and the protected Parcel constructor must handle the same
 * eleven fields in the same order.
 */
package com.syradex.one.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LessonInfoBean implements Parcelable{

    /**
     * id : 10
     * course_id : 7
     * lesson_id : 6
     * is_free : 1
     * sort : 0
     * lesson_desc : lession_desc
     * lesson_title1 : lesson_title1
     * lesson_title2 : lesson_title2
     * lesson_img : ""
     */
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
    public boolean is_exercise;

    /**
     * Default constructor for building instances without a Parcel.
     */
    public LessonInfoBean() {
    }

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
        // Stored as one byte: true writes 1 and false writes 0.
        dest.writeByte(this.is_exercise ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected LessonInfoBean(Parcel in) {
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
        // Any non-zero byte reads as true, so the 1 written above comes back as true.
        this.is_exercise = in.readByte() != 0;
    }

    /**
     * CourseInfoBean passes this to createTypedArrayList to rebuild its lessonList.
     */
    public static final Creator<LessonInfoBean> CREATOR = new Creator<LessonInfoBean>() {
        @Override
        public LessonInfoBean createFromParcel(Parcel source) {
            return new LessonInfoBean(source);
        }

        @Override
        public LessonInfoBean[] newArray(int size) {
            return new LessonInfoBean[size];
        }
    };
}
