package home;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.handlers.CmsHandler;
import com.ixravel.solosdk.api.models.objects.Slide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import api.ApiClient;
import api.ApiConfig;
import api.ResponseCallback;
import app.prefs.SessionCache;
import logging.Logger;

/**
 * Loads the home and menu sliders: the application's main slider and its mid slider, by the ids
 * the start stored. The slides go to the listener, and slide taps come back through it too.
 */
public final class HomeDataLoader implements SliderNavigator {
    public final HomeSliderListener listener;
    public final ArrayList<Slide> sliders = new ArrayList<>();
    /**
     * The main slider's slides under the name the menu screen reads.
     */
    public final ArrayList<Slide> slides = sliders;
    public final ArrayList<Slide> midSliders = new ArrayList<>();

    public HomeDataLoader(HomeSliderListener listener) {
        this.listener = listener;
    }

    public void loadSliders() {
        fetchSlides(SessionCache.getInstance().getSlider(), sliders, true);
    }

    public void loadMidSliders() {
        fetchSlides(SessionCache.getInstance().getMidSliderId(), midSliders, false);
    }

    /**
     * Fetches the sliders and keeps the slides of the one with sliderId in target.
     */
    private void fetchSlides(String sliderId, ArrayList<Slide> target, boolean main) {
        ApiClient client = new ApiClient(ApiClient.CMS);
        client.enqueue(((CmsHandler) client.handler).getSliders(ApiConfig.instance.getAuthToken()), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                target.clear();
                try {
                    JSONArray sliderList = new JSONObject(data.toString()).getJSONArray("data");
                    for (int i = 0; i < sliderList.length(); i++) {
                        JSONObject slider = sliderList.getJSONObject(i);
                        if (slider.getString("id").equals(sliderId)) {
                            JSONArray slideList = slider.getJSONObject("attributes").getJSONArray("slides");
                            for (int j = 0; j < slideList.length(); j++) {
                                target.add(new Gson().fromJson(slideList.getJSONObject(j).toString(), Slide.class));
                            }
                        }
                    }
                } catch (JSONException e) {
                    Logger.log(e);
                }
                show(target, main);
            }

            @Override
            public void onError(Object error) {
                Logger.log(error);
                if (main) {
                    listener.onImageLoaded();
                } else {
                    listener.onSlidesChanged(target);
                }
            }
        });
    }

    private void show(ArrayList<Slide> target, boolean main) {
        if (main) {
            listener.onSlidesLoaded(target);
        } else {
            listener.onSlidesChanged(target);
        }
    }
}
