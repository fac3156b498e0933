/*
 * Shows a contact dialog with four channels, each with a QR code of its contact link, a contact id
 * label and a button that opens the link. Strings and app info are loaded from AppPreferences in
 * onCreateView and stored in fields before any QR code is built, because getContactLink reads
 * appInfo. The fragment is the click listener for every button: close dismisses the dialog, and
 * any other id is mapped to a channel link and opened with a view intent.
 */
package app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import prefs.AppPreferences;
import app.smart.plus.R;
import utils.AppUtils;
import com.bumptech.glide.Glide;
import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.WordModels;

public class ContactUsFragment extends DialogFragment implements View.OnClickListener {
	public AppPreferences settingsStore;
	public WordModels words;
	public AppInfoModel appInfo;

	public ImageView qrWhatsapp;
	public ImageView qrTelegram;
	public ImageView qrEmail;
	public ImageView qrViber;
	public AppCompatButton whatsappButton;
	public AppCompatButton telegramButton;
	public AppCompatButton viberButton;
	public AppCompatButton emailButton;

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	// Any id other than email, telegram or viber falls back to WhatsApp.
	public final String getContactLink(int contactId) {
		// Example: R.id.btn_email matches the first test and returns the email info's link.
		// R.id.btn_close would also reach the default branch, but onClick handles it first.
		return (contactId != R.id.btn_email
				? contactId != R.id.btn_telegram
				? contactId != R.id.btn_viber ? appInfo.getWhatsappInfo() : appInfo.getViberInfo() : appInfo.getTelegramInfo()
				: appInfo.getEmailInfo()).getContact_link();
	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		// Close is checked first because getContactLink maps any unknown id, close included, to
		// the default channel.
		if (vId == R.id.btn_close) {
			this.dismiss();
		} else {
			// A failure to build or open the link, such as no app being able to handle it, is
			// swallowed and the dialog stays open.
			try {
				this.getContext().startActivity(new Intent("android.intent.action.VIEW",
						Uri.parse(this.getContactLink(vId))));
			} catch (Exception ignored) {

			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_contactus, container);

		settingsStore = new AppPreferences(getContext());
		words = settingsStore.getWordModels();
		// appInfo must be set here, before the QR codes below call getContactLink.
		appInfo = settingsStore.getAppInfo();
		ImageView closeButton = view.findViewById(R.id.btn_close);
		// The fragment itself handles all clicks and tells the buttons apart by view id in
		// onClick.
		closeButton.setOnClickListener(this);
		qrWhatsapp = view.findViewById(R.id.qr_code_whatsapp);
		// If the link or QR code cannot be produced, the channel icon is loaded instead. Each
		// bitmap is loaded as an Object: Glide's load(Bitmap) would also turn off its disk cache.
		try {
			Glide.with(this).load((Object) AppUtils.createQrCode(getContactLink(R.id.btn_whatsapp))).
					placeholder(R.drawable.whatsapp).error(R.drawable.whatsapp).into(qrWhatsapp);

		} catch (Exception e) {
			Glide.with(this).
					load(R.drawable.whatsapp).into(qrWhatsapp);
		}
		qrViber = view.findViewById(R.id.qr_code_viber);
		try {
			Glide.with(this).load((Object) AppUtils.createQrCode(getContactLink(R.id.btn_viber))).
					placeholder(R.drawable.viber).error(R.drawable.viber).into(qrViber);

		} catch (Exception e) {
			Glide.with(this).
					load(R.drawable.viber).into(qrViber);
		}
		qrTelegram = view.findViewById(R.id.qr_code_telegram);
		try {
			Glide.with(this).load((Object) AppUtils.createQrCode(getContactLink(R.id.btn_telegram))).
					placeholder(R.drawable.telelgram).error(R.drawable.telelgram).into(qrTelegram);

		} catch (Exception e1) {
			Glide.with(this).
					load(R.drawable.telelgram).into(qrTelegram);
		}
		qrEmail = view.findViewById(R.id.qr_code_email);
		try {
			Glide.with(this).load((Object) AppUtils.createQrCode(getContactLink(R.id.btn_email))).
					placeholder(R.drawable.email).error(R.drawable.email)
					.into(qrEmail);

		} catch (Exception e1) {
			Glide.with(this).
					load(R.drawable.email).into(qrEmail);
		}

		// Each label shows the channel's contact id, while its QR code and button use the contact
		// link.
		TextView txt_whatsapp = view.findViewById(R.id.str_whatsapp);
		txt_whatsapp.setText(appInfo.getWhatsappInfo().getContact_id());
		TextView txt_viber = view.findViewById(R.id.str_viber);
		txt_viber.setText(appInfo.getViberInfo().getContact_id());
		TextView txt_telegram = view.findViewById(R.id.str_telegram);
		txt_telegram.setText(appInfo.getTelegramInfo().getContact_id());
		TextView txt_email = view.findViewById(R.id.str_email);
		txt_email.setText(appInfo.getEmailInfo().getContact_id());

		TextView title = view.findViewById(R.id.txt_title);
		title.setText(words.getContact_us());
		TextView txt_mac = view.findViewById(R.id.str_mac_address);
		txt_mac.setText(words.getMac_address());
		TextView mac_address = view.findViewById(R.id.txt_mac_address);
		mac_address.setText(appInfo.getMacAddress());

		whatsappButton = view.findViewById(R.id.btn_whatsapp);
		whatsappButton.setOnClickListener(this);
		telegramButton = view.findViewById(R.id.btn_telegram);
		telegramButton.setOnClickListener(this);
		viberButton = view.findViewById(R.id.btn_viber);
		viberButton.setOnClickListener(this);
		emailButton = view.findViewById(R.id.btn_email);
		emailButton.setOnClickListener(this);
		// Only the buttons are hidden; the QR codes and contact ids stay visible.
		if (AppUtils.shouldHideLinks(getContext())) {
			whatsappButton.setVisibility(View.GONE);
			viberButton.setVisibility(View.GONE);
			telegramButton.setVisibility(View.GONE);
			emailButton.setVisibility(View.GONE);
		}
		return view;
	}
}
