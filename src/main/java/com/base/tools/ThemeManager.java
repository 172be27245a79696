/*
 * Reads three integer settings from the app's manifest meta-data once, through a lazily created
 * single instance, and turns them into a theme style, a start activity class and a login
 * background image. The first getInstance call builds the instance and runs init, so later calls
 * reuse the same values. The theme and activity getters map the stored number through a switch,
 * with a default for unmatched values.
 */
package com.base.tools;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.base.app.BaseApplicatiom;
import com.base.app.R;
import com.base.app.baseActivity.DrawerMainActivity;
import com.base.app.baseActivity.Main2Activity;
import com.base.app.baseActivity.MainActivity;

public class ThemeManager {
	// color_theme   navigation_mode   LoginBgType
	public static final String COLOR_THEME = "color_theme";
	public static final String NAVIGATION_MODE = "navigation_mode";
	public static final String LOGIN_BG_TYPE = "LoginBgType";
	
	private static ThemeManager instance = null;
	/**
	 * The first call needs BaseApplicatiom.mApplication already set, because init reaches the
	 * package manager through it.
	 */
	public static ThemeManager getInstance(){
		if(instance==null){
			instance = new ThemeManager();
			instance.init();
		}
		return instance;
	}
	
	private int m_nNavigationMode = 0; // 0: MainActivity; 1: drawer; 2: Main2Activity
	private int m_nColorStyle = 0;// 0:red; 1:orange; 2:yellow; 3:green;
	private int m_nOtherTheme = 0;
	
	private int m_nLoginBgType;
	
	/**
	 * Keys missing from the meta-data give 0, 0 and 1. If the package lookup fails, all three
	 * fields stay 0, so the login background type is then 0 rather than 1.
	 */
	private void init(){
		BaseApplicatiom application = BaseApplicatiom.mApplication;
		ApplicationInfo appInfo;
		try {
			appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle metaData = appInfo.metaData;
			m_nColorStyle = metaData.getInt(COLOR_THEME, 0);
			m_nNavigationMode = metaData.getInt(NAVIGATION_MODE, 0);
			m_nLoginBgType = metaData.getInt(LOGIN_BG_TYPE, 1);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public int getStyleMode(){
		return m_nColorStyle;
	}
	
	public int getStyleTheme(){
		int ret = R.style.AppTheme;
		// Values outside 0 to 3 keep the base AppTheme.
		switch(m_nColorStyle){
		case 0: ret = R.style.AppTheme_red; break;
		case 1: ret = R.style.AppTheme_orange; break;
		case 2: ret = R.style.AppTheme_yellow; break;
		case 3: ret = R.style.AppTheme_green; break;
		}
		return ret;
	}
	
	public int getNoActionBarStyleTheme(){
		int ret = R.style.AppTheme;
		switch(m_nColorStyle){
		case 0: ret = R.style.AppTheme_red_NoActionBar; break;
		case 1: ret = R.style.AppTheme_orange_NoActionBar; break;
		case 2: ret = R.style.AppTheme_yellow_NoActionBar; break;
		case 3: ret = R.style.AppTheme_green_NoActionBar; break;
		// Unlike getStyleTheme, 4 picks a plain NoActionBar theme. Any other unmatched value gives
		// AppTheme.
		case 4: ret = R.style.AppTheme_NoActionBar; break;
		}
		return ret;
	}
	
	public Class<?> getMainActivity(){
		Class<?> activityClass = MainActivity.class;
		// Unmatched modes, such as 5, fall back to MainActivity.
		switch(m_nNavigationMode){
		case 0: activityClass = MainActivity.class; break;
		case 1: activityClass = DrawerMainActivity.class; break;
		case 2: activityClass = Main2Activity.class; break;
		}
		return activityClass;
	}

	public int getLoginByImageId(Activity activity){
		// Type 1 gives the name icon_login_bg1, which is passed with the activity to
		// UITools.getRes.
		String name = "icon_login_bg" + m_nLoginBgType;
		return UITools.getRes(activity, name);
	}
}
