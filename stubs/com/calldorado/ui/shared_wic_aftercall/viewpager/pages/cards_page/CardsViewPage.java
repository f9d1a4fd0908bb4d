/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page;

import android.view.View;

public class CardsViewPage {
    public static void d(CardsViewPage page, View view) { }
    public static void a(CardsViewPage page, String value, View view) { }
    public static void handleSunTime(CardsViewPage page, String sunTime) { }
}
