/*
 * One page of the home slider: it shows a single slide's image and opens the slide's link when
 * tapped. The slide and navigator fields must be assigned before the view is created, since
 * onViewCreated reads the slide for the image and the click handler reads both. Glide loads the
 * image, and either outcome hides the loader. The HomeSliderListener methods are implemented with
 * empty bodies.
 */
package com.ixravel.newmenu.views;

import app.prefs.PriceFormatter;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.ixravel.solosdk.api.models.objects.Slide;

import com.bumptech.glide.load.DataSource;

import home.HomeDataLoader;
import home.HomeSliderListener;
import home.SliderNavigator;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Objects;

import com.bumptech.glide.request.target.Target;

import fragments.BaseFragment;

public class SliderFragment extends BaseFragment implements HomeSliderListener {

    @BindView(R.id.container)
    public RelativeLayout container;
    @BindView(R.id.loader)
    public FrameLayout loader;
    @BindView(R.id.image)
    public ImageView image;

    /**
     * Read inside a try block when the image loads, so a null slide there is caught and printed;
     * the click handler checks for null itself.
     */
    public Slide slide;
    /**
     * Must be a HomeDataLoader by the time of a tap, or the cast in the click handler throws
     * ClassCastException.
     */
    public SliderNavigator navigator;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeDataLoader presenter = (HomeDataLoader) navigator;
                // A null navigator throws NullPointerException on tap rather than being ignored.
                Objects.requireNonNull(presenter);
                // Open the slide's link according to its type
                if (slide != null && slide.getLinkValue() != null && !slide.getLinkValue().isEmpty()) {
                    // Only "url", "category" and "item" act, and any other type does nothing; for
                    // example, type "category" with value "12" calls openCategory("12"). A null
                    // link type throws here.
                    if (slide.getLinkType().equals("url")) {
                        presenter.listener.openUrl(Uri.parse(slide.getLinkValue()));
                    } else if (slide.getLinkType().equals("category")) {
                        presenter.listener.openCategory(slide.getLinkValue());
                    } else if (slide.getLinkType().equals("item")) {
                        presenter.listener.openItem(slide.getLinkValue());
                    }
                }
            }
        });

        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The slide's image URI is passed through resolveImageUrl before loading.
                String imageUri = PriceFormatter.resolveImageUrl(slide.getImageUri());
                // DiskCacheStrategy.ALL stores both the source and the transformed image on disk,
                // and the memory cache stays enabled.
                com.bumptech.glide.Glide.with(activity).load(imageUri).centerCrop().skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).listener(new com.bumptech.glide.request.RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its normal handling after the
                        // loader is hidden.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        // Returning false lets Glide put the loaded image into the ImageView
                        // itself.
                        return false;
                    }
                }).into(image);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSlidesChanged(ArrayList<Slide> slides) {

    }

    @Override
    public void onSlidesLoaded(ArrayList<Slide> slides) {

    }

    @Override
    public void onImageLoaded() {

    }

    @Override
    public void openCategory(String categoryId) {

    }

    @Override
    public void openItem(String itemId) {

    }

    @Override
    public void openUrl(Uri url) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here fills container, loader and image before onViewCreated uses them.
        View v = inflater.inflate(R.layout.fragment_slider, container, false);
        ButterKnife.bind(this, v);
        return v;
    }
}
