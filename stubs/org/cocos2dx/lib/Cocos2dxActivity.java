// Stand-in for the cocos2d-x engine's activity: a plain Activity with the one member that the
// project calls. No engine, GL view or Lua runs here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /**
     * The engine's stores value; this ignores it.
     */
    public void setEnableVirtualButton(boolean value) {
    }
}
