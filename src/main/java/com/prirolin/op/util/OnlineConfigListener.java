/*
 * When Umeng delivers new online config data, reruns every UMengUtil loader and then asks the
 * running OpMain, if there is one, to reset all ad state. The stored context is cast to Activity
 * for that reset, so it must be an Activity.
 */
package com.prirolin.op.util;

import android.app.Activity;
import android.content.Context;

import com.prirolin.op.OpMain;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

final class OnlineConfigListener implements UmengOnlineConfigureListener {
  private final Context context;
  
  OnlineConfigListener(Context context) {
    this.context = context;
  }
  
  @Override
  public final void onDataReceived(JSONObject data) {
    if (data != null) {
        // All loaders finish before resetAllState, so the reset sees the new ad IDs and settings;
        // a null payload skips both steps.
        UMengUtil.loadMyIdConfig(context);//myId 设置
        UMengUtil.loadNodeConfig(context);
        UMengUtil.loadBannerConfig(context);
        UMengUtil.loadPopupConfig(context);
        UMengUtil.loadShareConfig(context);
        if (OpMain.getOpMain() != null)
        	OpMain.getOpMain().resetAllState((Activity)context, true, true);
    }
  }
}
