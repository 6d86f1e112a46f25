package com.belvitec.hackng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belvitec.hackng.R;
import com.belvitec.hackng.helper.AdHelper;
import com.belvitec.hackng.helper.Analytics;
import com.belvitec.hackng.helper.AppPrefs;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Login with a mobile number and password. The form's field names and the hash come from
 * native-lib.
 */
public final class LoginActivity extends AppCompatActivity {
   private Analytics analytics;
   private AppPrefs appPrefs;
   private EditText numberInput;
   private EditText passwordInput;
   private String number;
   private String password;
   private String sentNumber;
   private String sentPassword;
   private String success;
   private String message;
   private Long token;
   private int precise;
   private ArrayList paramKeys;
   private ArrayList paramValues;
   private RequestQueue requestQueue;

   static {
      System.loadLibrary("native-lib");
   }

   public native String hash();

   public native String SigninId();

   public native String SigninPw();

   public native String UsrImei();

   public native String Alter();

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_login);
      this.analytics = new Analytics(this);
      // A logged-in session goes straight home, as after a successful login.
      if (AdHelper.instance.isLoggedIn()) {
         this.startActivity(new Intent(this, NotificationAct.class));
         this.finish();
      }
      this.appPrefs = new AppPrefs(this);
      this.numberInput = this.findViewById(R.id.login_number);
      this.passwordInput = this.findViewById(R.id.login_password);
      this.findViewById(R.id.login_button).setOnClickListener(new LoginClickListener(this));
      this.findViewById(R.id.register_button).setOnClickListener(new RegisterClickListener(this));
   }

   /** The key the login token is computed with. */
   public final String getTokenKey() {
      return this.getPackageName();
   }

   public final void setToken(Long token) {
      this.token = token;
   }

   /** The "precise" header of the login request: the token that prepareLogin took. */
   public final int getPrecise() {
      return this.precise;
   }

   public final String getSuccess() {
      return this.success;
   }

   public final void setSuccess(String success) {
      this.success = success;
   }

   public final String getMessage() {
      return this.message;
   }

   public final void setMessage(String message) {
      this.message = message;
   }

   static boolean isValidNumber(LoginActivity activity, String number) {
      return !TextUtils.isEmpty(number) && TextUtils.isDigitsOnly(number);
   }

   /** Takes the token for the header and records what is being sent. */
   static void prepareLogin(LoginActivity activity) {
      activity.precise = activity.token.intValue();
      activity.sentNumber = activity.number;
      activity.sentPassword = activity.password;
   }

   static void sendLogin(LoginActivity activity, String number, String password) {
      ObjectRef hudHolder = new ObjectRef();
      KProgressHUD hud = KProgressHUD.create(activity);
      hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
      hud.setCancellable(false);
      hud.setWindowColor(activity.getResources().getColor(R.color.colorAccent));
      hud.setAnimationSpeed(2);
      hud.setDimAmount(0.5F);
      hud.show();
      hudHolder.element = hud;
      if (activity.requestQueue == null) {
         activity.requestQueue = Volley.newRequestQueue(activity);
      }
      activity.requestQueue.add(new LoginRequest(activity, number, password, hudHolder, Request.Method.POST,
            AdHelper.instance.baseUrl() + "login", new LoginSuccessListener(activity, hudHolder, number),
            new LoginErrorListener(activity, hudHolder)));
   }

   static EditText getNumberInput(LoginActivity activity) {
      return activity.numberInput;
   }

   static EditText getPasswordInput(LoginActivity activity) {
      return activity.passwordInput;
   }

   static String getNumber(LoginActivity activity) {
      return activity.number;
   }

   static void setNumber(LoginActivity activity, String number) {
      activity.number = number;
   }

   static String getPassword(LoginActivity activity) {
      return activity.password;
   }

   static void setPassword(LoginActivity activity, String password) {
      activity.password = password;
   }

   static void setSentNumber(LoginActivity activity, String sentNumber) {
      activity.sentNumber = sentNumber;
   }

   static void setSentPassword(LoginActivity activity, String sentPassword) {
      activity.sentPassword = sentPassword;
   }

   static ArrayList getParamKeys(LoginActivity activity) {
      return activity.paramKeys;
   }

   static void setParamKeys(LoginActivity activity, ArrayList paramKeys) {
      activity.paramKeys = paramKeys;
   }

   static ArrayList getParamValues(LoginActivity activity) {
      return activity.paramValues;
   }

   static void setParamValues(LoginActivity activity, ArrayList paramValues) {
      activity.paramValues = paramValues;
   }

   static Analytics getAnalytics(LoginActivity activity) {
      return activity.analytics;
   }

   static AppPrefs getAppPrefs(LoginActivity activity) {
      return activity.appPrefs;
   }
}
