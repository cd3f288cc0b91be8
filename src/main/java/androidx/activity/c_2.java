package androidx.activity;

import com.ixravel.account.views.AccountDialogFragment;

/** Delayed tasks of several screens (app code kept under this name); type selects the task. */
public final class c_2 implements Runnable {
    public final Object target;
    public final int type;

    public c_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 11:
                // The "account deleted" confirmation has been shown long enough.
                ((AccountDialogFragment) target).dismissAllowingStateLoss();
                break;
        }
    }
}
