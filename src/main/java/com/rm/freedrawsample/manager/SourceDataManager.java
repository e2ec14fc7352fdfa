/*
 * Lazily created singleton that holds the app's drawing sources. It keeps fixed lists of
 * asset-backed LinePathBean entries for digits, letters, pinyin initials, single vowels and
 * Chinese characters, plus a six-colour palette. It also holds two user lists, created drawings
 * and saved work paths, which it loads from CacheUtil when first built. The add and delete methods
 * change the in-memory list and then rewrite that whole list under its key, so memory and cache
 * agree as long as changes go through them. Getters hand out the live lists, so a caller's direct
 * edits are shared by every user but are not saved until the next add or delete call.
 */
package com.rm.freedrawsample.manager;

import android.graphics.Color;

import com.rm.freedrawsample.App;
import com.rm.freedrawsample.bean.LinePathBean;
import com.rm.freedrawsample.utils.CacheUtil;

import java.util.ArrayList;

public class SourceDataManager {

    /**
     * Cache key for the created-drawing list. Changing the string leaves earlier saves unread, and
     * the list starts empty.
     */
    public final static String SAVED_FILE_KEY="line_path";
    /**
     * Cache key for the saved work path list, with the same effect if changed.
     */
    public final static String SAVED_WORK_KEY="work_path";

    /**
     * Set by the first getInstance call and reused afterwards.
     */
    private static SourceDataManager sourceDataManager;

    private ArrayList<LinePathBean> mFreeSourceData = new ArrayList<>();//预设汉字集合
    private ArrayList<LinePathBean> mCreateSourceData = new ArrayList<>();//自定义创建
    private ArrayList<LinePathBean> mNumberData = new ArrayList<>();
    private ArrayList<LinePathBean> mZimuData = new ArrayList<>();
    private ArrayList<LinePathBean> mPinyinmuData = new ArrayList<>();
    private ArrayList<LinePathBean> mDanyunData = new ArrayList<>();
    /**
     * Colours as ARGB ints from Color.parseColor, filled only once because initColorData is called
     * only from the constructor.
     */
    private ArrayList<Integer> mColorData = new ArrayList<>();
    private ArrayList<String> mMyWorkList = new ArrayList<>();


    /**
     * The first call builds the instance, which reads the cache through App.sContext, so that
     * context must be set before this is first used.
     */
    public static SourceDataManager getInstance() {
        if (sourceDataManager == null) {
            sourceDataManager = new SourceDataManager();
        }
        return sourceDataManager;
    }

    private SourceDataManager() {
        initManager();
    }

    /**
     * Each init fills its own list, so their order does not change the result. Only
     * initCreateSource and initMyWorkSource touch storage.
     */
    private void initManager() {
        initNumberSource();
        initZimuSource();
        initPinyinSource();
        initColorData();
        initDanYunmu();
        initHanziSource();
        initCreateSource();//自定义
        initMyWorkSource();
    }

    private void initMyWorkSource() {
        mMyWorkList.clear();
        // Anything stored under SAVED_WORK_KEY must be an ArrayList, as addMyWork always writes
        // one. A null result, meaning nothing saved yet, leaves the list empty.
        ArrayList<String> works = (ArrayList<String>) CacheUtil.get(App.sContext).getAsObject(SAVED_WORK_KEY);
        if (works != null) {
            mMyWorkList.addAll(works);

        }
    }

    private void initCreateSource() {
        mCreateSourceData.clear();
        // Reads back the list written by addFreeSourceData and deleteCreateData. Null leaves the
        // created list empty.
        ArrayList<LinePathBean> createLines = (ArrayList<LinePathBean>) CacheUtil.get(App.sContext).getAsObject(SAVED_FILE_KEY);
        if (createLines != null) {
            mCreateSourceData.addAll(createLines);
        }

    }

