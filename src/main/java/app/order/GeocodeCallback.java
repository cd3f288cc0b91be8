/*
 * Reads data.attributes.lat and data.attributes.long from the response and passes them to the
 * view's showLocation as a LatLng. Any exception while parsing is only printed and an error reply
 * is only logged, so the view gets no call in either case.
 */
package app.order;

import com.google.android.gms.maps.model.LatLng;

import logging.Logger;

import org.json.JSONObject;

import api.ResponseCallback;

public final class GeocodeCallback implements ResponseCallback
{
    public final OrderPresenterImpl presenter;

    public GeocodeCallback(OrderPresenterImpl orderPresenterImpl)
    {
        presenter = orderPresenterImpl;
    }

    @Override
    public void onSuccess(Object response)
    {
        try
        {
            JSONObject jSONObject = new JSONObject(response.toString()).getJSONObject("data").getJSONObject("attributes");
            LatLng latLng = new LatLng(jSONObject.getDouble("lat"), jSONObject.getDouble("long"));
            presenter.view.showLocation(latLng);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error)
    {
        Logger.logError(error);
    }
}
