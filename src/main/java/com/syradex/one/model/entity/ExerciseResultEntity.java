/*
 * Outcome of one exercise batch. It holds totals and scores for the run, a per-question list of
 * ExerciseResultListEntity rows, and one nested ExerciseResultLevelEntity with the rating text.
 */
package com.syradex.one.model.entity;

import java.util.List;

public class ExerciseResultEntity {

    /**
     * id : 386
     * batch_no : 7dd4c672545892d85bbbd6fad89b7ada
     * category : 5
     * difficulty : 3
     * is_finish : 1
     * current_num : 0
     * total_num : 10
     * total_score : 0
     * current_score : 0
     * finish_time : 1530859057
     * exercise : [{"id":47,"score":1,"result":1},{"id":48,"score":1,"result":1},{"id":49,"score":1,"result":1},{"id":72,"score":1,"result":1},{"id":73,"score":1,"result":1},{"id":74,"score":1,"result":1},{"id":83,"score":1,"result":1},{"id":84,"score":0,"result":0},{"id":85,"score":1,"result":1},{"id":86,"score":1,"result":1}]
     */

    public int id;
    public int uid;
    public String batch_no;
    public int category;
    public int difficulty;
    public int is_finish;
    public int current_num;
    public int total_num;
    public int total_score;
    public int current_score;
    public String finish_time;
    public String img_result;
    public String img_card;
    public String img;
    public String title;
    public String add_time;
    public String update_time;
    /**
     * One row per exercise. In the sample, 10 rows match total_num 10, and each row's result
     * mirrors its score: 1 with 1, 0 with 0.
     */
    public List<ExerciseResultListEntity> exercise;
    /**
     * The rating is a single nested object, not a list.
     */
    public ExerciseResultLevelEntity level;
}
