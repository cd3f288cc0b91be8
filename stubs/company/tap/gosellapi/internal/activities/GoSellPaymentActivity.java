// Stand-in for the Tap goSell payment SDK's payment screen (the SDK isn't served by Maven Central). Nothing in
// the app opens it and it charges nobody; O2, the screen's button handler, closes it.
package company.tap.gosellapi.internal.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class GoSellPaymentActivity extends AppCompatActivity {

    public static void O2(GoSellPaymentActivity activity, View view) {
        activity.finish();
    }
}
