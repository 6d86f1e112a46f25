package com.belvitec.hackng.activity;

import android.util.Log;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.belvitec.hackng.lang.Checks;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.text.StringsKt;

final class NetworkErrorListener implements Response.ErrorListener {
    final NewshackAct activity;
    final ObjectRef hudRef;

    NetworkErrorListener(NewshackAct act, ObjectRef hudRef) {
        this.activity = act;
        this.hudRef = hudRef;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        KProgressHUD hud = (KProgressHUD) this.hudRef.element;
        Checks.checkValueNotNull(hud, "hud");
        if (hud.isShowing()) {
            KProgressHUD current = (KProgressHUD) this.hudRef.element;
            if (current != null) {
                current.dismiss();
            }
        }
        Log.d("Error.Response", error.toString());
        if (StringsKt.contains(error.toString(), "java.net.SocketException: Network is unreachable", true)) {
            Toast.makeText(this.activity, "Network is Unrechable", Toast.LENGTH_LONG).show();
        }
    }
}
