/*
 * Parameterizes LKBaseResponse with DataBean, whose single private courseInfo field is read and
 * written only through its getter and setter pair.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.CourseInfoBean;

public class ClassListResponse extends LKBaseResponse<ClassListResponse.DataBean> {


    public static class DataBean {

        private CourseInfoBean courseInfo;

        public CourseInfoBean getCourseInfo() {
            return courseInfo;
        }

        public void setCourseInfo(CourseInfoBean courseInfo) {
            this.courseInfo = courseInfo;
        }

    }
}
