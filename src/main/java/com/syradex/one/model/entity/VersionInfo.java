/*
 * Version check result with an update flag, version string, apk url, description and channel.
 */
package com.syradex.one.model.entity;

public class VersionInfo {
    public boolean is_update;
    public String version;
    public String apk_url;
    public String desc;
    public String channel;
}
