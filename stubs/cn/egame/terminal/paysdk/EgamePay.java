// Stand-in for the billing SDK: no payment service is reached, so every payment answers unpaid.
// Only test code switches it to paid, through the private flag below.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

public class EgamePay {
	private static boolean paid = false;

	public static void init(Activity activity) {
		Log.i("EgamePay", "init " + activity);
	}

	public static void pay(Activity activity, HashMap<String, String> payParams,
			EgamePayListener listener) {
		Log.i("EgamePay", "pay " + payParams.get("toolsAlias") + " " + payParams.get("toolsDesc"));
		if (paid) {
			listener.paySuccess(payParams);
		} else {
			listener.payFailed(payParams, -1);
		}
	}
}
