/*
 * Track record made Parcelable. Besides the server fields, it carries isSelect and index for the
 * list state its comments describe. writeToParcel and the protected Parcel constructor must agree
 * field by field and in the same order.
 */
package com.syradex.one.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicBean implements Parcelable {
    /**
     * id:单曲id
     *
     */
    public int id;

    /**
     * cid:合辑id
     *
     */
    public int cid;

    /**
     * sid:单曲id
     *
     */
    public int sid;

    /**
     * sort:排序号，越大越前
     *
     */
    public int sort;


    /**
     * single_desc:单曲描述
     *
     */
    public String single_desc;

    /**
     * single_title:单曲标题
     *
     */
    public String single_title;

    /**
     * single_img:单曲封面图片
     *
     */
    public String single_img;
    /**
     * src:音频资源地址
     *
     */
    public String src;

    /**
     * 音频名称
     */
    public String author;

    /**
     * 当前列表playing/stop状态
     * */
    public Boolean isSelect;

    /**
     * 当前列表中顺序的index
     * */
    public int index;


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Default constructor; isSelect stays null until it is set.
     */
    public MusicBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.cid);
        dest.writeInt(this.sid);
        dest.writeInt(this.sort);
        dest.writeString(this.single_desc);
        dest.writeString(this.single_title);
        dest.writeString(this.single_img);
        dest.writeString(this.src);
        dest.writeString(this.author);
        // isSelect is a Boolean object, so writeValue tags its type and a null value survives the
        // round trip, which a plain int or byte write could not carry.
        dest.writeValue(this.isSelect);
        // index travels with the track, so a parcelled copy keeps its list position.
        dest.writeInt(this.index);
    }

    protected MusicBean(Parcel in) {
        this.id = in.readInt();
        this.cid = in.readInt();
        this.sid = in.readInt();
        this.sort = in.readInt();
        this.single_desc = in.readString();
        this.single_title = in.readString();
        this.single_img = in.readString();
        this.src = in.readString();
        this.author = in.readString();
        // readValue returns an Object, and the cast restores the Boolean, which may be null. The
        // class loader matters only for custom types.
        this.isSelect = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.index = in.readInt();
    }

    /**
     * Android rebuilds MusicBean objects and arrays through this CREATOR.
     */
    public static final Creator<MusicBean> CREATOR = new Creator<MusicBean>() {
        @Override
        public MusicBean createFromParcel(Parcel source) {
            return new MusicBean(source);
        }

        @Override
        public MusicBean[] newArray(int size) {
            return new MusicBean[size];
        }
    };
}
