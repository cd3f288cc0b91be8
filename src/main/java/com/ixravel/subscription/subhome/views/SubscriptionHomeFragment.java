/*
 * Lists subscriptions after a simulated load and opens the filter and nutrition dialogs.
 * onViewCreated shows a blocker view and a shimmer placeholder and posts a runnable that, 2000 ms
 * later, calls setSubscriptions, which hides both and attaches a fresh adapter. onDestroyView
 * cancels that runnable so it never touches the views of a destroyed layout. The adapter listener
 * made in onCreate is handed to each adapter built here.
 */
package com.ixravel.subscription.subhome.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapters.SubscriptionsAdapter;

import ui.ButtonStyler;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.TransitionAnimations;

import fragments.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.exit.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import contracts.SubscriptionHomeView;

import java.util.ArrayList;

import listeners.AdapterListener;

public class SubscriptionHomeFragment extends BaseFragment implements SubscriptionHomeView {

    @BindView(R.id.list_subs)
    public RecyclerView listSubs;
    @BindView(R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.blocker)
    public View blocker;
    @BindView(R.id.new_sub_home_item_shimmer)
    public ShimmerFrameLayout shimmerFrameLayout;

    public AdapterListener adapterListener;
    public SubscriptionsAdapter adapter;

    /**
     * Created on the thread that builds the fragment, so the delayed runnable runs on that
     * thread's looper.
     */
    private final Handler handler = new Handler();
    /**
     * Passes null as the list; the adapter receives it as is.
     */
    private final Runnable showSubscriptions = () -> setSubscriptions(null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_home, container, false);
        ButterKnife.bind(this, view);
        setRetainInstance(true);
        return view;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        adapterListener = new AdapterListener(this, 5);
    }

    @Override
    public void setSubscriptions(ArrayList<Integer> subscriptions) {
        blocker.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.GONE);
        // A new adapter replaces the one built in onViewCreated, which was never set on the list.
        adapter = new SubscriptionsAdapter(getActivity(),
                adapterListener, subscriptions);
        listSubs.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSubscriptionClick(Integer id) {
        // The clicked id is not used; every subscription opens the same activity with the
        // configured transition.
        startActivity(new Intent(getActivity(), PreMadeStep1Activity.class));
        getActivity().overridePendingTransition(TransitionAnimations.enterAnimation(),TransitionAnimations.exitAnimation());

    }

    @OnClick(R.id.filter_button)
    public void filter() {
        FilterOptionsDialogFragment fragment = new FilterOptionsDialogFragment();
        fragment.show(getChildFragmentManager(), "FilterOptionsDialogFragment");

    }

    @Override
    public void showNutritionFacts() {
        // Fixed values, stored under the keys that NutritionFactsDialogFragment.onCreate reads.
        Bundle bundle = new Bundle();
        bundle.putString("carbs", "62g");
        bundle.putString("fats", "42g");
        bundle.putString("calories", "8310");
        bundle.putString("protein", "25g");
        NutritionFactsDialogFragment fragment = new NutritionFactsDialogFragment();
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), "NutritionFactsDialogFragment");
    }

    /**
     * Empty; having a click listener makes the blocker consume taps, so views beneath it get none
     * while it is visible.
     */
    @OnClick(R.id.blocker)
    public void blocker() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new SubscriptionsAdapter(getActivity(),
                adapterListener, new ArrayList<>());
        // The list needs a layout manager before an adapter is attached in setSubscriptions.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        listSubs.setLayoutManager(mLayoutManager);

        ButtonStyler.setTranslatedText("filter_options", "FILTER OPTIONS", title);

        blocker.setVisibility(View.VISIBLE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        // The blocker and shimmer stay visible for the 2000 ms until the posted runnable fills the
        // list.
        handler.postDelayed(showSubscriptions, 2000);
    }

    @Override
    public void onDestroyView() {
        // Removing the pending runnable stops setSubscriptions from running against views that are
        // being destroyed.
        handler.removeCallbacks(showSubscriptions);
        super.onDestroyView();
    }
}
