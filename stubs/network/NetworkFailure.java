// Stand-in for the HTTP library's network error (Volley's VolleyError) that the card form reports.
package network;

public class NetworkFailure extends Exception {
    public NetworkFailure(String message) {
        super(message);
    }
}