    private void initHanziSource() {
        mFreeSourceData.clear();
        // Each preset gives an asset path under "model/", no saved path and the shown character as
        // its name, in display order. Path strings are used exactly as written.
        mFreeSourceData.add(new LinePathBean("model/hyi", null, "一"));
        mFreeSourceData.add(new LinePathBean("model/her", null, "二"));
        mFreeSourceData.add(new LinePathBean("model/hshi", null, "十"));
        mFreeSourceData.add(new LinePathBean("model/htu", null, "土"));
        mFreeSourceData.add(new LinePathBean("model/hwang", null, "王"));
        mFreeSourceData.add(new LinePathBean("model/hshi士", null, "士"));
        mFreeSourceData.add(new LinePathBean("model/hsan", null, "三"));
        mFreeSourceData.add(new LinePathBean("model/hren人", null, "人"));
        mFreeSourceData.add(new LinePathBean("model/hda大", null, "大"));
        mFreeSourceData.add(new LinePathBean("model/h小", null, "小"));
        mFreeSourceData.add(new LinePathBean("model/h上", null, "上"));
        mFreeSourceData.add(new LinePathBean("model/h下", null, "下"));
        mFreeSourceData.add(new LinePathBean("model/h丁", null, "丁"));
        mFreeSourceData.add(new LinePathBean("model/h八", null, "八"));
        mFreeSourceData.add(new LinePathBean("model/h又", null, "又"));
        mFreeSourceData.add(new LinePathBean("model/h示", null, "示"));
    }

    private void initColorData() {
        // parseColor with six hex digits gives full alpha, so "#3F51B5" becomes 0xFF3F51B5. The
        // first entry is opaque black.
        mColorData.add(Color.parseColor("#000000"));
        mColorData.add(Color.parseColor("#3F51B5"));
        mColorData.add(Color.parseColor("#FF4081"));
        mColorData.add(Color.parseColor("#4CAF50"));
        mColorData.add(Color.parseColor("#FDD835"));
        mColorData.add(Color.parseColor("#ab47bc"));
    }


