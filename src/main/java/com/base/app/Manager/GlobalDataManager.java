/*
 * Keeps one shared GlobalDataManager that is created on the first getInstance call and reused
 * afterwards.
 */
package com.base.app.Manager;

/**
 * Description: 全局数据管理.
 */
public class GlobalDataManager {

    private static GlobalDataManager instance;

    public static GlobalDataManager getInstance() {

        if (instance == null) {
            instance = new GlobalDataManager();
        }
        return instance;
    }
}
