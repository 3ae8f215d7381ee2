/*
 * Payload of the home page answer, read only through getters. Exams and courses are nested one
 * level deeper than the banner slides.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.BannerEntity;
import com.syradex.one.model.entity.MusicCourseEntity;
import com.syradex.one.model.entity.MusicExamEntity;

import java.util.List;

public class MainPageDataResponse extends LKBaseResponse<MainPageDataResponse.DataBean> {


    /**
     * Home page: recommended tests, banner slides and titled course sections.
     */
    public static class DataBean {

        private List<ExamListBean> examList;
        private List<BannerEntity> sliderImgs;
        private List<CourseListBean> courseList;

        public List<ExamListBean> getExamList() {
            return examList;
        }

        public List<BannerEntity> getSliderImgs() {
            return sliderImgs;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        /**
         * Each exam entry wraps a list of tests, so callers read getExamList().get(i).getList().
         */
        public static class ExamListBean {

            private List<MusicExamEntity> list;

            public List<MusicExamEntity> getList() {
                return list;
            }
        }

        /**
         * One course section: title heads the section and list holds its courses.
         */
        public static class CourseListBean {

            private String title;
            private List<MusicCourseEntity> list;

            public String getTitle() {
                return title;
            }

            public List<MusicCourseEntity> getList() {
                return list;
            }
        }
    }
}
