/*
 * Connects a Cocos2d-x native game to a payment and exit SDK and to Umeng game analytics. onCreate
 * stores the activity in a static field that every static method relies on, initialises the SDK
 * and analytics, and sends the music setting to native code. Native code calls pay with a product
 * number, which is mapped to an SDK code after a 100 ms delay on the main thread. The SDK listener
 * then reports the outcome through PaySucc or PayFail, which queue the stored nPayID back to the
 * GL thread. ShowClose leaves it to the SDK to decide whether to finish the activity and kill the
 * process.
 */
package com.elvario.taijiman.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.snowfish.cn.ganga.offline.helper.SFGameExitListener;
import com.snowfish.cn.ganga.offline.helper.SFIPayResultListener;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PayService extends Cocos2dxActivity{
	
	/**
	 * Set in onCreateView; PayFail and PaySucc need it to be non-null so they can queue native
	 * callbacks on the GL thread.
	 */
	public static Cocos2dxGLSurfaceView glSurfaceView;
	private static PayService mMySelf = null;
	/**
	 * Holds the last requested pay number, and results always report this value; a second pay call
	 * before the first result arrives overwrites it, so both results carry the later number.
	 */
	static int nPayID = 0;
	private static Handler mHandlerPush = null;
	
	static {
		System.loadLibrary("cocos2dcpp");
	}

	public static native   void nativePaySuccess(int payID);
	public static native   void nativePayFail(int payID);
	public static native   void nativeMusicAbout(int Bool);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mMySelf must be set before SDK init and GetIsMusic, because both pass it on.
		mMySelf = this;
		SFCommonSDKInterface.onInit(mMySelf);
		UMGameAgent.setDebugMode(true);
		UMGameAgent.init(mMySelf);
		GetIsMusic();
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		glSurfaceView = new Cocos2dxGLSurfaceView(this);
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	public void onPause() {
		super.onPause();
		UMGameAgent.onPause(mMySelf);
	}

	@Override
	public void onResume() {
		super.onResume();
		UMGameAgent.onResume(mMySelf);
	}

	public void satrtReallyPay(int payID) {
		nativePaySuccess(nPayID);
	}
	/**
	 * Sends 1 to native code when the SDK reports music enabled, otherwise 0.
	 */
	public static void GetIsMusic(){//是否开启音乐
		if(SFCommonSDKInterface.isMusicEnabled(mMySelf))
		{
			nativeMusicAbout(1);
		}else
		{
			nativeMusicAbout(0);
		}
	}
	public static void MoreGame(){//更多游戏
		SFCommonSDKInterface.viewMoreGames(mMySelf);
	}

	public static void PayFail(){
		// queueEvent runs the native callback on the GL renderer thread instead of the caller's
		// thread.
		glSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				nativePayFail(nPayID);
			}
		});
	}
	public static void PaySucc(){
		
		glSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				nativePaySuccess(nPayID);
			}
		});
	}
	public static void ShowClose(){
		SFCommonSDKInterface.onExit(mMySelf,new SFGameExitListener(){
			@Override
			public void onGameExit(boolean isExit) {
				if (isExit) {
                    mMySelf.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
		        }
			}
			
		});
	}
	
	/**
	 * Example: pay(103) stores 103 and, 100 ms later, calls startRealPay("2","",""). Numbers 201
	 * and 202 report success without calling the SDK, and any unlisted number falls back to "0".
	 */
	public static void pay(final int n) {
		nPayID = n;
		mHandlerPush = new Handler(Looper.getMainLooper());
		mHandlerPush.postDelayed(new Runnable() {				
			@Override
			public void run() {
				switch (nPayID) {
				case 101:
					mMySelf.startRealPay("0","","");
					break;
				case 102:
					mMySelf.startRealPay("1","","");
					break;
				case 103:
					mMySelf.startRealPay("2","","");
					break;
				case 104:
					mMySelf.startRealPay("3","","");
					break;
				case 105:
					mMySelf.startRealPay("4","","");
					break;
				case 106:
					mMySelf.startRealPay("5","","");
					break;
				case 107:
					mMySelf.startRealPay("9","","");
					break;
				case 108:
					mMySelf.startRealPay("8","","");
					break;
				case 109:
					mMySelf.startRealPay("7","","");
					break;
				case 110:
					mMySelf.startRealPay("6","","");
					break;
				case 111:
					mMySelf.startRealPay("13","","");
					break;
				case 112:
					mMySelf.startRealPay("12","","");
					break;
				case 113:
					mMySelf.startRealPay("11","","");
					break;
				case 114:
					mMySelf.startRealPay("10","","");
					break;
				case 201:
					PaySucc();
					return;
				case 202:
					PaySucc();
					return;
				default:
					mMySelf.startRealPay("0","","");
					break;
				}
			}
		},100);
	}
	
	/**
	 * Only the first argument is passed to the SDK; each listener callback queues the native
	 * result first and then shows a short Toast.
	 */
	private void startRealPay(String China_Mobile_ID,String China_Telecom_ID,final String China_Unicom_ID){
		SFCommonSDKInterface.pay(mMySelf, China_Mobile_ID, new SFIPayResultListener(){
			@Override
			public void onCanceled(String result) {
				PayFail();
                Toast.makeText(PayService.mMySelf, "取消支付", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailed(String result) {
				PayFail();
                Toast.makeText(PayService.mMySelf, "支付失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(String result) {
				PaySucc();
                Toast.makeText(PayService.mMySelf, "支付成功", Toast.LENGTH_SHORT).show();
			}
		});
	}

}
