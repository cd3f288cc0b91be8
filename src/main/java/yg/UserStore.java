package yg;

import java.util.HashSet;

import app.prefs.SessionCache;

/**
 * What the device keeps of the signed-in customer besides the session: saved cards, the order
 * address, the curbside car and the favourites. Cleared when the customer signs out.
 */
public final class UserStore {
    public static final UserStore instance = new UserStore();

    public void clear() {
        SessionCache cache = SessionCache.getInstance();
        cache.saveCustomerCards(null);
        cache.saveOrderAddress(null);
        cache.saveCurbsideCar(null);
        cache.saveFavorites(new HashSet<>());
    }
}
