package com.belvitec.hackng.activity;

import android.content.Intent;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.belvitec.hackng.R;
import com.belvitec.hackng.helper.Analytics;
import com.belvitec.hackng.helper.AppPrefs;
import com.belvitec.hackng.lang.Checks;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.android.volley.Response;
import kotlin.text.StringsKt;
import com.belvitec.hackng.toast.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class BonusResponseListener<T> implements Response.Listener<String> {
    final NewshackAct activity;
    final ObjectRef hudRef;

    BonusResponseListener(NewshackAct act, ObjectRef hudRef) {
        this.activity = act;
        this.hudRef = hudRef;
    }

    @Override
    public final void onResponse(String str) {
        JSONObject jSONObject;
        KProgressHUD hud = (KProgressHUD) this.hudRef.element;
        Checks.checkValueNotNull(hud, "hud");
        if (hud.isShowing()) {
            KProgressHUD current = (KProgressHUD) this.hudRef.element;
            if (current != null) {
                current.dismiss();
            }
        }
        try {
            jSONObject = new JSONObject(str);
            if (jSONObject.has("ex")) {
                String string = jSONObject.getString("ex");
                Checks.checkValueNotNull(string, "js.getString(\"ex\")");
                if (!StringsKt.equals(string, "01", true)) {
                    return;
                }
                Analytics analytics = NewshackAct.getAnalytics(this.activity);
                if (analytics != null) {
                    analytics.logout();
                    Intent intent = new Intent(this.activity, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                    this.activity.finish();
                    return;
                }
                Checks.throwNpe();
                throw null;
            }
            String string2 = jSONObject.getString("success");
            Toast toast;
            Intent intent;
            if (!StringsKt.equals(string2, "true", true)) {
                if (StringsKt.equals(string2, "false", true)) {
                    AppPrefs prefs = NewshackAct.getAppPrefs(this.activity);
                    if (prefs != null) {
                        prefs.setCakeCount(0);
                        toast = ToastUtil.makeAlert(this.activity, "\ud83d\ude32 Oops!. Reject\ud83d\ude32 .", Toast.LENGTH_LONG, false);
                        toast.show();
                        intent = new Intent(this.activity, BonusTask.class);
                        this.activity.startActivity(intent);
                        this.activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                        this.activity.finish();
                        return;
                    }
                    Checks.throwNpe();
                    throw null;
                }
                return;
            }
            str = jSONObject.getString("msg");
            Checks.checkValueNotNull(str, "mesage");
            if (StringsKt.contains(str, "cake;", false)) {
                AppPrefs prefs = NewshackAct.getAppPrefs(this.activity);
                if (prefs != null) {
                    AppPrefs current = NewshackAct.getAppPrefs(this.activity);
                    if (current != null) {
                        prefs.setCakeCount(current.getCakeCount() + 1);
                        toast = ToastUtil.makeAlert(this.activity,
                                StringsKt.replace(str, "cake;", "", false), Toast.LENGTH_LONG, false);
                    } else {
                        Checks.throwNpe();
                        throw null;
                    }
                } else {
                    Checks.throwNpe();
                    throw null;
                }
            } else {
                AppPrefs prefs = NewshackAct.getAppPrefs(this.activity);
                if (prefs != null) {
                    prefs.setCakeCount(0);
                    toast = ToastUtil.makeSuccess(this.activity, "\ud83d\ude0d " + str + "\ud83d\ude0d", Toast.LENGTH_LONG, false);
                } else {
                    Checks.throwNpe();
                    throw null;
                }
            }
            toast.show();
            intent = new Intent(this.activity, BonusTask.class);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
            this.activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
