/*
 * All the typed getters read through getStr or getStrByKey. A missing field or key is therefore
 * logged once and then converted from "", which gives 0 or false.
 */
package utils;

import ad.IAdBase;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Reads the fields of a split "name|arg|..." call and logs under the caller's class name.
 */
public class CommonUtils {
    /**
     * Field iIndex, trimmed; a field past the end reads as "" and is logged as an error.
     */
    public static String getStr(String[] pData, int iIndex, IAdBase pCaller) {
        if (iIndex >= pData.length) {
            error(" getStr no field:" + iIndex, pCaller);
            return "";
        }
        // Trimmed, so "  line1  " reads as "line1".
        return pData[iIndex].trim();
    }

    public static int getInt(String[] pData, int iIndex, IAdBase pCaller) {
        // Non-numeric text, empty text and text outside the int range all read as 0.
        return toInt(getStr(pData, iIndex, pCaller));
    }

    public static boolean getBool(String[] pData, int iIndex, IAdBase pCaller) {
        // True only for "true" in any letter case; anything else, "" included, is false.
        return Boolean.parseBoolean(getStr(pData, iIndex, pCaller));
    }

    /**
     * The field that follows the field equal to sKey: "name|key|value|...".
     */
    public static String getStrByKey(String[] pData, String sKey, IAdBase pCaller) {
        // Stops before the last field, so a key in the last place has no value and counts as
        // missing, and the first match wins. For [name, key, value] and "key" the result is
        // "value".
        for (int i = 0; i < pData.length - 1; i++) {
            if (pData[i].trim().equals(sKey)) {
                return getStr(pData, i + 1, pCaller);
            }
        }
        error(" getStrByKey no key:" + sKey, pCaller);
        return "";
    }

    public static int getIntByKey(String[] pData, String sKey, IAdBase pCaller) {
        return toInt(getStrByKey(pData, sKey, pCaller));
    }

    public static boolean getBoolByKey(String[] pData, String sKey, IAdBase pCaller) {
        return Boolean.parseBoolean(getStrByKey(pData, sKey, pCaller));
    }

    private static int toInt(String sValue) {
        try {
            return Integer.parseInt(sValue);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void log(String sMsg, IAdBase pCaller) {
        // The tag is the caller's simple class name, so each ad implementation's lines can be
        // picked out by that name.
        Log.i(pCaller.getClass().getSimpleName(), sMsg);
    }

    public static void error(String sMsg, IAdBase pCaller) {
        Log.e(pCaller.getClass().getSimpleName(), sMsg);
    }

    /**
     * The display's long side over its short side: 1920 x 1080 gives 1.78.
     */
    public static float getScreenRatio(Activity pActivity) {
        DisplayMetrics pMetrics = pActivity.getResources().getDisplayMetrics();
        // Long over short, so the result is the same in portrait and landscape and is never below
        // 1.
        float fLong = Math.max(pMetrics.widthPixels, pMetrics.heightPixels);
        float fShort = Math.min(pMetrics.widthPixels, pMetrics.heightPixels);
        return fLong / fShort;
    }
}
