/*
 * Serializable holder for one drawable source: an asset path, an optional saved path and a display
 * name. SourceDataManager builds the preset entries and keeps the user-created list. It writes
 * that whole list through CacheUtil and reads it back with getAsObject, so this class implements
 * Serializable.
 */
package com.rm.freedrawsample.bean;

import java.io.Serializable;

public class LinePathBean implements Serializable {
    private String assertName;
    private String savedPath;
    private String name;

    /**
     * Preset entries built in SourceDataManager pass null for savedPath, so callers must not
     * assume it is set.
     */
    public LinePathBean(String assertName, String savedPath, String name) {
        this.assertName = assertName;
        this.savedPath = savedPath;
        this.name = name;
    }

    public String getAssertName() {
        return assertName;
    }

    public void setAssertName(String assertName) {
        this.assertName = assertName;
    }

    public String getSavedPath() {
        return savedPath;
    }

    public void setSavedPath(String savedPath) {
        this.savedPath = savedPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "LinePathBean{" +
                "assertName='" + assertName + '\'' +
                ", savedPath='" + savedPath + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
