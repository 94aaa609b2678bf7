/*
 * Runs the Cocos2d-x game activity: it loads the native library, sets up CCDialog and the pay SDK
 * in onCreate, and passes pause and resume to the analytics agent. Static entry points post
 * message codes to a static Handler, which shows the exit prompt, starts a payment or opens the
 * more-games screen. Results go back to native code through eixtGameOK and payComplate. The static
 * actInstance is set in onCreate, and the handler code uses it.
 */
package com.velvitec.sj;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.CCDialog;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class newSJ extends Cocos2dxActivity {

	public static Cocos2dxActivity actInstance = null;
	static {
		// Loaded when the class initializes, before any native method here can be called.
		System.loadLibrary("cocos2dcpp");
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actInstance = this;
		new CCDialog(this);

		EgamePay.init(this);
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Arguments are red 5, green 6, blue 5, alpha 0, depth 16 and stencil 8 bits.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	static native void eixtGameOK();

	public static void eixtGame() {
		Log.e("test", "eixtGame");
		Message msg = new Message();
		msg.what = 0;
		sdkHandler.sendMessage(msg);
	}

	public static void showMoreGame() {
		Log.e("test", "showMoreGame");
		Message msg = new Message();
		msg.what = 2;
		sdkHandler.sendMessage(msg);
	}

	public static void payPost(int payID) {
		Log.e("test", "payTest payID==" + payID);
		Message msg = new Message();

		// payID becomes the handler code, so payPost(1) starts the payment, while 0 or 2 would
		// show the exit prompt or more-games screen.
		msg.what = payID;

		sdkHandler.sendMessage(msg);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EgameAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EgameAgent.onResume(this);
	}

	static void Pay(HashMap<String, String> payParams) {
		// Only success reaches native code, through payComplate; a failure just logs its error
		// code and a cancel does nothing.
		EgamePay.pay(actInstance, payParams, new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> params) {
				Log.e("test", "paySuccess");
				payComplate();
			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				Log.e("test", "payFailed==" + errorInt);

			}

			@Override
			public void payCancel(Map<String, String> params) {

			}
		});
	}

	/**
	 * Created during class initialization and bound to the Looper of that thread.
	 */
	private static Handler sdkHandler = new Handler() {
		public void handleMessage(Message msg) // 覆写handleMessage
												// 来接收Handler发送过来的消息
		{

			if (msg.what == 0) {

				// Confirming exit calls eixtGameOK; cancel keeps the game running.
				CheckTool.exit(actInstance, new ExitCallBack() {

					@Override
					public void exit() {
						eixtGameOK();

					}

					@Override
					public void cancel() {

					}
				});

			}

			if (msg.what == 1) {

				HashMap<String, String> payParams = new HashMap<String, String>();
				// Payment always uses this fixed alias and description.
				payParams.put("toolsAlias", "5119437");
				payParams.put("toolsDesc", "激活大礼包");
				Pay(payParams);
			}
			if (msg.what == 2) {

				CheckTool.more(actInstance);

			}

		}
	};

	private static native void payComplate();
}
