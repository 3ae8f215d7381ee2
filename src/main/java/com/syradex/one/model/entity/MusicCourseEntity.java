/*
 * Holds one course record with display, price, sale-count and status fields, and moves it between
 * Android components as a Parcelable. Values are filled through the getter and setter pairs, or
 * through the public fields used for the favourites view. writeToParcel flattens every field into
 * a Parcel, and the protected Parcel constructor, reached through CREATOR, rebuilds the object by
 * reading the fields back in the same order. The two-argument constructor sets only the id and an
 * image resource id, leaving the rest at Java defaults.
 */
package com.syradex.one.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * There is no no-argument constructor, so instances come either from the (id, resource id)
 * constructor or from a Parcel.
 */
public class MusicCourseEntity implements Parcelable{

    private int id;
    private String course_title;
    /**
     * Both prices are kept as strings, so any arithmetic or comparison must parse them first, and
     * the caller has to handle a null or non-numeric value.
     */
    private String real_price;
    private String sale_price;
    private String course_img;
    private String course_labels;
    private String course_desc;
    private int sale_num;
    /**
     * These int status values have no range check, so any int is stored and parcelled unchanged.
     */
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
     * has_buy is a boolean kept next to the int is_buy; the two are set independently and nothing
     * here keeps them in agreement.
     */
    private boolean has_buy;

    // 收藏展示字段
    public String collection_title;
    public String collection_desc;
    public String collection_img;
    /**
     * is_tuijian is a separate public field from the private tuijian, and each is parcelled on its
     * own, so setting one leaves the other as it was.
     */
    public int is_tuijian;
    public boolean is_listen;

    /**
     * Holds an integer resource id, set by the two-argument constructor, kept apart from the
     * string course_img and written last into the Parcel.
     */
    private int course_img_res_id;

    /**
     * Builds an entity from just an id and an image resource id; strings stay null, ints 0 and
     * booleans false until setters or the public fields fill them.
     */
    public MusicCourseEntity(int id, int course_img_res_id) {
        this.id = id;
        this.course_img_res_id = course_img_res_id;
    }

    public int getCourse_img_res_id() {
        return course_img_res_id;
    }

    public void setCourse_img_res_id(int course_img_res_id) {
        this.course_img_res_id = course_img_res_id;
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

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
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

    public boolean isHas_buy() {
        return has_buy;
    }

    public void setHas_buy(boolean has_buy) {
        this.has_buy = has_buy;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only content flag a Parcelable
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 27 values in a fixed sequence that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * read onto the wrong value. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // Parcel's writeString accepts null and readString gives null back, so unset strings
        // survive the round trip as null.
        dest.writeString(this.course_title);
        dest.writeString(this.real_price);
        dest.writeString(this.sale_price);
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
        // A boolean goes into the Parcel as one byte: true is written as 1 and false as 0.
        dest.writeByte(this.has_buy ? (byte) 1 : (byte) 0);
        dest.writeString(this.collection_title);
        dest.writeString(this.collection_desc);
        dest.writeString(this.collection_img);
        dest.writeInt(this.is_tuijian);
        dest.writeByte(this.is_listen ? (byte) 1 : (byte) 0);
        dest.writeInt(this.course_img_res_id);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A mismatch in type or position
     * does not raise an error here; it yields wrong values for that field and every field after
     * it.
     */
    protected MusicCourseEntity(Parcel in) {
        this.id = in.readInt();
        this.course_title = in.readString();
        this.real_price = in.readString();
        this.sale_price = in.readString();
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
        // Any nonzero byte reads as true, so the 1 written for has_buy = true comes back as true
        // and the 0 comes back as false.
        this.has_buy = in.readByte() != 0;
        this.collection_title = in.readString();
        this.collection_desc = in.readString();
        this.collection_img = in.readString();
        this.is_tuijian = in.readInt();
        this.is_listen = in.readByte() != 0;
        this.course_img_res_id = in.readInt();
    }

    /**
     * Android finds this by its exact name when unparcelling, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<MusicCourseEntity> CREATOR = new Parcelable.Creator<MusicCourseEntity>() {
        @Override
        public MusicCourseEntity createFromParcel(Parcel source) {
            return new MusicCourseEntity(source);
        }

        @Override
        public MusicCourseEntity[] newArray(int size) {
            return new MusicCourseEntity[size];
        }
    };
}
