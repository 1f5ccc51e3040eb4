// Stand-in for the Unity engine's game activity: an empty activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
