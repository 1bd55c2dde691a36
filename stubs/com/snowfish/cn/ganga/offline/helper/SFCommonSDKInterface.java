// Stand-in for the carrier billing SDK (a billing service is not rebuilt here):
// every purchase is answered unpaid; more games opens a page on this machine.
package com.snowfish.cn.ganga.offline.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.util.Log;

public class SFCommonSDKInterface {

	public static void onInit(Activity activity) {
	}

	public static boolean isMusicEnabled(Activity activity) {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		return audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
	}

	public static void viewMoreGames(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/")));
	}

	public static void onExit(Activity activity, final SFGameExitListener listener) {
		new AlertDialog.Builder(activity)
				.setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", (dialog, which) -> listener.onGameExit(true))
				.setNegativeButton("取消", (dialog, which) -> listener.onGameExit(false))
				.show();
	}

	public static void pay(Activity activity, String payCode, SFIPayResultListener listener) {
		Log.i("SFCommonSDK", "pay " + payCode);
		listener.onFailed("unpaid");
	}
}
