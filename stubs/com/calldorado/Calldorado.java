/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class Calldorado {
    /** Log tag. */
    public static String a = "Calldorado";

    public enum Condition { EULA, PRIVACY_POLICY }

    public interface OrganicListener {
        void a(String referrer);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("calldorado_conditions", Context.MODE_PRIVATE);
    }

    /** Accepts (or declines) the given conditions; stored so that b(Context) reads them back. */
    public static void a(Context context, Map<Condition, Boolean> conditions) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<Condition, Boolean> entry : conditions.entrySet()) {
            editor.putBoolean(entry.getKey().name(), Boolean.TRUE.equals(entry.getValue()));
        }
        editor.commit();
    }

    public static void acceptConditions(Context context, Map<Condition, Boolean> conditions) {
        a(context, conditions);
    }

    /** The stored state of every condition (false until accepted). */
    public static Map<Condition, Boolean> b(Context context) {
        HashMap<Condition, Boolean> map = new HashMap<>();
        for (Condition condition : Condition.values()) {
            map.put(condition, prefs(context).getBoolean(condition.name(), false));
        }
        return map;
    }

    /** Statistics event: only logged. */
    public static void d(Context context, String event) {
        app.ads.Logger.log(a, "stat " + event);
    }
}
