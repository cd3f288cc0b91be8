package base;

/** A host that shows alerts and closes its screen. */
public interface NavigationView {
    void showAlert(String title, String message);

    void finishView();
}
