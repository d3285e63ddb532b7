/*
 * Holds settings from Umeng online configuration in public static fields that other code reads
 * directly, starting from built-in defaults. updateConfig can first parse the values Umeng has
 * already cached. It then flushes analytics, requests fresh config and registers
 * OnlineConfigListener, which reruns every loader when new data arrives. Each loader reads one
 * parameter: node and popup hold key=count entries split by ConfigHelper, myid holds admob and cb
 * entries whose two parts are joined by '*', banner switches the AdMob banner, and share_title and
 * share_text replace the share strings.
 */
package com.prirolin.op.util;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public abstract class UMengUtil {
	
  private static final String TAG = "UMengUtil";
  public static Map<String, Integer> sPopupMap = null;//弹出map
  /**
   * Filled by loadMyIdConfig and null until a valid myid admob entry arrives; AdMobMRectAdapter
   * creates no view while it is null.
   */
  public static String sAdmobBannerUnitID = null;
  public static String sAdmobInterstitialUnitID = null;
  /**
   * From the myid cb entry: the app ID is the part before '*' and the signature the part after it.
   */
  public static String sChartboostAppID = null;
  public static String sChartboostAppSignature = null;
  public static boolean sIsAdmobBannerShow = false;	//预加载的admob是否需要显示.根据云控制
  /**
   * loadShareConfig replaces these only with non-empty config values.
   */
  public static String sShareTitle = "%s - Best game to Play!";
  public static String sShareText = "Tap %u download from Google play.";
  
  
  //云控制值
 
  public static int NODE_WIN = 3;
  /**
   * These and NODE_WIN keep their defaults until loadNodeConfig parses a matching key.
   */
  public static int NODE_FAILE = 3;
  public static int NODE_PAUSE = 3;
  public static int NODE_LAUNCH = 0;	 
  
  /**
   * Entries are key=count pairs. For example, "win=5" sets NODE_WIN to 5. Unknown keys are
   * skipped, and a missing or non-numeric count leaves the old value.
   */
  static void loadNodeConfig(Context context) {
	 String nodeStr = MobclickAgent.getConfigParams(context, "node");
	 if (nodeStr.trim().equals("")) return;
	 String[] nodes = ConfigHelper.splitEntries(nodeStr);
	 for (int i = 0; i < nodes.length; i++) {
		if (nodes[i].trim().equals("")) continue;
		// Neither key nor count is trimmed, so " win=5" matches no key and "win= 5" fails parsing.
		// "win=5=7" still yields 5, while "win" or "win=" have no index 1 and are skipped.
		String key = nodes[i].split("=")[0];
		try{
		 int count = Integer.parseInt(nodes[i].split("=")[1]);
		 if (key.equals("win")) {
		   NODE_WIN = count;
		 } else if (key.equals("faile")) {
		   NODE_FAILE = count;
		 } else if (key.equals("pause")) {
		   NODE_PAUSE = count;
		 } else if (key.equals("launch")) {
		   NODE_LAUNCH = count;
		 }
		} catch (NumberFormatException | ArrayIndexOutOfBoundsException e){
		  
		}
	 }
  }
  
  /**
   * With flag true, values Umeng has already cached are applied right away; with false, nothing
   * changes until the listener receives new data.
   */
  public static void updateConfig(Context context, boolean flag) {
		if (flag) {
	      loadNodeConfig(context);
	      loadBannerConfig(context);
	      loadPopupConfig(context);
	      loadMyIdConfig(context);
	      loadShareConfig(context);
		}
	    // The listener is registered after the refresh request and reruns all five loaders when
	    // data comes back.
	    MobclickAgent.flush(context);
	    MobclickAgent.updateOnlineConfig(context);
	    MobclickAgent.setOnlineConfigureListener(new OnlineConfigListener(context));
	    MobclickAgent.getConfigParams(context, "version");
  }
  
  public static int getPopupCount(String key) {
    // Returns 0 for a null map, an unknown key, or a key whose count failed to parse.
    return ((sPopupMap != null) && (sPopupMap.get(key) != null)) ? 
    				sPopupMap.get(key) : 0;
  }
  
  static void loadPopupConfig(Context context) {
    // The map is replaced before parsing, so keys from an earlier config never remain. A
    // missing or non-numeric count is stored as 0.
    sPopupMap = new HashMap<String, Integer>();
    String popupStr = MobclickAgent.getConfigParams(context, "popup");
    // An empty value leaves the new map empty rather than null, so getPopupCount returns 0 for
    // every key.
    if (popupStr.trim().equals("")) return;
    String[] popups = ConfigHelper.splitEntries(popupStr);
    for (int i = 0; i < popups.length; i++) {
      if (popups[i].trim().equals("")) continue;
      String key = popups[i].split("=")[0];
      try {
       int count = Integer.parseInt(popups[i].split("=")[1]);
       sPopupMap.put(key, count);
      } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
        sPopupMap.put(key, 0);
      }
    }
  }
    
  static void loadMyIdConfig(Context context) {
      String myIds = MobclickAgent.getConfigParams(context, "myid");
      // An empty admob entry leaves the previous AdMob IDs unchanged.
      String admobId = ConfigHelper.getString("admob", myIds);
      if (!"".equals(admobId)) {
          String[]  admobIdArray = admobId.split("\\*");
         // With fewer than two '*' parts, such as "abc", nothing changes; with "a*b*c", only a and
         // b are used, each trimmed.
         if(admobIdArray.length>=2){
            sAdmobBannerUnitID = admobIdArray[0].trim();
            sAdmobInterstitialUnitID = admobIdArray[1].trim();
         }
      }
      String cbId = ConfigHelper.getString("cb", myIds);
      if (!"".equals(cbId)) {
         String[] cbIdArray = cbId.split("\\*");
         if(cbIdArray.length>=2){
            sChartboostAppID = cbIdArray[0].trim();
            sChartboostAppSignature = cbIdArray[1].trim();
         }
      }
  }
	  
  static void loadBannerConfig(Context context) {
      String bannerVals =  MobclickAgent.getConfigParams(context, "banner");
      String bannerShowStr = ConfigHelper.getString("admob", bannerVals);
      // An empty entry keeps the current flag. Otherwise "2" sets it true, and "0", "-1" or a
      // non-numeric "x" (parsed as 0) set it false.
      if (!bannerShowStr.equals("")) {
    	  
          int bannerShow = 0;
          try {
              bannerShow = Integer.valueOf(bannerShowStr);
          } catch (NumberFormatException e) {
          }
          
          if (bannerShow > 0)
              sIsAdmobBannerShow = true;
          else
              sIsAdmobBannerShow = false;
      }
  }
  
  static void loadShareConfig(Context context) {
	 String title = MobclickAgent.getConfigParams(context, "share_title");
	 // TextUtils.isEmpty treats both null and "" as empty and keeps the default, but a
	 // whitespace-only value replaces it.
	 if (!TextUtils.isEmpty(title)) {
	   sShareTitle = title;
	 }
	 String text = MobclickAgent.getConfigParams(context, "share_text");
	 if (!TextUtils.isEmpty(text)) {
		 sShareText = text;
	 }
  }
}
