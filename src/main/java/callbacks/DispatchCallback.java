package callbacks;

import app.assetpack.PackStorage;

import java.util.List;

import tasks.OnSuccessListener;

/**
 * Success callbacks chosen by kind. Kind 4: the download service answers a pack sync with the
 * names of installed packs it no longer keeps; those are removed from storage.
 */
public final class DispatchCallback implements OnSuccessListener<Object> {
    public final Object target;
    public final int kind;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 4) {
            for (Object name : (List<?>) result) {
                ((PackStorage) target).removePack((String) name);
            }
        }
    }
}
