// Stand-in for the carrier billing SDK (a billing service is not rebuilt here).
package com.snowfish.cn.ganga.offline.helper;

public interface SFGameExitListener {
	void onGameExit(boolean isExit);
}
