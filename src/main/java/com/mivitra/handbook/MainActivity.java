/*
 * Runs the home screen a signed-in user lands on: the party list with live search, toolbar buttons
 * that open other screens, a banner ad, app-open and interstitial ads, and a summary of
 * investment, earnings and profit. onCreate wires the clicks, observes the party list and the
 * user's profile from two view models, and runs one Firestore query to compute the totals. onStart
 * sends a signed-out user to AuthActivity and closes the task. An app-open ad is loaded at
 * creation and shown from onResume. The static isShowingAd flag stops a second show while one is
 * on screen.
 */
package com.mivitra.handbook;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivitra.handbook.Model.BillModel;
import com.mivitra.handbook.Model.PartyChatModel;
import com.mivitra.handbook.databinding.ActivityMainBinding;
import com.mivitra.handbook.ui.activities.AddPartyActivity;
import com.mivitra.handbook.ui.activities.AuthActivity;
import com.mivitra.handbook.ui.activities.CollectionActivity;
import com.mivitra.handbook.ui.activities.ContactActivity;
import com.mivitra.handbook.ui.activities.DashboardActivity;
import com.mivitra.handbook.ui.activities.EditProfileActivity;
import com.mivitra.handbook.ui.activities.ReportActivity;
import com.mivitra.handbook.ui.adapters.PartyAdapter;
import com.mivitra.handbook.utils.LoadingDialog;
import com.mivitra.handbook.utils.ProfileImageLoader;
import com.mivitra.handbook.viewmodel.PartyViewModel;
import com.mivitra.handbook.viewmodel.UserProfileViewModel;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;
    /**
     * Stays null until the first non-empty party list arrives, which is why the search watcher
     * checks it before filtering. Each later non-empty list replaces it with a new adapter.
     */
    private PartyAdapter partyAdapter;
    private LinearLayout toolBar;

    private LinearLayout toolBarBottomLayout;
    private LinearLayout searchBar;
    private EditText searchBox;
    private ImageView clearSearchBox;
    /**
     * Holds a loaded app-open ad that has not been shown yet. Null means no ad is ready.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Static, so every MainActivity instance in the process shares it. It is true from the moment
     * an ad is shown until that ad is dismissed or fails to show.
     */
    private static boolean isShowingAd = false;
    private LoadingDialog loadingDialog;
    /**
     * Set by each successful load from the profile button and read by showInterstitialAd.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // One request object serves both the banner and every interstitial load, because the
        // profile button's lambda captures it.
        AdRequest adRequest = new AdRequest.Builder().build();


        binding.adView.loadAd(adRequest);
        loadingDialog = new LoadingDialog(MainActivity.this);
        // This load starts once the SDK reports it is initialised. The direct call at the end of
        // onCreate issues a second request, and whichever finishes last sets appOpenAd.
        MobileAds.initialize(this, initializationStatus -> {
            loadAppOpenAd();
        });
        FirebaseApp.initializeApp(this);
        // Read once and reused by each null-guarded block below. With no user, none of the list,
        // profile or totals loading starts, and onStart then redirects.
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        // The Play Integrity App Check provider is installed before the Firestore query further
        // down in onCreate is sent.
        firebaseAppCheck.installAppCheckProviderFactory(
                PlayIntegrityAppCheckProviderFactory.getInstance());

        binding.partyProfileNotCompletedActionBtn.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, EditProfileActivity.class)));

        binding.partyProfileBtn.setOnClickListener(v -> {
            loadingDialog.show();
            // The loading dialog covers the ad fetch. Every path ends in EditProfileActivity: a
            // loaded ad opens it on dismissal or when it fails to show, and a failed load opens it
            // directly.
            InterstitialAd.load(this,getString(R.string.admob_app_open_interstitial_ad_unit_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            loadingDialog.dismiss();
                            showInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            loadingDialog.dismiss();
                            startNextActivity();
                        }
                    });
        });

        // Each button passes itself as the view, so the clicked icon's centre becomes the reveal
        // origin.
        binding.partyShowSearchBarBtn.setOnClickListener(this::showSearchBar);
        binding.partySearchBoxStartIcon.setOnClickListener(this::hideSearchBar);
        binding.partyDashboardShowBtn.setOnClickListener(v->startActivity(new Intent(MainActivity.this,DashboardActivity.class)));
        binding.newPartyBtn.setOnClickListener(v->startActivity(new Intent(MainActivity.this,ContactActivity.class)));
        binding.partyAddPartyBtn.setOnClickListener(v->startActivity(new Intent(MainActivity.this,AddPartyActivity.class)));
        binding.partyReportBtn.setOnClickListener(v->startActivity(new Intent(MainActivity.this,ReportActivity.class)));
        binding.partyCollectionBtn.setOnClickListener(v->startActivity(new Intent(MainActivity.this,CollectionActivity.class)));

        toolBarBottomLayout = findViewById(R.id.party_tool_bar_bottom_layout);

        final UserProfileViewModel userProfileViewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
        final PartyViewModel partyViewModel = new ViewModelProvider(this).get(PartyViewModel.class);

        if (currentUser != null) {
            // Every emission hides the progress bar. A null or empty list shows the empty layout.
            // Otherwise the list is shown with a fresh adapter.
            partyViewModel.getPartyListLiveData().observe(MainActivity.this,partyDataModels ->{
                    if(partyDataModels!=null && !partyDataModels.isEmpty()) {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.partyEmptyListLayout.setVisibility(View.GONE);
                        binding.partyRecyclerView.setVisibility(View.VISIBLE);
                        partyAdapter = new PartyAdapter(partyDataModels,MainActivity.this);
                        binding.partyRecyclerView.setAdapter(partyAdapter);

                    }else {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.partyRecyclerView.setVisibility(View.GONE);
                        binding.partyEmptyListLayout.setVisibility(View.VISIBLE);

                    }
            });
        }


        if (currentUser != null) {
            // The photo is loaded into the profile button only when the model and a non-empty
            // photo string are present. Otherwise the button keeps the image it already has.
            userProfileViewModel.getUserProfileLiveData(currentUser.getUid()).observe(this, userProfileModel -> {
                if (userProfileModel != null &&
                        userProfileModel.getProfilePhoto() != null &&
                        !userProfileModel.getProfilePhoto().isEmpty()) {

                    if (userProfileModel.getProfilePhoto() != null ||
                            !userProfileModel.getProfilePhoto().isEmpty()) {

                        ProfileImageLoader.loadImage(this,userProfileModel.getProfilePhoto(),findViewById(R.id.party_profile_btn));

                    }
                }
            });
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.partyRecyclerView.setLayoutManager(linearLayoutManager);
        //hooks
        toolBar = findViewById(R.id.party_tool_bar);
        searchBar = findViewById(R.id.party_search_bar);
        clearSearchBox = findViewById(R.id.party_search_box_end_icon);
        searchBox = findViewById(R.id.party_search_box);

        // Only onTextChanged does any work. It runs the adapter filter and toggles the clear icon
        // on every edit.
        searchBox.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (partyAdapter != null){
                    partyAdapter.getFilter().filter(s.toString());

                }
                // The clear icon is visible only while the box holds text.
                if (!TextUtils.isEmpty(s)){
                    clearSearchBox.setVisibility(View.VISIBLE);
                }else {
                    clearSearchBox.setVisibility(View.GONE);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        clearSearchBox.setOnClickListener(v->{
            // Setting empty text fires onTextChanged, which resets the filter to "" and also hides
            // the icon.
            searchBox.setText("");
            clearSearchBox.setVisibility(View.GONE);
        });

        // sum earnings and investment over the user's chats and bills
        if (currentUser!=null) {


            // Reads the chats collection under Apps/HandBook, limited to documents whose uId
            // equals the signed-in user's uid. This is a single get, not a listener, so the totals
            // reflect the data at the time of creation.
            FirebaseFirestore.getInstance().collection("Apps").document("HandBook").collection("chats")
                    .whereEqualTo("uId", Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid())
                    .get().addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            // The totals are ints. For example, a "gave" chat with message "500"
                            // plus a "Sale" bill with total "1200" gives investment 500, earnings
                            // 1200 and profit 700.
                            int totalInvestment = 0;
                            int totalEarnings = 0;

                                    for (DocumentSnapshot documentSnapshot:task.getResult())
                                    {
                                        // The status field decides how each document is read.
                                        // Documents whose status is neither "chat" nor "bill" do
                                        // not count.
                                        if (Objects.equals(documentSnapshot.getString("status"), "chat"))
                                        {

                                           PartyChatModel partyChatModel =  documentSnapshot.toObject(PartyChatModel.class);
                                           if (partyChatModel!=null)
                                           {
                                               // The chat message holds the amount as text. The
                                               // types "gave" and "purchase" add to investment,
                                               // "got" and "sale" add to earnings, and any other
                                               // type adds nothing.
                                               switch (partyChatModel.getType())
                                               {
                                                   case "gave":
                                                   case "purchase":
                                                       totalInvestment+=Integer.parseInt(partyChatModel.getMessage());
                                                       break;
                                                   case "got":
                                                   case "sale":
                                                       totalEarnings+=Integer.parseInt(partyChatModel.getMessage());
                                               }
                                           }
                                        }
                                        else if (Objects.equals(documentSnapshot.getString("status"), "bill"))
                                        {


                                            BillModel billModel = documentSnapshot.toObject(BillModel.class);
                                            if (billModel!=null)
                                            {
                                                // Only the exact string "Sale" counts as income.
                                                // Every other bill type, including "sale" in lower
                                                // case, is added to investment. A total that is not
                                                // a whole number is logged and skipped.
                                                try {
                                                    if (billModel.getType().equals("Sale"))
                                                    {
                                                        totalEarnings+=Integer.parseInt(billModel.getTotal());
                                                    }else {
                                                        totalInvestment+=Integer.parseInt(billModel.getTotal());
                                                    }
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        }
                                    }

                                    // These fields are written only when the query succeeds. On
                                    // failure they keep whatever the layout set.
                                    binding.mainTotalInvestment.setText(String.valueOf(totalInvestment));
                                    binding.mainTotalEarnings.setText(String.valueOf(totalEarnings));
                                    binding.mainTotalProfit.setText(String.valueOf(totalEarnings-totalInvestment));
                        }

                    });

        }
        // Runs right away, whether or not MobileAds initialisation has finished.
        loadAppOpenAd();

    }

    private void showSearchBar(View view) {
        // The reveal starts at the centre of the clicked view, in its parent's coordinates. The
        // radius is the diagonal of the search bar. For a 1080 by 168 bar that is about 1093,
        // which covers the whole bar from any starting point inside it.
        int xStart = (view.getLeft() + view.getRight()) / 2;
        int yStart = (view.getTop() + view.getBottom()) / 2;
        float radius = (float) Math.hypot(searchBar.getWidth(), searchBar.getHeight());
        Animator animator = ViewAnimationUtils.createCircularReveal(searchBar, xStart, yStart, 0, radius);
        animator.start();

        toolBarBottomLayout.setVisibility(View.GONE);
        searchBar.setVisibility(View.VISIBLE);
        toolBar.setVisibility(View.GONE);
        // The box takes focus first so that showSoftInput has a focused view to attach the
        // keyboard to.
        searchBox.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchBox, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideSearchBar(View view) {
        int xStart = (view.getLeft() + view.getRight()) / 2;
        int yStart = (view.getTop() + view.getBottom()) / 2;
        // Mirrors showSearchBar, but reveals the toolbar instead, sized by the toolbar's diagonal.
        float radius = (float) Math.hypot(toolBar.getWidth(), toolBar.getHeight());
        Animator animator = ViewAnimationUtils.createCircularReveal(toolBar, xStart, yStart, 0, radius);
        animator.start();


        toolBarBottomLayout.setVisibility(View.VISIBLE);
        toolBar.setVisibility(View.VISIBLE);
        searchBar.setVisibility(View.GONE);
        // Clearing the text resets the list filter through the watcher before the keyboard is
        // hidden.
        searchBox.setText("");
        searchBox.clearFocus();


        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // finishAffinity closes this activity and the ones below it in the task, so pressing back
        // from AuthActivity does not return here.
        if (currentUser == null) {
            startActivity(new Intent(MainActivity.this, AuthActivity.class));
            finishAffinity();
        }
    }

    private void loadAppOpenAd() {
        // The ad unit id comes from string resources, and the ad is requested in portrait
        // orientation.
        String adUnitId = getResources().getString(R.string.admob_app_open_ad_unit_id);
        AdRequest adRequest = new AdRequest.Builder().build();

        AppOpenAd.load(
                this,
                adUnitId,
                adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                    // A failed load leaves appOpenAd as it was. The next onResume that finds no
                    // ready ad requests another.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Show Ad
        showAppOpenAdIfAvailable();
    }

    private void showAppOpenAdIfAvailable() {
        // With no ready ad, or with one already showing, this branch falls through to a new load
        // request. So each resume without a ready ad issues one.
        if (appOpenAd != null && !isShowingAd) {
            isShowingAd = true;
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    // An ad shows once, so the used one is dropped before the next is loaded.
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAppOpenAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show drops the ad without reloading it. The next onResume asks for
                    // a new one.
                    appOpenAd = null;
                    isShowingAd = false;
                }
            });
            appOpenAd.show(this);
        }else {
            loadAppOpenAd();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner view is destroyed here, and the reference to any unshown app-open ad is
        // released.
        binding.adView.destroy();
        // Clean up Ad
        if (appOpenAd != null) {
            appOpenAd = null;
        }
    }

        /**
         * Takes the interstitial stored by the profile button's load callback. Both its dismiss
         * and its show-failure callbacks, and the null case, lead to startNextActivity.
         */
        private void showInterstitialAd() {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(MainActivity.this);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        startNextActivity();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        startNextActivity();
                    }
                });
            } else {
                startNextActivity();
            }
        }

    /**
     * The single destination shared by every interstitial outcome on the profile button.
     */
    private void startNextActivity() {
        startActivity(new Intent(this, EditProfileActivity.class));
    }
    }
