package app.assetpack;

/**
 * The pack download service on the other side of the connection; it answers through the callback.
 */
public interface PackService {
    void keepAlive(String packageName, ServiceCallback<Void> callback);

    void notifyModuleCompleted(String packageName, int moduleId, String packName, ServiceCallback<Void> callback);
}
