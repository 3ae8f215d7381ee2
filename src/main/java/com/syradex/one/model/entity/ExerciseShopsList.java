/*
 * Groups one category with its selectable difficulty and day option lists.
 */
package com.syradex.one.model.entity;

import java.util.List;

/**
 * 本类用途：列表数据
 */
public class ExerciseShopsList {
   public ExerciseShopsCategory category;
   public List<ExerciseShopsDifficulty> difficulty;
   public List<ExerciseShopsDays> days;

}
