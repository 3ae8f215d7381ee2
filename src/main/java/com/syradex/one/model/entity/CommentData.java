/*
 * Wrapper whose only field nests one Comment object.
 */
package com.syradex.one.model.entity;

public class CommentData {
    public Comment comment;
}
