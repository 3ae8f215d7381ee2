/*
 * Course record that moves between Android components as a Parcelable. writeToParcel emits the
 * twenty scalar fields and then the two nested lists in a fixed order. The protected Parcel
 * constructor reads them back in that same order, so any field added, removed or reordered in one
 * method must change the same way in the other. The nested lists are rebuilt through the CREATOR
 * objects of LessonInfoBean and UserLessonBean, so both element types must be Parcelable.
 */
package com.syradex.one.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 本类用途：课程资料 实体
 */
public class CourseInfoBean implements Parcelable {

    private int id;
    private String course_title;
    /**
     * Prices are doubles and go through writeDouble and readDouble, so fractional amounts survive
     * a parcel round trip unchanged.
     */
    private double real_price;
    private double sale_price;
    private String course_img;
    private String course_labels;
    private String course_desc;
    private int sale_num;
    private int is_open;
    private int delete_flag;
    private String add_time;
    private String update_time;
    private int course_type;
    private int is_free;
    private int tuijian;
    private int sort;
    private int is_buy;
    private int is_redeem;
    private int base_num;
    private String name;
    /**
     * Written with writeTypedList: a null list is recorded as a -1 length marker and comes back as
     * null, not as an empty list.
     */
    private ArrayList<LessonInfoBean> lessonList;
    /**
     * Serialized last, after lessonList, so its read must stay the final read in the Parcel
     * constructor.
     */
    private ArrayList<UserLessonBean> userLessonList;

    public ArrayList<UserLessonBean> getUserLessonList() {
        return userLessonList;
    }

    public void setUserLessonList(ArrayList<UserLessonBean> userLessonList) {
        this.userLessonList = userLessonList;
    }

    /**
     * Android rebuilds instances and arrays through this static CREATOR. It must be public, static
     * and named exactly CREATOR.
     */
    public static final Creator<CourseInfoBean> CREATOR = new Creator<CourseInfoBean>() {
        @Override
        public CourseInfoBean createFromParcel(Parcel in) {
            return new CourseInfoBean(in);
        }

        @Override
        public CourseInfoBean[] newArray(int size) {
            return new CourseInfoBean[size];
        }
    };

    /**
     * Static accessor that returns the same CREATOR instance.
     */
    public static Creator<CourseInfoBean> getCREATOR() {
        return CREATOR;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public double getReal_price() {
        return real_price;
    }

    public void setReal_price(double real_price) {
        this.real_price = real_price;
    }

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getCourse_labels() {
        return course_labels;
    }

    public void setCourse_labels(String course_labels) {
        this.course_labels = course_labels;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public void setCourse_desc(String course_desc) {
        this.course_desc = course_desc;
    }

    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public int getDelete_flag() {
        return delete_flag;
    }

    public void setDelete_flag(int delete_flag) {
        this.delete_flag = delete_flag;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getTuijian() {
        return tuijian;
    }

    public void setTuijian(int tuijian) {
        this.tuijian = tuijian;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getIs_redeem() {
        return is_redeem;
    }

    public void setIs_redeem(int is_redeem) {
        this.is_redeem = is_redeem;
    }

    public int getBase_num() {
        return base_num;
    }

    public void setBase_num(int base_num) {
        this.base_num = base_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<LessonInfoBean> getLessonList() {
        return lessonList;
    }

    public void setLessonList(ArrayList<LessonInfoBean> lessonList) {
        this.lessonList = lessonList;
    }

    /**
     * No-arg constructor that leaves every field at its Java default: 0, 0.0 or null, with both
     * lists null.
     */
    public CourseInfoBean() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel keeps no field names, so the reader depends only on position. For example, swapping
     * the sale_num and is_open writes here alone would give each field the other's value after
     * unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.course_title);
        dest.writeDouble(this.real_price);
        dest.writeDouble(this.sale_price);
        dest.writeString(this.course_img);
        dest.writeString(this.course_labels);
        dest.writeString(this.course_desc);
        dest.writeInt(this.sale_num);
        dest.writeInt(this.is_open);
        dest.writeInt(this.delete_flag);
        dest.writeString(this.add_time);
        dest.writeString(this.update_time);
        dest.writeInt(this.course_type);
        dest.writeInt(this.is_free);
        dest.writeInt(this.tuijian);
        dest.writeInt(this.sort);
        dest.writeInt(this.is_buy);
        dest.writeInt(this.is_redeem);
        dest.writeInt(this.base_num);
        dest.writeString(this.name);
        // Each list is written as an element count followed by each element's own writeToParcel
        // output.
        dest.writeTypedList(this.lessonList);
        dest.writeTypedList(this.userLessonList);
    }

    /**
     * Mirror of writeToParcel, invoked by CREATOR.createFromParcel.
     */
    protected CourseInfoBean(Parcel in) {
        this.id = in.readInt();
        this.course_title = in.readString();
        this.real_price = in.readDouble();
        this.sale_price = in.readDouble();
        this.course_img = in.readString();
        this.course_labels = in.readString();
        this.course_desc = in.readString();
        this.sale_num = in.readInt();
        this.is_open = in.readInt();
        this.delete_flag = in.readInt();
        this.add_time = in.readString();
        this.update_time = in.readString();
        this.course_type = in.readInt();
        this.is_free = in.readInt();
        this.tuijian = in.readInt();
        this.sort = in.readInt();
        this.is_buy = in.readInt();
        this.is_redeem = in.readInt();
        this.base_num = in.readInt();
        this.name = in.readString();
        // Element parsing is delegated to LessonInfoBean.CREATOR. It must consume exactly what
        // LessonInfoBean.writeToParcel wrote, or the userLessonList read that follows shifts out
        // of place.
        this.lessonList = in.createTypedArrayList(LessonInfoBean.CREATOR);
        this.userLessonList = in.createTypedArrayList(UserLessonBean.CREATOR);
    }
}
