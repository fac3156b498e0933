/*
 * Shows the activation dialog: trial status, device identifiers, a QR code for the activation page
 * and three buttons whose clicks go to ActivationClickListener. onCreate builds the billing client
 * before any view exists. onCreateView then loads strings and app info from AppPreferences into
 * the fields that the click listener reads. Back presses are consumed by a BackKeyListener
 * installed once the view is created, so the dialog closes only through its buttons.
 */
package app.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import app.player.ChangeCallback;
import prefs.AppPreferences;
import app.smart.plus.R;
import utils.AppUtils;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.u_2;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.play_billing.p1_2;

import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.WordModels;

public class ActivationFragment extends DialogFragment {
    /**
     * Taken from getContext() in onCreate; the toast runnables read it to show their messages.
     */
    public Context context;


    public Button reloadButton;
    public Button exitButton;
    public Button openWebsiteButton;

    public AppPreferences settingsStore;
    /**
     * Filled in onCreateView; ActivationClickListener reads its trial-ended and in-app purchase
     * flags, so a click can only be handled after the view is built.
     */
    public AppInfoModel appInfo;
    /**
     * Set from outside this class; if it is left null, button clicks still dismiss the dialog but
     * report nothing.
     */
    public ChangeCallback billingCallback;
    public String price = "14.99";
    /**
     * Holds the host activity returned by requireActivity(), despite its name.
     */
    public FragmentActivity fragmentManager;
    /**
     * Built in onCreate; the reload button uses it when in-app purchase is on.
     */
    public c_2 billingClient;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The dialog exists by the time the view is created, so the key listener can be attached
        // here.
        getDialog().setOnKeyListener(new BackKeyListener());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        context = getContext();
        // requireActivity() throws if the fragment is not attached.
        fragmentManager = requireActivity();

        // The same listener goes to whichever client class is built below.
        ChangeCallback billingClientStateListener = new ChangeCallback(6, this);

        Context applicationContext = context;

        j_2 builder = new j_2(false);


        // A detached fragment gives null from getContext() and fails here with this exception.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        if (!builder.a) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        boolean enableBillingOverridesTesting = false;
        // A missing meta-data bundle leaves metaData null, and the resulting exception is caught
        // like any other, so the flag stays false.
        try {
            Bundle metaData = applicationContext.getPackageManager()
                    .getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            enableBillingOverridesTesting = metaData.getBoolean(
                    "com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            p1_2.f("BillingClient", "Unable to retrieve metadata value for " +
                            "enableBillingOverridesTesting.",
                    e);
        }
        // The flag picks which client class is built; both get the same builder, context and
        // listener.
        if (enableBillingOverridesTesting) {
            this.billingClient =
                    new u_2(builder, applicationContext, billingClientStateListener);
        } else {
            this.billingClient =
                    new c_2(builder, applicationContext, billingClientStateListener);
        }


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_activation, container);

        settingsStore = new AppPreferences(getContext());
        WordModels wordModels = settingsStore.getWordModels();
        appInfo = settingsStore.getAppInfo();
        TextView trial = view.findViewById(R.id.txt_trial);
        // Example: with 5 trial days left, the label is the sub_remaining word, then 5, a space
        // and the days word. Once the trial has ended, only the trial_ended word is shown.
        trial.setText(appInfo.getIs_trialEnded() ? wordModels.getTrial_ended() : wordModels.getSub_remaining() + appInfo.getTrialDays() + " " + wordModels.getDays());
        TextView description = view.findViewById(R.id.str_description);
        description.setText(wordModels.getTo_add_manage());
        TextView macAddress = view.findViewById(R.id.str_mac);
        macAddress.setText(wordModels.getMac_address());
        TextView textMac = view.findViewById(R.id.txt_mac);
        textMac.setText(appInfo.getMacAddress());
        TextView deviceKey = view.findViewById(R.id.str_device);
        deviceKey.setText(wordModels.getDevice_key());
        TextView textDevice = view.findViewById(R.id.txt_device);
        textDevice.setText(appInfo.getDevice_key());
        openWebsiteButton = view.findViewById(R.id.btn_open_website);
        // A hidden button still gets its text and listener below.
        if (AppUtils.shouldHideLinks(getContext())) {
            openWebsiteButton.setVisibility(View.GONE);
        }
        openWebsiteButton.setText(wordModels.getOpen_website());
        openWebsiteButton.setOnClickListener(new ActivationClickListener(this, 0));
        reloadButton = view.findViewById(R.id.btn_reload);
        // The reload button doubles as the in-app purchase button, and its label shows which of
        // the two a click will do.
        reloadButton.setText(appInfo.getIs_google_pay() ? "In-app purchase" : wordModels.getReload_portal());
        reloadButton.setOnClickListener(new ActivationClickListener(this, 1));
        exitButton = view.findViewById(R.id.btn_exit);
        // Reads as exit once the trial has ended and as continue before, matching the value
        // ActivationClickListener reports for this button.
        exitButton.setText(appInfo.getIs_trialEnded() ? wordModels.getExit() : wordModels.getContinue());
        exitButton.setOnClickListener(new ActivationClickListener(this, 2));
        TextView scanHeading = view.findViewById(R.id.str_scan_qr);
        scanHeading.setText(wordModels.getScan_code());
        ImageView qr_code = view.findViewById(R.id.qr_code_imageview);
        // If building the QR code throws, only the playlist_code drawable is loaded. The bitmap is
        // loaded as an Object: Glide's load(Bitmap) would also turn off its disk cache.
        try {
            Glide.with(this).load((Object) AppUtils.createQrCode(AppUtils.getActivationUrl(getContext()))).placeholder(R.drawable.playlist_code).error(R.drawable.playlist_code).into(qr_code);

        } catch (Exception e1) {
            Glide.with(this).load(R.drawable.playlist_code).into(qr_code);
        }

        return view;
    }

}
