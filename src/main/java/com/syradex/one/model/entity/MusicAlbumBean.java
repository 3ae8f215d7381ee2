/*
 * Album record pairing display text, a sort key, and recommendation, open and delete flags with
 * its MusicBean track list. Most flags are ints whose 0 and 1 meanings are noted on each field,
 * while is_listen is a true boolean. The album id is a String, unlike the int ids in MusicBean.
 * MusicBean is Parcelable, so single tracks can be passed on by themselves.
 */
package com.syradex.one.model.entity;

import java.util.List;

public class MusicAlbumBean {

    /**
     * id:合辑id
     *
     */
    public String id;

    /**
     * collection_title:合辑名字
     *
     */
    public String collection_title;

    /**
     * collection_desc:合辑描述
     *
     */
    public String collection_desc;

    /**
     * collection_img:合辑封面图
     *
     */
    public String collection_img;

    /**
     * is_tuijian:是否推荐：0否，1是
     *
     */
    public int is_tuijian;

    /**
     * sort:排序号，越大越前
     * 
     */
    public int sort;

    /**
     * add_time:添加时间
     *
     */
    public String add_time;

    /**
     * update_time:更新时间
     *
     */
    public String update_time;

    /**
     * delete_flag:删除标识，0正常，1删除
     *
     */
    public int delete_flag;

    /**
     * is_open:是否显示：0否，1是
     *
     */
    public int is_open;

    /**
     * is_listen:当前用户是否收听过此专辑
     *
     */
    public boolean is_listen;

    /**
     * musicList 曲目列表
     */
    public List<MusicBean> musicList;
}
