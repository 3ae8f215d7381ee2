/*
 * Parameterizes LKBaseResponse with DataBean, which pairs lesson info with user lesson data in two
 * private fields behind getters and setters.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.LessonInfoBean;
import com.syradex.one.model.entity.UserLessonBean;

public class ClassVideoResponse extends LKBaseResponse<ClassVideoResponse.DataBean> {


    public static class DataBean {

        /**
         * Both fields stay null until set, so callers reading them should expect null.
         */
        private LessonInfoBean lessonInfo;
        private UserLessonBean userLesson;

        public LessonInfoBean getLessonInfo() {
            return lessonInfo;
        }

        public void setLessonInfo(LessonInfoBean lessonInfo) {
            this.lessonInfo = lessonInfo;
        }

        public UserLessonBean getUserLesson() {
            return userLesson;
        }

        public void setUserLesson(UserLessonBean userLesson) {
            this.userLesson = userLesson;
        }

    }
}
