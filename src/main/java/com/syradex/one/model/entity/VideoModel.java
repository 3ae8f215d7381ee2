/*
 * Wraps a list of Video entries, which stays null until it is assigned.
 */
package com.syradex.one.model.entity;

import java.util.List;

public class VideoModel {
    public List<Video> video;
}
