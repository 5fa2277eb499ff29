// Stand-in for the game itself (Config.MAIN_GAME_CLASS), another program: a plain activity, so that
// the payments gate has a screen to let a paying player into.
package com.thenun.evilnun.thesantanun2019;

import android.app.Activity;

public class SantaNun extends Activity {
}
