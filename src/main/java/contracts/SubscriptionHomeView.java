package contracts;

import java.util.ArrayList;

/**
 * The subscription home screen as its list and dialogs see it.
 */
public interface SubscriptionHomeView {

    void setSubscriptions(ArrayList<Integer> subscriptions);

    void onSubscriptionClick(Integer id);

    void showNutritionFacts();
}
