package app.textfield;

/** Posted tasks of the text fields' end icons; type selects the task. */
public final class ClearTextDetachTask implements Runnable {
    public final Object target;
    public final int type;

    public ClearTextDetachTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 3:
                // The clear-text icon is taken off the field: its icon is left shown for the next one.
                ((ClearTextEndIconDelegate) target).updateAnimation(true);
                break;
        }
    }
}
