// Stand-in for Umeng's analytics SDK (com.umeng.analytics): told of fresh online-config params.
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject data);
}
