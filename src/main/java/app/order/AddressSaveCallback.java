/*
 * Handles the server reply to saving an address through the order presenter. With isDelivery,
 * success stores DELIVERY as the session's order type and the address as its order address.
 * Without it, a logged-in user's label is copied into the presenter's lists. Every success then
 * passes the address's first line to the view. Errors show a server detail or the translated
 * unable_to_save_address text.
 */
package app.order;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.prefs.AppSession;
import app.prefs.SessionCache;

import logging.Logger;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCallback;

/**
 * On success, makes a new address the order's, or copies the saved label onto the matching cached
 * address. On error, shows the server's detail or a translated fallback.
 */
public final class AddressSaveCallback implements ResponseCallback
{
    public final Address address;
    public final OrderPresenterImpl presenter;
    /**
     * Picks the success branch: true writes order type and address to the session cache, false
     * only touches labels in the presenter's lists.
     */
    public final boolean isDelivery;

    public AddressSaveCallback(OrderPresenterImpl orderPresenterImpl, Address address, boolean isDelivery)
    {
        presenter = orderPresenterImpl;
        // A new address (saveAddress) becomes the order's only once the server has saved it.
        this.isDelivery = isDelivery;
        this.address = address;
    }

    @Override
    public void onSuccess(Object response)
    {
        if (isDelivery)
        {
            SessionCache.getInstance().saveOrderType(OrderType.DELIVERY);
            SessionCache.getInstance().saveOrderAddress(address);
        }
        else if (AppSession.instance.isLoggedIn())
        {
            boolean found = false;
            Iterator<Address> iter = presenter.addresses.iterator();
            while (iter.hasNext())
            {
                Address addresss = iter.next();
                // Coordinates are compared as text, the cached entry's getLat and getLongt against
                // String.valueOf of this address's values; the label goes to the first entry whose
                // two values match, since the loop breaks right after.
                if (addresss.getAttributes().getLat().equals(String.valueOf(address.getAttributes().getLat())) && addresss.getAttributes().getLongt().equals(String.valueOf(address.getAttributes().getLongt())))
                {
                    found = true;
                    OrderPresenterImpl orderPresenterImpl = presenter;
                    orderPresenterImpl.addresses.get(orderPresenterImpl.addresses.indexOf(addresss)).getAttributes().setLabel(address.getAttributes().getLabel());
                    break;
                }
            }

            // savedAddresses is searched only when nothing in addresses matched, so an address
            // present in both lists is relabelled in addresses alone.
            if (!found) {
                Iterator<Address> iter2 = presenter.savedAddresses.iterator();
                while (iter2.hasNext()) {
                    Address addresss = iter2.next();
                    if (addresss.getAttributes().getLat().equals(String.valueOf(address.getAttributes().getLat())) && addresss.getAttributes().getLongt().equals(String.valueOf(address.getAttributes().getLongt()))) {
                        OrderPresenterImpl orderPresenterImpl = presenter;
                        orderPresenterImpl.savedAddresses.get(orderPresenterImpl.savedAddresses.indexOf(addresss)).getAttributes().setLabel(address.getAttributes().getLabel());
                        break;
                    }
                }
            }
        }
        // Runs after either branch and also when the user is not logged in.
        presenter.view.showOrderId(address.getAttributes().getLine1());
    }

    @Override
    public void onError(Object error)
    {
        Logger.logError(error);
        if (error instanceof JSONObject)
        {
            try
            {
                // get throws JSONException when the error key is absent, which drops to the
                // generic translated message after the catch.
                Object errorValue = ((JSONObject) error).get("error");
                String detail = SessionCache.getInstance().translate("unable_to_save_address");
                JSONObject err;
                // An error object or the first element of an error array supplies the detail; any
                // other value keeps the fallback, and a missing detail key throws and reaches the
                // same fallback.
                if (errorValue instanceof JSONObject)
                {
                    err = (JSONObject) errorValue;
                    detail = err.getString("detail");
                }

                else if (errorValue instanceof JSONArray)
                {
                    err = ((JSONArray) errorValue).getJSONObject(0);
                    detail = err.getString("detail");
                }
                presenter.view.showInfoMessage(detail);
                return;
            }
            catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        presenter.view.showInfoMessage(SessionCache.getInstance().translate("unable_to_save_address"));
    }
}
