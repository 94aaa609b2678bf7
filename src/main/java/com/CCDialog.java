/*
 * Lets callers show a long centered toast, an OK/Cancel dialog, a vibration or a URL viewer by
 * packing arguments into a Bundle and posting a Message to a Handler, whose handleMessage then
 * does the UI work. The constructor must run before any request: it stores the Activity and the
 * instance in static fields and creates the Handler. The dialog buttons report back through two
 * native methods, and rtnInstance hands out the most recently built instance.
 */
package com;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.velvitec.sj.R;

public class CCDialog {
	/**
	 * Static and shared with the handler; each constructor call replaces it, so the latest
	 * Activity receives every toast, dialog and intent.
	 */
	public static Activity actInstance = null;
	public static CCDialog dlgInstance = null;
	MyHandler myHandler;

	public CCDialog(Activity act) {
		CCDialog.actInstance = act;
		dlgInstance = this;
		// The no-argument Handler binds to the constructing thread's Looper, so all actions run on
		// that thread; building it on a thread without a Looper throws.
		myHandler = new MyHandler();
	}

	class MyHandler extends Handler {
		public MyHandler() {

		}

		public MyHandler(Looper looper) {
			super(looper);
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Codes: 0 toast, 1 dialog, 2 vibration, 3 URL, matching the senders below; any other
			// value does nothing.
			if (msg.what == 0) {
				String text = msg.getData().getString("text");
				Toast toast = Toast.makeText(actInstance, text,
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

			if (msg.what == 1) {
				Bundle b = msg.getData();
				String title = b.getString("title");
				String message = b.getString("message");

				// OK calls nativeOnOK and Cancel calls nativeOnCancel, so native code learns which
				// button was pressed.
				new AlertDialog.Builder(actInstance)
						.setTitle(title)
						.setMessage(message)
						.setPositiveButton(
								actInstance.getString(R.string.ok_button),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										nativeOnOK();
									}
								})
						.setNegativeButton(
								actInstance.getString(R.string.can_button),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										nativeOnCancel();
									}
								}).show();
			}
			if (msg.what == 2) {
				String milliseconds = msg.getData().getString("milliseconds");
				Vibrator vib = (Vibrator) actInstance
						.getSystemService(Service.VIBRATOR_SERVICE);
				// runVibrator always stores String.valueOf of an int, so this parse gets back the
				// same number, for example "300" becomes 300 ms.
				vib.vibrate(Integer.parseInt(milliseconds)); // 震动多少毫秒
			}
			if (msg.what == 3) {
				String url = msg.getData().getString("url");
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				actInstance.startActivity(intent);
			}
		}
	}

	/**
	 * Typed as Object and null until the first constructor call.
	 */
	public static Object rtnInstance() {
		return dlgInstance;
	}

	public void showWeb(String url) {
		Log.e("test", "showMessage");
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putString("url", url);
		msg.setData(b);
		msg.what = 3;
		// Only queues the request, so this returns before the viewer opens.
		myHandler.sendMessage(msg);
	}

	public void showMessage(String text) {
		Log.e("test", "showMessage");
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putString("text", text);
		msg.setData(b);
		msg.what = 0;
		myHandler.sendMessage(msg);
	}

	public void showDialog(String title, String message) {
		Log.e("test", "showDialog");
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putString("title", title);
		b.putString("message", message);
		msg.setData(b);
		msg.what = 1;
		myHandler.sendMessage(msg);
	}

	public void runVibrator(int milliseconds) {
		Log.e("test", String.valueOf(milliseconds));
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putString("milliseconds", String.valueOf(milliseconds));
		msg.setData(b);
		msg.what = 2;
		myHandler.sendMessage(msg);
	}

	private static native void nativeOnOK();

	private static native void nativeOnCancel();
}