    private void initZimuSource() {
        mZimuData.clear();
        // 26 uppercase entries come first, then 26 lowercase, giving 52. Entry name and asset path
        // do not always match, as "H" shows.
        mZimuData.add(new LinePathBean("model/cA", null, "A"));
        mZimuData.add(new LinePathBean("model/cB", null, "B"));
        mZimuData.add(new LinePathBean("model/cC", null, "C"));
        mZimuData.add(new LinePathBean("model/cD", null, "D"));
        mZimuData.add(new LinePathBean("model/cE", null, "E"));
        mZimuData.add(new LinePathBean("model/cF", null, "F"));
        mZimuData.add(new LinePathBean("model/cG", null, "G"));
        mZimuData.add(new LinePathBean("model/cH2", null, "H"));
        mZimuData.add(new LinePathBean("model/cI", null, "I"));
        mZimuData.add(new LinePathBean("model/cJ", null, "J"));
        mZimuData.add(new LinePathBean("model/cK", null, "K"));
        mZimuData.add(new LinePathBean("model/cL", null, "L"));
        mZimuData.add(new LinePathBean("model/cM", null, "M"));
        mZimuData.add(new LinePathBean("model/cN", null, "N"));
        mZimuData.add(new LinePathBean("model/cO", null, "O"));
        mZimuData.add(new LinePathBean("model/cP", null, "P"));
        mZimuData.add(new LinePathBean("model/cQ", null, "Q"));
        mZimuData.add(new LinePathBean("model/cR", null, "R"));
        mZimuData.add(new LinePathBean("model/cS", null, "S"));
        mZimuData.add(new LinePathBean("model/cT", null, "T"));
        mZimuData.add(new LinePathBean("model/cU", null, "U"));
        mZimuData.add(new LinePathBean("model/cV", null, "V"));
        mZimuData.add(new LinePathBean("model/cW", null, "W"));
        mZimuData.add(new LinePathBean("model/cX", null, "X"));
        mZimuData.add(new LinePathBean("model/cY", null, "Y"));
        mZimuData.add(new LinePathBean("model/cZ", null, "Z"));

        // Lowercase entries use the same asset paths as the pinyin and vowel lists, so one asset
        // file backs entries in several lists.
        mZimuData.add(new LinePathBean("model/a", null, "a"));
        mZimuData.add(new LinePathBean("model/b", null, "b"));
        mZimuData.add(new LinePathBean("model/c", null, "c"));
        mZimuData.add(new LinePathBean("model/d", null, "d"));
        mZimuData.add(new LinePathBean("model/e", null, "e"));
        mZimuData.add(new LinePathBean("model/f", null, "f"));
        mZimuData.add(new LinePathBean("model/g", null, "g"));
        mZimuData.add(new LinePathBean("model/h", null, "h"));
        mZimuData.add(new LinePathBean("model/i", null, "i"));
        mZimuData.add(new LinePathBean("model/j", null, "j"));
        mZimuData.add(new LinePathBean("model/k", null, "k"));
        mZimuData.add(new LinePathBean("model/l", null, "l"));
        mZimuData.add(new LinePathBean("model/m", null, "m"));
        mZimuData.add(new LinePathBean("model/n", null, "n"));
        mZimuData.add(new LinePathBean("model/o", null, "o"));
        mZimuData.add(new LinePathBean("model/p", null, "p"));
        mZimuData.add(new LinePathBean("model/q", null, "q"));
        mZimuData.add(new LinePathBean("model/r", null, "r"));
        mZimuData.add(new LinePathBean("model/s", null, "s"));
        mZimuData.add(new LinePathBean("model/t", null, "t"));
        mZimuData.add(new LinePathBean("model/u", null, "u"));
        mZimuData.add(new LinePathBean("model/v", null, "v"));
        mZimuData.add(new LinePathBean("model/w", null, "w"));
        mZimuData.add(new LinePathBean("model/x", null, "x"));
        mZimuData.add(new LinePathBean("model/y", null, "y"));
        mZimuData.add(new LinePathBean("model/z", null, "z"));


    }

    private void initPinyinSource() {

        mPinyinmuData.clear();

        // 23 initials. Most reuse lowercase letter assets, while "zh", "ch" and "sh" have their
        // own paths.
        mPinyinmuData.add(new LinePathBean("model/b", null, "b"));
        mPinyinmuData.add(new LinePathBean("model/p", null, "p"));
        mPinyinmuData.add(new LinePathBean("model/m", null, "m"));
        mPinyinmuData.add(new LinePathBean("model/f", null, "f"));
        mPinyinmuData.add(new LinePathBean("model/d", null, "d"));
        mPinyinmuData.add(new LinePathBean("model/t", null, "t"));
        mPinyinmuData.add(new LinePathBean("model/n", null, "n"));
        mPinyinmuData.add(new LinePathBean("model/l", null, "l"));
        mPinyinmuData.add(new LinePathBean("model/g", null, "g"));
        mPinyinmuData.add(new LinePathBean("model/k", null, "k"));
        mPinyinmuData.add(new LinePathBean("model/h", null, "h"));
        mPinyinmuData.add(new LinePathBean("model/j", null, "j"));
        mPinyinmuData.add(new LinePathBean("model/q", null, "q"));
        mPinyinmuData.add(new LinePathBean("model/x", null, "x"));
        mPinyinmuData.add(new LinePathBean("model/zh", null, "zh"));
        mPinyinmuData.add(new LinePathBean("model/ch", null, "ch"));
        mPinyinmuData.add(new LinePathBean("model/sh", null, "sh"));
        mPinyinmuData.add(new LinePathBean("model/r", null, "r"));
        mPinyinmuData.add(new LinePathBean("model/z", null, "z"));
        mPinyinmuData.add(new LinePathBean("model/c", null, "c"));
        mPinyinmuData.add(new LinePathBean("model/s", null, "s"));
        mPinyinmuData.add(new LinePathBean("model/y", null, "y"));
        mPinyinmuData.add(new LinePathBean("model/w", null, "w"));
    }

