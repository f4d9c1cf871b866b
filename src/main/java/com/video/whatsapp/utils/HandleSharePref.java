package com.video.whatsapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.video.whatsapp.model.NewContent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class handle the sharePreferences, the content shared to the default instance ,
 *  is saved in an {@link JSONObject JSON}
 */
public class HandleSharePref {
	public static final String tag = "HandleSharePref";

	/**
	 * Stores under FIRST_TIME_LAUNCHED; getFirstTimeLaunched reads true until this stores false.
	 */
	public static void saveFirstTimeLaunched(Context ctx, boolean value){
		Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();				
		edit.putBoolean("FIRST_TIME_LAUNCHED",value);
		edit.commit();
	}
	
	public static void saveShareInfo(Context ctx){
		Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();				
		edit.putBoolean("shareInfo",true);
		edit.commit();
	}
	
	public static void saveCategorySelected(Context ctx, int pos){
		Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();				
		edit.putInt("pos",pos);
		edit.commit();
	}
	public static void savePosLastCategoryChecked(Context ctx, int pos){
		Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();				
		edit.putInt("POS_LAST_CAT_CHECKED",pos);
		edit.commit();
	}
	
	public static void saveAlarmRegistered(Context ctx, boolean value){
		Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();				
		edit.putBoolean("ALARM_REGISTERED", value);
		edit.commit();
	}
	
	
	public static void saveDateLastUpdate(Context ctx, String date){
		Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();				
		edit.putString("DATE_LAST_UPDATE", date);
		edit.commit();
	}
	
	
	public static void saveJson(Context ctx, String json){
		Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();	
		edit.putString("json", json);
		edit.commit();
	}
	
	
	
	/**
	 * Returns an empty string when saveJson(Context, String) has never run.
	 */
	public static String getJson(Context ctx){
		return PreferenceManager.getDefaultSharedPreferences(ctx).getString("json", "");
	}
	
	/**get if it's first time the app has been launched
	 * @param ctx
	 * @return true is it's the first time, false otherwise
	 */
	public static boolean getFirstTimeLaunched(Context ctx){
		// A missing key defaults to true, so a fresh install reads as first launch.
		return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("FIRST_TIME_LAUNCHED",true);
	}
	
	
	/**
	 * get if the user has already shared the information
	 * @param ctx
	 * @return true if it has been shared, false otherwise
	 */
	public static boolean getShareInfo(Context ctx){
		return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("shareInfo", false);
	}

	public static int getCategorySelected(Context ctx){
		return PreferenceManager.getDefaultSharedPreferences(ctx).getInt("pos", 0);
	}
	
	public static int getPosLastCategoryChecked(Context ctx){
		return PreferenceManager.getDefaultSharedPreferences(ctx).getInt("POS_LAST_CAT_CHECKED", 0);
	}

	public static boolean getAlarmRegistered(Context ctx){
		return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("ALARM_REGISTERED", false);
	}
		
	public static String getDateLastUpdate(Context ctx){
		return PreferenceManager.getDefaultSharedPreferences(ctx).getString("DATE_LAST_UPDATE", "");
	}
	
	
	/**
	 * save an {@link JSONArray array} for the ids for the menus
	 * Uses an isolate sharedPreference file MENU_IDS
	 * @param ctx
	 * @param jsonIDs {@link JSONArray array} with the ids for the menus
	 */
	public static void saveMenuIdsArray(Context ctx, JSONArray jsonIDs){
		// MENU_IDS is both the file name and the single key inside it; mode 0 is private.
		SharedPreferences prefs = ctx.getSharedPreferences("MENU_IDS", 0);
		Editor edit = prefs.edit();
		edit.putString("MENU_IDS", jsonIDs.toString());
		edit.commit();
	}
	
	/**
	 * Given a menuID, saves the information for each menu
	 * Uses an isolate sharedPreference file MENU_DATA
	 * @param ctx
	 * @param menuID
	 * @param jsonMenuData {@link JSONObject object} with the information for each menu
	 */
	public static void saveMenuData(Context ctx, String menuID, JSONObject jsonMenuData){
		SharedPreferences prefs = ctx.getSharedPreferences("MENU_DATA", 0);
		Editor edit = prefs.edit();	
		edit.putString(menuID, jsonMenuData.toString());
		edit.commit();
	}
	
	
	public static void saveMenuAttrIDsArray(Context ctx,String menuID ,JSONArray attribIDsArray){
		SharedPreferences prefs = ctx.getSharedPreferences("MENU_ATTR_IDS", 0);
		Editor edit = prefs.edit();
		edit.putString(menuID, attribIDsArray.toString());
		edit.commit();
	}
	
	/**
	 * The attrID is used as key to save the information of each attribute in the ATTR_DATA shared preference
	 * @param ctx
	 * @param attrID
	 * @param jsonAttrData information of an attribute
	 */
	public static void saveAttrData(Context ctx, String attrID, JSONObject jsonAttrData){
		SharedPreferences prefs = ctx.getSharedPreferences("ATTR_DATA", 0);
		Editor edit = prefs.edit();
		edit.putString(attrID, jsonAttrData.toString());
		edit.commit();
	}
	
