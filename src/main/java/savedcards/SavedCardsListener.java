package savedcards;

import com.ixravel.account.views.AccountDeleteSavedCardsAdapter;

/** The profile screen's saved-card delete listener: host is the screen that shows the delete confirmation. */
public final class SavedCardsListener implements AccountDeleteSavedCardsAdapter.DeleteListener {
    public final Object host;
    public final int type;

    public SavedCardsListener(Object host, int type) {
        this.host = host;
        this.type = type;
    }
}
