/*
 * Data holder for one exercise question, shaped after the JSON sample above. The scalar fields
 * describe the question, its limits and its answer. The options, media and exercise_media lists
 * hold entities whose getItemType values pick adapter view types. Options without media, or with
 * an unknown media type, map to type 0. Media entries outside types 1 and 2 map to -1.
 */
package com.syradex.one.model.entity;

import java.util.List;

public class ExerciseEntity {
    /**
     * id : 5
     * category : 5
     * school : 5
     * difficulty : 5
     * content : 4421
     * content_text_id : 0
     * title : e3d3332c53e903618fadc8bbe1ec2a2f
     * title_text_id : 0
     * option_size : 4
     * media_size : 0
     * answer : 0
     * answer_lable : A
     * limit_times : 2
     * option_num : 0
     * exercise_title : of_mo_1
     * category_title : 电影画面里发生这事的场景
     * school_title : null
     * option_text_rang : []
     * option_media_rang : []
     * options : [{"option_id":1,"score":0,"option_id_trans":"","option_media":null,"option_text":"A","option_lable":"A","exercise_id":5,"limit_times":2,"option_num":0,"option_id_audio_trans":null,"option_title":null},{"option_id":2,"score":0,"option_id_trans":"","option_media":null,"option_text":"B","option_lable":"B","exercise_id":5,"limit_times":2,"option_num":0,"option_id_audio_trans":null,"option_title":null},{"option_id":3,"score":1,"option_id_trans":"","option_media":null,"option_text":"C","option_lable":"C","exercise_id":5,"limit_times":2,"option_num":0,"option_id_audio_trans":null,"option_title":null},{"option_id":4,"score":0,"option_id_trans":"","option_media":null,"option_text":"D","option_lable":"D","exercise_id":5,"limit_times":2,"option_num":0,"option_id_audio_trans":null,"option_title":null}]
     * media : []
     * exercise_media : []
     */

    public int id;
    public int category;
    public String school;
    public int difficulty;
    public String content;
    public int content_text_id;
    public String audio;
    public String title;
    public int title_text_id;
    public int option_size;
    public int media_size;
    /**
     * answer is an int and answer_lable a separate label string; the sample pairs 0 with A.
     */
    public int answer;
    public String answer_lable;
    public int limit_times;
    public int option_num;
    public String exercise_title;
    public String category_title;
    public String school_title;
    public String option_text_rang;
    public String option_media_rang;
    /**
     * Each option reports its own view type; ExerciseOptionsEntity.getItemType holds the mapping.
     */
    public List<ExerciseOptionsEntity> options;
    /**
     * media and exercise_media share the ExerciseMediaEntity type, so both use the same 1, 2 or -1
     * view-type mapping.
     */
    public List<ExerciseMediaEntity> media;
    public List<ExerciseMediaEntity> exercise_media;
}