	public static JSONArray getMenuIdsArray(Context ctx){
		JSONArray json = null;
		SharedPreferences prefs = ctx.getSharedPreferences("MENU_IDS", 0);
		try {
			// Stored text that fails to parse is logged and null is returned.
			json = new JSONArray(prefs.getString("MENU_IDS", "[]"));
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return json;
	}	
	
	
	
	
	public static JSONObject getMenuData(Context ctx, String menuID){
		SharedPreferences prefs = ctx.getSharedPreferences("MENU_DATA", 0);
		JSONObject json = null;
		
		try {
			json = new JSONObject(prefs.getString(menuID,null));
		} catch (JSONException e) {
			
			e.printStackTrace();
			
		}
		
		return json;
	}
	
	
	
	public static JSONObject getAttrData(Context ctx, String attrID){

		SharedPreferences prefs = ctx.getSharedPreferences("ATTR_DATA", 0);
		JSONObject json = null;
		try {
			
			// A missing key reads as an empty string and returns null without parsing. saveJson
			// relies on null meaning no saved data for this id.
			if(prefs.getString(attrID, "")!=null && prefs.getString(attrID, "").equals("")){
				json = null;
			}else
				
				json = new JSONObject(prefs.getString(attrID, null));
			
		} catch (JSONException e) {
			
			e.printStackTrace();
			
		}  catch (Exception e){
			e.printStackTrace();
		}
		
		return json;
	}
	
	public static JSONArray getMenuAttrIDsArray(Context ctx, String menuID){
		JSONArray json = null;
		SharedPreferences prefs = ctx.getSharedPreferences("MENU_ATTR_IDS", 0);
		try {
			// A missing key gives an empty array, so saveJson can append to it and save it back.
			if(prefs.getString(menuID, null)==null){
				json = new JSONArray();
			}else json = new JSONArray(prefs.getString(menuID, ""));
			
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
		return json;
	}
	
	
	
	
	/**
	 * Saves the "menus" and "atributos" of the json and checks if there is new content, and the menus which have new content
	 * More specific: an attribute is new if its id is not stored for its menu and it has no saved data
	 * @return a {@link NewContent content} that tells if there's new content, and the categories that have it
	 */
	
	public static NewContent saveJson(Context ctx, JSONObject json){
		NewContent newCont = new NewContent();
		ArrayList<String> categories = new ArrayList<String>();

		try {

			JSONArray menus = json.getJSONArray("menus");

			JSONArray menuIDs = new JSONArray();
			String menuID = "";
			// Each menu is handled alone; one that fails is logged and the rest still run.
			for(int i=0; i<menus.length(); i++){
				JSONObject menu = menus.getJSONObject(i);
				try {
					menuID = menu.getString("id");
					menuIDs.put(menuID);
					saveMenuData(ctx, menuID, menu);
				} catch (JSONException e){
					Logs.d(tag, e);
					// Without an id its attributes have no menu to be stored under.
					continue;
				}

				
				try {
					
					JSONArray atributos = menu.getJSONArray("atributos");
					// Read the stored ids before this pass, so only ids unseen on earlier calls
					// count as new.
					JSONArray attrIDs = getMenuAttrIDsArray(ctx, menuID);
					for(int j=0; j<atributos.length(); j++){
						JSONObject atributo = atributos.getJSONObject(j);
						try {
							String idAtr = atributo.getString("id");
							// This must stay before saveAttrData below, or every attribute would
							// already have data and nothing would be new.
							if(!isInArray(attrIDs, idAtr) && (getAttrData(ctx, idAtr)==null)){
								newCont.setNewContent(true);
							
								// A menu name is listed once, however many new attributes it has.
								if(isInArray(categories, menu.getString("name"))==false) categories.add(menu.getString("name"));
								// Appending here puts the new id into the list saved after the
								// loop, so it is not new next time.
								attrIDs.put(idAtr);
							}
							// Saved whether new or not, so the latest data replaces the old.
							saveAttrData(ctx, idAtr, atributo);
						} 
						
						catch (JSONException e){
							Logs.d(tag, e);
						}
					}
					saveMenuAttrIDsArray(ctx, menuID, attrIDs);
				} catch (Exception e){
					Logs.d(tag, e);
				}
			}
			// Replaces the stored list with only the ids in this json; earlier ids are not kept.
			saveMenuIdsArray(ctx, menuIDs);

		} catch (Exception e){
			// A missing "menus" array ends up here, and the categories list stays empty.
			Logs.d(tag, e);
		}
		newCont.setCategories(categories);
		return newCont;
	}

	/**
	 * Linear scan by equals.
	 */
	static boolean isInArray(ArrayList<String> categories, String name){
		for(int i=0; i < categories.size(); i++){
			if(categories.get(i).equals(name)) return true;
		}
		return false;
	}
	static boolean isInArray(JSONArray ids, String id){
		for(int i=0; i<ids.length(); i++){
			try {
				// An entry that cannot be read is skipped and the scan continues.
				if(ids.getString(i).equals(id)) return true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

}
