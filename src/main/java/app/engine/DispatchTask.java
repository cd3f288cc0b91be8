/*
 * A Runnable that holds a receiver, an argument, an extra object and an integer kind, and on run()
 * casts the three objects to the types that kind expects before doing one of four unrelated jobs.
 * Kind 0 allocates a listen target, kind 1 forwards to GaugeManager, kind 2 reconciles the
 * loyalty-points field of a payment screen, and any other kind delivers an HTTP result to a
 * callback. All fields are set once in the constructor, so the caller must pass objects that match
 * the kind or run() fails with ClassCastException.
 */
package app.engine;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import java.io.IOException;
import java.util.Objects;

import app.core.Target;
import app.http.ExecutorCallAdapterFactory;
import app.http.HttpResponse;
import app.http.ResponseCallback;
import app.perf.ProcessState;
import app.prefs.AppSession;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    public DispatchTask(Object receiver, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    @Override public void run() {
        switch (kind) {
        case 0: {
            // Allocates a new listen target and stores its data
            LocalEngine sync = (LocalEngine) receiver;
            LocalEngine.Allocation target = (LocalEngine.Allocation) argument;
            Target queryTarget = (Target) extra;
            // The new id is written into the allocation and also kept locally so the TargetData
            // built next carries the same id.
            int id = target.targetId = sync.targetIdGenerator.nextId();
            target.targetData = new TargetData(queryTarget, id, sync.persistence.getReferenceDelegate().getCurrentSequenceNumber(), QueryPurpose.LISTEN);
            // The target data is registered in the cache only after the allocation holds both its
            // id and its data.
            sync.targetCache.addTargetData(target.targetData);
            return;
        }
        case 1: {
            GaugeManager gauge = (GaugeManager) receiver;
            String uri = (String) argument;
            ProcessState counters = (ProcessState) extra;
            // The three values are passed unchanged to the static GaugeManager.a.
            GaugeManager.a(gauge, uri, counters);
            return;
        }
        case 2: {
            PaymentActivity activity = (PaymentActivity) receiver;
            String pointsText = (String) argument;
            Loyalty loyalty = (Loyalty) extra;
            // Fails fast with NullPointerException before any view is touched if no activity was
            // supplied.
            Objects.requireNonNull(activity);
            // Empty text means no points: the cursor goes back to 0 and any applied points are
            // cleared.
            if (pointsText.length() > 0) {
                double dTextFieldValue = Double.parseDouble(app.prefs.PriceFormatter.toNumericString(pointsText));
                double dTotalPoints = AppSession.current.getLoyalty().getAttributes().getCurrentBalance();
                double applicationPointConversion = Double.parseDouble(AppSession.current.getLoyalty().getAttributes().getPointConversion());
                // Caps redeemable points at the order total: with a balance amount of 15, a total
                // of 10 and a conversion of 100, the cap is 1000 points; otherwise the raw balance
                // is the cap.
                double userPoints = loyalty.getAttributes().getCurrentBalanceAmount() > activity.presenter.getTotal() ?
                        activity.presenter.getTotal() * applicationPointConversion :
                        loyalty.getAttributes().getCurrentBalance();
                // The watcher is detached so the setText calls below do not fire it again while
                // the field is rewritten, and it is re-attached once the text and cursor are
                // final.
                activity.etPointsInput.removeTextChangedListener(activity.pointsWatcher);
                // Entering at least the whole balance, or more than the cap, is treated as
                // pressing Use All, which sets the field itself.
                if (dTextFieldValue >= dTotalPoints || dTextFieldValue > userPoints) {
                    activity.btnUseAll.performClick();
                } else {
                    activity.etPointsInput.setText(app.prefs.PriceFormatter.formatInput(activity.etPointsInput.getText().toString()));
                }
                // Keeps the cursor at the end of the rewritten text.
                activity.etPointsInput.setSelection(activity.etPointsInput.getText().toString().length());
                activity.etPointsInput.addTextChangedListener(activity.pointsWatcher);
                // The final field text, not the typed value, decides the points sent to the
                // presenter, so it must parse as an integer.
                activity.pointsToRedeem = Integer.parseInt(activity.etPointsInput.getText().toString());
                activity.presenter.applyLoyaltyPoints(false, app.prefs.SessionCache.getInstance().getOrderStore(), null, activity.pointsToRedeem);
            } else {
                activity.etPointsInput.setSelection(0);
                activity.presenter.clearLoyaltyPoints();
            }
            return;
        }
        default: {
            // Delivers the result unless the call was cancelled in the meantime
            final ExecutorCallAdapterFactory.ExecutorCallbackCall.ForwardingCallback call =
                    (ExecutorCallAdapterFactory.ExecutorCallbackCall.ForwardingCallback) receiver;
            final ResponseCallback callback = (ResponseCallback) argument;
            final HttpResponse response = (HttpResponse) extra;
            // Cancellation is checked at delivery time, so a call cancelled after its response
            // arrived still reports a failure instead of the response.
            if (call.outer.delegate.isCanceled()) {
                callback.onFailure(call.outer, new IOException("Canceled"));
            } else {
                callback.onResponse(call.outer, response);
            }
            return;
        }
        }
    }
}
