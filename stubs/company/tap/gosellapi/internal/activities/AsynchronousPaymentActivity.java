// Stand-in for the Tap goSell payment SDK's asynchronous-payment screen (the SDK isn't served by Maven Central).
// Nothing in the app opens it and it charges nobody; N2, the screen's button handler, closes it.
package company.tap.gosellapi.internal.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class AsynchronousPaymentActivity extends AppCompatActivity {

    public static void N2(AsynchronousPaymentActivity activity, View view) {
        activity.finish();
    }
}
