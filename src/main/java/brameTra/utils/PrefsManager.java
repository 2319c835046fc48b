/*
 * Lazily created singleton over the private SharedPreferences file js_sp of the application from
 * BaseApp. One shared Editor serves every write, and each save or remove calls commit, writing to
 * disk synchronously on the calling thread.
 */
package brameTra.utils;

import android.content.Context;
import android.content.SharedPreferences;

import brameTra.base.BaseApp;

/**
 * <B>description</B>：偏好文件管理类<br>
 * 采用单例模式实现
 */
public final class PrefsManager {
	// 声明配置文件句柄
	private SharedPreferences prefs = null;
	// 声明配置文件编辑句柄
	private SharedPreferences.Editor editor = null;
	// 配置文件名称
	private String prefName = "js_sp";
	// 打开的模式，默认值为私有模式
	private int prefMode = Context.MODE_PRIVATE;
	private PrefsManager(){
		// BaseApp.getInstance() must already return the application when getInstance is first
		// called.
		prefs = BaseApp.getInstance().getSharedPreferences(prefName, prefMode);
		editor = prefs.edit();
	}
	private static PrefsManager instance = null;
	
	/*
	 * 首次调用时创建实例，同步保证只创建一个实例
	 */
	public static synchronized PrefsManager getInstance(){
		if(instance==null){
			instance = new PrefsManager();
		}
		return instance;
	}
	
	/**
	 * 
	 * @param key  变量名 要保存的数据
	 * @param value 变量值 要保存的数据
	 */
	public final void saveBoolean(String key,boolean value){
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public final void saveLong(String key,long value){
		editor.putLong(key, value);
		editor.commit();
	} 
	
	public final void saveString(String key,String value){
		editor.putString(key, value);
		editor.commit();
	}
   
	/**
	 * A missing key reads as false.
	 */
	public final boolean getBoolean(String key){
		return prefs.getBoolean(key, false);
	}
	
	public final long getLong(String key,long defValue){
		return prefs.getLong(key, defValue);
	}
	
	public final String getString(String key,String defValue){
		return prefs.getString(key, defValue);
	}
	
	public final void remove(String key){
		editor.remove(key);
		editor.commit();//记得提交，清除保存的数据
	}
}
