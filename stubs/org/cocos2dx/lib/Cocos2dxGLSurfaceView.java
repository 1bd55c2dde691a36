// Stand-in for cocos2d-x's Cocos2dxGLSurfaceView (the engine is not rebuilt here):
// no renderer runs, so queued events run in order on the view's own handler in place of the GL thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public void queueEvent(Runnable r) {
		post(r);
	}
}
