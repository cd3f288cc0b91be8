/*
 * Tests SessionCache under Robolectric in three areas: how the cart merges or separates menu items
 * by their selections, how it counts and clears them, and how translations are looked up by
 * language with a fallback. Each test first builds a fresh cache and sets the shared language to
 * "en". The menu items come from JSON strings parsed with Gson, so each test controls exactly
 * which options are selected.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;


import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionCacheTest {
    private SessionCache cache;

    @Before
    public void setUp() {
        // Assigning the new cache to the static instance as well means any code that reaches it
        // through SessionCache.getInstance() works on the same object this test checks.
        cache = SessionCache.instance = new SessionCache(RuntimeEnvironment.getApplication());
        // ConfigProvider is reached through a shared instance, and the translation test switches
        // it to "ar", so it is reset here before every test.
        ConfigProvider.getInstance().setLanguageCode("en");
    }

    /** A burger of the given size and quantity, with cola, extra cheese twice and no onion. */
    private static MenuItem burger(String size, int quantity) {
        // The JSON is written with single quotes and turned into double quotes before Gson parses
        // it. The size argument picks which of the two size options is selected: burger("large",
        // 1) gives small false and large true.
        return new Gson().fromJson(("{'id':'burger','attributes':{'quantity':" + quantity + ","
                + "'sizes':{'modifier-items':[{'id':'small','attributes':{'selected':" + size.equals("small") + "}},"
                + "{'id':'large','attributes':{'selected':" + size.equals("large") + "}}]},"
                + "'drinks':{'modifier-items':[{'id':'cola','attributes':{'selected':true}}]},"
                + "'modifier-groups':[{'modifier-items':[{'id':'cheese','attributes':{'selected':true,'quantity':2}}]}],"
                + "'ingredients':[{'id':'onion','attributes':{'selected':false}},{'id':'bun','attributes':{'selected':true}}]}}")
                .replace('\'', '"'), MenuItem.class);
    }

    @Test
    public void sameConfigurationMergesOtherAddsALineAndClearEmpties() {
        // Both smalls match in every selection, so the cart keeps a single line whose quantity is
        // 1 + 2 = 3.
        cache.addToCart(burger("small", 1));
        cache.addToCart(burger("small", 2));
        assertEquals(1, cache.getCartMenuItems().size());
        assertEquals(3, cache.getCartMenuItems().get(0).getAttributes().getQuantity());

        // A large differs in the size selection, so it opens a second line. getCartItemCount sums
        // quantities, 3 + 1 = 4, rather than counting the two lines.
        cache.addToCart(burger("large", 1));
        assertEquals(2, cache.getCartMenuItems().size());
        assertEquals(4, cache.getCartItemCount());

        cache.clearCart();
        assertEquals(0, cache.getCartItemCount());
        assertEquals(0, cache.getCartMenuItems().size());
    }

    /** A meal whose side comes with two sauces in different quantities. */
    private static MenuItem meal() {
        return new Gson().fromJson(("{'id':'meal','is-combo':true,'attributes':{'quantity':1},"
                + "'combo':[{'components':[{'items':[{'id':'fries','selected':true,'modifierGroups':[{'modifier-items':["
                + "{'id':'ketchup','attributes':{'selected':true,'quantity':2}},"
                + "{'id':'mayo','attributes':{'selected':true,'quantity':1}}]}]}]}]}]}").replace('\'', '"'), MenuItem.class);
    }

    @Test
    public void identicalCombosWithSeveralSaucesMerge() {
        // Two equal meals, each with ketchup 2 and mayo 1, must match as a whole. The result is
        // one line with a count of 1 + 1 = 2.
        cache.addToCart(meal());
        cache.addToCart(meal());
        assertEquals(1, cache.getCartMenuItems().size());
        assertEquals(2, cache.getCartItemCount());
    }

    @Test
    public void translationsFollowTheLanguageAndFallBack() {
        // The translations JSON is written straight into the preferences, keyed by locale codes
        // such as en_US. commit stores it synchronously, so it is in place before the lookups
        // below.
        cache.preferences.edit().putString("Translations",
                "{\"ok\":{\"en_US\":\"OK\",\"ar_SA\":\"حسنا\"},\"total\":{\"en_US\":\"Total\"}}").commit();
        assertEquals("OK", cache.translate("ok"));
        // "continue_title" has no entry, so translateOrDefault returns the given default while
        // translate returns the key itself.
        assertEquals("Continue", cache.translateOrDefault("continue_title", "Continue"));
        assertEquals("continue_title", cache.translate("continue_title"));

        // With "ar", "ok" resolves to its ar_SA text. "total" has no ar_SA entry, and the expected
        // "Total" equals both its en_US text and the default given.
        ConfigProvider.getInstance().setLanguageCode("ar");
        assertEquals("حسنا", cache.translate("ok"));
        assertEquals("Total", cache.translateOrDefault("total", "Total"));
    }
}
