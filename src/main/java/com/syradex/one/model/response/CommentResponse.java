/*
 * Standalone comment page, not an LKBaseResponse: more flag, total, list.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.CommentData;

import java.util.List;

public class CommentResponse {

    public boolean has_more;
    public int total_number;

    public List<CommentData> data;
}
