/*
 * A serializable record of one installed app as shown in a list, with its name, package, lock
 * state and selection flags. It has no logic beyond toString.
 */
package com.dorvitra.applock.model;

import java.io.Serializable;

public class App implements Serializable {
    public String appsType;
    public boolean isAllAppSelected = false;
    public int appListSize;
    public String title;//应用程序名称
    public String packageName;//应用程序包名
    public boolean isLocked;//是否已经加锁
    /**
     * Both listType and selected start at their defaults of 0 and false until a caller sets them.
     */
    public int listType=0;
    public boolean selected =false;

    @Override
    public String toString() {
        // versionName, versionCode, description, path, lockinfo, number and drawable are printed
        // as the constant text null or 0. Only the declared fields vary in the output.
        return "App{" +
                "appsType='" + appsType + '\'' +
                ", isAllAppSelected=" + isAllAppSelected +
                ", appListSize=" + appListSize +
                ", title='" + title + '\'' +
                ", packageName='" + packageName + '\'' +
                ", versionName='" + null + '\'' +
                ", versionCode=" + 0 +
                ", description='" + null + '\'' +
                ", path='" + null + '\'' +
                ", lockinfo='" + null + '\'' +
                ", number=" + 0 +
                ", isLocked=" + isLocked +
                ", listType=" + listType +
                ", drawable=" + null +
                '}';
    }
}
