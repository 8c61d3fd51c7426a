/*
 * Gives typed access to the activity_auth layout, rooted in a RelativeLayout. It holds a spinner,
 * a country-code picker with a text input and its end icon, an error text, a phone text button, a
 * LinearLayout with id googleSignInButton and a bottom-line container. Inflation hands the root to
 * bind, which resolves all eight children in order and throws on the first one it cannot find, so
 * callers can use every public field without null checks.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.mivitra.handbook.R;

public final class ActivityAuthBinding implements ViewBinding {
  /**
   * The type must match the layout's top element, since bind casts the root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout authBottomLine;

  @NonNull
  public final Spinner authLanguageSpinner;

  @NonNull
  public final TextView authPhoneBtn;

  /**
   * Typed as a LinearLayout, not a Button; this binding exposes only the container, not any views
   * inside it.
   */
  @NonNull
  public final LinearLayout googleSignInButton;

  @NonNull
  public final CountryCodePicker loginCountryCode;

  @NonNull
  public final TextView loginErrorMsg;

  @NonNull
  public final EditText loginInputBox;

  @NonNull
  public final ImageView loginInputBoxEndIcon;

  private ActivityAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout authBottomLine, @NonNull Spinner authLanguageSpinner,
      @NonNull TextView authPhoneBtn, @NonNull LinearLayout googleSignInButton,
      @NonNull CountryCodePicker loginCountryCode, @NonNull TextView loginErrorMsg,
      @NonNull EditText loginInputBox, @NonNull ImageView loginInputBoxEndIcon) {
    this.rootView = rootView;
    this.authBottomLine = authBottomLine;
    this.authLanguageSpinner = authLanguageSpinner;
    this.authPhoneBtn = authPhoneBtn;
    this.googleSignInButton = googleSignInButton;
    this.loginCountryCode = loginCountryCode;
    this.loginErrorMsg = loginErrorMsg;
    this.loginInputBox = loginInputBox;
    this.loginInputBoxEndIcon = loginInputBoxEndIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so the exception after the block names the first
    // missing view. If the spinner and the error text are both absent, only auth_language_spinner
    // is reported, because the search stops at the first failure.
    missingId: {
      id = R.id.auth_bottom_line;
      LinearLayout authBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (authBottomLine == null) {
        break missingId;
      }

      id = R.id.auth_language_spinner;
      Spinner authLanguageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (authLanguageSpinner == null) {
        break missingId;
      }

      id = R.id.auth_phone_btn;
      TextView authPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (authPhoneBtn == null) {
        break missingId;
      }

      // The R field is googleSignInButton in camelCase, matching the id as written in the layout,
      // unlike the snake_case ids around it.
      id = R.id.googleSignInButton;
      LinearLayout googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.login_country_code;
      CountryCodePicker loginCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (loginCountryCode == null) {
        break missingId;
      }

      id = R.id.login_error_msg;
      TextView loginErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorMsg == null) {
        break missingId;
      }

      id = R.id.login_input_box;
      EditText loginInputBox = ViewBindings.findChildViewById(rootView, id);
      if (loginInputBox == null) {
        break missingId;
      }

      id = R.id.login_input_box_end_icon;
      ImageView loginInputBoxEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginInputBoxEndIcon == null) {
        break missingId;
      }

      // Built only when all eight views were found; the root cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new ActivityAuthBinding((RelativeLayout) rootView, authBottomLine,
          authLanguageSpinner, authPhoneBtn, googleSignInButton, loginCountryCode, loginErrorMsg,
          loginInputBox, loginInputBoxEndIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing id, so callers
    // catching by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
