/*
 * Keeps a singleton registry of Activity instances keyed by a name built from each activity's
 * class. insertActivity replaces any earlier entry for the same class, so only the latest instance
 * per class is held. removeActivity drops an entry only when it still holds that exact instance.
 * getActivity and isContain look entries up by that key. exitApp finishes every mapped activity,
 * while finishAllActivity walks the separate public activities list instead.
 */
package com.bralavan.wine.utils;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class DkAcManager {
	/**
	 * Static and public, and read and written without locking; keys come from getActivityName.
	 */
	public static HashMap<String,Activity> hashMap =new HashMap();
	public  static  ArrayList<Activity> activities =new ArrayList();
	private static  DkAcManager activityManager =null;
	private DkAcManager(){

	}
	/**
	 * Lazily creates the single instance, checking again under the class lock so that two racing
	 * threads create only one.
	 */
	public static DkAcManager getInstance(){
		if(activityManager==null){
			synchronized (DkAcManager.class){
				if(activityManager==null){
					activityManager=new DkAcManager();
				}
			}
		}
		return activityManager;
	}
	public void insertActivity(Activity activity){
		try{


			if (activity==null){
				return;
			}
			String actitiName=getActivityName(activity.getClass());
			if(TextUtils.isEmpty(actitiName)){
				return;
			}
			hashMap.put(actitiName,activity);
		}catch (Exception e){
			e.printStackTrace();
		}



	}
	public void removeActivity(Activity activity){

		try{
			if (activity==null){
				return;
			}
			// Removes the entry for this class only when it holds this same instance.
			String actitiName=getActivityName(activity.getClass());
			if (TextUtils.isEmpty(actitiName)){
				return;
			}
			if (hashMap.get(actitiName)==activity){
				hashMap.remove(actitiName);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}
	public void finishAllActivity(){
		for (int i=0;i<activities.size();i++){
			Activity activity=activities.get(i);
			if (activity!=null){
				activity.finish();
			}
		}
	}
	public Activity getActivity(Class cls){
		try{
			String activityName=getActivityName(cls);
			if (TextUtils.isEmpty(activityName)){
				return  null;
			}
			if (!hashMap.containsKey(activityName)){
				return  null;
			}
			return hashMap.get(activityName);
		}catch (Exception e){
			e.printStackTrace();
			return  null;
		}
	}
	/**
	 * The key is String.valueOf(cls.getPackage()) followed by the fully qualified name; a class
	 * with no package gives the text "null" as the prefix.
	 */
	public String getActivityName(Class cls){
		String activityName=String.valueOf(cls.getPackage())+cls.getName();
		if (TextUtils.isEmpty(activityName)){
			return "";
		}
		return activityName;
	}

	/**
	 * Expects a key in the form getActivityName builds, not a bare class name.
	 */
	public  boolean isContain(String activityName){

		try{
			if (TextUtils.isEmpty(activityName)){
				return  false;
			}
			if (hashMap.containsKey(activityName)){
				return true;
			}

		}catch (Exception e){
			e.printStackTrace();
			return  false;
		}
		return  false;
	}
	/**
	 * Finishes activities but leaves their entries in the map; they are removed only through
	 * removeActivity.
	 */
	public void exitApp(){
		try{
			Set<String> hashKeys=hashMap.keySet();
			for (String activityName:hashKeys
					) {
				if (TextUtils.isEmpty(activityName)){
					continue;
				}
				Activity activity= hashMap.get(activityName);
				if (activity!=null){
					activity.finish();
				}
			}

		}catch (Exception e){
			e.printStackTrace();

		}


	}
}
