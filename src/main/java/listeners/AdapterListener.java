package listeners;

import contracts.SubscriptionHomeView;

/**
 * One listener class for several lists' rows; type selects the screen it reports to.
 */
public final class AdapterListener {
    public final Object target;
    public final int type;

    public AdapterListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /** A row was tapped. */
    public void onItemClick(Object item) {
        switch (type) {
            case 5:
                ((SubscriptionHomeView) target).onSubscriptionClick((Integer) item);
                break;
        }
    }

    /** A row's nutrition facts were asked for. */
    public void onInfoClick(Object item) {
        switch (type) {
            case 5:
                ((SubscriptionHomeView) target).showNutritionFacts();
                break;
        }
    }
}
