package com.ixravel.account.views;

/** The "account deleted" dialog's delayed close; type selects the task. */
public final class AccountDeletedDismissTask implements Runnable {
    public final Object target;
    public final int type;

    public AccountDeletedDismissTask(Object target, int type) {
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