    private void initDanYunmu() {
        mDanyunData.clear();

        // Six entries. The last one is named "u2" and uses its own asset, unlike the other five.
        mDanyunData.add(new LinePathBean("model/a", null, "a"));
        mDanyunData.add(new LinePathBean("model/o", null, "o"));
        mDanyunData.add(new LinePathBean("model/e", null, "e"));
        mDanyunData.add(new LinePathBean("model/i", null, "i"));
        mDanyunData.add(new LinePathBean("model/u", null, "u"));
        mDanyunData.add(new LinePathBean("model/u2", null, "u2"));


    }

    private void initNumberSource() {

        mNumberData.clear();
        // Digits run 0 to 9, so each entry's index equals its digit value.
        mNumberData.add(new LinePathBean("model/n0", null, "0"));
        mNumberData.add(new LinePathBean("model/n1", null, "1"));
        mNumberData.add(new LinePathBean("model/n2", null, "2"));
        mNumberData.add(new LinePathBean("model/n3", null, "3"));
        mNumberData.add(new LinePathBean("model/n4", null, "4"));
        mNumberData.add(new LinePathBean("model/n5", null, "5"));
        mNumberData.add(new LinePathBean("model/n6", null, "6"));
        mNumberData.add(new LinePathBean("model/n7", null, "7"));
        mNumberData.add(new LinePathBean("model/n8", null, "8"));
        mNumberData.add(new LinePathBean("model/n9", null, "9"));

    }

    /**
     * Appends to the created list returned by getCreateData, not to the preset list returned by
     * getFreeSourceData, and then saves the whole created list under SAVED_FILE_KEY.
     */
    public void addFreeSourceData(LinePathBean linePathBean) {
        mCreateSourceData.add(linePathBean);
        CacheUtil.get(App.sContext).put(SAVED_FILE_KEY, mCreateSourceData);
    }

    /**
     * Duplicates are kept: adding the same path twice stores it twice, and both copies are saved.
     */
    public void addMyWork(String path) {
        mMyWorkList.add(path);
        CacheUtil.get(App.sContext).put(SAVED_WORK_KEY, mMyWorkList);

    }

    /**
     * Returns the live preset list. Edits made by a caller are seen by every other user of the
     * singleton.
     */
    public ArrayList<LinePathBean> getFreeSourceData() {
        return mFreeSourceData;
    }

    public ArrayList<LinePathBean> getZimuData() {
        return mZimuData;
    }

    public ArrayList<LinePathBean> getPinyinData() {
        return mPinyinmuData;
    }

    public ArrayList<LinePathBean> getNumberData() {
        return mNumberData;
    }

    /**
     * This is the list that add and delete save. Direct edits to it reach the cache only when one
     * of those methods next writes it.
     */
    public ArrayList<LinePathBean> getCreateData() {
        return mCreateSourceData;
    }

    public ArrayList<String> getMyWork() {
        return mMyWorkList;
    }

    public ArrayList<Integer> getColorData() {
        return mColorData;
    }

    public ArrayList<LinePathBean> getDanyunmu() {
        return mDanyunData;
    }

    /**
     * remove uses equals, which LinePathBean does not override, so only the same instance is
     * removed. Pass an element taken from getCreateData. A different object with equal fields is
     * not found, yet the list is still rewritten to the cache.
     */
    public void deleteCreateData(LinePathBean linePathBean) {
        mCreateSourceData.remove(linePathBean);
        CacheUtil.get(App.sContext).put(SAVED_FILE_KEY, mCreateSourceData);
    }

    /**
     * Strings match by content, but only the first matching path is removed, so one copy of a
     * duplicate stays.
     */
    public void deleteMyWork(String workPath) {
        mMyWorkList.remove(workPath);
        CacheUtil.get(App.sContext).put(SAVED_WORK_KEY, mMyWorkList);
    }
}
