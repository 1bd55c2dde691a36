// Stand-in for the carrier billing SDK (a billing service is not rebuilt here).
package com.snowfish.cn.ganga.offline.helper;

public interface SFIPayResultListener {
	void onCanceled(String result);

	void onFailed(String result);

	void onSuccess(String result);
}
