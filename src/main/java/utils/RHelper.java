/*
 * Exposes generated Android resource IDs through static getters, letting callers fetch them as
 * ints without importing an R class.
 */
package utils;

import com.vtimegame.ot.ios.R;

public class RHelper {
    public static int layout_splash_dialog() {return R.layout.splash_dialog;}
    /**
     * Reads from com.qq.e.R, not the app's R.
     */
    public static int string_app_name() {return com.qq.e.R.string.app_name;}

    public static int string_alert_dialog_title() {return R.string.alert_dialog_title;}
    public static int string_on_back_pressed() {return R.string.on_back_pressed;}

    public static int style_Splash() {return R.style.Splash;}

    public static int id_layout() {return R.id.layout;}
    public static int id_tipsView() {return R.id.tipsView;}
}
